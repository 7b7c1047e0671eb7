/*
 * Converts OkHttp replies for EasyHttp into the listener's type and maps every failure onto the
 * library's exception classes. requestSuccess checks the status, then reads the body once. It
 * returns the text as it is when a String is wanted, and otherwise parses it with one immutable
 * Gson shared by all requests. requestFail sorts thrown errors into network and data failures.
 */
package http

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.hjq.http.config.IRequestHandler
import com.hjq.http.exception.DataException
import com.hjq.http.exception.HttpException
import com.hjq.http.exception.NetworkException
import com.hjq.http.exception.ResponseException
import com.hjq.http.request.HttpRequest
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

/**
 * Turns replies into the listener's type (the app's BaseBean<T>) with Gson. A non-2xx status is a
 * ResponseException and a body that does not parse a DataException; both reach onHttpFail, as do
 * network errors (NetworkException); cancels come as the library's CancelException.
 */
class RequestHandler(val application: Application) : IRequestHandler {

    /**
     * User factories come before Gson's reflective adapter. So this factory is asked first and can
     * replace an adapter that reflection cannot build.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(SkipUnreadableTypes)
        .create()

    override fun requestSuccess(httpRequest: HttpRequest<*>, response: Response, type: Type): Any? {
        if (!response.isSuccessful) {
            throw ResponseException(response.code, "HTTP ${response.code} for ${response.request.url}")
        }
        // An OkHttp body can be read only once. An IO failure during the read is reported as a
        // network error, not a data error.
        val body = try {
            response.body?.string()
        } catch (e: IOException) {
            throw NetworkException("reading the reply of ${response.request.url} failed", e)
        }
        // String callers get the raw text, and a missing body becomes an empty string instead of
        // an exception.
        if (type == String::class.java) return body ?: ""
        if (body.isNullOrBlank()) {
            throw DataException("empty reply from ${response.request.url}", null)
        }
        // Malformed or mistyped JSON raises JsonParseException (JsonSyntaxException included), and
        // some mismatches raise IllegalStateException; both become DataException. For example, a
        // string id "four" where a number is expected fails here.
        val result: Any? = try {
            gson.fromJson<Any?>(body, type)
        } catch (e: JsonParseException) {
            throw DataException("reply of ${response.request.url} is not a $type", e)
        } catch (e: IllegalStateException) {
            throw DataException("reply of ${response.request.url} is not a $type", e)
        }
        // A body that parses to nothing, such as the literal null, still counts as a data failure.
        return result ?: throw DataException("reply of ${response.request.url} is null", null)
    }

    /**
     * HttpException and its subclasses pass through unchanged. Other IO errors become
     * NetworkException, and anything else becomes DataException, keeping the message or, without
     * one, the throwable's text.
     */
    override fun requestFail(httpRequest: HttpRequest<*>, throwable: Throwable): Throwable = when (throwable) {
        is HttpException -> throwable
        is IOException -> NetworkException(throwable.message ?: "network error", throwable)
        else -> DataException(throwable.message ?: throwable.toString(), throwable)
    }

    /**
     * Model classes hold fields Gson cannot reflect on (GameModel.nativeGoogleUtils reaches SDK and
     * platform classes). Such a type is read as null and written as null instead of failing the
     * whole parse.
     */
    private object SkipUnreadableTypes : TypeAdapterFactory {
        /**
         * getDelegateAdapter skips this factory and returns the adapter Gson would otherwise use.
         * If building that adapter throws, a null-only adapter takes its place.
         */
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? = try {
            gson.getDelegateAdapter(this, type)
        } catch (e: RuntimeException) {
            object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T?) {
                    out.nullValue()
                }

                override fun read(reader: JsonReader): T? {
                    // skipValue consumes the whole value, objects and arrays included, so the
                    // reader stays aligned for the fields that follow.
                    reader.skipValue()
                    return null
                }
            }
        }
    }
}
