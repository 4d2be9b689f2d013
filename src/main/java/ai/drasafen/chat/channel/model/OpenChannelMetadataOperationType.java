package ai.drasafen.chat.channel.model;

public enum OpenChannelMetadataOperationType {
    UPDATE, REMOVE;
    /**
     * Built once from values() at class initialisation. Every getEntries call returns this same
     * object.
     */
    private static final e7.a_2 ENTRIES = n6.g.l(values());
    public static e7.a_2 getEntries() { return ENTRIES; }
}
