/*
 * Creates a native engine builder, lets callers set options on it, and turns it into an RSIMEngine
 * once. The Context constructor loads the native library, fills an EngineBuilderParam with the app
 * key and device and OS details, and keeps the native pointer it gets back; on any failure it logs
 * and leaves the pointer at 0. Each setter forwards to NativeBridge only while the pointer is
 * non-zero and returns this for chaining, so setters on a failed builder have no effect. build
 * enforces a single call, asks native code to build, and wraps the returned handle; every failure
 * returns null.
 */
package ai.drasafen.imlib;

import ai.drasafen.imlib.internal.SdkVersionCollector;
import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.internal.model.EngineBuilderParam;
import ai.drasafen.imlib.internal.model.Result;
import ai.drasafen.imlib.internal.model.SDKVersion;
import ai.drasafen.imlib.model.AreaCode;
import ai.drasafen.imlib.model.CloudType;
import ai.drasafen.imlib.model.Platform;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.util.concurrent.Executor;

public class RSIMEngineBuilder {

    private static final String TAG = "RSIMEngineBuilder";

    /**
     * A value of 0 marks a builder whose native creation failed; build and every setter check it.
     */
    private final long nativeBuilder;
    /**
     * Set on the first build call even when that build fails, so any later call returns null.
     */
    private boolean built;
    /** Application context passed on to the built engine. */
    private final Context appContext;
    /**
     * Held only on the Java side and handed to the engine at build time; it stays null unless
     * setCallbackExecutor is called.
     */
    private Executor callbackExecutor;

    /** Wraps an existing native builder pointer. */
    public RSIMEngineBuilder(long nativeBuilder) {
        // The pointer is not checked, so 0 gives an inert builder; appContext stays null, so an
        // engine built here gets a null context.
        this.nativeBuilder = nativeBuilder;
        this.appContext = null;
    }

    public RSIMEngineBuilder(Context context, String appKey) {
        // Taking the application context keeps the builder from holding a shorter-lived context
        // such as an Activity.
        this.appContext = context != null ? context.getApplicationContext() : null;
        // The native library must be loaded before createEngineBuilder is called; on failure the
        // constructor returns early with the pointer at 0.
        RSIMError soErr = NativeBridge.ensureSoLoaded();
        if (!soErr.isSuccess()) {
            Log.e(TAG, "ensureSoLoaded failed: " + soErr.getMessage());
            this.nativeBuilder = 0;
            return;
        }
        Result result = NativeBridge.createEngineBuilder(createEngineBuilderParam(appContext, appKey));
        if (!result.isSuccess()) {
            Log.e(TAG, "createEngineBuilder failed: " + result.error.getMessage());
            this.nativeBuilder = 0;
            return;
        }
        // The successful result carries the native pointer as a boxed Long.
        this.nativeBuilder = (Long) result.value;
    }

    /**
     * Reads the package name and device id from the context, so this path needs a non-null
     * context.
     */
    private static EngineBuilderParam createEngineBuilderParam(Context context, String appKey) {
        EngineBuilderParam p = new EngineBuilderParam();
        p.setAppKey(appKey);
        p.setPlatform(Platform.Android);
        p.setDeviceId(resolveDeviceId(context));
        p.setPackageName(context.getPackageName());
        p.setImlibVersion("26.4.2");
        p.setDeviceModel(defaultString(Build.MODEL, "Android"));
        p.setDeviceManufacturer(defaultString(Build.MANUFACTURER, "Android"));
        p.setOsVersion("Android_" + defaultString(Build.VERSION.RELEASE, "unknown"));
        // The same version string is passed to the collector, and the returned list is copied into
        // an array.
        p.setSdkVersionVec(SdkVersionCollector.collect("26.4.2").toArray(new SDKVersion[0]));
        p.setAppVersion("1.0.0");
        return p;
    }

    private static String defaultString(String s, String def) {
        // Null and empty strings both fall back; for example, defaultString("", "Android") returns
        // "Android".
        return s != null && !s.isEmpty() ? s : def;
    }

