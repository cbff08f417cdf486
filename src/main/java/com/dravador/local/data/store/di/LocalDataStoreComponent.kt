/*
 * Declares the entry points through which code outside the graph reaches the local data stores,
 * and Anvil merges this interface into AppComponent so each member becomes a getter there. Dagger
 * supplies the implementations, so every type listed here needs a binding in AppComponent's graph
 * or the component will not build.
 */
package com.dravador.local.data.store.di

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProvider
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProvider
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.local.data.store.migrator.SimpleMigrationManager
import com.dravador.local.data.store.session.MarketsStore
import com.dravador.local.data.store.session.SessionStore
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppComponent::class)
interface LocalDataStoreComponent {
  /**
   * Declared as a function rather than a property, but Dagger treats both forms as provision
   * methods.
   */
  fun simpleMigrationManager(): SimpleMigrationManager
  val i18nStore: I18nStore

  val domainStore: DomainsStore

  val sessionStore: SessionStore

  val marketsStore: MarketsStore

  val catalogAssetFileProvider: CatalogAssetFileProvider

  val catalogDisplayAssetFileProvider: CatalogDisplayAssetFileProvider

  val visitorFeatureStore: VisitorFeatureStore

}
