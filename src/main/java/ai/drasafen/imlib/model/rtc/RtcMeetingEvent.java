/*
 * Names meeting event kinds by the integer codes 1 to 5 and converts a code back to its kind.
 */
package ai.drasafen.imlib.model.rtc;

public enum RtcMeetingEvent {
    MeetingData(1),
    MeetingState(2),
    MeetingUserState(3),
    MeetingResourceState(4),
    NackSeqId(5);

    private final int value;

    RtcMeetingEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Uses a linear search over the constants. A code with no match, including 0, yields
     * MeetingData instead of null.
     */
    public static RtcMeetingEvent fromValue(int value) {
        for (RtcMeetingEvent item : RtcMeetingEvent.values()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        return RtcMeetingEvent.MeetingData;
    }
}
