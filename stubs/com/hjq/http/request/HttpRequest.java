package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dravorio.game.box.game.http.HttpLifecycleManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request: built from an IRequestApi object, sent with OkHttp, answered on the main thread.
 *
 * @param <T> the concrete request type, returned by the builder methods
 */
public abstract class HttpRequest<T extends HttpRequest<?>> {

    private static final String TAG = "EasyHttp";

    /** Lifecycles that already have an HttpLifecycleManager observing them. */
    private static final Map<Lifecycle, Boolean> BOUND = Collections.synchronizedMap(new WeakHashMap<>());

    static final Gson GSON = new Gson();

    private final Object mOwner;
    private IRequestApi mRequestApi;

    protected HttpRequest(Object owner) {
        mOwner = owner;
    }

    /** The request to send: its path and its parameters. */
    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    /** The owner the request belongs to, also its tag for EasyHttp.cancelByTag. */
    public Object getOwner() {
        return mOwner;
    }

    /** "GET" or "POST". */
    public abstract String getRequestMethod();

    /** Puts the parameters into the request (query or body). */
    protected abstract void applyParams(Request.Builder builder, HttpUrl url, Map<String, Object> params);

    /**
     * Sends the request. The listener is called on the main thread: onHttpStart (at once when
     * called from the main thread), then onHttpSuccess or onHttpFail, then onHttpEnd. Nothing is
     * sent, and nothing called, when the owner's lifecycle is already destroyed.
     */
    public void request(OnHttpListener<?> listener) {
        if (mRequestApi == null) {
            throw new IllegalStateException("api(IRequestApi) was not called");
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }
        EasyConfig config = EasyConfig.getInstance();
        if (!isOwnerAlive()) {
            return;
        }
        bindOwner();

        Map<String, Object> params = new LinkedHashMap<>();
        Map<String, String> headers = new LinkedHashMap<>();
        collectFields(mRequestApi, params, headers);

        HttpUrl url = buildUrl(config.getServer().getHost(), mRequestApi.getApi());
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        applyParams(builder, url, params);
        Request request = config.getInterceptor().interceptRequest(this, tagged(builder.build()));
        request = tagged(request);

        if (config.isLogEnabled()) {
            Log.d(TAG, getRequestMethod() + " " + request.url() + " " + params + " headers=" + headers);
        }

        Type type = getListenerType(listener);
        @SuppressWarnings("unchecked")
        OnHttpListener<Object> target = (OnHttpListener<Object>) listener;
        Call call = config.getClient().newCall(request);
        runOnMain(() -> {
            if (isOwnerAlive()) {
                target.onHttpStart(call);
            }
        });
        call.enqueue(new ReplyCallback(config, call, target, type));
    }

    private Request tagged(Request request) {
        if (mOwner == null || request.tag() == mOwner) {
            return request;
        }
        return request.newBuilder().tag(Object.class, mOwner).build();
    }

