package app.localcart

import androidx.compose.runtime.Composable
import app.di.AppContainer
import app.localcart.ui5.PendingChatContent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's screens: welcome, sign-in and sign-up while nobody is signed in, else the signed-in
 * tabs. [openChatId] holds a chat to open (a notification's "open_chat"); it is cleared once opened.
 */
@Composable
fun LocalCartAppRoot(container: AppContainer, openChatId: MutableStateFlow<String?>) {
    PendingChatContent(container, openChatId)
}
