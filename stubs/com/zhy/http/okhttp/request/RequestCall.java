// Stand-in for zhy okhttputils (RequestCall), written for this project.
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/** Runs one built request with okhttp3 and reports to the callback on the main thread. */
public class RequestCall {

    private final String mUrl;
    private final Map<String, String> mParams;
    private final int mId;
    private Call mCall;

    public RequestCall(String url, Map<String, String> params, int id) {
        mUrl = url;
        mParams = params;
        mId = id;
    }

    /**
     * Neither onBefore nor onAfter is called around the request here, unlike okhttputils, which
     * calls both on the main thread.
     */
    public <T> void execute(final Callback<T> callback) {
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        HttpUrl base = mUrl == null ? null : HttpUrl.parse(mUrl);
        // A null or unparsable url is reported through onError here, unlike okhttputils, which
        // throws IllegalArgumentException when the request is built.
        if (base == null) {
            postError(delivery, callback, null, new IllegalArgumentException("url is not valid: " + mUrl));
            return;
        }
        HttpUrl.Builder url = base.newBuilder();
        for (Map.Entry<String, String> param : mParams.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        Request request = new Request.Builder().url(url.build()).get().build();
        mCall = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        mCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(delivery, callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        postError(delivery, callback, call, new IOException("Canceled!"));
                    } else if (!response.isSuccessful()) {
                        postError(delivery, callback, call, new IOException("request failed , reponse's code is : " + response.code()));
                    } else {
                        final T result = callback.parseNetworkResponse(response, mId);
                        delivery.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, mId);
                            }
                        });
                    }
                } catch (Exception e) {
                    postError(delivery, callback, call, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    public void cancel() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    private void postError(Handler delivery, final Callback<?> callback, final Call call, final Exception e) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, mId);
            }
        });
    }
}
