/*
 * Immutable do-not-disturb window: start time and time zone as strings, a length in minutes and a
 * mute level, all fixed in the constructor.
 */
package ai.drasafen.imlib.model;

public final class NoDisturbTimeInfo {

    private final int durationMinutes;

    private final PushNotificationMuteLevel muteLevel;

    private final String startTime;

    private final String timezone;

    /**
     * Stores the arguments as given with no check, so null strings, a null level or a negative
     * duration pass through unchanged.
     */
    public NoDisturbTimeInfo(
            String startTime, int durationMinutes, PushNotificationMuteLevel muteLevel, String timezone) {
        this.startTime = startTime;
        this.durationMinutes = durationMinutes;
        this.muteLevel = muteLevel;
        this.timezone = timezone;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public PushNotificationMuteLevel getMuteLevel() {
        return muteLevel;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTimezone() {
        return timezone;
    }
}
