/*
 * Activity-scoped component depending on AppComponent; SplashModule supplies the presenter, which
 * inject places into SplashActivity.
 */
package com.obrorex.app.di.component;

import com.obrorex.app.di.module.SplashModule;
import com.obrorex.app.di.scope.ActivityScope;
import com.obrorex.app.mvp.acitvity.SplashActivity;
import com.obrorex.app.mvp.presenter.LoginRegisterPresenter;

import dagger.Component;

/**
 * 一对一府曾使用 Component的依赖注入，一对 一，一对多使用Component的继承
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SplashModule.class)
public interface LoginRegisterComponent {
    /**
     * The provider is ActivityScope-bound, so one component instance returns the same presenter.
     */
    LoginRegisterPresenter getSplashPresenter();

    void inject(SplashActivity activity);
}
