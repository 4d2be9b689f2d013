/*
 * Runs one of seventeen no-argument actions chosen by kind, using two stored objects whose types
 * depend on that kind. Many kinds forward a value from secondary to a callback, router or view
 * model held in primary; others set or read a shared a1_2 state. Kind 1 launches a text
 * classification intent the same way MenuItemClickHandler does. Kind 2 searches the composer's
 * slot table and returns a collection instead of Unit. The default kind starts opening a shop
 * detail screen through the view model's state.
 */
package app.ui.compose;

import a8.k0_2;

import ai.drasafen.chat.message.ImageMessage;
import ai.drasafen.chat.message.LocationMessage;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import androidx.lifecycle.i0_2;

import app.discover.CategoryViewModel;
import app.discover.ShopDetailState;
import app.discover.ShopDetailViewModel;
import app.discover.StringCallback;

import app.localcart.chat.BillCardMessage;
import app.localcart.chat.CartCardMessage;
import app.localcart.chat.StatusCardMessage;
import app.localcart.chat2.BillActions;
import app.localcart.data.api.OrderSummaryDto;
import app.localcart.data.api.ReleaseDto;
import app.localcart.data.api.ShopDto;
import app.localcart.ui5.NavRouter;

import c2.w_2;

import app.ui.dispatch.a1_2;
import app.ui.dispatch.b2_2;
import app.ui.dispatch.e2_2;
import app.ui.dispatch.f2_2;
import app.ui.dispatch.h2_2;
import app.ui.dispatch.s;

import java.util.Collection;

import m7.Function0;
import m7.Function1;

import x6.Unit;

import x7.u_2;

