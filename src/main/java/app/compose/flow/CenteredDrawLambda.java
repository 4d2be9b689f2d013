/*
 * Draw callback that builds a shape from the draw scope sized to half its width, wraps lineColor
 * in an n_2 with 5, and passes both, with the animation supplier and cap flag, to the scope's a
 * call, returning that call's result.
 */
package app.compose.flow;

import app.compose.flow.i_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CenteredDrawLambda implements Function1 {
    public final Function0 animationKind;
    public final boolean isCapped;
    public final long lineColor;

    public CenteredDrawLambda(long lineColor, Function0 animationKind, boolean isCapped) {
        this.lineColor = lineColor;
        this.animationKind = animationKind;
        this.isCapped = isCapped;
    }

    @Override
    public final Object invoke(Object o) {
        z1.c drawScope = (z1.c) o;
        // Shape sized from half of the draw width.
        c2.g shape = m2.d_2.s(drawScope, Float.intBitsToFloat((int) (drawScope.d.c() >> 32)) / 2.0f);
        c2.n_2 colorFilter = new c2.n_2(5, this.lineColor);
        return drawScope.a(new i_2(this.animationKind, this.isCapped, shape, colorFilter));
    }
}
