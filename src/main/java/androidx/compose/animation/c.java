package androidx.compose.animation;

import b0.d1;

import util.coroutines.d_2;

import v1.o_2;
import v1.r_2;

public abstract class c {
    // Integer.MIN_VALUE packed into both the high and the low 32 bits
    public static final long a = ((long) Integer.MIN_VALUE) & 4294967295L | (((long) Integer.MIN_VALUE) << 32);

    /**
     * Appends a SizeAnimationModifierElement for the given spec after the base modifier from
     * d_2.h(o_2.b).
     */
    public static r_2 a(d1 animationSpec) {
        r_2 base = d_2.h(o_2.b);
        return base.e(new SizeAnimationModifierElement(animationSpec));
    }
}
