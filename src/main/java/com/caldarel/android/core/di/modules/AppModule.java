/*
 * Wires the app-wide object graph for Dagger. App becomes the Context, the Context opens one Room
 * AppDataBase, and each DAO is read from that database. The storages, IdUtils, TokenRefresher and
 * ApiBaseUrlStore feed a single OkHttp client, which together with the shared Gson builds both
 * Retrofit services. Most providers are @Singleton and share one instance; the cache File,
 * EventBus, Context, IdUtils, TelephonyManager and QuizResultStore are unscoped, so their methods
 * run on every injection.
 */
package com.caldarel.android.core.di.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import androidx.databinding.ObservableInt;
import androidx.room.Room;

import com.caldarel.android.App;
import com.caldarel.android.core.data.AppDataBase;
import com.caldarel.android.core.interceptor.UserInteractor;
import com.caldarel.android.core.model.ArticleBlock;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import org.greenrobot.eventbus.EventBus;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

import app.api.ApiService;
import auth.AuthService;
import app.convert.ArticleBlockDeserializer;
import app.convert.EnumConverterFactory;
import app.convert.ErrorHandlingAdapterFactory;
import app.convert.ObservableIntAdapter;
import retrofit2.converter.gson.GsonConverterFactory;
import app.data.dao.ArticleDao;
import app.data.dao.FavoriteDao;
import app.data.dao.NotificationDao;
import app.data.dao.OpenedArticleDao;
import app.data.dao.RubricDao;
import app.data.dao.TempMessageDao;
import app.data.dao.UserDao;
import app.core.managers.ApiBaseUrlStore;
import app.core.managers.AvatarUploader;
import app.core.managers.FavoriteRubricsManager;
import app.core.managers.FavoriteRubricsManagerImpl;
import app.core.managers.FileConsumer;
import app.core.managers.HttpClientProvider;
import app.core.managers.RemoteConfigManager;
import app.core.managers.SparseObjectCache;
import app.core.managers.TokenRefresher;
import media.RequestCounter;
import media.Storage;
import app.storage.ArticleReadStorage;
import quiz.result.QuizResultStore;
import retrofit2.Retrofit;
import session.IdUtils;
import app.storage2.AppStorage;
import app.storage2.UserStorage;

/**
 * Root module. Any component that installs it also gets every binding from these two included
 * modules. The app's CoroutineScope is the singleton below, so DispatcherModule's second one is not
 * included.
 */
@Module(
    includes = {
        ViewModelModule.class,
        DataBindingsModule.class
    }
)
public class AppModule {

    // Uses the external cache directory only when it exists and external storage reports
    // MEDIA_MOUNTED. With no external storage, or with it unmounted, the internal cache dir is
    // returned instead; the check runs again for each injection.
    @Provides
    File provideCacheDir(Context context) {
        File baseCacheDir;
        if (context.getExternalCacheDir() != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            baseCacheDir = context.getExternalCacheDir();
        } else {
            baseCacheDir = context.getCacheDir();
        }
        return baseCacheDir;
    }

    // Every migration in AppDataBase.migrations is registered so Room can upgrade an existing file
    // in place; if a version step has no migration, Room throws when it opens the database.
    @Provides
    @Singleton
    AppDataBase provideAppDataBase(Context context) {
        return Room.databaseBuilder(context, AppDataBase.class, "com.brightside.android.db")
            .addMigrations(AppDataBase.migrations.all())
            .build();
    }

