/*
 * Declares one run method, which takes a PlaybackSource and a SuspendLambda continuation.
 */
package app.playback;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface PlaybackRunner {

    Object run(PlaybackSource playbackSource, SuspendLambda continuation);
}
