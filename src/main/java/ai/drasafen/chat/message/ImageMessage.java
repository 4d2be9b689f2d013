/*
 * Media message content for a picture. It holds an original flag and a thumbnail described by
 * width, height, a Base64 string and a URI, beside the inherited paths.
 */
package ai.drasafen.chat.message;

import android.net.Uri;

public final class ImageMessage extends MediaMessageContent {
    private boolean original;
    private int thumHeight;
    private int thumWidth;
    /**
     * Left out of toString, so a possibly long encoded string stays out of the text form.
     */
    private String thumbnailBase64;
    /**
     * An Android Uri kept alongside the Base64 form; nothing in this class keeps the two in step.
     */
    private Uri thumbnailUri;

    public final boolean getOriginal() {
        return this.original;
    }

    public final int getThumHeight() {
        return this.thumHeight;
    }

    public final int getThumWidth() {
        return this.thumWidth;
    }

    public final String getThumbnailBase64() {
        return this.thumbnailBase64;
    }

    public final Uri getThumbnailUri() {
        return this.thumbnailUri;
    }

    public final void setOriginal(boolean original) {
        this.original = original;
    }

    public final void setThumHeight(int thumHeight) {
        this.thumHeight = thumHeight;
    }

    public final void setThumWidth(int thumWidth) {
        this.thumWidth = thumWidth;
    }

    public final void setThumbnailBase64(String thumbnailBase64) {
        this.thumbnailBase64 = thumbnailBase64;
    }

    public final void setThumbnailUri(Uri uri) {
        this.thumbnailUri = uri;
    }

    @Override
    public String toString() {
        return "ImageMessage(original=" + this.original + ", thumWidth=" + this.thumWidth + ", thumHeight=" + this.thumHeight + ", thumbnailUri=" + this.thumbnailUri + ", localPath=" + getLocalPath() + ", remoteUrl=" + getRemoteUrl() + ')';
    }
}
