/*
 * Runs playback sessions and draws the active one. run wraps the source in a new SessionCloser and
 * builds a PlaybackLambda around it. It passes that lambda, with Default priority and the shared
 * cache, to x7.u_2.f, and returns the suspended marker or else Unit. render reads the
 * SessionCloser held in stateHolder and, when there is one, hands it and its source to scope.
 */
package app.playback;

import app.scope.ScopeProvider;
import app.shared.PlaybackLambda;

import d0.q0_2;
import d0.t0_2;
import d0.v0_2;

import app.ui.dispatch.i1_2;
import app.ui.dispatch.s;
import app.ui.dispatch.t1_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;

public final class VideoHost implements PlaybackRunner {

    public final i1_2 stateHolder;
    public final ScopeProvider scope;
    public final v0_2 cache;

    public VideoHost(ScopeProvider scope2) {
        this.scope = scope2;
        this.cache = new v0_2();
        this.stateHolder = j1.b_2.r(null);
    }

    @Override
    public final Object run(PlaybackSource playbackSource, SuspendLambda continuation) {
        SessionCloser closer = new SessionCloser(playbackSource);
        PlaybackLambda block = new PlaybackLambda(this, closer, null, 8);
        q0_2 priority = q0_2.Default;
        v0_2 cache = this.cache;
        Object result = x7.u_2.f(new t0_2(priority, cache, block, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void render(Function0 content, s composer, int changed) {
        composer.a0(723898654);
        // Example: composer.f true with changed 0 gives 32; composer.f false with changed 2 gives
        // 18, and 18 & 0x13 equals 18, so the check below gets false.
        int dirty = (composer.f(this) ? 32 : 16) | changed;
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            SessionCloser value = (SessionCloser) stateHolder.getValue();
            // Without an active session only the restart block is registered.
            if (value == null) {
                t1_2 restartScope = composer.t();
                if (restartScope != null) {
                    restartScope.d = new ComposableInvoker(this, content, changed, 0);
                    return;
                }
                return;
            }
            PlaybackSource source = value.source;
            Integer flags = 384;
            scope.invoke(value, source, content, composer, flags);
        } else {
            composer.U();
        }
        // Reached after drawing or after composer.U; registers an invoker with offset 1, whereas
        // the path with no session uses offset 0.
        t1_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ComposableInvoker(this, content, changed, 1);
        }
    }
}
