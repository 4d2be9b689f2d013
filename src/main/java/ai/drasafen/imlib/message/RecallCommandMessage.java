package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

/**
 * Command that recalls a message. It is not stored or counted and carries only the base fields.
 */
@MessageTag(flag = 0, objectName = "RC:RcCmd")
public class RecallCommandMessage extends MessageContent {

    @Override
    public void decode(String jsonStr) {
        if (jsonStr == null || jsonStr.isEmpty()) return;
        decodeBaseJson(jsonStr);
    }

    @Override
    public String encode() {
        return encodeBaseJson().toString();
    }
}
