package com.hjq.http.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** A GET request: the api object's parameters go into the query string. */
public final class GetRequest extends HttpRequest<GetRequest> {

    public GetRequest(Object owner) {
        super(owner);
    }

    @Override
    public String getRequestMethod() {
        return "GET";
    }

    @Override
    protected void applyParams(Request.Builder builder, HttpUrl url, Map<String, Object> params) {
        HttpUrl.Builder query = url.newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            query.addQueryParameter(param.getKey(), queryValue(param.getValue()));
        }
        builder.url(query.build()).get();
    }
}
