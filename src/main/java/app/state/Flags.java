/*
 * Mutable holder linking a BaseEntry owner to visible and enabled switches; enabled starts false.
 */
package app.state;

public final class Flags {
    public BaseEntry owner;
    public boolean visible;
    public boolean enabled = false;
}
