/*
 * Part of the stand-in for the LocalCart server (see StubServer): sign-up and sign-in, the account (api/me),
 * uploads and the files they serve, the config and release the server reports, and the chat side (peers, opening a
 * chat with a shop, chat tokens from the relay, sharing a location as a chat message).
 */
package stub.server

import ai.drasafen.imlib.message.LocationMessage
import app.localcart.data.api.AuthResponse
import app.localcart.data.api.ChatTokenDto
import app.localcart.data.api.ConfigDto
import app.localcart.data.api.DeleteAccountRequest
import app.localcart.data.api.DeletedResponse
import app.localcart.data.api.LoginRequest
import app.localcart.data.api.MessageIdResponse
import app.localcart.data.api.OpenChatRequest
import app.localcart.data.api.PeerDto
import app.localcart.data.api.PeerResponse
import app.localcart.data.api.PeersResponse
import app.localcart.data.api.ReleaseDto
import app.localcart.data.api.ReleaseResponse
import app.localcart.data.api.ShareLocationRequest
import app.localcart.data.api.SignupRequest
import app.localcart.data.api.TokenRequest
import app.localcart.data.api.UploadResponse
import app.localcart.data.api.UserDto
import app.localcart.data.api.UserResponse

/** The chat app key and newest release this server reports. */
const val CHAT_APP_KEY = "localcart-chat"
val RELEASE = ReleaseDto(versionCode = 1, versionName = "1.1.1", apkUrl = "downloads/localcart-1.1.1.apk", sizeMb = 0)

fun Store.signup(c: Call): AuthResponse {
    val r = c.body<SignupRequest>()
    val phone = r.phone.trim()
    need(r.name.isNotBlank() && phone.isNotEmpty(), 400, "missing_fields", "Enter your name and phone number.")
    need(r.password.length >= 6, 400, "weak_password", "Use a password of at least 6 characters.")
    need(r.role == "customer" || r.role == "shopkeeper", 400, "bad_role", "Choose customer or shop.")
    need(users.values.none { it.phone == phone }, 409, "phone_taken", "This phone number already has an account. Sign in instead.")
    val user = UserDto(newId("u"), r.name.trim(), phone, r.role)
    users[user.id] = user
    passwords[user.id] = hash(r.password)
    return AuthResponse(issue(user), user)
}

fun Store.login(c: Call): AuthResponse {
    val r = c.body<LoginRequest>()
    val user = users.values.firstOrNull { it.phone == r.phone.trim() }
    need(user != null && passwordOk(user.id, r.password), 401, "bad_credentials", "Wrong phone number or password.")
    return AuthResponse(issue(user!!), user)
}

/** PATCH api/me: only the keys sent change (name, addressText, lat, lng). */
fun Store.updateMe(c: Call): UserResponse {
    val user = me(c)
    val updated = merge(UserDto.serializer(), user, c.obj(), setOf("name", "addressText", "lat", "lng"))
    need(updated.name.isNotBlank(), 400, "missing_fields", "Enter your name.")
    users[user.id] = updated
    return UserResponse(updated)
}

/** DELETE api/me: with the right password, the user, its sessions, its shop and catalog go. */
fun Store.deleteMe(c: Call): DeletedResponse {
    val user = me(c)
    need(passwordOk(user.id, c.body<DeleteAccountRequest>().password), 403, "wrong_password", "That password is not right.")
    shopOf(user.id)?.let { shop -> shops.remove(shop.id); items.remove(shop.id); links.removeAll { it.second == shop.id } }
    links.removeAll { it.first == user.id }
    tokens.values.removeAll { it == user.id }
    users.remove(user.id); passwords.remove(user.id)
    return DeletedResponse(true)
}

