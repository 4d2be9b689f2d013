/*
 * Produces a hardware-bound ID by reading the device unique ID property of the Widevine MediaDrm
 * and hashing it with SHA-256 into lowercase hex. The read runs on a separate single-thread
 * executor and is awaited for at most 300 ms, so a slow DRM service cannot hold the caller for
 * long. The first result is cached for the process, including an empty string on failure.
 */
package ai.drasafen.chat.internal.util

import ai.drasafen.chat.internal.adapter.RunnableThreadFactory

import android.media.MediaDrm
import android.util.Log

import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

internal object UniqueIdProvider {

    private const val TAG = "UniqueIdProvider"

    // Widevine DRM UUID
    private const val WIDEVINE_UUID_MOST_SIG_BITS = -1301668207276963122L
    private const val WIDEVINE_UUID_LEAST_SIG_BITS = -6645017420763422227L

    private const val FUTURE_TASK_TIMEOUT_MS = 300L

    @Volatile
    private var cached: String? = null

    /** The lookup's worker: a daemon thread, so a stuck lookup cannot keep the process alive. */
    @JvmStatic
    fun createThread(runnable: Runnable): Thread = Thread(runnable, "nc-unique-id-worker").apply { isDaemon = true }

    fun getUniqueId(): String {
        cached?.let { return it }
        val result = try {
            val executor = Executors.newSingleThreadExecutor(RunnableThreadFactory(1))
            try {
                val futureTask = FutureTask { fetchUniqueId() }
                executor.execute(futureTask)
                // A timeout throws TimeoutException, which is caught below and turned into an
                // empty result.
                futureTask.get(FUTURE_TASK_TIMEOUT_MS, TimeUnit.MILLISECONDS) ?: ""
            } finally {
                // shutdownNow tries to interrupt a lookup that is still running so the worker does
                // not linger.
                executor.shutdownNow()
            }
        } catch (e: InterruptedException) {
            // Restores the interrupt flag for the caller's thread after the exception is
            // swallowed.
            Thread.currentThread().interrupt()
            Log.w(TAG, "getUniqueId interrupted: ${e.message}")
            ""
        } catch (e: Exception) {
            Log.w(TAG, "getUniqueId failed: ${e.message}")
            ""
        }
        cached = result
        return result
    }

    @Suppress("DEPRECATION")
    private fun fetchUniqueId(): String {
        return try {
            val widevineUuid = UUID(WIDEVINE_UUID_MOST_SIG_BITS, WIDEVINE_UUID_LEAST_SIG_BITS)
            val mediaDrm = MediaDrm(widevineUuid)
            try {
                val propertyByteArray = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(propertyByteArray)
                val digestBytes = digest.digest()
                toHexString(digestBytes)
            } finally {
                // Released in finally so the DRM object is freed even when the property read
                // throws.
                mediaDrm.release()
            }
        } catch (e: Exception) {
            Log.w(TAG, "fetchUniqueId failed: ${e.message}")
            ""
        }
    }

    private fun toHexString(digestBytes: ByteArray): String {
        val sb = StringBuilder(digestBytes.size * 2)
        for (b in digestBytes) {
            // %02x pads each byte to two digits, so a 32-byte digest gives 64 characters.
            sb.append(String.format("%02x", b))
        }
        return sb.toString().lowercase()
    }
}
