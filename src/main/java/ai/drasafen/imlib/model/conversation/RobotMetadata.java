package ai.drasafen.imlib.model.conversation;

/**
 * One metadata entry of a robot, as RobotInfo carries them. No field of it is read here.
 */
public class RobotMetadata {
}
