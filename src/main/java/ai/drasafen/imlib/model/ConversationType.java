/*
 * Maps conversation kinds to int codes 0 to 12 and back. fromValue returns NotSupportedYet (code
 * 0) for any unmatched code such as 13, so an unknown code and code 0 give the same constant.
 */
package ai.drasafen.imlib.model;

public enum ConversationType {
    NotSupportedYet(0),

    Private(1),

    Discussion(2),

    Group(3),

    Chatroom(4),

    CustomerService(5),

    System(6),

    AppPublicService(7),

    PublicService(8),

    PushService(9),

    UltraGroup(10),

    Encrypted(11),

    RtcRoom(12);

    private final int value;

    ConversationType(int value) {
        this.value = value;
    }

    public static ConversationType fromValue(int value) {
        for (ConversationType item : values()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        return NotSupportedYet;
    }

    public int getValue() {
        return value;
    }
}
