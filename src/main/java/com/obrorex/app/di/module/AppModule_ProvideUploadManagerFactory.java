/*
 * Dagger factory that asks AppModule for an UploadManager on each get call and throws
 * NullPointerException if the module returns null.
 */
package com.obrorex.app.di.module;

import com.qiniu.android.storage.UploadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUploadManagerFactory implements Factory<UploadManager> {
  private final AppModule module;

  public AppModule_ProvideUploadManagerFactory(AppModule module) {
    // The assert runs only when assertions are enabled, so a null module may get through here.
    assert module != null;
    this.module = module;
  }

  @Override public UploadManager get() {  
    return Preconditions.checkNotNull(
        module.provideUploadManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadManager> create(AppModule module) {  
    return new AppModule_ProvideUploadManagerFactory(module);
  }
}
