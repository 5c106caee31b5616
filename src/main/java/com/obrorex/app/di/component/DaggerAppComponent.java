/*
 * The constructor only wires providers, and each getter asks its provider. The Builder makes sure
 * a module is present before that wiring happens. Preferences and the upload manager go through
 * AppModule factory classes; the other bindings are inline anonymous providers that call the
 * module. Nothing is built until a getter first runs.
 */
package com.obrorex.app.di.component;

import android.content.Context;

import com.obrorex.app.App;
import com.obrorex.app.di.module.AppModule;
import com.obrorex.app.di.module.AppModule_ProvidePreferencesFactory;
import com.obrorex.app.di.module.AppModule_ProvideUploadManagerFactory;
import com.obrorex.app.http.APIService;
import com.obrorex.app.util.PreferencesUtility;
import com.qiniu.android.storage.UploadManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Hand-written AppComponent (no Dagger processor runs): every binding is a singleton made on first
 * use from AppModule.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<PreferencesUtility> providePreferencesProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<UploadManager> provideUploadManagerProvider;

  private Provider<APIService> provideAPIServiceProvider;

  private DaggerAppComponent(Builder builder) {
    // Held in a final local so the anonymous providers below can call the module later, when first
    // asked.
    final AppModule module = builder.appModule;
    // DoubleCheck caches the first result behind a lock, so two threads asking at the same moment
    // still receive one instance.
    this.provideContextProvider = DoubleCheck.provider(new Provider<Context>() {
      @Override public Context get() {
        return module.provideContext();
      }
    });
    this.providePreferencesProvider =
        DoubleCheck.provider(AppModule_ProvidePreferencesFactory.create(module));
    this.provideOkHttpClientProvider = DoubleCheck.provider(new Provider<OkHttpClient>() {
      @Override public OkHttpClient get() {
        return module.provideOkHttpClient();
      }
    });
    this.provideRetrofitProvider = DoubleCheck.provider(new Provider<Retrofit>() {
      @Override public Retrofit get() {
        // Going through the client provider, not calling the module directly, makes Retrofit share
        // the same cached client that getOkHttpClient returns.
        return module.provideRetrofit(provideOkHttpClientProvider.get());
      }
    });
    this.provideUploadManagerProvider =
        DoubleCheck.provider(AppModule_ProvideUploadManagerFactory.create(module));
    this.provideAPIServiceProvider = DoubleCheck.provider(new Provider<APIService>() {
      @Override public APIService get() {
        // Likewise reuses the cached Retrofit, so the service and getRetrofit see one instance.
        return module.provideAPIService(provideRetrofitProvider.get());
      }
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override public Context getContext() {
    return provideContextProvider.get();
  }

  @Override public PreferencesUtility getPreferences() {
    return providePreferencesProvider.get();
  }

  @Override public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override public UploadManager getUploadManager() {
    return provideUploadManagerProvider.get();
  }

  /**
   * The first call here builds the OkHttpClient, then Retrofit, then the service, in that order,
   * through the nested providers. Later calls return the cached service.
   */
  @Override public APIService getUserPersonalAPIService() {
    return provideAPIServiceProvider.get();
  }

  /**
   * App has no @Inject fields, so there is nothing to fill.
   */
  @Override public void inject(App app) {
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here at once with NullPointerException rather than later inside a
      // provider.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // build refuses to run without a module, because every provider above reads from it.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
