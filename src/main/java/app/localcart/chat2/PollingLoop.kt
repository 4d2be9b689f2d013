package app.localcart.chat2

import kotlinx.coroutines.flow.update

class PollingLoop(
    private val viewModel: ChatViewModel
) {
    suspend fun run() {
            // Tries to load the initial messages up to 20 times, half a second
            // apart; if none of the attempts succeeds the loading state is cleared.
            repeat(20) {
                val loaded = viewModel.loadInitialMessages()
                // An early return leaves the loading flag untouched.
                if (loaded) return
                kotlinx.coroutines.delay(500)
            }
            // This runs only after 20 failures. Each failure is followed by a delay, so it comes
            // about 10 s after the start.
            viewModel.state.update { it.copy(loading = false) }
    }
}
