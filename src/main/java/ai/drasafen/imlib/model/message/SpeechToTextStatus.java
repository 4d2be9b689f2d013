/*
 * Maps speech-to-text conversion states to integer codes and back, with fromValue defaulting
 * unknown codes to NotConverted.
 */
package ai.drasafen.imlib.model.message;

public enum SpeechToTextStatus {
    /**
     * 未转换
     */
    NotConverted(0),
    /**
     * 正在转换
     */
    Converting(1),
    /**
     * 成功
     */
    Success(2),
    /**
     * 失败
     */
    Failed(3);

    private final int value;

    SpeechToTextStatus(int value) {
        this.value = value;
    }

    public static SpeechToTextStatus fromValue(int value) {
        for (SpeechToTextStatus status :
                SpeechToTextStatus.values()) {
            if (value == status.getValue()) {
                return status;
            }
        }
        // A code of 7, for instance, matches no constant and decodes as NotConverted, the same as
        // 0.
        return NotConverted;
    }

    public int getValue() {
        return value;
    }
}
