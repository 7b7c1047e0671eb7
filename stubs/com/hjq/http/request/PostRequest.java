package com.hjq.http.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A POST request: the api object's parameters go into a JSON object body. */
public final class PostRequest extends HttpRequest<PostRequest> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public PostRequest(Object owner) {
        super(owner);
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }

    @Override
    protected void applyParams(Request.Builder builder, HttpUrl url, Map<String, Object> params) {
        // Always a JSON body here; the real library defaults to a form body.
        builder.url(url).post(RequestBody.create(GSON.toJson(params), JSON));
    }
}
