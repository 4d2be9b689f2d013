/*
 * Describes a tag by id and name, with a count and a timestamp, as a mutable bean with one getter
 * and setter per field.
 */
package ai.drasafen.imlib.model.tag;

public class TagInfo {
    /**
     * An int, so it starts at 0 and is not checked against any range here.
     */
    private int count;
    private String tagId;
    private String tagName;
    private long timestamp;

    public int getCount() {
        return count;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
