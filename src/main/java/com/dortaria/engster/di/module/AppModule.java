/*
 * Supplies the application-wide services for the Dagger 1 graph: the App as Context, a MainBus,
 * user, database, job and notification helpers, and a networking stack. In that stack, a shared
 * HostInterceptor and an HttpInterceptor built from UserManager sit on an OkHttpClient, and
 * Retrofit turns that client into ApiService. Most providers are @Singleton and run once per
 * graph; provideSSLSocketFactory, provideUrlProvider and provideNotificationHelper run on every
 * request. provideAuthenticator calls provideHttpClient and provideApiService directly to build a
 * second client with no authenticator, so the injected OkHttpClient can take the Authenticator
 * without a dependency cycle.
 */
package com.dortaria.engster.di.module;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.okhttp.Authenticator;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.dortaria.engster.App;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.HostInterceptorUrlProvider;
import com.dortaria.engster.api.UrlProvider;
import com.dortaria.engster.api.interceptors.HostInterceptor;
import com.dortaria.engster.api.interceptors.HttpInterceptor;
import com.dortaria.engster.api.interceptors.RefreshTokenAuthenticator;
import com.dortaria.engster.bus.MainBus;
import com.dortaria.engster.connectivity.NetworkConnectivityReceiver;
import com.dortaria.engster.db.DatabaseHelper;
import com.dortaria.engster.interactor.AddCardUseCase;
import com.dortaria.engster.interactor.AlreadyKnowUseCase;
import com.dortaria.engster.interactor.ClearAlreadyKnowUseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.interactor.loader.BabylonRatingLoader;
import com.dortaria.engster.interactor.loader.BabylonWordsLoader;
import com.dortaria.engster.interactor.loader.CardsCountLoader;
import com.dortaria.engster.interactor.loader.ProgressDataLoader;
import com.dortaria.engster.interactor.loader.RatingLoader;
import com.dortaria.engster.interactor.loader.ThemeDataLoader;
import com.dortaria.engster.interactor.loader.UserStatusLoader;
import com.dortaria.engster.job.PostBabylonResultJob;
import com.dortaria.engster.job.PostTaskResultJob;
import com.dortaria.engster.job.common.JobManager;
import com.dortaria.engster.managers.DictionaryManager;
import com.dortaria.engster.managers.RatingKeyManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.mvp.presenter.LearnWordsPresenter;
import com.dortaria.engster.mvp.presenter.PaymentRulePresenter;
import com.dortaria.engster.mvp.presenter.ProfilePresenter;
import com.dortaria.engster.notification.AlarmReceiver;
import com.dortaria.engster.notification.NotificationHelper;
import com.dortaria.engster.service.SyncService;
import com.dortaria.engster.sheduler.Schedulers;
import com.dortaria.engster.utils.L;
import com.dortaria.engster.utils.downloader.FilesDownloader;

import dagger.Provides;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import retrofit.JacksonConverterFactory;
import retrofit.Retrofit;

/**
 * The injects list names the classes whose fields may be injected from this module, and it must
 * stay in step with the member keys in the module adapter. library = true lets bindings go unused
 * without error.
 */
@dagger.Module(
        injects = {
                AlarmReceiver.class,
                NetworkConnectivityReceiver.class,
                SyncService.class,
                AddCardUseCase.class,
                AlreadyKnowUseCase.class,
                ClearAlreadyKnowUseCase.class,
                DictionaryManager.class,
                UserManager.class,

                RatingLoader.class,
                BabylonRatingLoader.class,
                UserStatusLoader.class,
                ThemeDataLoader.class,
                ProgressDataLoader.class,
                PostTaskResultJob.class,
                PostBabylonResultJob.class,
                BabylonWordsLoader.class,
                CardsCountLoader.class,

                ProfilePresenter.class,
                PaymentRulePresenter.class,
                LearnWordsPresenter.class
        },
        library = true)
public class AppModule {

    // provideAppContext returns this, so each Context obtained through this module is the
    // application instance.
    private final App mApp;

    public AppModule(App app){
        mApp = app;
    }

    @Provides @Singleton
    public Context provideAppContext(){
        return mApp;
    }

    @Provides @Singleton
    public Bus provideBus(){
        return new MainBus();
    }

    @Provides @Singleton
    public UserManager provideUserManager(Context appContext) {
        return new UserManager(appContext);
    }

