/*
 * Dagger factory whose get calls provideSplashPresenter, which builds a new presenter each time; a
 * null result throws NullPointerException with the given message.
 */
package com.obrorex.app.di.module;

import com.obrorex.app.mvp.presenter.LoginRegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideSplashPresenterFactory implements Factory<LoginRegisterPresenter> {
  private final SplashModule module;

  public SplashModule_ProvideSplashPresenterFactory(SplashModule module) {
    // The assert runs only when assertions are enabled, so a null module may get through here.
    assert module != null;
    this.module = module;
  }

  @Override public LoginRegisterPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideSplashPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginRegisterPresenter> create(SplashModule module) {  
    return new SplashModule_ProvideSplashPresenterFactory(module);
  }
}
