/*
 * Assembles the app's dependency graph at two levels: an application-wide component and an
 * activity-level child component. The application component keeps one javax.inject.Provider per
 * dependency and answers most accessors by calling get() on it, so whether a caller gets a shared
 * or a fresh instance depends on how that provider was built. A few accessors skip provider fields
 * and construct or fetch their object on every call. The activity component holds a reference to
 * its parent, so its own bindings and helpers can draw on app-level providers such as the tracker.
 * All provider fields are non-final and must be assigned before any accessor runs; reading one
 * earlier throws NullPointerException.
 */
package com.dravador.application.di;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;

import anvil.component.com.dravador.application.di.applicationshadowcomponent.ActivityShadowComponentA;
import anvil.component.com.dravador.application.di.applicationshadowcomponent.activityshadowcomponenta.SubFlowFragmentComponentA;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dravador.bar.nav.DefaultNavBarColorHandler;
import com.dravador.bar.status.LightStatusBarColorHandler;
import com.dravador.controllers.DirectShareUsersController;
import com.dravador.controllers.GlobalDbController;
import com.dravador.core.fragments.BaseFragment;
import com.dravador.core.fragments.InterModuleDependencyHolder;
import com.dravador.core.fragments.LightBarColorHolder;
import com.dravador.core.fragments.NoopBarColorHolder;
import com.dravador.core.viewmodel.ViewModelAssistedFactory;
import com.dravador.core.viewmodel.ViewModelFactoryProducer;
import com.dravador.database.PoshDatabase;
import com.dravador.environment.Environment;
import com.dravador.events.AppEventBus;
import com.dravador.events.AppEventBusImpl;
import com.dravador.feature.one.FeatureBottomSheetFragment;
import com.dravador.feature.one.FeatureOneFragment;
import com.dravador.feature.one.FeatureOneViewModel;
import com.dravador.feature.sub.flow.SubFlowContainerFragment;
import com.dravador.feature.sub.flow.SubFlowContainerViewModel_AssistedFactory;
import com.dravador.feature.sub.flow.SubFlowContainerViewModel_Factory;
import com.dravador.feature.two.FeatureTwoDialogFragment;
import com.dravador.feature.two.FeatureTwoFragment;
import com.dravador.feature.two.FeatureTwoViewModel_AssistedFactory;
import com.dravador.feature.two.FeatureTwoViewModel_Factory;
import com.dravador.fragment.InterModuleFragmentFactory;
import com.dravador.listing.actions.ListingActionsFragment;
import com.dravador.listing.actions.ListingActionsViewModel_AssistedFactory;
import com.dravador.listing.actions.ListingActionsViewModel_Factory;
import com.dravador.local.data.store.session.impl.SessionStoreImpl;
import com.dravador.logout.LogoutManager;
import com.dravador.navigation.ContainerProvider;
import com.dravador.navigation.InterModuleNavigator;
import com.dravador.navigation.navigator.InterModuleLauncher;
import com.dravador.navigation.navigator.LegacyLauncher;
import com.dravador.navigation.navigator.LegacyLauncherDelegate;
import com.dravador.navigation.pages.PageData;
import com.dravador.navigation.pages.results.handler.LegacyResultsHandler;
import com.dravador.notifications.FiredNotifications;
import com.dravador.repository.media.ImageRepository;
import com.dravador.repository.media.ImageRepositoryImpl;
import com.dravador.repository.media.VideoRepository;
import com.dravador.repository.media.VideoRepositoryImpl;
import com.dravador.repository.parties.PartyRepository;
import com.dravador.repository.parties.PartyRepositoryImpl;
import com.dravador.repository.v2.brands.FollowingBrandsRepository;
import com.dravador.repository.v2.brands.FollowingBrandsRepositoryImpl;
import com.dravador.repository.v2.bundle.BundleRepository;
import com.dravador.repository.v2.bundle.BundleRepositoryImpl;
import com.dravador.repository.v2.commerce.CommerceRepository;
import com.dravador.repository.v2.commerce.CommerceRepositoryImpl;
import com.dravador.repository.v2.external.ExternalRepository;
import com.dravador.repository.v2.external.ExternalRepositoryImpl;
import com.dravador.repository.v2.livestream.recentsearch.ShowRecentSearchRepository;
import com.dravador.repository.v2.livestream.recentsearch.ShowRecentSearchRepositoryImpl;
import com.dravador.repository.v2.search.SearchRepository;
import com.dravador.repository.v2.search.SearchRepositoryImpl;
import com.dravador.repository.v2.trend.TrendsRepository;
import com.dravador.repository.v2.trend.TrendsRepositoryImpl;
import com.dravador.social.SocialInteractionImpl;
import com.dravador.social.SocialInteractionImpl_Factory;
import com.dravador.stories.StoryCollectionStatusChecker;
import com.dravador.toolbar.LegacyToolbarHandler;
import com.dravador.tracking.DefaultScreenTracker;
import com.dravador.tracking.Tracker;
import com.dravador.tracking.TrackerImpl;
import com.dravador.ui.PMActivity;
import com.dravador.utils.ActionManager;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.FollowingBrandsUtils;
import com.dravador.utils.cache.DomainListCacheHelper;
import com.dravador.utils.tracking.external.FacebookEventLogger;
import com.dravador.widget.metric.MetricWidgetScheduler;
import com.dravador.widget.stats.StatWidgetScheduler;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Outer holder for the two nested component implementations; both are private static classes, so
 * the parent-child link is an explicit field rather than an enclosing instance.
 */
