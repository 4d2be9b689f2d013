/*
 * Draws one entry of a list by index, for one of three lists picked by which. Case 0 shows draft
 * rows with a CartDraftViewModel owner, case 1 bill lines with a BillViewModel, and any other
 * value shops with a NavRouter. Each case reads scope, index, composer and flag bits from its four
 * arguments, builds a bit set from them, and draws the entry's card only when the check passed to
 * R holds. Callbacks for the card are kept through O and j0 and rebuilt only when h or f on their
 * inputs returns true or O returns j1.n_2.a.
 */
package app.localcart.ui2;

import app.localcart.chat2.BillLine;
import app.localcart.chat2.BillViewModel;
import app.localcart.data.api.ShopDto;
import app.localcart.ui.CartActionTask;
import app.localcart.ui4.ComponentsKt;
import app.localcart.ui5.NavRouter;
import app.discover.ShopScreensKt;
import billing.BillLineCard;
import app.ui.dispatch.v0_2;

import java.util.List;

public final class RowItemContent implements m7.g {
    public final int which;
    /**
     * Looked up with the second invoke argument as the index.
     */
    public final List items;
    /**
     * Cast per case: CartDraftViewModel, BillViewModel or NavRouter.
     */
    public final Object owner;

    public RowItemContent(List items, Object owner, int which) {
        this.which = which;
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final Object b(Object scope, Object current, Object value, Object entry) {
        switch (this.which) {
            case 0:
                k0.c cVar = (k0.c) scope;
                int intValue = ((Number) current).intValue();
                j1.s composer = (j1.s) value;
                int intValue2 = ((Number) entry).intValue();
                CartDraftViewModel cartDraftViewModel = (CartDraftViewModel) this.owner;
                // When bits 2 and 4 of entry (mask 6) are clear, 4 or 2 is added from f on the
                // scope; otherwise entry is used as it is.
                int i = (intValue2 & 6) == 0 ? (composer.f(cVar) ? 4 : 2) | intValue2 : intValue2;
                // In the same way, bits 16 and 32 (mask 48) are filled with 32 or 16 from d on the
                // index.
                if ((intValue2 & 48) == 0) {
                    i |= composer.d(intValue) ? 32 : 16;
                }
                // Masking with 147 keeps bits 1, 2, 16 and 128, and the check fails only when they
                // read 146. With entry 0 and f and d false, i is 18 and the card is drawn. With
                // entry 128, i is 146 and U is called instead.
                if (composer.R(i & 1, (i & 147) != 146)) {
                    // get throws if the index is outside items.
                    DraftRow draftRow = (DraftRow) this.items.get(intValue);
                    composer.Z(1200314291);
                    boolean changed = composer.h(cartDraftViewModel);
                    Object editAction = composer.O();
                    v0_2 empty = j1.n_2.a;
                    if (changed || editAction == empty) {
                        // Binds CartDraftViewModel's edit method as the card's edit callback; only
                        // a new view model object rebuilds it.
                        ActionBridge bridge = new ActionBridge(1, cartDraftViewModel, CartDraftViewModel.class, "edit", "edit(Lapp/localcart/ui/shop/DraftRow;)V", 0, 0);
                        composer.j0(bridge);
                        editAction = bridge;
                    }
                    m7.c onEdit = (m7.c) editAction;
                    // The second callback, a CartActionTask of kind 2, captures both the view
                    // model and the row, so it is checked against both.
                    boolean z = composer.h(cartDraftViewModel) | composer.f(draftRow);
                    Object O = composer.O();
                    if (z || O == empty) {
                        O = new CartActionTask(2, cartDraftViewModel, draftRow);
                        composer.j0(O);
                    }
                    ShopScreens.DashboardEntryCard(draftRow, onEdit, (m7.a_2) O, composer, 0);
                    i0.c.c(composer, androidx.compose.foundation.layout.c.e(v1.o_2.b, 8));
                    // In every case Z at the start of the drawn branch is paired with p(false) at
                    // its end.
                    composer.p(false);
                } else {
                    composer.U();
                }
                return x6.z_2.a;
            case 1:
                k0.c cVar2 = (k0.c) scope;
                int intValue3 = ((Number) current).intValue();
                j1.s composer2 = (j1.s) value;
                int intValue4 = ((Number) entry).intValue();
                int i2 = (intValue4 & 6) == 0 ? (composer2.f(cVar2) ? 4 : 2) | intValue4 : intValue4;
                if ((intValue4 & 48) == 0) {
                    i2 |= composer2.d(intValue3) ? 32 : 16;
                }
                if (composer2.R(i2 & 1, (i2 & 147) != 146)) {
                    BillLine billLine = (BillLine) this.items.get(intValue3);
                    composer2.Z(1517147704);
                    // Bill lines keep no callback; the card body is built from the line and the
                    // BillViewModel on each call.
                    ComponentsKt.showSurfaceCard(null, null, r1.h.d(717162283, new BillLineCard(14, billLine, (BillViewModel) this.owner), composer2), composer2, 384, 3);
                    composer2.p(false);
                } else {
                    composer2.U();
                }
                return x6.z_2.a;
            default:
                k0.c cVar3 = (k0.c) scope;
                int intValue5 = ((Number) current).intValue();
                j1.s composer3 = (j1.s) value;
                int intValue6 = ((Number) entry).intValue();
                NavRouter navRouter = (NavRouter) this.owner;
                int i3 = (intValue6 & 6) == 0 ? (composer3.f(cVar3) ? 4 : 2) | intValue6 : intValue6;
                if ((intValue6 & 48) == 0) {
                    i3 |= composer3.d(intValue5) ? 32 : 16;
                }
                if (composer3.R(i3 & 1, (i3 & 147) != 146)) {
                    ShopDto shopDto = (ShopDto) this.items.get(intValue5);
                    composer3.Z(-851804637);
                    boolean z2 = composer3.h(navRouter) | composer3.f(shopDto);
                    Object O2 = composer3.O();
                    if (z2 || O2 == j1.n_2.a) {
                        // Each shop gets a CartActionTask of kind 6 holding the router and that
                        // shop.
                        O2 = new CartActionTask(6, navRouter, shopDto);
                        composer3.j0(O2);
                    }
                    ShopScreensKt.ShopCard(shopDto, (m7.a_2) O2, k0.c.a(cVar3, v1.o_2.b), composer3, 0);
                    composer3.p(false);
                } else {
                    composer3.U();
                }
                return x6.z_2.a;
        }
    }
}
