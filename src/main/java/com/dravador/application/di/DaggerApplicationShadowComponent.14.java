/*
 * Builds one activity's object graph with Dagger. ActivityShadowComponentAFactory takes a
 * PMActivity and builds an ActivityShadowComponentAImpl, whose constructor creates every provider
 * once, drawing shared services such as the tracker, session store and repositories from an
 * ApplicationShadowComponentImpl. Fragments, view models, bar color holders and the navigator are
 * linked only as providers, so objects are built when an accessor or a consumer calls get(). The
 * navigator and the fragments form a cycle (navigator → launcher → fragment factory → fragment →
 * dependency holder → navigator), which a DelegateFactory closes as the last wiring step.
 * Providers wrapped in DoubleCheck hand out one instance per component, that is, per activity.
 */
package com.dravador.application.di;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import anvil.component.com.dravador.application.di.applicationshadowcomponent.ActivityShadowComponentA;
import anvil.component.com.dravador.application.di.applicationshadowcomponent.activityshadowcomponenta.SubFlowFragmentComponentA;
import com.dravador.bar.nav.DefaultNavBarColorHandler;
import com.dravador.bar.nav.DefaultNavBarColorHandler_Factory;
import com.dravador.bar.nav.NoopNavBarColorHandler_Factory;
import com.dravador.bar.status.LightStatusBarColorHandler;
import com.dravador.bar.status.LightStatusBarColorHandler_Factory;
import com.dravador.bar.status.NoopStatusBarColorHandler_Factory;
import com.dravador.core.fragments.BaseFragment;
import com.dravador.core.fragments.InterModuleDependencyHolder;
import com.dravador.core.fragments.InterModuleDependencyHolder_Factory;
import com.dravador.core.fragments.LightBarColorHolder;
import com.dravador.core.fragments.LightBarColorHolder_Factory;
import com.dravador.core.fragments.NoopBarColorHolder;
import com.dravador.core.fragments.NoopBarColorHolder_Factory;
import com.dravador.core.viewmodel.ViewModelAssistedFactory;
import com.dravador.core.viewmodel.ViewModelFactoryProducer;
import com.dravador.core.viewmodel.ViewModelFactoryProducer_Factory;
import com.dravador.feature.one.FeatureBottomSheet;
import com.dravador.feature.one.FeatureBottomSheetFragment;
import com.dravador.feature.one.FeatureBottomSheetFragment_Factory;
import com.dravador.feature.one.FeatureBottomSheetFragment_Module_Companion_ProvidesFeatureBottomSheetFactory;
import com.dravador.feature.one.FeatureOneFragment;
import com.dravador.feature.one.FeatureOneFragment_Factory;
import com.dravador.feature.one.FeatureOneFragment_Module_Companion_ProvidesFeatureOneFactory;
import com.dravador.feature.one.FeatureOneViewModel;
import com.dravador.feature.one.FeatureOneViewModel_Factory;
import com.dravador.feature.sub.flow.SubFlowContainerFragment;
import com.dravador.feature.sub.flow.SubFlowContainerFragment_Factory;
import com.dravador.feature.sub.flow.SubFlowContainerFragment_Module_Companion_ProvidesSubFlowContainerFactory;
import com.dravador.feature.sub.flow.SubFlowContainerViewModel;
import com.dravador.feature.sub.flow.SubFlowContainerViewModel_AssistedFactory;
import com.dravador.feature.sub.flow.SubFlowContainerViewModel_AssistedFactory_Impl;
import com.dravador.feature.sub.flow.SubFlowContainerViewModel_Factory;
import com.dravador.feature.two.FeatureTwoDialog;
import com.dravador.feature.two.FeatureTwoDialogFragment;
import com.dravador.feature.two.FeatureTwoDialogFragment_Factory;
import com.dravador.feature.two.FeatureTwoDialogFragment_Module_Companion_ProvidesFeatureTwoDialogFactory;
import com.dravador.feature.two.FeatureTwoFragment;
import com.dravador.feature.two.FeatureTwoFragment_Factory;
import com.dravador.feature.two.FeatureTwoFragment_Module_Companion_ProvidesFeatureTwoFactory;
import com.dravador.feature.two.FeatureTwoViewModel;
import com.dravador.feature.two.FeatureTwoViewModel_AssistedFactory;
import com.dravador.feature.two.FeatureTwoViewModel_AssistedFactory_Impl;
import com.dravador.feature.two.FeatureTwoViewModel_Factory;
import com.dravador.fragment.InterModuleFragmentFactory;
import com.dravador.fragment.InterModuleFragmentFactory_Factory;
import com.dravador.listing.actions.ListingActionsFragment;
import com.dravador.listing.actions.ListingActionsFragment_Factory;
import com.dravador.listing.actions.ListingActionsFragment_Module_Companion_ProvidesListingActionsFactory;
import com.dravador.listing.actions.ListingActionsViewModel;
import com.dravador.listing.actions.ListingActionsViewModel_AssistedFactory;
import com.dravador.listing.actions.ListingActionsViewModel_AssistedFactory_Impl;
import com.dravador.listing.actions.ListingActionsViewModel_Factory;
import com.dravador.navigation.ContainerProvider;
import com.dravador.navigation.InterModuleNavigator;
import com.dravador.navigation.InterModuleNavigator_Factory;
import com.dravador.navigation.navigator.InterModuleLauncher;
import com.dravador.navigation.navigator.InterModuleLauncher_Factory;
import com.dravador.navigation.navigator.LegacyLauncher;
import com.dravador.navigation.navigator.LegacyLauncherDelegate;
import com.dravador.navigation.navigator.LegacyLauncherDelegate_Factory;
import com.dravador.navigation.navigator.Navigator;
import com.dravador.navigation.pages.FeatureOne;
import com.dravador.navigation.pages.FeatureTwo;
import com.dravador.navigation.pages.ListingActions;
import com.dravador.navigation.pages.PageData;
import com.dravador.navigation.pages.SubFlowContainer;
import com.dravador.navigation.pages.results.handler.LegacyResultsHandler;
import com.dravador.navigation.pages.results.handler.LegacyResultsHandler_Factory;
import com.dravador.social.SocialInteraction;
import com.dravador.social.SocialInteractionImpl;
import com.dravador.social.SocialInteractionImpl_Factory;
import com.dravador.social.SocialInteractionImpl_Factory_Impl;
import com.dravador.toolbar.LegacyToolbarHandler;
import com.dravador.tracking.DefaultScreenTracker;
import com.dravador.tracking.DefaultScreenTracker_Factory;
import com.dravador.tracking.ScreenTracker;
import com.dravador.ui.PMActivity;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the per-activity component and its factory; the suppressed warnings cover the raw Provider
 * casts used throughout to pass typed providers where the factories expect other generic types.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerApplicationShadowComponent {
  // Per-activity component. initialize sets every Provider field once and the accessors only read
  // them, so the graph does not change after construction.
  private static final class ActivityShadowComponentAImpl implements ActivityShadowComponentA {
    private final ApplicationShadowComponentImpl applicationShadowComponentImpl;

    /**
     * Kept as a named field so the anonymous provider in initialize and subFlowFragmentComponent
     * can hand this component, not the anonymous object, to the sub-flow factory.
     */
    private final ActivityShadowComponentAImpl activityShadowComponentAImpl = this;

    private Provider<PMActivity> activityProvider;

    private Provider<ContainerProvider> containerProvider;

    private Provider<FragmentActivity> fragmentActivityProvider;

    private Provider<LegacyLauncher> legacyLauncherProvider;

    private Provider<LegacyLauncherDelegate> legacyLauncherDelegateProvider;

    /**
     * Keyed by fragment class; values are providers, so each lookup's get() yields a fresh
     * fragment rather than a shared one.
     */
    private Provider<Map<Class<? extends BaseFragment<?>>, Provider<BaseFragment<?>>>> interModuleMapOfClassOfAndProviderOfBaseFragmentOfProvider;

    private Provider<InterModuleFragmentFactory> interModuleFragmentFactoryProvider;

    /**
     * Maps each page data type to the fragment class that shows it, e.g. FeatureOne to
     * FeatureOneFragment; the launcher receives this map together with the fragment factory.
     */
    private Provider<Map<Class<? extends PageData>, Class<? extends BaseFragment<?>>>> mapOfClassOfAndClassOfProvider;

    private Provider<InterModuleLauncher> interModuleLauncherProvider;

    /**
     * Starts as an unbound DelegateFactory, so consumers created earlier in initialize can hold it
     * before the real navigator provider exists.
     */
    private Provider<InterModuleNavigator> interModuleNavigatorProvider;

    private FeatureTwoViewModel_Factory featureTwoViewModelProvider;

    private Provider<FeatureTwoViewModel_AssistedFactory> featureTwoViewModel_AssistedFactoryProvider;

    private ListingActionsViewModel_Factory listingActionsViewModelProvider;

    private Provider<ListingActionsViewModel_AssistedFactory> listingActionsViewModel_AssistedFactoryProvider;

    private SubFlowContainerViewModel_Factory subFlowContainerViewModelProvider;

    private Provider<SubFlowContainerViewModel_AssistedFactory> subFlowContainerViewModel_AssistedFactoryProvider;

    /**
     * View models created through assisted factories, keyed by view model class;
     * FeatureOneViewModel is the only one provided directly, in the plain map below.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModelAssistedFactory<?>>>> mapOfClassOfAndProviderOfViewModelAssistedFactoryOfProvider;

    private Provider<FeatureOneViewModel> featureOneViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactoryProducer> viewModelFactoryProducerProvider;

    private Provider<LegacyToolbarHandler> legacyToolbarHandlerProvider;

    private Provider<DefaultScreenTracker> defaultScreenTrackerProvider;

    private Provider<InterModuleDependencyHolder> interModuleDependencyHolderProvider;

    private Provider<NoopBarColorHolder> noopBarColorHolderProvider;

    private Provider<FeatureTwoDialogFragment> featureTwoDialogFragmentProvider;

    private Provider<LightStatusBarColorHandler> lightStatusBarColorHandlerProvider;

    private Provider<DefaultNavBarColorHandler> defaultNavBarColorHandlerProvider;

    private Provider<LightBarColorHolder> lightBarColorHolderProvider;

    private Provider<FeatureTwoFragment> featureTwoFragmentProvider;

    private Provider<FeatureBottomSheetFragment> featureBottomSheetFragmentProvider;

    private Provider<FeatureOneFragment> featureOneFragmentProvider;

    private Provider<ListingActionsFragment> listingActionsFragmentProvider;

    private Provider<SubFlowFragmentComponentA.SubcomponentFactory> subFlowFragmentComponentProvider;

    private Provider<SubFlowContainerFragment> subFlowContainerFragmentProvider;

    private Provider<LegacyResultsHandler> legacyResultsHandlerProvider;

    private SocialInteractionImpl_Factory socialInteractionImplProvider;

    private Provider<SocialInteractionImpl.Factory> factoryProvider;

    /**
     * All wiring runs in the constructor, so no accessor can see an unset provider.
     */
    private ActivityShadowComponentAImpl(
        ApplicationShadowComponentImpl applicationShadowComponentImpl,
        PMActivity activityParam) {
      this.applicationShadowComponentImpl = applicationShadowComponentImpl;
      initialize(activityParam);

    }

    /**
     * Order matters: each provider must exist before a later factory captures it. The navigator is
     * the exception, reached through the delegate created first and bound near the end; calling
     * get() on that delegate before it is bound would fail.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PMActivity activityParam) {
      // Wraps the activity so every consumer gets the same instance.
      this.activityProvider = InstanceFactory.create(activityParam);
      // The container provider is derived from the activity and shared by the launcher and the
      // legacy results handler.
      this.containerProvider = ActivityShadowModule_ContainerProviderFactory.create(activityProvider);
      // Bound at the end, once the launcher it depends on exists.
      this.interModuleNavigatorProvider = new DelegateFactory<>();
      // Not wrapped in DoubleCheck, so each view model that asks for a tracker gets a new
      // DefaultScreenTracker built from the application's tracker and an IO dispatcher.
      this.defaultScreenTrackerProvider = DefaultScreenTracker_Factory.create((Provider) applicationShadowComponentImpl.trackerImplProvider, ApplicationShadowModule_IoDispatcherFactory.create());
      this.featureTwoViewModelProvider = FeatureTwoViewModel_Factory.create(defaultScreenTrackerProvider);
      // The assisted factory wraps the plain view model factory so callers can supply per-instance
      // arguments at creation time; ListingActions and SubFlowContainer follow the same pattern.
      this.featureTwoViewModel_AssistedFactoryProvider = FeatureTwoViewModel_AssistedFactory_Impl.create(featureTwoViewModelProvider);
      // Needs the application's session store as well as the screen tracker provider.
      this.listingActionsViewModelProvider = ListingActionsViewModel_Factory.create((Provider) applicationShadowComponentImpl.sessionStoreImplProvider, (Provider) defaultScreenTrackerProvider);
      this.listingActionsViewModel_AssistedFactoryProvider = ListingActionsViewModel_AssistedFactory_Impl.create(listingActionsViewModelProvider);
      this.subFlowContainerViewModelProvider = SubFlowContainerViewModel_Factory.create();
      this.subFlowContainerViewModel_AssistedFactoryProvider = SubFlowContainerViewModel_AssistedFactory_Impl.create(subFlowContainerViewModelProvider);
      // Capacity 3 matches the three entries; values stay providers, so an assisted factory is
      // fetched only when its view model class is requested.
      this.mapOfClassOfAndProviderOfViewModelAssistedFactoryOfProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModelAssistedFactory<?>>builder(3).put(FeatureTwoViewModel.class, (Provider) featureTwoViewModel_AssistedFactoryProvider).put(ListingActionsViewModel.class, (Provider) listingActionsViewModel_AssistedFactoryProvider).put(SubFlowContainerViewModel.class, (Provider) subFlowContainerViewModel_AssistedFactoryProvider).build();
      this.featureOneViewModelProvider = FeatureOneViewModel_Factory.create((Provider) defaultScreenTrackerProvider);
      // Plain view model providers keyed by class; capacity 1 matches its single
      // FeatureOneViewModel entry.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(FeatureOneViewModel.class, (Provider) featureOneViewModelProvider).build();
      // The producer receives both maps, so it can create either kind of view model by class.
      this.viewModelFactoryProducerProvider = ViewModelFactoryProducer_Factory.create(mapOfClassOfAndProviderOfViewModelAssistedFactoryOfProvider, mapOfClassOfAndProviderOfViewModelProvider);
      this.legacyToolbarHandlerProvider = ActivityShadowModule_LegacyToolbarHandlerFactory.create(activityProvider);
      // Bundles the navigator delegate, the view model factory producer, the toolbar handler and
      // the application tracker. Every inter-module fragment receives this bundle as its first
      // argument. It holds the delegate, not a bound provider, which is why the delegate must be
      // set before any fragment is requested.
      this.interModuleDependencyHolderProvider = InterModuleDependencyHolder_Factory.create((Provider) interModuleNavigatorProvider, viewModelFactoryProducerProvider, legacyToolbarHandlerProvider, (Provider) applicationShadowComponentImpl.trackerImplProvider);
      // The dialog and bottom sheet fragments get this holder, whose status and nav bar handlers
      // are no-ops; the other fragments get the light holder built below.
      this.noopBarColorHolderProvider = NoopBarColorHolder_Factory.create((Provider) NoopStatusBarColorHandler_Factory.create(), (Provider) NoopNavBarColorHandler_Factory.create());
      this.featureTwoDialogFragmentProvider = FeatureTwoDialogFragment_Factory.create((Provider) interModuleDependencyHolderProvider, (Provider) noopBarColorHolderProvider);
      this.fragmentActivityProvider = ActivityShadowModule_FragmentActivityFactory.create(activityProvider);
      this.lightStatusBarColorHandlerProvider = LightStatusBarColorHandler_Factory.create(fragmentActivityProvider);
      // Memoized, so all LightBarColorHolder instances in this activity share one nav bar handler,
      // while each holder gets a new status bar handler.
      this.defaultNavBarColorHandlerProvider = DoubleCheck.provider(DefaultNavBarColorHandler_Factory.create(fragmentActivityProvider));
      this.lightBarColorHolderProvider = LightBarColorHolder_Factory.create((Provider) lightStatusBarColorHandlerProvider, (Provider) defaultNavBarColorHandlerProvider);
      // Regular fragments use the light bar color holder; the same holder provider also feeds the
      // FeatureOne, ListingActions and SubFlowContainer fragments.
      this.featureTwoFragmentProvider = FeatureTwoFragment_Factory.create((Provider) interModuleDependencyHolderProvider, (Provider) lightBarColorHolderProvider);
      this.featureBottomSheetFragmentProvider = FeatureBottomSheetFragment_Factory.create((Provider) interModuleDependencyHolderProvider, (Provider) noopBarColorHolderProvider);
      this.featureOneFragmentProvider = FeatureOneFragment_Factory.create((Provider) interModuleDependencyHolderProvider, (Provider) lightBarColorHolderProvider);
      this.listingActionsFragmentProvider = ListingActionsFragment_Factory.create((Provider) interModuleDependencyHolderProvider, (Provider) lightBarColorHolderProvider);
      // Each get() returns a new sub-flow factory bound to the application component and this
      // activity component; only SubFlowContainerFragment receives this provider.
      this.subFlowFragmentComponentProvider = new Provider<SubFlowFragmentComponentA.SubcomponentFactory>() {
        @Override
        public SubFlowFragmentComponentA.SubcomponentFactory get() {
          return new SubFlowFragmentComponentAFactory(applicationShadowComponentImpl, activityShadowComponentAImpl);
        }
      };
      this.subFlowContainerFragmentProvider = SubFlowContainerFragment_Factory.create((Provider) interModuleDependencyHolderProvider, (Provider) lightBarColorHolderProvider, (Provider) subFlowFragmentComponentProvider);
      // Six entries, one per fragment the navigator can open. A new fragment needs an entry here
      // and its page type in the class map below, because the launcher receives both maps.
      this.interModuleMapOfClassOfAndProviderOfBaseFragmentOfProvider = MapProviderFactory.<Class<? extends BaseFragment<?>>, BaseFragment<?>>builder(6).put(FeatureTwoDialogFragment.class, (Provider) featureTwoDialogFragmentProvider).put(FeatureTwoFragment.class, (Provider) featureTwoFragmentProvider).put(FeatureBottomSheetFragment.class, (Provider) featureBottomSheetFragmentProvider).put(FeatureOneFragment.class, (Provider) featureOneFragmentProvider).put(ListingActionsFragment.class, (Provider) listingActionsFragmentProvider).put(SubFlowContainerFragment.class, (Provider) subFlowContainerFragmentProvider).build();
      // One fragment factory per activity; it still yields new fragments per request, because its
      // map holds providers.
      this.interModuleFragmentFactoryProvider = DoubleCheck.provider(InterModuleFragmentFactory_Factory.create(interModuleMapOfClassOfAndProviderOfBaseFragmentOfProvider));
      // Unlike MapProviderFactory, MapFactory resolves the values, so the launcher gets plain
      // classes; each companion factory supplies one fragment class for its page type.
      this.mapOfClassOfAndClassOfProvider = MapFactory.<Class<? extends PageData>, Class<? extends BaseFragment<?>>>builder(6).put(FeatureTwoDialog.class, (Provider) FeatureTwoDialogFragment_Module_Companion_ProvidesFeatureTwoDialogFactory.create()).put(FeatureTwo.class, (Provider) FeatureTwoFragment_Module_Companion_ProvidesFeatureTwoFactory.create()).put(FeatureBottomSheet.class, (Provider) FeatureBottomSheetFragment_Module_Companion_ProvidesFeatureBottomSheetFactory.create()).put(FeatureOne.class, (Provider) FeatureOneFragment_Module_Companion_ProvidesFeatureOneFactory.create()).put(ListingActions.class, (Provider) ListingActionsFragment_Module_Companion_ProvidesListingActionsFactory.create()).put(SubFlowContainer.class, (Provider) SubFlowContainerFragment_Module_Companion_ProvidesSubFlowContainerFactory.create()).build();
      this.legacyLauncherProvider = ActivityShadowModule_LegacyLauncherFactory.create(activityProvider);
      // Combines the activity-bound legacy launcher with the environment, feature manager and
      // filter request converter from the application component, plus the fragment activity.
      this.legacyLauncherDelegateProvider = LegacyLauncherDelegate_Factory.create(legacyLauncherProvider, applicationShadowComponentImpl.environmentProvider, applicationShadowComponentImpl.featureManagerProvider, (Provider) applicationShadowComponentImpl.showFilterRequestConverterImplProvider, fragmentActivityProvider);
      // Memoized per activity and given the container provider, the fragment factory, the
      // page-to-fragment map and the legacy delegate, so all navigation in this activity goes
      // through one launcher instance.
      this.interModuleLauncherProvider = DoubleCheck.provider(InterModuleLauncher_Factory.create(containerProvider, (Provider) interModuleFragmentFactoryProvider, mapOfClassOfAndClassOfProvider, legacyLauncherDelegateProvider));
      // Closes the cycle. From here the delegate forwards to a memoized navigator built on the
      // launcher and the application's result dispatcher, and every earlier holder of
      // interModuleNavigatorProvider resolves to that one instance.
      DelegateFactory.setDelegate(interModuleNavigatorProvider, DoubleCheck.provider(InterModuleNavigator_Factory.create((Provider) interModuleLauncherProvider, (Provider) applicationShadowComponentImpl.resultDispatcherImplProvider)));
      // Shares the container provider with the launcher and reaches the navigator through the
      // delegate, so both use the same navigator instance.
      this.legacyResultsHandlerProvider = DoubleCheck.provider(LegacyResultsHandler_Factory.create(containerProvider, (Provider) interModuleNavigatorProvider));
      // Built from the application-level listing and bundle repositories, session store and event
      // bus; consumers reach it only through the factory below.
      this.socialInteractionImplProvider = SocialInteractionImpl_Factory.create((Provider) applicationShadowComponentImpl.listingRepositoryImplProvider2, (Provider) applicationShadowComponentImpl.bundleRepositoryImplProvider, (Provider) applicationShadowComponentImpl.sessionStoreImplProvider, (Provider) applicationShadowComponentImpl.appEventBusImplProvider);
      // Exposes the implementation through the SocialInteractionImpl.Factory type that
      // getSocialInteractionFactory returns.
      this.factoryProvider = SocialInteractionImpl_Factory_Impl.create(socialInteractionImplProvider);
    }

    /**
     * Returns the same navigator on every call for this component, because the bound delegate
     * forwards to a DoubleCheck provider.
     */
    @Override
    public Navigator interModuleNavigator() {
      return interModuleNavigatorProvider.get();
    }

    /**
     * Memoized, so every call within this activity returns the same handler.
     */
    @Override
    public LegacyResultsHandler getLegacyResultsHandler() {
      return legacyResultsHandlerProvider.get();
    }

    @Override
    public ScreenTracker getScreenTracker() {
      return defaultScreenTracker();
    }

    /**
     * Returns the factory wired above, which builds SocialInteractionImpl from the application
     * dependencies captured in initialize.
     */
    @Override
    public SocialInteraction.Factory getSocialInteractionFactory() {
      return factoryProvider.get();
    }

    /**
     * Builds a new factory on every call, like the provider handed to SubFlowContainerFragment,
     * with the same two parent components.
     */
    @Override
    public SubFlowFragmentComponentA.SubcomponentFactory subFlowFragmentComponent() {
      return new SubFlowFragmentComponentAFactory(applicationShadowComponentImpl, activityShadowComponentAImpl);
    }
  }

  // Entry point for building the activity component. It holds only the application component, so
  // one factory can create components for many activities.
  private static final class ActivityShadowComponentAFactory implements ActivityShadowComponentA.SubcomponentFactory {
    private final ApplicationShadowComponentImpl applicationShadowComponentImpl;

    private ActivityShadowComponentAFactory(ApplicationShadowComponentImpl applicationShadowComponentImpl) {
      this.applicationShadowComponentImpl = applicationShadowComponentImpl;
    }

    @Override
    public ActivityShadowComponentA create(PMActivity activity) {
      // A null activity throws NullPointerException here, before any wiring starts.
      Preconditions.checkNotNull(activity);
      // Every call builds a separate component, so memoized objects such as the navigator and
      // launcher are per activity, not shared across activities.
      return new ActivityShadowComponentAImpl(applicationShadowComponentImpl, activity);
    }
  }
}
