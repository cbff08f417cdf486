/*
 * Provides the older v3 API stack: one Gson with the app's serializers, its converter factory, the
 * @Old Retrofit on the environment's API root and the one on its upload root, and the v3 services
 * built from them. The builders are the v3 provider functions; every object is made once per
 * application graph.
 */
package com.dravador.application.di

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.environment.Environment
import com.dravador.http.api.v3.provider.provideApiServiceUrl
import com.dravador.http.api.v3.provider.provideGson
import com.dravador.http.api.v3.provider.provideGsonConverterFactory
import com.dravador.http.api.v3.provider.provideRetrofit
import com.dravador.http.api.v3.provider.provideUploadServiceUrl
import com.dravador.http.api.v3.service.ExternalService
import com.dravador.http.api.v3.service.ListingService
import com.dravador.http.api.v3.service.ShowService
import com.dravador.http.api.v3.service.StoryService
import com.dravador.http.api.v3.service.UploadService
import com.dravador.http.api.v3.service.UserService
import com.dravador.local.data.store.i18n.I18nStore
import com.google.gson.Gson
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.create

@Module
@ContributesTo(AppComponent::class)
object OldNetworkModule {

    @Provides
    @SingleIn(AppComponent::class)
    fun gson(i18nStore: I18nStore): Gson = provideGson(i18nStore)

    /**
     * Wraps the one scoped Gson. Both Retrofits below take this same factory, so API and upload
     * responses are parsed with the same serializers.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun gsonConverterFactory(gson: Gson): Converter.Factory = provideGsonConverterFactory(gson)

    @Old
    @Provides
    @SingleIn(AppComponent::class)
    fun oldApiRetrofit(
        okHttpClient: OkHttpClient,
        environment: Environment,
        gsonConverterFactory: Converter.Factory,
    ): Retrofit = provideRetrofit(provideApiServiceUrl(environment.baseUrls), okHttpClient, gsonConverterFactory)

    /**
     * Differs from oldApiRetrofit only in its qualifier and in using provideUploadServiceUrl.
     * okHttpUploadClient is an unqualified OkHttpClient, so Dagger resolves it by type to the same
     * client binding, because parameter names play no part.
     */
    @OldApiNetwork
    @Provides
    @SingleIn(AppComponent::class)
    fun oldUploadRetrofit(
        okHttpUploadClient: OkHttpClient,
        environment: Environment,
        gsonConverterFactory: Converter.Factory,
    ): Retrofit = provideRetrofit(provideUploadServiceUrl(environment.baseUrls), okHttpUploadClient, gsonConverterFactory)

    @Provides
    @SingleIn(AppComponent::class)
    fun listingService(@Old retrofit: Retrofit): ListingService = retrofit.create()

    @Provides
    @SingleIn(AppComponent::class)
    fun showService(@Old retrofit: Retrofit): ShowService = retrofit.create()

    @Provides
    @SingleIn(AppComponent::class)
    fun storyService(@Old retrofit: Retrofit): StoryService = retrofit.create()

    @Provides
    @SingleIn(AppComponent::class)
    fun uploadService(@OldApiNetwork retrofit: Retrofit): UploadService = retrofit.create()

    @Provides
    @SingleIn(AppComponent::class)
    fun userService(@Old retrofit: Retrofit): UserService = retrofit.create()

    @Provides
    @SingleIn(AppComponent::class)
    fun externalService(@Old retrofit: Retrofit): ExternalService = retrofit.create()
}
