/*
 * Offset-to-range strategies over a b0_2's text layout. Kind 0 combines p0.g0_2.m and l on the raw
 * text at the offset, and any other kind returns the layout's i(offset), the same packed bounds
 * CursorSelectionLambda splits. The class also keeps four shared ChatEventListener instances,
 * whose kinds 0 to 3 all take the default routes.
 */
package app.compose.flow;

import app.compose.flow.b0_2;
import app.compose.flow.k_2;

public final class SelectionOffsetMapper implements k_2 {
    public static final SelectionOffsetMapper byGrapheme = new SelectionOffsetMapper(0);
    public static final SelectionOffsetMapper byWord = new SelectionOffsetMapper(1);
    public static final ChatEventListener kindZeroListener = new ChatEventListener(0);
    public static final ChatEventListener kindOneListener = new ChatEventListener(1);
    public static final ChatEventListener kindTwoListener = new ChatEventListener(2);
    public static final ChatEventListener kindThreeListener = new ChatEventListener(3);
    public final int kind;

    public SelectionOffsetMapper(int i) {
        this.kind = i;
    }

    @Override
    public long a(b0_2 selectableInfo, int offset) {
        switch (this.kind) {
            case 0:
                String text = ((f3.j0_2) selectableInfo.e).a.a.e;
                return f3.d0_2.b(p0.g0_2.m(text, offset), p0.g0_2.l(text, offset));
            default:
                return ((f3.j0_2) selectableInfo.e).i(offset);
        }
    }
}
