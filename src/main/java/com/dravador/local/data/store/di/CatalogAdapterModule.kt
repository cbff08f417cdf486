/*
 * Supplies the app-scoped Moshi built from every contributed JsonAdapterMarker to AppComponent's
 * graph, along with the private catalogPrefs preferences file.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

@Module
@ContributesTo(scope = AppComponent::class)
object CatalogAdapterModule {

  /**
   * Built once per AppComponent. Adapters are added in set iteration order, and an empty set gives
   * a Moshi with only its built-in adapters.
   */
  @SingleIn(scope = AppComponent::class)
  @Provides
  fun moshi(
    catalogJsonAdapters: Set<JsonAdapterMarker>,
  ): Moshi {
    return Moshi.Builder().apply {
      catalogJsonAdapters.forEach {
        add(it)
      }
    }.build()
  }

  @Provides
  fun catalogPrefs(application: Application): SharedPreferences {
    return application.getSharedPreferences("catalogPrefs", Context.MODE_PRIVATE)
  }
}
