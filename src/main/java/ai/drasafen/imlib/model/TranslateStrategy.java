/*
 * Pairs each translation strategy with 0, 1 or 2; fromValue returns Default for any other code, so
 * fromValue(3) gives Default.
 */
package ai.drasafen.imlib.model;

public enum TranslateStrategy {
    Default(0),
    Auto(1),
    Manul(2);

    private final int value;

    TranslateStrategy(int value) {
        this.value = value;
    }

    public static TranslateStrategy fromValue(int value) {
        for (TranslateStrategy strategy : TranslateStrategy.values()) {
            if (strategy.getValue() == value) return strategy;
        }
        return Default;
    }

    public int getValue() {
        return value;
    }
}
