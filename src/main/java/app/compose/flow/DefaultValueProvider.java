/*
 * Implements a zero-argument supplier whose returned value is picked by the kind given at
 * construction. Most kinds return a holder made by b_2.r, starting from false or "". Kinds 14 to
 * 25 forward to static serializer methods on the API data classes. The other kinds return fixed
 * shared values, a newly built object, or null.
 */
package app.compose.flow;

import ai.drasafen.chat.bridge.MessageBridgeHelper;

import app.localcart.data.api.BillRequest;
import app.localcart.data.api.BulkItemsRequest;
import app.localcart.data.api.CatalogDraftResponse;
import app.localcart.data.api.DashboardDto;
import app.localcart.data.api.DraftResponse;
import app.localcart.data.api.EditCartRequest;
import app.localcart.data.api.ItemsResponse;
import app.localcart.data.api.OrderDto;
import app.localcart.data.api.OrdersResponse;
import app.localcart.data.api.PeersResponse;
import app.localcart.data.api.ShopDetailResponse;
import app.localcart.data.api.ShopsResponse;

import app.ui.dispatch.b_2;
import m7.a_2;

public final class DefaultValueProvider implements a_2 {
    /**
     * Chooses which value invoke returns; any value outside 0 to 28 falls to the default branch,
     * which behaves like kind 28.
     */
    public final int switchingField;

    public DefaultValueProvider(int kind) {
        this.switchingField = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0: {
                // The read ensures the owning class is initialised.
                e8.e_2 coroutineContext = x7.d0_2.a;
                // The returned object does not depend on the value just read.
                return e8.d_2.f;
            }
            case 1: {
                // The read ensures the owning class is initialised.
                j1.c0_2 local = CompositionLocals.local;
                // Kind 1 always yields null.
                return null;
            }
            case 2:
                return LocalColorsKt.colorPalette;
            case 3:
                // Kinds 3, 5 to 9, 28 and the default each call b_2.r(false) separately on every
                // invocation.
                return b_2.r(false);
            case 4:
                return b_2.r("");
            case 5:
                return b_2.r(false);
            case 6:
                return b_2.r(false);
            case 7:
                return b_2.r(false);
            case 8:
                return b_2.r(false);
            case 9:
                return b_2.r(false);
            case 10:
                // The only kind that constructs a j1.f1_2, always starting from 0.
                return new j1.f1_2(0);
            case 11:
                return b_2.r("");
            case 12:
                return b_2.r("");
            case 13:
                return MessageBridgeHelper.create();
            case 14:
                // Kinds 14 to 25 each delegate to one data class's static method and return its
                // result unchanged.
                return BillRequest.linesSerializer();
            case 15:
                return BulkItemsRequest.itemsSerializer();
            case 16:
                return CatalogDraftResponse.itemListSerializer();
            case 17:
                return DashboardDto.countsSerializer();
            case 18:
                return DraftResponse.notesSerializer();
            case 19:
                return EditCartRequest.childSerializers();
            case 20:
                return ItemsResponse.listSerializer();
            case 21:
                return OrderDto.itemsSerializer();
            case 22:
                return OrdersResponse.createChildSerializers();
            case 23:
                return PeersResponse.peerListSerializer();
            case 24:
                return ShopDetailResponse.itemListSerializer();
            case 25:
                return ShopsResponse.childSerializers();
            case 26: {
                // The holder wraps a ValueMapper of kind 15, and d() is called on it before it is
                // handed out.
                t1.s holder = new t1.s(new ValueMapper(15));
                holder.d();
                return holder;
            }
            case 27:
                return b_2.r("");
            case 28:
                return b_2.r(false);
            default:
                return b_2.r(false);
        }
    }
}
