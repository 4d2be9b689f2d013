package app.localcart.ui2;

import app.localcart.data.api.ApiClientKt;
import app.di.AppContainer;

import java.util.List;

public final class CartDraftViewModel extends androidx.lifecycle.n0_2 {
    public final AppContainer repository;
    public final androidx.lifecycle.f0_2 savedState;
    public final a8.k0_2 rowsState;
    public final a8.t_2 rows;

    public CartDraftViewModel(AppContainer repository, androidx.lifecycle.f0_2 savedState) {
        this.repository = repository;
        this.savedState = savedState;
        // Draft rows come from the "rows" entry of savedState as encoded text; a missing entry
        // yields the empty list.
        String string = (String) savedState.a("rows");
        List data = null;
        if (string != null) {

            Object decoded;
            try {
                decoded = (List) ApiClientKt.getAppJson().a(o7.a_2.E(DraftRow.Companion.serializer()), string);
            } catch (Throwable th) {
                decoded = o6.d_2.p(th);
            }
            List asList = (List) (decoded instanceof x6.l_2 ? null : decoded);
            data = asList;
        }
        List list = data != null ? data : y6.s.d;
        a8.k0_2 flow = a8.z_2.b(new ImportState(false, false, null, list));
        this.rowsState = flow;
        this.rows = new a8.t_2(flow);
    }

    /**
     * savedState is written before rowsState, and the swap loop retries until it lands, so both
     * end up holding the same list.
     */
    public final void saveRows(List list) {
        String encoded = ApiClientKt.getAppJson().b(o7.a_2.E(DraftRow.Companion.serializer()), list);
        savedState.b("rows", encoded);
        while (true) {

            a8.k0_2 bannerStateFlow = this.rowsState;
            Object value = bannerStateFlow.getValue();

            ImportState importState = (ImportState) value;
            if (bannerStateFlow.i(value, ImportState.copy(importState, false, false, null, list, 7))) {

                return;
            }
        }
    }
}