public final class DaggerApplicationShadowComponent {

  /**
   * Application-level graph; every accessor reads from this instance's provider fields or the
   * Application it holds.
   */
  private static final class ApplicationShadowComponentImpl implements ApplicationShadowComponent {
    /**
     * Self reference handed to child factories so activity components can reach this component's
     * provider fields directly, since the static nested class has no implicit outer instance.
     */
    private final ApplicationShadowComponentImpl applicationShadowComponentImpl = this;

    /**
     * Kept so accessors that need a platform object, such as getWorkManager, can pass the
     * Application to a module factory on each call.
     */
    private final Application application;

    /**
     * Provider fields like this one are assigned after construction; every getter below
     * dereferences its field without a null check.
     */
    private Provider<Environment> environmentProvider;

    private Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

    private Provider<CoroutineScope> appScopeProvider;

    private Provider<AppEventBusImpl> appEventBusImplProvider;

    private Provider<SessionStoreImpl> sessionStoreImplProvider;

    private Provider<BundleRepositoryImpl> bundleRepositoryImplProvider;

    private Provider<ImageRepositoryImpl> imageRepositoryImplProvider;

    private Provider<VideoRepositoryImpl> videoRepositoryImplProvider;

    private Provider<ExternalRepositoryImpl> externalRepositoryImplProvider;

    private Provider<CommerceRepositoryImpl> commerceRepositoryImplProvider;

    private Provider<FollowingBrandsRepositoryImpl> followingBrandsRepositoryImplProvider;

    private Provider<DomainListCacheHelper> domainListCacheHelperProvider;

    private Provider<PartyRepositoryImpl> partyRepositoryImplProvider;

    private Provider<FacebookEventLogger> facebookEventLoggerProvider;

    private Provider<FiredNotifications> firedNotificationsProvider;

    private Provider<ActionManager> actionManagerProvider;

    private Provider<PoshDatabase> poshDatabaseProvider;

    private Provider<GlobalDbController> globalDbControllerProvider;

    private Provider<FeatureManager> featureManagerProvider;

    private Provider<ShowRecentSearchRepositoryImpl> showRecentSearchRepositoryImplProvider;

    private Provider<SearchRepositoryImpl> searchRepositoryImplProvider;

    private Provider<TrackerImpl> trackerImplProvider;

