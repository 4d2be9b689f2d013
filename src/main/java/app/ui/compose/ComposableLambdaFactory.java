/*
 * Receives five arguments from an m7.h call, builds a mask of per-argument change bits, then
 * either calls MessageComposables.renderMessage or has the composer skip through U. The scope
 * object, the menu data and the callback are checked against the composer in that order, and each
 * sets one of two bits in its own field of the mask. R then decides from bit 0 and the combined
 * mask whether rendering runs. Either kind value follows identical steps, and CachedLambdas holds
 * the shared instances.
 */
package app.ui.compose;

import app.ui.dispatch.s;

import m7.Function0;

import x6.Unit;

public final class ComposableLambdaFactory implements m7.h {
    public static final ComposableLambdaFactory firstInstance = new ComposableLambdaFactory(0);
    public static final ComposableLambdaFactory secondInstance = new ComposableLambdaFactory(1);
    public final int kind;

    public ComposableLambdaFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (this.kind) {
            case 0: {
                s0.g scopeCloseable = (s0.g) obj;
                w0.d_2 menuData = (w0.d_2) obj2;
                Function0 function0 = (Function0) obj3;
                s composer = (s) obj4;
                int iIntValue = ((Number) obj5).intValue();
                // Records for each argument whether it changed before deciding to recompose.
                int dirty;
                // When the bits of 6 in the incoming value are clear, the scope is checked with f,
                // or with h if bit 8 is set; a true answer adds 4 and a false one adds 2,
                // otherwise the incoming value is kept as is.
                if ((iIntValue & 6) == 0) {
                    dirty = (((iIntValue & 8) == 0 ? composer.f(scopeCloseable) : composer.h(scopeCloseable)) ? 4 : 2) | iIntValue;
                } else {
                    dirty = iIntValue;
                }
                if ((iIntValue & 48) == 0) {
                    dirty |= ((iIntValue & 64) == 0 ? composer.f(menuData) : composer.h(menuData)) ? 32 : 16;
                }
                if ((iIntValue & 384) == 0) {
                    dirty |= composer.h(function0) ? 256 : 128;
                }
                // R's second argument is false only when dirty & 1171 equals 1170, as with dirty =
                // 2|16|128|1024; dirty 164 gives 128, so it is true. Only bits 1 to 9 (mask 1022)
                // are passed on to renderMessage.
                if (composer.R(dirty & 1, (dirty & 1171) != 1170)) {
                    MessageComposables.renderMessage((w0.b_2) scopeCloseable, menuData, function0, composer, dirty & 1022);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                s0.g scopeCloseable2 = (s0.g) obj;
                w0.d_2 menuData2 = (w0.d_2) obj2;
                Function0 function02 = (Function0) obj3;
                s composer2 = (s) obj4;
                int iIntValue2 = ((Number) obj5).intValue();
                int dirty2;
                if ((iIntValue2 & 6) == 0) {
                    dirty2 = (((iIntValue2 & 8) == 0 ? composer2.f(scopeCloseable2) : composer2.h(scopeCloseable2)) ? 4 : 2) | iIntValue2;
                } else {
                    dirty2 = iIntValue2;
                }
                if ((iIntValue2 & 48) == 0) {
                    dirty2 |= ((iIntValue2 & 64) == 0 ? composer2.f(menuData2) : composer2.h(menuData2)) ? 32 : 16;
                }
                if ((iIntValue2 & 384) == 0) {
                    dirty2 |= composer2.h(function02) ? 256 : 128;
                }
                if (composer2.R(dirty2 & 1, (dirty2 & 1171) != 1170)) {
                    MessageComposables.renderMessage((w0.b_2) scopeCloseable2, menuData2, function02, composer2, dirty2 & 1022);
                } else {
                    composer2.U();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
