/*
 * Supplies a Retrofit to the Dagger graph through NetworkModule.retrofitUpload. It passes five
 * dependencies, which are the main retrofit set without the scalars converter factory. create only
 * records the providers. get resolves them again on every call, in argument order, and forwards
 * the values to the static retrofitUpload, which refuses a null result.
 */
package com.dravador.network.di.modules

import com.dravador.network.converter.EnumStringConverterFactory
import com.dravador.network.converter.JsonStringConverterFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

class NetworkModule_RetrofitUploadFactory(
  private val baseUrl: Provider<HttpUrl>,
  private val okHttpClient: Provider<OkHttpClient>,
  private val converterFactory: Provider<Converter.Factory>,
  private val jsonStringConverterFactory: Provider<JsonStringConverterFactory>,
  private val enumStringConverterFactory: Provider<EnumStringConverterFactory>
) :
    Factory<Retrofit> {
  /**
   * No result is cached here, so each get repeats the five provider lookups and calls
   * NetworkModule.retrofitUpload again.
   */
  override fun `get`(): Retrofit = retrofitUpload(baseUrl.get(), okHttpClient.get(),
      converterFactory.get(), jsonStringConverterFactory.get(), enumStringConverterFactory.get())

  companion object {
    // Keeps the providers without resolving any of them.
    @JvmStatic
    fun create(
      baseUrl: Provider<HttpUrl>,
      okHttpClient: Provider<OkHttpClient>,
      converterFactory: Provider<Converter.Factory>,
      jsonStringConverterFactory: Provider<JsonStringConverterFactory>,
      enumStringConverterFactory: Provider<EnumStringConverterFactory>
    ):
        NetworkModule_RetrofitUploadFactory = NetworkModule_RetrofitUploadFactory(baseUrl,
        okHttpClient, converterFactory, jsonStringConverterFactory, enumStringConverterFactory)

    // A null from NetworkModule.retrofitUpload makes checkNotNull throw NullPointerException
    // instead of passing null into the graph.
    @JvmStatic
    fun retrofitUpload(
      baseUrl: HttpUrl,
      okHttpClient: OkHttpClient,
      converterFactory: Converter.Factory,
      jsonStringConverterFactory: JsonStringConverterFactory,
      enumStringConverterFactory: EnumStringConverterFactory
    ): Retrofit = Preconditions.checkNotNull(NetworkModule.retrofitUpload(baseUrl, okHttpClient,
        converterFactory, jsonStringConverterFactory, enumStringConverterFactory),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
