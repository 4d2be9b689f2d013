/*
 * Lists the kinds of menu entry, each tied to a fixed integer code, and maps codes back to kinds.
 */
package ai.drasafen.imlib.model.publicservice;

public enum PublicServiceMenuItemType {
    /**
     * 父菜单项，存在二级菜单
     */
    Group(0),
    /**
     * 网页菜单项，可以跳转指定页面url
     */
    View(1),
    /**
     * 消息菜单项，发送指定消息给服务器端
     */
    Click(2);

    private final int value;

    PublicServiceMenuItemType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code matches. Any
     * unknown code, such as 7 or -1, falls back to Group.
     */
    public static PublicServiceMenuItemType fromValue(int value) {
        for (PublicServiceMenuItemType item : PublicServiceMenuItemType.values()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        return PublicServiceMenuItemType.Group;
    }
}
