/*
 * Holds a message whose type is not registered. It keeps the objectName and the raw JSON text so
 * that encode can give the payload back unchanged.
 */
package ai.drasafen.imlib.message;

import ai.drasafen.imlib.model.MessageTag;

/**
 * 未注册消息类型的兜底内容。
 * <p>
 * 保留原始 {@code objectName} 和原始载荷。
 */
@MessageTag(flag = 0, objectName = "RC:UnknownMsg")
public class UnknowMessage extends MessageContent {

    private final String objectName;

    public UnknowMessage(String objectName, String rawData) {
        this.objectName = objectName;
        this.setRawData(rawData);
    }

    @Override
    public void decode(String jsonStr) {
        decodeBaseJson(jsonStr);
        setRawData(jsonStr);
    }

    /**
     * Returns the stored raw text as is, or empty text when none is set, rather than building JSON
     * from the base fields.
     */
    @Override
    public String encode() {
        if (getRawData() != null) {
            return getRawData();
        }
        return "";
    }

    public String getObjectName() {
        return objectName;
    }
}
