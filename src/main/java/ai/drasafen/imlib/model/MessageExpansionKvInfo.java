package ai.drasafen.imlib.model;

/**
 * One key and value of a message expansion (metadata on a message).
 */
public class MessageExpansionKvInfo extends CommonKvInfo {
}
