/*
 * Registers each of AppModule's sixteen @Provides methods with the Dagger 1 object graph, as a
 * ProvidesBinding keyed by the fully qualified name of the method's return type. getBindings
 * creates one adapter per method, and all of them share the same AppModule instance. The graph
 * then drives each adapter in order: attach looks up the bindings of the method's parameters
 * through the Linker, getDependencies reports those edges for validation, and get calls the module
 * method with freshly resolved arguments. Keys are plain strings, so a binding contributed under
 * one key is found by requestBinding only under that exact spelling. Adapters whose method has no
 * parameters do not override attach or getDependencies.
 */
package com.dortaria.engster.di.module;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.okhttp.Authenticator;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.UrlProvider;
import com.dortaria.engster.api.interceptors.HostInterceptor;
import com.dortaria.engster.db.DatabaseHelper;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.RatingKeyManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.notification.NotificationHelper;
import com.dortaria.engster.utils.downloader.FilesDownloader;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

/**
 * A manifest of {@code @Provides} methods for AppModule.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  // Member-injection keys, one for each class in AppModule's injects list and in the same order.
  // The "members/" prefix asks the graph to fill the fields of an existing instance rather than
  // construct one, so these twenty classes can receive fields from this module's bindings.
  private static final String[] INJECTS = { "members/com.dortaria.engster.notification.AlarmReceiver", "members/com.dortaria.engster.connectivity.NetworkConnectivityReceiver", "members/com.dortaria.engster.service.SyncService", "members/com.dortaria.engster.interactor.AddCardUseCase", "members/com.dortaria.engster.interactor.AlreadyKnowUseCase", "members/com.dortaria.engster.interactor.ClearAlreadyKnowUseCase", "members/com.dortaria.engster.managers.DictionaryManager", "members/com.dortaria.engster.managers.UserManager", "members/com.dortaria.engster.interactor.loader.RatingLoader", "members/com.dortaria.engster.interactor.loader.BabylonRatingLoader", "members/com.dortaria.engster.interactor.loader.UserStatusLoader", "members/com.dortaria.engster.interactor.loader.ThemeDataLoader", "members/com.dortaria.engster.interactor.loader.ProgressDataLoader", "members/com.dortaria.engster.job.PostTaskResultJob", "members/com.dortaria.engster.job.PostBabylonResultJob", "members/com.dortaria.engster.interactor.loader.BabylonWordsLoader", "members/com.dortaria.engster.interactor.loader.CardsCountLoader", "members/com.dortaria.engster.mvp.presenter.ProfilePresenter", "members/com.dortaria.engster.mvp.presenter.PaymentRulePresenter", "members/com.dortaria.engster.mvp.presenter.LearnWordsPresenter", };
  // Both arrays are empty: the module sets no static fields and includes no other modules, so each
  // parameter it needs must be bound here or in a module combined with it in the same graph.
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AppModule$$ModuleAdapter() {
    // The flags after INCLUDES declare the module as not overriding other bindings, complete and a
    // library. It is complete because every parameter type of AppModule's methods is one of the
    // sixteen keys registered below. As a library, its bindings that no injected class uses are
    // not reported as errors.
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, AppModule module) {
    // Each adapter receives the same module instance, so the App reference held by AppModule is
    // shared by all of them. Dependency lookups happen later, in each adapter's attach, not here.
    map.contributeProvidesBinding("android.content.Context", new ProvideAppContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideBusProvidesAdapter(module));
    map.contributeProvidesBinding("com.dortaria.engster.managers.UserManager", new ProvideUserManagerProvidesAdapter(module));
    map.contributeProvidesBinding("javax.net.ssl.SSLSocketFactory", new ProvideSSLSocketFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.dortaria.engster.api.interceptors.HostInterceptor", new ProvideHostInterceptorProvidesAdapter(module));
    map.contributeProvidesBinding("com.dortaria.engster.api.UrlProvider", new ProvideUrlProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.okhttp.Authenticator", new ProvideAuthenticatorProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new ProvideHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("com.fasterxml.jackson.databind.ObjectMapper", new ProvideObjectMapperProvidesAdapter(module));
    map.contributeProvidesBinding("com.dortaria.engster.api.ApiService", new ProvideApiServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.dortaria.engster.db.DatabaseHelper", new ProvideDatabaseHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.dortaria.engster.utils.downloader.FilesDownloader", new ProvideFilesDownloaderProvidesAdapter(module));
    map.contributeProvidesBinding("com.dortaria.engster.job.common.JobManager", new ProvideJobManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.dortaria.engster.interactor.UseCaseHandler", new ProvideUseCaseHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.dortaria.engster.notification.NotificationHelper", new ProvideNotificationHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.dortaria.engster.managers.RatingKeyManager", new RatingKeyManagerProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method with no dependencies.
   */
  public static final class ProvideAppContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final AppModule module;

    public ProvideAppContextProvidesAdapter(AppModule module) {
      // The second argument is the singleton flag and matches @Singleton on provideAppContext, so
      // the graph caches the first result of get and reuses it.
      super("android.content.Context", true, "com.dortaria.engster.di.module.AppModule", "provideAppContext");
      this.module = module;
      // Marks this binding as a library binding, so the graph raises no error if nothing requests
      // it.
      setLibrary(true);
    }

    @Override
    public Context get() {
      // Returns the App instance that was passed to AppModule's constructor.
      return module.provideAppContext();
    }
  }

  /**
   * A {@code @Provides} method with no dependencies.
   */
  public static final class ProvideBusProvidesAdapter extends ProvidesBinding<Bus> implements Provider<Bus> {
    private final AppModule module;

    public ProvideBusProvidesAdapter(AppModule module) {
      // Singleton flag: one MainBus per graph, so all classes that receive the Bus through this
      // graph post to and subscribe on the same instance.
      super("com.squareup.otto.Bus", true, "com.dortaria.engster.di.module.AppModule", "provideBus");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Bus get() {
      return module.provideBus();
    }
  }

  /**
   * A {@code @Provides} method which has dependencies. Dependencies are injected when the object graph is created.
   */
  public static final class ProvideUserManagerProvidesAdapter extends ProvidesBinding<UserManager> implements Provider<UserManager> {
    private final AppModule module;
    /**
     * Null until attach runs, so get can only work after the linker has processed this adapter.
     */
    private Binding<Context> context;

    public ProvideUserManagerProvidesAdapter(AppModule module) {
      super("com.dortaria.engster.managers.UserManager", true, "com.dortaria.engster.di.module.AppModule", "provideUserManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves the Context binding contributed by ProvideAppContextProvidesAdapter.
      // AppModule.class is passed as the class that requires it.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting context here lets the graph's validation see the edge from UserManager to
      // Context.
      getBindings.add(context);
    }

    @Override
    public UserManager get() {
      // Because both bindings are singletons, this call happens once per graph and always receives
      // the App instance as its Context.
      return module.provideUserManager(context.get());
    }
  }

  /**
   * A {@code @Provides} method with no dependencies.
   */
  public static final class ProvideSSLSocketFactoryProvidesAdapter extends ProvidesBinding<SSLSocketFactory> implements Provider<SSLSocketFactory> {
    private final AppModule module;

    public ProvideSSLSocketFactoryProvidesAdapter(AppModule module) {
      // The flag is false because provideSSLSocketFactory has no @Singleton, so each get builds a
      // new SSLContext and factory. The Authenticator and OkHttpClient adapters each call get
      // once, so they receive two different factory instances.
      super("javax.net.ssl.SSLSocketFactory", false, "com.dortaria.engster.di.module.AppModule", "provideSSLSocketFactory");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SSLSocketFactory get() {
      // Returns whatever provideSSLSocketFactory yields, including null when that method catches
      // an exception during setup.
      return module.provideSSLSocketFactory();
    }
  }

  /**
   * A {@code @Provides} method which has dependencies. Dependencies are injected when the object graph is created.
   */
  public static final class ProvideHostInterceptorProvidesAdapter extends ProvidesBinding<HostInterceptor> implements Provider<HostInterceptor> {
    private final AppModule module;
    private Binding<UserManager> userManager;

    public ProvideHostInterceptorProvidesAdapter(AppModule module) {
      // One HostInterceptor per graph. The same instance goes into the injected OkHttpClient, the
      // Authenticator's internal client and the FilesDownloader client.
      super("com.dortaria.engster.api.interceptors.HostInterceptor", true, "com.dortaria.engster.di.module.AppModule", "provideHostInterceptor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // UserManager itself depends on Context, so resolving HostInterceptor pulls in the chain
      // HostInterceptor, then UserManager, then Context.
      userManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(userManager);
    }

    @Override
    public HostInterceptor get() {
      return module.provideHostInterceptor(userManager.get());
    }
  }

  /**
   * A {@code @Provides} method with no dependencies.
   */
  public static final class ProvideUrlProviderProvidesAdapter extends ProvidesBinding<UrlProvider> implements Provider<UrlProvider> {
    private final AppModule module;

    public ProvideUrlProviderProvidesAdapter(AppModule module) {
      // The flag is false, so each request creates a new UrlProvider; ApiService, OkHttpClient and
      // Authenticator each receive their own instance.
      super("com.dortaria.engster.api.UrlProvider", false, "com.dortaria.engster.di.module.AppModule", "provideUrlProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public UrlProvider get() {
      return module.provideUrlProvider();
    }
  }

  /**
   * A {@code @Provides} method which has dependencies. Dependencies are injected when the object graph is created.
   */
  public static final class ProvideAuthenticatorProvidesAdapter extends ProvidesBinding<Authenticator> implements Provider<Authenticator> {
    private final AppModule module;
    /**
     * There is one binding for each parameter of provideAuthenticator. OkHttpClient and ApiService
     * are not among them because provideAuthenticator builds its own client and service by direct
     * calls. That keeps the graph free of the cycle OkHttpClient to Authenticator to OkHttpClient.
     */
    private Binding<UserManager> userManager;
    private Binding<SSLSocketFactory> sslSocketFactory;
    private Binding<Bus> bus;
    private Binding<ObjectMapper> objectMapper;
    private Binding<HostInterceptor> hostInterceptor;
    private Binding<UrlProvider> urlProvider;

    public ProvideAuthenticatorProvidesAdapter(AppModule module) {
      // Singleton, so the internal client and ApiService built inside provideAuthenticator are
      // created once per graph.
      super("com.squareup.okhttp.Authenticator", true, "com.dortaria.engster.di.module.AppModule", "provideAuthenticator");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Each key here matches a string contributed in getBindings; a different spelling would not
      // find that binding.
      userManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", AppModule.class, getClass().getClassLoader());
      sslSocketFactory = (Binding<SSLSocketFactory>) linker.requestBinding("javax.net.ssl.SSLSocketFactory", AppModule.class, getClass().getClassLoader());
      bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", AppModule.class, getClass().getClassLoader());
      objectMapper = (Binding<ObjectMapper>) linker.requestBinding("com.fasterxml.jackson.databind.ObjectMapper", AppModule.class, getClass().getClassLoader());
      hostInterceptor = (Binding<HostInterceptor>) linker.requestBinding("com.dortaria.engster.api.interceptors.HostInterceptor", AppModule.class, getClass().getClassLoader());
      urlProvider = (Binding<UrlProvider>) linker.requestBinding("com.dortaria.engster.api.UrlProvider", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // These six edges are what validation follows for Authenticator. Together with the
      // OkHttpClient adapter listing Authenticator, they place Authenticator below OkHttpClient in
      // the dependency graph.
      getBindings.add(userManager);
      getBindings.add(sslSocketFactory);
      getBindings.add(bus);
      getBindings.add(objectMapper);
      getBindings.add(hostInterceptor);
      getBindings.add(urlProvider);
    }

    @Override
    public Authenticator get() {
      // Arguments are resolved left to right, in the order of provideAuthenticator's parameters.
      // This creates a fresh SSLSocketFactory and UrlProvider, plus the UserManager, Bus,
      // ObjectMapper and HostInterceptor singletons if they are not built yet.
      return module.provideAuthenticator(userManager.get(), sslSocketFactory.get(), bus.get(), objectMapper.get(), hostInterceptor.get(), urlProvider.get());
    }
  }

  /**
   * A {@code @Provides} method which has dependencies. Dependencies are injected when the object graph is created.
   */
  public static final class ProvideHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> implements Provider<OkHttpClient> {
    private final AppModule module;
    private Binding<UserManager> userManager;
    private Binding<SSLSocketFactory> sslSocketFactory;
    /**
     * Resolves to the RefreshTokenAuthenticator built by ProvideAuthenticatorProvidesAdapter, so
     * the injected client gets an authenticator whose own internal client has none.
     */
    private Binding<Authenticator> authenticator;
    private Binding<HostInterceptor> hostInterceptor;
    private Binding<UrlProvider> urlProvider;

    public ProvideHttpClientProvidesAdapter(AppModule module) {
      // Singleton: every injection of OkHttpClient in this graph, including ApiService's, shares
      // one client.
      super("com.squareup.okhttp.OkHttpClient", true, "com.dortaria.engster.di.module.AppModule", "provideHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      userManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", AppModule.class, getClass().getClassLoader());
      sslSocketFactory = (Binding<SSLSocketFactory>) linker.requestBinding("javax.net.ssl.SSLSocketFactory", AppModule.class, getClass().getClassLoader());
      authenticator = (Binding<Authenticator>) linker.requestBinding("com.squareup.okhttp.Authenticator", AppModule.class, getClass().getClassLoader());
      hostInterceptor = (Binding<HostInterceptor>) linker.requestBinding("com.dortaria.engster.api.interceptors.HostInterceptor", AppModule.class, getClass().getClassLoader());
      urlProvider = (Binding<UrlProvider>) linker.requestBinding("com.dortaria.engster.api.UrlProvider", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(userManager);
      getBindings.add(sslSocketFactory);
      getBindings.add(authenticator);
      getBindings.add(hostInterceptor);
      getBindings.add(urlProvider);
    }

    @Override
    public OkHttpClient get() {
      // Calling authenticator.get() first builds the Authenticator singleton, which internally
      // constructs a second OkHttpClient. That internal client is not the object cached by this
      // binding.
      return module.provideHttpClient(userManager.get(), sslSocketFactory.get(), authenticator.get(), hostInterceptor.get(), urlProvider.get());
    }
  }

  /**
   * A {@code @Provides} method with no dependencies.
   */
  public static final class ProvideObjectMapperProvidesAdapter extends ProvidesBinding<ObjectMapper> implements Provider<ObjectMapper> {
    private final AppModule module;

    public ProvideObjectMapperProvidesAdapter(AppModule module) {
      // One ObjectMapper per graph, used by the injected ApiService's converter and by the
      // Authenticator's internal ApiService.
      super("com.fasterxml.jackson.databind.ObjectMapper", true, "com.dortaria.engster.di.module.AppModule", "provideObjectMapper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ObjectMapper get() {
      return module.provideObjectMapper();
    }
  }

  /**
   * A {@code @Provides} method which has dependencies. Dependencies are injected when the object graph is created.
   */
  public static final class ProvideApiServiceProvidesAdapter extends ProvidesBinding<ApiService> implements Provider<ApiService> {
    private final AppModule module;
    /**
     * Resolves to the singleton client that carries the Authenticator. The Authenticator's own
     * ApiService is a separate instance that this binding never returns.
     */
    private Binding<OkHttpClient> httpClient;
    private Binding<ObjectMapper> objectMapper;
    private Binding<UrlProvider> urlProvider;

    public ProvideApiServiceProvidesAdapter(AppModule module) {
      // Singleton, so Retrofit.create runs once per graph for the injected ApiService.
      super("com.dortaria.engster.api.ApiService", true, "com.dortaria.engster.di.module.AppModule", "provideApiService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      httpClient = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", AppModule.class, getClass().getClassLoader());
      objectMapper = (Binding<ObjectMapper>) linker.requestBinding("com.fasterxml.jackson.databind.ObjectMapper", AppModule.class, getClass().getClassLoader());
      urlProvider = (Binding<UrlProvider>) linker.requestBinding("com.dortaria.engster.api.UrlProvider", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(httpClient);
      getBindings.add(objectMapper);
      getBindings.add(urlProvider);
    }

    @Override
    public ApiService get() {
      // urlProvider.get() creates a fresh UrlProvider, and its URL becomes Retrofit's base URL.
      return module.provideApiService(httpClient.get(), objectMapper.get(), urlProvider.get());
    }
  }

  /**
   * A {@code @Provides} method which has dependencies. Dependencies are injected when the object graph is created.
   */
  public static final class ProvideDatabaseHelperProvidesAdapter extends ProvidesBinding<DatabaseHelper> implements Provider<DatabaseHelper> {
    private final AppModule module;
    private Binding<Context> context;

    public ProvideDatabaseHelperProvidesAdapter(AppModule module) {
      // One DatabaseHelper per graph, always constructed with the App context.
      super("com.dortaria.engster.db.DatabaseHelper", true, "com.dortaria.engster.di.module.AppModule", "provideDatabaseHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public DatabaseHelper get() {
      return module.provideDatabaseHelper(context.get());
    }
  }

  /**
   * A {@code @Provides} method which has dependencies. Dependencies are injected when the object graph is created.
   */
  public static final class ProvideFilesDownloaderProvidesAdapter extends ProvidesBinding<FilesDownloader> implements Provider<FilesDownloader> {
    private final AppModule module;
    /**
     * UserManager and HostInterceptor go into the interceptors of the downloader's own
     * OkHttpClient, and Context goes to FilesDownloader itself.
     */
    private Binding<UserManager> userManager;
    private Binding<Context> context;
    private Binding<HostInterceptor> hostInterceptor;

    public ProvideFilesDownloaderProvidesAdapter(AppModule module) {
      super("com.dortaria.engster.utils.downloader.FilesDownloader", true, "com.dortaria.engster.di.module.AppModule", "provideFilesDownloader");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      userManager = (Binding<UserManager>) linker.requestBinding("com.dortaria.engster.managers.UserManager", AppModule.class, getClass().getClassLoader());
      context = (Binding<Context>) linker.requestBinding("android.content.Context", AppModule.class, getClass().getClassLoader());
      hostInterceptor = (Binding<HostInterceptor>) linker.requestBinding("com.dortaria.engster.api.interceptors.HostInterceptor", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(userManager);
      getBindings.add(context);
      getBindings.add(hostInterceptor);
    }

    @Override
    public FilesDownloader get() {
      // Argument order is userManager, context, hostInterceptor, matching provideFilesDownloader's
      // signature.
      return module.provideFilesDownloader(userManager.get(), context.get(), hostInterceptor.get());
    }
  }

  /**
   * A {@code @Provides} method which has dependencies. Dependencies are injected when the object graph is created.
   */
  public static final class ProvideJobManagerProvidesAdapter extends ProvidesBinding<JobManager> implements Provider<JobManager> {
    private final AppModule module;
    private Binding<Context> context;

    public ProvideJobManagerProvidesAdapter(AppModule module) {
      // Singleton: one JobManager per graph, built from the App context.
      super("com.dortaria.engster.job.common.JobManager", true, "com.dortaria.engster.di.module.AppModule", "provideJobManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public JobManager get() {
      return module.provideJobManager(context.get());
    }
  }

  /**
   * A {@code @Provides} method with no dependencies.
   */
  public static final class ProvideUseCaseHandlerProvidesAdapter extends ProvidesBinding<UseCaseHandler> implements Provider<UseCaseHandler> {
    private final AppModule module;

    public ProvideUseCaseHandlerProvidesAdapter(AppModule module) {
      // Singleton: one UseCaseHandler per graph, so all use cases injected from this graph share
      // its scheduler.
      super("com.dortaria.engster.interactor.UseCaseHandler", true, "com.dortaria.engster.di.module.AppModule", "provideUseCaseHandler");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public UseCaseHandler get() {
      return module.provideUseCaseHandler();
    }
  }

  /**
   * A {@code @Provides} method which has dependencies. Dependencies are injected when the object graph is created.
   */
  public static final class ProvideNotificationHelperProvidesAdapter extends ProvidesBinding<NotificationHelper> implements Provider<NotificationHelper> {
    private final AppModule module;
    private Binding<Context> context;

    public ProvideNotificationHelperProvidesAdapter(AppModule module) {
      // The flag is false, so each get calls NotificationHelper.from with the App context again.
      super("com.dortaria.engster.notification.NotificationHelper", false, "com.dortaria.engster.di.module.AppModule", "provideNotificationHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public NotificationHelper get() {
      return module.provideNotificationHelper(context.get());
    }
  }

  /**
   * A {@code @Provides} method which has dependencies. Dependencies are injected when the object graph is created.
   */
  public static final class RatingKeyManagerProvidesAdapter extends ProvidesBinding<RatingKeyManager> implements Provider<RatingKeyManager> {
    private final AppModule module;
    private Binding<Context> context;
    private Binding<ApiService> apiService;

    public RatingKeyManagerProvidesAdapter(AppModule module) {
      // The method name string is "ratingKeyManager" because the module method lacks the provide
      // prefix. get calls module.ratingKeyManager directly, so this string does not drive the
      // call.
      super("com.dortaria.engster.managers.RatingKeyManager", true, "com.dortaria.engster.di.module.AppModule", "ratingKeyManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", AppModule.class, getClass().getClassLoader());
      // Requesting ApiService makes RatingKeyManager depend, through it, on the injected
      // OkHttpClient and the Authenticator. Building the first RatingKeyManager therefore builds
      // that whole chain if nothing has yet.
      apiService = (Binding<ApiService>) linker.requestBinding("com.dortaria.engster.api.ApiService", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(apiService);
    }

    @Override
    public RatingKeyManager get() {
      // Context and ApiService are both singletons, so this single call receives the App and the
      // shared ApiService.
      return module.ratingKeyManager(context.get(), apiService.get());
    }
  }
}
