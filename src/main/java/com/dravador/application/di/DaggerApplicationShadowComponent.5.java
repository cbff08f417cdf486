/*
 * Builds the object graph for local persistence: JSON adapters, several Moshi instances,
 * SharedPreferences-backed cache stores and the store implementations over them, plus an encryptor
 * and a shared coroutine scope. All wiring happens in initialize. It wraps the Application and
 * EnvironmentModule as providers, then chains factory providers so each consumer is handed the
 * providers of what it needs. Adapters are gathered into one multibound set per area: i18n,
 * domains, shared session data, markets and visitor features. Each area gets its own Moshi, built
 * from its set plus a common set, and each cache pairs that area's preferences, its metadata and
 * its Moshi. Every factory captures the provider references it is given at creation, so a provider
 * must be assigned before any later line passes it on.
 */
package com.dravador.application.di;

import android.app.Application;
import android.content.SharedPreferences;
import com.dravador.crypto.Encryptor;
import com.dravador.crypto.di.CryptoModule_EncryptorFactory;
import com.dravador.crypto.di.CryptoModule_ProvideKeyStoreFactory;
import com.dravador.crypto.di.CryptoModule_ProvidesKeyNameFactory;
import com.dravador.crypto.di.CryptoModule_ProvidesKeyStoreNameFactory;
import com.dravador.crypto.impl.AesCipherProvider;
import com.dravador.crypto.impl.AesCipherProvider_Factory;
import com.dravador.crypto.impl.NoopEncryptor_Factory;
import com.dravador.environment.Environment;
import com.dravador.environment.EnvironmentModule;
import com.dravador.environment.EnvironmentModule_EnvironmentFactory;
import com.dravador.local.data.store.adapters.AddressFieldAdapter;
import com.dravador.local.data.store.adapters.AddressFieldAdapter_Factory;
import com.dravador.local.data.store.adapters.AddressFieldStatusAdapter;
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
import com.dravador.local.data.store.adapters.PaymentCardLabelsAdapter_Factory;
import com.dravador.local.data.store.adapters.PinterestBoardAdapter_Factory;
import com.dravador.local.data.store.adapters.PinterestInfoAdapter_Factory;
import com.dravador.local.data.store.adapters.PinterestSettingsAdapter_Factory;
import com.dravador.local.data.store.adapters.PriceAmountRangeAdapter_Factory;
import com.dravador.local.data.store.adapters.PriceRangeAdapter_Factory;
import com.dravador.local.data.store.adapters.SessionAttributesAdapter_Factory;
import com.dravador.local.data.store.adapters.StateAdapter_Factory;
import com.dravador.local.data.store.adapters.TumblrInfoAdapter_Factory;
import com.dravador.local.data.store.adapters.TwitterInfoAdapter_Factory;
import com.dravador.local.data.store.adapters.UserSessionFlagsAdapter_Factory;
import com.dravador.local.data.store.adapters.UserSettingsAdapter_Factory;
import com.dravador.local.data.store.adapters.common.BigDecimalAdapter;
import com.dravador.local.data.store.adapters.common.BigDecimalAdapter_Factory;
import com.dravador.local.data.store.adapters.common.DurationAdapter;
import com.dravador.local.data.store.adapters.common.DurationAdapter_Factory;
import com.dravador.local.data.store.adapters.common.ZonedDateTimeAdapter_Factory;
import com.dravador.local.data.store.adapters.session.UserSessionInfoSerializer_Factory;
import com.dravador.local.data.store.adapters.session.mappers.CollegeInfoMapper;
import com.dravador.local.data.store.adapters.session.mappers.CollegeInfoMapper_Factory;
import com.dravador.local.data.store.adapters.session.mappers.LocationInfoMapper;
import com.dravador.local.data.store.adapters.session.mappers.LocationInfoMapper_Factory;
import com.dravador.local.data.store.adapters.session.mappers.TagsMapper_Factory;
import com.dravador.local.data.store.adapters.session.mappers.UserInfoMapper_Factory;
import com.dravador.local.data.store.adapters.session.mappers.UserProfileInfoMapper_Factory;
import com.dravador.local.data.store.cookies.LocalCookieStoreImpl;
import com.dravador.local.data.store.cookies.LocalCookieStoreImpl_Factory;
import com.dravador.local.data.store.di.DomainModule_DomainCacheStoreFactory;
import com.dravador.local.data.store.di.DomainModule_DomainsCacheMetaDataFactory;
import com.dravador.local.data.store.di.DomainModule_DomainsPrefsFactory;
import com.dravador.local.data.store.di.DomainModule_MoshiFactory;
import com.dravador.local.data.store.di.FeatureAdapterModule_MoshiFactory;
import com.dravador.local.data.store.di.FeatureAdapterModule_VisitorCacheMetaDataFactory;
import com.dravador.local.data.store.di.FeatureAdapterModule_VisitorFeatureCacheStoreFactory;
import com.dravador.local.data.store.di.FeatureAdapterModule_VisitorFeatureSharedPrefsFactory;
import com.dravador.local.data.store.di.I18nModule_I18nCacheMetaDataFactory;
import com.dravador.local.data.store.di.I18nModule_I18nCacheStoreFactory;
import com.dravador.local.data.store.di.I18nModule_I18nPrefsFactory;
import com.dravador.local.data.store.di.I18nModule_MoshiFactory;
import com.dravador.local.data.store.di.LocalDataStoreModule_CookiePreferencesFactory;
import com.dravador.local.data.store.di.LocalDataStoreModule_CookiesCacheMetaDataFactory;
import com.dravador.local.data.store.di.MarketsAdapterModule_MarketsCacheMetaDataFactory;
import com.dravador.local.data.store.di.MarketsAdapterModule_MarketsCacheStoreFactory;
import com.dravador.local.data.store.di.MarketsAdapterModule_MarketsPrefsFactory;
import com.dravador.local.data.store.di.MarketsAdapterModule_MoshiFactory;
import com.dravador.local.data.store.di.MigratorModule_DevPreferencesFactory;
import com.dravador.local.data.store.di.MigratorModule_DevPrefsMetaDataFactory;
import com.dravador.local.data.store.di.SessionModule_ExternalConnectionMetaDataFactory;
import com.dravador.local.data.store.di.SessionModule_ExternalConnectionPreferencesFactory;
import com.dravador.local.data.store.di.SessionModule_ExternalConnectionsCacheStoreFactory;
import com.dravador.local.data.store.di.SessionModule_SessionAttributeMetaDataFactory;
import com.dravador.local.data.store.di.SessionModule_SessionAttributesCacheStoreFactory;
import com.dravador.local.data.store.di.SessionModule_SessionAttributesPreferencesFactory;
import com.dravador.local.data.store.di.SessionModule_SessionFlagsCacheStoreFactory;
import com.dravador.local.data.store.di.SessionModule_SessionFlagsMetaDataFactory;
import com.dravador.local.data.store.di.SessionModule_SessionFlagsPreferencesFactory;
import com.dravador.local.data.store.di.SessionModule_UserSettingsCacheStoreFactory;
import com.dravador.local.data.store.di.SessionModule_UserSettingsConnectionPreferencesFactory;
import com.dravador.local.data.store.di.SessionModule_UserSettingsMetaDataFactory;
import com.dravador.local.data.store.di.ShareAdaptersModule_MoshiFactory;
import com.dravador.local.data.store.domains.DomainJsonProvider;
import com.dravador.local.data.store.domains.DomainJsonProvider_Factory;
import com.dravador.local.data.store.domains.DomainsStoreImpl;
import com.dravador.local.data.store.domains.DomainsStoreImpl_Factory;
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStoreImpl_Factory;
import com.dravador.local.data.store.i18n.I18nJsonProvider;
import com.dravador.local.data.store.i18n.I18nJsonProvider_Factory;
import com.dravador.local.data.store.i18n.I18nStoreImpl;
import com.dravador.local.data.store.i18n.I18nStoreImpl_Factory;
import com.dravador.local.data.store.json.feature.visitor.AndroidAdapter;
import com.dravador.local.data.store.json.feature.visitor.AndroidAdapter_Factory;
import com.dravador.local.data.store.json.feature.visitor.DefaultFeatureAdapter;
import com.dravador.local.data.store.json.feature.visitor.DefaultFeatureAdapter_Factory;
import com.dravador.local.data.store.json.feature.visitor.VisitorFeaturesAdapter_Factory;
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
import com.dravador.local.data.store.session.impl.DevSessionStoreImpl;
import com.dravador.local.data.store.session.impl.DevSessionStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.ExternalConnectionsStoreImpl;
import com.dravador.local.data.store.session.impl.ExternalConnectionsStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.MarketsStoreImpl;
import com.dravador.local.data.store.session.impl.MarketsStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.SessionAttributesStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.UserSessionFlagsStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.UserSettingsStoreImpl_Factory;
import com.dravador.local.data.store.stores.CacheStore;
import com.dravador.local.data.store.user.deviceattestation.DeviceAttestationDataAdapter;
import com.dravador.local.data.store.user.deviceattestation.DeviceAttestationDataAdapter_Factory;
import com.dravador.local.data.store.user.token.MultiFactorTokenAdapter_Factory;
import com.dravador.network.interceptor.InterceptorFactory;
import com.squareup.moshi.Moshi;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Outer holder for the component implementation below; the code here keeps no state of its own.
 */
