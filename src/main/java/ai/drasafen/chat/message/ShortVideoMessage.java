/*
 * Media message content for a short video, holding its duration, size and a Base64 thumbnail
 * beside the inherited name and paths.
 */
package ai.drasafen.chat.message;

public final class ShortVideoMessage extends MediaMessageContent {
    private int duration;
    private long size;
    private String thumbnailBase64;

    public final int getDuration() {
        return this.duration;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getThumbnailBase64() {
        return this.thumbnailBase64;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setThumbnailBase64(String thumbnailBase64) {
        this.thumbnailBase64 = thumbnailBase64;
    }

    @Override
    public String toString() {
        // Leaves out the thumbnail string but includes the inherited name, as FileMessage does.
        return "ShortVideoMessage(duration=" + this.duration + ", size=" + this.size + ", name=" + getName() + ", localPath=" + getLocalPath() + ", remoteUrl=" + getRemoteUrl() + ')';
    }
}
