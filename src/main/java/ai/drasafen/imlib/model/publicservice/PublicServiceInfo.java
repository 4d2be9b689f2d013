/*
 * Holds the description of one public service account: its id, name, introduction, portrait,
 * conversation type, whether the current user follows it, whether it is global, and its menu.
 * Every field is set and read through a plain setter and getter pair, with no checks and no
 * defaults beyond the Java field defaults of null and false. The menu is an array of menu items,
 * each of which can hold its own sub-items.
 */
package ai.drasafen.imlib.model.publicservice;

import ai.drasafen.imlib.model.ConversationType;

public class PublicServiceInfo {

    /**
     * 所属会话类型
     */
    private ConversationType convType;
    /**
     * 公众号简介
     */
    private String introduction;
    /**
     * 当前用户是否关注
     */
    private boolean isFollowed;
    /**
     * 是否是全局（系统）的公众号
     */
    private boolean isGlobal;
    /**
     * 公众号菜单
     */
    private PublicServiceMenuItem[] menuVec;
    /**
     * 公众号名称
     */
    private String name;
    /**
     * 公众号头像
     */
    private String portraitUri;
    /**
     * 公众号 id
     */
    private String targetId;

    public ConversationType getConvType() {
        return convType;
    }

    public String getIntroduction() {
        return introduction;
    }

    /**
     * Returns the stored array reference itself, so changes a caller makes to its elements show in
     * this object. It is null until setMenuVec is called.
     */
    public PublicServiceMenuItem[] getMenuVec() {
        return menuVec;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public boolean isGlobal() {
        return isGlobal;
    }

    public void setConvType(ConversationType convType) {
        this.convType = convType;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public void setGlobal(boolean global) {
        isGlobal = global;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMenuVec(PublicServiceMenuItem[] menuVec) {
        this.menuVec = menuVec;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