/** POST api/uploads: multipart `file` and `kind`; the file is kept and served under files/. */
fun Store.upload(c: Call): UploadResponse {
    me(c)
    val parts = multipart(c)
    val file = parts["file"] ?: fail(400, "missing_file", "Choose a photo to upload.")
    val kind = parts["kind"]?.bytes?.decodeToString()?.trim().orEmpty()
    need(kind.isNotEmpty(), 400, "missing_kind", "Say what the upload is for.")
    val ext = file.filename?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() } ?: file.type.substringAfter('/')
    val name = "$kind-${newId("f")}.$ext"
    files[name] = file.type to file.bytes
    return UploadResponse(baseUrl() + "files/" + name)
}

class Part(val filename: String?, val type: String, val bytes: ByteArray)

/** The parts of a multipart/form-data body, by field name. */
fun multipart(c: Call): Map<String, Part> {
    val boundary = c.ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
    if (boundary.isNullOrEmpty()) fail(400, "bad_request", "Expected a multipart body.")
    val text = String(c.bytes, Charsets.ISO_8859_1)   // one char a byte, so the parts' bytes survive the split
    return text.split("--$boundary").mapNotNull { raw ->
        val head = raw.substringBefore("\r\n\r\n", "")
        val name = Regex("""name="([^"]*)"""").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        val filename = Regex("""filename="([^"]*)"""").find(head)?.groupValues?.get(1)
        val type = Regex("""(?i)content-type:\s*(\S+)""").find(head)?.groupValues?.get(1) ?: "text/plain"
        name to Part(filename, type, raw.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
    }.toMap()
}

fun Store.config() = ConfigDto(drasafenAppKey = CHAT_APP_KEY)

fun Store.release() = ReleaseResponse(latestRelease.copy(apkUrl = baseUrl() + latestRelease.apkUrl))

fun Store.chatToken(c: Call): ChatTokenDto {
    val user = me(c)
    return ChatTokenDto(user.id, relay.issueToken(user.id, c.body<TokenRequest>().refresh), CHAT_APP_KEY)
}

private fun Store.activeBetween(customerId: String, shopId: String) =
    orders.values.count { it.customer.id == customerId && it.shop.id == shopId && it.status !in DONE }

/** Everyone [user] chats with: the shops a customer opened a chat or ordered with, a shop's customers. */
fun Store.peersOf(user: UserDto): List<PeerDto> {
    val own = shopOf(user.id)
    return links.mapNotNull { (customerId, shopId) ->
        val shop = shops[shopId]
        when {
            shop == null -> null
            customerId == user.id -> PeerDto(shop.ownerDrasafenId!!, "shop", shop.name, shop.photoUrl, shopId = shop.id,
                activeOrders = activeBetween(customerId, shopId))
            shopId == own?.id -> users[customerId]?.let {
                PeerDto(it.id, "customer", it.name, customerId = it.id, activeOrders = activeBetween(customerId, shopId))
            }
            else -> null
        }
    }
}

fun Store.peers(c: Call) = PeersResponse(peersOf(me(c)))

/** POST api/chats: the shop's owner as the caller's peer. */
fun Store.openChat(c: Call): PeerResponse {
    val user = me(c)
    val shop = knownShop(c.body<OpenChatRequest>().shopId)
    need(shop.ownerDrasafenId != user.id, 400, "own_shop", "This is your own shop.")
    links += user.id to shop.id
    return PeerResponse(peersOf(user).first { it.shopId == shop.id })
}

/** POST api/chats/location: sends a location message (the chat's RC:LBSMsg content) from the caller to a peer. */
fun Store.shareLocation(c: Call): MessageIdResponse {
    val user = me(c)
    val r = c.body<ShareLocationRequest>()
    need(peersOf(user).any { it.drasafenId == r.peerDrasafenId }, 404, "unknown_peer", "You have no chat with this person.")
    val content = LocationMessage().apply { latitude = r.lat; longitude = r.lng; poi = r.place.take(190); base64 = r.thumbnail }
    return MessageIdResponse(relay.sendMessage(user.id, r.peerDrasafenId, "RC:LBSMsg", content.encode()))
}
