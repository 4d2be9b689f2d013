/*
 * Forwards local public-service lookups to NativeBridge with the caller's callback wrapped in a
 * ValueResultForwarder. Its on* handlers deliver code and value through
 * CallbackAdapter.dispatchValue.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.RSIMEngine;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.publicservice.PublicServiceInfo;

import java.util.List;

/**
 * 公众号相关能力。
 */
public final class ModPublicService {

    /**
     * Private, so only the static methods are used.
     */
    private ModPublicService() {}

    public static void onLocalPublicService(RSIMEngine.ValueCallback callback, int code, Object value) {
        CallbackAdapter.dispatchValue(callback, code, value);
    }

    public static void onLocalAllPublicServices(RSIMEngine.ValueCallback callback, int code, Object value) {
        CallbackAdapter.dispatchValue(callback, code, value);
    }
    /**
     * The list result comes back through a forwarder created with 26.
     */
    public static void getLocalAllPublicServices(long handle, RSIMEngine.ValueCallback<List<PublicServiceInfo>> callback) {
        NativeBridge.engineGetLocalAllPublicServices(handle, new ValueResultForwarder(callback, 26));
    }

    /**
     * The single-service result comes back through a forwarder created with 25.
     */
    public static void getLocalPublicService(long handle, String publicServiceId, RSIMEngine.ValueCallback<PublicServiceInfo> callback) {
        NativeBridge.engineGetLocalPublicService(handle, publicServiceId, new ValueResultForwarder(callback, 25));
    }

}
