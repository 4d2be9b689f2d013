/*
 * Holds five independent flags on a received message: read, listened, downloaded, retrieved and
 * received more than once. Each starts false and changes only through its own setter. Nothing ties
 * the flags together, so a message can be marked listened without being marked read.
 */
package ai.drasafen.imlib.model;

public class ReceivedStatus {

    private boolean isDownload;

    private boolean isListened;

    private boolean isMultipleReceived;

    private boolean isRead;

    private boolean isRetrieved;

    public boolean isDownload() {
        return this.isDownload;
    }

    public boolean isListened() {
        return this.isListened;
    }

    public boolean isMultipleReceived() {
        return this.isMultipleReceived;
    }

    public boolean isRead() {
        return this.isRead;
    }

    public boolean isRetrieved() {
        return this.isRetrieved;
    }

    public void setDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public void setListened(boolean isListened) {
        this.isListened = isListened;
    }

    public void setMultipleReceived(boolean isMultipleReceived) {
        this.isMultipleReceived = isMultipleReceived;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setRetrieved(boolean isRetrieved) {
        this.isRetrieved = isRetrieved;
    }
}
