/*
 * BAN or UNBAN enum; getEntries returns one Kotlin EnumEntries list built from values() at class
 * initialization.
 */
package ai.drasafen.chat.channel.model;

public enum OpenChannelParticipantBanType {
    BAN, UNBAN;
    private static final kotlin.enums.EnumEntries<OpenChannelParticipantBanType> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static kotlin.enums.EnumEntries<OpenChannelParticipantBanType> getEntries() { return ENTRIES; }
}
