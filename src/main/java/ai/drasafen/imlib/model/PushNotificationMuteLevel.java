/*
 * Pairs each mute level with an int code; the codes skip 3, and fromValue returns Default for any
 * unmatched code, so fromValue(3) gives Default.
 */
package ai.drasafen.imlib.model;

public enum PushNotificationMuteLevel {
    All(-1),
    Default(0),
    Mention(1),
    MentionUsers(2),
    MentionAll(4),
    Blocked(5);

    private final int value;

    PushNotificationMuteLevel(int value) {
        this.value = value;
    }

    public static PushNotificationMuteLevel fromValue(int value) {
        for (PushNotificationMuteLevel level : PushNotificationMuteLevel.values()) {
            if (level.getValue() == value) return level;
        }
        return Default;
    }

    public int getValue() {
        return value;
    }
}
