/*
 * Builds and holds the app-wide object graph for one Application: HTTP clients, Retrofit services,
 * the Room database, repositories and a cached video data source. A few helpers are created
 * eagerly when the provider is constructed. Everything else sits behind Kotlin lazy delegates, so
 * nothing is built until a public property is first read, and each piece is then reused. Reading a
 * repository pulls its chain in order: Gson and the OkHttp client, then a Retrofit, then a service
 * interface, then the repository. One OkHttpClient and one Gson are shared by both Retrofit
 * instances, the story repository and the video data source, so every one of them uses the same
 * cookie jar and interceptor.
 */
package com.dravador.application

import android.app.Application

import androidx.room.Room
import androidx.room.RoomDatabase

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.gson.Gson
import com.dravador.controllers.LocalNotificationController
import com.dravador.database.PoshDatabase
import com.dravador.http.api.v3.provider.provideCookieJar
import com.dravador.http.api.v3.provider.provideCookieManager
import com.dravador.http.api.v3.provider.provideCookieStore
import com.dravador.http.api.v3.provider.provideDefaultInterceptor
import com.dravador.http.api.v3.provider.provideOkHttpClient
import com.dravador.http.api.v3.provider.provideApiServiceUrl
import com.dravador.http.api.v3.provider.provideCallAdapterFactory
import com.dravador.http.api.v3.provider.provideGson
import com.dravador.http.api.v3.provider.provideGsonConverterFactory
import com.dravador.http.api.v3.provider.provideRetrofit
import com.dravador.http.api.v3.provider.provideUploadServiceUrl
import com.dravador.http.api.v3.service.BundleService
import com.dravador.http.api.v3.service.ListingService
import com.dravador.http.api.v3.service.StoryService
import com.dravador.http.api.v3.service.UploadService
import com.dravador.http.api.v3.service.UserService
import com.dravador.repository.bundle.BundleRepository
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.stories.StoryRepository
import com.dravador.repository.user.UserRepository
import com.dravador.stories.creation.dao.StoryCreationDao
import com.dravador.utils.WelrovexHelper
import com.dravador.utils.cache.StoryThemesCacheHelper
import com.dravador.video.provideCacheDataSourceFactory
import com.dravador.video.provideCacheEvictor
import com.dravador.video.provideCacheLocation
import com.dravador.video.provideDataSinkFactory
import com.dravador.video.provideDatabaseProvider
import com.dravador.video.provideDownloadCache
import com.dravador.video.provideFileDataSourceFactory
import com.dravador.video.provideHttpDataSourceFactory
import com.dravador.video.provideUpStreamDataSourceFactory
import com.dravador.visitor.VisitorFeatureManager
import com.dravador.visitor.VisitorInfoProvider

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * This class is responsible for managing object graph that are globalscoped for the entire lifecycle of the app
 */

class InstanceProvider (private val application: Application) {


    /**
     * These four are built eagerly in declaration order as soon as the provider is constructed,
     * unlike the lazy properties below.
     */
    val visitorInfoProvider = VisitorInfoProvider(application)
    /**
     * Must stay after visitorInfoProvider, because property initializers run top to bottom and
     * moving it above would pass an uninitialized value.
     */
    val visitorFeatureManager = VisitorFeatureManager(visitorInfoProvider)
    val storyThemesCacheHelper = StoryThemesCacheHelper(application)
    val welrovexHelper = WelrovexHelper(application)

    /**
     * Default lazy is synchronized, so concurrent first reads still build a single Gson that is
     * shared by both Retrofits and the story repository.
     */
    private val gson: Gson by lazy { provideGson() }
    private val okHttpClient: OkHttpClient by lazy { okHttpClient() }
    /**
     * Reading this forces okHttpClient and gson first; the upload Retrofit below reuses both, so
     * the two differ only in base URL.
     */
    private val apiRetrofit: Retrofit by lazy { apiRetrofit(okHttpClient, gson) }
    private val uploadRetrofit: Retrofit by lazy { uploadRetrofit(okHttpClient, gson) }
    private val userService: UserService by lazy { userService(apiRetrofit) }
    private val listingService: ListingService by lazy { listingService(apiRetrofit) }
    private val storyService: StoryService by lazy { storyService(apiRetrofit) }
    private val uploadService: UploadService by lazy { uploadService(uploadRetrofit) }
    /**
     * Opened only when storyCreationDao is first needed, which happens only through
     * storyRepository.
     */
    private val poshDatabase: PoshDatabase by lazy { poshDatabase(application) }
    private val storyCreationDao: StoryCreationDao by lazy { storyCreationDao(poshDatabase) }
    private val bundleService: BundleService by lazy { bundleService(apiRetrofit) }
    /**
     * Public entry points: reading one builds its service, Retrofit, client and Gson on demand.
     */
    val userRepository: UserRepository by lazy { userRepository(userService) }
    val bundleRepository: BundleRepository by lazy { bundleRepository(bundleService) }
    val localNotificationController: LocalNotificationController by lazy { localNotificationController(application) }
    val listingRepository: ListingRepository by lazy { listingRepository(listingService) }
    val storyRepository: StoryRepository by lazy { storyRepository(storyService, uploadService, storyCreationDao, gson) }
    /**
     * AppInfo.getInstance() is evaluated only on first access, not when the provider is
     * constructed.
     */
    val dataSourceFactory: DataSource.Factory by lazy { dataSourceFactory(application, okHttpClient, AppInfo.getInstance()) }

