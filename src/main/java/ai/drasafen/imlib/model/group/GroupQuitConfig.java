/*
 * Holds three independent boolean flags for a group quit: removeFavoriteMembers, removeMute and
 * removeWhiteList. Each defaults to false until its setter is called, so a new instance has all
 * three off.
 */
package ai.drasafen.imlib.model.group;

public class GroupQuitConfig {

    public boolean isRemoveFavoriteMembers() {
        return removeFavoriteMembers;
    }

    public boolean isRemoveMute() {
        return removeMute;
    }

    public boolean isRemoveWhiteList() {
        return removeWhiteList;
    }

    public void setRemoveFavoriteMembers(boolean removeFavoriteMembers) {
        this.removeFavoriteMembers = removeFavoriteMembers;
    }

    public void setRemoveMute(boolean removeMute) {
        this.removeMute = removeMute;
    }

    public void setRemoveWhiteList(boolean removeWhiteList) {
        this.removeWhiteList = removeWhiteList;
    }

    private boolean removeFavoriteMembers;
    private boolean removeMute;
    private boolean removeWhiteList;
}
