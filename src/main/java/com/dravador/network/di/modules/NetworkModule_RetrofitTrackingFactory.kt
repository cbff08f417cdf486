/*
 * Supplies a Retrofit to the Dagger graph through NetworkModule.retrofitTracking. Unlike the main
 * retrofit binding, it passes only the base URL, the client, the converter factory and the JSON
 * string converter factory. create stores the providers, and get resolves them on every call and
 * hands the values to the static method, which turns a null result into an exception.
 */
package com.dravador.network.di.modules

import com.dravador.network.converter.JsonStringConverterFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

class NetworkModule_RetrofitTrackingFactory(
  private val baseUrl: Provider<HttpUrl>,
  private val okHttpClient: Provider<OkHttpClient>,
  private val converterFactory: Provider<Converter.Factory>,
  private val jsonStringConverterFactory: Provider<JsonStringConverterFactory>
) :
    Factory<Retrofit> {
  override fun `get`(): Retrofit = retrofitTracking(baseUrl.get(), okHttpClient.get(),
      converterFactory.get(), jsonStringConverterFactory.get())

  companion object {
    @JvmStatic
    fun create(
      baseUrl: Provider<HttpUrl>,
      okHttpClient: Provider<OkHttpClient>,
      converterFactory: Provider<Converter.Factory>,
      jsonStringConverterFactory: Provider<JsonStringConverterFactory>
    ):
        NetworkModule_RetrofitTrackingFactory = NetworkModule_RetrofitTrackingFactory(baseUrl,
        okHttpClient, converterFactory, jsonStringConverterFactory)

    // Can be called directly with resolved values; a null from NetworkModule.retrofitTracking
    // makes checkNotNull throw NullPointerException with the message below instead of returning
    // null.
    @JvmStatic
    fun retrofitTracking(
      baseUrl: HttpUrl,
      okHttpClient: OkHttpClient,
      converterFactory: Converter.Factory,
      jsonStringConverterFactory: JsonStringConverterFactory
    ): Retrofit = Preconditions.checkNotNull(NetworkModule.retrofitTracking(baseUrl, okHttpClient,
        converterFactory, jsonStringConverterFactory),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
