/*
 * Registers a long run of JSON adapter classes as members of one Dagger multibound
 * Set<JsonAdapterMarker>, so that code receiving that set gets every adapter at once. Each
 * abstract method pairs @Binds with @IntoSet. Dagger obtains the parameter's instance from that
 * type's own binding and adds it to the set under the return type. No method has a body and none
 * is ever called; Dagger reads the signatures when it builds the graph. Anvil's @ContributesTo
 * attaches the module to components merged for the AppComponent scope, so no component names it
 * directly, and the methods share no state and need no call order.
 */
package anvil.module.com.dravador.application.di

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.adapters.common.BigDecimalAdapter
import com.dravador.local.data.store.adapters.common.DurationAdapter
import com.dravador.local.data.store.adapters.common.ZonedDateTimeAdapter
import com.dravador.local.data.store.json.feature.visitor.AndroidAdapter
import com.dravador.local.data.store.json.feature.visitor.DefaultFeatureAdapter
import com.dravador.local.data.store.json.feature.visitor.VisitorFeaturesAdapter
import com.dravador.local.data.store.json.feature.visitor.VisitorFeaturesWrapperAdapter
import com.dravador.local.data.store.json.markets.MarketAdapter
import com.dravador.local.data.store.json.markets.MarketContainerAdapter
import com.dravador.local.data.store.json.markets.MarketContentAdapter
import com.dravador.local.data.store.json.markets.MarketContentContainerAdapter
import com.dravador.local.data.store.json.markets.MarketMetaAdapter
import com.dravador.local.data.store.json.markets.MarketsPresentationAdapter
import com.dravador.local.data.store.user.deviceattestation.DeviceAttestationDataAdapter
import com.dravador.local.data.store.user.token.MultiFactorTokenAdapter
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsAdapter
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsContainerAdapter
import com.dravador.network.json.feed.content.data.from.ActorBrandAdapter
import com.dravador.network.json.feed.content.data.from.ActorServiceAdapter
import com.dravador.network.json.feed.content.data.from.ActorUserAdapter
import com.dravador.network.json.feed.content.data.from.ServiceDataAdapter
import com.dravador.network.json.v2.payment.method.summary.AffirmSummaryAdapter
import com.dravador.network.json.v2.payment.method.summary.CardSummaryAdapter
import com.dravador.network.json.v2.payment.method.summary.GooglePaySummaryAdapter
import com.dravador.network.json.v2.payment.method.summary.NetBankingSummaryAdapter
import com.dravador.network.json.v2.payment.method.summary.PayPalSummaryAdapter
import com.dravador.network.json.v2.payment.method.summary.PopularBankAdapter
import com.dravador.network.json.v2.payment.method.summary.UpiAppAdapter
import com.dravador.network.json.v2.payment.method.summary.UpiAppsAdapter
import com.dravador.network.json.v2.payment.method.summary.UpiSummaryAdapter
import com.dravador.network.json.v2.payment.method.summary.VenmoSummaryAdapter
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Binds JSON adapters into the JsonAdapterMarker multibinding set,
 * one abstract binding per adapter.
 */
