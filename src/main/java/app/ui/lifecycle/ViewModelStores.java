/*
 * Defines a composition local key whose default comes from ValueFactory(15), and a reader for it
 * used inside a composition.
 */
package app.ui.lifecycle;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.t0_2;

import locals.ValueFactory;

import runtime.ComposeContext;
import runtime.LocalKey;

public abstract class ViewModelStores {
    public static final LocalKey localViewModelStoreOwner;

    static {
        ValueFactory provider = new ValueFactory(15);
        localViewModelStoreOwner = new LocalKey(provider);
    }

    // Falls back to the owner attached to the current view when none is provided.
    public static t0_2 getViewModelStoreOwner(ComposeContext composer) {
        t0_2 vmOwner;

        vmOwner = (t0_2) composer.read(localViewModelStoreOwner);
        if (vmOwner == null) {
            // Each branch opens its own group key and the single endGroup closes whichever was
            // opened, keeping the groups balanced on both paths.
            composer.startGroup(1260197609);
            Object parent = composer.read(AndroidCompositionLocals_androidKt.f);
            // Applies i0_2.e to the value read from AndroidCompositionLocals_androidKt.f, cast to
            // View.
            vmOwner = i0_2.e((View) parent);
        } else {
            composer.startGroup(1260196493);
        }

        composer.endGroup(false);
        return vmOwner;
    }
}
