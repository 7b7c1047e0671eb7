/*
 * Adds no request interception of its own, so only the interface's default methods apply.
 */
package com.dravorio.game.box.game;

import com.hjq.http.config.IRequestInterceptor;

public final class HttpRequestInterceptor implements IRequestInterceptor {
}
