/*
 * Builds lookup tables once, at class load, that turn an enum constant's ordinal into a small case
 * number for switch statements; a slot left at zero means no case matches. The Lifecycle table is
 * filled through ordinal() calls, and the ConnectionState table through fixed positions.
 */
package app.localcart.chat2;

import androidx.lifecycle.Lifecycle;

import app.chat.ConnectionState;
import app.localcart.ui4.PermissionStatus;

public abstract class SwitchMaps {

    /**
     * ON_RESUME maps to 1 and ON_PAUSE to 2, and every other event stays at 0.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;
    public static final int[] $SwitchMap$app$chat$ConnectionState;

    static {
        int[] eventMap = new int[Lifecycle.Event.values().length];
        // Each entry has its own try, so a constant missing at run time leaves only its own slot
        // at 0 instead of failing class setup.
        try {
            eventMap[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventMap[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = eventMap;
        // Sized to the enum's constant count; the writes below reach position 6, so
        // ConnectionState needs at least seven constants.
        int[] connectionMap = new int[ConnectionState.values().length];
        try {
            // Example: the constant at ordinal 2 gets case 1, ordinal 0 gets 2 and ordinal 1 gets
            // 3.
            connectionMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.Idle;
            connectionMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.Idle;
            connectionMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.Idle;
            connectionMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.Idle;
            connectionMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.Idle;
            connectionMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.Idle;
            connectionMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        int[] permissionMap = new int[PermissionStatus.values().length];
        try {
            permissionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionStatus status = PermissionStatus.Granted;
            permissionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionStatus status = PermissionStatus.Granted;
            permissionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$chat$ConnectionState = connectionMap;
    }
}
