/*
 * Runs one of three deferred listener notifications, or otherwise measures a text layout in the
 * background. The typed constructor sets kind 2 for chatroom status, and the generic one takes
 * kind from the caller: 0 for a stream-message request event, 1 for typing status. Every other
 * kind reinterprets the five fields as a Compose TextStyle, LayoutDirection, text, Density and
 * font resolver. That path builds paragraph intrinsics inside a nested mutable snapshot, then
 * applies the snapshot, all within a trace section.
 */
package ai.drasafen.imlib.internal.thread;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.ConversationType;
import ai.drasafen.imlib.model.MessageBox;
import ai.drasafen.imlib.model.TypingStatus;
import ai.drasafen.imlib.model.chatroom.ChatroomJoinedInfo;
import ai.drasafen.imlib.model.chatroom.ChatroomStatus;
import ai.drasafen.imlib.model.message.StreamMessageChunkInfo;
import ai.drasafen.imlib.model.message.StreamMessageRequestEvent;

import android.os.Trace;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

import kotlin.collections.EmptyList;

public final class StreamAndChatroomTask implements Runnable {
    public final int kind;
    public final Object listener;
    public final Object key;
    public final Object error;
    public final Object status;
    public final Object info;

    public StreamAndChatroomTask(RSIMEngine.ChatroomStatusListener listener, String key, RSIMError error, ChatroomStatus status, ChatroomJoinedInfo info) {
        this.kind = 2;
        this.listener = listener;
        this.key = key;
        this.error = error;
        this.status = status;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Field layout for kind 0: key holds the event, status the MessageBox, info the
                // chunk info and error the RSIMError.
                RSIMCallbackWrappers.notifyStreamMessageRequestEvent((RSIMEngine.StreamMessageRequestEventListener) this.listener, (StreamMessageRequestEvent) this.key, (MessageBox) this.status, (StreamMessageChunkInfo) this.info, (RSIMError) this.error);
                return;
            }
            case 1: {
                // For kind 1, the error field holds the TypingStatus[], while status and info hold
                // the two id strings.
                RSIMCallbackWrappers.notifyTypingStatus((RSIMEngine.TypingStatusListener) this.listener, (ConversationType) this.key, (String) this.status, (String) this.info, (TypingStatus[]) this.error);
                return;
            }
            case 2: {
                RSIMCallbackWrappers.notifyChatroomStatus((RSIMEngine.ChatroomStatusListener) this.listener, (String) this.key, (RSIMError) this.error, (ChatroomStatus) this.status, (ChatroomJoinedInfo) this.info);
                return;
            }
        }
        TextStyle style = (TextStyle) this.listener;
        LayoutDirection direction = (LayoutDirection) this.key;
        String text = (String) this.status;
        Density density = (Density) this.info;
        FontFamily.Resolver resolver = (FontFamily.Resolver) this.error;
        // The trace section covers all of the measurement, and the outer finally closes it even
        // when snapshot creation or measuring throws.
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            // Measure inside a mutable snapshot taken from the current one.
            Snapshot current = Snapshot.Companion.getCurrent();
            MutableSnapshot parent;
            if (current instanceof MutableSnapshot) {
                parent = (MutableSnapshot) current;
            } else {
                parent = null;
            }
            MutableSnapshot snapshot;
            // This throws when the current snapshot is not a MutableSnapshot, or when the nested
            // one is null.
            if (parent == null || (snapshot = parent.takeNestedMutableSnapshot(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                // The value from makeCurrent() is handed back in the finally block, so it is restored
                // whether measurement succeeds or throws.
                Snapshot previous = snapshot.makeCurrent();
                try {
                    // resolveDefaults fills in unset style attributes, resolving
                    // direction-dependent ones against the given layout direction.
                    TextStyle resolvedStyle = TextStyleKt.resolveDefaults(style, direction);
                    // The same empty list is passed for both of these parameters.
                    List empty = EmptyList.INSTANCE;
                    // The measured width is not kept.
                    new AndroidParagraphIntrinsics(text, resolvedStyle, empty, empty, resolver, density).getMaxIntrinsicWidth();
                } finally {
                    snapshot.restoreCurrent(previous);
                }
            } catch (Throwable throwable) {
                snapshot.dispose();
                throw throwable;
            }
            // Applying publishes any state written during measurement to the parent snapshot.
            // check throws if the apply did not succeed, and disposal follows on success.
            snapshot.apply().check();
            snapshot.dispose();
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Used for kinds 0 and 1 and for the measurement path. Each argument lands in the field of the
     * same name, so the caller's types must match the casts run applies for that kind.
     */
    public StreamAndChatroomTask(Object listener, Enum key, Object status, Object info, Object error, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.key = key;
        this.status = status;
        this.info = info;
        this.error = error;
    }
}
