/*
 * Chooses between mechanical translation, code 0, and intelligent translation, code 1.
 */
package ai.drasafen.imlib.model.translate;

public enum TranslateMode {
    /**
     * 机器翻译
     */
    Mechanical(0),

    /**
     * 智能翻译
     */
    Intelligent(1);

    private final int value;

    TranslateMode(int mode) {
        this.value = mode;
    }

    /**
     * Scans values() in declaration order and returns the first constant with a matching code.
     * Unmatched codes, such as 5, return Mechanical.
     */
    public static TranslateMode fromValue(int value) {
        for (TranslateMode translateMode : TranslateMode.values()) {
            if (value == translateMode.getValue()) {
                return translateMode;
            }
        }
        return TranslateMode.Mechanical;
    }

    public int getValue() {
        return value;
    }
}
