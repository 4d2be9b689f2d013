package ai.drasafen.imlib.model.userprofile;

public enum UserGender {
    /**
     * 未知
     */
    Unknown(0),
    /**
     * 男
     */
    Male(1),
    /**
     * 女
     */
    Female(2);

    private final int value;

    UserGender(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Unrecognised codes, such as 3 or -1, map to Unknown, the same as 0, so the original int
     * cannot be recovered.
     */
    public static UserGender fromValue(int value) {
        UserGender[] values = UserGender.values();
        for (UserGender gender : values) {
            if (value == gender.getValue()) {
                return gender;
            }
        }
        return Unknown;
    }
}
