/*
 * Packs many single-argument callback bodies into one class. The constructor captures four untyped
 * values and an opcode, and invoke casts those values and its argument p to the types the chosen
 * branch expects before running that branch. Branches forward metadata results to MessageAdapter,
 * step values held in b0 and f0 types on each call, handle camera permission and image-upload
 * results for catalog, shop and chat screens, and fill lazy lists for bill and shop screens.
 * Branches share no state with each other. The captures must be supplied in the positions and
 * types their branch casts them to.
 */
package ai.drasafen.chat.internal.adapter

import a8.c0_2
import a8.k0_2
import ai.drasafen.chat.channel.model.ChannelIdentifier
import ai.drasafen.chat.handler.ErrorHandler
import ai.drasafen.chat.message.Message
import ai.drasafen.imlib.RSIMError
import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.chat.ChatUtilsKt
import app.localcart.chat2.BillState
import app.localcart.chat2.BillViewModel
import app.localcart.chat2.ChatViewModel
import app.localcart.chat2.OrderCards
import app.localcart.data.api.CatalogItemDto
import app.localcart.data.api.ShopDetailResponse
import app.localcart.data.api.ShopDto
import app.localcart.shop.ShopComposables
import app.localcart.shop.ShopSection
import app.localcart.ui.ItemContentTypeLambda
import app.localcart.ui.ItemKeyLambda
import app.localcart.ui.RouterContextLambda
import app.localcart.ui.StatePairLambda
import app.localcart.ui.StateSetterAction
import app.localcart.ui2.CatalogState
import app.localcart.ui2.CatalogUiState
import app.localcart.ui2.ListItemContent
import app.localcart.ui2.ShopViewModel
import app.localcart.ui2.ValueContentLambda
import app.localcart.ui4.PermissionResult
import app.localcart.ui5.NavRouter
import f0.p1_2
import f0.r1_2
import app.localcart.ui3.a3_2
import app.ui.dispatch.a1_2
import app.ui.dispatch.i1_2
import app.ui.dispatch.s2_2
import k0.g
import k3.x_2
import kotlin.jvm.internal.s
import p0.j0_2
import p0.s0_2
import s2.l1_2

