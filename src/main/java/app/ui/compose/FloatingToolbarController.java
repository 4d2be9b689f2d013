/*
 * Holds the view, the current ActionMode, the change and dismiss callbacks, and three
 * FloatingToolbarCallback instances in modes 0 to 2 that all work on this controller. Its a method
 * is the entry point that takes menu data.
 */
package app.ui.compose;

import android.view.ActionMode;
import android.view.View;

import c7.CoroutineSingletons;

import d0.q0_2;
import d0.t0_2;
import d0.v0_2;

import d7.Continuation;

import m7.Function0;
import m7.Function1;

import t1.s;

import x6.Unit;

import x7.u_2;

public final class FloatingToolbarController implements w0.e_2 {
    public ActionMode actionMode;
    public d9.o_2 job;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final v0_2 lock = new v0_2();
    public final s layoutState = new s(new FloatingToolbarCallback(this, 0));
    public final FloatingToolbarCallback showCallback = new FloatingToolbarCallback(this, 1);
    public final FloatingToolbarCallback hideCallback = new FloatingToolbarCallback(this, 2);
    public final View view;

    public FloatingToolbarController(View view, Function1 function1, Function0 function0) {
        this.view = view;
        this.onChange = function1;
        this.onDismiss = function0;
    }

    @Override
    public final Object a(w0.d_2 menuData, Continuation continuation) {
        // Builds a t0_2 from the Default setting, the shared lock and a g1.k_2 for this menu data,
        // and hands it to u_2.f. The suspended marker is passed back as is, and any other result
        // becomes Unit.
        Object objExecute = u_2.f(new t0_2(q0_2.Default, this.lock, new g1.k_2(this, menuData, null, 7), null), continuation);
        return objExecute == CoroutineSingletons.COROUTINE_SUSPENDED ? objExecute : Unit.INSTANCE;
    }
}
