package ai.drasafen.chat.message;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

public abstract class CustomMediaMessageContent extends MediaMessageContent {
    public abstract void decodeFields(Map<String, ? extends Object> map);

    public abstract Map<String, Object> encodeFields();

    /**
     * Subclasses may override this to supply words for search. By default they get the shared empty
     * value.
     */
    public List<String> searchableWords() {
        return EmptyList.INSTANCE;
    }

    public abstract String messageType();

    public abstract int persistentFlag();
}
