/*
 * Two-value enum; getEntries returns one Kotlin EnumEntries list built from values() at class
 * initialization.
 */
package ai.drasafen.chat.channel.model;

public enum MessageOperationPolicy {
    LOCAL, LOCAL_REMOTE;
    private static final kotlin.enums.EnumEntries<MessageOperationPolicy> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static kotlin.enums.EnumEntries<MessageOperationPolicy> getEntries() { return ENTRIES; }
}
