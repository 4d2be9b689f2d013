/*
 * Supplier returning, on every call, a Boolean that is true when source.a() masked by one fixed
 * constant differs from another fixed constant.
 */
package app.compose.flow;

import app.compose.flow.o_2;
import kotlin.jvm.functions.Function0;

public final class NonZeroSizeCheck implements Function0 {

    public final int kind;
    public final o_2 source;

    public NonZeroSizeCheck(o_2 source, int tag) {
        this.kind = tag;
        this.source = source;
    }

    // True when the packed value is not the "unspecified" sentinel.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The mask is applied before comparing, so bits it clears never affect the answer.
                return Boolean.valueOf((this.source.a() & 9223372034707292159L) != 9205357640488583168L);
            default:
                return Boolean.valueOf((this.source.a() & 9223372034707292159L) != 9205357640488583168L);
        }
    }
}