    /** false once the owner, when it is a LifecycleOwner, is destroyed. */
    private boolean isOwnerAlive() {
        if (mOwner instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) mOwner).getLifecycle();
            return lifecycle.getCurrentState() != Lifecycle.State.DESTROYED;
        }
        return true;
    }

    /** Adds the app's HttpLifecycleManager to the owner's lifecycle (once per lifecycle). */
    private void bindOwner() {
        if (!(mOwner instanceof LifecycleOwner)) {
            return;
        }
        Lifecycle lifecycle = ((LifecycleOwner) mOwner).getLifecycle();
        if (BOUND.put(lifecycle, Boolean.TRUE) != null) {
            return;
        }
        // LifecycleRegistry only accepts observers on the main thread.
        runOnMain(() -> lifecycle.addObserver(new HttpLifecycleManager()));
    }

    private final class ReplyCallback implements Callback {

        private final EasyConfig mConfig;
        private final OnHttpListener<Object> mListener;
        private final Type mType;
        private final Call mFirstCall;
        private int mRetries;

        ReplyCallback(EasyConfig config, Call firstCall, OnHttpListener<Object> listener, Type type) {
            mConfig = config;
            mFirstCall = firstCall;
            mListener = listener;
            mType = type;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Every IOException is retried, and at once; the real library retries only a
            // SocketTimeoutException, after the configured retry delay.
            if (!call.isCanceled() && mRetries < mConfig.getRetryCount()) {
                mRetries++;
                call.clone().enqueue(this);
                return;
            }
            Throwable cause = call.isCanceled() ? new CancelException("request cancelled", e) : e;
            deliverFail(cause);
        }

        @Override
        public void onResponse(Call call, Response response) {
            Object result;
            try {
                Response reply = mConfig.getInterceptor().interceptResponse(HttpRequest.this, response);
                if (mConfig.isLogEnabled()) {
                    Log.d(TAG, "<- " + reply.code() + " " + call.request().url());
                }
                result = mConfig.getHandler().requestSuccess(HttpRequest.this, reply, mType);
            } catch (Throwable t) {
                deliverFail(t);
                return;
            } finally {
                response.close();
            }
            runOnMain(() -> {
                if (!isOwnerAlive()) {
                    return;
                }
                mListener.onHttpSuccess(result);
                mListener.onHttpEnd(mFirstCall);
            });
        }

        private void deliverFail(Throwable t) {
            IRequestHandler handler = mConfig.getHandler();
            Throwable failure;
            try {
                failure = handler.requestFail(HttpRequest.this, t);
            } catch (RuntimeException e) {
                failure = t;
            }
            Throwable reported = failure != null ? failure : t;
            runOnMain(() -> {
                if (!isOwnerAlive()) {
                    return;
                }
                mListener.onHttpFail(reported);
                mListener.onHttpEnd(mFirstCall);
            });
        }
    }

    /** Runs now when on the main thread, else posts to it. */
    private static void runOnMain(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }

    /** host + api, with exactly one slash between; an absolute api URL is used as it is. */
    static HttpUrl buildUrl(String host, String api) {
        String path = api != null ? api : "";
        String full;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            full = path;
        } else {
            String base = host != null ? host : "";
            if (base.endsWith("/") && path.startsWith("/")) {
                full = base + path.substring(1);
            } else if (!base.endsWith("/") && !path.startsWith("/") && !path.isEmpty()) {
                full = base + "/" + path;
            } else {
                full = base + path;
            }
        }
        return HttpUrl.get(full);
    }

    /**
     * The api object's fields: HttpHeader fields into headers, the others into params, each under
     * its HttpRename name or else its field name. Static, transient and synthetic fields and null
     * values are left out; a subclass field hides a superclass field of the same name.
     */
    static void collectFields(Object api, Map<String, Object> params, Map<String, String> headers) {
        for (Class<?> cls = api.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                HttpRename rename = field.getAnnotation(HttpRename.class);
                String name = rename != null ? rename.value() : field.getName();
                Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(api);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    throw new IllegalArgumentException("cannot read " + cls.getName() + "." + field.getName(), e);
                }
                if (value == null) {
                    continue;
                }
                if (field.isAnnotationPresent(HttpHeader.class)) {
                    if (!headers.containsKey(name)) {
                        headers.put(name, String.valueOf(value));
                    }
                } else if (!params.containsKey(name)) {
                    params.put(name, value);
                }
            }
        }
    }

    /** A parameter value as query text: plain values as they print, others as JSON. */
    static String queryValue(Object value) {
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum) {
            return String.valueOf(value);
        }
        return GSON.toJson(value);
    }

    /** The T of the listener's OnHttpListener&lt;T&gt;; Object when it cannot be told. */
    static Type getListenerType(Object listener) {
        Type type = findListenerType(listener.getClass(), new HashMap<>());
        if (type == null || type instanceof TypeVariable) {
            return Object.class;
        }
        return type;
    }

    private static Type findListenerType(Type type, Map<TypeVariable<?>, Type> outer) {
        Class<?> raw;
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            raw = (Class<?>) parameterized.getRawType();
            TypeVariable<?>[] variables = raw.getTypeParameters();
            Type[] arguments = parameterized.getActualTypeArguments();
            for (int i = 0; i < variables.length && i < arguments.length; i++) {
                bindings.put(variables[i], substitute(arguments[i], outer));
            }
        } else if (type instanceof Class) {
            raw = (Class<?>) type;
        } else {
            return null;
        }
        if (raw == OnHttpListener.class) {
            return bindings.get(OnHttpListener.class.getTypeParameters()[0]);
        }
        for (Type parent : raw.getGenericInterfaces()) {
            Type found = findListenerType(parent, bindings);
            if (found != null) {
                return found;
            }
        }
        Type superclass = raw.getGenericSuperclass();
        return superclass != null ? findListenerType(superclass, bindings) : null;
    }

    private static Type substitute(Type type, Map<TypeVariable<?>, Type> bindings) {
        if (type instanceof TypeVariable) {
            Type bound = bindings.get(type);
            return bound != null ? bound : type;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type[] arguments = parameterized.getActualTypeArguments();
            boolean changed = false;
            Type[] resolved = new Type[arguments.length];
            for (int i = 0; i < arguments.length; i++) {
                resolved[i] = substitute(arguments[i], bindings);
                changed |= resolved[i] != arguments[i];
            }
            if (!changed) {
                return type;
            }
            return TypeToken.getParameterized(parameterized.getRawType(), resolved).getType();
        }
        if (type instanceof GenericArrayType) {
            Type component = ((GenericArrayType) type).getGenericComponentType();
            Type resolved = substitute(component, bindings);
            return resolved == component ? type : TypeToken.getArray(resolved).getType();
        }
        return type;
    }
}
