/*
 * Runs one of twelve three-argument bodies chosen by caseIndex: eleven numbered cases plus a
 * fallback that takes every other index. Each body casts the two constructor captures and the
 * three call arguments to the types it expects, so a mismatched capture or argument fails with a
 * ClassCastException. Most UI cases follow the same order: first check with chars.R whether to run
 * the body (calling chars.U otherwise), then build or reuse click lambdas, then call Components or
 * text helpers. Case 3 forwards to OpenChannelMessagesQuery, case 4 adds a named argument to a
 * builder's path or query, case 5 handles a pointer step, and case 6 sets a typeface span.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.localcart.ui

import app.compose.flow.ContentLambda
import app.compose.flow.DispatchLambda2
import ai.drasafen.chat.channel.query.OpenChannelMessagesQuery
import ai.drasafen.chat.error.NCError
import ai.drasafen.chat.handler.OperationHandler
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.LayoutWeightElement
import app.localcart.data.api.DashboardDto
import app.localcart.data.api.OrderDto
import app.localcart.data.api.ReleaseDto
import app.localcart.ui.actions.CapturedAction
import app.localcart.ui4.Components
import app.localcart.ui.lasttab.LastTabScreen
import app.localcart.ui.navigation.AppNavigator
import app.localcart.ui.shops.ShopsScreen
import app.localcart.ui.shops.ShopsScreenLambda
import app.localcart.ui.shops.ShopsUiState
import app.localcart.ui.theme.AppColors
import app.localcart.ui.thirdtab.ThirdTabScreen
import b0.j2_2
import app.localcart.ui3.i6_2
import app.localcart.ui3.v7_2
import app.localcart.ui3.w7_2
import app.ui.dispatch.s2_2
import app.ui.dispatch.t2_2

/**
 * Three-argument lambda bodies shared by several screens; [caseIndex] selects the body
 * and the two captures hold the values it closes over.
 */
