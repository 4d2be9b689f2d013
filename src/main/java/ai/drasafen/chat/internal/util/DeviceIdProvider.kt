/*
 * Returns a device ID stored in the "Statistics" preferences as a dashless random UUID, and ties
 * it to the hashed hardware ID from UniqueIdProvider. A call that finds both keys stored compares
 * the stored hardware ID with the current one and issues a new device ID when they differ. If the
 * preferences cannot be opened, a fresh ID is returned that is not stored, so each such call gets
 * a different one.
 */
package ai.drasafen.chat.internal.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import java.util.UUID

internal object DeviceIdProvider {

    private const val TAG = "DeviceIdProvider"

    private const val SP_NAME = "Statistics"
    private const val KEY_DEVICE_UUID = "DEVICE_UUID"
    private const val KEY_DEVICE_UNIQUE_ID = "DEVICE_UNIQUE_ID"

    /**
     * Synchronized so two callers cannot both generate and store different IDs.
     */
    @Synchronized
    fun getDeviceId(context: Context): String {
        val sp: SharedPreferences? = try {
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        } catch (e: Exception) {
            Log.w(TAG, "getSharedPreferences($SP_NAME) failed: ${e.message}")
            null
        }

        if (sp == null) {
            return generateDeviceId()
        }

        var deviceId = sp.getString(KEY_DEVICE_UUID, "") ?: ""
        val oldUniqueId = sp.getString(KEY_DEVICE_UNIQUE_ID, "") ?: ""

        when {
            deviceId.isEmpty() && oldUniqueId.isEmpty() -> {
                deviceId = generateDeviceId()
                saveDeviceIdToCache(sp, deviceId, UniqueIdProvider.getUniqueId())
            }
            deviceId.isNotEmpty() && oldUniqueId.isEmpty() -> {
                // 已有 DEVICE_UUID 但缺 DEVICE_UNIQUE_ID，补齐缓存，不重新生成 DEVICE_UUID
                saveDeviceIdToCache(sp, "", UniqueIdProvider.getUniqueId())
            }
            else -> {
                val currentUniqueId = UniqueIdProvider.getUniqueId()
                // An empty current ID, as from a failed or timed-out lookup, keeps the stored
                // device ID.
                if (currentUniqueId.isNotEmpty() && currentUniqueId != oldUniqueId) {
                    deviceId = generateDeviceId()
                    Log.i(
                        TAG,
                        "uniqueId changed; regenerated deviceId. old uniqueId=$oldUniqueId new=$currentUniqueId",
                    )
                    saveDeviceIdToCache(sp, deviceId, currentUniqueId)
                }
            }
        }
        return deviceId
    }

    /**
     * Gives 32 hex characters, since the four dashes of a 36-character UUID are removed.
     */
    private fun generateDeviceId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

    private fun saveDeviceIdToCache(
        sp: SharedPreferences,
        uuid: String,
        uniqueId: String,
    ) {
        val editor = sp.edit()
        // Empty values are skipped, so a partial update leaves the other key as it was.
        if (uuid.isNotEmpty()) {
            editor.putString(KEY_DEVICE_UUID, uuid)
        }
        if (uniqueId.isNotEmpty()) {
            editor.putString(KEY_DEVICE_UNIQUE_ID, uniqueId)
        }
        editor.apply()
    }
}