public final class MultiActionRunnable implements Function0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public MultiActionRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((s0.d_2) this.primary).d.invoke((w0.b_2) this.secondary);
                return Unit.INSTANCE;
            case 1: {
                Context context = (Context) this.primary;
                TextClassification classification = (TextClassification) this.secondary;
                String text = classification.getText();
                // The request code is the text's hash, or 0 for null text; a cancellation is
                // logged on API 34 and above and rethrown below it.
                PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, classification.getIntent(), 201326592);
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(w_2.f(ActivityOptions.makeBasic()).toBundle());
                    } catch (PendingIntent.CanceledException e) {
                        Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                    }
                } else {
                    try {
                        activity.send();
                    } catch (PendingIntent.CanceledException e) {
                        throw rethrow(e);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The composer comes from the d field of the u1.b_2 in primary, and the object
                // searched for is secondary.
                s composer = ((u1.b_2) this.primary).d;
                f2_2 slotTable = composer.c_2;
                Collection list = y6.s.d;
                // When composer.C is false, the starting y6.s.d collection is returned as is.
                if (composer.C) {
                    e2_2 reader = slotTable.c();
                    u1.g location = null;
                    // Finds the first group whose node or one of whose slots holds the target.
                    try {
                        // Groups are visited in index order up to slotTable.e, so the earliest
                        // match wins; a match on a group's own node leaves the slot index null.
                        int group = 0;
                        search:
                        while (group < slotTable.e) {
                            Object target = this.secondary;
                            if (reader.l(group)) {
                                Object node = reader.n(group);
                                // A b2_2 matches when its a field is the target; all comparisons
                                // use identity, not equals.
                                if (node == target || (node instanceof b2_2 ? ((b2_2) node).a : null) == target) {
                                    location = new u1.g(group, null);
                                    break;
                                }
                            }
                            int[] groups = reader.b;
                            int slotStart = h2_2.c(groups, group);
                            int nextGroup = group + 1;
                            // The slot count is where the next group's slots start, read from
                            // entry 4 of its five-int record, minus this group's start; the last
                            // group uses reader.e as its end. For example, starts of 10 and 13
                            // give 3 slots.
                            int slotCount = (nextGroup < reader.c_2 ? groups[nextGroup * 5 + 4] : reader.e) - slotStart;
                            for (int slot = 0; slot < slotCount; slot++) {
                                Object slotValue = reader.h(group, slot);
                                if (slotValue == target || (slotValue instanceof b2_2 ? ((b2_2) slotValue).a : null) == target) {
                                    // A slot match stores both indexes and leaves both loops
                                    // through the labelled break.
                                    location = new u1.g(group, slot);
                                    break search;
                                }
                            }
                            group = nextGroup;
                        }
                    } finally {
                        // The reader is closed even when the search throws.
                        reader.c();
                    }
                    if (location != null) {
                        int groupIndex = location.a;
                        Integer slotIndex = location.b;
                        if (composer.C) {
                            e2_2 parentReader = slotTable.c();
                            try {
                                // C is checked again, and a fresh reader is opened for o5.d_2.A
                                // and closed afterwards.
                                list = o5.d_2.A(parentReader, groupIndex, slotIndex);
                            } finally {
                                parentReader.c();
                            }
                        }
                        // This runs for any found location, even when the second C check fails,
                        // and the result of i0 over the list and composer.H() is what gets
                        // returned.
                        list = y6.l_2.i0(list, composer.H());
                    }
                }
                return list;
            }
            case 3:
                ((Function1) this.primary).invoke(((ReleaseDto) this.secondary).getApkUrl());
                return Unit.INSTANCE;
            case 4: {
                g1.o_2 chatState = (g1.o_2) this.primary;
                ((a1_2) this.secondary).setValue(Boolean.FALSE);
                chatState.i();
                return Unit.INSTANCE;
            }
            case 5: {
                Function0 function0 = (Function0) this.primary;
                // The callback runs only while the state holds false.
                if (!((Boolean) ((a1_2) this.secondary).getValue()).booleanValue()) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 6:
                ((BillActions) this.primary).openOrder.invoke(((CartCardMessage) this.secondary).getOrderId());
                return Unit.INSTANCE;
            case 7:
                ((BillActions) this.primary).openOrder.invoke(((StatusCardMessage) this.secondary).getOrderId());
                return Unit.INSTANCE;
            case 8:
                ((BillActions) this.primary).openOrder.invoke(((BillCardMessage) this.secondary).getOrderId());
                return Unit.INSTANCE;
            case 9:
                ((NavRouter) this.primary).openOrder(((OrderSummaryDto) this.secondary).getId());
                return Unit.INSTANCE;
            case 10:
                ((Function1) this.primary).invoke("geo:" + ((LocationMessage) this.secondary).getLatitude() + "," + ((LocationMessage) this.secondary).getLongitude() + "?q=" + ((LocationMessage) this.secondary).getLatitude() + "," + ((LocationMessage) this.secondary).getLongitude());
                return Unit.INSTANCE;
            case 11:
                String remoteUrl = ((ImageMessage) this.primary).getRemoteUrl();
                // A null remote URL skips the callback.
                if (remoteUrl != null) {
                    ((Function1) this.secondary).invoke(remoteUrl);
                }
                return Unit.INSTANCE;
            case 12:
                // Kind 12 forwards the string itself, and a null string is skipped.
                String str = (String) this.primary;
                if (str != null) {
                    ((Function1) this.secondary).invoke(str);
                }
                return Unit.INSTANCE;
            case 13: {
                m.e_2 controller = (m.e_2) this.primary;
                ((a1_2) this.secondary).setValue(Boolean.FALSE);
                // The flag is set to false before controller.L receives o7.a_2.G().
                controller.L(o7.a_2.G());
                return Unit.INSTANCE;
            }
            case 14:
                ((CategoryViewModel) this.primary).setCategory((String) this.secondary);
                return Unit.INSTANCE;
            case 15:
                ((Context) this.primary).startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:+91" + ((ShopDto) this.secondary).getPhone())));
                return Unit.INSTANCE;
            default: {
                ShopDetailViewModel shopDetailViewModel = (ShopDetailViewModel) this.primary;
                StringCallback stringCallback = new StringCallback((NavRouter) this.secondary, 0);
                k0_2 stateFlow = shopDetailViewModel.mutableState;
                // Nothing happens while opening is already true, so a repeated call before it
                // clears launches nothing more.
                if (!((ShopDetailState) stateFlow.getValue()).opening) {
                    Object value;
                    // Retries until the state update wins against concurrent writers.
                    while (!stateFlow.i(value = stateFlow.getValue(), ShopDetailState.copy((ShopDetailState) value, false, null, null, true, null, 7))) {
                    }
                    // The launch through u_2.s with i0_2.g of the view model happens only after
                    // the state update has succeeded; u3.k_2 receives the view model and a
                    // StringCallback wrapping the router.
                    u_2.s(i0_2.g(shopDetailViewModel), null, new u3.k_2(shopDetailViewModel, stringCallback, null, 10), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