public final class DaggerApplicationShadowComponent {

  /**
   * Implements ApplicationShadowComponent with one Provider field per binding. These fields are
   * the shared state of the graph: initialize fills them, and nothing may read them before it has
   * run.
   */
  private static final class ApplicationShadowComponentImpl implements ApplicationShadowComponent {
    /**
     * One shared address field adapter once wrapped in DoubleCheck; CountryAdapter and the i18n
     * adapter set both receive this same provider.
     */
    private Provider<AddressFieldAdapter> addressFieldAdapterProvider;

    private Provider<AddressFieldStatusAdapter> addressFieldStatusAdapterProvider;

    private Provider<AddressLabelsAdapter> addressLabelsAdapterProvider;

    /**
     * Cipher provider built from the key name, the key store name and the key store; it is one of
     * the two inputs to the encryptor factory.
     */
    private Provider<AesCipherProvider> aesCipherProvider;

    private Provider<AndroidAdapter> androidAdapterProvider;

    /**
     * A single coroutine scope for the whole graph, passed to both the session-flags store and the
     * session-attributes store.
     */
    private Provider<CoroutineScope> appScopeProvider;

    /**
     * Wraps the Application given to initialize; every SharedPreferences factory, the environment
     * factory and the default-domain factory read their context through it.
     */
    private Provider<Application> applicationProvider;