    private static String resolveDeviceId(Context context) {
        // ANDROID_ID is used when present; otherwise a Build.ID of X gives "android-X".
        String secureId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (secureId != null && !secureId.isEmpty()) return secureId;
        return "android-" + defaultString(Build.ID, "unknown");
    }

    public RSIMEngine build() {
        if (built) {
            Log.e(TAG, "build() has already been called on this builder");
            return null;
        }
        built = true;
        // A failed creation is caught here, after the one-shot flag is already set.
        if (nativeBuilder == 0) {
            Log.e(TAG, "nativeBuilder is invalid, build aborted");
            return null;
        }
        Result result = NativeBridge.engineBuilderBuild(nativeBuilder);
        if (!result.isSuccess()) {
            Log.e(TAG, "engineBuilderBuild failed: " + result.error.getMessage());
            return null;
        }
        // The native result value is the engine handle; callbackExecutor may be null.
        return new RSIMEngine((Long) result.value, appContext, callbackExecutor);
    }

    /**
     * Applies only if called before build, because build reads the field once.
     */
    public RSIMEngineBuilder setCallbackExecutor(Executor executor) {
        this.callbackExecutor = executor;
        return this;
    }

    public RSIMEngineBuilder setFilePath(String path) {
        if (nativeBuilder != 0) NativeBridge.engineBuilderSetFilePath(nativeBuilder, path);
        return this;
    }

    public RSIMEngineBuilder setDbEncrypted(boolean enabled) {
        if (nativeBuilder != 0) NativeBridge.engineBuilderSetDbEncrypted(nativeBuilder, enabled);
        return this;
    }

    public RSIMEngineBuilder setEnableNotifyCmdMsg(boolean enabled) {
        if (nativeBuilder != 0) NativeBridge.engineBuilderSetEnableNotifyCmdMsg(nativeBuilder, enabled);
        return this;
    }

    public RSIMEngineBuilder setEnableGroupCall(boolean enabled) {
        if (nativeBuilder != 0) NativeBridge.engineBuilderSetEnableGroupCall(nativeBuilder, enabled);
        return this;
    }

    public RSIMEngineBuilder setUserStorePrefix(String prefix) {
        if (nativeBuilder != 0) NativeBridge.engineBuilderSetUserStorePrefix(nativeBuilder, prefix);
        return this;
    }

    public RSIMEngineBuilder setNetworkEnv(String env) {
        if (nativeBuilder != 0) NativeBridge.engineBuilderSetNetworkEnv(nativeBuilder, env);
        return this;
    }

    public RSIMEngineBuilder setAreaCode(AreaCode code) {
        if (nativeBuilder != 0) NativeBridge.engineBuilderSetAreaCode(nativeBuilder, code);
        return this;
    }

    public RSIMEngineBuilder setStatisticServer(String server) {
        if (nativeBuilder != 0) NativeBridge.engineBuilderSetStatisticServer(nativeBuilder, server);
        return this;
    }

    public RSIMEngineBuilder setCloudType(CloudType type) {
        if (nativeBuilder != 0) NativeBridge.engineBuilderSetCloudType(nativeBuilder, type);
        return this;
    }

    public RSIMEngineBuilder setEnableReconnectKick(boolean enable) {
        if (nativeBuilder != 0) NativeBridge.engineBuilderSetEnableReconnectKick(nativeBuilder, enable);
        return this;
    }

    public RSIMEngineBuilder setStorePath(String path) {
        if (nativeBuilder != 0) NativeBridge.engineBuilderSetStorePath(nativeBuilder, path);
        return this;
    }

    public RSIMEngineBuilder setNaviServer(String[] servers) {
        // A null or empty array is skipped, so the native builder keeps its current navi servers.
        if (nativeBuilder != 0 && servers != null && servers.length > 0) {
            NativeBridge.engineBuilderSetNaviServer(nativeBuilder, servers);
        }
        return this;
    }

    public RSIMEngineBuilder setEnableSyncEmptyTopConversation(boolean enable) {
        if (nativeBuilder != 0) NativeBridge.engineBuilderSetEnableSyncEmptyTopConversation(nativeBuilder, enable);
        return this;
    }
}
