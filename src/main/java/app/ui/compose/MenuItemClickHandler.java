/*
 * Handles a menu item click in one of two ways chosen by kind, and always reports the click as
 * consumed. Kind 0 passes the MenuEntry's value to the d function of an s0.d_2 target. Any other
 * kind launches a TextClassification's intent as a PendingIntent from the given Context.
 */
package app.ui.compose;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import c2.w_2;

import s0.d_2;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object action;
    public final Object entry;

    public MenuItemClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.action = obj;
        this.entry = obj2;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.kind;
        Object obj = this.entry;
        Object obj2 = this.action;
        int hashCode = 0;
        switch (i) {
            case 0:
                d_2 actionTarget = (d_2) obj2;
                actionTarget.d.invoke(((MenuEntry) obj).value);
                return true;
            default:
                Context context = (Context) obj2;
                String text = ((TextClassification) obj).getText();
                if (text != null) {
                    hashCode = text.hashCode();
                }
                // The request code is the hash of the classified text, or 0 when the text is null,
                // so two texts share a request code only when their hashes are equal.
                PendingIntent activity = PendingIntent.getActivity(context, hashCode, ((TextClassification) obj).getIntent(), 201326592);
                // On API 34 and above, the send carries options from ActivityOptions.makeBasic
                // passed through w_2.f, and a cancelled intent is only logged; below 34 the
                // cancellation is rethrown to the click caller.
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
                return true;
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
