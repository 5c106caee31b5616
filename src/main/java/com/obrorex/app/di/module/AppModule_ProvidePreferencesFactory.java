/*
 * Dagger factory that asks AppModule for a PreferencesUtility on each get call and throws
 * NullPointerException if the module returns null.
 */
package com.obrorex.app.di.module;

import com.obrorex.app.util.PreferencesUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferencesFactory implements Factory<PreferencesUtility> {
  private final AppModule module;

  public AppModule_ProvidePreferencesFactory(AppModule module) {
    // The assert runs only when assertions are enabled, so a null module may get through here.
    assert module != null;
    this.module = module;
  }

  @Override public PreferencesUtility get() {  
    return Preconditions.checkNotNull(
        module.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesUtility> create(AppModule module) {  
    return new AppModule_ProvidePreferencesFactory(module);
  }
}
