/*
 * Re-runs VideoHost.render for a stored owner and content block when invoked with a composer;
 * VideoHost registers it with a fallbackOffset of 0 or 1. Both offsets make the same call, passing
 * flags from j1.b_2.y(7) rather than the constructor's changed value, which is not kept.
 */
package app.playback;

import app.ui.dispatch.s;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {

    public final int fallbackOffset;
    public final VideoHost owner;
    public final Function0 block;

    public ComposableInvoker(VideoHost owner, Function0 block, int changed, int fallbackOffset) {
        this.fallbackOffset = fallbackOffset;
        this.owner = owner;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int fallbackOffset = this.fallbackOffset;
        s composer = (s) composerArg;
        switch (fallbackOffset) {
            case 0:
                {
                    int flags = j1.b_2.y(7);
                    owner.render(block, composer, flags);
                    break;
                }
            default:
                {
                    int flags = j1.b_2.y(7);
                    owner.render(block, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
