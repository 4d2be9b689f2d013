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

import f3.d0_2;
import f3.m0_2;

import n3.d_2;

import y6.s;

/**
 * kinds 0 to 2 forward to listeners. Any other kind, which only the general constructor can set,
 * runs the traced measurement below. Field names fit kind 2 only. Kind 0 keeps the event in key,
 * the MessageBox in status, and the chunk info in info.
 */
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
                RSIMCallbackWrappers.invokeStreamMessageRequestEvent((RSIMEngine.StreamMessageRequestEventListener) this.listener, (StreamMessageRequestEvent) this.key, (MessageBox) this.status, (StreamMessageChunkInfo) this.info, (RSIMError) this.error);
                return;
            }
            case 1: {
                RSIMCallbackWrappers.invokeTypingStatus((RSIMEngine.TypingStatusListener) this.listener, (ConversationType) this.key, (String) this.status, (String) this.info, (TypingStatus[]) this.error);
                return;
            }
            case 2: {
                RSIMCallbackWrappers.invokeChatroomStatus((RSIMEngine.ChatroomStatusListener) this.listener, (String) this.key, (RSIMError) this.error, (ChatroomStatus) this.status, (ChatroomJoinedInfo) this.info);
                return;
            }
        }
        // The five fields are reread here as the types cast below. The general constructor must
        // receive them as listener, key, status, info and error.
        m0_2 style = (m0_2) this.listener;
        r3.m_2 direction = (r3.m_2) this.key;
        String text = (String) this.status;
        r3.c density = (r3.c) this.info;
        j3.h resolver = (j3.h) this.error;
        // endSection runs in the outer finally, so the trace section is closed even when the
        // snapshot cannot be made or measurement throws.
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            // Measure inside a mutable snapshot taken from the current one.
            t1.f_2 current = t1.m_2.k();
            t1.b_2 parent;
            if (current instanceof t1.b_2) {
                parent = (t1.b_2) current;
            } else {
                parent = null;
            }
            t1.b_2 snapshot;
            // This throws when the value from t1.m_2.k() is not a t1.b_2, or when C(null, null)
            // returns null.
            if (parent == null || (snapshot = parent.C(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                // The value from j() is handed back to q in the finally block, so it is restored
                // whether measurement succeeds or throws.
                t1.f_2 previous = snapshot.j();
                try {
                    m0_2 resolvedStyle = d0_2.h(style, direction);
                    // The same s.d value is passed for both of these parameters.
                    s empty = s.d;
                    // The result of c() is not kept.
                    new d_2(text, resolvedStyle, empty, empty, resolver, density).c();
                } finally {
                    t1.f_2.q(previous);
                }
            } catch (Throwable throwable) {
                snapshot.c();
                throw throwable;
            }
            // This runs only after measurement completed without throwing.
            snapshot.w().d();
            snapshot.c();
        } finally {
            Trace.endSection();
        }
    }

    /**
     * The parameter order is listener, key, status, info, error, kind. This differs from both the
     * field declaration order and the chatroom constructor, which takes error before status.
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
