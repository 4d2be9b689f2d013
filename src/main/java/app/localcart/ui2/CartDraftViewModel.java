/*
 * Holds a list of draft rows for a screen and keeps it under the saved-state key "rows" as JSON.
 * The constructor decodes that string with the app's JSON instance and a list serializer built
 * from DraftRow's serializer. saveRows encodes a new list into the same key, then swaps the list
 * into rowsState, which the read-only rows flow exposes.
 */
package app.localcart.ui2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.localcart.data.api.ApiClientKtKt;
import app.di.AppContainer;

import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class CartDraftViewModel extends ViewModel {
    public final AppContainer repository;
    public final SavedStateHandle savedState;
    public final MutableStateFlow<ImportState> rowsState;
    public final StateFlow<ImportState> rows;

    public CartDraftViewModel(AppContainer repository, SavedStateHandle savedState) {
        this.repository = repository;
        this.savedState = savedState;
        String string = (String) savedState.get("rows");
        List data = null;
        if (string != null) {

            Object decoded;
            try {
                decoded = (List) ApiClientKtKt.getAppJson().decodeFromString(BuiltinSerializersKt.ListSerializer(DraftRow.Companion.serializer()), string);
            } catch (Throwable th) {
                // Any failure while decoding, such as a malformed or mismatched string, leaves
                // data null, so construction never throws here.
                decoded = null;
            }
            data = (List) decoded;
        }
        // With no stored string or a failed decode, the rows start as an empty list.
        List list = data != null ? data : Collections.emptyList();
        // The first state has reading and saving false and no error.
        MutableStateFlow<ImportState> flow = StateFlowKt.MutableStateFlow(new ImportState(false, false, null, list));
        this.rowsState = flow;
        this.rows = FlowKt.asStateFlow(flow);
    }

    public final void saveRows(List list) {
        String encoded = ApiClientKtKt.getAppJson().encodeToString(BuiltinSerializersKt.ListSerializer(DraftRow.Companion.serializer()), (List<DraftRow>) list);
        savedState.set("rows", encoded);
        // Retries until compareAndSet accepts the swap from the value just read, so reading,
        // saving and error set in between are kept and only the list is replaced.
        while (true) {

            MutableStateFlow<ImportState> flow = this.rowsState;
            ImportState importState = flow.getValue();
            if (flow.compareAndSet(importState, new ImportState(importState.getReading(), importState.getSaving(), importState.getError(), list))) {

                return;
            }
        }
    }
}
