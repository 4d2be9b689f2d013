/*
 * Implements a three-argument function whose behaviour is fixed at construction by switchingField,
 * with one branch per value: 0, 1, and a default for every other value. Each branch reads
 * remembered objects from the composer with O(). It treats the sentinel n_2.a as "nothing stored
 * yet", and rebuilds when a key check reports a change. New objects are stored back with j0. Kind
 * 0 and the default bracket their work between Z with a fixed integer and p(false), then return
 * the modifier they build. Kind 1 returns z_2.a.
 */
package app.compose.flow;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import b0.c;
import b0.d2_2;
import b0.k_2;
import app.ui.dispatch.a1_2;
import app.ui.dispatch.b_2;
import app.ui.dispatch.n_2;
import app.ui.dispatch.s2_2;
import app.ui.dispatch.u1_2;
import app.ui.dispatch.v0_2;
import m7.a_2;
import m7.e_2;
import m7.f_2;
import x6.z_2;

public final class ComposeLambdaFactory implements f_2 {
    /**
     * Selects the branch in invoke; the two-argument constructor always sets it to 0.
     */
    public final int switchingField;
    public final m7.c content;
    public final Object captured;

    public ComposeLambdaFactory(m7.c content, Object captured, int kind) {
        this.switchingField = kind;
        this.content = content;
        this.captured = captured;
    }

    /**
     * Fixes the kind to 0 and stores the a_2 in captured, which is the type the 0 branch casts
     * captured to.
     */
    public ComposeLambdaFactory(a_2 onClick, m7.c content) {
        this.switchingField = 0;
        this.captured = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        switch (this.switchingField) {
            case 0: {
                v1.r_2 modifier = (v1.r_2) param1;
                j1.s composer = (j1.s) param2;
                ((Number) param3).intValue();
                composer.Z(759876635);
                a_2 onClick = (a_2) this.captured;
                // Each remembered value follows the same steps: read with O(), compare with the
                // n_2.a sentinel, and on a match create it and store it with j0 so later calls
                // reuse it.
                Object cachedOnClick = composer.O();
                v0_2 empty = n_2.a;
                if (cachedOnClick == empty) {
                    cachedOnClick = b_2.n(onClick);
                    composer.j0(cachedOnClick);
                }
                s2_2 currentOnClick = (s2_2) cachedOnClick;
                Object cachedAnimation = composer.O();
                if (cachedAnimation == empty) {
                    // The animation state is seeded once from the current value's field a; later
                    // changes to currentOnClick do not rebuild it because this slot is only
                    // rebuilt on the sentinel.
                    long value = ((b2.b_2) currentOnClick.getValue()).a;
                    b2.b_2 vector = new b2.b_2(value);
                    d2_2 equalityPolicy = MutableBooleanState.converter;
                    long initialValue = MutableBooleanState.threshold;
                    b2.b_2 ref = new b2.b_2(initialValue);
                    cachedAnimation = new c(vector, equalityPolicy, ref, 8);
                    composer.j0(cachedAnimation);
                }
                c clickState = (c) cachedAnimation;
                // The effect lambda is rebuilt when h reports clickState as changed, or when
                // nothing is stored yet; otherwise the stored lambda is reused.
                boolean clickStateChanged = composer.h(clickState);
                Object cachedEffect = composer.O();
                if (clickStateChanged || cachedEffect == empty) {
                    cachedEffect = new a0.b0_2(currentOnClick, clickState, null, 1);
                    composer.j0(cachedEffect);
                }
                e_2 composableLambda = (e_2) cachedEffect;
                // The effect is registered with z_2.a as its key, next to the lambda that holds
                // both currentOnClick and clickState.
                b_2.e(composer, z_2.a, composableLambda);
                k_2 mutex = clickState.c;
                boolean mutexChanged = composer.f(mutex);
                Object cachedBlock = composer.O();
                if (mutexChanged || cachedBlock == empty) {
                    // The block wraps clickState's field c with kind 0 and is rebuilt only when f
                    // reports that object as changed.
                    cachedBlock = new OperationCallback(mutex, 0);
                    composer.j0(cachedBlock);
                }
                a_2 block = (a_2) cachedBlock;
                // content maps the block to the modifier this branch returns.
                v1.r_2 result = (v1.r_2) content.invoke(block);
                composer.p(false);
                return result;
            }
            case 1: {
                i0.s scope = (i0.s) param1;
                j1.s composer1 = (j1.s) param2;
                int flags = ((Number) param3).intValue();
                // The second argument is false only when bits 0 and 4 of flags equal exactly 16:
                // flags 16 gives false, while 17 or 0 give true. On false, U() is called instead
                // of building anything.
                if (composer1.R(flags & 1, (flags & 17) != 16)) {
                    Object cachedBuilder = composer1.O();
                    if (cachedBuilder == n_2.a) {
                        cachedBuilder = new e0.e_2();
                        composer1.j0(cachedBuilder);
                    }
                    e0.e_2 builder = (e0.e_2) cachedBuilder;
                    e0.c target = (e0.c) this.captured;
                    // Clearing the builder's list before content refills it stops entries from an
                    // earlier call from piling up.
                    builder.a.clear();
                    content.invoke(builder);
                    builder.a(target, composer1, 0);
                } else {
                    composer1.U();
                }
                return z_2.a;
            }
            default: {
                v1.r_2 modifier2 = (v1.r_2) param1;
                j1.s composer2 = (j1.s) param2;
                ((Number) param3).intValue();
                g0.l_2 state = (g0.l_2) this.captured;
                composer2.Z(-102778667);
                Object cachedScope = composer2.O();
                v0_2 empty = n_2.a;
                if (cachedScope == empty) {
                    // The scope is created from the composer once, on the first call, and then
                    // reused.
                    cachedScope = b_2.l(composer2);
                    composer2.j0(cachedScope);
                }
                x7.s scrollScope = (x7.s) cachedScope;
                Object cachedScrollable = composer2.O();
                if (cachedScrollable == empty) {
                    cachedScrollable = b_2.r(null);
                    composer2.j0(cachedScrollable);
                }
                a1_2 capturedScrollable = (a1_2) cachedScrollable;
                // Unlike the other values, this one is fetched through b_2.u on every call rather
                // than through an O() check.
                a1_2 currentPointerEvent = b_2.u(content, composer2);
                boolean stateChanged = composer2.f(state);
                Object cachedEffect = composer2.O();
                if (stateChanged || cachedEffect == empty) {
                    // The effect is rebuilt when state changes, so it always pairs the current
                    // state with the same remembered holder.
                    cachedEffect = new u1_2(6, capturedScrollable, state);
                    composer2.j0(cachedEffect);
                }
                b_2.d(state, (m7.c) cachedEffect, composer2);
                // A non-short-circuit | is used, so all three change checks run on every call even
                // when an earlier one already reports a change.
                boolean anyChanged = composer2.h(scrollScope) | composer2.f(state) | composer2.f(currentPointerEvent);
                Object cachedHandler = composer2.O();
                if (anyChanged || cachedHandler == empty) {
                    cachedHandler = new p0.x0_2(scrollScope, capturedScrollable, state, currentPointerEvent);
                    composer2.j0(cachedHandler);
                }
                PointerInputEventHandler pointerInputHandler = (PointerInputEventHandler) cachedHandler;
                v1.r_2 result = o2.a0_2.b(v1.o_2.b, state, pointerInputHandler);
                composer2.p(false);
                return result;
            }
        }
    }
}
