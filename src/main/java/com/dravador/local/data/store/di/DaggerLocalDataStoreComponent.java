/*
 * Builds the local data store object graph from an Application, a CryptoComponent and an
 * application CoroutineScope passed to the nested Factory. It covers JSON adapters, per-area Moshi
 * instances, preferences handles, cache stores, store implementations and migrators. The
 * constructor fills every Provider field through initialize and then initialize2, and the public
 * accessors read those fields, so all of them are set before any accessor can run. Providers
 * wrapped in DoubleCheck build their object on the first get and return that same object
 * afterwards; unwrapped providers ask their factory again on every get. Adapter sets feed the
 * Moshi instances, the Moshi instances back the cache and asset stores, and the stores back the
 * session store and the migrators.
 */
package com.dravador.local.data.store.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.dravador.crypto.Encryptor;
import com.dravador.crypto.di.CryptoComponent;
import com.dravador.local.data.store.adapters.AddressFieldAdapter;
import com.dravador.local.data.store.adapters.AddressFieldAdapter_Factory;
import com.dravador.local.data.store.adapters.AddressFieldStatusAdapter_Factory;
import com.dravador.local.data.store.adapters.AddressLabelsAdapter;
import com.dravador.local.data.store.adapters.AddressLabelsAdapter_Factory;
import com.dravador.local.data.store.adapters.CountryAdapter;
import com.dravador.local.data.store.adapters.CountryAdapter_Factory;
import com.dravador.local.data.store.adapters.CountryOfOriginAdapter;
import com.dravador.local.data.store.adapters.CountryOfOriginAdapter_Factory;
import com.dravador.local.data.store.adapters.DomainAdapter;
import com.dravador.local.data.store.adapters.DomainAdapter_Factory;
import com.dravador.local.data.store.adapters.DomainMetaAdapter;
import com.dravador.local.data.store.adapters.DomainMetaAdapter_Factory;
import com.dravador.local.data.store.adapters.DomainsAdapter;
import com.dravador.local.data.store.adapters.DomainsAdapter_Factory;
import com.dravador.local.data.store.adapters.ExternalConnectionDetailsAdapter;
import com.dravador.local.data.store.adapters.ExternalConnectionDetailsAdapter_Factory;
import com.dravador.local.data.store.adapters.ExternalConnectionsSettingsAdapter;
import com.dravador.local.data.store.adapters.ExternalConnectionsSettingsAdapter_Factory;
import com.dravador.local.data.store.adapters.ExternalConnectionsWrapperAdapter;
import com.dravador.local.data.store.adapters.ExternalConnectionsWrapperAdapter_Factory;
import com.dravador.local.data.store.adapters.FacebookInfoAdapter;
import com.dravador.local.data.store.adapters.FacebookInfoAdapter_Factory;
import com.dravador.local.data.store.adapters.I18nAdapter;
import com.dravador.local.data.store.adapters.I18nAdapter_Factory;
import com.dravador.local.data.store.adapters.I18nCurrencyAdapter;
import com.dravador.local.data.store.adapters.I18nCurrencyAdapter_Factory;
import com.dravador.local.data.store.adapters.I18nMetaAdapter;
import com.dravador.local.data.store.adapters.I18nMetaAdapter_Factory;
import com.dravador.local.data.store.adapters.InstagramInfoAdapter;
import com.dravador.local.data.store.adapters.InstagramInfoAdapter_Factory;
import com.dravador.local.data.store.adapters.JsonAdapterMarker;
import com.dravador.local.data.store.adapters.MoneyAdapter;
import com.dravador.local.data.store.adapters.MoneyAdapter_Factory;
import com.dravador.local.data.store.adapters.PaymentCcLabelsAdapter;
import com.dravador.local.data.store.adapters.PaymentCcLabelsAdapter_Factory;
import com.dravador.local.data.store.adapters.PinterestBoardAdapter;
import com.dravador.local.data.store.adapters.PinterestBoardAdapter_Factory;
import com.dravador.local.data.store.adapters.PinterestInfoAdapter;
import com.dravador.local.data.store.adapters.PinterestInfoAdapter_Factory;
import com.dravador.local.data.store.adapters.PinterestSettingsAdapter;
import com.dravador.local.data.store.adapters.PinterestSettingsAdapter_Factory;
import com.dravador.local.data.store.adapters.PriceAmountRangeAdapter;
import com.dravador.local.data.store.adapters.PriceAmountRangeAdapter_Factory;
import com.dravador.local.data.store.adapters.PriceRangeAdapter;
import com.dravador.local.data.store.adapters.PriceRangeAdapter_Factory;
import com.dravador.local.data.store.adapters.SessionAttributesAdapter;
import com.dravador.local.data.store.adapters.SessionAttributesAdapter_Factory;
import com.dravador.local.data.store.adapters.StateAdapter;
import com.dravador.local.data.store.adapters.StateAdapter_Factory;
import com.dravador.local.data.store.adapters.TooltipAdapter;
import com.dravador.local.data.store.adapters.TooltipAdapter_Factory;
import com.dravador.local.data.store.adapters.TooltipSettingsAdapter;
import com.dravador.local.data.store.adapters.TooltipSettingsAdapter_Factory;
import com.dravador.local.data.store.adapters.TumblrInfoAdapter;
import com.dravador.local.data.store.adapters.TumblrInfoAdapter_Factory;
import com.dravador.local.data.store.adapters.TwitterInfoAdapter;
import com.dravador.local.data.store.adapters.TwitterInfoAdapter_Factory;
import com.dravador.local.data.store.adapters.UserSessionFlagsAdapter;
import com.dravador.local.data.store.adapters.UserSessionFlagsAdapter_Factory;
import com.dravador.local.data.store.adapters.UserSettingsAdapter;
import com.dravador.local.data.store.adapters.UserSettingsAdapter_Factory;
import com.dravador.local.data.store.adapters.common.BigDecimalAdapter;
import com.dravador.local.data.store.adapters.common.BigDecimalAdapter_Factory;
import com.dravador.local.data.store.adapters.common.DurationAdapter;
import com.dravador.local.data.store.adapters.common.DurationAdapter_Factory;
import com.dravador.local.data.store.adapters.common.ZonedDateTimeAdapter;
import com.dravador.local.data.store.adapters.common.ZonedDateTimeAdapter_Factory;
import com.dravador.local.data.store.adapters.session.UserSessionInfoSerializer;
import com.dravador.local.data.store.adapters.session.UserSessionInfoSerializer_Factory;
import com.dravador.local.data.store.adapters.session.mappers.CollegeInfoMapper;
import com.dravador.local.data.store.adapters.session.mappers.CollegeInfoMapper_Factory;
import com.dravador.local.data.store.adapters.session.mappers.LocationInfoMapper;
import com.dravador.local.data.store.adapters.session.mappers.LocationInfoMapper_Factory;
import com.dravador.local.data.store.adapters.session.mappers.TagsMapper;
import com.dravador.local.data.store.adapters.session.mappers.TagsMapper_Factory;
import com.dravador.local.data.store.adapters.session.mappers.UserInfoMapper;
import com.dravador.local.data.store.adapters.session.mappers.UserInfoMapper_Factory;
import com.dravador.local.data.store.adapters.session.mappers.UserProfileInfoMapper;
import com.dravador.local.data.store.adapters.session.mappers.UserProfileInfoMapper_Factory;
import com.dravador.local.data.store.catalog.adapter.CatalogDisplayJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.CatalogDisplayJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.CatalogDisplayMetaJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.CatalogDisplayMetaJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.CatalogJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.CatalogJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.CatalogueJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.CatalogueJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.CategoryDisplayDataJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.CategoryDisplayDataJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.CategoryDisplayJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.CategoryDisplayJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.CategoryDisplayOrderJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.CategoryDisplayOrderJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.EntryJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.EntryJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.GlobalFeaturesJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.GlobalFeaturesJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.MeasurementChartJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.MeasurementChartJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.PoshColorJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.PoshColorJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.SizeJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.SizeJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.SizeSetJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.SizeSetJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.SizesAndSystemJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.SizesAndSystemJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.adapter.SystemInfoJsonAdapter;
import com.dravador.local.data.store.catalog.adapter.SystemInfoJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProvider;
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProviderImpl;
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProviderImpl_Factory;
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProvider;
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProviderImpl;
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProviderImpl_Factory;
import com.dravador.local.data.store.cookies.LocalCookieStore;
import com.dravador.local.data.store.cookies.LocalCookieStoreImpl;
import com.dravador.local.data.store.cookies.LocalCookieStoreImpl_Factory;
import com.dravador.local.data.store.domains.DomainJsonProvider;
import com.dravador.local.data.store.domains.DomainJsonProvider_Factory;
import com.dravador.local.data.store.domains.DomainsStore;
import com.dravador.local.data.store.domains.DomainsStoreImpl;
import com.dravador.local.data.store.domains.DomainsStoreImpl_Factory;
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore;
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStoreImpl;
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStoreImpl_Factory;
import com.dravador.local.data.store.i18n.I18nJsonProvider;
import com.dravador.local.data.store.i18n.I18nJsonProvider_Factory;
import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.local.data.store.i18n.I18nStoreImpl;
import com.dravador.local.data.store.i18n.I18nStoreImpl_Factory;
import com.dravador.local.data.store.json.feature.visitor.AndroidAdapter;
import com.dravador.local.data.store.json.feature.visitor.AndroidAdapter_Factory;
import com.dravador.local.data.store.json.feature.visitor.DefaultFeatureAdapter;
import com.dravador.local.data.store.json.feature.visitor.DefaultFeatureAdapter_Factory;
import com.dravador.local.data.store.json.feature.visitor.VisitorFeaturesAdapter;
import com.dravador.local.data.store.json.feature.visitor.VisitorFeaturesAdapter_Factory;
import com.dravador.local.data.store.json.feature.visitor.VisitorFeaturesWrapperAdapter;
import com.dravador.local.data.store.json.feature.visitor.VisitorFeaturesWrapperAdapter_Factory;
import com.dravador.local.data.store.json.markets.ExperiencePresentationGroupAdapter;
import com.dravador.local.data.store.json.markets.ExperiencePresentationGroupAdapter_Factory;
import com.dravador.local.data.store.json.markets.MarketAdapter;
import com.dravador.local.data.store.json.markets.MarketAdapter_Factory;
import com.dravador.local.data.store.json.markets.MarketContainerAdapter;
import com.dravador.local.data.store.json.markets.MarketContainerAdapter_Factory;
import com.dravador.local.data.store.json.markets.MarketContentAdapter;
import com.dravador.local.data.store.json.markets.MarketContentAdapter_Factory;
import com.dravador.local.data.store.json.markets.MarketContentContainerAdapter;
import com.dravador.local.data.store.json.markets.MarketContentContainerAdapter_Factory;
import com.dravador.local.data.store.json.markets.MarketMetaAdapter;
import com.dravador.local.data.store.json.markets.MarketMetaAdapter_Factory;
import com.dravador.local.data.store.json.markets.MarketsPresentationAdapter;
import com.dravador.local.data.store.json.markets.MarketsPresentationAdapter_Factory;
import com.dravador.local.data.store.migrator.DevPreferencesMigrator;
import com.dravador.local.data.store.migrator.DevPreferencesMigrator_Factory;
import com.dravador.local.data.store.migrator.ExternalConnectionPreferencesMigrator;
import com.dravador.local.data.store.migrator.ExternalConnectionPreferencesMigrator_Factory;
import com.dravador.local.data.store.migrator.LegacyCookieMigrator;
import com.dravador.local.data.store.migrator.LegacyCookieMigrator_Factory;
import com.dravador.local.data.store.migrator.MarketPreferencesMigrator;
import com.dravador.local.data.store.migrator.MarketPreferencesMigrator_Factory;
import com.dravador.local.data.store.migrator.Migrator;
import com.dravador.local.data.store.migrator.MigratorStoreImpl;
import com.dravador.local.data.store.migrator.MigratorStoreImpl_Factory;
import com.dravador.local.data.store.migrator.One;
import com.dravador.local.data.store.migrator.One_Factory;
import com.dravador.local.data.store.migrator.SessionFlagsPreferencesMigrator;
import com.dravador.local.data.store.migrator.SessionFlagsPreferencesMigrator_Factory;
import com.dravador.local.data.store.migrator.SimpleMigrationManager;
import com.dravador.local.data.store.migrator.Two;
import com.dravador.local.data.store.migrator.Two_Factory;
import com.dravador.local.data.store.migrator.UserSettingsPreferencesMigrator;
import com.dravador.local.data.store.migrator.UserSettingsPreferencesMigrator_Factory;
import com.dravador.local.data.store.session.MarketsStore;
import com.dravador.local.data.store.session.SessionStore;
import com.dravador.local.data.store.session.impl.DevSessionStoreImpl;
import com.dravador.local.data.store.session.impl.DevSessionStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.ExternalConnectionsStoreImpl;
import com.dravador.local.data.store.session.impl.ExternalConnectionsStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.GuestSessionStoreImpl;
import com.dravador.local.data.store.session.impl.GuestSessionStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.MarketsStoreImpl;
import com.dravador.local.data.store.session.impl.MarketsStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.SessionAttributesStoreImpl;
import com.dravador.local.data.store.session.impl.SessionAttributesStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.SessionStoreImpl;
import com.dravador.local.data.store.session.impl.SessionStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.UserSessionFlagsStoreImpl;
import com.dravador.local.data.store.session.impl.UserSessionFlagsStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.UserSessionStoreImpl;
import com.dravador.local.data.store.session.impl.UserSessionStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.UserSettingsStoreImpl;
import com.dravador.local.data.store.session.impl.UserSettingsStoreImpl_Factory;
import com.dravador.local.data.store.stores.AssetStore;
import com.dravador.local.data.store.stores.CacheStore;
import com.dravador.local.data.store.user.token.MultiFactorTokenAdapter;
import com.dravador.local.data.store.user.token.MultiFactorTokenAdapter_Factory;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements LocalDataStoreComponent by holding one Provider field per binding and building
 * objects on demand. The class-wide unchecked and rawtypes suppression covers the raw (Provider)
 * casts below, where a provider typed to an implementation class is passed into a factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLocalDataStoreComponent implements LocalDataStoreComponent {
  // DoubleCheck-scoped, so the country adapter, the i18n adapter set and i18nAdapters() all see
  // the same instance.
  private Provider<AddressFieldAdapter> addressFieldAdapterProvider;

  private Provider<AddressLabelsAdapter> addressLabelsAdapterProvider;

  // Scoped; the default feature adapter, the feature adapter set and so the feature Moshi share
  // this one instance.
  private Provider<AndroidAdapter> androidAdapterProvider;

  // InstanceFactory around the constructor's Application; every get returns that same object. It
  // is the first field assigned because most preferences factories and all migrators below take
  // it.
  private Provider<Application> applicationProvider;

  // Assigned only in initialize2, so only bindings built there can depend on it: the user session
  // flags store, the session attributes store and the session store.
  private Provider<CoroutineScope> applicationScopeProvider;

  // Unscoped; each get calls the module's asset manager method with the Application again. Both
  // asset stores read it.
  private Provider<AssetManager> assetManagerProvider;

  private Provider<BigDecimalAdapter> bigDecimalAdapterProvider;

  // Scoped, so catalogAssetFileProvider() returns one instance for the component's life.
  private Provider<CatalogAssetFileProviderImpl> catalogAssetFileProviderImplProvider;

  // Unscoped catalog AssetStore built from the asset manager and the catalog Moshi; its only
  // reader here is the scoped catalog file provider.
  private Provider<AssetStore> catalogAssetStoreProvider;

  private Provider<CatalogDisplayAssetFileProviderImpl> catalogDisplayAssetFileProviderImplProvider;

  // Unscoped AssetStore for catalog display data, built on catalogDisplayMoshiProvider instead of
  // the catalog Moshi.
  private Provider<AssetStore> catalogDisplayAssetStoreProvider;

  private Provider<CatalogDisplayJsonAdapter> catalogDisplayJsonAdapterProvider;

  // SetFactory over the five scoped catalog display adapters; each get builds a new Set that holds
  // the same five adapter objects.
  private Provider<Set<JsonAdapterMarker>> catalogDisplayJsonAdaptersSetOfJsonAdapterMarkerProvider;

  private Provider<CatalogDisplayMetaJsonAdapter> catalogDisplayMetaJsonAdapterProvider;

  private Provider<CatalogJsonAdapter> catalogJsonAdapterProvider;

  // SetFactory over the ten scoped catalog adapters; it is the only input to the catalog Moshi.
  private Provider<Set<JsonAdapterMarker>> catalogJsonAdaptersSetOfJsonAdapterMarkerProvider;

  private Provider<CatalogueJsonAdapter> catalogueJsonAdapterProvider;

  private Provider<CategoryDisplayDataJsonAdapter> categoryDisplayDataJsonAdapterProvider;

  private Provider<CategoryDisplayJsonAdapter> categoryDisplayJsonAdapterProvider;

  private Provider<CategoryDisplayOrderJsonAdapter> categoryDisplayOrderJsonAdapterProvider;

  private Provider<CollegeInfoMapper> collegeInfoMapperProvider;

  // Set of four adapters (zoned date time, BigDecimal, Duration, external connections wrapper)
  // that is passed into six of the seven Moshi factories; the catalog Moshi is the one that does
  // not receive it.
  private Provider<Set<JsonAdapterMarker>> commonJsonAdapterSetOfJsonAdapterMarkerProvider;

  // Unscoped; it feeds localCookieStoreImplProvider. localCookieStore() does not read this field
  // and instead calls cacheDataSharedPreferences(), which invokes the same module method with the
  // same meta data.
  private Provider<SharedPreferences> cookiePreferencesProvider;

  private Provider<CountryAdapter> countryAdapterProvider;

  private Provider<CountryOfOriginAdapter> countryOfOriginAdapterProvider;

  private Provider<DefaultFeatureAdapter> defaultFeatureAdapterProvider;

  // Scoped; it is one of the six entries in setOfMigrator().
  private Provider<DevPreferencesMigrator> devPreferencesMigratorProvider;

  // Unscoped; both the dev preferences migrator and DevSessionStoreImpl read it, each through its
  // own get.
  private Provider<SharedPreferences> devPreferencesProvider;

  private Provider<DevSessionStoreImpl> devSessionStoreImplProvider;

  private Provider<DomainAdapter> domainAdapterProvider;

  // Unscoped domain CacheStore combining the domain preferences, domain cache meta data and the
  // domain Moshi.
  private Provider<CacheStore> domainCacheStoreProvider;

  private Provider<Set<JsonAdapterMarker>> domainJsonAdapterSetOfJsonAdapterMarkerProvider;

  // Unscoped; each get builds a new DomainJsonProvider around the shared domain Moshi.
  private Provider<DomainJsonProvider> domainJsonProvider;

  private Provider<DomainMetaAdapter> domainMetaAdapterProvider;

  private Provider<DomainsAdapter> domainsAdapterProvider;

  // Unscoped; each get re-runs the module's domainsPrefs method with the Application and domain
  // cache meta data.
  private Provider<SharedPreferences> domainsPrefsProvider;

  // Scoped and widely shared. The user settings adapter, user settings store, user info mapper,
  // One, the user settings migrator and domainsStore() all reach this single instance.
  private Provider<DomainsStoreImpl> domainsStoreImplProvider;

  private Provider<DurationAdapter> durationAdapterProvider;

  // Not wrapped in DoubleCheck; each get asks the CryptoComponent for its encryptor again.
  private Provider<Encryptor> encryptorProvider;

  private Provider<EntryJsonAdapter> entryJsonAdapterProvider;

  private Provider<ExperiencePresentationGroupAdapter> experiencePresentationGroupAdapterProvider;

  private Provider<ExternalConnectionDetailsAdapter> externalConnectionDetailsAdapterProvider;

  private Provider<ExternalConnectionPreferencesMigrator> externalConnectionPreferencesMigratorProvider;

  private Provider<SharedPreferences> externalConnectionPreferencesProvider;

  // Unscoped external connections CacheStore; it decodes through the shared network Moshi.
  private Provider<CacheStore> externalConnectionsCacheStoreProvider;

  private Provider<ExternalConnectionsSettingsAdapter> externalConnectionsSettingsAdapterProvider;

  // Scoped; the user session store reads it through a raw cast.
  private Provider<ExternalConnectionsStoreImpl> externalConnectionsStoreImplProvider;

  private Provider<ExternalConnectionsWrapperAdapter> externalConnectionsWrapperAdapterProvider;

  private Provider<FacebookInfoAdapter> facebookInfoAdapterProvider;

  private Provider<Set<JsonAdapterMarker>> featureJsonAdaptersSetOfJsonAdapterMarkerProvider;

  private Provider<GlobalFeaturesJsonAdapter> globalFeaturesJsonAdapterProvider;

  // Scoped; it is built only from the visitor feature store and becomes half of the session store.
  private Provider<GuestSessionStoreImpl> guestSessionStoreImplProvider;

  private Provider<I18nAdapter> i18nAdapterProvider;

  // Unscoped i18n CacheStore; each get builds a new store over the i18n preferences and the scoped
  // i18n Moshi.
  private Provider<CacheStore> i18nCacheStoreProvider;

  private Provider<I18nCurrencyAdapter> i18nCurrencyAdapterProvider;

  private Provider<Set<JsonAdapterMarker>> i18nJsonAdapterSetOfJsonAdapterMarkerProvider;

  // Unscoped; each get builds a new I18nJsonProvider around the shared i18n Moshi.
  private Provider<I18nJsonProvider> i18nJsonProvider;

  private Provider<I18nMetaAdapter> i18nMetaAdapterProvider;

  // Unscoped; both the i18n preferences method and its meta data factory are called again on each
  // get.
  private Provider<SharedPreferences> i18nPrefsProvider;

  // Scoped, and also the input to the money adapter. Decoding any domain JSON therefore depends on
  // this store, and the first use of a domain adapter builds the i18n graph as well.
  private Provider<I18nStoreImpl> i18nStoreImplProvider;

  private Provider<InstagramInfoAdapter> instagramInfoAdapterProvider;

  private Provider<LegacyCookieMigrator> legacyCookieMigratorProvider;

  // Unscoped; each get builds a new LocalCookieStoreImpl. As a result, the user session store, the
  // legacy cookie migrator and localCookieStore() callers do not share one store object.
  private Provider<LocalCookieStoreImpl> localCookieStoreImplProvider;

  private Provider<LocationInfoMapper> locationInfoMapperProvider;

  // Unscoped, like every market adapter provider here; each get assembles a new container adapter
  // with new children.
  private Provider<MarketContainerAdapter> marketContainerAdapterProvider;

  private Provider<MarketContentAdapter> marketContentAdapterProvider;

  // SetFactory over seven market adapter providers, none of them scoped. Every get of this set
  // therefore holds newly built adapter objects.
  private Provider<Set<JsonAdapterMarker>> marketJsonAdapterSetOfJsonAdapterMarkerProvider;

  // Scoped; it is built from the markets store, the markets Moshi, the Application and the
  // migrator store.
  private Provider<MarketPreferencesMigrator> marketPreferencesMigratorProvider;

  // Unscoped markets CacheStore built from the markets preferences, meta data and markets Moshi.
  private Provider<CacheStore> marketsCacheStoreProvider;

  private Provider<SharedPreferences> marketsPrefsProvider;

  private Provider<MarketsPresentationAdapter> marketsPresentationAdapterProvider;

  // Scoped; the user session store, the market preferences migrator and marketsStore() share this
  // instance.
  private Provider<MarketsStoreImpl> marketsStoreImplProvider;

  private Provider<MeasurementChartJsonAdapter> measurementChartJsonAdapterProvider;

  // Unscoped; each get re-runs the MigratorModule preferences method. Its only reader here is the
  // scoped migrator store.
  private Provider<SharedPreferences> migratorPrefsProvider;

  // Scoped, so every migrator that takes it works against the same MigratorStoreImpl.
  private Provider<MigratorStoreImpl> migratorStoreImplProvider;

  private Provider<MoneyAdapter> moneyAdapterProvider;

  // Each Moshi field below is scoped, giving one Moshi per area for the component's life. This one
  // combines the i18n set and the common set.
  private Provider<Moshi> i18nMoshiProvider;

  private Provider<Moshi> domainMoshiProvider;

  // Catalog Moshi; it is built from the catalog set alone.
  private Provider<Moshi> catalogMoshiProvider;

  private Provider<Moshi> catalogDisplayMoshiProvider;

  private Provider<Moshi> featureMoshiProvider;

  private Provider<Moshi> marketsMoshiProvider;

  // Shared network Moshi. It backs the user settings, external connections, session flags and
  // session attributes cache stores, and the user settings preferences migrator.
  private Provider<Moshi> sharedNetworkMoshiProvider;

  private Provider<MultiFactorTokenAdapter> multiFactorTokenAdapterProvider;

  // Scoped, unlike twoProvider, so the user session store receives one instance of it.
  private Provider<One> oneProvider;

  private Provider<PaymentCcLabelsAdapter> paymentCcLabelsAdapterProvider;

  private Provider<PinterestBoardAdapter> pinterestBoardAdapterProvider;

  private Provider<PinterestInfoAdapter> pinterestInfoAdapterProvider;

  private Provider<PinterestSettingsAdapter> pinterestSettingsAdapterProvider;

  private Provider<PoshColorJsonAdapter> poshColorJsonAdapterProvider;

  private Provider<PriceAmountRangeAdapter> priceAmountRangeAdapterProvider;

  private Provider<PriceRangeAdapter> priceRangeAdapterProvider;

  // Scoped; it wraps the multi-factor token adapter and joins the shared network adapter set.
  private Provider<SessionAttributesAdapter> sessionAttributesAdapterProvider;

  // Unscoped session attributes CacheStore decoded through the shared network Moshi.
  private Provider<CacheStore> sessionAttributesCacheStoreProvider;

  private Provider<SharedPreferences> sessionAttributesPreferencesProvider;

  // Scoped; it takes the application scope, so it is built in initialize2.
  private Provider<SessionAttributesStoreImpl> sessionAttributesStoreImplProvider;

  // Unscoped session flags CacheStore decoded through the shared network Moshi.
  private Provider<CacheStore> sessionFlagsCacheStoreProvider;

  private Provider<SessionFlagsPreferencesMigrator> sessionFlagsPreferencesMigratorProvider;

  private Provider<SharedPreferences> sessionFlagsPreferencesProvider;

  // Scoped. It combines the user session store, the guest session store and the application scope,
  // and sessionStore() and the external connection migrator share it.
  private Provider<SessionStoreImpl> sessionStoreImplProvider;

  // SetFactory over six scoped adapters; it matches the set that sharedNetworkAdapters() builds.
  private Provider<Set<JsonAdapterMarker>> sharedNetworkAdapterSetOfJsonAdapterMarkerProvider;

  private Provider<SizeJsonAdapter> sizeJsonAdapterProvider;

  private Provider<SizeSetJsonAdapter> sizeSetJsonAdapterProvider;

  private Provider<SizesAndSystemJsonAdapter> sizesAndSystemJsonAdapterProvider;

  private Provider<StateAdapter> stateAdapterProvider;

  private Provider<SystemInfoJsonAdapter> systemInfoJsonAdapterProvider;

  private Provider<TagsMapper> tagsMapperProvider;

  private Provider<TooltipAdapter> tooltipAdapterProvider;

  private Provider<TooltipSettingsAdapter> tooltipSettingsAdapterProvider;

  private Provider<TumblrInfoAdapter> tumblrInfoAdapterProvider;

  private Provider<TwitterInfoAdapter> twitterInfoAdapterProvider;

  // Unscoped, so each get asks Two_Factory again; its only reader here is the scoped user session
  // store.
  private Provider<Two> twoProvider;

  private Provider<UserInfoMapper> userInfoMapperProvider;

  private Provider<UserProfileInfoMapper> userProfileInfoMapperProvider;

  private Provider<UserSessionFlagsAdapter> userSessionFlagsAdapterProvider;

  // Scoped; it takes the session flags cache store and the application scope. The user session
  // store and the session flags migrator share it.
  private Provider<UserSessionFlagsStoreImpl> userSessionFlagsStoreImplProvider;

  // Scoped; it takes the encryptor provider and the user info mapper.
  private Provider<UserSessionInfoSerializer> userSessionInfoSerializerProvider;

  // Scoped; reading it for the first time constructs most of the session graph, including the dev,
  // user settings, markets, cookie, external connection, flags and attribute stores.
  private Provider<UserSessionStoreImpl> userSessionStoreImplProvider;

  private Provider<UserSettingsAdapter> userSettingsAdapterProvider;

  private Provider<CacheStore> userSettingsCacheStoreProvider;

  // Unscoped; each get re-runs SessionModule's user settings preferences method.
  private Provider<SharedPreferences> userSettingsConnectionPreferencesProvider;

  private Provider<UserSettingsPreferencesMigrator> userSettingsPreferencesMigratorProvider;

  // Unscoped; each get builds a new UserSettingsStoreImpl. Its only reader here is the scoped user
  // session store.
  private Provider<UserSettingsStoreImpl> userSettingsStoreImplProvider;

  private Provider<CacheStore> visitorFeatureCacheStoreProvider;

  private Provider<SharedPreferences> visitorFeatureSharedPrefsProvider;

  // Scoped; visitorFeatureStore(), One and the guest session store share it.
  private Provider<VisitorFeatureStoreImpl> visitorFeatureStoreImplProvider;

  private Provider<VisitorFeaturesAdapter> visitorFeaturesAdapterProvider;

  private Provider<VisitorFeaturesWrapperAdapter> visitorFeaturesWrapperAdapterProvider;

  private Provider<ZonedDateTimeAdapter> zonedDateTimeAdapterProvider;

  // Kept as a plain field for cacheDataSharedPreferences(), which calls the module method directly
  // instead of going through applicationProvider.
  private final Application application;

  // Kept as a plain field for simpleMigrationManager(), which passes the scope straight to the
  // module method.
  private final CoroutineScope applicationScope;

  // Parameters come in the order crypto component, Application, scope, which differs from the
  // order Factory.create receives them.
  private DaggerLocalDataStoreComponent(CryptoComponent cryptoComponentParam,
      Application applicationParam, CoroutineScope applicationScopeParam) {
    this.application = applicationParam;
    this.applicationScope = applicationScopeParam;
    // initialize has to run before initialize2, because initialize2 reads fields that initialize
    // assigns, such as sharedNetworkMoshiProvider, domainsStoreImplProvider,
    // migratorStoreImplProvider and zonedDateTimeAdapterProvider. Reversing the calls would hand
    // those factories null fields.
    initialize(cryptoComponentParam, applicationParam, applicationScopeParam);
    initialize2(cryptoComponentParam, applicationParam, applicationScopeParam);
  }

  // Callers obtain the graph through factory().create(...), which null-checks all three inputs
  // before the constructor runs.
  public static LocalDataStoreComponent.Factory factory() {
    return new Factory();
  }

  // Calls the module's cookiePreferences method on every call with the Application field and fresh
  // cookie cache meta data. It does not go through cookiePreferencesProvider;
  // localCookieStoreImpl() is its only caller.
  private SharedPreferences cacheDataSharedPreferences() {
    return LocalDataStoreModule_Companion_CookiePreferencesFactory.cookiePreferences(application, LocalDataStoreModule_Companion_CookiesCacheMetaDataFactory.cookiesCacheMetaData());
  }

  // Builds a new LocalCookieStoreImpl on each call over preferences fetched with the same
  // arguments, so two localCookieStore() calls return two distinct objects.
  private LocalCookieStoreImpl localCookieStoreImpl() {
    return new LocalCookieStoreImpl(cacheDataSharedPreferences());
  }

  // Builds the market content pair with new, so every call makes two new objects that are not
  // shared with marketContentAdapterProvider.
  private MarketContentAdapter marketContentAdapter() {
    return new MarketContentAdapter(new MarketContentContainerAdapter());
  }

  // Calls marketContentAdapter() again, so each presentation group adapter wraps its own content
  // adapter; one call creates three objects.
  private ExperiencePresentationGroupAdapter experiencePresentationGroupAdapter() {
    return new ExperiencePresentationGroupAdapter(marketContentAdapter());
  }

  // Adds one more layer on top of experiencePresentationGroupAdapter(), so one call creates four
  // objects.
  private MarketsPresentationAdapter marketsPresentationAdapter() {
    return new MarketsPresentationAdapter(experiencePresentationGroupAdapter());
  }

  // Creates seven objects per call: the container itself, a new MarketAdapter, a new
  // MarketMetaAdapter, and the four that marketsPresentationAdapter() builds.
  private MarketContainerAdapter marketContainerAdapter() {
    return new MarketContainerAdapter(new MarketAdapter(), marketsPresentationAdapter(), new MarketMetaAdapter());
  }

  // Reads the six scoped migrator providers, so repeated calls return sets holding the same six
  // instances; the capacity of 6 matches the six adds. The first read of a migrator builds what it
  // depends on, for example the user session store through the user settings migrator.
  private Set<Migrator> setOfMigrator() {
    return SetBuilder.<Migrator>newSetBuilder(6).add(devPreferencesMigratorProvider.get()).add(externalConnectionPreferencesMigratorProvider.get()).add(userSettingsPreferencesMigratorProvider.get()).add(sessionFlagsPreferencesMigratorProvider.get()).add(legacyCookieMigratorProvider.get()).add(marketPreferencesMigratorProvider.get()).build();
  }

  // Wires the i18n, domain, catalog, catalog display, visitor feature, markets and shared network
  // areas. Each factory captures the current value of a provider field, so every field is assigned
  // before any later line reads it.
  @SuppressWarnings("unchecked")
  private void initialize(final CryptoComponent cryptoComponentParam,
      final Application applicationParam, final CoroutineScope applicationScopeParam) {
    // Must come first, because most preferences factories below take applicationProvider.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.i18nPrefsProvider = LocalDataStoreModule_Companion_I18nPrefsFactory.create(applicationProvider, LocalDataStoreModule_Companion_I18nCacheMetaDataFactory.create());
    // Leaf adapters are assigned before the adapters that take them. Reading a field before its
    // assignment would pass null into the factory.
    this.stateAdapterProvider = DoubleCheck.provider(StateAdapter_Factory.create());
    this.addressLabelsAdapterProvider = DoubleCheck.provider(AddressLabelsAdapter_Factory.create());
    // The address field status adapter factory is passed inline, unscoped and kept in no field, so
    // no adapter set includes it.
    this.addressFieldAdapterProvider = DoubleCheck.provider(AddressFieldAdapter_Factory.create(AddressFieldStatusAdapter_Factory.create()));
    this.paymentCcLabelsAdapterProvider = DoubleCheck.provider(PaymentCcLabelsAdapter_Factory.create());
    // The country adapter takes the four address and payment adapters assigned just above, all of
    // them scoped.
    this.countryAdapterProvider = DoubleCheck.provider(CountryAdapter_Factory.create(stateAdapterProvider, addressLabelsAdapterProvider, addressFieldAdapterProvider, paymentCcLabelsAdapterProvider));
    this.i18nCurrencyAdapterProvider = DoubleCheck.provider(I18nCurrencyAdapter_Factory.create());
    this.i18nMetaAdapterProvider = DoubleCheck.provider(I18nMetaAdapter_Factory.create());
    this.i18nAdapterProvider = DoubleCheck.provider(I18nAdapter_Factory.create(countryAdapterProvider, i18nCurrencyAdapterProvider, i18nMetaAdapterProvider));
    // builder(8, 0) sizes the set for eight single-value providers and no collection providers,
    // and eight addProvider calls follow. Each get calls all eight scoped providers and returns a
    // new Set of the shared adapters, the same contents i18nAdapters() returns.
    this.i18nJsonAdapterSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(8, 0).addProvider(i18nAdapterProvider).addProvider(i18nMetaAdapterProvider).addProvider(countryAdapterProvider).addProvider(stateAdapterProvider).addProvider(addressLabelsAdapterProvider).addProvider(i18nCurrencyAdapterProvider).addProvider(addressFieldAdapterProvider).addProvider(paymentCcLabelsAdapterProvider).build();
    this.zonedDateTimeAdapterProvider = DoubleCheck.provider(ZonedDateTimeAdapter_Factory.create());
    this.bigDecimalAdapterProvider = DoubleCheck.provider(BigDecimalAdapter_Factory.create());
    this.durationAdapterProvider = DoubleCheck.provider(DurationAdapter_Factory.create());
    this.facebookInfoAdapterProvider = DoubleCheck.provider(FacebookInfoAdapter_Factory.create());
    this.twitterInfoAdapterProvider = DoubleCheck.provider(TwitterInfoAdapter_Factory.create());
    this.tumblrInfoAdapterProvider = DoubleCheck.provider(TumblrInfoAdapter_Factory.create());
    this.pinterestInfoAdapterProvider = DoubleCheck.provider(PinterestInfoAdapter_Factory.create());
    this.instagramInfoAdapterProvider = DoubleCheck.provider(InstagramInfoAdapter_Factory.create());
    // The five social info adapters above feed the details adapter; together with the settings
    // adapter built next, it feeds the wrapper that goes into the common set.
    this.externalConnectionDetailsAdapterProvider = DoubleCheck.provider(ExternalConnectionDetailsAdapter_Factory.create(facebookInfoAdapterProvider, twitterInfoAdapterProvider, tumblrInfoAdapterProvider, pinterestInfoAdapterProvider, instagramInfoAdapterProvider));
    this.pinterestBoardAdapterProvider = DoubleCheck.provider(PinterestBoardAdapter_Factory.create());
    // The Pinterest settings adapter is shared by the external connections settings adapter, the
    // user settings adapter and the shared network set.
    this.pinterestSettingsAdapterProvider = DoubleCheck.provider(PinterestSettingsAdapter_Factory.create(pinterestBoardAdapterProvider));
    this.externalConnectionsSettingsAdapterProvider = DoubleCheck.provider(ExternalConnectionsSettingsAdapter_Factory.create(pinterestSettingsAdapterProvider));
    this.externalConnectionsWrapperAdapterProvider = DoubleCheck.provider(ExternalConnectionsWrapperAdapter_Factory.create(externalConnectionDetailsAdapterProvider, externalConnectionsSettingsAdapterProvider));
    // builder(4, 0) holds the four common adapters; the same four instances make up what
    // commonAdapters() returns.
    this.commonJsonAdapterSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(4, 0).addProvider(zonedDateTimeAdapterProvider).addProvider(bigDecimalAdapterProvider).addProvider(durationAdapterProvider).addProvider(externalConnectionsWrapperAdapterProvider).build();
    // Scoped, so one i18n Moshi serves the i18n cache store and the json provider. This factory
    // takes the i18n set before the common set, while the feature and markets Moshi take the
    // common set first.
    this.i18nMoshiProvider = DoubleCheck.provider(I18nAdapterModule_Companion_MoshiFactory.create(i18nJsonAdapterSetOfJsonAdapterMarkerProvider, commonJsonAdapterSetOfJsonAdapterMarkerProvider));
    // Unscoped; it builds a new cache meta data factory instead of reusing the one passed at the
    // i18n preferences line.
    this.i18nCacheStoreProvider = LocalDataStoreModule_Companion_I18nCacheStoreFactory.create(i18nPrefsProvider, LocalDataStoreModule_Companion_I18nCacheMetaDataFactory.create(), i18nMoshiProvider);
    this.i18nJsonProvider = I18nJsonProvider_Factory.create(i18nMoshiProvider);
    this.i18nStoreImplProvider = DoubleCheck.provider(I18nStoreImpl_Factory.create(i18nCacheStoreProvider, i18nJsonProvider));
    this.domainsPrefsProvider = LocalDataStoreModule_Companion_DomainsPrefsFactory.create(applicationProvider, LocalDataStoreModule_Companion_DomainsCacheMetaDataFactory.create());
    // The raw cast passes the i18n store implementation's provider into the money adapter factory.
    // The price range, domain and domains adapters all sit on top of this money adapter.
    this.moneyAdapterProvider = DoubleCheck.provider(MoneyAdapter_Factory.create((Provider) i18nStoreImplProvider));
    this.priceAmountRangeAdapterProvider = DoubleCheck.provider(PriceAmountRangeAdapter_Factory.create(moneyAdapterProvider));
    this.priceRangeAdapterProvider = DoubleCheck.provider(PriceRangeAdapter_Factory.create(priceAmountRangeAdapterProvider));
    this.countryOfOriginAdapterProvider = DoubleCheck.provider(CountryOfOriginAdapter_Factory.create());
    // The domain adapter takes the price range, country of origin and money adapters, all scoped,
    // so each appears once in the graph.
    this.domainAdapterProvider = DoubleCheck.provider(DomainAdapter_Factory.create(priceRangeAdapterProvider, countryOfOriginAdapterProvider, moneyAdapterProvider));
    this.domainMetaAdapterProvider = DoubleCheck.provider(DomainMetaAdapter_Factory.create());
    this.domainsAdapterProvider = DoubleCheck.provider(DomainsAdapter_Factory.create(domainAdapterProvider, domainMetaAdapterProvider));
    // Seven domain adapters, the same contents domainAdapters() returns.
    this.domainJsonAdapterSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(7, 0).addProvider(domainsAdapterProvider).addProvider(domainAdapterProvider).addProvider(priceRangeAdapterProvider).addProvider(priceAmountRangeAdapterProvider).addProvider(moneyAdapterProvider).addProvider(domainMetaAdapterProvider).addProvider(countryOfOriginAdapterProvider).build();
    this.domainMoshiProvider = DoubleCheck.provider(DomainAdapterModule_Companion_MoshiFactory.create(domainJsonAdapterSetOfJsonAdapterMarkerProvider, commonJsonAdapterSetOfJsonAdapterMarkerProvider));
    this.domainCacheStoreProvider = LocalDataStoreModule_Companion_DomainCacheStoreFactory.create(domainsPrefsProvider, LocalDataStoreModule_Companion_DomainsCacheMetaDataFactory.create(), domainMoshiProvider);
    this.domainJsonProvider = DomainJsonProvider_Factory.create(domainMoshiProvider);
    // Scoped domains store over an unscoped cache store and an unscoped json provider.
    this.domainsStoreImplProvider = DoubleCheck.provider(DomainsStoreImpl_Factory.create(domainCacheStoreProvider, domainJsonProvider));
    this.assetManagerProvider = LocalDataStoreModule_Companion_AssetManagerFactory.create(applicationProvider);
    this.sizeJsonAdapterProvider = DoubleCheck.provider(SizeJsonAdapter_Factory.create());
    this.sizesAndSystemJsonAdapterProvider = DoubleCheck.provider(SizesAndSystemJsonAdapter_Factory.create(sizeJsonAdapterProvider));
    this.measurementChartJsonAdapterProvider = DoubleCheck.provider(MeasurementChartJsonAdapter_Factory.create());
    this.sizeSetJsonAdapterProvider = DoubleCheck.provider(SizeSetJsonAdapter_Factory.create(sizesAndSystemJsonAdapterProvider, measurementChartJsonAdapterProvider));
    // The catalog chain runs size, sizes and system, size set (which also takes the measurement
    // chart), entry (which also takes size), catalogue, and finally catalog.
    this.entryJsonAdapterProvider = DoubleCheck.provider(EntryJsonAdapter_Factory.create(sizeSetJsonAdapterProvider, sizeJsonAdapterProvider));
    this.catalogueJsonAdapterProvider = DoubleCheck.provider(CatalogueJsonAdapter_Factory.create(entryJsonAdapterProvider));
    this.globalFeaturesJsonAdapterProvider = DoubleCheck.provider(GlobalFeaturesJsonAdapter_Factory.create());
    this.poshColorJsonAdapterProvider = DoubleCheck.provider(PoshColorJsonAdapter_Factory.create());
    this.systemInfoJsonAdapterProvider = DoubleCheck.provider(SystemInfoJsonAdapter_Factory.create());
    this.catalogJsonAdapterProvider = DoubleCheck.provider(CatalogJsonAdapter_Factory.create(catalogueJsonAdapterProvider, globalFeaturesJsonAdapterProvider, poshColorJsonAdapterProvider, systemInfoJsonAdapterProvider));
    // Ten catalog adapters, the same contents catalogAdapters() returns.
    this.catalogJsonAdaptersSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(10, 0).addProvider(catalogJsonAdapterProvider).addProvider(catalogueJsonAdapterProvider).addProvider(entryJsonAdapterProvider).addProvider(globalFeaturesJsonAdapterProvider).addProvider(poshColorJsonAdapterProvider).addProvider(sizeJsonAdapterProvider).addProvider(sizesAndSystemJsonAdapterProvider).addProvider(sizeSetJsonAdapterProvider).addProvider(measurementChartJsonAdapterProvider).addProvider(systemInfoJsonAdapterProvider).build();
    // The only Moshi here without the common adapter set; it receives the catalog set alone.
    this.catalogMoshiProvider = DoubleCheck.provider(CatalogAdapterModule_Companion_MoshiFactory.create(catalogJsonAdaptersSetOfJsonAdapterMarkerProvider));
    this.catalogAssetStoreProvider = LocalDataStoreModule_Companion_CatalogAssetStoreFactory.create(assetManagerProvider, catalogMoshiProvider);
    // The asset data factory and the catalog preferences factory are created inline and unscoped;
    // they are read only through this scoped file provider.
    this.catalogAssetFileProviderImplProvider = DoubleCheck.provider(CatalogAssetFileProviderImpl_Factory.create(LocalDataStoreModule_Companion_CatalogAssetDataFactory.create(), catalogAssetStoreProvider, CatalogAdapterModule_CatalogPrefsFactory.create(applicationProvider)));
    this.categoryDisplayOrderJsonAdapterProvider = DoubleCheck.provider(CategoryDisplayOrderJsonAdapter_Factory.create());
    this.categoryDisplayJsonAdapterProvider = DoubleCheck.provider(CategoryDisplayJsonAdapter_Factory.create(categoryDisplayOrderJsonAdapterProvider));
    this.categoryDisplayDataJsonAdapterProvider = DoubleCheck.provider(CategoryDisplayDataJsonAdapter_Factory.create(categoryDisplayJsonAdapterProvider));
    this.catalogDisplayMetaJsonAdapterProvider = DoubleCheck.provider(CatalogDisplayMetaJsonAdapter_Factory.create());
    // The display chain runs category display order, category display, category display data, and
    // finally the catalog display adapter, which also takes the display meta adapter.
    this.catalogDisplayJsonAdapterProvider = DoubleCheck.provider(CatalogDisplayJsonAdapter_Factory.create(categoryDisplayDataJsonAdapterProvider, catalogDisplayMetaJsonAdapterProvider));
    // Five display adapters, the same contents catalogDisplayAdapters() returns.
    this.catalogDisplayJsonAdaptersSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(5, 0).addProvider(catalogDisplayJsonAdapterProvider).addProvider(catalogDisplayMetaJsonAdapterProvider).addProvider(categoryDisplayJsonAdapterProvider).addProvider(categoryDisplayOrderJsonAdapterProvider).addProvider(categoryDisplayDataJsonAdapterProvider).build();
    this.catalogDisplayMoshiProvider = DoubleCheck.provider(CatalogDisplayAdapterModule_Companion_MoshiFactory.create(catalogDisplayJsonAdaptersSetOfJsonAdapterMarkerProvider, commonJsonAdapterSetOfJsonAdapterMarkerProvider));
    this.catalogDisplayAssetStoreProvider = LocalDataStoreModule_Companion_CatalogDisplayAssetStoreFactory.create(assetManagerProvider, catalogDisplayMoshiProvider);
    // Mirrors the catalog file provider but uses the display asset data, display asset store and
    // display preferences factories.
    this.catalogDisplayAssetFileProviderImplProvider = DoubleCheck.provider(CatalogDisplayAssetFileProviderImpl_Factory.create(LocalDataStoreModule_Companion_CatalogDisplayAssetDataFactory.create(), catalogDisplayAssetStoreProvider, CatalogDisplayAdapterModule_CatalogDisplayPrefsFactory.create(applicationProvider)));
    // Unlike the other preferences factories, this one takes only the Application and no meta data
    // factory.
    this.visitorFeatureSharedPrefsProvider = LocalDataStoreModule_Companion_VisitorFeatureSharedPrefsFactory.create(applicationProvider);
    this.androidAdapterProvider = DoubleCheck.provider(AndroidAdapter_Factory.create());
    this.defaultFeatureAdapterProvider = DoubleCheck.provider(DefaultFeatureAdapter_Factory.create(androidAdapterProvider));
    this.visitorFeaturesAdapterProvider = DoubleCheck.provider(VisitorFeaturesAdapter_Factory.create(defaultFeatureAdapterProvider));
    // The feature chain runs android, default feature, visitor features, and visitor features
    // wrapper; all of them are scoped.
    this.visitorFeaturesWrapperAdapterProvider = DoubleCheck.provider(VisitorFeaturesWrapperAdapter_Factory.create(visitorFeaturesAdapterProvider));
    this.featureJsonAdaptersSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(4, 0).addProvider(visitorFeaturesAdapterProvider).addProvider(visitorFeaturesWrapperAdapterProvider).addProvider(androidAdapterProvider).addProvider(defaultFeatureAdapterProvider).build();
    // Takes the common set first and the feature set second.
    this.featureMoshiProvider = DoubleCheck.provider(FeatureAdapterModule_Companion_MoshiFactory.create(commonJsonAdapterSetOfJsonAdapterMarkerProvider, featureJsonAdaptersSetOfJsonAdapterMarkerProvider));
    // The cache meta data factory here is the visitor one, not a feature one.
    this.visitorFeatureCacheStoreProvider = LocalDataStoreModule_Companion_VisitorFeatureCacheStoreFactory.create(visitorFeatureSharedPrefsProvider, LocalDataStoreModule_Companion_VisitorCacheMetaDataFactory.create(), featureMoshiProvider);
    this.visitorFeatureStoreImplProvider = DoubleCheck.provider(VisitorFeatureStoreImpl_Factory.create(visitorFeatureCacheStoreProvider));
    this.marketsPrefsProvider = LocalDataStoreModule_Companion_MarketsPrefsFactory.create(applicationProvider, LocalDataStoreModule_Companion_MarketsCacheMetaDataFactory.create());
    // Unlike every other area, the market adapters are not wrapped in DoubleCheck, so each get of
    // these providers builds a new adapter chain.
    this.marketContentAdapterProvider = MarketContentAdapter_Factory.create(MarketContentContainerAdapter_Factory.create());
    this.experiencePresentationGroupAdapterProvider = ExperiencePresentationGroupAdapter_Factory.create(marketContentAdapterProvider);
    this.marketsPresentationAdapterProvider = MarketsPresentationAdapter_Factory.create(experiencePresentationGroupAdapterProvider);
    // The MarketAdapter and MarketMetaAdapter factories are created inline and are not stored in
    // fields.
    this.marketContainerAdapterProvider = MarketContainerAdapter_Factory.create(MarketAdapter_Factory.create(), marketsPresentationAdapterProvider, MarketMetaAdapter_Factory.create());
    // Three of the seven entries are inline factories, so this set never reuses adapters between
    // gets. marketJsonAdapters() builds the same seven types with new.
    this.marketJsonAdapterSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(7, 0).addProvider(marketContainerAdapterProvider).addProvider(MarketAdapter_Factory.create()).addProvider(marketsPresentationAdapterProvider).addProvider(MarketMetaAdapter_Factory.create()).addProvider(marketContentAdapterProvider).addProvider(MarketContentContainerAdapter_Factory.create()).addProvider(experiencePresentationGroupAdapterProvider).build();
    this.marketsMoshiProvider = DoubleCheck.provider(MarketsAdapterModule_Companion_MoshiFactory.create(commonJsonAdapterSetOfJsonAdapterMarkerProvider, marketJsonAdapterSetOfJsonAdapterMarkerProvider));
    this.marketsCacheStoreProvider = LocalDataStoreModule_Companion_MarketsCacheStoreFactory.create(marketsPrefsProvider, LocalDataStoreModule_Companion_MarketsCacheMetaDataFactory.create(), marketsMoshiProvider);
    // Scoped markets store over the unscoped markets cache store.
    this.marketsStoreImplProvider = DoubleCheck.provider(MarketsStoreImpl_Factory.create(marketsCacheStoreProvider));
    this.tooltipAdapterProvider = DoubleCheck.provider(TooltipAdapter_Factory.create());
    this.tooltipSettingsAdapterProvider = DoubleCheck.provider(TooltipSettingsAdapter_Factory.create(tooltipAdapterProvider));
    // The user settings adapter takes the Pinterest settings adapter, a new MarketAdapter factory,
    // the domains store through a raw cast, and the tooltip settings adapter. Building it
    // therefore builds the domains store and, through the money adapter, the i18n store.
    this.userSettingsAdapterProvider = DoubleCheck.provider(UserSettingsAdapter_Factory.create(pinterestSettingsAdapterProvider, MarketAdapter_Factory.create(), (Provider) domainsStoreImplProvider, tooltipSettingsAdapterProvider));
    this.userSessionFlagsAdapterProvider = DoubleCheck.provider(UserSessionFlagsAdapter_Factory.create());
    this.multiFactorTokenAdapterProvider = DoubleCheck.provider(MultiFactorTokenAdapter_Factory.create());
    // The session attributes adapter wraps the same scoped multi-factor token adapter that the
    // shared network set lists separately.
    this.sessionAttributesAdapterProvider = DoubleCheck.provider(SessionAttributesAdapter_Factory.create(multiFactorTokenAdapterProvider));
    this.devPreferencesProvider = MigratorModule_Companion_DevPreferencesFactory.create(applicationProvider, MigratorModule_Companion_DevPrefsMetaDataFactory.create());
    // Migrator preferences come from MigratorModule, like the dev preferences, not from
    // LocalDataStoreModule.
    this.migratorPrefsProvider = MigratorModule_Companion_MigratorPrefsFactory.create(applicationProvider, MigratorModule_Companion_MigratorMetaDataFactory.create());
    this.migratorStoreImplProvider = DoubleCheck.provider(MigratorStoreImpl_Factory.create(migratorPrefsProvider));
    // The dev preferences migrator takes the migrator store through a raw cast; every migrator
    // below takes the same scoped store.
    this.devPreferencesMigratorProvider = DoubleCheck.provider(DevPreferencesMigrator_Factory.create(devPreferencesProvider, applicationProvider, (Provider) migratorStoreImplProvider));
    // Reuses devPreferencesProvider, which is unscoped, so this store and the dev migrator each
    // fetch their own preferences handle.
    this.devSessionStoreImplProvider = DoubleCheck.provider(DevSessionStoreImpl_Factory.create(devPreferencesProvider));
    this.userSettingsConnectionPreferencesProvider = SessionModule_Companion_UserSettingsConnectionPreferencesFactory.create(applicationProvider, SessionModule_Companion_UserSettingsMetaDataFactory.create());
    // Six shared network adapters, the same contents sharedNetworkAdapters() returns.
    this.sharedNetworkAdapterSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(6, 0).addProvider(externalConnectionDetailsAdapterProvider).addProvider(userSettingsAdapterProvider).addProvider(pinterestSettingsAdapterProvider).addProvider(userSessionFlagsAdapterProvider).addProvider(sessionAttributesAdapterProvider).addProvider(multiFactorTokenAdapterProvider).build();
    // Scoped shared network Moshi. It is assigned here because initialize2 builds four of its
    // consumers.
    this.sharedNetworkMoshiProvider = DoubleCheck.provider(SharedNetworkAdaptersModule_Companion_MoshiFactory.create(sharedNetworkAdapterSetOfJsonAdapterMarkerProvider, commonJsonAdapterSetOfJsonAdapterMarkerProvider));
    this.userSettingsCacheStoreProvider = SessionModule_Companion_UserSettingsCacheStoreFactory.create(userSettingsConnectionPreferencesProvider, SessionModule_Companion_UserSettingsMetaDataFactory.create(), sharedNetworkMoshiProvider);
    // Unscoped; the raw cast passes the domains store implementation provider.
    this.userSettingsStoreImplProvider = UserSettingsStoreImpl_Factory.create(userSettingsCacheStoreProvider, (Provider) domainsStoreImplProvider);
  }

  // Wires the cookie, external connection, session flag and session attribute stores, then the
  // user and session stores and the migrators. It reads many fields that initialize assigned, so
  // it must run second.
  @SuppressWarnings("unchecked")
  private void initialize2(final CryptoComponent cryptoComponentParam,
      final Application applicationParam, final CoroutineScope applicationScopeParam) {
    // Same module method and meta data as cacheDataSharedPreferences(), but wrapped as an unscoped
    // provider for the stores and migrators below.
    this.cookiePreferencesProvider = LocalDataStoreModule_Companion_CookiePreferencesFactory.create(applicationProvider, LocalDataStoreModule_Companion_CookiesCacheMetaDataFactory.create());
    this.localCookieStoreImplProvider = LocalCookieStoreImpl_Factory.create(cookiePreferencesProvider);
    this.externalConnectionPreferencesProvider = SessionModule_Companion_ExternalConnectionPreferencesFactory.create(applicationProvider, SessionModule_Companion_ExternalConnectionMetaDataFactory.create());
    this.externalConnectionsCacheStoreProvider = SessionModule_Companion_ExternalConnectionsCacheStoreFactory.create(externalConnectionPreferencesProvider, SessionModule_Companion_ExternalConnectionMetaDataFactory.create(), sharedNetworkMoshiProvider);
    // Scoped external connections store over an unscoped cache store.
    this.externalConnectionsStoreImplProvider = DoubleCheck.provider(ExternalConnectionsStoreImpl_Factory.create(externalConnectionsCacheStoreProvider));
    this.sessionFlagsPreferencesProvider = SessionModule_Companion_SessionFlagsPreferencesFactory.create(applicationProvider, SessionModule_Companion_SessionFlagsMetaDataFactory.create());
    this.sessionFlagsCacheStoreProvider = SessionModule_Companion_SessionFlagsCacheStoreFactory.create(sessionFlagsPreferencesProvider, SessionModule_Companion_SessionFlagsMetaDataFactory.create(), sharedNetworkMoshiProvider);
    // Assigned here rather than in initialize, so only the bindings below can take the application
    // scope.
    this.applicationScopeProvider = InstanceFactory.create(applicationScopeParam);
    // The user session flags store takes the application scope as well as its cache store.
    this.userSessionFlagsStoreImplProvider = DoubleCheck.provider(UserSessionFlagsStoreImpl_Factory.create(sessionFlagsCacheStoreProvider, applicationScopeProvider));
    this.sessionAttributesPreferencesProvider = SessionModule_Companion_SessionAttributesPreferencesFactory.create(applicationProvider, SessionModule_Companion_SessionAttributeMetaDataFactory.create());
    this.sessionAttributesCacheStoreProvider = SessionModule_Companion_SessionAttributesCacheStoreFactory.create(sessionAttributesPreferencesProvider, SessionModule_Companion_SessionAttributeMetaDataFactory.create(), sharedNetworkMoshiProvider);
    // Like the flags store, the session attributes store takes the application scope.
    this.sessionAttributesStoreImplProvider = DoubleCheck.provider(SessionAttributesStoreImpl_Factory.create(sessionAttributesCacheStoreProvider, applicationScopeProvider));
    // Not wrapped in DoubleCheck; every get calls the crypto component again. Its only reader here
    // is the scoped user session info serializer.
    this.encryptorProvider = new CryptoComponentEncryptorProvider(cryptoComponentParam);
    this.collegeInfoMapperProvider = DoubleCheck.provider(CollegeInfoMapper_Factory.create());
    this.locationInfoMapperProvider = DoubleCheck.provider(LocationInfoMapper_Factory.create());
    // The user profile mapper combines the college and location mappers; the user info mapper adds
    // the tags mapper and the domains store.
    this.userProfileInfoMapperProvider = DoubleCheck.provider(UserProfileInfoMapper_Factory.create(collegeInfoMapperProvider, locationInfoMapperProvider));
    this.tagsMapperProvider = DoubleCheck.provider(TagsMapper_Factory.create());
    this.userInfoMapperProvider = DoubleCheck.provider(UserInfoMapper_Factory.create(userProfileInfoMapperProvider, tagsMapperProvider, (Provider) domainsStoreImplProvider));
    // The serializer takes the encryptor provider and the user info mapper, so user session info
    // depends on both the crypto component and the domains store.
    this.userSessionInfoSerializerProvider = DoubleCheck.provider(UserSessionInfoSerializer_Factory.create(encryptorProvider, userInfoMapperProvider));
    // Scoped; it takes the Application, the visitor feature store, the domains store and the zoned
    // date time adapter.
    this.oneProvider = DoubleCheck.provider(One_Factory.create(applicationProvider, (Provider) visitorFeatureStoreImplProvider, (Provider) domainsStoreImplProvider, zonedDateTimeAdapterProvider));
    // Unscoped; it takes only the Application.
    this.twoProvider = Two_Factory.create(applicationProvider);
    // Takes eleven providers. The unscoped ones among them, user settings store, cookie store and
    // Two, produce objects the user session store does not share with other consumers.
    this.userSessionStoreImplProvider = DoubleCheck.provider(UserSessionStoreImpl_Factory.create((Provider) devSessionStoreImplProvider, (Provider) userSettingsStoreImplProvider, (Provider) marketsStoreImplProvider, (Provider) localCookieStoreImplProvider, (Provider) externalConnectionsStoreImplProvider, (Provider) userSessionFlagsStoreImplProvider, (Provider) sessionAttributesStoreImplProvider, applicationProvider, userSessionInfoSerializerProvider, oneProvider, twoProvider));
    this.guestSessionStoreImplProvider = DoubleCheck.provider(GuestSessionStoreImpl_Factory.create((Provider) visitorFeatureStoreImplProvider));
    // The session store combines the user and guest session stores with the application scope.
    this.sessionStoreImplProvider = DoubleCheck.provider(SessionStoreImpl_Factory.create((Provider) userSessionStoreImplProvider, (Provider) guestSessionStoreImplProvider, applicationScopeProvider));
    // The only migrator that receives sessionStoreImplProvider, and it is passed without a raw
    // cast.
    this.externalConnectionPreferencesMigratorProvider = DoubleCheck.provider(ExternalConnectionPreferencesMigrator_Factory.create(sessionStoreImplProvider, zonedDateTimeAdapterProvider, applicationProvider, (Provider) migratorStoreImplProvider));
    // Reads both the shared network Moshi and the markets Moshi, along with the user session store
    // and the domains store.
    this.userSettingsPreferencesMigratorProvider = DoubleCheck.provider(UserSettingsPreferencesMigrator_Factory.create((Provider) userSessionStoreImplProvider, (Provider) domainsStoreImplProvider, sharedNetworkMoshiProvider, marketsMoshiProvider, applicationProvider, (Provider) migratorStoreImplProvider));
    this.sessionFlagsPreferencesMigratorProvider = DoubleCheck.provider(SessionFlagsPreferencesMigrator_Factory.create((Provider) userSessionFlagsStoreImplProvider, applicationProvider, (Provider) migratorStoreImplProvider));
    // Takes the unscoped cookie store provider, so this migrator gets its own
    // LocalCookieStoreImpl.
    this.legacyCookieMigratorProvider = DoubleCheck.provider(LegacyCookieMigrator_Factory.create((Provider) migratorStoreImplProvider, (Provider) localCookieStoreImplProvider, applicationProvider));
    // Takes the markets store and the markets Moshi; it is the last of the six entries in
    // setOfMigrator().
    this.marketPreferencesMigratorProvider = DoubleCheck.provider(MarketPreferencesMigrator_Factory.create((Provider) marketsStoreImplProvider, marketsMoshiProvider, applicationProvider, (Provider) migratorStoreImplProvider));
  }

  @Override
  public I18nStore i18nStore() {
    // Returns the one scoped I18nStoreImpl; the first call builds the i18n adapters, Moshi and
    // cache store.
    return i18nStoreImplProvider.get();
  }

  @Override
  public DomainsStore domainsStore() {
    // Returns the scoped domains store; the first call also builds the i18n store through the
    // money adapter.
    return domainsStoreImplProvider.get();
  }

  @Override
  public CatalogAssetFileProvider catalogAssetFileProvider() {
    // Returns the same scoped catalog file provider on every call.
    return catalogAssetFileProviderImplProvider.get();
  }

  @Override
  public CatalogDisplayAssetFileProvider catalogDisplayAssetFileProvider() {
    // Returns the same scoped catalog display file provider on every call.
    return catalogDisplayAssetFileProviderImplProvider.get();
  }

  @Override
  public VisitorFeatureStore visitorFeatureStore() {
    // Returns the scoped visitor feature store that One and the guest session store also hold.
    return visitorFeatureStoreImplProvider.get();
  }

  @Override
  public LocalCookieStore localCookieStore() {
    // Goes around localCookieStoreImplProvider and builds a new store through
    // cacheDataSharedPreferences() on each call.
    return localCookieStoreImpl();
  }

  @Override
  public MarketsStore marketsStore() {
    // Returns the scoped markets store that the user session store and the market migrator also
    // hold.
    return marketsStoreImplProvider.get();
  }

  @Override
  public Set<JsonAdapterMarker> commonAdapters() {
    // Builds a new Set on each call from the four scoped common adapters, so the Set objects
    // differ between calls while their elements are the same.
    return SetBuilder.<JsonAdapterMarker>newSetBuilder(4).add(zonedDateTimeAdapterProvider.get()).add(bigDecimalAdapterProvider.get()).add(durationAdapterProvider.get()).add(externalConnectionsWrapperAdapterProvider.get()).build();
  }

  @Override
  public Set<JsonAdapterMarker> i18nAdapters() {
    // A new Set on each call holding the eight scoped i18n adapters.
    return SetBuilder.<JsonAdapterMarker>newSetBuilder(8).add(i18nAdapterProvider.get()).add(i18nMetaAdapterProvider.get()).add(countryAdapterProvider.get()).add(stateAdapterProvider.get()).add(addressLabelsAdapterProvider.get()).add(i18nCurrencyAdapterProvider.get()).add(addressFieldAdapterProvider.get()).add(paymentCcLabelsAdapterProvider.get()).build();
  }

  @Override
  public Set<JsonAdapterMarker> domainAdapters() {
    // A new Set on each call holding the seven scoped domain adapters.
    return SetBuilder.<JsonAdapterMarker>newSetBuilder(7).add(domainsAdapterProvider.get()).add(domainAdapterProvider.get()).add(priceRangeAdapterProvider.get()).add(priceAmountRangeAdapterProvider.get()).add(moneyAdapterProvider.get()).add(domainMetaAdapterProvider.get()).add(countryOfOriginAdapterProvider.get()).build();
  }

  @Override
  public Set<JsonAdapterMarker> catalogAdapters() {
    // A new Set on each call holding the ten scoped catalog adapters.
    return SetBuilder.<JsonAdapterMarker>newSetBuilder(10).add(catalogJsonAdapterProvider.get()).add(catalogueJsonAdapterProvider.get()).add(entryJsonAdapterProvider.get()).add(globalFeaturesJsonAdapterProvider.get()).add(poshColorJsonAdapterProvider.get()).add(sizeJsonAdapterProvider.get()).add(sizesAndSystemJsonAdapterProvider.get()).add(sizeSetJsonAdapterProvider.get()).add(measurementChartJsonAdapterProvider.get()).add(systemInfoJsonAdapterProvider.get()).build();
  }

  @Override
  public Set<JsonAdapterMarker> catalogDisplayAdapters() {
    // A new Set on each call holding the five scoped display adapters.
    return SetBuilder.<JsonAdapterMarker>newSetBuilder(5).add(catalogDisplayJsonAdapterProvider.get()).add(catalogDisplayMetaJsonAdapterProvider.get()).add(categoryDisplayJsonAdapterProvider.get()).add(categoryDisplayOrderJsonAdapterProvider.get()).add(categoryDisplayDataJsonAdapterProvider.get()).build();
  }

  @Override
  public Set<JsonAdapterMarker> marketJsonAdapters() {
    // Unlike the other adapter accessors, this returns new adapter objects on every call.
    // marketContainerAdapter() creates 7 objects, marketsPresentationAdapter() 4,
    // experiencePresentationGroupAdapter() 3, marketContentAdapter() 2, and three more come from
    // direct new calls, giving 19 objects of which seven go into the set.
    return SetBuilder.<JsonAdapterMarker>newSetBuilder(7).add(marketContainerAdapter()).add(new MarketAdapter()).add(marketsPresentationAdapter()).add(new MarketMetaAdapter()).add(marketContentAdapter()).add(new MarketContentContainerAdapter()).add(experiencePresentationGroupAdapter()).build();
  }

  @Override
  public Set<JsonAdapterMarker> sharedNetworkAdapters() {
    // A new Set on each call holding the six scoped shared network adapters.
    return SetBuilder.<JsonAdapterMarker>newSetBuilder(6).add(externalConnectionDetailsAdapterProvider.get()).add(userSettingsAdapterProvider.get()).add(pinterestSettingsAdapterProvider.get()).add(userSessionFlagsAdapterProvider.get()).add(sessionAttributesAdapterProvider.get()).add(multiFactorTokenAdapterProvider.get()).build();
  }

  @Override
  public SimpleMigrationManager simpleMigrationManager() {
    // Builds a new manager on each call from setOfMigrator() and the scope field. The six
    // migrators it holds are shared across calls because their providers are scoped.
    return MigratorModule_Companion_SimpleMigrationManagerFactory.simpleMigrationManager(setOfMigrator(), applicationScope);
  }

  @Override
  public SessionStore sessionStore() {
    // Returns the scoped session store; the first call builds the user session, guest session and
    // all dependent stores.
    return sessionStoreImplProvider.get();
  }

  // The create method checks each argument with Preconditions.checkNotNull, which throws
  // NullPointerException on null, so a missing input fails here and not later inside a provider.
  // It then passes the crypto component first, because the constructor orders its parameters
  // differently.
  private static final class Factory implements LocalDataStoreComponent.Factory {
    @Override
    public LocalDataStoreComponent create(Application application,
        CryptoComponent cryptoComponent, CoroutineScope applicationScope) {
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(cryptoComponent);
      Preconditions.checkNotNull(applicationScope);
      return new DaggerLocalDataStoreComponent(cryptoComponent, application, applicationScope);
    }
  }

  // Adapts the CryptoComponent's encryptor() accessor into a Provider without caching, so each get
  // delegates to the component again.
  private static class CryptoComponentEncryptorProvider implements Provider<Encryptor> {
    private final CryptoComponent cryptoComponent;

    CryptoComponentEncryptorProvider(CryptoComponent cryptoComponent) {
      this.cryptoComponent = cryptoComponent;
    }

    @Override
    public Encryptor get() {
      // checkNotNullFromComponent throws if the crypto component returns null, so a null encryptor
      // fails at this get rather than reaching the serializer.
      return Preconditions.checkNotNullFromComponent(cryptoComponent.encryptor());
    }
  }
}
