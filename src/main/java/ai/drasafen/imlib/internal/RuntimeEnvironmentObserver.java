/*
 * Watches activity lifecycle and default-network callbacks and reports app state and network type
 * to the native engine named by engineHandle. create picks the application context, start
 * registers both callbacks and sends a first app state, and stop unregisters them and clears the
 * tracking state. The running flag makes repeated start or stop calls do nothing. Foreground comes
 * from the set of tracked activities plus a process-importance snapshot taken at start, which
 * covers screens already visible before the callbacks were registered. Failed reports are only
 * logged.
 */
package ai.drasafen.imlib.internal;

import ai.drasafen.imlib.internal.jni.NativeBridge;
import ai.drasafen.imlib.model.AppState;
import ai.drasafen.imlib.model.NetworkType;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Tells the engine whether the app is in the foreground and which network the device is on, so
 * it can reconnect and pace its work. Foreground means at least one activity is started.
 */
public final class RuntimeEnvironmentObserver implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "RuntimeEnvObserver";

    private final Context context;
    private final long engineHandle;
    private final ConnectivityManager connectivity;
    /**
     * Each event, whatever network it names, triggers a fresh read of the active network, so the
     * report always reflects the current default network rather than the one in the event.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            reportNetwork();
        }

        @Override
        public void onLost(Network network) {
            reportNetwork();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            reportNetwork();
        }
    };
    private boolean running;
    /**
     * Activities seen through lifecycle events and not yet stopped. Foreground holds while this
     * set is non-empty.
     */
    private final Set<Activity> knownStarted = new HashSet<>();
    /**
     * True when the process was foreground or visible at start. The first lifecycle event clears
     * it, and from then on the set alone decides.
     */
    private boolean foregroundAtStart;

    private RuntimeEnvironmentObserver(Context context, long engineHandle) {
        this.context = context;
        this.engineHandle = engineHandle;
        this.connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static RuntimeEnvironmentObserver create(Context context, long engineHandle) {
        // Registering lifecycle callbacks needs an Application, which the application context
        // provides. The passed context is kept only when getApplicationContext yields null.
        Context app = context.getApplicationContext();
        return new RuntimeEnvironmentObserver(app != null ? app : context, engineHandle);
    }

    public synchronized void start() {
        if (running) return;
        running = true;
        // The snapshot is taken before the callbacks are registered, so activities that started
        // earlier and will never send a start event still count.
        foregroundAtStart = processVisible();
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
        if (connectivity != null) {
            connectivity.registerDefaultNetworkCallback(networkCallback);
        }
        // Only the app state is sent here. It carries the current network type too, so no separate
        // network report is needed at start.
        reportAppState();
    }

    public synchronized void stop() {
        if (!running) return;
        running = false;
        // Clearing the set and the snapshot means a later start begins from a fresh snapshot
        // instead of stale activities.
        knownStarted.clear();
        foregroundAtStart = false;
        if (context instanceof Application) {
            ((Application) context).unregisterActivityLifecycleCallbacks(this);
        }
        if (connectivity != null) {
            connectivity.unregisterNetworkCallback(networkCallback);
        }
    }

    private void reportAppState() {
        // Example: no tracked activity but the process was visible at start gives Foreground; an
        // empty set after the snapshot is cleared gives Background.
        AppState state = !knownStarted.isEmpty() || foregroundAtStart ? AppState.Foreground : AppState.Background;
        NativeBridge.engineNotifyAppStateChanged(engineHandle, state, currentNetwork(), code -> logFailure("app state", code));
    }

    private void reportNetwork() {
        NativeBridge.engineNotifyNetworkChanged(engineHandle, currentNetwork(), code -> logFailure("network", code));
    }

    private static boolean processVisible() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    private synchronized void track(Activity activity, boolean started) {
        // before still includes the snapshot, while the comparison below uses the set alone.
        // Example: visible at start with an empty set, then an activity starts: before is true,
        // the set is non-empty, so nothing is reported.
        boolean before = !knownStarted.isEmpty() || foregroundAtStart;
        if (started) knownStarted.add(activity); else knownStarted.remove(activity);
        foregroundAtStart = false;
        // A report goes out only while running and only when foreground flips, not for every
        // activity that starts or stops.
        if (running && before != !knownStarted.isEmpty()) reportAppState();
    }

    private static void logFailure(String what, int code) {
        // A code of zero is taken as success and is not logged.
        if (code != 0) Log.w(TAG, "reporting " + what + " failed: " + code);
    }

    /**
     * The cellular generation needs a phone-state permission the app does not hold, so a cellular
     * network reports as Unknown.
     */
    private NetworkType currentNetwork() {
        // With no active network, or when the manager is missing, the capabilities are null and
        // the result is None.
        NetworkCapabilities caps = connectivity == null ? null : connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        if (caps == null) return NetworkType.None;
        // Wi-Fi is checked first, so a network that has both Wi-Fi and Ethernet transports reports
        // as Wifi.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return NetworkType.Wifi;
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return NetworkType.Wired;
        return NetworkType.Unknown;
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        track(activity, true);
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        track(activity, false);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        track(activity, true);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        track(activity, true);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
