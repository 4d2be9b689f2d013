/*
 * Binds a ConnectionAdapter receiver, and each invoke returns that receiver's isAndroidMainThread
 * result.
 */
package ai.drasafen.chat.internal.adapter

private class ConnectionAdapterResetForTestsLambda(
    private val receiver: ConnectionAdapter,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return with(receiver) { isAndroidMainThread() }
    }
}
