/*
 * Describes one menu entry of a public service account as a mutable bean with a getter and setter
 * per field. Entries nest: subMenuVec holds further items of the same type, so a menu forms a tree
 * whose depth this class does not limit.
 */
package ai.drasafen.imlib.model.publicservice;

public class PublicServiceMenuItem {
    /**
     * 公众号菜单 id
     */
    private String id;
    /**
     * 公众号菜单类型
     */
    private PublicServiceMenuItemType menuType;
    /**
     * 公众号菜单名称
     */
    private String name;
    /**
     * 公众号二级菜单
     */
    private PublicServiceMenuItem[] subMenuVec;
    /**
     * 网页菜单相关的 url
     */
    private String url;

    public String getId() {
        return id;
    }

    public PublicServiceMenuItemType getMenuType() {
        return menuType;
    }

    public String getName() {
        return name;
    }

    /**
     * Null when no sub-items have been set, and the array is returned as stored.
     */
    public PublicServiceMenuItem[] getSubMenuVec() {
        return subMenuVec;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMenuType(PublicServiceMenuItemType menuType) {
        this.menuType = menuType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubMenuVec(PublicServiceMenuItem[] subMenuVec) {
        this.subMenuVec = subMenuVec;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