    private Provider<MetricWidgetScheduler> metricWidgetSchedulerProvider;

    private Provider<StatWidgetScheduler> statWidgetSchedulerProvider;

    private Provider<TrendsRepositoryImpl> trendsRepositoryImplProvider;

    /**
     * Backs userRepository(); stored under the implementation type and exposed only through the
     * UserRepository interface.
     */
    private Provider<com.dravador.repository.v2.user.UserRepositoryImpl> userRepositoryImplProvider2;

    private Provider<StoryCollectionStatusChecker> storyCollectionStatusCheckerProvider;

    /**
     * Callers see only the interface, so swapping the implementation bound to this provider does
     * not change this signature.
     */
    @Override
    public com.dravador.repository.v2.user.UserRepository userRepository() {
      return userRepositoryImplProvider2.get();
    }

    @Override
    public BundleRepository getBundleRepositoryV2() {
      return bundleRepositoryImplProvider.get();
    }

    @Override
    public ImageRepository getImageRepository() {
      return imageRepositoryImplProvider.get();
    }

    @Override
    public VideoRepository getVideoRepository() {
      return videoRepositoryImplProvider.get();
    }

    @Override
    public ExternalRepository getExternalRepositoryV2() {
      return externalRepositoryImplProvider.get();
    }

    @Override
    public CommerceRepository getCommerceRepositoryV2() {
      return commerceRepositoryImplProvider.get();
    }

    @Override
    public SearchRepository getSearchRepository() {
      return searchRepositoryImplProvider.get();
    }

    @Override
    public TrendsRepository getTrendsRepository() {
      return trendsRepositoryImplProvider.get();
    }

    @Override
    public ShowRecentSearchRepository getShowRecentSearchRepository() {
      return showRecentSearchRepositoryImplProvider.get();
    }

    @Override
    public FollowingBrandsRepository getFollowingBrandsRepository() {
      return followingBrandsRepositoryImplProvider.get();
    }

    /**
     * The same trackerImplProvider is read by the activity component's defaultScreenTracker, so
     * screen tracking and direct getTracker callers draw from one binding.
     */
    @Override
    public Tracker getTracker() {
      return trackerImplProvider.get();
    }

    /**
     * Returns a new factory object on every call, each bound to this component; every activity
     * component it creates shares this component's providers.
     */
    @Override
    public ActivityShadowComponentA.SubcomponentFactory activityShadowComponent() {
      return new ActivityShadowComponentAFactory(applicationShadowComponentImpl);
    }

    /**
     * The returned scope comes from the same appScopeProvider that getFollowingBrandsUtils passes
     * into FollowingBrandsUtils, so both use one binding.
     */
    @Override
    public CoroutineScope getApplicationScope() {
      return appScopeProvider.get();
    }

    @Override
    public Environment getEnvironment() {
      return environmentProvider.get();
    }

    @Override
    public FirebaseCrashlytics getFirebaseCrashlytics() {
      return firebaseCrashlyticsProvider.get();
    }

    @Override
    public PoshDatabase getPoshDatabase() {
      return poshDatabaseProvider.get();
    }

    @Override
    public PartyRepository getPartyRepository() {
      return partyRepositoryImplProvider.get();
    }

    @Override
    public FiredNotifications getFiredNotifications() {
      return firedNotificationsProvider.get();
    }

    @Override
    public DomainListCacheHelper getDomainListCacheHelper() {
      return domainListCacheHelperProvider.get();
    }

    @Override
    public AppEventBus getAppEventBus() {
      return appEventBusImplProvider.get();
    }

    @Override
    public GlobalDbController getGlobalDbController() {
      return globalDbControllerProvider.get();
    }

    /**
     * Builds a new FollowingBrandsUtils on every call with no caching: four arguments come from
     * provider fields and the content resolver from this component's contentResolver(); argument
     * order must match the constructor's.
     */
    @Override
    public FollowingBrandsUtils getFollowingBrandUtils() {
      return new FollowingBrandsUtils(appScopeProvider.get(), followingBrandsRepositoryImplProvider.get(), globalDbControllerProvider.get(), contentResolver(), sessionStoreImplProvider.get());
    }

