/*
 * Adapts one stored target object to several listener and handler interfaces at once. Each
 * override casts target to the type its callback expects and passes its arguments on to a static
 * routine. One bridge can therefore be registered wherever any of these interfaces is needed. Each
 * callback throws ClassCastException if target is not of the matching type. removeListener takes
 * target out of a shared list while holding a lock.
 */
package ai.drasafen.imlib.internal

import ai.drasafen.chat.channel.CommunitySubChannel
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.handler.OperationHandler
import ai.drasafen.imlib.RSIMEngine
import ai.drasafen.imlib.internal.jni.NativeBridge
import io.rong.imlib.IMLibRTCClient
import io.rong.imlib.IRTCHeartbeatListener
import io.rong.imlib.IRTCRoomEventListener

/**
 * Wraps a single target and forwards each listener callback to it.
 */
class CallbackBridge(val target: Any) : NativeBridge.NativeUserSettingSyncListener, OperationHandler<Any?>,
    RSIMEngine.RtcRoomEventListener, RSIMEngine.RtcHeartbeatSendResultListener {

    fun removeListener() {
        val listener = target as m7.e_2
        synchronized(t1.m_2.c) {
            // Drop only the first matching entry
            val currentList = t1.m_2.h as Iterable<*>
            // The list is replaced with a fresh copy rather than edited in place, so code still
            // holding the old list sees it unchanged.
            val newList = ArrayList<Any?>()
            var removed = false
            for (item in currentList) {
                // Matching uses equals, and only the first match is skipped, so a target that was
                // added twice stays registered once.
                if (!removed && item == listener) {
                    removed = true
                    continue
                }
                newList.add(item)
            }
            t1.m_2.h = newList
        }
    }

    override fun onChanged(setting: Int) {
        ModUserSetting.notifySettingChanged(
            target as RSIMEngine.UserSettingSyncListener,
            setting
        )
    }

    /**
     * result is cast to Boolean?, so it must be either null or a Boolean.
     */
    override fun onResult(result: Any?, error: NCError?) {
        CommunitySubChannel.handleDeleteMessagesError(
            target as ErrorHandler,
            result as Boolean?,
            error
        )
    }

    override fun onChanged(code: Int, message: String?, roomid: Long, rtcStatus: Long) {
        IMLibRTCClient.d(
            target as IRTCHeartbeatListener,
            code,
            message,
            roomid,
            rtcStatus
        )
    }

    override fun onChanged(roomId: ByteArray) {
        IMLibRTCClient.c(
            target as IRTCRoomEventListener,
            roomId
        )
    }
}
