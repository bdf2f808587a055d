package com.belsavex.groupbuy.Util;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit calls used for saving shared material.
 */
public interface ApiService {

    /** The raw bytes at the url (absolute, or relative to the base URL), streamed. */
    @Streaming
    @GET
    Observable<ResponseBody> downloadImage(@Url String fileUrl);
}