    @Override
    public FeatureManager getFeatureManager() {
      return featureManagerProvider.get();
    }

    @Override
    public MetricWidgetScheduler getMetricWidgetScheduler() {
      return metricWidgetSchedulerProvider.get();
    }

    @Override
    public StatWidgetScheduler getStatsWidgetScheduler() {
      return statWidgetSchedulerProvider.get();
    }

    /**
     * Not backed by a field; each call asks the module factory for a WorkManager using the stored
     * Application.
     */
    @Override
    public WorkManager getWorkManager() {
      return ApplicationShadowModule_WorkManagerFactory.workManager(application);
    }

    @Override
    public StoryCollectionStatusChecker getStoryCollectionStatusChecker() {
      return storyCollectionStatusCheckerProvider.get();
    }

    /**
     * Delegates to a module factory method that takes no arguments, on every call, with no field
     * in this component.
     */
    @Override
    public DirectShareUsersController getDirectShareUsersController() {
      return ApplicationShadowModule_DirectShareUsersControllerFactory.directShareUsersController();
    }

    /**
     * Delegates to this component's logoutManagerImpl() method instead of a provider field, so the
     * object is assembled when the call happens.
     */
    @Override
    public LogoutManager getLogoutManager() {
      return logoutManagerImpl();
    }

    @Override
    public ActionManager getActionManager() {
      return actionManagerProvider.get();
    }

    /**
     * Despite the accessor name, this returns the FacebookEventLogger held by
     * facebookEventLoggerProvider.
     */
    @Override
    public FacebookEventLogger getFacebookEvents() {
      return facebookEventLoggerProvider.get();
    }
  }

  /**
   * Activity-level graph created through ActivityShadowComponentAFactory; it owns activity-scoped
   * navigation, toolbar, bar-color, fragment and view model bindings and reads app-level ones
   * through its parent.
   */
  private static final class ActivityShadowComponentAImpl implements ActivityShadowComponentA {
    /**
     * Self reference kept for the same purpose as the parent's: child factories created here can
     * be bound to this instance.
     */
    private final ActivityShadowComponentAImpl activityShadowComponentAImpl = this;

    /**
     * Link to the owning application component; private fields of the parent, such as
     * trackerImplProvider, are readable here because both classes share one outer class.
     */
    private final ApplicationShadowComponentImpl applicationShadowComponentImpl;

    private Provider<PMActivity> activityProvider;

    private Provider<FragmentActivity> fragmentActivityProvider;

    /**
     * Lookup from a page data type to the fragment class that displays it, supplied to the
     * fragment factory and launchers wired below.
     */
    private Provider<Map<Class<? extends PageData>, Class<? extends BaseFragment<?>>>> mapOfClassOfAndClassOfProvider;

    private Provider<InterModuleFragmentFactory> interModuleFragmentFactoryProvider;

    private Provider<LegacyLauncherDelegate> legacyLauncherDelegateProvider;

    private Provider<LegacyLauncher> legacyLauncherProvider;

    private Provider<InterModuleLauncher> interModuleLauncherProvider;

    private Provider<InterModuleNavigator> interModuleNavigatorProvider;

    private Provider<ContainerProvider> containerProvider;

    private Provider<LegacyToolbarHandler> legacyToolbarHandlerProvider;

    private Provider<LegacyResultsHandler> legacyResultsHandlerProvider;

    private Provider<InterModuleDependencyHolder> interModuleDependencyHolderProvider;

    /**
     * Held as the concrete factory type rather than a Provider, unlike most fields here.
     */
    private SocialInteractionImpl_Factory socialInteractionImplProvider;

    /**
     * Provider of the SocialInteractionImpl.Factory type itself, which callers use to build social
     * interaction objects on demand.
     */
    private Provider<SocialInteractionImpl.Factory> factoryProvider;