    private Provider<BigDecimalAdapter> bigDecimalAdapterProvider;

    private Provider<CollegeInfoMapper> collegeInfoMapperProvider;

    /**
     * Adapters that every area's Moshi includes: the external-connections wrapper, BigDecimal,
     * Duration and ZonedDateTime adapters.
     */
    private Provider<Set<JsonAdapterMarker>> commonJsonAdapterSetOfJsonAdapterMarkerProvider;

    private Provider<SharedPreferences> cookiePreferencesProvider;

    private Provider<CountryAdapter> countryAdapterProvider;

    private Provider<CountryOfOriginAdapter> countryOfOriginAdapterProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() calls the module's default-domain method again
     * instead of reusing an earlier value.
     */
    private Provider<String> defaultDomainProvider;

    private Provider<DefaultFeatureAdapter> defaultFeatureAdapterProvider;

    private Provider<SharedPreferences> devPreferencesProvider;

    private Provider<DevSessionStoreImpl> devSessionStoreImplProvider;

    private Provider<DeviceAttestationDataAdapter> deviceAttestationDataAdapterProvider;

    private Provider<DomainAdapter> domainAdapterProvider;

    /**
     * Unscoped: each get() yields a new CacheStore over the domains preferences. Only the
     * DomainsStoreImpl built on it is held as a single instance.
     */
    private Provider<CacheStore> domainCacheStoreProvider;

    private Provider<Set<JsonAdapterMarker>> domainJsonAdapterSetOfJsonAdapterMarkerProvider;

    private Provider<DomainJsonProvider> domainJsonProvider;

    private Provider<DomainMetaAdapter> domainMetaAdapterProvider;

    private Provider<DomainsAdapter> domainsAdapterProvider;

    private Provider<SharedPreferences> domainsPrefsProvider;

    private Provider<DomainsStoreImpl> domainsStoreImplProvider;

    private Provider<DurationAdapter> durationAdapterProvider;

    /**
     * Encryptor chosen by the crypto module from the AES cipher provider and the no-op encryptor;
     * the user session info serializer is its consumer in initialize.
     */
    private Provider<Encryptor> encryptorProvider;

    private Provider<Environment> environmentProvider;

    private Provider<ExperiencePresentationGroupAdapter> experiencePresentationGroupAdapterProvider;

    private Provider<ExternalConnectionDetailsAdapter> externalConnectionDetailsAdapterProvider;

    private Provider<SharedPreferences> externalConnectionPreferencesProvider;

    private Provider<CacheStore> externalConnectionsCacheStoreProvider;

    private Provider<ExternalConnectionsSettingsAdapter> externalConnectionsSettingsAdapterProvider;

    private Provider<ExternalConnectionsStoreImpl> externalConnectionsStoreImplProvider;

    private Provider<ExternalConnectionsWrapperAdapter> externalConnectionsWrapperAdapterProvider;

    private Provider<FacebookInfoAdapter> facebookInfoAdapterProvider;

    /**
     * Visitor-feature adapters (android, default feature, features and wrapper) combined with the
     * common set into the feature Moshi.
     */
    private Provider<Set<JsonAdapterMarker>> featureJsonAdapterSetOfJsonAdapterMarkerProvider;

    private Provider<I18nAdapter> i18nAdapterProvider;

    private Provider<CacheStore> i18nCacheStoreProvider;

    private Provider<I18nCurrencyAdapter> i18nCurrencyAdapterProvider;

    private Provider<Set<JsonAdapterMarker>> i18nJsonAdapterSetOfJsonAdapterMarkerProvider;

    private Provider<I18nJsonProvider> i18nJsonProvider;

    private Provider<I18nMetaAdapter> i18nMetaAdapterProvider;

    private Provider<SharedPreferences> i18nPrefsProvider;

    private Provider<I18nStoreImpl> i18nStoreImplProvider;

    private Provider<InstagramInfoAdapter> instagramInfoAdapterProvider;

    private Provider<LocalCookieStoreImpl> localCookieStoreImplProvider;

    private Provider<LocationInfoMapper> locationInfoMapperProvider;

    private Provider<MarketAdapter> marketAdapterProvider;

    private Provider<MarketContainerAdapter> marketContainerAdapterProvider;

    private Provider<MarketContentAdapter> marketContentAdapterProvider;

    private Provider<MarketContentContainerAdapter> marketContentContainerAdapterProvider;

    private Provider<Set<JsonAdapterMarker>> marketJsonAdapterSetOfJsonAdapterMarkerProvider;

