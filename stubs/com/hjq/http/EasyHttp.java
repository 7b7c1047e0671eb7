package com.hjq.http;

import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

import java.util.Objects;

import okhttp3.Call;
import okhttp3.Dispatcher;

/**
 * Entry point: EasyHttp.get(owner).api(api).request(listener). The owner (an activity, a
 * fragment, any LifecycleOwner) tags the request; when it is destroyed its requests are cancelled
 * and their listeners are no longer called.
 */
public final class EasyHttp {

    private EasyHttp() {
    }

    /**
     * The owner may be any object here, even null; the real library takes a LifecycleOwner.
     */
    public static GetRequest get(Object owner) {
        return new GetRequest(owner);
    }

    public static PostRequest post(Object owner) {
        return new PostRequest(owner);
    }

    /** Cancels the queued and running requests whose owner is tag. */
    public static void cancelByTag(Object tag) {
        if (tag == null || !EasyConfig.isInitialized()) {
            return;
        }
        Dispatcher dispatcher = EasyConfig.getInstance().getClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (Objects.equals(tag, call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (Objects.equals(tag, call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Cancels every queued and running request. */
    public static void cancelAll() {
        if (!EasyConfig.isInitialized()) {
            return;
        }
        EasyConfig.getInstance().getClient().dispatcher().cancelAll();
    }
}