    // Routes ObservableInt and ArticleBlock through custom adapters. This same instance feeds both
    // Retrofit Gson converters, so API payloads follow these rules too.
    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder()
            .registerTypeAdapter(ObservableInt.class, new ObservableIntAdapter())
            .registerTypeAdapter(ArticleBlock.class, new ArticleBlockDeserializer())
            .create();
    }

    // The app posts and subscribes through the default bus; views that ask for it get that one.
    @Provides
    EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    // The base URL is read from ApiBaseUrlStore once, when this singleton is first built. Retrofit
    // asks converter factories in the order they were added, so Gson comes before
    // EnumConverterFactory; ErrorHandlingAdapterFactory is offered for call adaptation.
    @Provides
    @Singleton
    ApiService provideApiService(Gson gson, okhttp3.OkHttpClient httpClient, ApiBaseUrlStore apiBaseUrlStore) {
        return new Retrofit.Builder()
            .client(httpClient)
            .baseUrl(apiBaseUrlStore.getBaseUrl())
            .addCallAdapterFactory(new ErrorHandlingAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(new EnumConverterFactory())
            .build()
            .create(ApiService.class);
    }

    // Built like ApiService but without ErrorHandlingAdapterFactory, so AuthService return types
    // must be ones Retrofit's built-in call adapters accept.
    @Provides
    @Singleton
    AuthService provideAuthService(Gson gson, okhttp3.OkHttpClient httpClient, ApiBaseUrlStore apiBaseUrlStore) {
        return new Retrofit.Builder()
            .client(httpClient)
            .baseUrl(apiBaseUrlStore.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(new EnumConverterFactory())
            .build()
            .create(AuthService.class);
    }

    // Each DAO provider reads its DAO from the one singleton AppDataBase, so all DAOs work on the
    // same Room database.
    @Provides
    @Singleton
    FavoriteDao provideFavoriteDao(AppDataBase database) {
        return database.getFavoriteDao();
    }

    @Provides
    @Singleton
    NotificationDao provideNotificationDao(AppDataBase database) {
        return database.getNotificationDao();
    }

    @Provides
    @Singleton
    OpenedArticleDao provideOpenedArticleDao(AppDataBase database) {
        return database.getOpenedArticleDao();
    }

    // MainScope pairs a SupervisorJob with Dispatchers.Main, so a failing child does not cancel
    // its siblings, and work starts on the main thread unless it is switched. Nothing in this
    // module cancels it.
    @Provides
    @Singleton
    kotlinx.coroutines.CoroutineScope provideCoroutineScope() {
        return kotlinx.coroutines.CoroutineScopeKt.MainScope();
    }

    @Provides
    @Singleton
    ArticleDao provideArticleDao(AppDataBase database) {
        return database.getArticleDao();
    }

    @Provides
    @Singleton
    RequestCounter provideRequestCounter() {
        return new RequestCounter();
    }

    @Provides
    @Singleton
    SparseObjectCache provideAnalytics() {
        return new SparseObjectCache();
    }

    // Exposes App under the Context type, so any Context injected from this graph is the
    // application object, not an Activity.
    @Provides
    Context provideContext(App application) {
        return application;
    }

    // Combines the API, the rubric table, AppStorage and RemoteConfigManager into one shared
    // FavoriteRubricsManagerImpl, seen only through its interface.
    @Provides
    @Singleton
    FavoriteRubricsManager provideRepository(
        ApiService apiService,
        RubricDao rubricDao,
        AppStorage appStorage,
        RemoteConfigManager remoteConfigManager
    ) {
        return new FavoriteRubricsManagerImpl(apiService, rubricDao, appStorage, remoteConfigManager);
    }

    // Unscoped: each injection gets a new IdUtils over the given UserStorage.
    @Provides
    IdUtils provideInterceptor(UserStorage userStorage) {
        return new IdUtils(userStorage);
    }

    @Provides
    @Singleton
    Storage provideStorage() {
        return new Storage();
    }

    // Building the client is left to HttpClientProvider. Both Retrofit services take this
    // singleton, so requests from either go through the same client.
    @Provides
    @Singleton
    okhttp3.OkHttpClient provideHttpClient(
        UserStorage userStorage,
        Context context,
        AppStorage appStorage,
        IdUtils idUtils,
        TokenRefresher tokenRefresher,
        ApiBaseUrlStore apiBaseUrlStore
    ) {
        return HttpClientProvider.createHttpClient(
            context,
            userStorage,
            appStorage,
            idUtils,
            tokenRefresher,
            apiBaseUrlStore
        );
    }

    @Provides
    @Singleton
    ArticleReadStorage providePreferences(SharedPreferences sharedPreferences, Gson g, Context context) {
        return new ArticleReadStorage(sharedPreferences, g, context);
    }

    @Provides
    @Singleton
    RubricDao provideRubricDao(AppDataBase database) {
        return database.getRubricDao();
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // Looked up from the system on each injection; the cast expects TELEPHONY_SERVICE to return a
    // TelephonyManager.
    @Provides
    TelephonyManager provideTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Provides
    @Singleton
    TempMessageDao provideTempMessageDao(AppDataBase database) {
        return database.getTempMessageDao();
    }

    // Exposed as FileConsumer but backed by an AvatarUploader, which receives the singleton
    // MainScope provided above.
    @Provides
    @Singleton
    FileConsumer provideFileRepository(Context context, UserInteractor userInteractor, kotlinx.coroutines.CoroutineScope coroutineScope, ApiBaseUrlStore apiBaseUrlStore) {
        return new AvatarUploader(context, userInteractor, coroutineScope, apiBaseUrlStore);
    }

    @Provides
    @Singleton
    UserDao provideUserDao(AppDataBase database) {
        return database.getUserDao();
    }

    // Unscoped, so each injection asks the database for the store again.
    @Provides
    QuizResultStore provideQuizResultStore(AppDataBase database) {
        return database.getQuizResultStore();
    }
}
