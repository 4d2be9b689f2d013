/*
 * Media message content for an animated image, holding its pixel width and height and its data
 * size. The setters store values as given, with no range checks.
 */
package ai.drasafen.chat.message;

public final class GIFMessage extends MediaMessageContent {
    private long dataSize;
    private int height;
    private int width;

    public final long getDataSize() {
        return this.dataSize;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Unlike the file and video types, it reports no name and prints only dimensions, size and
        // the two inherited locations.
        return "GIFMessage(width=" + this.width + ", height=" + this.height + ", dataSize=" + this.dataSize + ", localPath=" + getLocalPath() + ", remoteUrl=" + getRemoteUrl() + ')';
    }
}
