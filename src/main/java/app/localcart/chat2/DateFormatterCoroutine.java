/*
 * Clears a pager when a flag switches off. Each run compares the last seen value, kept in
 * visibilityState, with the current enabled value, clears the pager only on a change from true to
 * false, and then stores enabled. A run never suspends, and invoke builds a fresh copy through
 * create and runs it to the end.
 */
package app.localcart.chat2;

import java.text.SimpleDateFormat;

import app.pager.PagerController;
import app.pager.PagerState;

import app.ui.dispatch.a1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DateFormatterCoroutine extends SuspendLambda implements Function2 {

    public final boolean enabled;
    public final PagerController messageSink;
    public final a1_2 visibilityState;

    public DateFormatterCoroutine(boolean enabled, PagerController pagerController, a1_2 visibilityState, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.enabled = enabled;
        this.messageSink = pagerController;
        this.visibilityState = visibilityState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PagerController pagerController = this.messageSink;
        a1_2 mutableState = this.visibilityState;
        return new DateFormatterCoroutine(this.enabled, pagerController, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        DateFormatterCoroutine dateFormatterCoroutine = (DateFormatterCoroutine) create((CoroutineScope) scopeArg, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        dateFormatterCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        o6.d_2.L(result);
        SimpleDateFormat newChatDateFormatter = ChatScreenKt.timeFormat;
        a1_2 mutableState = this.visibilityState;
        // The state must hold a non-null Boolean, or the cast or the unboxing throws.
        boolean b = ((Boolean) mutableState.getValue()).booleanValue();
        boolean z = this.enabled;
        // Act only on the change from enabled to disabled.
        if (b && !z) {
            // Example: a stored true with enabled false clears the pager, while a stored false
            // with enabled true does not. The controller must be a PagerState, or the cast throws.
            PagerController scope = this.messageSink;
            ((PagerState) scope).clear(8, false, true);
        }
        // Written on every run, so a second false in a row does not clear the pager again.
        mutableState.setValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
