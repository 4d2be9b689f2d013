/*
 * Gives each MediaItem a position and a FrameRenderer, and also supplies an AudioTrack.
 */
package app.playback;

import app.media.MediaItem;
import app.render.FrameRenderer;
import app.session.AudioTrack;

public interface PlaybackSource {

    long positionOf(MediaItem item);

    FrameRenderer rendererFor(MediaItem item);

    AudioTrack audioTrack();
}
