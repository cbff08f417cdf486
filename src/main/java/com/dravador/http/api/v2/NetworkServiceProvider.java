/*
 * The Retrofit services of the legacy facade (PMApiV2): one Retrofit on the API base URL and one on
 * the upload base URL, both with the app's Gson (and the raw body for the calls that answer a
 * String). init builds them; until then every service is null.
 */
package com.dravador.http.api.v2;

import com.dravador.environment.BaseUrls;
import com.dravador.http.api.v2.services.BundleService;
import com.dravador.http.api.v2.services.ChannelService;
import com.dravador.http.api.v2.services.ExternalService;
import com.dravador.http.api.v2.services.ListingService;
import com.dravador.http.api.v2.services.PMApiService;
import com.dravador.http.api.v2.services.TrackingService;
import com.dravador.http.api.v2.services.UploadService;
import com.dravador.http.api.v2.services.UserService;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetworkServiceProvider {
    public static UserService USER_SERVICE;
    public static ListingService LISTING_SERVICE;
    public static BundleService BUNDLE_SERVICE;
    public static ChannelService CHANNEL_SERVICE;
    public static ExternalService EXTERNAL_SERVICE;
    public static TrackingService TRACKING_SERVICE;
    public static UploadService UPLOAD_SERVICE;
    public static PMApiService PM_API_SERVICE;

    public static void init(BaseUrls baseUrls, Gson gson, OkHttpClient apiOkHttpClient, OkHttpClient uploadOkHttpClient) {
        GsonConverterFactory converter = GsonConverterFactory.create(gson);
        Retrofit api = new Retrofit.Builder()
                .baseUrl(baseUrls.getApi())
                .client(apiOkHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(converter)
                .build();
        Retrofit upload = new Retrofit.Builder()
                .baseUrl(baseUrls.getUpload())
                .client(uploadOkHttpClient)
                .addConverterFactory(converter)
                .build();
        USER_SERVICE = api.create(UserService.class);
        LISTING_SERVICE = api.create(ListingService.class);
        BUNDLE_SERVICE = api.create(BundleService.class);
        CHANNEL_SERVICE = api.create(ChannelService.class);
        EXTERNAL_SERVICE = api.create(ExternalService.class);
        TRACKING_SERVICE = api.create(TrackingService.class);
        UPLOAD_SERVICE = upload.create(UploadService.class);
        PM_API_SERVICE = api.create(PMApiService.class);
    }
}
