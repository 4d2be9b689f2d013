/*
 * Implementation of n6.c that adds no members of its own.
 */
package util.coroutines;

public final class EmptyScope implements n6.c {
}
