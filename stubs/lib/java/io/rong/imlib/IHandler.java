/*
 * Stand-in for the outside RTC/push library (io.rong.*) that the chat SDK names; that library is not part of the
 * project and is not rebuilt here. Only the members the chat SDK calls exist.
 */
package io.rong.imlib;

public interface IHandler {
}
