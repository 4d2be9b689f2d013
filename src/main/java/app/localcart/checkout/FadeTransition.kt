/*
 * Holds the animation spec of a fade whose alpha is the constant 0, so equality, hashing and text
 * all depend on that spec alone.
 */
package app.localcart.checkout

import b0.x_2

// Fade to a fixed alpha of 0 using the given animation spec.
data class FadeTransition(
    val animationSpec: x_2,
) {
    override fun equals(other: Any?): Boolean {
        return if (this !== other) {
            other is FadeTransition && 0.0f.compareTo(0.0f) == 0 && animationSpec == other.animationSpec
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        // 0.0f hashes to 0, so the result equals the spec's own hash code.
        return 0.0f.hashCode() * 31 + animationSpec.hashCode()
    }

    override fun toString(): String {
        return "Fade(alpha=${0.0f}, animationSpec=$animationSpec)"
    }
}
