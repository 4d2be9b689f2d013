/*
 * Supplies threads to executors from one of two creators: tag 0 uses ChannelAdapter.createThread,
 * and any other tag uses UniqueIdProvider.createThread; each receives the runnable unchanged.
 */
package ai.drasafen.chat.internal.adapter;

import ai.drasafen.chat.internal.util.UniqueIdProvider;

import java.util.concurrent.ThreadFactory;

// Creates threads through the factory method selected by type.
public final class RunnableThreadFactory implements ThreadFactory {
    /**
     * Fixed at construction, so every thread this factory makes comes from the same creator.
     */
    public final int type;

    public RunnableThreadFactory(int type) {
        this.type = type;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.type) {
            case 0:
                return ChannelAdapter.createThread(runnable);
            default:
                return UniqueIdProvider.createThread(runnable);
        }
    }
}
