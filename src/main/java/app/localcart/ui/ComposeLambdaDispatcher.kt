/*
 * Dispatches two-argument calls by a fixed case index, so one class can serve many small lambdas.
 * Each branch casts its two arguments to the types it expects and returns a value derived from
 * them. Cases 0–3 and 6 emit a fixed label or message through a composer. Case 4 serialises a
 * navigation controller's back stack into a Bundle. Cases 7–12 are fold steps over b7.f_2
 * elements, and the rest forward fields of a shape or text value to helper calls.
 */
package app.localcart.ui

import android.os.Bundle
import app.localcart.ui2.DraftRow
import app.localcart.ui3.b5_2
import app.localcart.ui3.c5_2
import app.localcart.ui3.h7_2
import app.localcart.ui3.i6_2

/**
 * caseIndex is fixed at construction and picks the branch on every call; any value outside 0..28,
 * including a negative one, falls to the final else branch.
 */
class ComposeLambdaDispatcher(
    @JvmField @param:JvmSuppressWildcards val caseIndex: Int
) : m7.e_2 {
    /**
     * p1 and p2 are cast without checks in most branches, so passing the wrong type for the chosen
     * case throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val composer = p1 as j1.s
                val n = p2 as Int
                // The first argument is the low bit of n, the second is true unless the low two
                // bits equal 2: n=2 gives (0, false), n=3 gives (1, true); when R returns false, U
                // is called and nothing is emitted.
                if (composer.R(n and 1, n and 3 != 2)) {
                    f1.r1_2.b(a.a_2.r(), "Call", null, 0L, composer, 48, 12)
                } else {
                    composer.U()
                }
                // Cases 0–3 and 6 all return x6.z_2.a whichever branch ran.
                return x6.z_2.a
            }
            1 -> {
                val composer = p1 as j1.s
                val n = p2 as Int
                if (composer.R(n and 1, n and 3 != 2)) {
                    f1.r1_2.b(n6.g.o(), "Open chat", null, 0L, composer, 48, 12)
                } else {
                    composer.U()
                }
                return x6.z_2.a
            }
            2 -> {
                val composer = p1 as j1.s
                val n = p2 as Int
                if (composer.R(n and 1, n and 3 != 2)) {
                    // The trailing 6, 0, 262142 are the same three trailing ints used for every
                    // i6_2.b call in this class; only the message differs between cases 2, 3 and
                    // 6.
                    i6_2.b("Cancel this order?", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                return x6.z_2.a
            }
            3 -> {
                val composer = p1 as j1.s
                val n = p2 as Int
                if (composer.R(n and 1, n and 3 != 2)) {
                    i6_2.b("No UPI app on this phone", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                return x6.z_2.a
            }
            4 -> {
                p1 as s1.b_2
                val controller = p2 as a5.e0_2
                // The map m, the list f and the map l are read once up front; each later section
                // writes only when its source is non-empty.
                val backStackState = controller.b
                val backStackStates = backStackState.m
                val backStack = backStackState.f
                val backStackDestIds = backStackState.l
                val navigatorNames = ArrayList<String>()
                val navigatorState = n6.g.i()
                // Navigators are only checked here; no names are collected
                for (navigatorEntry in y6.x_2.I(backStackState.s_2.a).entries) {
                    navigatorEntry.key as String
                    navigatorEntry.value as a5.p0_2
                }
                // result stays null until some section has data, so an empty back stack with
                // deepLinkHandled false returns null rather than an empty Bundle.
                var result: Bundle? = null
                if (!navigatorNames.isEmpty()) {
                    result = n6.g.i()
                    w8.d_2.g0(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
                    w8.d_2.d0(result, "android-support-nav:controller:navigatorState", navigatorState)
                }
                if (!backStack.isEmpty()) {
                    // Each section reuses the Bundle made by an earlier one or creates it, so all
                    // keys end up in one Bundle.
                    val storage = result ?: n6.g.i()
                    result = storage
                    val backStackList = ArrayList<Bundle>()
                    for (entry in backStack) {
                        val destinationId = entry.e.e.a
                        val entryId = entry.i
                        val savedState = entry.k
                        // Null args are replaced by an empty Bundle below, so every entry Bundle
                        // carries all four nav-entry-state keys.
                        val args = savedState.a()
                        val outBundle = n6.g.i()
                        // The entry's saved state is written into a fresh Bundle, which becomes
                        // that entry's saved-state value.
                        savedState.h.y(outBundle)
                        val entryState = n6.g.i()
                        w8.d_2.e0(entryState, "nav-entry-state:id", entryId)
                        entryState.putInt("nav-entry-state:destination-id", destinationId)
                        w8.d_2.d0(entryState, "nav-entry-state:args", args ?: n6.g.i())
                        w8.d_2.d0(entryState, "nav-entry-state:saved-state", outBundle)
                        backStackList.add(entryState)
                    }
                    result.putParcelableArrayList("android-support-nav:controller:backStack", backStackList)
                }
                if (!backStackDestIds.isEmpty()) {
                    val store = result ?: n6.g.i()
                    result = store
                    val entries = backStackDestIds.entries
                    // Destination ids and entry ids are written as two parallel collections in map
                    // iteration order, so index i in one matches index i in the other.
                    val destIds = IntArray(backStackDestIds.size)
                    val entryIds = ArrayList<String>()
                    var idx = 0
                    for ((keyBack, valBack) in entries) {
                        val destId = (keyBack as Number).toInt()
                        val entryId = valBack as String?
                        val pos = idx
                        idx += 1
                        destIds[pos] = destId
                        // A null entry id is stored as "" to keep both collections the same
                        // length: {5->"a", 7->null} gives [5, 7] and ["a", ""].
                        entryIds.add(entryId ?: "")
                    }
                    result.putIntArray("android-support-nav:controller:backStackDestIds", destIds)
                    w8.d_2.g0(result, "android-support-nav:controller:backStackIds", entryIds)
                }
                if (!backStackStates.isEmpty()) {
                    val store = result ?: n6.g.i()
                    result = store
                    val backStackStateEntries = backStackStates.entries
                    val backStackStateIds = ArrayList<String>()
                    // Each persisted key gets its own list under a key suffixed with that key, and
                    // all the keys are then listed under the backStackStates key so they can be
                    // found again.
                    for ((persistedKey, stackEntries) in backStackStateEntries) {
                        backStackStateIds.add(persistedKey as String)
                        val stackBundles = ArrayList<Bundle>()
                        for (e in stackEntries as y6.j<*>) {
                            val entry = e as a5.l_2
                            val entryId = entry.a
                            val entryState = n6.g.i()
                            w8.d_2.e0(entryState, "nav-entry-state:id", entryId.a)
                            entryState.putInt("nav-entry-state:destination-id", entryId.b)
                            w8.d_2.d0(entryState, "nav-entry-state:args", entryId.c ?: n6.g.i())
                            w8.d_2.d0(entryState, "nav-entry-state:saved-state", entryId.d)
                            stackBundles.add(entryState)
                        }
                        result.putParcelableArrayList("android-support-nav:controller:backStackStates:$persistedKey", stackBundles)
                    }
                    w8.d_2.g0(result, "android-support-nav:controller:backStackStates", backStackStateIds)
                }
                // The flag is written only when true, so an absent key stands for false.
                if (controller.e) {
                    val store = result ?: n6.g.i()
                    result = store
                    result.putBoolean("android-support-nav:controller:deepLinkHandled", controller.e)
                }
                return result
            }
            5 -> {
                p1 as Int
                val row = p2 as DraftRow
                // Case 5 ignores the Int and returns the row's a field.
                return row.a
            }
            6 -> {
                val composer = p1 as j1.s
                val n = p2 as Int
                if (composer.R(n and 1, n and 3 != 2)) {
                    i6_2.b(
                        "Customers won't see it any more. Past orders keep their history.",
                        null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142
                    )
                } else {
                    composer.U()
                }
                return x6.z_2.a
            }
            7 -> {
                val acc = p1 as String
                val e = p2 as b7.f_2
                // Joins element strings with ", ": "" and e give "e", "x" and e give "x, e".
                return if (acc.length == 0) e.toString() else "$acc, $e"
            }
            8 -> {
                val acc = p1 as b7.h
                val e = p2 as b7.f_2
                // Removes e's key from the accumulator; if nothing is left (b7.i_2.d), e alone is
                // returned.
                val minusKey = acc.z(e.key)
                if (minusKey !== b7.i_2.d) {
                    // If the remainder holds an element under b7.d_2.d, it is moved to the outer
                    // position of the new b7.b_2 pair, ahead of e.
                    val interceptor = minusKey.A(b7.d_2.d) as b7.e_2?
                    return if (interceptor == null) b7.b_2(e, minusKey) else {
                        val rest = minusKey.z(b7.d_2.d)
                        if (rest === b7.i_2.d) b7.b_2(interceptor, e)
                        else b7.b_2(interceptor, b7.b_2(e, rest))
                    }
                }
                return e
            }
            9 -> {
                val index = p1 as Int
                p2 as b7.f_2
                // Counts elements: the element is ignored and the running index grows by one.
                return index + 1
            }
            10 -> {
                val count = p1 as? Int
                val element = p2 as b7.f_2
                // Elements that are not x7.k1_2 leave the accumulator unchanged.
                if (element !is x7.k1_2) return p1
                // A 0 accumulator returns the element itself, 3 becomes 4, and a null or non-Int
                // accumulator counts as 1 and becomes 2.
                return (count ?: 1).let { if (it == 0) element else Integer.valueOf(it + 1) }
            }
            11 -> {
                val h = p1 as x7.k1_2?
                val element = p2 as b7.f_2
                // Keeps the first x7.k1_2 seen; once h is non-null, later elements are ignored.
                return h ?: (if (element is x7.k1_2) element else null)
            }
            12 -> {
                val accumulator = p1 as c8.x_2
                p2 as b7.f_2
                // Returns the accumulator unchanged for every element.
                return accumulator
            }
            13 -> {
                p1 as s1.b_2
                p2 as d0.j1_2
                return p2.a.h()
            }
            // Cases 14–17 pass the Int straight to one method each on s2.o0_2 and return its
            // result.
            14 -> return (p1 as s2.o0_2).g0(p2 as Int)
            15 -> return (p1 as s2.o0_2).e0(p2 as Int)
            16 -> return (p1 as s2.o0_2).g(p2 as Int)
            17 -> return (p1 as s2.o0_2).T(p2 as Int)
            18 -> {
                p1 as s1.b_2
                val state = (p2 as b5_2).d.g as j1.i1_2
                // The value is read from the j1.i1_2 held at d.g and cast to c5_2.
                return state.value as c5_2
            }
            19 -> {
                p1 as s1.b_2
                val accessibilityState = p2 as h7_2
                return o6.d_2.A(*arrayOf(accessibilityState.c.h(), accessibilityState.d.h(), accessibilityState.a))
            }
            20 -> {
                val space = p1 as s1.b_2
                val textRange = p2 as f3.g
                // The range's e field is paired with d converted through f3.c0_2.a using f3.c0_2.a
                // and the first argument.
                return o6.d_2.c(*arrayOf(textRange.e, f3.c0_2.a(textRange.d, f3.c0_2.a, space)))
            }
            21 -> {
                p1 as s1.b_2
                return (p2 as q3.l_2).a
            }
            22 -> {
                p1 as s1.b_2
                val shape = p2 as q3.p_2
                return o6.d_2.c(*arrayOf(shape.a, shape.b))
            }
            23 -> {
                val shape = p1 as s1.b_2
                val corners = p2 as q3.q_2
                // Both corner values are wrapped in r3.o_2 and converted the same way, keeping the
                // order a then b.
                return o6.d_2.c(
                    *arrayOf(
                        f3.c0_2.a(r3.o_2(corners.a), f3.c0_2.q, shape),
                        f3.c0_2.a(r3.o_2(corners.b), f3.c0_2.q, shape)
                    )
                )
            }
            24 -> {
                p1 as s1.b_2
                return (p2 as j3.t_2).d
            }
            25 -> {
                val logicalProperties = p1 as s1.b_2
                val gestureTargetExclusionOverride = p2 as f3.l_2
                return o6.d_2.c(
                    *arrayOf(
                        gestureTargetExclusionOverride.a,
                        f3.c0_2.a(gestureTargetExclusionOverride.b, f3.c0_2.i, logicalProperties)
                    )
                )
            }
            26 -> {
                p1 as s1.b_2
                return (p2 as q3.a_2).a
            }
            27 -> {
                val logicalProperties = p1 as s1.b_2
                val verticalScroll = p2 as List<*>
                // Presized to the input size; each element is converted in order, so output index
                // i matches input index i.
                val bounds = ArrayList<Any?>(verticalScroll.size)
                var boundsIdx = 0
                val boundsLen = verticalScroll.size
                while (boundsIdx < boundsLen) {
                    bounds.add(f3.c0_2.a(verticalScroll[boundsIdx] as f3.e_2, f3.c0_2.b, logicalProperties))
                    boundsIdx++
                }
                return bounds
            }
            28 -> {
                p1 as s1.b_2
                val textRange = p2 as f3.l0_2
                // The Long is split into its high and low 32-bit halves: 0x0000000500000009 gives
                // [5, 9].
                return o6.d_2.c(*arrayOf(Integer.valueOf((textRange.a shr 32).toInt()), Integer.valueOf((textRange.a and 4294967295L).toInt())))
            }
            else -> {
                // The final branch also serves any unlisted index; it converts a and b with
                // different helpers and passes c_2 through unchanged.
                val logicalProperties = p1 as s1.b_2
                val toggleableState = p2 as c2.m0_2
                return o6.d_2.c(
                    *arrayOf(
                        f3.c0_2.a(c2.t_2(toggleableState.a), f3.c0_2.p, logicalProperties),
                        f3.c0_2.a(b2.b_2(toggleableState.b), f3.c0_2.r, logicalProperties),
                        toggleableState.c_2
                    )
                )
            }
        }
    }
}
