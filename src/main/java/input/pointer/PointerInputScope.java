/*
 * Marker interface that adds no members to what it extends.
 */
package input.pointer;

public interface PointerInputScope extends r3.c {
}