    // Not @Singleton, so each call builds a new trust manager array, SSLContext and factory.
    @Provides
    public SSLSocketFactory provideSSLSocketFactory(){
        SSLSocketFactory sslSocketFactory = null;
        try {
            // Platform default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // init must run before getTrustManagers, which throws IllegalStateException on an
            // uninitialised factory.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManager = trustManagerFactory.getTrustManagers();

            SSLContext context = SSLContext.getInstance("SSL");
            // A null key-manager array means no client certificate is offered. The trust managers
            // come from the step above, and a new SecureRandom seeds the context.
            context.init(null, trustManager, new SecureRandom());
            sslSocketFactory = context.getSocketFactory();
        } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
            // On any of the three caught exceptions, the error is logged and the method returns
            // null.
            L.e(e);
        }


        return sslSocketFactory;
    }

    @Provides @Singleton
    public HostInterceptor provideHostInterceptor (UserManager userManager){
        return new HostInterceptor(new HostInterceptorUrlProvider(userManager));
    }

    @Provides
    public UrlProvider provideUrlProvider (){
        return new UrlProvider();
    }

    @Provides @Singleton
    public Authenticator provideAuthenticator(UserManager userManager, SSLSocketFactory sslSocketFactory, Bus bus, ObjectMapper objectMapper, HostInterceptor hostInterceptor, UrlProvider urlProvider){
        // Passing null as the authenticator gives this internal client none, so responses to its
        // own requests are not fed back into the RefreshTokenAuthenticator being built here.
        OkHttpClient client = provideHttpClient(userManager, sslSocketFactory, null, hostInterceptor, urlProvider);
        // This client and ApiService belong to the authenticator alone and are separate from the
        // injected singletons. They still share the interceptors, ObjectMapper and SSL factory
        // passed in.
        ApiService apiService = provideApiService(client, objectMapper, urlProvider);

        return new RefreshTokenAuthenticator(userManager, apiService, bus);
    }

    @Provides @Singleton
    public OkHttpClient provideHttpClient(UserManager userManager, SSLSocketFactory sslSocketFactory, Authenticator authenticator, HostInterceptor hostInterceptor, UrlProvider urlProvider){
        OkHttpClient okHttpClient = new OkHttpClient();

        // Interceptors run in list order, so HostInterceptor sees each request before
        // HttpInterceptor does.
        okHttpClient.interceptors().add(hostInterceptor);
        okHttpClient.interceptors().add(new HttpInterceptor(userManager));

        // Only a base URL starting with "https" installs the factory. A URL starting with "http:"
        // leaves OkHttp's default in place and ignores the factory argument, even if that argument
        // is null.
        if (urlProvider.provideUrl().startsWith("https")){
            okHttpClient.setSslSocketFactory(sslSocketFactory);
        }

        // authenticator is null when this method is called from provideAuthenticator.
        okHttpClient.setAuthenticator(authenticator);
        return okHttpClient;
    }

    @Provides @Singleton
    public ObjectMapper provideObjectMapper(){
        ObjectMapper objectMapper = new ObjectMapper();
        // With both features off, JSON properties that the target class lacks, or marks as
        // ignored, are skipped instead of making deserialization throw.
        objectMapper.configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false);
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        return objectMapper;
    }

    @Provides @Singleton
    public ApiService provideApiService(OkHttpClient okHttpClient, ObjectMapper objectMapper, UrlProvider urlProvider){
        // Retrofit's builder needs a base URL, taken here from a fresh UrlProvider. Responses are
        // parsed with the shared ObjectMapper configured above.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(urlProvider.provideUrl())
                .client(okHttpClient)
                .addConverterFactory (JacksonConverterFactory.create(objectMapper))
                .build();

        return retrofit.create(ApiService.class);
    }

    @Provides @Singleton
    public DatabaseHelper provideDatabaseHelper (Context context){
        return new DatabaseHelper(context);
    }

    @Provides @Singleton
    public FilesDownloader provideFilesDownloader (UserManager userManager, Context context, HostInterceptor hostInterceptor){
        // A separate client with the same two interceptors, in the same order, as
        // provideHttpClient, but with no SSL factory and no authenticator; it is not the injected
        // OkHttpClient.
        OkHttpClient okHttpClient = new OkHttpClient();

        okHttpClient.interceptors().add(hostInterceptor);
        okHttpClient.interceptors().add(new HttpInterceptor(userManager));

        return new FilesDownloader(context, okHttpClient);
    }

    @Provides @Singleton
    public JobManager provideJobManager(Context context){
        return new JobManager(context);
    }

    @Provides @Singleton
    public UseCaseHandler provideUseCaseHandler(){
        return new UseCaseHandler(Schedulers.local());
    }

    // Not @Singleton: NotificationHelper.from is invoked for each injection.
    @Provides
    public NotificationHelper provideNotificationHelper(Context appContext){
        return NotificationHelper.from(appContext);
    }


    @Provides @Singleton
    public RatingKeyManager ratingKeyManager(Context appContext, ApiService apiService){
        return new RatingKeyManager(appContext, apiService);
    }

}
