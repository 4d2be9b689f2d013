/*
 * Three callbacks over one s1_2, picked by kind. Kind 0 takes a layout scope and returns a
 * rectangle around the current selection. It finds the lines of both selection ends and maps the
 * handle points and line tops through the node from state.d.c(). It boxes their extremes and
 * converts the box into the scope's coordinates when both sides answer I(). Kind 1 wraps the state
 * in an a3_2 of kind 7, and the default kind calls q on the state.
 */
package app.compose.flow;

import app.compose.flow.s1_2;
import app.localcart.ui3.a3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionModifierLambda implements Function1 {

    public final int kind;
    public final s1_2 state;

    public SelectionModifierLambda(s1_2 state, int tag) {
        this.kind = tag;
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                s2.y_2 scope = (s2.y_2) value;
                p0.j0_2 selectable = this.state.d;
                b2.c result = b2.c.e;
                b2.c rect;
                // A missing selectable, or one whose p flag is set, skips the geometry and keeps
                // the default rectangle b2.c.e.
                if (selectable != null) {
                    if (selectable.p) {
                        selectable = null;
                    }
                    if (selectable != null) {
                        k3.p_2 textLayout = this.state.b;
                        // The selection range arrives packed, with the start offset in the high 32
                        // bits and the end in the low 32; 5..12 arrives as (5L<<32)|12.
                        long offsets = this.state.m().b;
                        int unused = f3.l0_2.c_2;
                        int startLine = textLayout.r((int) (offsets >> 32));
                        int endLine = this.state.b.r((int) (this.state.m().b & 0xffffffffL));
                        // Each point starts at 0L, whose halves read as 0.0 floats, so a missing
                        // node leaves that point at the origin instead of failing.
                        long startPoint = 0L;
                        if (this.state.d != null) {
                            s2.y_2 startNode = this.state.d.c();
                            if (startNode != null) {
                                startPoint = startNode.P(this.state.k(true));
                            }
                        }
                        long endPoint = 0L;
                        if (this.state.d != null) {
                            s2.y_2 endNode = this.state.d.c();
                            if (endNode != null) {
                                endPoint = endNode.P(this.state.k(false));
                            }
                        }
                        float startCoordValue = 0.0f;
                        if (this.state.d != null) {
                            s2.y_2 startCoordNode = this.state.d.c();
                            if (startCoordNode != null) {
                                p0.c1 lineInfo = selectable.d();
                                float startLineTop = lineInfo != null ? lineInfo.a.c(startLine).b : 0.0f;
                                int zeroX = Float.floatToRawIntBits(0.0f);
                                // Packs x = 0.0 in the high half and the line top's float bits in
                                // the low half, then keeps only the low half of the mapped value.
                                // A top of 12.5 goes in as (0L<<32) | bits(12.5f).
                                startCoordValue = Float.intBitsToFloat((int) (startCoordNode.P(Float.floatToRawIntBits(startLineTop) & 0xffffffffL | (((long) zeroX) << 32)) & 0xffffffffL));
                            }
                        }
                        float endCoordValue = 0.0f;
                        if (this.state.d != null) {
                            s2.y_2 endCoordNode = this.state.d.c();
                            if (endCoordNode != null) {
                                p0.c1 lineInfo = selectable.d();
                                float endLineTop = lineInfo != null ? lineInfo.a.c(endLine).b : 0.0f;
                                endCoordValue = Float.intBitsToFloat((int) (endCoordNode.P((((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(endLineTop) & 0xffffffffL)) & 0xffffffffL));
                            }
                        }
                        // Left and right take the smaller and larger x of the two handle points,
                        // top the smaller mapped line top, and bottom the larger handle y, so the
                        // box covers both ends whichever comes first.
                        float left = Math.min(Float.intBitsToFloat((int) (startPoint >> 32)), Float.intBitsToFloat((int) (endPoint >> 32)));
                        float right = Math.max(Float.intBitsToFloat((int) (startPoint >> 32)), Float.intBitsToFloat((int) (endPoint >> 32)));
                        float top = Math.min(startCoordValue, endCoordValue);
                        float bottom = Math.max(Float.intBitsToFloat((int) (startPoint & 0xffffffffL)), Float.intBitsToFloat((int) (endPoint & 0xffffffffL)));
                        rect = new b2.c(left, top, right, bottom + (selectable.a.g.b() * 25));
                    } else {
                        rect = result;
                    }
                } else {
                    rect = result;
                }
                // The node is looked up again outside the geometry branch. When state.d or its c()
                // is null, this path throws a3.e_2 even if the rectangle was defaulted above.
                s2.y_2 node = this.state.d != null ? this.state.d.c() : null;
                if (node == null) {
                    h0.b_2.d("Required value was null.");
                    throw new a3.e_2();
                } else {
                    // Conversion happens only when both the node and the scope answer I();
                    // otherwise b2.c.e is returned, not the computed rectangle.
                    if (node.I() && scope.I()) {
                        long rectPacked = rect.d();
                        result = n6.g.d(scope.K(s2.h1_2.h(node), rectPacked), rect.c());
                    }
                    return result;
                }
            // Each call returns a new a3_2 of kind 7 around the same state, whatever event it
            // receives.
            case 1:
                j1.i0_2 event = (j1.i0_2) value;
                return new a3_2(7, this.state);
            // The default kind casts its argument and acts only through q on the shared state,
            // then returns Unit.
            default:
                b2.b_2 vector = (b2.b_2) value;
                this.state.q();
                return Unit.INSTANCE;
        }
    }
}
