/*
 * A Dagger factory that builds One from four providers: create stores the providers, and get
 * resolves them and hands the values to newInstance, which calls the constructor.
 */
package com.dravador.local.data.store.migrator

import android.app.Application

import com.dravador.local.data.store.adapters.common.ZonedDateTimeAdapter
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore

import dagger.internal.Factory

import javax.inject.Provider

@Suppress("ktlint:standard:property-naming", "ktlint:standard:max-line-length")
class One_Factory(
  private val application: Provider<Application>,
  private val visitorFeatureStore: Provider<VisitorFeatureStore>,
  private val domainsStore: Provider<DomainsStore>,
  private val zonedDateTimeAdapter: Provider<ZonedDateTimeAdapter>
) : Factory<One> {
  override fun get(): One = newInstance(
    application.get(),
    visitorFeatureStore.get(),
    domainsStore.get(), zonedDateTimeAdapter.get()
  )

  companion object {
    // Only wraps the providers; no dependency is resolved until get is called.
    @JvmStatic
    fun create(
      application: Provider<Application>,
      visitorFeatureStore: Provider<VisitorFeatureStore>,
      domainsStore: Provider<DomainsStore>,
      zonedDateTimeAdapter: Provider<ZonedDateTimeAdapter>
    ): One_Factory = One_Factory(
      application,
      visitorFeatureStore, domainsStore, zonedDateTimeAdapter
    )

    // Builds One directly from dependencies the caller already holds, skipping the providers.
    @JvmStatic
    fun newInstance(
      application: Application,
      visitorFeatureStore: VisitorFeatureStore,
      domainsStore: DomainsStore,
      zonedDateTimeAdapter: ZonedDateTimeAdapter
    ): One = One(
      application, visitorFeatureStore,
      domainsStore, zonedDateTimeAdapter
    )
  }
}
