/*
 * Forwards a g1.o_2 model, a label and a NavRouter into one of four screens chosen by kind: 0
 * OrderScreens.showOrderScreen, 1 OrderCards.renderOrderDetail, 2 ChatScreenKt.ChatContent, and
 * any other value ShopScreensKt.ShopDetailScreen. Every branch passes the result of j1.b_2.y(1) as
 * the last argument.
 */
package app.localcart.ui;

import app.discover.ShopScreensKt;
import app.localcart.chat2.ChatScreenKt;
import app.localcart.chat2.OrderCards;
import app.localcart.ui5.NavRouter;

public final class ModelRenderer implements m7.e_2 {
    public final int kind;
    public final g1.o_2 model;
    public final String label;
    public final NavRouter sink;

    public ModelRenderer(g1.o_2 chatState, String str, NavRouter navRouter, int i, int i2) {
        this.kind = i2;
        this.model = chatState;
        this.label = str;
        this.sink = navRouter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        j1.s composer = (j1.s) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int changedBits = j1.b_2.y(1);
                OrderScreens.showOrderScreen(this.model, this.label, this.sink, composer, changedBits);
                break;
            case 1:
                int changedBits2 = j1.b_2.y(1);
                OrderCards.renderOrderDetail(this.model, this.label, this.sink, composer, changedBits2);
                break;
            case 2:
                int changedBits3 = j1.b_2.y(1);
                ChatScreenKt.ChatContent(this.model, this.label, this.sink, composer, changedBits3);
                break;
            default:
                int changedBits4 = j1.b_2.y(1);
                ShopScreensKt.ShopDetailScreen(this.model, this.label, this.sink, composer, changedBits4);
                break;
        }
        return x6.z_2.a;
    }
}
