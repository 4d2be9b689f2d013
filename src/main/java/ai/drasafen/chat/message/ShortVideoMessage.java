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

    public final void setDuration(int i) {
        this.duration = i;
    }

    public final void setSize(long j) {
        this.size = j;
    }

    public final void setThumbnailBase64(String str) {
        this.thumbnailBase64 = str;
    }

    /**
     * Adds the base-class name and paths but leaves out the Base64 thumbnail.
     */
    @Override
    public String toString() {
        return "ShortVideoMessage(duration=" + this.duration + ", size=" + this.size + ", name=" + getName() + ", localPath=" + getLocalPath() + ", remoteUrl=" + getRemoteUrl() + ')';
    }
}
