/*
 * Maps message object names to content classes and turns an incoming object name plus JSON text
 * into a decoded MessageContent. One manager is kept per native engine index in a static
 * concurrent map. attach creates and stores it, get looks it up and detach drops it, and each of
 * the three rejects index 0. A new manager registers the built-in types from their MessageTag
 * annotations, and decode falls back to UnknowMessage for names it cannot build.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageContentManager {

    private static final Map<Long, MessageContentManager> ENGINE_INSTANCES = new ConcurrentHashMap<>();

    /**
     * Always builds a new manager, replacing any one already stored for the same index. For index
     * 0 it returns null without storing anything.
     */
    public static MessageContentManager attach(long nativeIndex) {
        if (nativeIndex == 0) {
            return null;
        }
        MessageContentManager manager = new MessageContentManager();
        ENGINE_INSTANCES.put(nativeIndex, manager);
        return manager;
    }

    public static void detach(long nativeIndex) {
        if (nativeIndex == 0) {
            return;
        }
        ENGINE_INSTANCES.remove(nativeIndex);
    }

    public static MessageContentManager get(long nativeIndex) {
        if (nativeIndex == 0) {
            return null;
        }
        return ENGINE_INSTANCES.get(nativeIndex);
    }

    /**
     * Needs a no-argument constructor that can be reached from here. A missing, inaccessible or
     * throwing constructor, or an abstract class, gives null, which lets decode fall back.
     */
    private static MessageContent newInstance(
        Class<? extends MessageContent> clazz, String objectName, String rawData) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException
            | InstantiationException
            | IllegalAccessException
            | InvocationTargetException e) {
            return null;
        }
    }

    /**
     * Keyed by the annotation's objectName. Registering another class with the same name replaces
     * the earlier entry, so in the constructor a later register call wins.
     */
    private final Map<String, Class<? extends MessageContent>> messageTypes =
        new ConcurrentHashMap<>();

    private MessageContentManager() {
        register(TextMessage.class);
        register(CombineV2Message.class);
        register(CommandMessage.class);
        register(CommandNtfMessage.class);
        register(FileMessage.class);
        register(GifMessage.class);
        register(HQVoiceMessage.class);
        register(ImageMessage.class);
        register(InformationNtfMessage.class);
        register(LocationMessage.class);
        register(RecallCommandMessage.class);
        register(RecallNotificationMessage.class);
        register(ReferenceMessage.class);
        register(RichContentMessage.class);
        register(SightMessage.class);
        register(SyncReadStatusMessage.class);
        register(TypingStatusMessage.class);
        register(VoiceMessage.class);
    }

    /**
     * Uses engine index 0, for which get returns null. A ReferenceMessage decoded this way
     * therefore cannot resolve its nested message.
     */
    public MessageContent decode(String objectName, String rawData) {
        return decode(0L, objectName, rawData);
    }

    /**
     * The chosen content receives nativeIndex through decode(long, String), so nested decoding can
     * find this same engine's manager. Unregistered names and failed instantiation both yield an
     * UnknowMessage that holds the name and the raw text.
     */
    public MessageContent decode(long nativeIndex, String objectName, String rawData) {
        Class<? extends MessageContent> clazz = messageTypes.get(objectName);
        if (clazz == null) {
            UnknowMessage unknownMessage = new UnknowMessage(objectName, rawData);
            unknownMessage.decode(rawData);
            return unknownMessage;
        }
        MessageContent messageContent = newInstance(clazz, objectName, rawData);
        if (messageContent == null) {
            UnknowMessage unknownMessage = new UnknowMessage(objectName, rawData);
            unknownMessage.decode(rawData);
            return unknownMessage;
        }
        messageContent.decode(nativeIndex, rawData);
        return messageContent;
    }

    /**
     * Reads the annotation of the runtime class without consulting the registry, so an annotated
     * but unregistered class still yields its name. A missing annotation or an empty name gives
     * null.
     */
    public String getObjectName(MessageContent messageContent) {
        if (messageContent == null) {
            return null;
        }
        MessageTag messageTag = messageContent.getClass().getAnnotation(MessageTag.class);
        if (messageTag != null && !messageTag.objectName().isEmpty()) {
            return messageTag.objectName();
        }
        return null;
    }

    /**
     * null, classes without the annotation and empty object names are ignored without error.
     */
    public void register(Class<? extends MessageContent> clazz) {
        if (clazz == null) {
            return;
        }
        MessageTag messageTag = clazz.getAnnotation(MessageTag.class);
        if (messageTag != null && !messageTag.objectName().isEmpty()) {
            messageTypes.put(messageTag.objectName(), clazz);
        }
    }
}
