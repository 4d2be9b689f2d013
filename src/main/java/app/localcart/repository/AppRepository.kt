/*
 * Holds two untyped slots, first and second, and each method casts them to the type it needs. The
 * network methods treat them as ApiService and SessionManager, the location methods read second as
 * a LocationManager, and the image-option methods read second as a v6.d_2. The interface overrides
 * read them as functions, a span holder or error text. Which methods work therefore depends on
 * what the chosen constructor stored, and a mismatch fails at the cast. login and register write
 * the returned token into the session and its preferences before saving the user.
 */
package app.localcart.repository

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import app.localcart.data.api.ApiException
import app.localcart.data.api.ApiService
import app.localcart.data.api.AuthResponse
import app.localcart.data.api.ReleaseResponse
import app.localcart.data.api.UpdateMeRequest
import app.localcart.data.api.UserDto
import app.localcart.data.api.UserResponse
import app.localcart.data.api.apiCall
import app.ui.dispatch.i1_2
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import s2.p0_2
import session.SessionManager
import u2.c0_2
import u2.g0_2

class AppRepository : q4.q_2<Any?>, s1.i_2<Any?, Any?>, v7.h {

    /**
     * Read as q4.b0_2 by a and c, as a function by d, as ApiService by the network calls, and as
     * message text by toInstant.
     */
    @JvmField
    var first: Any? = null

