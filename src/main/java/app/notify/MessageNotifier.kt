package app.notify

import ai.drasafen.chat.message.Message
import ai.drasafen.chat.message.model.MessageDirection

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

import app.chat.ChatManager
import app.chat.Received
import app.chat.describeMessage
import app.localcart.LocalCartApp
import app.localcart.MainActivity
import app.localcart.R
import app.localcart.repository2.LocalCartRepository2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Surfaces incoming messages from peers:
 *  - a status-bar notification when the app is in the background, and
 *  - an in-app banner when the app is in the foreground.
 *
 * Both are suppressed if the message arrives while the app is in the foreground and the chat
 * it belongs to is the one last opened. Sent messages and messages older than two minutes
 * are ignored.
 */
class MessageNotifier(
    private val app: LocalCartApp,
    private val chatState: ChatManager,
    private val peerRepository: LocalCartRepository2,
    scope: CoroutineScope
) {
    /**
     * Holds only the newest banner; collectors can miss one replaced before they read it.
     */
    private val _banner = MutableStateFlow<InAppBanner?>(null)
    val banner: StateFlow<InAppBanner?> = _banner.asStateFlow()
    val bannerState: StateFlow<InAppBanner?> get() = banner

    /** Hides [shown] 4.5 s after it appeared, unless a newer banner replaced it. */
    suspend fun autoDismiss(shown: InAppBanner) {
        delay(4500L)
        _banner.compareAndSet(shown, null)
    }

    /**
     * Written by the lifecycle observer on the main thread and read from the collector coroutine
     * on the scope's threads.
     */
    @Volatile
    private var inForeground = false

    init {
        // Register a channel for receiving incoming messages
        val channelIdForIncoming = "messages"
        // Its id must equal CHANNEL_ID, which the builder below posts to.
        val messagesChannel = NotificationChannel(
            channelIdForIncoming,
            app.getString(R.string.notification_channel_messages),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = app.getString(R.string.notification_channel_messages_desc)
        }
        app.getSystemService(NotificationManager::class.java)?.createNotificationChannel(messagesChannel)

        ProcessLifecycleOwner.get().lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> inForeground = true
                    Lifecycle.Event.ON_STOP -> inForeground = false
                    else -> Unit
                }
            }
        )

        scope.launch {
            chatState.events.collect { event ->
                when (event) {
                    is Received ->
                        notifyMessage(event.message)
                    // Sent/ack messages don't raise in-app banner or status-bar notifications
                    else -> Unit
                }
            }
        }
    }

    /**
     * Runs inside collect, so a slow peer fetch delays the handling of later events.
     */
    private suspend fun notifyMessage(message: Message) {
        val age = System.currentTimeMillis() - message.sentTime
        // Cutoff is 120,000 ms; a sentTime ahead of the local clock gives a negative age and
        // passes.
        if (message.direction != MessageDirection.RECEIVE || age > 2 * 60_000) return

        val chatPeerId = message.channelIdentifier.channelId
        // In the foreground with this chat last opened, nothing is shown.
        if (inForeground && chatState.lastPeerId == chatPeerId) return

        // Local lookup first; a failed fetch yields null and the generic title.
        val peer = peerRepository.getPeer(chatPeerId)
            ?: runCatching { peerRepository.fetchPeers()[chatPeerId] }.getOrNull()
        val title = peer?.name ?: "New message"

        val body = describeMessage(message)

        // In the foreground only the banner is shown, so the notification permission doesn't
        // matter here.
        if (inForeground) {
            _banner.value = InAppBanner(
                id = System.nanoTime(),
                peerId = chatPeerId,
                title = title,
                body = body
            )
            return
        }

        // Without the permission the message is dropped silently.
        if (ActivityCompat.checkSelfPermission(app, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        val tapIntent = Intent(app, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("open_chat", chatPeerId)
        }
        // A request code per peer keeps PendingIntents apart, since extras don't count toward
        // their identity; FLAG_UPDATE_CURRENT refreshes the extras.
        val pendingTap = PendingIntent.getActivity(
            app, chatPeerId.hashCode(), tapIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(app, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(pendingTap)
            .build()

        // Tag by peer so repeat messages from the same person update one notification
        // instead of each stacking a new entry.
        runCatching {
            // A failure here is ignored, and the message then shows nowhere.
            NotificationManagerCompat.from(app).notify(chatPeerId.hashCode(), notification)
        }
    }

    companion object {
        private const val CHANNEL_ID = "messages"
    }
}
