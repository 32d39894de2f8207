/*
 * Builds the app's object graph by hand. initialize chains factory providers: the settings and
 * analytics providers feed the session, the photo size and session feed the HTTP client, the
 * client feeds the API service, and the service feeds the repository. Every provider is wrapped in
 * DoubleCheck, so each object is created on its first get and reused for the life of this
 * component. Instances come only from the Builder, which demands an AppModule and supplies a
 * default NetworkModule.
 */
package com.sylalix.sylalix.core;

import com.sylalix.sylalix.network.ApiService;
import com.sylalix.sylalix.network.Repository;
import com.sylalix.sylalix.util.AnalyticsTracker;
import com.sylalix.sylalix.util.AppPreferences;

import okhttp3.OkHttpClient;

public final class CoreComponent implements AppComponent {
  private javax.inject.Provider<AppPreferences> storageProvider;
  private javax.inject.Provider<AnalyticsTracker> preferencesProvider;
  private javax.inject.Provider<Session> sessionProvider;
  private javax.inject.Provider<SylalixApp> appProvider;
  private javax.inject.Provider<String> photoSizeProvider;
  private javax.inject.Provider<OkHttpClient> okHttpClientProvider;
  private javax.inject.Provider<ApiService> apiServiceProvider;
  private javax.inject.Provider<Repository> repositoryProvider;
  private NetworkModule networkModule;

  /**
   * Order matters because each create call captures the provider fields assigned above it, so
   * moving a line up would hand a still-null provider to its factory.
   */
  private void initialize(final AppModule coreModule,final NetworkModule networkModule) {
    this.storageProvider = dagger.internal.DoubleCheck.provider(SettingsProvider.create(coreModule));
    this.preferencesProvider = dagger.internal.DoubleCheck.provider(AnalyticsProvider.create(coreModule));
    this.sessionProvider = dagger.internal.DoubleCheck.provider(ManagerProvider.create(coreModule, storageProvider, preferencesProvider));
    this.appProvider = dagger.internal.DoubleCheck.provider(AppProvider.create(coreModule));
    this.photoSizeProvider = dagger.internal.DoubleCheck.provider(ApiKeyProvider.create(coreModule, appProvider));
    this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(networkModule, photoSizeProvider, sessionProvider));
    this.apiServiceProvider = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(networkModule, okHttpClientProvider));
    this.repositoryProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(networkModule, apiServiceProvider));
    // Kept for injectViewMembers, which builds both rx.Scheduler values on every call rather than through
    // a provider.
    this.networkModule=networkModule;
  }
  @Override
  public Repository repository() {
    return repositoryProvider.get();
  }

  @Override
  public AnalyticsTracker preferences() {
    return preferencesProvider.get();
  }

  @Override
  public Session session(){
    return sessionProvider.get();
  }

  /**
   * The schedulers are fetched anew from the module on each call, with the main-thread one going
   * to observe and the io one going to subscribe. The other four members come from the cached
   * providers, so every presenter shares one settings store, tracker, repository and session.
   */
  private BasePresenter<ScreenView> injectViewMembers(BasePresenter<ScreenView> instance) {
    PresenterInjector.injectObserveScheduler(instance, ProvideSecondaryAdapterFactory.provideSecondaryAdapter(networkModule));
    PresenterInjector.injectSubscribeScheduler(instance, ProvideAdapterFactory.provideAdapter(networkModule));
    PresenterInjector.injectPreferences(instance, storageProvider.get());
    PresenterInjector.injectAnalytics(instance, preferencesProvider.get());
    PresenterInjector.injectRepository(instance, repositoryProvider.get());
    PresenterInjector.injectSessionManager(instance, sessionProvider.get());
    return instance;
  }

  @Override
  public void inject(BasePresenter<ScreenView> instance){
    injectViewMembers(instance);
  }

  private CoreComponent(Builder builder){
    initialize(builder.coreModule,builder.networkModule);
  }
  public static Builder builder(){
    return new Builder();
  }
  public static final class Builder{
    private AppModule coreModule;
    private NetworkModule networkModule;

    private Builder() {
    }
    /**
     * Throws IllegalStateException when setCoreModule was never called, and replaces a missing
     * NetworkModule with a new default one.
     */
    public AppComponent build(){
      if (coreModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if(networkModule==null){
        networkModule=new NetworkModule();
      }
      return new CoreComponent(this);
    }

    /**
     * Rejects null with a NullPointerException here rather than at build.
     */
    public Builder setCoreModule(AppModule coreModule) {
      this.coreModule = dagger.internal.Preconditions.checkNotNull(coreModule);
      return this;
    }
    public Builder setNetworkModule(NetworkModule networkModule){
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
