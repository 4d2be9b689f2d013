/*
 * Runs one deferred notification chosen by kind: 0 delivers a create-group result, 1 a
 * mute-whitelist change, and any other value a speech-to-text result. The constructor takes
 * untyped arguments, so the caller must supply types that match the casts for that kind, or run
 * throws ClassCastException.
 */
package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.group.UserOperationType;
import ai.drasafen.imlib.model.message.SpeechToTextInfo;

import java.util.List;

public final class GroupCallbackTask implements Runnable {
    public final int kind;
    public final Object callback;
    public final Object first;
    public final Object second;
    public final Object error;

    public GroupCallbackTask(Object callback, Object first, Object second, Object error, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RSIMCallbackWrappers.notifyCreateGroupResult((RSIMEngine.CreateGroupCallback) this.callback, (Integer) this.first, (List) this.second, (RSIMError) this.error);
                return;
            }
            case 1: {
                // In this case the error field carries a String[] rather than an RSIMError.
                RSIMCallbackWrappers.notifyGroupMuteWhitelistChanged((RSIMEngine.OnGroupMuteWhitelistChangedListener) this.callback, (String) this.first, (UserOperationType) this.second, (String[]) this.error);
                return;
            }
        }
        RSIMCallbackWrappers.notifySpeechToText((RSIMEngine.SpeechToTextListener) this.callback, (String) this.first, (SpeechToTextInfo) this.second, (RSIMError) this.error);
    }
}
