/*
 * Kind of mute action on a group member: permanent (0), timed (1) or removal (2).
 */
package ai.drasafen.imlib.model.group;

public enum GroupMemberMuteType {
    ForeverMute(0),
    DurationMute(1),
    RemoveMute(2);

    private final int value;

    private GroupMemberMuteType(int value) {
        this.value = value;
    }

    /**
     * Unmatched codes fall back to ForeverMute, so a value such as 3 reads as a permanent mute.
     */
    public static GroupMemberMuteType fromValue(int intValue) {
        GroupMemberMuteType[] constants = GroupMemberMuteType.values();
        int length = constants.length;

        for(int index = 0; index < length; ++index) {
            GroupMemberMuteType c = constants[index];
            if (intValue == c.getValue()) {
                return c;
            }
        }

        return GroupMemberMuteType.ForeverMute;
    }

    public int getValue() {
        return this.value;
    }
}
