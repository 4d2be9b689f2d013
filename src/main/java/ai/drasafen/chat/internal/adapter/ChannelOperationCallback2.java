/*
 * Implements both the code-only and the value callbacks of RSIMEngine, so one object can carry a
 * channel operation's context to ChannelAdapter. The code callback routes a bare RSIMError to one
 * of three channel handlers chosen by kind, passing the channel, string detail and time stored by
 * either channel constructor. The value callback is built with the ConversationType array
 * constructor and forwards a list of conversations to onConversationsResult. target and detail are
 * loosely typed, so each path casts them back, and an instance must be used through the interface
 * that matches its constructor.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.channel.BaseChannel;
import ai.drasafen.chat.handler.OperationHandler;
import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.RSIMError;
import ai.drasafen.imlib.model.ConversationType;

import java.io.Serializable;
import java.util.List;

public final class ChannelOperationCallback2 implements RSIMEngine.CodeCallback, RSIMEngine.ValueCallback {
    // Selects which ChannelAdapter callback receives the code result.
    public final int kind;
    public final Object target;
    public final Serializable detail;
    public final OperationHandler handler;
    public final long time;

    /**
     * The caller chooses kind here: 0 selects onChannelOperationDone, 1 selects
     * onChannelOperationResult, and any other value selects onChannelOperationFinished.
     */
    public ChannelOperationCallback2(BaseChannel baseChannel, String str, int i, long j, OperationHandler operationHandler) {
        this.kind = i;
        this.target = baseChannel;
        this.detail = str;
        this.time = j;
        this.handler = operationHandler;
    }

    @Override
    public void onResult(RSIMError rSIMError) {
        switch (this.kind) {
            case 0:
                ChannelAdapter.onChannelOperationDone((BaseChannel) this.target, (String) this.detail, this.time, this.handler, rSIMError);
                return;
            case 1:
                ChannelAdapter.onChannelOperationResult((BaseChannel) this.target, (String) this.detail, this.time, this.handler, rSIMError);
                return;
            default:
                ChannelAdapter.onChannelOperationFinished((BaseChannel) this.target, (String) this.detail, this.time, this.handler, rSIMError);
                return;
        }
    }

    /**
     * Stores the same fields as the five-argument form, but kind is fixed at 1, so the code result
     * always reaches onChannelOperationResult.
     */
    public ChannelOperationCallback2(BaseChannel baseChannel, String str, long j, OperationHandler operationHandler) {
        this.kind = 1;
        this.handler = operationHandler;
        this.target = baseChannel;
        this.detail = str;
        this.time = j;
    }

    @Override
    public void onResult(Object obj, RSIMError rSIMError) {
        // The value callback ignores kind. time is passed as the long argument and the engine
        // result is cast to List.
        ChannelAdapter.onConversationsResult(this.handler, (List) this.target, this.time, (ConversationType[]) this.detail, (List) obj, rSIMError);
    }

    /**
     * With kind 3 the code callback would reach its default branch and cast a List to BaseChannel,
     * which throws; only the value callback reads these fields.
     */
    public ChannelOperationCallback2(ConversationType[] conversationTypeArr, long j, List list, OperationHandler operationHandler) {
        this.kind = 3;
        this.handler = operationHandler;
        this.target = list;
        this.time = j;
        this.detail = conversationTypeArr;
    }
}
