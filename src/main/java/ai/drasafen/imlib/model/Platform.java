/*
 * Pairs each client platform with an int code, 0 to 13 plus 127 for Unknown; fromValue scans the
 * constants and returns Unknown for any unmatched code, so fromValue(14) gives Unknown.
 */
package ai.drasafen.imlib.model;

/**
 * 平台类型
 */
public enum Platform {
    Android(0),

    IOS(1),

    HarmonyOS(2),

    Windows(3),

    MacOS(4),

    Linux(5),

    Electron(6),

    /**
     * Web平台
     */
    Web(7),

    HarmonyOSPC(8),

    MiniWeb(9),

    PC(10),

    IPad(11),

    APad(12),

    HPad(13),

    Unknown(127);

    private final int value;

    Platform(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static Platform fromValue(int value) {
        for (Platform entry : Platform.values()) {
            if (value == entry.getValue()) return entry;
        }
        return Unknown;
    }
}