class ComposeContentLambda(val caseIndex: Int, val firstCapture: Any?, val secondCapture: Any?) : (Any?, Any?, Any?) -> Any? {
    /**
     * Every branch returns Unit except case 3, which returns whatever OpenChannelMessagesQuery.b
     * returns; case 4 can also throw instead of returning.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Indices 0 to 10 have their own bodies; any other value, negative ones included, falls
        // through to the tab dispatcher in the else branch.
        when (caseIndex) {
            0 -> {
                val orderDto = firstCapture as OrderDto
                val context = secondCapture as Context
                val composed = arg1 as k0.c
                val chars = arg2 as j1.s
                var params = arg3 as Int
                // When bits 1 and 2 of params are both clear, one of them is filled from
                // chars.f(composed): 4 if it reports true, 2 otherwise, so params 0 becomes 4 or
                // 2.
                if ((params and 6) == 0) {
                    params = params or (if (chars.f(composed)) 4 else 2)
                }
                if (chars.R(params and 0x1, (params and 0x13) != 18)) {
                    val mapIcon = n6.g.v()
                    val wrapModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c.a, 20f, 10f)
                    // The (params and 0xe) == 4 term forces a rebuild when the bits just set equal
                    // 4; with params 4, 4 and 0xe is 4, so a new lambda is made even if the
                    // captures did not change.
                    val needsRecompute = chars.h(orderDto) or ((params and 0xe) == 4) or chars.h(context)
                    var stored = chars.O()
                    // The lambda from chars.O is reused unless an input changed or the stored
                    // value is the j1.n_2.a marker; a rebuilt lambda is handed to chars.j0 so
                    // later runs can reuse it.
                    if (needsRecompute || stored === j1.n_2.a) {
                        val lam = DispatchLambda2(orderDto, composed, context)
                        chars.j0(lam)
                        stored = lam
                    }
                    // The button's click runs DispatchLambda2, which closes over the order, the
                    // scope argument and the Android context.
                    Components.iconTextButton("Open delivery location in maps", stored as () -> Unit, wrapModifier, false, mapIcon, 0L, chars, 390, 40)
                } else {
                    chars.U()
                }
                return Unit
            }
            1 -> {
                val options = firstCapture as List<String>
                val sel = secondCapture as j1.a1_2<String>
                val receiver = arg1 as i0.k0_2
                val chars = arg2 as j1.s
                val params = arg3 as Int
                // Unlike cases 0 and 11, params is not adjusted first; the check uses the raw bits
                // passed in.
                if (chars.R(params and 0x1, (params and 0x11) != 16)) {
                    val iter = options.iterator()
                    // One chip is emitted per option in list order; an empty options list emits
                    // nothing inside the else-free branch.
                    while (iter.hasNext()) {
                        val optionLabel = iter.next() as String
                        // A chip counts as selected only when the state value equals its label;
                        // with options ["Cash", "UPI"] and state "UPI", just the second chip is
                        // selected, and a null state selects none.
                        val isItemSelected = sel.value as String? == optionLabel
                        // The cached click lambda is keyed on both the state and the label, so
                        // each option gets its own OptionClickLambda bound to that label.
                        val needsRecompute = chars.f(sel) or chars.f(optionLabel)
                        var stored = chars.O()
                        if (needsRecompute || stored === j1.n_2.a) {
                            val lam = OptionClickLambda(optionLabel, sel, 0)
                            chars.j0(lam)
                            stored = lam
                        }
                        Components.choiceChip(optionLabel, isItemSelected, stored as () -> Unit, null, null, chars, 0, 24)
                    }
                } else {
                    chars.U()
                }
                return Unit
            }
            2 -> {
                val dash = firstCapture as DashboardDto
                val addressLoc = secondCapture as () -> Unit
                val scope = arg1 as k0.c
                val chars = arg2 as j1.s
                val params = arg3 as Int
                if (chars.R(params and 0x1, (params and 0x11) != 16)) {
                    // The card's content is a ContentLambda built with case 8 and the dashboard
                    // plus the address callback, wrapped by r1.h.d under a fixed key.
                    Components.sectionCard(
                        androidx.compose.foundation.layout.b_2.i(16f, 0.0f, 2, v1.o_2.b),
                        androidx.compose.foundation.layout.b_2.a(1, 4f),
                        r1.h.d(718630881, ContentLambda(8, dash, addressLoc), chars),
                        chars,
                        438,
                        0
                    )
                } else {
                    chars.U()
                }
                return Unit
            }
            3 -> {
                // Argument order matters: the captured query comes first, then the handler, the
                // list, the Long and the error, all of which may be null except the query.
                return OpenChannelMessagesQuery.b(firstCapture as OpenChannelMessagesQuery, secondCapture as OperationHandler?, arg1 as List<*>?, arg2 as Long?, arg3 as NCError?)
            }
            4 -> {
                val params = firstCapture as Map<String, List<String>>
                val builder = secondCapture as j2_2
                val pos = arg1 as Int
                val paramName = arg2 as String
                val paramType = arg3 as a5.m0_2<*>
                // A parameter name missing from the map fails here with a NullPointerException
                // from the !! operator before any builder change.
                val value = params.get(paramName)!!
                val matching = value as List<String>
                // The argument goes to the path only when paramType is not an a5.e_2 and the
                // descriptor's j check for this position is false; every other combination is sent
                // as query values.
                val kind = if (paramType !is a5.e_2<*> && !(builder.g as g8.a_2<*>).descriptor.j(pos)) e5.f_2.PATH else e5.f_2.QUERY
                when (kind) {
                    e5.f_2.PATH -> {
                        // A path argument must carry exactly one value; an empty list or a list of
                        // two both throw IllegalArgumentException and leave builder.e unchanged.
                        if (matching.size != 1) {
                            throw IllegalArgumentException("Expected one value for argument $paramName, found ${matching.size}values instead.".toString())
                        }
                        val path = y6.l_2.X(matching) as String
                        val oldStr = builder.e as String
                        // The value is appended after a slash, so builder.e "/orders" with value
                        // "42" becomes "/orders/42".
                        builder.e = "$oldStr/$path"
                        return Unit
                    }
                    e5.f_2.QUERY -> {
                        val iter = matching.iterator()
                        // Every value becomes its own builder.c call under the same name, so ["a",
                        // "b"] for "tag" adds two entries in list order.
                        while (iter.hasNext()) {
                            val singleValue = iter.next() as String
                            builder.c(paramName, singleValue)
                        }
                        return Unit
                    }
                    else -> {
                        throw a3.e_2()
                    }
                }
            }
            5 -> {
                val del = firstCapture as f0.d0_2
                val model = secondCapture as m6.e_2
                val startEvent = arg1 as o2.t_2
                val moveEvent = arg2 as o2.t_2
                val sizeEvent = arg3 as b2.b_2
                // del.A is cleared on every call, even when the event is rejected by del.u below.
                del.A = 0L
                if ((del.u.invoke(startEvent) as Boolean)) {
                    // del.z guards the setup: del.x is created at most once when still null, and
                    // the x7.u_2.s call only runs while del.z is false, after which it is set to
                    // true.
                    if (!del.z) {
                        if (del.x == null) {
                            del.x = z7.j.a(Int.MAX_VALUE, 6, null)
                        }
                        del.z = true
                        x7.u_2.s(del.y0(), null, f0.c0_2(del, null), 3)
                    }
                    // The model is updated from the start event before the delta is sent, and the
                    // send is skipped silently if del.x is still null.
                    o4.a_2.d(model, startEvent, 0L)
                    // The delta is computed from the move event's c and the size event's a, then
                    // wrapped in f0.o_2 before going to del.x.
                    val deltaVec = b2.b_2.d(moveEvent.c, sizeEvent.a)
                    del.x?.h(f0.o_2(deltaVec))
                }
                return Unit
            }
            6 -> {
                val buffer = firstCapture as Spannable
                val textEl = secondCapture as n3.c
                val spanStyle = arg1 as f3.e0_2
                val from = arg2 as Int
                val to = arg3 as Int
                val fontWord = spanStyle.f
                val weightObj = spanStyle.c_2
                // Missing style fields fall back to defaults: weight to j3.t_2.h, the d field to 0
                // and the e field to 65535, so the cache lookup always gets four non-null values.
                val fontWeight = weightObj ?: j3.t_2.h
                val hintObj = spanStyle.d
                val hintVal = hintObj?.a ?: 0
                val styleObj = spanStyle.e
                val matchVal = styleObj?.a ?: 65535
                val ctx = textEl.e as n3.d_2
                val variantCache = ctx.e as j3.j
                val result = variantCache.b(fontWord, fontWeight, hintVal, matchVal)
                // A j3.d0_2 result already holds its typeface; any other result is wrapped
                // together with the previous ctx.j_2 in a new a5.w_2, stored back in ctx.j_2, and
                // its g is used.
                val typeface = if (result is j3.d0_2) {
                    result.d as Typeface
                } else {
                    val prior = ctx.j_2
                    ctx.j_2 = a5.w_2(result, prior)
                    ctx.j_2.g as Typeface
                }
                // The span covers the from-to range given by the caller on the captured buffer.
                buffer.setSpan(i3.b_2(1, typeface), from, to, 33)
                return Unit
            }
            7 -> {
                val openDownload = firstCapture as Function1<*, *>
                val releaseRef: s2_2<ReleaseDto?> = secondCapture as j1.a1_2<ReleaseDto?>
                val content = arg1 as a0.h0_2
                val chars = arg2 as j1.s
                val params = arg3 as Int
                // A null release ends the body with no output, so the banner only appears once the
                // state holds a release.
                val release = releaseRef.value as ReleaseDto?
                if (release != null) {
                    val bannerPadding = 16f
                    val outerModifier = androidx.compose.foundation.a_2.a(
                        o6.d_2.g(
                            androidx.compose.foundation.layout.b_2.h(v1.o_2.b, bannerPadding, 6f).e(androidx.compose.foundation.layout.c.a),
                            o0.e_2.a(bannerPadding)
                        ),
                        AppColors.bannerBackground,
                        c2.j0_2.a
                    )
                    // The click action is rebuilt whenever the download callback or the release
                    // object changes, so tapping always uses the release currently shown.
                    val needsRecompute = chars.f(openDownload) or chars.f(release)
                    var stored = chars.O()
                    if (needsRecompute || stored === j1.n_2.a) {
                        val lam = CapturedAction(3, openDownload, release)
                        chars.j0(lam)
                        stored = lam
                    }
                    val bannerModifier = androidx.compose.foundation.layout.b_2.g(
                        androidx.compose.foundation.a_2.e(outerModifier, false, null, stored as () -> Unit, 15),
                        bannerPadding
                    )
                    val rowHolder = v1.c.n
                    val rowMeasureState = i0.b1.a(i0.i_2.a, rowHolder, chars, 48)
                    val rowHash = java.lang.Long.hashCode(chars.T)
                    val rowModifiers = chars.l()
                    val rowMaterialized = v1.a_2.c(chars, bannerModifier)
                    val nodeFactory = u2.i_2.b
                    chars.c0()
                    if (chars.S) {
                        chars.k(nodeFactory)
                    } else {
                        chars.m0()
                    }
                    val setMeasurePolicy = u2.i_2.f
                    j1.b_2.v(chars, rowMeasureState, setMeasurePolicy)
                    val setLocals = u2.i_2.e
                    j1.b_2.v(chars, rowModifiers, setLocals)
                    val setHash = u2.i_2.g_2
                    // The hash step runs on first insertion (chars.S) or when the value from
                    // chars.O differs from the current hash; otherwise it is skipped.
                    if (chars.S || chars.O() != rowHash) {
                        a0.c.u(rowHash, chars, rowHash, setHash)
                    }
                    val setModifier = u2.i_2.d
                    j1.b_2.v(chars, rowMaterialized, setModifier)
                    // Outlined "Download" icon, built once and cached
                    var downloadIcon = a.a_2.c_2
                    if (downloadIcon == null) {
                        val iconBuilder = i2.e_2("Outlined.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = i2.i0_2.a
                        val black = c2.t_2.b
                        val fill = c2.p0_2(black)
                        val path = i2.g(0)
                        path.l(19.0f, 9.0f)
                        path.i(-4.0f)
                        path.j(15.0f, 3.0f)
                        path.j(9.0f, 3.0f)
                        path.r(6.0f)
                        path.j(5.0f, 9.0f)
                        path.k(7.0f, 7.0f)
                        path.k(7.0f, -7.0f)
                        path.e()
                        path.l(11.0f, 11.0f)
                        path.j(11.0f, 5.0f)
                        path.i(2.0f)
                        path.r(6.0f)
                        path.i(1.17f)
                        path.j(12.0f, 13.17f)
                        path.j(9.83f, 11.0f)
                        path.j(11.0f, 11.0f)
                        path.e()
                        path.l(5.0f, 18.0f)
                        path.i(14.0f)
                        path.r(2.0f)
                        path.j(5.0f, 20.0f)
                        path.e()
                        i2.e_2.a(iconBuilder, path.a, fill)
                        downloadIcon = iconBuilder.b()
                        a.a_2.c_2 = downloadIcon
                    }
                    f1.r1_2.b(downloadIcon, null, null, 0L, chars, 48, 12)
                    i0.c.c(chars, androidx.compose.foundation.layout.c.o(v1.o_2.b, 12f))
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The column gets weight 1 with fill set, so it takes the row's remaining
                    // width beside the icon and the spacer.
                    val element = LayoutWeightElement(1.0f, true)
                    val colMeasureState = i0.p_2.a(i0.i_2.c, v1.c.p, chars, 0)
                    val colHash = java.lang.Long.hashCode(chars.T)
                    val colModifiers = chars.l()
                    val colMaterialized = v1.a_2.c(chars, element)
                    // This second group nests inside the row; each chars.c0 call here is matched
                    // by one of the two chars.p(true) calls further down.
                    chars.c0()
                    if (chars.S) {
                        chars.k(nodeFactory)
                    } else {
                        chars.m0()
                    }
                    j1.b_2.v(chars, colMeasureState, setMeasurePolicy)
                    j1.b_2.v(chars, colModifiers, setLocals)
                    if (chars.S || chars.O() != colHash) {
                        a0.c.u(colHash, chars, colHash, setHash)
                    }
                    j1.b_2.v(chars, colMaterialized, setModifier)
                    // With versionName "2.4" the title reads "LocalCart 2.4 is ready".
                    val title = "LocalCart ${release.versionName} is ready"
                    val typographyLocal: t2_2<*> = w7_2.a
                    i6_2.b(title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, (chars.j(typographyLocal) as v7_2).i, chars, 0, 0, 131070)
                    val subText = release.notes
                    // When u7.k_2.Y reports true for the notes, a fixed prompt is shown instead of
                    // them.
                    val changelogText = if (u7.k_2.Y(subText)) "Tap to download the update." else subText
                    val bodyStyle = (chars.j(typographyLocal) as v7_2).l
                    // The body text uses the banner text colour at 0.75 alpha.
                    i6_2.b(changelogText, null, c2.t_2.b(0.75f, AppColors.bannerText), 0L, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, chars, 384, 0, 131066)
                    // This closes the text column, so the "Update" label that follows sits in the
                    // row after it, and the last chars.p(true) closes the row.
                    chars.p(true)
                    i6_2.b("Update", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, (chars.j(typographyLocal) as v7_2).m, chars, 6, 0, 131070)
                    chars.p(true)
                }
                return Unit
            }
            8 -> {
                val feeState = firstCapture as j1.a1_2<String>
                val noteState = secondCapture as j1.a1_2<String>
                val outerScope = arg1 as k0.c
                val chars = arg2 as j1.s
                val params = arg3 as Int
                if (chars.R(params and 0x1, (params and 0x11) != 16)) {
                    val feeText = feeState.value as String
                    val needsRecompute = chars.f(feeState)
                    var stored = chars.O()
                    if (needsRecompute || stored === j1.n_2.a) {
                        // Each field gets its own StringStateSetter bound to its state,
                        // distinguished by the second constructor argument.
                        val lam = StringStateSetter(feeState, 26)
                        chars.j0(lam)
                        stored = lam
                    }
                    val bringLabel = "Delivery fee (optional)"
                    val prefixLabel = "₹ "
                    // The fee field shows a rupee prefix; the value typed is stored as a String,
                    // with no parsing done here.
                    Components.textField(feeText, stored as (String) -> Unit, bringLabel, null, null, null, null, 9, false, 0, null, prefixLabel, null, false, chars, 12583296, 48, 14200)
                    // The note text comes from m2.a_2.c, which is given the note state along with
                    // the 4f value, and its result is cast to String.
                    val spacerModifier = m2.a_2.c(v1.o_2.b, 4f, chars, noteState)
                    val noteText = spacerModifier as String
                    val needsRecompute2 = chars.f(noteState)
                    var stored2 = chars.O()
                    if (needsRecompute2 || stored2 === j1.n_2.a) {
                        val lam = StringStateSetter(noteState, 27)
                        chars.j0(lam)
                        stored2 = lam
                    }
                    val placeholder = "Eggs finished, sending tomorrow"
                    // The note field carries a placeholder hint and a value of 2 in the position
                    // where the fee field passes 0.
                    Components.textField(noteText, stored2 as (String) -> Unit, "Note for the customer (optional)", null, placeholder, null, null, 0, false, 2, null, null, null, false, chars, 905994624, 0, 15592)
                } else {
                    chars.U()
                }
                return Unit
            }
            9 -> {
                val iconRes = firstCapture as i2.f_2?
                val labelText = secondCapture as String
                val rowScope = arg1 as i0.d1
                val chars = arg2 as j1.s
                val params = arg3 as Int
                if (chars.R(params and 0x1, (params and 0x11) != 16)) {
                    // Each branch opens its own chars.Z group with a distinct key and closes it
                    // with chars.p(false), so showing or hiding the icon does not shift the
                    // label's position in the group structure.
                    if (iconRes != null) {
                        chars.Z(-887033204)
                        // The icon is drawn at 18f followed by an 8f spacer before the label.
                        f1.r1_2.b(iconRes, null, androidx.compose.foundation.layout.c.k(v1.o_2.b, 18f), 0L, chars, 432, 8)
                        i0.c.c(chars, androidx.compose.foundation.layout.c.o(v1.o_2.b, 8f))
                        chars.p(false)
                    } else {
                        chars.Z(-892638221)
                        chars.p(false)
                    }
                    val fontWeight = chars.j(w7_2.a) as v7_2
                    i6_2.b(labelText, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, fontWeight.m, chars, 0, 0, 131070)
                } else {
                    chars.U()
                }
                return Unit
            }
            10 -> {
                val navState = firstCapture as AppNavigator
                val listState = secondCapture as j1.a1_2<ShopsUiState>
                val scope = arg1 as k0.c
                val chars = arg2 as j1.s
                val params = arg3 as Int
                if (chars.R(params and 0x1, (params and 0x11) != 16)) {
                    val appState = listState.value as ShopsUiState
                    // The list is treated as empty only when u7.k_2.Y reports true for the query
                    // and no category is set; a query with any category chosen counts as a
                    // filtered result.
                    val isEmptyList = u7.k_2.Y(appState.query) && appState.category == null
                    val title = if (isEmptyList) {
                        "No shops on LocalCart near you yet"
                    } else {
                        "No matching shops"
                    }
                    val subtitle = if (isEmptyList) {
                        "Shops within 10 km appear here. Ask your local kirana to join LocalCart, or change your delivery location."
                    } else {
                        "Try another search or category."
                    }
                    val homeIcon = m2.d_2.x()
                    // The "Change location" action is offered only in the empty case; with a
                    // filter active the label is null while the click lambda is still passed.
                    val maybeAction = if (isEmptyList) {
                        "Change location"
                    } else {
                        null
                    }
                    // The click lambda is rebuilt only when the navigator changes, since it closes
                    // over nothing else.
                    val needsRecompute = chars.h(navState)
                    var stored = chars.O()
                    if (needsRecompute || stored === j1.n_2.a) {
                        val lam = ShopsScreenLambda(navState, 1)
                        chars.j0(lam)
                        stored = lam
                    }
                    Components.emptyState(title, subtitle, null, homeIcon, maybeAction, stored as () -> Unit, chars, 0, 4)
                } else {
                    chars.U()
                }
                return Unit
            }
            else -> {
                val appState = firstCapture as g1.o_2
                val navState = secondCapture as AppNavigator
                val tabIndex = arg1 as Int
                val chars = arg2 as j1.s
                var params = arg3 as Int
                // If bits 1 and 2 are clear, chars.d(tabIndex) sets 4 when it reports true and 2
                // otherwise, as in case 0.
                if ((params and 6) == 0) {
                    params = params or (if (!chars.d(tabIndex)) 2 else 4)
                }
                if (chars.R(params and 0x1, (params and 0x13) != 18)) {
                    // Indices 0, 1 and 2 map to their own screens; any other index, such as 3, 7
                    // or -1, shows LastTabScreen.
                    when (tabIndex) {
                        0 -> {
                            // Each tab uses a distinct chars.Z key closed by chars.p(false), so
                            // switching tabs swaps groups instead of reusing one screen's slots
                            // for another.
                            chars.Z(2146464142)
                            ShopsScreen.content(appState, navState, chars, 0)
                            chars.p(false)
                        }
                        1 -> {
                            chars.Z(2146465676)
                            SecondTabScreen.content(appState, navState, chars, 0)
                            chars.p(false)
                        }
                        2 -> {
                            chars.Z(2146467150)
                            ThirdTabScreen.content(appState, navState, chars, 0)
                            chars.p(false)
                        }
                        else -> {
                            chars.Z(2146468781)
                            LastTabScreen.content(appState, navState, chars, 0)
                            chars.p(false)
                        }
                    }
                } else {
                    chars.U()
                }
                return Unit
            }
        }
    }
}
