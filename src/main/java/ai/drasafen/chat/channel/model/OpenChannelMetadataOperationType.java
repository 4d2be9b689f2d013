/*
 * UPDATE or REMOVE enum; getEntries returns one Kotlin EnumEntries list built from values() at
 * class initialization.
 */
package ai.drasafen.chat.channel.model;

public enum OpenChannelMetadataOperationType {
    UPDATE, REMOVE;
    private static final kotlin.enums.EnumEntries<OpenChannelMetadataOperationType> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static kotlin.enums.EnumEntries<OpenChannelMetadataOperationType> getEntries() { return ENTRIES; }
}
