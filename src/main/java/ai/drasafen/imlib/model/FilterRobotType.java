package ai.drasafen.imlib.model;

public enum FilterRobotType {
    All(0),
    ExcludeRobot(1),
    RobotOnly(2);

    private final int value;

    FilterRobotType(int value) {
        this.value = value;
    }

    public static FilterRobotType fromValue(int value) {
        for (FilterRobotType item : values()) {
            if (value == item.getValue()) {
                return item;
            }
        }
        // An unmatched code falls back to All, meaning no robot filtering is applied.
        return All;
    }

    public int getValue() {
        return value;
    }
}
