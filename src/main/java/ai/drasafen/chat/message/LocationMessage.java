/*
 * Message content for a shared location, holding latitude and longitude as doubles, a poi string
 * and a Base64 thumbnail. It extends MessageContent directly, so it has no local path or remote
 * URL.
 */
package ai.drasafen.chat.message;

public final class LocationMessage extends MessageContent {
    private double latitude;
    private double longitude;
    private String poi;
    private String thumbnailBase64;

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getPoi() {
        return this.poi;
    }

    public final String getThumbnailBase64() {
        return this.thumbnailBase64;
    }

    public final void setLatitude(double d) {
        this.latitude = d;
    }

    public final void setLongitude(double d) {
        this.longitude = d;
    }

    public final void setPoi(String poi) {
        this.poi = poi;
    }

    public final void setThumbnailBase64(String thumbnailBase64) {
        this.thumbnailBase64 = thumbnailBase64;
    }

    @Override
    public String toString() {
        // Prints only the coordinates and poi; the thumbnail string is left out.
        return "LocationMessage(lat=" + this.latitude + ", lng=" + this.longitude + ", poi=" + this.poi + ')';
    }
}