    private Provider<MarketMetaAdapter> marketMetaAdapterProvider;

    private Provider<CacheStore> marketsCacheStoreProvider;

    private Provider<SharedPreferences> marketsPrefsProvider;

    private Provider<MarketsPresentationAdapter> marketsPresentationAdapterProvider;

    private Provider<MarketsStoreImpl> marketsStoreImplProvider;

    private Provider<MoneyAdapter> moneyAdapterProvider;

    /**
     * Moshi for i18n data, built from the i18n set plus the common set; the i18n cache store and
     * the i18n JSON provider read it.
     */
    private Provider<Moshi> moshiProvider;

    /**
     * Moshi for domain data, built from the domain set plus the common set; the domain cache store
     * and the domain JSON provider read it.
     */
    private Provider<Moshi> moshiProvider2;

    /**
     * Moshi for shared session data. The user-settings, external-connections, session-flags and
     * session-attributes cache stores all use this one instance.
     */
    private Provider<Moshi> moshiProvider3;

    /**
     * Moshi for markets data, built from the common set plus the markets set; only the markets
     * cache store uses it.
     */
    private Provider<Moshi> moshiProvider4;

    /**
     * Assigns every provider field in dependency order. Each factory stores the provider
     * references it receives, so a provider used before its own assignment would be captured as
     * null and fail on first get(). The order therefore follows the dependency chains: crypto,
     * environment and the social-info adapters come first; then i18n, which money and domain
     * adapters need; then domains, which user settings and user info need; then the
     * shared-session, markets, cookie, session and visitor-feature graphs.
     */
    private void initialize(final EnvironmentModule environmentModuleParam,
        final Application applicationParam, final InterceptorFactory interceptorFactoryParam) {
      // DoubleCheck makes get() return one instance, created on first use, with locking so
      // concurrent first calls still share it. The key store is built from the key store name.
      this.provideKeyStoreProvider = DoubleCheck.provider(CryptoModule_ProvideKeyStoreFactory.create(CryptoModule_ProvidesKeyStoreNameFactory.create()));
      // Needs the key store provider from the previous line, which is why that line comes first;
      // the key store name factory is created again here because it is unscoped.
      this.aesCipherProvider = DoubleCheck.provider(AesCipherProvider_Factory.create(CryptoModule_ProvidesKeyNameFactory.create(), CryptoModule_ProvidesKeyStoreNameFactory.create(), provideKeyStoreProvider));
      this.noopEncryptorProvider = DoubleCheck.provider(NoopEncryptor_Factory.create());
      // Both the AES-based cipher provider and the no-op encryptor are handed to the encryptor
      // factory; the choice between them is made inside that module method, not here.
      this.encryptorProvider = DoubleCheck.provider(CryptoModule_EncryptorFactory.create(aesCipherProvider, noopEncryptorProvider));
      // InstanceFactory returns the very Application passed in on every get(), so all
      // context-based factories below share one context.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // The environment is built once from the passed module and the application, then reused.
      this.environmentProvider = DoubleCheck.provider(EnvironmentModule_EnvironmentFactory.create(environmentModuleParam, applicationProvider));
      // Preferences providers are left unscoped, so each get() asks the module for
      // SharedPreferences again with the dev-prefs metadata; the store that wraps them is the
      // single instance.
      this.devPreferencesProvider = MigratorModule_DevPreferencesFactory.create(applicationProvider, MigratorModule_DevPrefsMetaDataFactory.create());
      this.devSessionStoreImplProvider = DoubleCheck.provider(DevSessionStoreImpl_Factory.create(devPreferencesProvider));
      // The user-settings preferences are assigned early but read only later, by the user-settings
      // cache store.
      this.userSettingsConnectionPreferencesProvider = SessionModule_UserSettingsConnectionPreferencesFactory.create(applicationProvider, SessionModule_UserSettingsMetaDataFactory.create());
      // The five social-info adapters take no dependencies; all five must exist before the
      // connection details adapter that is built from them.
      this.facebookInfoAdapterProvider = DoubleCheck.provider(FacebookInfoAdapter_Factory.create());
      this.twitterInfoAdapterProvider = DoubleCheck.provider(TwitterInfoAdapter_Factory.create());
      this.tumblrInfoAdapterProvider = DoubleCheck.provider(TumblrInfoAdapter_Factory.create());
      this.pinterestInfoAdapterProvider = DoubleCheck.provider(PinterestInfoAdapter_Factory.create());
      this.instagramInfoAdapterProvider = DoubleCheck.provider(InstagramInfoAdapter_Factory.create());
      // Combines the five social-info adapters; this instance is also listed in the shared-session
      // set and wrapped by the external-connections wrapper adapter.
      this.externalConnectionDetailsAdapterProvider = DoubleCheck.provider(ExternalConnectionDetailsAdapter_Factory.create(facebookInfoAdapterProvider, twitterInfoAdapterProvider, tumblrInfoAdapterProvider, pinterestInfoAdapterProvider, instagramInfoAdapterProvider));
      this.pinterestBoardAdapterProvider = DoubleCheck.provider(PinterestBoardAdapter_Factory.create());
      // The board adapter is assigned first because the settings adapter is built from it. The
      // same settings adapter is later reused by the external-connections settings adapter, the
      // user settings adapter and the shared-session set.
      this.pinterestSettingsAdapterProvider = DoubleCheck.provider(PinterestSettingsAdapter_Factory.create(pinterestBoardAdapterProvider));
      this.multiFactorTokenAdapterProvider = DoubleCheck.provider(MultiFactorTokenAdapter_Factory.create());
      this.deviceAttestationDataAdapterProvider = DoubleCheck.provider(DeviceAttestationDataAdapter_Factory.create());
      // Composes the token and attestation adapters. Both are also added on their own to the
      // shared-session set, where they are the same DoubleCheck instances.
      this.sessionAttributesAdapterProvider = DoubleCheck.provider(SessionAttributesAdapter_Factory.create(multiFactorTokenAdapterProvider, deviceAttestationDataAdapterProvider));
      this.userSessionFlagsAdapterProvider = DoubleCheck.provider(UserSessionFlagsAdapter_Factory.create());
      // The market adapter is created early because the user settings adapter and the market
      // container adapter both take it, and both receive the one shared instance.
      this.marketAdapterProvider = DoubleCheck.provider(MarketAdapter_Factory.create());
      // Domain preferences and metadata are assigned here but read only after the domain Moshi
      // exists, by the domain cache store.
      this.domainsPrefsProvider = DomainModule_DomainsPrefsFactory.create(applicationProvider, DomainModule_DomainsCacheMetaDataFactory.create());
      this.countryOfOriginAdapterProvider = DoubleCheck.provider(CountryOfOriginAdapter_Factory.create());
      this.i18nPrefsProvider = I18nModule_I18nPrefsFactory.create(applicationProvider, I18nModule_I18nCacheMetaDataFactory.create());
      this.addressFieldStatusAdapterProvider = DoubleCheck.provider(AddressFieldStatusAdapter_Factory.create());
      // The field status adapter must be assigned first because the address field adapter is built
      // from it.
      this.addressFieldAdapterProvider = DoubleCheck.provider(AddressFieldAdapter_Factory.create(addressFieldStatusAdapterProvider));
      this.addressLabelsAdapterProvider = DoubleCheck.provider(AddressLabelsAdapter_Factory.create());
      this.stateAdapterProvider = DoubleCheck.provider(StateAdapter_Factory.create());
      this.paymentCardLabelsAdapterProvider = DoubleCheck.provider(PaymentCardLabelsAdapter_Factory.create());
      // The country adapter composes the state, address label, address field and payment card
      // label adapters, so all four must already be assigned.
      this.countryAdapterProvider = DoubleCheck.provider(CountryAdapter_Factory.create(stateAdapterProvider, addressLabelsAdapterProvider, addressFieldAdapterProvider, paymentCardLabelsAdapterProvider));
      this.i18nCurrencyAdapterProvider = DoubleCheck.provider(I18nCurrencyAdapter_Factory.create());
      this.i18nMetaAdapterProvider = DoubleCheck.provider(I18nMetaAdapter_Factory.create());
      // The top-level i18n adapter nests the country, currency and meta adapters.
      this.i18nAdapterProvider = DoubleCheck.provider(I18nAdapter_Factory.create(countryAdapterProvider, i18nCurrencyAdapterProvider, i18nMetaAdapterProvider));
      // SetFactory.builder(8, 0) presizes for eight individual providers and no collection
      // providers, matching the eight addProvider calls. On get(), the set provider calls get() on
      // each member; because the members are DoubleCheck-wrapped, the set holds the same adapters
      // that CountryAdapter and I18nAdapter received. Adding an adapter means adding a call and
      // raising the first count.
      this.i18nJsonAdapterSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(8, 0).addProvider(addressFieldAdapterProvider).addProvider(addressLabelsAdapterProvider).addProvider(countryAdapterProvider).addProvider(i18nAdapterProvider).addProvider(i18nCurrencyAdapterProvider).addProvider(i18nMetaAdapterProvider).addProvider(paymentCardLabelsAdapterProvider).addProvider(stateAdapterProvider).build();
      this.externalConnectionsSettingsAdapterProvider = DoubleCheck.provider(ExternalConnectionsSettingsAdapter_Factory.create(pinterestSettingsAdapterProvider));
      // The wrapper combines the connection details and connection settings adapters; it goes into
      // the common set, so every area's Moshi can handle it.
      this.externalConnectionsWrapperAdapterProvider = DoubleCheck.provider(ExternalConnectionsWrapperAdapter_Factory.create(externalConnectionDetailsAdapterProvider, externalConnectionsSettingsAdapterProvider));
      this.bigDecimalAdapterProvider = DoubleCheck.provider(BigDecimalAdapter_Factory.create());
      this.durationAdapterProvider = DoubleCheck.provider(DurationAdapter_Factory.create());
      this.zonedDateTimeAdapterProvider = DoubleCheck.provider(ZonedDateTimeAdapter_Factory.create());
      // Four entries, matching builder(4, 0). This set is passed to all five Moshi factories.
      this.commonJsonAdapterSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(4, 0).addProvider(externalConnectionsWrapperAdapterProvider).addProvider(bigDecimalAdapterProvider).addProvider(durationAdapterProvider).addProvider(zonedDateTimeAdapterProvider).build();
      // The i18n Moshi must be assigned before the i18n cache store and JSON provider below, since
      // both capture it.
      this.moshiProvider = DoubleCheck.provider(I18nModule_MoshiFactory.create(i18nJsonAdapterSetOfJsonAdapterMarkerProvider, commonJsonAdapterSetOfJsonAdapterMarkerProvider));
      // Unscoped cache store pairing the i18n preferences, the i18n metadata and the i18n Moshi;
      // each get() creates a new CacheStore.
      this.i18nCacheStoreProvider = I18nModule_I18nCacheStoreFactory.create(i18nPrefsProvider, I18nModule_I18nCacheMetaDataFactory.create(), moshiProvider);
      this.i18nJsonProvider = I18nJsonProvider_Factory.create(moshiProvider);
      // The i18n store is the single instance over the unscoped cache store and JSON provider.
      this.i18nStoreImplProvider = DoubleCheck.provider(I18nStoreImpl_Factory.create(i18nCacheStoreProvider, i18nJsonProvider));
      // The money adapter depends on the i18n store. The domain adapters that follow are therefore
      // ready only after the whole i18n chain exists: i18n set, Moshi, cache store and store.
      this.moneyAdapterProvider = DoubleCheck.provider(MoneyAdapter_Factory.create(i18nStoreImplProvider));
      this.priceAmountRangeAdapterProvider = DoubleCheck.provider(PriceAmountRangeAdapter_Factory.create(moneyAdapterProvider));
      this.priceRangeAdapterProvider = DoubleCheck.provider(PriceRangeAdapter_Factory.create(priceAmountRangeAdapterProvider));
      // The domain adapter takes the price range, country-of-origin and money adapters. The price
      // range adapter sits on top of the price amount range adapter, which in turn sits on money.
      this.domainAdapterProvider = DoubleCheck.provider(DomainAdapter_Factory.create(priceRangeAdapterProvider, countryOfOriginAdapterProvider, moneyAdapterProvider));
      this.domainMetaAdapterProvider = DoubleCheck.provider(DomainMetaAdapter_Factory.create());
      this.domainsAdapterProvider = DoubleCheck.provider(DomainsAdapter_Factory.create(domainAdapterProvider, domainMetaAdapterProvider));
      // Seven entries, matching builder(7, 0). The country-of-origin and money adapters appear
      // here as the same instances used inside the domain adapter.
      this.domainJsonAdapterSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(7, 0).addProvider(countryOfOriginAdapterProvider).addProvider(domainAdapterProvider).addProvider(domainMetaAdapterProvider).addProvider(domainsAdapterProvider).addProvider(moneyAdapterProvider).addProvider(priceAmountRangeAdapterProvider).addProvider(priceRangeAdapterProvider).build();
      // The domain Moshi merges the domain set with the common set, in the same argument order as
      // the i18n Moshi.
      this.moshiProvider2 = DoubleCheck.provider(DomainModule_MoshiFactory.create(domainJsonAdapterSetOfJsonAdapterMarkerProvider, commonJsonAdapterSetOfJsonAdapterMarkerProvider));
      this.domainCacheStoreProvider = DomainModule_DomainCacheStoreFactory.create(domainsPrefsProvider, DomainModule_DomainsCacheMetaDataFactory.create(), moshiProvider2);
      this.domainJsonProvider = DomainJsonProvider_Factory.create(moshiProvider2);
      // The domains store is a single instance. The user settings adapter, the user settings store
      // and the user info mapper all receive this provider.
      this.domainsStoreImplProvider = DoubleCheck.provider(DomainsStoreImpl_Factory.create(domainCacheStoreProvider, domainJsonProvider));
      // Pulling in the domains store makes the shared-session Moshi depend, through this adapter,
      // on the whole domain and i18n graphs. The raw Provider cast lets the DomainsStoreImpl
      // provider be passed where the factory declares a different type argument.
      this.userSettingsAdapterProvider = DoubleCheck.provider(UserSettingsAdapter_Factory.create(pinterestSettingsAdapterProvider, marketAdapterProvider, (Provider) domainsStoreImplProvider));
      // Seven shared-session entries, matching builder(7, 0). The token and attestation adapters
      // are listed next to the session attributes adapter that already composes them.
      this.shareJsonAdapterSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(7, 0).addProvider(externalConnectionDetailsAdapterProvider).addProvider(pinterestSettingsAdapterProvider).addProvider(sessionAttributesAdapterProvider).addProvider(userSessionFlagsAdapterProvider).addProvider(userSettingsAdapterProvider).addProvider(multiFactorTokenAdapterProvider).addProvider(deviceAttestationDataAdapterProvider).build();
      // One shared-session Moshi, reused below by four separate cache stores.
      this.moshiProvider3 = DoubleCheck.provider(ShareAdaptersModule_MoshiFactory.create(shareJsonAdapterSetOfJsonAdapterMarkerProvider, commonJsonAdapterSetOfJsonAdapterMarkerProvider));
      // The user-settings cache store joins the user-settings preferences and metadata with the
      // shared-session Moshi; it is unscoped, so each get() builds a new one.
      this.userSettingsCacheStoreProvider = SessionModule_UserSettingsCacheStoreFactory.create(userSettingsConnectionPreferencesProvider, SessionModule_UserSettingsMetaDataFactory.create(), moshiProvider3);
      // The default domain is derived from the application and is recomputed on each get(),
      // because it is not wrapped.
      this.defaultDomainProvider = ApplicationShadowModule_DefaultDomainFactory.create(applicationProvider);
      // The user settings store gets the cache store, the domains store and the default domain, so
      // it can fall back on the default domain and consult the domains store.
      this.userSettingsStoreImplProvider = DoubleCheck.provider(UserSettingsStoreImpl_Factory.create(userSettingsCacheStoreProvider, (Provider) domainsStoreImplProvider, defaultDomainProvider));
      this.marketsPrefsProvider = MarketsAdapterModule_MarketsPrefsFactory.create(applicationProvider, MarketsAdapterModule_MarketsCacheMetaDataFactory.create());
      this.marketContentContainerAdapterProvider = DoubleCheck.provider(MarketContentContainerAdapter_Factory.create());
      // The markets adapters are built inside-out: the content container, then content, then the
      // presentation group, then presentation. Each step takes the adapter before it.
      this.marketContentAdapterProvider = DoubleCheck.provider(MarketContentAdapter_Factory.create(marketContentContainerAdapterProvider));
      this.experiencePresentationGroupAdapterProvider = DoubleCheck.provider(ExperiencePresentationGroupAdapter_Factory.create(marketContentAdapterProvider));
      this.marketsPresentationAdapterProvider = DoubleCheck.provider(MarketsPresentationAdapter_Factory.create(experiencePresentationGroupAdapterProvider));
      this.marketMetaAdapterProvider = DoubleCheck.provider(MarketMetaAdapter_Factory.create());
      // The container adapter is assigned last among the markets adapters, because it needs the
      // market, presentation and meta adapters.
      this.marketContainerAdapterProvider = DoubleCheck.provider(MarketContainerAdapter_Factory.create(marketAdapterProvider, marketsPresentationAdapterProvider, marketMetaAdapterProvider));
      // Seven markets entries, matching builder(7, 0); the market adapter here is the same
      // instance the user settings adapter received.
      this.marketJsonAdapterSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(7, 0).addProvider(experiencePresentationGroupAdapterProvider).addProvider(marketAdapterProvider).addProvider(marketContainerAdapterProvider).addProvider(marketContentAdapterProvider).addProvider(marketContentContainerAdapterProvider).addProvider(marketMetaAdapterProvider).addProvider(marketsPresentationAdapterProvider).build();
      // Arguments are passed as common set first, then markets set, the reverse of the i18n and
      // domain Moshi factories; each module method defines its own parameter order.
      this.moshiProvider4 = DoubleCheck.provider(MarketsAdapterModule_MoshiFactory.create(commonJsonAdapterSetOfJsonAdapterMarkerProvider, marketJsonAdapterSetOfJsonAdapterMarkerProvider));
      // The markets cache store pairs the markets preferences and metadata with the markets Moshi;
      // the markets store wraps it as a single instance.
      this.marketsCacheStoreProvider = MarketsAdapterModule_MarketsCacheStoreFactory.create(marketsPrefsProvider, MarketsAdapterModule_MarketsCacheMetaDataFactory.create(), moshiProvider4);
      this.marketsStoreImplProvider = DoubleCheck.provider(MarketsStoreImpl_Factory.create(marketsCacheStoreProvider));
      // The cookie store sits directly on its own preferences with the cookie metadata; no Moshi
      // is involved.
      this.cookiePreferencesProvider = LocalDataStoreModule_CookiePreferencesFactory.create(applicationProvider, LocalDataStoreModule_CookiesCacheMetaDataFactory.create());
      this.localCookieStoreImplProvider = DoubleCheck.provider(LocalCookieStoreImpl_Factory.create(cookiePreferencesProvider));
      // The external connections preferences and metadata feed a cache store that uses the
      // shared-session Moshi, which must already be assigned.
      this.externalConnectionPreferencesProvider = SessionModule_ExternalConnectionPreferencesFactory.create(applicationProvider, SessionModule_ExternalConnectionMetaDataFactory.create());
      this.externalConnectionsCacheStoreProvider = SessionModule_ExternalConnectionsCacheStoreFactory.create(externalConnectionPreferencesProvider, SessionModule_ExternalConnectionMetaDataFactory.create(), moshiProvider3);
      this.externalConnectionsStoreImplProvider = DoubleCheck.provider(ExternalConnectionsStoreImpl_Factory.create(externalConnectionsCacheStoreProvider));
      // The session flags cache follows the same pattern as the other session caches: its own
      // preferences and metadata, with the shared-session Moshi.
      this.sessionFlagsPreferencesProvider = SessionModule_SessionFlagsPreferencesFactory.create(applicationProvider, SessionModule_SessionFlagsMetaDataFactory.create());
      this.sessionFlagsCacheStoreProvider = SessionModule_SessionFlagsCacheStoreFactory.create(sessionFlagsPreferencesProvider, SessionModule_SessionFlagsMetaDataFactory.create(), moshiProvider3);
      // The application scope is created once from the IO dispatcher factory; it must exist before
      // the two stores below that take it.
      this.appScopeProvider = DoubleCheck.provider(ApplicationShadowModule_AppScopeFactory.create(ApplicationShadowModule_IoDispatcherFactory.create()));
      // The flags store receives both its cache store and the shared scope.
      this.userSessionFlagsStoreImplProvider = DoubleCheck.provider(UserSessionFlagsStoreImpl_Factory.create(sessionFlagsCacheStoreProvider, appScopeProvider));
      this.sessionAttributesPreferencesProvider = SessionModule_SessionAttributesPreferencesFactory.create(applicationProvider, SessionModule_SessionAttributeMetaDataFactory.create());
      this.sessionAttributesCacheStoreProvider = SessionModule_SessionAttributesCacheStoreFactory.create(sessionAttributesPreferencesProvider, SessionModule_SessionAttributeMetaDataFactory.create(), moshiProvider3);
      // The session attributes store also takes the shared scope, so both session stores run their
      // coroutines in the same scope.
      this.sessionAttributesStoreImplProvider = DoubleCheck.provider(SessionAttributesStoreImpl_Factory.create(sessionAttributesCacheStoreProvider, appScopeProvider));
      this.collegeInfoMapperProvider = DoubleCheck.provider(CollegeInfoMapper_Factory.create());
      this.locationInfoMapperProvider = DoubleCheck.provider(LocationInfoMapper_Factory.create());
      // The college and location mappers are assigned first because the profile mapper is built
      // from them.
      this.userProfileInfoMapperProvider = DoubleCheck.provider(UserProfileInfoMapper_Factory.create(collegeInfoMapperProvider, locationInfoMapperProvider));
      this.tagsMapperProvider = DoubleCheck.provider(TagsMapper_Factory.create());
      // The user info mapper combines the profile and tags mappers with the domains store; the raw
      // cast serves the same purpose as on the user settings adapter line.
      this.userInfoMapperProvider = DoubleCheck.provider(UserInfoMapper_Factory.create(userProfileInfoMapperProvider, tagsMapperProvider, (Provider) domainsStoreImplProvider));
      // The serializer is the consumer of the encryptor in this graph. It pairs the encryptor with
      // the user info mapper, so the whole crypto chain and the domains chain must be built by
      // this point.
      this.userSessionInfoSerializerProvider = DoubleCheck.provider(UserSessionInfoSerializer_Factory.create(encryptorProvider, userInfoMapperProvider));
      // Unlike the other preferences factories, the visitor-feature preferences take only the
      // application, with no metadata argument.
      this.visitorFeatureSharedPrefsProvider = FeatureAdapterModule_VisitorFeatureSharedPrefsFactory.create(applicationProvider);
      this.androidAdapterProvider = DoubleCheck.provider(AndroidAdapter_Factory.create());
      // The visitor-feature adapters nest in order: android, then default feature, then features,
      // then wrapper. Each is assigned before the one built on it.
      this.defaultFeatureAdapterProvider = DoubleCheck.provider(DefaultFeatureAdapter_Factory.create(androidAdapterProvider));
      this.visitorFeaturesAdapterProvider = DoubleCheck.provider(VisitorFeaturesAdapter_Factory.create(defaultFeatureAdapterProvider));
      this.visitorFeaturesWrapperAdapterProvider = DoubleCheck.provider(VisitorFeaturesWrapperAdapter_Factory.create(visitorFeaturesAdapterProvider));
      // Four feature entries, matching builder(4, 0).
      this.featureJsonAdapterSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(4, 0).addProvider(androidAdapterProvider).addProvider(defaultFeatureAdapterProvider).addProvider(visitorFeaturesAdapterProvider).addProvider(visitorFeaturesWrapperAdapterProvider).build();
      // The fifth Moshi merges the common set with the feature set, in the same argument order as
      // the markets Moshi.
      this.moshiProvider5 = DoubleCheck.provider(FeatureAdapterModule_MoshiFactory.create(commonJsonAdapterSetOfJsonAdapterMarkerProvider, featureJsonAdapterSetOfJsonAdapterMarkerProvider));
      // The visitor cache store pairs the visitor preferences and metadata with the feature Moshi;
      // it is unscoped.
      this.visitorFeatureCacheStoreProvider = FeatureAdapterModule_VisitorFeatureCacheStoreFactory.create(visitorFeatureSharedPrefsProvider, FeatureAdapterModule_VisitorCacheMetaDataFactory.create(), moshiProvider5);
      // The visitor feature store is assigned last because nothing else in initialize depends on
      // it.
      this.visitorFeatureStoreImplProvider = DoubleCheck.provider(VisitorFeatureStoreImpl_Factory.create(visitorFeatureCacheStoreProvider));
    }
  }
}
