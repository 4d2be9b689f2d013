/*
 * Stand-in for the outside RTC/push library (io.rong.*) that the chat SDK names; that library is not part of the
 * project and is not rebuilt here. Only the members the chat SDK calls exist.
 */
package io.rong.imlib.model;

public final class HardwareResource {
    private HardwareResource() {
    }

    /** No resource kinds exist here, as nothing here asks for one. */
    public enum ResourceType {
        ;

        public int getValue() {
            return ordinal();
        }
    }
}
