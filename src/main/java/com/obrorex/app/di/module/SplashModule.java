/*
 * Dagger module that builds a LoginRegisterPresenter from the App instance passed in at
 * construction.
 */
package com.obrorex.app.di.module;

import com.obrorex.app.App;
import com.obrorex.app.di.scope.ActivityScope;
import com.obrorex.app.mvp.presenter.LoginRegisterPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {
    private App app;

    public SplashModule(App app) {
        this.app = app;
    }

    /**
     * ActivityScope makes the owning component keep a single presenter.
     */
    @Provides
    @ActivityScope
    public LoginRegisterPresenter provideSplashPresenter() {
        return new LoginRegisterPresenter(app);
    }


}
