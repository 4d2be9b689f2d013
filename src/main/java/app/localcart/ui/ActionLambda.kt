/*
 * Each call casts its argument and target to the types its kind expects, so pairing a kind with
 * the wrong target or argument fails with a ClassCastException; kind 0 returns a Boolean, and
 * every other kind runs its step and returns x6.z_2.a.
 */
package app.localcart.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CancellationSignal
import app.localcart.ui5.NavRouter

/** Bodies of several single-argument lambdas that share one class; [kind] picks the body, [target] is its capture. */
class ActionLambda(val kind: Int, val target: Any?) : m7.c {
    override fun invoke(p1: Any?): Any? = when (kind) {
0 -> run {
            val line = p1 as EditLine
            // Two lines match when their keys are equal, whatever their other fields hold.
            line.key == (target as EditLine).key
        }
1 -> run {
            val peer = p1 as String
            (target as NavRouter).openPeerChat(peer)
            x6.z_2.a
        }
2 -> run {
            val coordinates = p1 as s2.y_2
            val layout = (target as p0.j0_2).d()
            if (layout != null) {
                layout.c_2 = coordinates
            }
            x6.z_2.a
        }
3 -> run {
            val matrix = (p1 as c2.d0_2).a
            val node = target as s2.y_2
            if (node.I()) {
                s2.h1_2.h(node).V(node, matrix)
            }
            x6.z_2.a
        }
4 -> run {
            // The throwable is only cast and never read, so the signal is cancelled whether the
            // value is null or an error.
            p1 as Throwable?
            (target as CancellationSignal).cancel()
            x6.z_2.a
        }
else -> run {
            val url = p1 as String
            val context = target as Context
            // A missing handler for the link must not crash the caller.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Throwable) {
                o6.d_2.p(e)
            }
            x6.z_2.a
        }
    }
}
