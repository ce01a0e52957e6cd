/*
 * Keeps cookies in memory per host name, replacing a host's list on each response and returning it
 * for later requests.
 */
package app.crypto

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class MemoryCookieJar : CookieJar {
    private val store = HashMap<String, MutableList<Cookie>>()

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return store[url.host()] ?: ArrayList()
    }

    override fun saveFromResponse(url: HttpUrl, list: MutableList<Cookie>) {
        store[url.host()] = list
    }

}
