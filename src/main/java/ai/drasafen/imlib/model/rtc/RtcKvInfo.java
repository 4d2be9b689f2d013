package ai.drasafen.imlib.model.rtc;

import ai.drasafen.imlib.model.CommonKvInfo;

/**
 * One RTC signaling KV entry.
 */
public class RtcKvInfo extends CommonKvInfo {
}
