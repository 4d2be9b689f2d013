/*
 * Pointer icon type built from a name and an integer passed to its superclass.
 */
package input.pointer;

public final class PointerIconType extends h0.c {
    public PointerIconType(String str, int value) {
        super(str, value);
    }
}
