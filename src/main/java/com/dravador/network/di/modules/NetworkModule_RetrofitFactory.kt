/*
 * Supplies a Retrofit instance to the Dagger graph by taking six dependencies from their providers
 * and handing them to NetworkModule.retrofit. The graph calls create once to keep the providers.
 * Each get then resolves every provider again and passes the values to the static retrofit method,
 * which rejects a null result. Nothing here caches, so whether each get returns a new Retrofit
 * depends on the providers and on NetworkModule.retrofit.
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
import retrofit2.converter.scalars.ScalarsConverterFactory

class NetworkModule_RetrofitFactory(
  private val baseUrl: Provider<HttpUrl>,
  private val okHttpClient: Provider<OkHttpClient>,
  private val converterFactory: Provider<Converter.Factory>,
  private val jsonStringConverterFactory: Provider<JsonStringConverterFactory>,
  private val enumStringConverterFactory: Provider<EnumStringConverterFactory>,
  private val scalarsConverterFactory: Provider<ScalarsConverterFactory>
) :
    Factory<Retrofit> {
  /**
   * Resolves all six providers in argument order before building, so a provider that throws stops
   * the build before NetworkModule.retrofit runs.
   */
  override fun `get`(): Retrofit = retrofit(baseUrl.get(), okHttpClient.get(),
      converterFactory.get(), jsonStringConverterFactory.get(), enumStringConverterFactory.get(),
      scalarsConverterFactory.get())

  companion object {
    // Only stores the providers; none of them is resolved until get is called.
    @JvmStatic
    fun create(
      baseUrl: Provider<HttpUrl>,
      okHttpClient: Provider<OkHttpClient>,
      converterFactory: Provider<Converter.Factory>,
      jsonStringConverterFactory: Provider<JsonStringConverterFactory>,
      enumStringConverterFactory: Provider<EnumStringConverterFactory>,
      scalarsConverterFactory: Provider<ScalarsConverterFactory>
    ):
        NetworkModule_RetrofitFactory = NetworkModule_RetrofitFactory(baseUrl, okHttpClient,
        converterFactory, jsonStringConverterFactory, enumStringConverterFactory,
        scalarsConverterFactory)

    // Static so callers that already hold the values can build without providers; checkNotNull
    // throws NullPointerException with the message below if NetworkModule.retrofit returns null.
    @JvmStatic
    fun retrofit(
      baseUrl: HttpUrl,
      okHttpClient: OkHttpClient,
      converterFactory: Converter.Factory,
      jsonStringConverterFactory: JsonStringConverterFactory,
      enumStringConverterFactory: EnumStringConverterFactory,
      scalarsConverterFactory: ScalarsConverterFactory
    ): Retrofit = Preconditions.checkNotNull(NetworkModule.retrofit(baseUrl, okHttpClient,
        converterFactory, jsonStringConverterFactory, enumStringConverterFactory,
        scalarsConverterFactory),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
