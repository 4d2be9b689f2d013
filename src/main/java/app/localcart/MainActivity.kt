package app.localcart

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import kotlinx.coroutines.flow.MutableStateFlow

class MainActivity : ComponentActivity() {

    // Chat id from the "open_chat" intent extra, or null.
    private val openChatId = MutableStateFlow<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so the splash screen attaches.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                scrim = Color.Transparent.toArgb(),
                darkScrim = Color.Transparent.toArgb(),
            ),
            navigationBarStyle = SystemBarStyle.light(
                scrim = Color.Transparent.toArgb(),
                darkScrim = Color.Transparent.toArgb(),
            ),
        )
        // Null when the activity is launched without an "open_chat" extra.
        openChatId.value = intent?.getStringExtra("open_chat")
        val container = (application as LocalCartApp).container

        setContent {
            // The root reads the flow itself and clears it once the chat is open, so a later
            // intent for the same chat opens it again.
            LocalCartTheme {
                LocalCartAppRoot(container = container, openChatId = openChatId)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only an intent that has the extra replaces the value; an intent without it keeps the
        // chat already open.
        intent.getStringExtra("open_chat")?.let { openChatId.value = it }
    }
}
