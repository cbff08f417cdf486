/*
 * Supplies AppComponent's graph with an app-scoped Moshi that combines the common and
 * catalog-display adapters, plus the private catalogDisplayPrefs preferences file.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.dravador.di.qualifier.CatalogDisplayJsonAdapter
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

@Module
@ContributesTo(scope = AppComponent::class)
object CatalogDisplayAdapterModule {

  @SingleIn(scope = AppComponent::class)
  @Provides
  @CatalogDisplayMoshi
  fun moshi(
    @CatalogDisplayJsonAdapter catalogDisplayJsonAdapters: Set<JsonAdapterMarker>,
    @CommonJsonAdapter commonAdapters: Set<JsonAdapterMarker>
  ): Moshi {
    return Moshi.Builder().apply {
      // Common adapters go in first. Moshi consults adapters in the order they were added, so for
      // a type both sets handle, the common adapter wins.
      commonAdapters.forEach {
        add(it)
      }
      catalogDisplayJsonAdapters.forEach {
        add(it)
      }
    }.build()
  }

  /**
   * Android caches SharedPreferences by file name, so every call returns the same object.
   */
  @Provides
  fun catalogDisplayPrefs(application: Application): SharedPreferences {
    return application.getSharedPreferences("catalogDisplayPrefs", Context.MODE_PRIVATE)
  }
}
