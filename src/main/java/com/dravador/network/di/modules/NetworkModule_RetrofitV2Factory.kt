/*
 * Builds the app's Retrofit for Dagger by taking each of its seven parts from a separate Provider
 * and passing them to NetworkModule.retrofitV2. The providers are only stored at construction and
 * resolved when get() runs, in the order of the constructor parameters. The instance keeps no
 * result, so every get() call resolves all providers again and asks the module for a new Retrofit.
 * The static retrofitV2 holds the shared null check, so both the provider path and direct callers
 * fail the same way.
 */
package com.dravador.network.di.modules

import com.dravador.network.PoshCallAdapterFactory
import com.dravador.network.converter.EnumStringConverterFactory
import com.dravador.network.converter.JsonStringConverterFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class NetworkModule_RetrofitV2Factory(
  private val baseUrl: Provider<HttpUrl>,
  private val okHttpClient: Provider<OkHttpClient>,
  private val converterFactory: Provider<Converter.Factory>,
  private val jsonStringConverterFactory: Provider<JsonStringConverterFactory>,
  private val enumStringConverterFactory: Provider<EnumStringConverterFactory>,
  private val scalarsConverterFactory: Provider<ScalarsConverterFactory>,
  private val callAdapterFactory: Provider<PoshCallAdapterFactory>
) : Factory<Retrofit> {
  /**
   * Resolves each Provider here rather than in the constructor, so building the factory never
   * forces the HTTP client, converters or call adapter into existence.
   */
  override fun get(): Retrofit = retrofitV2(baseUrl.get(), okHttpClient.get(), converterFactory.get(), jsonStringConverterFactory.get(), enumStringConverterFactory.get(), scalarsConverterFactory.get(), callAdapterFactory.get())

  companion object {
    // Only wraps the given providers and has no side effects; it is the entry point used in place
    // of the constructor.
    @JvmStatic
    fun create(baseUrl: Provider<HttpUrl>, okHttpClient: Provider<OkHttpClient>,
        converterFactory: Provider<Converter.Factory>,
        jsonStringConverterFactory: Provider<JsonStringConverterFactory>,
        enumStringConverterFactory: Provider<EnumStringConverterFactory>,
        scalarsConverterFactory: Provider<ScalarsConverterFactory>,
        callAdapterFactory: Provider<PoshCallAdapterFactory>): NetworkModule_RetrofitV2Factory =
        NetworkModule_RetrofitV2Factory(baseUrl, okHttpClient, converterFactory,
        jsonStringConverterFactory, enumStringConverterFactory, scalarsConverterFactory,
        callAdapterFactory)

    // Takes already-resolved dependencies. Preconditions.checkNotNull throws NullPointerException
    // with the message shown if NetworkModule.retrofitV2 returns null, so callers never receive a
    // null Retrofit.
    @JvmStatic
    fun retrofitV2(baseUrl: HttpUrl, okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        jsonStringConverterFactory: JsonStringConverterFactory,
        enumStringConverterFactory: EnumStringConverterFactory,
        scalarsConverterFactory: ScalarsConverterFactory, callAdapterFactory: PoshCallAdapterFactory): Retrofit =
        Preconditions.checkNotNull(NetworkModule.retrofitV2(baseUrl, okHttpClient, converterFactory,
        jsonStringConverterFactory, enumStringConverterFactory,
        scalarsConverterFactory, callAdapterFactory), "Cannot return null from a non-@Nullable @Provides method")
  }
}
