package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored strings ("localcart_prefs"): the API token ("api_token"), the signed-in user ("user")
 * and the chat token ("chat_token"). Writing null removes a key.
 */
class PreferenceStore(context: Context) {
    private val store: SharedPreferences = context.getSharedPreferences("localcart_prefs", Context.MODE_PRIVATE)

    fun get(key: String): String? = store.getString(key, null)

    fun put(key: String, value: String?) {
        store.edit().putString(key, value).apply()
    }

    /** The same preferences, for flags that are not strings. */
    val prefs: SharedPreferences get() = store

    /** The API token of the signed-in account, or null while nobody is signed in. */
    fun authToken(): String? = get("api_token")
}
