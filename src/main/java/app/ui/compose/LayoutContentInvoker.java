/*
 * Dispatches a composer call to one of five content functions chosen by kind, each given the
 * stored layout node, the renderer and a flags value derived from changedBits. Kinds 0 and 1 call
 * b and c on o4.a_2, and kind 2 calls MessageComposables.renderRow. Kind 3 calls o5.b_2.c and any
 * other kind calls o5.b_2.b, and every path returns Unit.
 */
package app.ui.compose;

import app.ui.dispatch.s;

import m7.Function2;

import x6.Unit;

public final class LayoutContentInvoker implements Function2 {
    public final int kind;
    public final v1.r_2 layoutNode;
    public final r1.c renderer;
    public final int changedBits;

    public LayoutContentInvoker(v1.r_2 layoutNode, r1.c renderer, int i, int i2) {
        this.kind = i2;
        this.layoutNode = layoutNode;
        this.renderer = renderer;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        s composer = (s) obj;
        switch (i) {
            case 0:
                // Every branch sets bit 0 of changedBits before passing it through j1.b_2.y, and
                // the stored field itself stays unchanged.
                int iUpdateChangedFlags = j1.b_2.y(this.changedBits | 1);
                o4.a_2.b(this.layoutNode, this.renderer, composer, iUpdateChangedFlags);
                break;
            case 1:
                int iUpdateChangedFlags2 = j1.b_2.y(this.changedBits | 1);
                o4.a_2.c(this.layoutNode, this.renderer, composer, iUpdateChangedFlags2);
                break;
            case 2:
                int iUpdateChangedFlags3 = j1.b_2.y(this.changedBits | 1);
                MessageComposables.renderRow(this.layoutNode, this.renderer, composer, iUpdateChangedFlags3);
                break;
            case 3:
                int iUpdateChangedFlags4 = j1.b_2.y(this.changedBits | 1);
                o5.b_2.c(this.layoutNode, this.renderer, composer, iUpdateChangedFlags4);
                break;
            default:
                int iUpdateChangedFlags5 = j1.b_2.y(this.changedBits | 1);
                o5.b_2.b(this.layoutNode, this.renderer, composer, iUpdateChangedFlags5);
                break;
        }
        return Unit.INSTANCE;
    }
}
