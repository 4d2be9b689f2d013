/*
 * Defers either a native conversation data request or a friend request status notification, chosen
 * by the constructor that built the instance. Both cases share the same untyped fields, so each
 * field means something different per kind. run casts the fields back to the types its constructor
 * took, and the friend request path goes to RSIMCallbackWrappers instead of NativeBridge.
 */
package ai.drasafen.imlib.internal.jni;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.thread.RSIMCallbackWrappers;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.friend.DirectionType;
import ai.drasafen.imlib.model.friend.FriendApplicationStatus;
import ai.drasafen.imlib.model.friend.FriendApplicationType;

import java.io.Serializable;

public final class FriendRequestRunnable implements Runnable {
    public final int kind;
    public final long handle;
    /**
     * Holds the ConversationType for kind 0 or the status listener for kind 1.
     */
    public final Object target;
    public final String key;
    public final String extra;
    public final Object value;
    public final Serializable payload;
    /**
     * Kind 1 stores the DirectionType here; only kind 0 stores a callback.
     */
    public final Object callback;

    /**
     * Sets kind 1, which run reaches through the default branch.
     */
    public FriendRequestRunnable(RSIMEngine.FriendRequestStatusChangedListener target, String key, FriendApplicationType value, FriendApplicationStatus payload, DirectionType callback, long handle, String extra) {
        this.kind = 1;
        this.target = target;
        this.key = key;
        this.value = value;
        this.payload = payload;
        this.callback = callback;
        this.handle = handle;
        this.extra = extra;
    }

    /**
     * Sets kind 0. The payload is a String array here, which fits the Serializable field because
     * every Java array is Serializable.
     */
    public FriendRequestRunnable(long handle, ConversationType target, String key, String extra, String value, String[] payload, NativeBridge.NativeCodeObjectCallback callback) {
        this.kind = 0;
        this.handle = handle;
        this.target = target;
        this.key = key;
        this.extra = extra;
        this.value = value;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // No constructor sets kind to anything other than 0 or 1, so each branch's casts match the
        // types its constructor stored.
        switch (this.kind) {
            case 0: {
                NativeBridge.requestConversationData(this.handle, (ConversationType) this.target, this.key, this.extra, (String) this.value, (String[]) this.payload, (NativeBridge.NativeCodeObjectCallback) this.callback);
                break;
            }
            default: {
                RSIMCallbackWrappers.notifyFriendRequestStatusChanged(
                        (RSIMEngine.FriendRequestStatusChangedListener) this.target,
                        this.key,
                        (FriendApplicationType) this.value,
                        (FriendApplicationStatus) this.payload,
                        (DirectionType) this.callback,
                        handle,
                        this.extra);
                break;
            }
        }
    }
}
