/*
 * Stand-in for the outside RTC/push library (io.rong.*) that the chat SDK names; that library is not part of the
 * project and is not rebuilt here. Only the members the chat SDK calls exist. It keeps the modules registered with it.
 */
package io.rong.imlib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMLibExtensionModuleManager {
    private static final IMLibExtensionModuleManager INSTANCE = new IMLibExtensionModuleManager();

    private final List<IMLibExtensionModule> modules = new CopyOnWriteArrayList<>();

    private IMLibExtensionModuleManager() {
    }

    public static IMLibExtensionModuleManager getInstance() {
        return INSTANCE;
    }

    public void register(IMLibExtensionModule module) {
        if (module != null && !modules.contains(module)) modules.add(module);
    }
}
