/*
 * Keeps one global request configuration: with(client) starts a chainable builder, and into()
 * publishes it through a volatile static field only after a server and handler are set.
 * getInstance() throws until that happens, and a missing interceptor falls back to an empty one.
 */
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

/**
 * Global settings of EasyHttp: EasyConfig.with(client).setServer(..).setHandler(..).into().
 * The last into() wins.
 */
public final class EasyConfig {

    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler;
    private IRequestInterceptor mInterceptor = new IRequestInterceptor() { };
    private boolean mLogEnabled;
    private int mRetryCount;

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        if (client == null) {
            throw new IllegalArgumentException("OkHttpClient is null");
        }
        return new EasyConfig(client);
    }

    /** The installed config; throws if EasyConfig...into() has not run. */
    public static EasyConfig getInstance() {
        EasyConfig config = sConfig;
        if (config == null) {
            throw new IllegalStateException("EasyHttp is not configured: call EasyConfig.with(client)...into() first");
        }
        return config;
    }

    public static boolean isInitialized() {
        return sConfig != null;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
        return this;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    /** A null interceptor means none. */
    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        mInterceptor = interceptor != null ? interceptor : new IRequestInterceptor() { };
        return this;
    }

    /** How many times a request that got no reply (IOException) is sent again. */
    public EasyConfig setRetryCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("retry count < 0: " + count);
        }
        mRetryCount = count;
        return this;
    }

    /** Installs this config for all later requests. Needs a server and a handler. */
    public void into() {
        if (mServer == null) {
            throw new IllegalArgumentException("no IRequestServer set");
        }
        if (mHandler == null) {
            throw new IllegalArgumentException("no IRequestHandler set");
        }
        sConfig = this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public IRequestInterceptor getInterceptor() {
        return mInterceptor;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    public int getRetryCount() {
        return mRetryCount;
    }
}
