/*
 * Stand-in for the outside RTC/push library (io.rong.*) that the chat SDK names; that library is not part of the
 * project and is not rebuilt here. Only the members the chat SDK calls exist. It keeps the engine the SDK hands it.
 */
package io.rong.imlib;

import ai.drasafen.imlib.RSIMEngine;

import android.content.Context;

public final class RongCoreClient {
    private static volatile Context context;
    private static volatile RSIMEngine engine;

    private RongCoreClient() {
    }

    /** Called by NCEngine.initialize with each engine it builds; the latest one is kept. */
    public static void attachEngine(Context context, RSIMEngine engine) {
        RongCoreClient.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        RongCoreClient.engine = engine;
    }
}
