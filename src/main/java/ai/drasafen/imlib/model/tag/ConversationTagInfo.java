/*
 * Pairs a TagInfo with a boolean top flag. Both are set and read through plain accessors.
 */
package ai.drasafen.imlib.model.tag;

public class ConversationTagInfo {
    private TagInfo tagInfo;
    private boolean isTop;

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public void setTop(boolean top) {
        isTop = top;
    }
}