    private Provider<LightStatusBarColorHandler> lightStatusBarColorHandlerProvider;

    private Provider<DefaultNavBarColorHandler> defaultNavBarColorHandlerProvider;

    /**
     * Two bar-color holder bindings exist side by side: a light variant and a no-op variant, so a
     * screen can choose whether bar colors are changed.
     */
    private Provider<LightBarColorHolder> lightBarColorHolderProvider;

    private Provider<NoopBarColorHolder> noopBarColorHolderProvider;

    private Provider<DefaultScreenTracker> defaultScreenTrackerProvider;

    private Provider<FeatureOneFragment> featureOneFragmentProvider;

    private Provider<FeatureBottomSheetFragment> featureBottomSheetFragmentProvider;

    private Provider<FeatureOneViewModel> featureOneViewModelProvider;

    private Provider<FeatureTwoFragment> featureTwoFragmentProvider;

    /**
     * Concrete factory kept next to the assisted-factory provider below it; the same pairing
     * repeats for ListingActions and SubFlowContainer view models.
     */
    private FeatureTwoViewModel_Factory featureTwoViewModelProvider;

    private Provider<FeatureTwoViewModel_AssistedFactory> featureTwoViewModel_AssistedFactoryProvider;

    private Provider<FeatureTwoDialogFragment> featureTwoDialogFragmentProvider;

    private Provider<ListingActionsFragment> listingActionsFragmentProvider;

    private ListingActionsViewModel_Factory listingActionsViewModelProvider;

    private Provider<ListingActionsViewModel_AssistedFactory> listingActionsViewModel_AssistedFactoryProvider;

    /**
     * Maps a fragment class to a provider of that fragment, so fragments from other modules can be
     * created by class on demand instead of all at once.
     */
    private Provider<Map<Class<? extends BaseFragment<?>>, Provider<BaseFragment<?>>>> interModuleMapOfClassOfAndProviderOfBaseFragmentOfProvider;

    private Provider<SubFlowContainerFragment> subFlowContainerFragmentProvider;

    private SubFlowContainerViewModel_Factory subFlowContainerViewModelProvider;

    private Provider<SubFlowContainerViewModel_AssistedFactory> subFlowContainerViewModel_AssistedFactoryProvider;

    /**
     * View models that need no runtime arguments, looked up by class.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * View models whose construction needs runtime arguments, reached through assisted factories
     * keyed by the view model class; used together with the plain map above.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModelAssistedFactory<?>>>> mapOfClassOfAndProviderOfViewModelAssistedFactoryOfProvider;

    /**
     * Producer that serves view model factories; its inputs are the two maps above.
     */
    private Provider<ViewModelFactoryProducer> viewModelFactoryProducerProvider;

    /**
     * Supplies factories for the sub-flow fragment component nested under this activity component.
     */
    private Provider<SubFlowFragmentComponentA.SubcomponentFactory> subFlowFragmentComponentProvider;

    /**
     * Creates the activity graph for one PMActivity; the activity is passed only into initialize
     * and is not kept in a field of its own.
     */
    private ActivityShadowComponentAImpl(ApplicationShadowComponentImpl applicationShadowComponentImpl,
        PMActivity activityParam) {
      // Assigned before initialize so that bindings set up there, which receive only the activity,
      // can already read app-level providers through this field.
      this.applicationShadowComponentImpl = applicationShadowComponentImpl;

      initialize(activityParam);

    }

    /**
     * Returns a new DefaultScreenTracker on every call, pairing the application-level tracker with
     * an IO dispatcher from the module; nothing here caches the result.
     */
    private DefaultScreenTracker defaultScreenTracker() {
      return new DefaultScreenTracker(applicationShadowComponentImpl.trackerImplProvider.get(), ApplicationShadowModule_IoDispatcherFactory.ioDispatcher());
    }
  }
}