    /**
     * Read as LocationManager, SessionManager, v6.d_2, i1_2 or a function, depending on the
     * method; toInstant reads it as the input string.
     */
    @JvmField
    var second: Any? = null

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    /**
     * Kind 11 also creates a ReferenceQueue in second, and any other kind leaves second null, so
     * methods that cast second to a non-null type fail on such instances; both branches start with
     * 16 null slots.
     */
    constructor(kind: Int) {
        when (kind) {
            11 -> {
                first = l1.e_2(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
            else -> first = l1.e_2(arrayOfNulls<g0_2>(16))
        }
    }

    constructor(error: String, input: String?) {
        first = error
        second = input
    }

    /**
     * Both slots stay null; c creates first on demand, while the other methods would fail on their
     * casts.
     */
    constructor()

    companion object {
        // Walks the node tree and notifies every node of kind 0x100 of its current coordinates.
        @JvmStatic
        fun dispatchPositioned(node: g0_2) {
            // Nodes with O <= 0 are skipped together with their whole subtree, and N is not
            // cleared for them.
            if (node.O > 0) {
                // If any of these checks fails, no node is notified, but N is still cleared and
                // the children are still visited.
                if (node.H.d == c0_2.Idle && !node.p() && !node.q() && !node.P && node.J()) {
                    val head: v1.q_2 = node.G.f
                    // When head.g_2 lacks bit 0x100, the chain walk is skipped entirely.
                    if ((head.g_2 and 0x100) != 0) {
                        var current: v1.q_2? = head
                        while (current != null) {
                            if ((current.f and 0x100) != 0) {
                                var delegate: v1.q_2? = current
                                var stack: l1.e_2<v1.q_2>? = null
                                while (delegate != null) {
                                    // 256 is the same bit as 0x100, passed through to u2.f_2.v.
                                    if (delegate is u2.p_2) {
                                        delegate.L(u2.f_2.v(delegate, 256))
                                    } else if ((delegate.f and 0x100) != 0 && delegate is u2.m_2) {
                                        var child: v1.q_2? = delegate.s_2
                                        var count = 0
                                        while (child != null) {
                                            if ((child.f and 0x100) != 0) {
                                                count++
                                                if (count == 1) {
                                                    delegate = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = l1.e_2(arrayOfNulls<v1.q_2>(16))
                                                    }
                                                    if (delegate != null) {
                                                        stack.b(delegate)
                                                        delegate = null
                                                    }
                                                    stack.b(child)
                                                }
                                            }
                                            child = child.i
                                        }
                                        // With exactly one match, the loop restarts on that child
                                        // directly instead of taking the next entry from the
                                        // stack.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Reached for u2.p_2 nodes, for non-matching nodes, and after
                                    // multiple matches; the walk ends when this yields null.
                                    delegate = u2.f_2.f(stack)
                                }
                            }
                            // The chain is cut off after the first node whose g_2 lacks the bit.
                            if ((current.g_2 and 0x100) == 0) {
                                break
                            }
                            current = current.i
                        }
                    }
                }
                node.N = false
                val children = node.z()
                val content = children.d
                val size = children.f
                // Children are visited depth-first in list order, so the recursion depth equals
                // the tree depth.
                for (i in 0 until size) {
                    dispatchPositioned(content[i] as g0_2)
                }
            }
        }
    }

    /**
     * Null until c has wrapped a sequence.
     */
    override fun a(): Any? = first as q4.b0_2?

    @Suppress("UNCHECKED_CAST")
    override fun b(value: Any?): Any? = (second as (Any?) -> Any?)(value)

    /**
     * Returns true in every case. When bit 4 of emoji.c is set, no span is added. The wrapper is
     * created only on the first call, so later calls attach spans to that same object whatever
     * sequence they pass.
     */
    override fun c(sequence: CharSequence, start: Int, end: Int, emoji: q4.y_2): Boolean {
        if ((emoji.c and 4) > 0) {
            return true
        }
        if (first as q4.b0_2? == null) {
            first = q4.b0_2(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = q4.z_2(emoji)
        // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        (first as q4.b0_2).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Invokes the function stored in first with this receiver and the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun s1.b_2.d(value: Any?): Any? = (first as (s1.b_2, Any?) -> Any?)(this, value)

    suspend fun getLocation(): Location? {
        val locationManager = second as LocationManager
        // A provider whose isProviderEnabled call throws is treated as disabled.
        val providers = listOf("gps", "network", "fused").filter { provider ->
            runCatching { locationManager.isProviderEnabled(provider) }.getOrDefault(false)
        }
        for (provider in providers) {
            // Wait up to 8 seconds for a fresh fix from each enabled provider in turn.
            val location = withTimeoutOrNull(8000L) {
                suspendCancellableCoroutine<Location?> { continuation ->
                    val listener = object : LocationListener {
                        override fun onLocationChanged(location: Location) {
                            // Unregistering on the first fix means only one update is consumed.
                            // The isActive check avoids resuming a continuation that the timeout
                            // has already cancelled.
                            locationManager.removeUpdates(this)
                            if (continuation.isActive) {
                                continuation.resume(location)
                            }
                        }
                    }
                    // Zero time and zero distance ask for the next fix as soon as possible. The
                    // callbacks run on the main looper whatever thread the coroutine is on.
                    locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
                    // When the timeout cancels the wait, the listener is removed, so no updates
                    // are left registered.
                    continuation.invokeOnCancellation { locationManager.removeUpdates(listener) }
                }
            }
            // With all three providers enabled and silent, the fallback is reached after up to 3 ×
            // 8 = 24 seconds.
            if (location != null) {
                return location
            }
        }
        // No fresh fix: fall back to the newest last known location.
        return providers.mapNotNull { provider ->
            runCatching { locationManager.getLastKnownLocation(provider) }.getOrNull()
        }.maxByOrNull { it.time }
    }

    fun getStateValue(): p0_2 = (second as i1_2<*>).value as p0_2

    /**
     * From API 28 the answer comes from b4.a_2.j. Below that, either the network or the gps
     * provider being enabled counts as enabled.
     */
    fun isLocationEnabled(): Boolean {
        val locationManager = second as LocationManager
        if (Build.VERSION.SDK_INT >= 28) {
            return b4.a_2.j(locationManager)
        }
        return locationManager.isProviderEnabled("network") || locationManager.isProviderEnabled("gps")
    }

    /**
     * Only ApiException is turned into null; any other failure propagates to the caller.
     */
    suspend fun getLatestRelease() = try {
        val response: ReleaseResponse = apiCall { (first as ApiService).getLatestRelease() }
        response.release
    } catch (e: ApiException) {
        null
    }

    fun createOptions(request: r6.g, size: s6.h): r6.n_2 {
        val context: Context = request.a
        val scale = request.p
        val precision = request.q
        val fileSystem = request.e
        val firstCachePolicy = request.i
        val secondCachePolicy = request.j
        val thirdCachePolicy = request.k
        val configKey = r6.i_2.b
        var config = d6.p_2.d(request, configKey) as Bitmap.Config?
        val flagKey = r6.i_2.g
        val flagEnabled = d6.p_2.d(request, flagKey) as Boolean
        val transformationsKey = r6.h.a
        // The requested config survives only if there are no transformations or the config is in
        // v6.l_2.a.
        val configAllowed = (d6.p_2.d(request, transformationsKey) as List<*>).isEmpty() ||
            (d6.p_2.d(request, configKey) as Bitmap.Config?) in v6.l_2.a
        // False when the config is HARDWARE and either the r6.i_2.f value is false or second's
        // b(size) check fails.
        val hardwareAllowed = !((d6.p_2.d(request, configKey) as Bitmap.Config?) == Bitmap.Config.HARDWARE &&
            ((d6.p_2.d(request, configKey) as Bitmap.Config?) == Bitmap.Config.HARDWARE &&
                !(d6.p_2.d(request, r6.i_2.f) as Boolean) || !(second as v6.d_2).b(size)))
        // For example, a HARDWARE request whose r6.i_2.f value is false ends up with ARGB_8888.
        if (!configAllowed || !hardwareAllowed) {
            config = Bitmap.Config.ARGB_8888
        }
        // The flag stays on only when it was requested, there are no transformations, and the
        // config is not ALPHA_8.
        val flagValue = flagEnabled &&
            (d6.p_2.d(request, transformationsKey) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        // On a key present in both maps, the value from request.r.a wins.
        val extras = (request.t.n.a + request.r.a).toMutableMap()
        // The extras are written only when the value differs from the request's own, so unchanged
        // requests keep their original entries.
        if (config != d6.p_2.d(request, configKey) as Bitmap.Config?) {
            if (config != null) {
                extras[configKey] = config
            } else {
                extras.remove(configKey)
            }
        }
        if (flagValue != d6.p_2.d(request, flagKey) as Boolean) {
            extras[flagKey] = flagValue
        }
        return r6.n_2(
            context, size, scale, precision, null, fileSystem,
            firstCachePolicy, secondCachePolicy, thirdCachePolicy,
            d6.k_2(o4.a_2.y(extras)),
        )
    }

    suspend fun login(email: String, password: String): UserDto {
        val response: AuthResponse = apiCall { (first as ApiService).login(email, password) }
        val session = second as SessionManager
        val token = response.token
        val user = response.user
        // The token is kept both in memory and in preferences under api_token, so it is available
        // after a restart.
        session.token = token
        session.preferences.putString("api_token", token)
        session.saveUser(user)
        // Returns the same user object that was just saved.
        return response.user
    }

    suspend fun register(name: String, email: String, phone: String, password: String): UserDto {
        val response: AuthResponse = apiCall { (first as ApiService).register(name, email, phone, password) }
        val session = second as SessionManager
        val token = response.token
        val user = response.user
        // Same session update as login: token in memory, in preferences, then the user.
        session.token = token
        session.preferences.putString("api_token", token)
        session.saveUser(user)
        return response.user
    }

    /**
     * Saves only the returned user; the stored token is left untouched.
     */
    suspend fun updateMe(request: UpdateMeRequest): UserDto {
        val response: UserResponse = apiCall { (first as ApiService).updateMe(request) }
        val user = response.user
        (second as SessionManager).saveUser(user)
        return user
    }

    fun updateOptions(options: r6.n_2): r6.n_2 {
        var extras = options.j
        val configKey = r6.i_2.b
        val changed: Boolean
        // Only a HARDWARE config that second's a() rejects is downgraded to ARGB_8888.
        if (d6.p_2.e(options, configKey) as Bitmap.Config? == Bitmap.Config.HARDWARE && !(second as v6.d_2).a()) {
            val map = extras.a.toMutableMap()
            val config: Bitmap.Config? = Bitmap.Config.ARGB_8888
            if (config != null) {
                map[configKey] = config
            } else {
                map.remove(configKey)
            }
            extras = d6.k_2(o4.a_2.y(map))
            changed = true
        } else {
            changed = false
        }
        // Without a change, the original options object is returned as is.
        if (changed) {
            return r6.n_2(
                options.a, options.b, options.c, options.d, options.e,
                options.f, options.g, options.h, options.i, extras,
            )
        }
        return options
    }

    /**
     * Always throws a v7.e_2 whose message combines first with v7.f_2.o(64, second).
     */
    override fun toInstant(): v7.d_2 {
        throw v7.e_2("$first when parsing an Instant from \"${v7.f_2.o(64, second as String?)}\"")
    }
}