@Module
@ContributesTo(scope = AppComponent::class)
abstract class ApplicationShadowComponentAnvilModule {
  /**
   * The numeric suffix only keeps method names apart. Dagger rejects two binding methods with the
   * same name in one module, even overloads with different parameter types. It attaches no meaning
   * to the number itself or to where the method sits in the class.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti5(
    adapter: com.dravador.network.json.tracking.ElementTypeAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti6(
    adapter: com.dravador.network.json.tracking.EventActionTypeAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti42(
    adapter: com.dravador.network.json.trends.ThemeDepartmentAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti420(
    adapter: com.dravador.network.json.feed.content.data.NavButtonDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti421(
    adapter: com.dravador.network.json.feed.content.data.NavTextDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti422(
    adapter: com.dravador.network.json.feed.content.data.NewsItemDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti423(
    adapter: com.dravador.network.json.feed.content.data.OfferSummaryDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti424(
    adapter: com.dravador.network.json.feed.content.data.OrderSummaryDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti425(
    adapter: com.dravador.network.json.feed.content.data.OverlayMediaContentAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * Deleting a method here removes that adapter from the set without any build error, because
   * nothing requires a particular member to be present. Consumers of the set then just stop
   * receiving it.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti426(
    adapter: com.dravador.network.json.feed.content.data.PartyEventDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti427(
    adapter: com.dravador.network.json.feed.content.data.StoryDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti428(
    adapter: com.dravador.network.json.feed.content.data.StoryFeedContextAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti429(
    adapter: com.dravador.network.json.feed.content.data.StoryServerStatusAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * Methods are ordered lexically by suffix, so 43 follows 429, and 44 follows 439. Moving a
   * method elsewhere in the class has no effect on the graph or on which adapters the set holds.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti43(
    adapter: com.dravador.network.json.trends.TrendsAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti430(
    adapter: com.dravador.network.json.feed.content.data.StoryTypeAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti431(
    adapter: com.dravador.network.json.feed.content.data.SupplementalInfoAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti432(
    adapter: com.dravador.network.json.feed.content.data.ThemeAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * The catalog adapters come from a local data store package, while their neighbours come from
   * network packages. Both kinds land in the same set, since only the declared element type
   * decides membership.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti433(
    adapter: com.dravador.local.data.store.catalog.adapter.CatalogDisplayJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti434(
    adapter: com.dravador.local.data.store.catalog.adapter.CatalogDisplayMetaJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti435(
    adapter: com.dravador.local.data.store.catalog.adapter.CatalogJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti436(
    adapter: com.dravador.local.data.store.catalog.adapter.CatalogueJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti437(
    adapter: com.dravador.local.data.store.catalog.adapter.CategoryDisplayDataJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti438(
    adapter: com.dravador.local.data.store.catalog.adapter.CategoryDisplayJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti439(
    adapter: com.dravador.local.data.store.catalog.adapter.CategoryDisplayOrderJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * Fully qualified names and imported short names refer to the same types, so the mix of styles
   * across this class changes nothing in the bindings.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti44(
    adapter: com.dravador.network.json.id.IdAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti440(
    adapter: com.dravador.local.data.store.catalog.adapter.EntryJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti441(
    adapter: com.dravador.local.data.store.catalog.adapter.GlobalFeaturesJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti442(
    adapter: com.dravador.local.data.store.catalog.adapter.MeasurementChartJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti443(
    adapter: com.dravador.local.data.store.catalog.adapter.PoshColorJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti444(
    adapter: com.dravador.local.data.store.catalog.adapter.SizeJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * SizeSetJsonAdapter and SizeJsonAdapter are distinct types, so each contributes its own
   * element. Two bindings only collapse into one element if they yield objects that compare equal,
   * because a Set keeps no duplicates.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti445(
    adapter: com.dravador.local.data.store.catalog.adapter.SizeSetJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti446(
    adapter: com.dravador.local.data.store.catalog.adapter.SizesAndSystemJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti447(
    adapter: com.dravador.local.data.store.catalog.adapter.SystemInfoJsonAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti448(`value`: MultiFactorTokenAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti449(
    `value`: DeviceAttestationDataAdapter
  ): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti45(
    adapter: com.dravador.network.json.id.IdContainerAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * Adapters for common value types sit in the same set as the domain adapters. Nothing in this
   * class marks them apart or gives one member precedence over another, so any precedence depends
   * entirely on the code that reads the set.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti450(`value`: BigDecimalAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti451(`value`: DurationAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti452(`value`: ZonedDateTimeAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti453(
    `value`: com.dravador.local.data.store.json.markets.ExperiencePresentationGroupAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * The market adapters are listed together, but Dagger treats every method on its own. A missing
   * dependency of any single adapter stops the whole graph from building, not just that adapter's
   * entry.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti454(`value`: MarketAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti455(`value`: MarketContainerAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti456(`value`: MarketContentAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti457(
    `value`: MarketContentContainerAdapter
  ): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti458(`value`: MarketMetaAdapter): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti459(
    `value`: MarketsPresentationAdapter
  ): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti46(
    adapter: com.dravador.network.json.about.LoveNoteAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * Dagger must construct the parameter's concrete class, but the set only exposes it as
   * JsonAdapterMarker. A consumer that needs InventoryStatsAdapter's own members has to inject
   * that type directly or cast the element.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti460(
    `value`: InventoryStatsAdapter
  ): JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti461(
    `value`: InventoryStatsContainerAdapter
  ): JsonAdapterMarker

  /**
   * The payment method summary adapters are imported, so their parameters use short names while
   * their return types stay fully qualified. Each still contributes exactly one element and
   * carries no priority over the others.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti462(
    adapter: AffirmSummaryAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti463(
    adapter: CardSummaryAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti464(
    adapter: GooglePaySummaryAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti465(
    adapter: NetBankingSummaryAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti466(
    adapter: PayPalSummaryAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti467(
    adapter: PopularBankAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti468(
    adapter: UpiAppAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti469(
    adapter: UpiAppsAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti47(
    adapter: com.dravador.network.json.about.LoveNoteContainerAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti470(
    adapter: UpiSummaryAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti471(
    adapter: VenmoSummaryAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * Adding an adapter means one more abstract method here with a fresh name, both annotations and
   * an injectable parameter type. None of the existing methods needs to change.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti472(
    adapter: ActorBrandAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti473(
    adapter: ActorServiceAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti474(
    adapter: ActorUserAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti475(
    adapter: ServiceDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti476(
    adapter: AndroidAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti477(
    adapter: DefaultFeatureAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti478(
    adapter: VisitorFeaturesAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti479(
    adapter: VisitorFeaturesWrapperAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti48(
    adapter: com.dravador.network.json.about.SharedBrandAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti49(
    adapter: com.dravador.network.json.about.SharedBrandContainerAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti50(
    adapter: com.dravador.network.json.college.CollegeAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti51(
    adapter: com.dravador.network.json.college.CollegesAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti52(
    adapter: com.dravador.network.json.media.MediaContentAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti53(
    adapter: com.dravador.network.json.brands.AllBrandsAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti54(
    adapter: com.dravador.network.json.brands.BrandAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti55(
    adapter: com.dravador.network.json.brands.BrandSearchItemAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti56(
    adapter: com.dravador.network.json.brands.BrandSearchResultsAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti57(
    adapter: com.dravador.network.json.brands.CoverShotAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti58(
    adapter: com.dravador.network.json.brands.PopularBrandSuggestionAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti59(
    adapter: com.dravador.network.json.brands.PopularBrandsResultAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  /**
   * The network device attestation nonce adapters are different types from
   * DeviceAttestationDataAdapter bound earlier. Each therefore needs its own method, and all three
   * coexist in the set.
   */
  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti60(
    adapter: com.dravador.network.json.deviceattestation.DeviceAttestationNonceAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti61(
    adapter: com.dravador.network.json.deviceattestation.DeviceAttestationNonceDataAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti62(
    adapter: com.dravador.network.json.signup.SignupValidationErrorAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti63(
    adapter: com.dravador.network.json.signup.SignupValidationResponseAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker

  @Binds
  @IntoSet
  abstract fun bindJsonAdapterMarkerMulti64(
    adapter: com.dravador.network.json.signup.SignupValidationsAdapter
  ): com.dravador.local.data.store.adapters.JsonAdapterMarker
}
