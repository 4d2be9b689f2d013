package ai.drasafen.imlib.model;

/**
 * Push settings for HarmonyOS devices. PushConfig carries it; no field of it is read here.
 */
public class HarmonyConfig {
}
