/*
 * Supplies what the component hands out: the application as Context, the preferences helper, one
 * OkHttpClient, a Retrofit bound to that client and to the server base url, the API interface made
 * from that Retrofit, and a qiniu UploadManager. Retrofit parses replies with Gson and returns rx
 * Observables, matching the method types in APIService.
 */
package com.obrorex.app.di.module;

import android.content.Context;

import com.obrorex.app.App;
import com.obrorex.app.R;
import com.obrorex.app.http.APIService;
import com.obrorex.app.util.PreferencesUtility;
import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.net.URI;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App-wide singletons. The server address is the server_url string resource; uploads go to the
 * same host and port over plain http.
 */
@Module
public class AppModule {
    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return app;
    }

    @Provides
    @Singleton
    public PreferencesUtility providePreferences() {
        return PreferencesUtility.getInstance(app);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        // A default client with no interceptors or custom timeouts. Every API call shares it
        // through the Retrofit built below.
        return new OkHttpClient.Builder().build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // Retrofit rejects a base url whose path does not end in "/". The relative paths in
        // APIService, such as api/phone, are appended after it.
        return new Retrofit.Builder()
                .baseUrl(app.getString(R.string.server_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public APIService provideAPIService(Retrofit retrofit) {
        // create returns a proxy that turns each interface method into a call. Retrofit reads each
        // method's annotations when that method is first used.
        return retrofit.create(APIService.class);
    }

    /**
     * qiniu's usage statistics are switched off, so nothing is sent to its own servers.
     */
    @Provides
    @Singleton
    public UploadManager provideUploadManager() {
        Config.isRecord = false;
        Config.isUpload = false;
        // getAuthority keeps host and port but drops the scheme and path; a server_url with host h
        // and port 8080 gives "h:8080".
        String host = URI.create(app.getString(R.string.server_url)).getAuthority();
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{host}))
                .useHttps(false)
                .build();
        return new UploadManager(config);
    }
}
