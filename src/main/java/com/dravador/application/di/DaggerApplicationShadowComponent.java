/*
 * Wires a navigation and fragment-creation graph for an Android application out of provider
 * objects. Factory.create checks its two arguments and builds ApplicationShadowComponentImpl,
 * which holds app-wide providers for JSON adapters, asset stores, services and other shared
 * objects. SubFlowFragmentComponentAFactory pairs that component with an
 * ActivityShadowComponentAImpl and, given a ContainerProvider, builds a
 * SubFlowFragmentComponentAImpl whose initialize links a page-to-fragment map, a fragment factory,
 * a launcher and a navigator. The navigator and the fragments depend on each other, so the
 * navigator is wired through a delegate that is filled in last. Nothing is built until a
 * provider's get is called, and the providers wrapped in DoubleCheck then reuse their object for
 * the life of their component.
 */
package com.dravador.application.di;

import android.app.Application;
import android.content.res.AssetManager;
import anvil.component.com.dravador.application.di.applicationshadowcomponent.activityshadowcomponenta.SubFlowFragmentComponentA;
import com.dravador.application.AppInfo;
import com.dravador.core.fragments.BaseFragment;
import com.dravador.core.fragments.IntraModuleDependencyHolder;
import com.dravador.core.fragments.IntraModuleDependencyHolder_Factory;
import com.dravador.crypto.impl.AesCipherProvider;
import com.dravador.environment.EnvironmentModule;
import com.dravador.events.AppEventBusImpl;
import com.dravador.feature.one.FeatureBottomSheet;
import com.dravador.feature.one.FeatureBottomSheetFragment_Module_Companion_ProvidesFeatureBottomSheetFactory;
import com.dravador.feature.one.FeatureOneFragment_Module_Companion_ProvidesFeatureOneFactory;
import com.dravador.feature.sub.flow.SubFlowContainerFragment_Module_Companion_ProvidesSubFlowContainerFactory;
import com.dravador.feature.sub.flow.SubOne;
import com.dravador.feature.sub.flow.SubOneFragment;
import com.dravador.feature.sub.flow.SubOneFragment_Factory;
import com.dravador.feature.sub.flow.SubOneFragment_Module_Companion_ProvidesSubOneFactory;
import com.dravador.feature.sub.flow.SubTwo;
import com.dravador.feature.sub.flow.SubTwoFragment;
import com.dravador.feature.sub.flow.SubTwoFragment_Factory;
import com.dravador.feature.sub.flow.SubTwoFragment_Module_Companion_ProvidesSubTwoFactory;
import com.dravador.feature.two.FeatureTwoDialog;
import com.dravador.feature.two.FeatureTwoDialogFragment_Module_Companion_ProvidesFeatureTwoDialogFactory;
import com.dravador.feature.two.FeatureTwoFragment_Module_Companion_ProvidesFeatureTwoFactory;
import com.dravador.fragment.IntraModuleFragmentFactory;
import com.dravador.fragment.IntraModuleFragmentFactory_Factory;
import com.dravador.listing.actions.ListingActionsFragment_Module_Companion_ProvidesListingActionsFactory;
import com.dravador.local.data.store.adapters.AddressFieldAdapter;
import com.dravador.local.data.store.adapters.AddressFieldStatusAdapter;
import com.dravador.local.data.store.adapters.AddressLabelsAdapter;
import com.dravador.local.data.store.adapters.common.BigDecimalAdapter;
import com.dravador.local.data.store.catalog.adapter.CatalogDisplayJsonAdapter;
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProviderImpl;
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProviderImpl;
import com.dravador.local.data.store.json.feature.visitor.AndroidAdapter;
import com.dravador.local.data.store.stores.AssetStore;
import com.dravador.navigation.ContainerProvider;
import com.dravador.navigation.IntraModuleNavigator;
import com.dravador.navigation.IntraModuleNavigator_Factory;
import com.dravador.navigation.launcher.IntraModuleLauncher;
import com.dravador.navigation.launcher.IntraModuleLauncher_Factory;
import com.dravador.navigation.navigator.Navigator;
import com.dravador.navigation.pages.FeatureOne;
import com.dravador.navigation.pages.FeatureTwo;
import com.dravador.navigation.pages.ListingActions;
import com.dravador.navigation.pages.PageData;
import com.dravador.navigation.pages.SubFlowContainer;
import com.dravador.network.bundle.BundleService;
import com.dravador.network.bundle.BundleServiceV2;
import com.dravador.network.interceptor.InterceptorFactory;
import com.dravador.network.json.address.AddressAdapter;
import com.dravador.network.json.address.AddressCheckerResultStatusAdapter;
import com.dravador.network.json.address.AddressCheckerResultStatusJson;
import com.dravador.network.json.address.AddressCheckerResultsAdapter;
import com.dravador.network.json.address.AddressPayloadAdapter;
import com.dravador.network.json.address.AddressPresentationAdapter;
import com.dravador.network.json.address.AddressPresentationDetailsAdapter;
import com.dravador.network.json.brands.AllBrandsAdapter;
import com.dravador.network.json.brands.BrandAdapter;
import com.dravador.network.json.brands.BrandSearchItemAdapter;
import com.dravador.network.json.brands.BrandSearchResultsAdapter;
import com.dravador.network.json.bundle.BundleIdContainerAdapter;
import com.dravador.network.json.bundle.BundleIdContainerWrapperAdapter;
import com.dravador.network.json.bundle.BundleProductPayloadJsonAdapter;
import com.dravador.network.json.feed.content.BannerItemAdapter;
import com.dravador.network.json.feed.content.BundleSummaryAdapter;
import com.dravador.network.json.feed.content.data.BadgeAdapter;
import com.dravador.network.json.feed.content.data.BannerItemDataAdapter;
import com.dravador.network.json.feed.content.data.BundleSummaryDataAdapter;
import com.dravador.network.json.feed.content.data.from.ActorBrandAdapter;
import com.dravador.network.json.feed.content.data.from.ActorServiceAdapter;
import com.dravador.network.json.feed.content.data.from.ActorUserAdapter;
import com.dravador.network.json.listing.autofill.AutofillListingAdapter;
import com.dravador.network.json.listing.autofill.AutofillListingResponseAdapter;
import com.dravador.network.json.listing.catalog.CatalogAdapter;
import com.dravador.network.json.listing.presentation.buynow.BuyNowActionAdapter;
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter;
import com.dravador.network.json.livestream.BrowsingShowsAdapter;
import com.dravador.network.json.livestream.BrowsingShowsMetaAdapter;
import com.dravador.network.json.livestream.auction.adapters.AuctionAdapter;
import com.dravador.network.json.livestream.auction.adapters.AuctionChannelAttributeAdapter;
import com.dravador.network.json.livestream.auction.adapters.AuctionContainerAdapter;
import com.dravador.network.json.livestream.auction.adapters.BidInfoAdapter;
import com.dravador.network.json.livestream.auction.adapters.BidderAdapter;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.CanEditContainerAdapter;
import com.dravador.network.json.search.image.BoundingBoxAdapter;
import com.dravador.network.json.search.image.BoundingBoxWrapperAdapter;
import com.dravador.network.json.tracking.AppAdapter;
import com.dravador.network.json.user.ABSegmentAdapter;
import com.dravador.network.json.v2.payment.bank.BankAdapter;
import com.dravador.network.json.v2.payment.bank.BankContainerAdapter;
import com.dravador.network.json.v2.payment.method.AffirmAdapter;
import com.dravador.network.json.v2.payment.method.CardAdapter;
import com.dravador.network.json.v2.payment.method.CardMetaAdapter;
import com.dravador.network.json.v2.payment.method.CardTypeAdapter;
import com.dravador.network.json.v2.payment.method.CardTypeJson;
import com.dravador.network.json.v2.payment.method.summary.AffirmSummaryAdapter;
import com.dravador.network.json.v2.payment.method.summary.CardSummaryAdapter;
import com.dravador.network.json.v2.payment.provider.AdyenPaymentProviderAdapter;
import com.dravador.network.json.v2.payment.provider.AdyenProviderDataAdapter;
import com.dravador.network.json.v2.payment.provider.AffirmPaymentProviderAdapter;
import com.dravador.network.json.v2.payment.provider.AffirmProviderDataAdapter;
import com.dravador.network.json.v2.payment.provider.BraintreePaymentProviderAdapter;
import com.dravador.network.json.v2.payment.provider.BraintreeProviderDataAdapter;
import com.dravador.repository.v2.bundle.BundleRepositoryImpl;
import com.dravador.utils.ActionManager;
import com.squareup.moshi.adapters.EnumJsonAdapter;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The raw Provider casts in initialize mix generic types that do not line up exactly, so both
 * warning kinds are silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationShadowComponent {
  // The constructor is private, so the static factory method is the only way in.
  private DaggerApplicationShadowComponent() {
  }

  // Each call returns a new, stateless Factory; every object graph is built by its create method.
  public static ApplicationShadowComponent.Factory factory() {
    return new Factory();
  }

  // Per-container graph for the sub flow, combining its own providers with those of the
  // application and activity components it was created from. Each instance has its own navigator,
  // launcher and fragment factory, so two containers never share navigation state.
  private static final class SubFlowFragmentComponentAImpl implements SubFlowFragmentComponentA {
    private final ApplicationShadowComponentImpl applicationShadowComponentImpl;

    private final ActivityShadowComponentAImpl activityShadowComponentAImpl;

    private final SubFlowFragmentComponentAImpl subFlowFragmentComponentAImpl = this;

    /**
     * Wraps the ContainerProvider passed to create, so every get returns that same instance.
     */
    private Provider<ContainerProvider> containerProvider;

    /**
     * Wrapped in DoubleCheck in initialize, so one IntraModuleFragmentFactory serves the whole
     * component.
     */
    private Provider<IntraModuleFragmentFactory> intraModuleFragmentFactoryProvider;

    /**
     * Not wrapped in DoubleCheck, so each get goes back to SubOneFragment_Factory instead of
     * returning a cached fragment.
     */
    private Provider<SubOneFragment> subOneFragmentProvider;

    private Provider<IntraModuleDependencyHolder> intraModuleDependencyHolderProvider;

    private Provider<IntraModuleNavigator> intraModuleNavigatorProvider;

    private Provider<SubTwoFragment> subTwoFragmentProvider;

    /**
     * Keyed by fragment class; values stay providers, so no fragment is built until the factory
     * asks for one.
     */
    private Provider<Map<Class<? extends BaseFragment<?>>, Provider<BaseFragment<?>>>> intraModuleMapOfClassOfAndProviderOfBaseFragmentOfProvider;

    /**
     * Keyed by page-data class with fragment classes as values; MapFactory calls each entry's
     * provider when the map itself is requested.
     */
    private Provider<Map<Class<? extends PageData>, Class<? extends BaseFragment<?>>>> mapOfClassOfAndClassOfProvider;

    /**
     * Scoped through DoubleCheck, so the launcher that the navigator wraps is built once per
     * component.
     */
    private Provider<IntraModuleLauncher> intraModuleLauncherProvider;

    /**
     * Both parent components are stored before initialize runs, because initialize reads their
     * providers; reversing these steps would hand null references to the factories.
     */
    private SubFlowFragmentComponentAImpl(ApplicationShadowComponentImpl applicationShadowComponentImplParam, ActivityShadowComponentAImpl activityShadowComponentAImplParam, ContainerProvider containerProviderParam) {
      this.applicationShadowComponentImpl = applicationShadowComponentImplParam;
      this.activityShadowComponentAImpl = activityShadowComponentAImplParam;

      initialize(containerProviderParam);

    }

    /**
     * Each factory captures the provider objects it is given at create time, so every provider
     * must be assigned before anything that takes it as an argument. The only exception is the
     * navigator, which fragments need before the launcher it depends on exists; the delegate lets
     * the chain navigator, launcher, fragment factory, fragment, dependency holder and navigator
     * close into a loop.
     */
    private void initialize(final ContainerProvider containerProviderParam) {
      this.containerProvider = InstanceFactory.create(containerProviderParam);
      // The navigator is needed by the fragments before it can be built, so it starts as a delegate.
      this.intraModuleNavigatorProvider = new DelegateFactory<IntraModuleNavigator>();
      // Receives the navigator delegate, not the finished navigator; the holder only reaches the
      // real navigator through the delegate when get is called. It is not scoped, so each fragment
      // built gets a fresh holder.
      this.intraModuleDependencyHolderProvider = IntraModuleDependencyHolder_Factory.create(intraModuleNavigatorProvider, activityShadowComponentAImpl.viewModelFactoryProducerProvider, activityShadowComponentAImpl.legacyToolbarHandlerProvider, (Provider) applicationShadowComponentImpl.trackerImplProvider);
      // Both fragment providers share the same dependency-holder provider and the activity's light
      // bar color holder.
      this.subOneFragmentProvider = SubOneFragment_Factory.create(intraModuleDependencyHolderProvider, (Provider) activityShadowComponentAImpl.lightBarColorHolderProvider);
      this.subTwoFragmentProvider = SubTwoFragment_Factory.create((Provider) intraModuleDependencyHolderProvider, (Provider) activityShadowComponentAImpl.lightBarColorHolderProvider);
      // Holds exactly two entries, matching the capacity of 2, so only SubOneFragment and
      // SubTwoFragment can be created through the intra-module fragment factory; adding a fragment
      // needs a new put and a larger capacity.
      this.intraModuleMapOfClassOfAndProviderOfBaseFragmentOfProvider = MapProviderFactory.<Class<? extends BaseFragment<?>>, BaseFragment<?>>builder(2).put(SubOneFragment.class, ((Provider) subOneFragmentProvider)).put(SubTwoFragment.class, ((Provider) subTwoFragmentProvider)).build();
      // DoubleCheck makes the first get build the factory and every later get return that same
      // object.
      this.intraModuleFragmentFactoryProvider = DoubleCheck.provider(IntraModuleFragmentFactory_Factory.create(intraModuleMapOfClassOfAndProviderOfBaseFragmentOfProvider));
      // Maps eight page-data classes to the fragment classes returned by the module companion
      // providers. For example, a SubOne page resolves to whatever class the SubOne companion
      // returns; if that is SubOneFragment.class, the two-entry map above has a provider for it,
      // while a class from any of the other six entries has no provider there, and how that case
      // is handled rests with IntraModuleFragmentFactory.
      this.mapOfClassOfAndClassOfProvider = MapFactory.<Class<? extends PageData>, Class<? extends BaseFragment<?>>>builder(8).put(FeatureTwoDialog.class, FeatureTwoDialogFragment_Module_Companion_ProvidesFeatureTwoDialogFactory.create()).put(FeatureTwo.class, FeatureTwoFragment_Module_Companion_ProvidesFeatureTwoFactory.create()).put(FeatureBottomSheet.class, FeatureBottomSheetFragment_Module_Companion_ProvidesFeatureBottomSheetFactory.create()).put(FeatureOne.class, FeatureOneFragment_Module_Companion_ProvidesFeatureOneFactory.create()).put(ListingActions.class, ListingActionsFragment_Module_Companion_ProvidesListingActionsFactory.create()).put(SubFlowContainer.class, SubFlowContainerFragment_Module_Companion_ProvidesSubFlowContainerFactory.create()).put(SubOne.class, SubOneFragment_Module_Companion_ProvidesSubOneFactory.create()).put(SubTwo.class, SubTwoFragment_Module_Companion_ProvidesSubTwoFactory.create()).build();
      // The launcher gets the container wrapper, the scoped fragment factory and the page map,
      // which is all it needs to turn page data into a fragment placed in the container.
      this.intraModuleLauncherProvider = DoubleCheck.provider(IntraModuleLauncher_Factory.create(containerProvider, (Provider) intraModuleFragmentFactoryProvider, mapOfClassOfAndClassOfProvider));
      // Filling the delegate must be the last step and happen only once: DelegateFactory throws if
      // get is called before this or if a second delegate is set. The navigator it points to is
      // scoped, so every user of the delegate sees one instance, and it also draws on the
      // application's result dispatcher.
      DelegateFactory.setDelegate(intraModuleNavigatorProvider, DoubleCheck.provider(IntraModuleNavigator_Factory.create(intraModuleLauncherProvider, (Provider) applicationShadowComponentImpl.resultDispatcherImplProvider)));
    }

    /**
     * The first call triggers the whole chain, building the navigator and, through it, the
     * launcher; later calls return the same navigator for this component.
     */
    @Override
    public Navigator intraModuleNavigator() {
      return intraModuleNavigatorProvider.get();
    }

  }

  // Holds the two parent components so that each create call can build a fresh sub flow graph on
  // top of them; the parents are shared, not copied.
  private static final class SubFlowFragmentComponentAFactory implements SubFlowFragmentComponentA.SubcomponentFactory {
    private final ApplicationShadowComponentImpl applicationShadowComponentImpl;

    private final ActivityShadowComponentAImpl activityShadowComponentAImpl;

    private SubFlowFragmentComponentAFactory(ApplicationShadowComponentImpl applicationShadowComponentImplParam, ActivityShadowComponentAImpl activityShadowComponentAImplParam) {
      this.applicationShadowComponentImpl = applicationShadowComponentImplParam;
      this.activityShadowComponentAImpl = activityShadowComponentAImplParam;
    }

    @Override
    public SubFlowFragmentComponentA create(ContainerProvider containerProvider) {
      // Fails with a NullPointerException before any construction starts, so a sub flow component
      // never holds a null container.
      Preconditions.checkNotNull(containerProvider);
      return new SubFlowFragmentComponentAImpl(applicationShadowComponentImpl, activityShadowComponentAImpl, containerProvider);
    }
  }

  // Builds the root component; it has no state of its own.
  private static final class Factory implements ApplicationShadowComponent.Factory {
    @Override
    public ApplicationShadowComponent create(Application application,
        InterceptorFactory interceptorFactory) {
      // Both arguments are checked up front, so a null application or interceptor factory fails
      // here instead of later, when a provider first uses it.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(interceptorFactory);
      // A new EnvironmentModule is created for each component, so two components built by this
      // factory never share one.
      return new ApplicationShadowComponentImpl(new EnvironmentModule(), application, interceptorFactory);
    }
  }

  // Application-wide graph: its providers are read directly by the sub flow component, which takes
  // the tracker and result dispatcher providers from here, while the rest serve adapters, stores
  // and services across the app.
  private static final class ApplicationShadowComponentImpl implements ApplicationShadowComponent {
    /**
     * Supplies the Application passed to Factory.create.
     */
    private Provider<Application> applicationProvider;

    private Provider<AssetManager> assetManagerProvider;

    private Provider<CatalogAssetFileProviderImpl> catalogAssetFileProviderImplProvider;

    private Provider<CatalogDisplayJsonAdapter> catalogDisplayJsonAdapterProvider;

    private Provider<CatalogDisplayAssetFileProviderImpl> catalogDisplayAssetFileProviderImplProvider;

    /**
     * Both AssetStore providers have the same type, so only the field name tells the catalog
     * display store from the catalog store; mixing them up would still compile.
     */
    private Provider<AssetStore> catalogDisplayAssetStoreProvider;

    /**
     * Same type as the display store above, kept apart by name only.
     */
    private Provider<AssetStore> catalogAssetStoreProvider;

    private Provider<BigDecimalAdapter> bigDecimalAdapterProvider;

    private Provider<AesCipherProvider> aesCipherProvider;

    private Provider<BundleIdContainerWrapperAdapter> bundleIdContainerWrapperAdapterProvider;

    private Provider<AppEventBusImpl> appEventBusImplProvider;

    private Provider<BundleIdContainerAdapter> bundleIdContainerAdapterProvider;

    private Provider<BundleSummaryDataAdapter> bundleSummaryDataAdapterProvider;

    private Provider<BundleSummaryAdapter> bundleSummaryAdapterProvider;

    private Provider<BundleProductPayloadJsonAdapter> bundleProductPayloadJsonAdapterProvider;

    private Provider<BannerItemDataAdapter> bannerItemDataAdapterProvider;

    private Provider<BannerItemAdapter> bannerItemAdapterProvider;

    /**
     * Both BundleServiceV2 and BundleService providers are held, so code that needs one bundle
     * service must pick the right field.
     */
    private Provider<BundleServiceV2> bundleServiceV2Provider;

    private Provider<ActionManager> actionManagerProvider;

    private Provider<CoroutineScope> appScopeProvider;

    private Provider<AppInfo> appInfoProvider;

    private Provider<AppAdapter> appAdapterProvider;

    private Provider<BoundingBoxAdapter> boundingBoxAdapterProvider;

    private Provider<BoundingBoxWrapperAdapter> boundingBoxWrapperAdapterProvider;

    /**
     * Card types have two providers: this one returns CardTypeAdapter.
     */
    private Provider<CardTypeAdapter> cardTypeAdapterProvider;

    /**
     * The second card type provider returns an EnumJsonAdapter for CardTypeJson; the suffix 2 is
     * the only thing that separates it from the field above.
     */
    private Provider<EnumJsonAdapter<CardTypeJson>> cardTypeAdapterProvider2;

    private Provider<CardAdapter> cardAdapterProvider;

    private Provider<CardMetaAdapter> cardMetaAdapterProvider;

    private Provider<BankAdapter> bankAdapterProvider;

    private Provider<BankContainerAdapter> bankContainerAdapterProvider;

    private Provider<AffirmAdapter> affirmAdapterProvider;

    private Provider<AdyenPaymentProviderAdapter> adyenPaymentProviderAdapterProvider;

    private Provider<AdyenProviderDataAdapter> adyenProviderDataAdapterProvider;

    private Provider<AffirmPaymentProviderAdapter> affirmPaymentProviderAdapterProvider;

    private Provider<AffirmProviderDataAdapter> affirmProviderDataAdapterProvider;

    private Provider<BraintreePaymentProviderAdapter> braintreePaymentProviderAdapterProvider;

    private Provider<BraintreeProviderDataAdapter> braintreeProviderDataAdapterProvider;

    private Provider<CardSummaryAdapter> cardSummaryAdapterProvider;

    private Provider<AffirmSummaryAdapter> affirmSummaryAdapterProvider;

    /**
     * Returns AddressCheckerResultStatusAdapter, a different type from the enum adapter further
     * down whose name differs by one letter.
     */
    private Provider<AddressCheckerResultStatusAdapter> addressCheckerResultStatusAdapterProvider;

    private Provider<AddressCheckerResultsAdapter> addressCheckerResultsAdapterProvider;

    private Provider<AddressAdapter> addressAdapterProvider;

    private Provider<AddressPayloadAdapter> addressPayloadAdapterProvider;

    /**
     * Returns an EnumJsonAdapter for AddressCheckerResultStatusJson; note the plural "Results" in
     * the name, which is all that tells it apart from addressCheckerResultStatusAdapterProvider.
     */
    private Provider<EnumJsonAdapter<AddressCheckerResultStatusJson>> addressCheckerResultsStatusAdapterProvider;

    private Provider<BrandSearchItemAdapter> brandSearchItemAdapterProvider;

    private Provider<BrandSearchResultsAdapter> brandSearchResultsAdapterProvider;

    private Provider<BrandAdapter> brandAdapterProvider;

    private Provider<AllBrandsAdapter> allBrandsAdapterProvider;

    private Provider<ABSegmentAdapter> aBSegmentAdapterProvider;

    private Provider<ActorBrandAdapter> actorBrandAdapterProvider;

    private Provider<ActorServiceAdapter> actorServiceAdapterProvider;

    private Provider<ActorUserAdapter> actorUserAdapterProvider;

    private Provider<AddressFieldAdapter> addressFieldAdapterProvider;

    private Provider<AddressFieldStatusAdapter> addressFieldStatusAdapterProvider;

    private Provider<AddressLabelsAdapter> addressLabelsAdapterProvider;

    private Provider<AddressPresentationAdapter> addressPresentationAdapterProvider;

    private Provider<AddressPresentationDetailsAdapter> addressPresentationDetailsAdapterProvider;

    private Provider<AggregatesAdapter> aggregatesAdapterProvider;

    private Provider<AndroidAdapter> androidAdapterProvider;

    private Provider<AuctionAdapter> auctionAdapterProvider;

    private Provider<AuctionChannelAttributeAdapter> auctionChannelAttributeAdapterProvider;

    private Provider<AuctionContainerAdapter> auctionContainerAdapterProvider;

    private Provider<AutofillListingAdapter> autofillListingAdapterProvider;

    private Provider<AutofillListingResponseAdapter> autofillListingResponseAdapterProvider;

    private Provider<BadgeAdapter> badgeAdapterProvider;

    private Provider<BidInfoAdapter> bidInfoAdapterProvider;

    private Provider<BidderAdapter> bidderAdapterProvider;

    private Provider<BrowsingShowsAdapter> browsingShowsAdapterProvider;

    private Provider<BrowsingShowsMetaAdapter> browsingShowsMetaAdapterProvider;

    /**
     * Holds the bundle repository implementation type itself, so callers get BundleRepositoryImpl
     * and not an interface.
     */
    private Provider<BundleRepositoryImpl> bundleRepositoryImplProvider;

    private Provider<BundleService> bundleServiceProvider;

    private Provider<BuyNowActionAdapter> buyNowActionAdapterProvider;

    private Provider<CanEditContainerAdapter> canEditContainerAdapterProvider;

    /**
     * Like the other fields here, it is only assigned when the component is built and is read
     * through get when a CatalogAdapter is needed.
     */
    private Provider<CatalogAdapter> catalogAdapterProvider;

  }
}
