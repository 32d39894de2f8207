package com.sylalix.sylalix.core;

import com.sylalix.sylalix.network.ApiService;
import com.sylalix.sylalix.network.Repository;
import com.sylalix.sylalix.util.AnalyticsTracker;
import com.sylalix.sylalix.util.AppPreferences;

import okhttp3.OkHttpClient;

/**
 * Hand-wired component that builds the whole object graph once, in the constructor, and hands out
 * values from its providers.
 */
public final class CoreComponent implements AppComponent {
  private e.a.a_2<AppPreferences> storageProvider;
  private e.a.a_2<AnalyticsTracker> preferencesProvider;
  private e.a.a_2<Session> sessionProvider;
  private e.a.a_2<SylalixApp> appProvider;
  private e.a.a_2<String> photoSizeProvider;
  private e.a.a_2<OkHttpClient> okHttpClientProvider;
  private e.a.a_2<ApiService> apiServiceProvider;
  private e.a.a_2<Repository> repositoryProvider;
  private NetworkModule networkModule;

  /**
   * Order matters because each provider is built from providers assigned above it. Moving a line
   * up would pass a null provider. Session needs storage and analytics, the HTTP client needs the
   * photo size and the session, the API service needs the client, and the repository needs the API
   * service.
   */
  private void initialize(final AppModule coreModule,final NetworkModule networkModule) {
    this.storageProvider = c.c.a_2.a(SettingsProvider.create(coreModule));
    this.preferencesProvider = c.c.a_2.a(AnalyticsProvider.create(coreModule));
    this.sessionProvider = c.c.a_2.a(ManagerProvider.create(coreModule, storageProvider, preferencesProvider));
    this.appProvider = c.c.a_2.a(AppProvider.create(coreModule));
    this.photoSizeProvider = c.c.a_2.a(ApiKeyProvider.create(coreModule, appProvider));
    this.okHttpClientProvider = c.c.a_2.a(OkHttpClientFactory.create(networkModule, photoSizeProvider, sessionProvider));
    this.apiServiceProvider = c.c.a_2.a(ApiServiceFactory.create(networkModule, okHttpClientProvider));
    this.repositoryProvider = c.c.a_2.a(RepositoryFactory.create(networkModule, apiServiceProvider));
    // Kept for injectViewMembers, which builds both k.f_2 values on every call rather than through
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
   * The observe side gets the secondary adapter and the subscribe side gets the primary one.
   * Preferences come from storageProvider (AppPreferences) and analytics from preferencesProvider
   * (AnalyticsTracker).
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
     * The core module is required and its absence throws. A missing network module falls back to a
     * default NetworkModule.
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

    public Builder setCoreModule(AppModule coreModule) {
      this.coreModule = c.c.c_2.a(coreModule);
      return this;
    }
    public Builder setNetworkModule(NetworkModule networkModule){
      this.networkModule = c.c.c_2.a(networkModule);
      return this;
    }
  }
}
