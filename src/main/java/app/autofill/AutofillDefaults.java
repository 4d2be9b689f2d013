/*
 * Holds one shared AutofillDefault, created once when the class loads.
 */
package app.autofill;

public final class AutofillDefaults {
    public static final AutofillDefault defaultInstance = new AutofillDefault();
}
