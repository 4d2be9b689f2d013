package app.localcart.data.api

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A shop and its catalog, and customers finding it (or not) near them. */
class ShopApiTest : ServerTestBase() {
    @Test
    fun customerNearbyFindsTheShopWithinTheRadiusOnly() {
        val (_, shop) = shopWithItems()
        val customer = AppUser().signUp("Asha", "9000000001", "customer")
        val near = call { customer.api.nearby(12.9800, 77.6000, "", "rice") }.shops.single()
        assertEquals(shop.id, near.id)
        assertEquals(1.1, near.distanceKm!!, 0.1)
        assertTrue(near.deliversToYou!! && near.openNow)
        assertTrue(call { customer.api.nearby(12.9800, 77.6000, "pharmacy", "") }.shops.isEmpty())
        assertTrue(call { customer.api.nearby(13.2500, 77.5946, "", "") }.shops.isEmpty())   // 31 km away
        assertEquals(4, call { customer.api.shop(shop.id) }.items.size)
    }

    @Test
    fun catalogIsKeptStockToggledAndPriceListParsed() {
        val (keeper, _) = shopWithItems()
        val tomato = call { keeper.api.myItems() }.items.first { it.name == "Tomato" }
        assertTrue(!call { keeper.api.setStock(tomato.id, StockRequest(false)) }.item.inStock)
        assertEquals(4000, call { keeper.api.myItems() }.items.first { it.id == tomato.id }.pricePaise)
        call { keeper.api.deleteItem(tomato.id) }
        assertEquals(3, call { keeper.api.myItems() }.items.size)
        assertEquals(false, call { keeper.api.setShopOpen(OpenToggleRequest(false)) }.shop!!.openNow)
        val parsed = call { keeper.api.parseList(ParseListRequest("Onion 1 kg Rs 35\nAtta 5kg - 250.50\nBread")) }.items
        assertEquals(listOf(
            CatalogDraftItemDto("Onion", "kg", 3500), CatalogDraftItemDto("Atta 5 kg", "packet", 25050),
            CatalogDraftItemDto("Bread", "piece", null)), parsed)
    }
}
