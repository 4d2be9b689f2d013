/*
 * Initializing the class constructs one ThreadLocal in its static block.
 */
package app.state;

public final class Locals {
    static {
        new ThreadLocal();
    }
}
