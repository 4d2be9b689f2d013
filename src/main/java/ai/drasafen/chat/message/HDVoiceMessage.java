/*
 * Media message content for a voice recording. It holds duration, audio format, channel count,
 * sample rate and an optional speech-to-text result, added to the inherited paths. Every field is
 * read and written through plain accessors with no checks.
 */
package ai.drasafen.chat.message;

import ai.drasafen.chat.message.model.SpeechToTextInfo;

public final class HDVoiceMessage extends MediaMessageContent {
    /**
     * A plain int with no unit fixed here; setDuration stores any value, including negatives.
     */
    private int duration;
    private String format;
    private int numberOfChannels;
    private int sampleRate;
    /**
     * Null until setSttInfo is called, and the only field that toString leaves out.
     */
    private SpeechToTextInfo sttInfo;

    public final int getDuration() {
        return this.duration;
    }

    public final String getFormat() {
        return this.format;
    }

    public final int getNumberOfChannels() {
        return this.numberOfChannels;
    }

    public final int getSampleRate() {
        return this.sampleRate;
    }

    public final SpeechToTextInfo getSttInfo() {
        return this.sttInfo;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setFormat(String format) {
        this.format = format;
    }

    public final void setNumberOfChannels(int numberOfChannels) {
        this.numberOfChannels = numberOfChannels;
    }

    public final void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public final void setSttInfo(SpeechToTextInfo speechToTextInfo) {
        this.sttInfo = speechToTextInfo;
    }

    @Override
    public String toString() {
        // Omits sttInfo, so a transcription result never appears in this text.
        return "HDVoiceMessage(duration=" + this.duration + ", numberOfChannels=" + this.numberOfChannels + ", sampleRate=" + this.sampleRate + ", format=" + this.format + ", localPath=" + getLocalPath() + ", remoteUrl=" + getRemoteUrl() + ')';
    }
}