/**
 * Shared single-argument lambda whose body is selected by [opcode].
 */
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val opcode: Int,
) : m7.c {

    /**
     * Each branch casts first to fourth and p on entry, so a value of another type throws
     * ClassCastException here. Branch 11 returns a3_2(3, e1) and branch 12 returns p0.s(); every
     * other branch returns x6.z_2.a.
     */
    override fun invoke(p: Any?): Any? {
        when (opcode) {
            // Opcodes 0 and 1 pass the captured channel, message, key list or map, and error
            // handler straight through, together with p as a possibly null RSIMError.
            0 -> return MessageAdapter.removeMetadataResult(first as ChannelIdentifier, second as Message, third as List<*>, fourth as ErrorHandler, p as RSIMError?)
            1 -> return MessageAdapter.updateMetadataResult(first as ChannelIdentifier, second as Message, third as Map<*, *>, fourth as ErrorHandler, p as RSIMError?)
            2 -> {
                val e1 = first as b0.c
                val f = second as b0.k_2
                val h = third as m7.c?
                val g1 = fourth as s
                val scale = p as b0.i_2
                b0.d_2.p(scale, e1.c)
                val state: i1_2 = scale.e
                val o1 = b0.c.a(e1, state.value)
                // When b0.c.a yields a value different from the current state value, that value is
                // written to both e1.c.e and f.e, the optional callback h runs, scale.a() is
                // called and g1.d is set to true. Otherwise only h runs, so h fires in both cases.
                if (o1 != state.value) {
                    e1.c.e.value = o1
                    f.e.value = o1
                    h?.invoke(e1)
                    scale.a()
                    g1.d = true
                } else if (h != null) {
                    h.invoke(e1)
                }
                return x6.z_2.a
            }
            3 -> {
                val state: s2_2 = first as a1_2
                val f = second as b0.f0_2
                val h = third as kotlin.jvm.internal.t_2
                val scope = fourth as x7.s
                val longValue = p as Long
                val value = state.value as s2_2?
                val l = if (value != null) (value.value as Number).toLong() else longValue
                var c1 = f.c
                val a2 = f.a
                var i = 0
                // Long.MIN_VALUE in f.c, or a stored h.d that no longer equals
                // b0.d_2.k(scope.k()), restarts the run. f.c becomes p, every item is flagged i so
                // it re-anchors below, and h.d is refreshed.
                if (c1 == Long.MIN_VALUE || h.d != b0.d_2.k(scope.k())) {
                    f.c = longValue
                    val items = a2.d
                    val count = a2.f
                    for (i2 in 0 until count) {
                        (items[i2] as b0.d0_2).i = true
                    }
                    h.d = b0.d_2.k(scope.k())
                }
                val d = h.d
                // With a divisor of zero the loop cannot divide, so every item jumps to d0.g.c and
                // stays flagged for re-anchoring.
                if (d == 0.0f) {
                    val items = a2.d
                    val count = a2.f
                    while (i < count) {
                        val d0 = items[i] as b0.d0_2
                        val c2 = d0.g.c
                        d0.f.value = c2
                        d0.i = true
                        i++
                    }
                } else {
                    // Elapsed time since f.c is divided by h.d. For example, l = 1_000_000, f.c =
                    // 400_000 and d = 2.0 give l2 = 500_000.
                    val l2 = ((l - f.c) / d).toLong()
                    val items = a2.d
                    val count = a2.f
                    var z1 = true
                    for (i2 in 0 until count) {
                        val d0 = items[i2] as b0.d0_2
                        // Items whose h is already set are skipped and also cannot clear z1.
                        if (d0.h) {
                            continue
                        }
                        d0.k.b.value = false
                        // A flagged item stores the current l2 as its own start j, so its local
                        // time l3 begins at 0 on this call.
                        if (d0.i) {
                            d0.i = false
                            d0.j = l2
                        }
                        val l3 = l2 - d0.j
                        val o1 = d0.g.b(l3)
                        d0.f.value = o1
                        d0.h = d0.g.g(l3)
                        if (!d0.h) {
                            z1 = false
                        }
                    }
                    // z1 stays true only if no processed item ended with h false, so f.d is true
                    // while any item is still unfinished.
                    f.d.value = !z1
                }
                return x6.z_2.a
            }
            4 -> {
                val e1 = first as CatalogState
                val f = second as Context
                val h: s2_2 = third as a1_2
                val g1 = fourth as a1_2
                val booleanValue = p as Boolean
                val value = h.value as String?
                val uri: Uri? = if (value != null) Uri.parse(value) else null
                // An upload needs both a true p and a stored Uri. StateSetterAction receives g1
                // with code 5 here and code 13 in branch 7.
                if (booleanValue && uri != null) {
                    e1.uploadImage(uri, f, StateSetterAction(g1, 5))
                }
                return x6.z_2.a
            }
            5 -> {
                val e1 = first as Context
                val f = second as m.e_2
                val h = third as CatalogState
                val g1 = fourth as a1_2
                val result = p as PermissionResult
                if (result == PermissionResult.Granted) {
                    // On grant, the new photo Uri is stored in g1 as a string before it is handed
                    // to f.L.
                    val d = ChatUtilsKt.createPhotoUri(e1).d as Uri
                    g1.value = d.toString()
                    f.L(d)
                } else {
                    val c1: k0_2 = h.uiState
                    var value: Any?
                    do {
                        value = c1.value
                    } while (!c1.i(value, CatalogUiState.copyDefaults(
                        value as CatalogUiState,
                        false,
                        null,
                        "Camera permission is needed to take a photo. You can use the gallery instead.",
                        false,
                        false,
                        27
                    )))
                }
                return x6.z_2.a
            }
            6 -> {
                val e1 = first as Context
                val f = second as m.e_2
                val h = third as ShopViewModel
                val g1 = fourth as a1_2
                val result = p as PermissionResult
                // Ordinal 0 opens the camera, ordinals 1 and 2 set different error texts, and any
                // other ordinal throws a3.e_2.
                when (result.ordinal) {
                    0 -> {
                        val d = ChatUtilsKt.createPhotoUri(e1).d as Uri
                        g1.value = d.toString()
                        f.L(d)
                    }
                    1 -> h.setError("Camera access is needed to take a photo. You can pick one from the gallery instead.")
                    2 -> h.setError("Camera permission is off for LocalCart. Allow it in Settings or use the gallery.")
                    else -> throw a3.e_2()
                }
                return x6.z_2.a
            }
            7 -> {
                val e1 = first as ShopViewModel
                val f = second as Context
                val h: s2_2 = third as a1_2
                val g1 = fourth as a1_2
                val booleanValue = p as Boolean
                val value = h.value as String?
                val uri: Uri? = if (value != null) Uri.parse(value) else null
                if (booleanValue && uri != null) {
                    e1.uploadImage(uri, f, StateSetterAction(g1, 13))
                }
                return x6.z_2.a
            }
            8 -> {
                val e1 = first as s
                val f = second as d5.i_2
                val h = third as a5.y_2
                val g1 = fourth as Bundle?
                val k = p as a5.k_2
                // e1.d is set to true before f.a runs with the destination, arguments and entry.
                e1.d = true
                f.a(h, g1, k, y6.s.d)
                return x6.z_2.a
            }
            9 -> {
                val e1 = first as kotlin.jvm.internal.t_2
                val f = second as p1_2
                val h = third as kotlin.jvm.internal.t_2
                val g1 = fourth as f0.j?
                val scale = p as b0.i_2
                // The change since the last seen value is computed. For example, last 10 and now
                // 14 give f2 = 4. If f.a(4) returns 3, the gap of 1 exceeds 0.5 and scale.a() is
                // called.
                val f2 = (scale.e.value as Number).toFloat() - e1.d
                val a2 = f.a(f2)
                e1.d = (scale.e.value as Number).toFloat()
                h.d = (scale.a.b.invoke(scale.f) as Number).toFloat()
                if (Math.abs(f2 - a2) > 0.5f) {
                    scale.a()
                }
                // A null fourth capture throws NullPointerException here, after e1.d and h.d have
                // already been updated.
                g1!!
                return x6.z_2.a
            }
            10 -> {
                val e1 = first as kotlin.jvm.internal.t_2
                val f = second as f0.v0_2
                val h = third as r1_2
                val g1 = fourth as d5.h
                val scale = p as b0.i_2
                val f2 = (scale.e.value as Number).toFloat() - e1.d
                // When f0.p0_2.a rejects f2, the part f.c leaves unused is checked. If that
                // remainder is also rejected, scale.a() is called and the branch returns without
                // adding f2. Otherwise f2 is added to e1.d.
                if (!f0.p0_2.a(f2)) {
                    if (!f0.p0_2.a(f2 - f.c(h, f2))) {
                        scale.a()
                        return x6.z_2.a
                    }
                    e1.d += f2
                }
                // g1 is asked about the running total e1.d on every call, including those where f2
                // was not added.
                if (g1.invoke(e1.d) as Boolean) {
                    scale.a()
                }
                return x6.z_2.a
            }
            11 -> {
                val e1 = first as l0.g0_2
                val f = second as l0.y_2
                val h = third as l1_2
                val g1 = fourth as l0.u0_2
                // The result of h6.a_2 is stored in e1.c before e1 is wrapped in the returned
                // a3_2.
                e1.c = h6.a_2(f, h, g1)
                return a3_2(3, e1)
            }
            12 -> {
                val e1 = first as j0_2
                val f = second as x_2
                val h = third as k3.w_2
                val g1 = fourth as k3.k_2
                // Nothing is built unless e1.b() is true; p0.s() is returned either way.
                if (e1.b()) {
                    val d: c0_2 = e1.d
                    val v = e1.v
                    val w = e1.w
                    val w_ = kotlin.jvm.internal.w_2()
                    val k0 = a1.k0_2(
                        d,
                        v,
                        w_,
                        19
                    )
                    val a2 = f.a
                    a2.h(h, g1, k0, w)
                    val b0 = k3.b0_2(f, a2)
                    f.b.set(b0)
                    // w_ is created empty and passed into k0 first, then filled with b0 here, so
                    // k0 holds the holder before its value exists. The same b0 is also stored in
                    // f.b and e1.e.
                    w_.d = b0
                    e1.e = b0
                }
                return p0.s()
            }
            13 -> {
                val e1: s2_2 = first as a1_2
                val f = second as BillViewModel
                val h = third as a1_2
                val g1 = fourth as a1_2
                val lazy = p as k0.h
                // The bill list is laid out in order: a fixed header item, one item per BillState
                // line, then a trailing item built from h and g1.
                k0.h.a(lazy, null, OrderCards.cardContentA, 3)
                // The lines are read once, so the size, key lambda, content-type lambda and
                // content all see the same list.
                val list = (e1.value as BillState).lines
                val s0 = s0_2(18)
                val size = list.size
                val l = ItemKeyLambda(12, s0, list)
                val m = ItemContentTypeLambda(list, 6)
                val d = ListItemContent(list, f, 1)
                lazy.b(size, l, m, r1.c(true, 802480018, d))
                val c0 = StatePairLambda(8, h, g1)
                k0.h.a(lazy, null, r1.c(true, 1080894383, c0), 3)
                return x6.z_2.a
            }
            14 -> {
                val e1 = first as Context
                val f = second as m.e_2
                val h = third as ChatViewModel
                val g1 = fourth as a1_2
                val result = p as PermissionResult
                when (result) {
                    PermissionResult.Granted -> {
                        val d = ChatUtilsKt.createPhotoUri(e1).d as Uri
                        g1.value = d.toString()
                        f.L(d)
                    }
                    else -> h.showError(
                        "Camera permission is needed to take a photo. You can send one from the gallery instead.",
                        true,
                    )
                }
                return x6.z_2.a
            }
            else -> {
                val e1 = first as ShopDetailResponse
                val f = second as NavRouter
                val h = third as Context
                val g1 = fourth as ShopDto
                val lazy = p as k0.h
                val f1 = RouterContextLambda(f, h, g1, 6)
                // The fixed keys header, facts, where, how and catalog-label are added in that
                // order, so they always precede the catalog items.
                k0.h.a(lazy, "header", r1.c(true, -1661063655, f1), 2)
                val m0 = ShopSection(g1, 0)
                k0.h.a(lazy, "facts", r1.c(true, 1076863362, m0), 2)
                val m1 = ShopSection(g1, 1)
                k0.h.a(lazy, "where", r1.c(true, -2016962591, m1), 2)
                k0.h.a(lazy, "how", ShopComposables.ShopLambdaCache5, 2)
                val y = ValueContentLambda(10, e1)
                k0.h.a(lazy, "catalog-label", r1.c(true, 385320095, y), 2)
                // The empty item is added only when the shop has no items. The items call below
                // then adds a count of zero.
                if (e1.items.isEmpty()) {
                    k0.h.a(lazy, "empty", ShopComposables.ShopLambdaCache6, 2)
                }
                val items: List<CatalogItemDto> = e1.items
                val o = y0.o_2(3)
                val size = items.size
                val l = ItemKeyLambda(17, o, items)
                val m3 = ItemContentTypeLambda(items, 10)
                val g2 = g(1, items)
                // Any opcode not matched above, including negative ones, lands in this shop-detail
                // branch.
                lazy.b(size, l, m3, r1.c(true, 802480018, g2))
                return x6.z_2.a
            }
        }
    }
}
