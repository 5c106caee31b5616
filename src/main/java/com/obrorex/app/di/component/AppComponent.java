/*
 * Dagger singleton component built from AppModule. It exposes the context, preferences helper,
 * Retrofit, OkHttp client, upload manager and API service to dependent components, and injects
 * into App.
 */
package com.obrorex.app.di.component;

import android.content.Context;

import com.obrorex.app.App;
import com.obrorex.app.di.module.AppModule;
import com.obrorex.app.http.APIService;
import com.obrorex.app.util.PreferencesUtility;
import com.qiniu.android.storage.UploadManager;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 注：@Singleton单例，作用域  Component依赖的组件
 * modules代表附加的Module，可以是多个
 * 一对一府曾使用 Component的依赖注入，一对 一，一对多使用Component的继承
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    // A dependent component such as LoginRegisterComponent can use only the bindings this
    // interface exposes through getters like this one.
    Context getContext();

    /**
     * 获取SharedPreferences工具类
     */
    PreferencesUtility getPreferences();

    /**
     * 获取Retrofit
     */
    Retrofit getRetrofit();

    /**
     * 提供http的帮助类,,，把Retrofit相关的都返回给Presenter
     */
    OkHttpClient getOkHttpClient();

    /**
     * 获取UploadManager
     */
    UploadManager getUploadManager();

    /**
     * 获取APIService
     */
    APIService getUserPersonalAPIService();

    void inject(App app);
}
