/*
 * Gives EasyHttp its base host on each request. A blank or absent property counts as unset, so
 * clearing the property restores the default host.
 */
package http

import com.hjq.http.config.IRequestServer

/**
 * The API host: the JVM system property "app.api.host" when set (tests and the local start point
 * it at the stub server), else the production host. Read on every request, so it can be changed
 * after App.onCreate.
 */
class RequestServer : IRequestServer {

    override fun getHost(): String {
        val host = System.getProperty(HOST_PROPERTY)
        return if (host.isNullOrBlank()) DEFAULT_HOST else host
    }

    companion object {
        const val HOST_PROPERTY = "app.api.host"
        const val DEFAULT_HOST = "https://api.sample.example/"
    }
}
