/*
 * Replays one of five drawing calls, chosen by kind, with arguments captured at construction in
 * shared Object fields whose meaning changes with kind. Kind 0 passes an order, repository, flag,
 * string and two callbacks to OrderScreens.showEditCartDialog; 1 goes to g4_2.d, 2 to u5_2.d, 3 to
 * l7_2.b, and any other value to g1.x_2.d. Invoke casts each field back to the type its kind
 * expects, so the casts only hold when kind matches the field layout the constructor set up.
 */
package app.localcart.ui;

import app.localcart.data.api.OrderDto;
import app.localcart.repository2.LocalCartRepository2;
import app.localcart.tasks.CartSession;

import app.localcart.ui3.g4_2;
import app.localcart.ui3.l7_2;
import app.localcart.ui3.n1_2;
import app.localcart.ui3.q7_2;
import app.localcart.ui3.u5_2;
import app.localcart.ui3.w5_2;

public final class SectionRenderer implements m7.e_2 {
    public final int kind;
    /**
     * Per kind, owner holds: 0 the OrderDto, 1 and 2 a modifier, 3 and 4 a CartSession.
     */
    public final Object owner;
    /**
     * first holds: 0 the repository, 1 the palette, 2 the header state, 3 a callback, 4 the list
     * state.
     */
    public final Object first;
    public final boolean flag;
    /**
     * second holds: 0 the string, 1 the padding, 2 the spec, 3 the list state, 4 the coroutine
     * scope.
     */
    public final Object second;
    /**
     * handler holds: 0 a no-argument callback, 1 a callback, 2 a callback, 3 a modifier, 4 the
     * mutable state.
     */
    public final Object handler;
    /**
     * callback holds: 0 a one-argument callback, 1 a composable lambda, and 2, 3 and 4 a callback.
     */
    public final x6.e_2 callback;
    public final int code;

    /**
     * Kinds 0 and 2 have no dedicated constructor, so they can only be built here, with kind
     * passed last and both x6.e_2 handles landing in handler and callback.
     */
    public SectionRenderer(Object obj, Object obj2, boolean z, Object obj3, x6.e_2 handle, x6.e_2 handle2, int i, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.first = obj2;
        this.flag = z;
        this.second = obj3;
        this.handler = handle;
        this.callback = handle2;
        this.code = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                OrderDto orderDto = (OrderDto) this.owner;
                LocalCartRepository2 localCartRepository2 = (LocalCartRepository2) this.first;
                String str = (String) this.second;
                m7.a_2 function0 = (m7.a_2) this.handler;
                m7.c function1 = (m7.c) this.callback;
                j1.s composer = (j1.s) obj;
                ((Integer) obj2).intValue();
                // A code of 0 becomes 1 and 8 becomes 9; odd codes pass through unchanged.
                int changedBits = j1.b_2.y(this.code | 1);
                OrderScreens.showEditCartDialog(orderDto, localCartRepository2, this.flag, str, function0, function1, composer, changedBits);
                break;
            case 1:
                v1.r_2 modifier = (v1.r_2) this.owner;
                m7.a_2 function02 = (m7.a_2) this.handler;
                boolean z = this.flag;
                c2.n0_2 palette = (c2.n0_2) this.first;
                n1_2 padding = (n1_2) this.second;
                m7.e_2 composableLambda = (m7.e_2) this.callback;
                j1.s composer2 = (j1.s) obj;
                ((Integer) obj2).getClass();
                int changedBits2 = j1.b_2.y(this.code | 1);
                g4_2.d(modifier, function02, z, palette, padding, composableLambda, composer2, changedBits2);
                break;
            case 2:
                v1.r_2 modifier2 = (v1.r_2) this.owner;
                w5_2 headerState = (w5_2) this.first;
                boolean z2 = this.flag;
                g0.l_2 spec = (g0.l_2) this.second;
                r1.c callback = (r1.c) this.handler;
                r1.c callback2 = (r1.c) this.callback;
                j1.s composer3 = (j1.s) obj;
                ((Integer) obj2).getClass();
                int changedBits3 = j1.b_2.y(this.code | 1);
                u5_2.d(modifier2, headerState, z2, spec, callback, callback2, composer3, changedBits3);
                break;
            case 3:
                CartSession cartSession = (CartSession) this.owner;
                r1.c callback3 = (r1.c) this.first;
                q7_2 listState = (q7_2) this.second;
                v1.r_2 modifier3 = (v1.r_2) this.handler;
                boolean z3 = this.flag;
                r1.c callback4 = (r1.c) this.callback;
                j1.s composer4 = (j1.s) obj;
                ((Integer) obj2).getClass();
                int changedBits4 = j1.b_2.y(this.code | 1);
                l7_2.b(cartSession, callback3, listState, modifier3, z3, callback4, composer4, changedBits4);
                break;
            default:
                CartSession cartSession2 = (CartSession) this.owner;
                q7_2 listState2 = (q7_2) this.first;
                x7.s coroutineScope2 = (x7.s) this.second;
                j1.a1_2 mutableState = (j1.a1_2) this.handler;
                boolean z4 = this.flag;
                r1.c callback5 = (r1.c) this.callback;
                j1.s composer5 = (j1.s) obj;
                ((Integer) obj2).getClass();
                int changedBits5 = j1.b_2.y(this.code | 1);
                // The flag goes before the mutable state here, the reverse of their order in the
                // kind-4 constructor.
                g1.x_2.d(cartSession2, listState2, coroutineScope2, z4, mutableState, callback5, composer5, changedBits5);
                break;
        }
        return x6.z_2.a;
    }

    public SectionRenderer(CartSession cartSession, q7_2 listState, x7.s coroutineScope, boolean z, j1.a1_2 mutableState, r1.c callback, int i) {
        this.kind = 4;
        this.owner = cartSession;
        this.first = listState;
        this.second = coroutineScope;
        this.flag = z;
        this.handler = mutableState;
        this.callback = callback;
        this.code = i;
    }

    public SectionRenderer(CartSession cartSession, r1.c callback, q7_2 listState, v1.r_2 modifier, boolean z, r1.c callback2, int i) {
        this.kind = 3;
        this.owner = cartSession;
        this.first = callback;
        this.second = listState;
        this.handler = modifier;
        this.flag = z;
        this.callback = callback2;
        this.code = i;
    }

    public SectionRenderer(v1.r_2 modifier, m7.a_2 function0, boolean z, c2.n0_2 palette, n1_2 padding, m7.e_2 composableLambda, int i) {
        this.kind = 1;
        this.owner = modifier;
        this.handler = function0;
        this.flag = z;
        this.first = palette;
        this.second = padding;
        this.callback = composableLambda;
        this.code = i;
    }
}