    /**
     * The cookie store is wrapped by a cookie manager and then a cookie jar, so cookies persist
     * across all calls made through this single client.
     */
    private fun okHttpClient(): OkHttpClient {
        return provideOkHttpClient(
            provideCookieJar(provideCookieManager(provideCookieStore())),
            provideDefaultInterceptor(),
            null
        )
    }

    /**
     * Base URL, JSON converter and call adapter are fixed here; every service created from this
     * Retrofit inherits them.
     */
    private fun apiRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        return provideRetrofit(
            provideApiServiceUrl(),
            okHttpClient,
            provideGsonConverterFactory(gson),
            provideCallAdapterFactory()
        )
    }

    private fun uploadRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        return provideRetrofit(
            provideUploadServiceUrl(),
            okHttpClient,
            provideGsonConverterFactory(gson),
            provideCallAdapterFactory()
        )
    }

    /**
     * The repository is obtained through its getInstance method rather than constructed here.
     */
    private fun bundleRepository(bundleService: BundleService): BundleRepository {
        return BundleRepository.getInstance(bundleService)
    }

    /**
     * The DAO comes from the database, so it shares that database's lifetime.
     */
    private fun storyCreationDao(poshDatabase: PoshDatabase): StoryCreationDao {
        return poshDatabase.storyCreationDao()
    }

    private fun userRepository(userService: UserService): UserRepository {
        return UserRepository.getInstance(userService)
    }

    private fun localNotificationController(application: Application): LocalNotificationController {
        return LocalNotificationController.getInstance(application)
    }

    private fun listingRepository(listingService: ListingService): ListingRepository {
        return ListingRepository.getInstance(listingService)
    }

    /**
     * The story repository is the only one that needs two services, local storage and Gson
     * together.
     */
    private fun storyRepository(
        storyService: StoryService,
        uploadService: UploadService,
        storyCreationDao: StoryCreationDao,
        gson: Gson
    ): StoryRepository {
        return StoryRepository.getInstance(storyService, uploadService, storyCreationDao, gson)
    }

    /**
     * Called once through the lazy dataSourceFactory property, so only one download cache is built
     * for it.
     */
    private fun dataSourceFactory(
        application: Application,
        okHttpClient: OkHttpClient,
        appInfo: AppInfo
    ): DataSource.Factory {
        // Cache files live at the provided location, are trimmed by the evictor, and have their
        // index kept by the database provider.
        val downloadCache: Cache = provideDownloadCache(
            provideCacheLocation(application),
            provideCacheEvictor(),
            provideDatabaseProvider(application)
        )
        // The same downloadCache goes in as the read cache and into the sink factory, so data
        // fetched upstream over HTTP is written back into the cache that later reads check.
        return provideCacheDataSourceFactory(
            downloadCache,
            provideUpStreamDataSourceFactory(
                application,
                provideHttpDataSourceFactory(okHttpClient, appInfo)
            ),
            provideFileDataSourceFactory(),
            provideDataSinkFactory(downloadCache)
        )
    }

    /**
     * Retrofit generates an implementation of the interface; the lazy wrappers ensure each one is
     * created only once.
     */
    private fun bundleService(retrofit: Retrofit): BundleService {
        return retrofit.create(BundleService::class.java)
    }

    private fun userService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }

    private fun listingService(retrofit: Retrofit): ListingService {
        return retrofit.create(ListingService::class.java)
    }

    private fun storyService(retrofit: Retrofit): StoryService {
        return retrofit.create(StoryService::class.java)
    }

    private fun uploadService(retrofit: Retrofit): UploadService {
        return retrofit.create(UploadService::class.java)
    }

    /**
     * Reified T lets the caller's expected type pick the Room database class, and ".db" is
     * appended, so "posh_database" becomes the file posh_database.db.
     */
    private inline fun <reified T : RoomDatabase> Application.getDatabase(
        dataBaseName: String
    ): T {
        return Room.databaseBuilder(
            this,
            T::class.java,
            "$dataBaseName.db"
        ).build()
    }

    /**
     * The return type PoshDatabase is what fixes T in getDatabase.
     */
    private fun poshDatabase(application: Application): PoshDatabase {
        return application.getDatabase("posh_database")
    }
}
