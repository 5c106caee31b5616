package com.obrorex.app;

import android.app.Application;
import android.util.DisplayMetrics;

import com.obrorex.app.di.component.AppComponent;
import com.obrorex.app.di.component.DaggerAppComponent;
import com.obrorex.app.di.module.AppModule;
import com.obrorex.app.util.PreferencesUtility;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;

import java.io.File;

/**
 * Builds the app-wide component and sets up the static helpers before any screen starts.
 */
public class App extends Application {
    private static App sInstance;

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ScreenUtil.screenWidth = metrics.widthPixels;
        ScreenUtil.density = metrics.density;
        ToastUtils.init(this);
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        mAppComponent.inject(this);
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * The app's own folder on external storage, which it writes without any permission; the shared
     * storage root is closed to it from Android 11 on.
     */
    public static File getExternalDir() {
        return sInstance.getExternalFilesDir(null);
    }

    /**
     * The stored login token, the one the DI PreferencesUtility writes; "" when logged out.
     */
    public static String getToken() {
        return PreferencesUtility.getInstance(sInstance).getToken();
    }
}
