/*
 * Media message content holding a file's type and size, added to the name, local path and remote
 * URL read through inherited getters.
 */
package ai.drasafen.chat.message;

public final class FileMessage extends MediaMessageContent {
    private String fileType;
    private long size;

    public final String getFileType() {
        return this.fileType;
    }

    public final long getSize() {
        return this.size;
    }

    public final void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        // Mixes its own fields with values from inherited getters, so the text depends on what the
        // parent holds.
        return "FileMessage(name=" + getName() + ", size=" + this.size + ", fileType=" + this.fileType + ", localPath=" + getLocalPath() + ", remoteUrl=" + getRemoteUrl() + ')';
    }
}
