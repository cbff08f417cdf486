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
 *
 * Holds the application's shadow component as a private static implementation of
 * ApplicationShadowComponent. Its state is a set of javax.inject.Provider fields, one per binding,
 * covering Moshi and Gson JSON adapters and converter factories, HTTP services and logging, local
 * stores and migrators, file creation and saving, repositories, deeplink handlers and crash
 * reporting. A consumer never holds one of these objects directly; it calls get() on the matching
 * Provider, so that Provider decides when an object is built and whether one instance is shared.
 * Several fields share a type, so the field, not the type, selects the binding.
 *
 * Holds, inside a private nested implementation of ApplicationShadowComponent, one
 * javax.inject.Provider per dependency the component can hand out: Retrofit and OkHttp clients
 * with their base URLs, commerce services, Moshi JSON adapters for feed, poll, offer, order,
 * payment and profile data, deep-link page handlers, and the database, DAO and repository objects.
 * A consumer gets an object by calling get() on the matching field, and each Provider decides at
 * that moment how the instance is built or reused. Every field belongs to one component instance,
 * so two component instances never share these references. All fields are non-final and start as
 * null, so each one must be assigned before its first get(), or that call throws
 * NullPointerException. Many fields share a type, such as the three OkHttpClient providers, and
 * only the field name tells them apart.
 *
 * Gathers, inside one private nested component class, a javax.inject.Provider field for each
 * object the component supplies. These include JSON adapters for network and local data (one of
 * them Moshi's EnumJsonAdapter), session preference files and cache stores, four Retrofit
 * instances, and show and search DAOs, services and repositories. They also include a migration
 * manager, a result dispatcher and deep link page handlers. No field reads another and no method
 * is declared, so nothing here fixes an order of calls; each Provider hands out its value only
 * when get() is called on it. The fields are not final and have no initializers, so each is null
 * until assigned, and a get() on it before then throws a NullPointerException.
 *
 * Builds the object graph for local persistence: JSON adapters, several Moshi instances,
 * SharedPreferences-backed cache stores and the store implementations over them, plus an encryptor
 * and a shared coroutine scope. All wiring happens in initialize. It wraps the Application and
 * EnvironmentModule as providers, then chains factory providers so each consumer is handed the
 * providers of what it needs. Adapters are gathered into one multibound set per area: i18n,
 * domains, shared session data, markets and visitor features. Each area gets its own Moshi, built
 * from its set plus a common set, and each cache pairs that area's preferences, its metadata and
 * its Moshi. Every factory captures the provider references it is given at creation, so a provider
 * must be assigned before any later line passes it on.
 *
 * Assembles the application-wide object graph by storing one javax.inject Provider per dependency
 * in a single component implementation. initialize2 runs from top to bottom, and each factory
 * receives fields assigned on earlier lines, so the order of assignments follows the order of
 * dependencies: session stores first, then the deeplink handlers and their routing trie, logging,
 * catalog JSON parsing and asset stores, the preference migrators, the HTTP clients, and finally
 * the address, order and earnings JSON adapters. Providers wrapped in DoubleCheck hand out one
 * shared instance for the life of the component, while unwrapped factories build a new object on
 * every get(). Fields that initialize2 reads but does not assign, such as applicationProvider and
 * environmentProvider, must already hold their providers when it is called, because each factory
 * receives the field's value at that moment.
 *
 * Wires a Dagger application component's JSON adapters into a graph of cached providers. Each
 * field holds a Provider for one adapter, and initialize3 fills the fields by passing provider
 * fields that are already set into the matching _Factory.create methods. Every provider is wrapped
 * in DoubleCheck, so an adapter is built only when get() is first called, and that single instance
 * is then reused for the life of this component. Adapters that many others depend on, such as the
 * chat type, user data, money and listing image adapters, are therefore shared rather than
 * duplicated. The order of assignments is the contract: a factory keeps the provider objects it
 * receives, so each dependency must be assigned before its dependents.
 *
 * Wires JSON adapters and local stores into a dependency graph so that each adapter is built at
 * most once and shares the single instances of the adapters it needs.
 * ApplicationShadowComponentImpl keeps one Provider field per type. initialize4 fills a run of
 * those fields: it hands each generated factory the providers of its inputs and wraps the result
 * with DoubleCheck.provider, which caches the first object it yields. Nothing is constructed
 * during this wiring. An adapter is made on the first get() of its provider, and it reaches its
 * inputs through the same cached providers. The fields a step reads must already be assigned,
 * because a factory keeps the provider reference it receives at that moment, and a later
 * assignment to the field does not reach it.
 *
 * Builds and wires the JSON adapters that the network layer uses to read and write its models:
 * feed content, purchase and sale orders, shows and auctions, closet inventory and sales metrics,
 * payment and shipping info, price suggestions, banks and error bodies. Each field holds a
 * Provider, and initialize5 fills them by passing the providers an adapter depends on into that
 * adapter's Factory.create and wrapping the result in DoubleCheck.provider. The wrapper builds the
 * adapter on its first get() and returns that same instance on every later call. A factory keeps
 * the provider references it is handed when it is created, so each field must be assigned before
 * any line that passes it along. For that reason the statements run in dependency order, leaves
 * before the adapters that use them. No adapter is constructed during wiring; building one pulls
 * in its dependencies on demand.
 *
 * Wires a graph of JSON adapter providers for a Dagger component, with each generated factory
 * wrapped in DoubleCheck.provider. Each adapter is then built lazily on its first get(), and later
 * calls return that same cached instance. An adapter that nests other adapters gets them as
 * Provider references, so a container and the adapters for its parts are built only when the
 * container itself is first needed. The Provider fields are the shared state. initialize6 assigns
 * most of them, but it also reads fields it never assigns, so those must already hold providers
 * when it runs. Within the method, each provider must be assigned before any later factory reads
 * it.
 *
 * Builds the application's object graph of JSON adapters, HTTP clients, Retrofit instances, API
 * services, database DAOs and repositories by wiring Dagger providers together inside the nested
 * component implementation. Each field holds a Provider. Most are wrapped in DoubleCheck, so the
 * first get() builds the object and every later get() returns that same instance, while the few
 * bare factories build anew on each request. Data flows upward: hundreds of adapter providers are
 * gathered into a set; that set plus individual enum adapters feed one shared Moshi provider;
 * Moshi feeds the converter and call-adapter factories; those feed three Moshi-based Retrofit
 * instances; the Retrofits feed the service providers; and services, DAOs, Gson and Android
 * providers feed the repositories. Each create call captures the provider references it is given
 * at that moment, so the assignments must run in dependency order, with every field read here
 * already set before it is passed on.
 *
 * Builds and hands out the application-wide object graph. Each field holds a javax.inject
 * Provider, and the initialize step wires them by passing already-assigned providers into factory
 * create calls, so nothing is built until some get() runs. Most providers are wrapped by
 * DoubleCheck.provider, which builds the object on the first get() and returns that same instance
 * on every later call, giving one shared object per component. The interface methods at the end
 * only call get() on the matching field, so they depend on initialization having filled those
 * fields first.
 *
 * Assembles the app's dependency graph at two levels: an application-wide component and an
 * activity-level child component. The application component keeps one javax.inject.Provider per
 * dependency and answers most accessors by calling get() on it, so whether a caller gets a shared
 * or a fresh instance depends on how that provider was built. A few accessors skip provider fields
 * and construct or fetch their object on every call. The activity component holds a reference to
 * its parent, so its own bindings and helpers can draw on app-level providers such as the tracker.
 * All provider fields are non-final and must be assigned before any accessor runs; reading one
 * earlier throws NullPointerException.
 *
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

import android.app.Application;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;
import anvil.component.com.dravador.application.di.applicationshadowcomponent.ActivityShadowComponentA;
import anvil.component.com.dravador.application.di.applicationshadowcomponent.activityshadowcomponenta.SubFlowFragmentComponentA;
import anvil.module.com.dravador.application.di.ApplicationShadowComponentAnvilModule_Companion_ProvideDeeplinkHandlerMulti0Factory;
import anvil.module.com.dravador.application.di.ApplicationShadowComponentAnvilModule_Companion_ProvideDeeplinkHandlerMulti1Factory;
import anvil.module.com.dravador.application.di.ApplicationShadowComponentAnvilModule_Companion_ProvideDeeplinkHandlerMulti2Factory;
import com.dravador.application.AppInfo;
import com.dravador.bar.nav.DefaultNavBarColorHandler;
import com.dravador.bar.nav.DefaultNavBarColorHandler_Factory;
import com.dravador.bar.nav.NoopNavBarColorHandler_Factory;
import com.dravador.bar.status.LightStatusBarColorHandler;
import com.dravador.bar.status.LightStatusBarColorHandler_Factory;
import com.dravador.bar.status.NoopStatusBarColorHandler_Factory;
import com.dravador.controllers.DirectShareUsersController;
import com.dravador.controllers.GlobalDbController;
import com.dravador.core.fragments.BaseFragment;
import com.dravador.core.fragments.InterModuleDependencyHolder;
import com.dravador.core.fragments.InterModuleDependencyHolder_Factory;
import com.dravador.core.fragments.IntraModuleDependencyHolder;
import com.dravador.core.fragments.IntraModuleDependencyHolder_Factory;
import com.dravador.core.fragments.LightBarColorHolder;
import com.dravador.core.fragments.LightBarColorHolder_Factory;
import com.dravador.core.fragments.NoopBarColorHolder;
import com.dravador.core.fragments.NoopBarColorHolder_Factory;
import com.dravador.core.viewmodel.ViewModelAssistedFactory;
import com.dravador.core.viewmodel.ViewModelFactoryProducer;
import com.dravador.core.viewmodel.ViewModelFactoryProducer_Factory;
import com.dravador.crypto.Encryptor;
import com.dravador.crypto.di.CryptoModule_EncryptorFactory;
import com.dravador.crypto.di.CryptoModule_ProvideKeyStoreFactory;
import com.dravador.crypto.di.CryptoModule_ProvidesKeyNameFactory;
import com.dravador.crypto.di.CryptoModule_ProvidesKeyStoreNameFactory;
import com.dravador.crypto.impl.AesCipherProvider;
import com.dravador.crypto.impl.AesCipherProvider_Factory;
import com.dravador.crypto.impl.NoopEncryptor;
import com.dravador.crypto.impl.NoopEncryptor_Factory;
import com.dravador.database.PoshDatabase;
import com.dravador.db.listing.video.dao.ListingVideoDao;
import com.dravador.db.parties.dao.PartyDao;
import com.dravador.db.posh.shows.doa.ShowDao;
import com.dravador.deeplink.DeeplinkHandler;
import com.dravador.deeplink.DeeplinkProcessor;
import com.dravador.deeplink.DeeplinkProcessor_Factory;
import com.dravador.deeplink.DeeplinkTrie;
import com.dravador.deeplink.DeeplinkTrie_Factory;
import com.dravador.deeplink.handlers.action.AccountHandler_Factory;
import com.dravador.deeplink.handlers.action.FeedHandler_Factory;
import com.dravador.deeplink.handlers.action.LoginHandler_Factory;
import com.dravador.deeplink.handlers.action.LogoutHandler;
import com.dravador.deeplink.handlers.action.LogoutHandler_Factory;
import com.dravador.deeplink.handlers.action.NewsHandler_Factory;
import com.dravador.deeplink.handlers.action.SellHandler_Factory;
import com.dravador.deeplink.handlers.action.ShopHandler_Factory;
import com.dravador.deeplink.handlers.action.ShowMarketListHandler_Factory;
import com.dravador.deeplink.handlers.action.SwitchBaseMarketHandler_Factory;
import com.dravador.deeplink.handlers.page.AccountDataSharingHandler_Factory;
import com.dravador.deeplink.handlers.page.AccountInfoHandler_Factory;
import com.dravador.deeplink.handlers.page.ActiveOffersHandler_Factory;
import com.dravador.deeplink.handlers.page.BoutiquesHandler_Factory;
import com.dravador.deeplink.handlers.page.BrandComingSoonHandler_Factory;
import com.dravador.deeplink.handlers.page.BrandHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.BrandHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.BrandHandlerVariant3_Factory;
import com.dravador.deeplink.handlers.page.BrandUsersHandler_Factory;
import com.dravador.deeplink.handlers.page.BrandsHandler_Factory;
import com.dravador.deeplink.handlers.page.BundleContainerPageHandler_Factory;
import com.dravador.deeplink.handlers.page.BundlePageHandler1_Factory;
import com.dravador.deeplink.handlers.page.BundlePageHandler2_Factory;
import com.dravador.deeplink.handlers.page.BundlePageHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.BundlesPurchasesPageHandler_Factory;
import com.dravador.deeplink.handlers.page.CategoryFeatureHandler_Factory;
import com.dravador.deeplink.handlers.page.CategoryHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.CategoryHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.ChannelGroupHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.ChannelGroupHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.ChannelStoryCollectionHandler_Factory;
import com.dravador.deeplink.handlers.page.CityUsersHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.CityUsersHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant1_Factory;
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant2_Factory;
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant3_Factory;
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant4_Factory;
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant5_Factory;
import com.dravador.deeplink.handlers.page.ClosetDeeplinkVariant6_Factory;
import com.dravador.deeplink.handlers.page.ClosetInsightsHandler_Factory;
import com.dravador.deeplink.handlers.page.CollegeUsersHandler_Factory;
import com.dravador.deeplink.handlers.page.CreateListingHandler_Factory;
import com.dravador.deeplink.handlers.page.CreateStoryHandler_Factory;
import com.dravador.deeplink.handlers.page.DepartmentCategoriesHandler_Factory;
import com.dravador.deeplink.handlers.page.DepartmentHandler_Factory;
import com.dravador.deeplink.handlers.page.DraftsHandler_Factory;
import com.dravador.deeplink.handlers.page.DressingRoomsHandler_Factory;
import com.dravador.deeplink.handlers.page.EditCollegeHandler;
import com.dravador.deeplink.handlers.page.EditCollegeHandler_Factory;
import com.dravador.deeplink.handlers.page.EditLocationHandler;
import com.dravador.deeplink.handlers.page.EditLocationHandler_Factory;
import com.dravador.deeplink.handlers.page.EditMySizeHandler_Factory;
import com.dravador.deeplink.handlers.page.EditProfileHandler_Factory;
import com.dravador.deeplink.handlers.page.ExternalDeeplinkHandler_Factory;
import com.dravador.deeplink.handlers.page.FbHandler_Factory;
import com.dravador.deeplink.handlers.page.FindPeopleHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.FindPeopleHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.FindPeopleHandlerVariant3_Factory;
import com.dravador.deeplink.handlers.page.IdentityVerificationFlowHandler_Factory;
import com.dravador.deeplink.handlers.page.InviteFriendsHandlerVariant1;
import com.dravador.deeplink.handlers.page.InviteFriendsHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.InviteFriendsHandlerVariant2;
import com.dravador.deeplink.handlers.page.InviteFriendsHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.ListingActiveOffersHandler_Factory;
import com.dravador.deeplink.handlers.page.ListingCommentHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.ListingCommentHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.ListingDetailHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.ListingDetailHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.ListingOfferToLikersVariant1_Factory;
import com.dravador.deeplink.handlers.page.ListingOfferToLikersVariant2_Factory;
import com.dravador.deeplink.handlers.page.ListingShareHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.ListingShareHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.MappPageHandler_Factory;
import com.dravador.deeplink.handlers.page.MilestoneHandler_Factory;
import com.dravador.deeplink.handlers.page.MultiBrandsComingSoonHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.MultiBrandsComingSoonHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.MyActiveOffersPurchasesHandler_Factory;
import com.dravador.deeplink.handlers.page.MyActiveOffersSalesHandler_Factory;
import com.dravador.deeplink.handlers.page.MyBrandsHandler_Factory;
import com.dravador.deeplink.handlers.page.MyCityHandler;
import com.dravador.deeplink.handlers.page.MyCityHandler_Factory;
import com.dravador.deeplink.handlers.page.MyCollegeHandler;
import com.dravador.deeplink.handlers.page.MyCollegeHandler_Factory;
import com.dravador.deeplink.handlers.page.MyContactsHandler_Factory;
import com.dravador.deeplink.handlers.page.MyInteractionsHandler_Factory;
import com.dravador.deeplink.handlers.page.MyLikesHandler_Factory;
import com.dravador.deeplink.handlers.page.MySalesHandler_Factory;
import com.dravador.deeplink.handlers.page.MyShowsHandler;
import com.dravador.deeplink.handlers.page.MyShowsHandler_Factory;
import com.dravador.deeplink.handlers.page.MyViewsHandler;
import com.dravador.deeplink.handlers.page.MyViewsHandler_Factory;
import com.dravador.deeplink.handlers.page.NewlyJoinedUsersHandler;
import com.dravador.deeplink.handlers.page.NewlyJoinedUsersHandler_Factory;
import com.dravador.deeplink.handlers.page.NewlyOpenedUsersHandler;
import com.dravador.deeplink.handlers.page.NewlyOpenedUsersHandler_Factory;
import com.dravador.deeplink.handlers.page.OfferDetailHandler_Factory;
import com.dravador.deeplink.handlers.page.OrderPurchasesHandler_Factory;
import com.dravador.deeplink.handlers.page.PartiesHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.PartiesHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.PartyDetailHandlerVariant1;
import com.dravador.deeplink.handlers.page.PartyDetailHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.PartyDetailHandlerVariant2;
import com.dravador.deeplink.handlers.page.PartyDetailHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.PartyDetailHandlerVariant3;
import com.dravador.deeplink.handlers.page.PartyDetailHandlerVariant3_Factory;
import com.dravador.deeplink.handlers.page.RecentlySearchedHandler;
import com.dravador.deeplink.handlers.page.RecentlySearchedHandler_Factory;
import com.dravador.deeplink.handlers.page.RelistHandler;
import com.dravador.deeplink.handlers.page.RelistHandler_Factory;
import com.dravador.deeplink.handlers.page.SavedSearchesHandler_Factory;
import com.dravador.deeplink.handlers.page.SearchHandlerVariant1;
import com.dravador.deeplink.handlers.page.SearchHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.SearchHandlerVariant2;
import com.dravador.deeplink.handlers.page.SearchHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.SearchHandlerVariant3;
import com.dravador.deeplink.handlers.page.SearchHandlerVariant3_Factory;
import com.dravador.deeplink.handlers.page.SearchListingsHandler_Factory;
import com.dravador.deeplink.handlers.page.ShareSettingsHandler_Factory;
import com.dravador.deeplink.handlers.page.ShareToFollowersHandler;
import com.dravador.deeplink.handlers.page.ShareToFollowersHandler_Factory;
import com.dravador.deeplink.handlers.page.ShoppersHandler_Factory;
import com.dravador.deeplink.handlers.page.ShowDetailHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.ShowDetailHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.ShowTagHandler_Factory;
import com.dravador.deeplink.handlers.page.ShowsFilteredHandler_Factory;
import com.dravador.deeplink.handlers.page.ShowsHandler_Factory;
import com.dravador.deeplink.handlers.page.ShowsSearchHandler;
import com.dravador.deeplink.handlers.page.ShowsSearchHandler_Factory;
import com.dravador.deeplink.handlers.page.SizeSetHandler_Factory;
import com.dravador.deeplink.handlers.page.SizeSetTagHandler_Factory;
import com.dravador.deeplink.handlers.page.StoryHandler_Factory;
import com.dravador.deeplink.handlers.page.StyleTagHandler_Factory;
import com.dravador.deeplink.handlers.page.SuggestedPostsHandlerVariant1_Factory;
import com.dravador.deeplink.handlers.page.SuggestedPostsHandlerVariant2_Factory;
import com.dravador.deeplink.handlers.page.TwitterHandler_Factory;
import com.dravador.deeplink.handlers.page.UserSharesHandler_Factory;
import com.dravador.deeplink.handlers.page.UsersDeeplinkHandler_Factory;
import com.dravador.deeplink.util.DeeplinkChecker;
import com.dravador.environment.Environment;
import com.dravador.environment.EnvironmentModule;
import com.dravador.environment.EnvironmentModule_EnvironmentFactory;
import com.dravador.events.AppEventBus;
import com.dravador.events.AppEventBusImpl;
import com.dravador.events.AppEventBusImpl_Factory;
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
import com.dravador.feature.sub.flow.SubOne;
import com.dravador.feature.sub.flow.SubOneFragment;
import com.dravador.feature.sub.flow.SubOneFragment_Factory;
import com.dravador.feature.sub.flow.SubOneFragment_Module_Companion_ProvidesSubOneFactory;
import com.dravador.feature.sub.flow.SubTwo;
import com.dravador.feature.sub.flow.SubTwoFragment;
import com.dravador.feature.sub.flow.SubTwoFragment_Factory;
import com.dravador.feature.sub.flow.SubTwoFragment_Module_Companion_ProvidesSubTwoFactory;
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
import com.dravador.fragment.IntraModuleFragmentFactory;
import com.dravador.fragment.IntraModuleFragmentFactory_Factory;
import com.dravador.http.api.v3.service.ListingService;
import com.dravador.http.api.v3.service.ShowService;
import com.dravador.listing.actions.ListingActionsFragment;
import com.dravador.listing.actions.ListingActionsFragment_Factory;
import com.dravador.listing.actions.ListingActionsFragment_Module_Companion_ProvidesListingActionsFactory;
import com.dravador.listing.actions.ListingActionsViewModel;
import com.dravador.listing.actions.ListingActionsViewModel_AssistedFactory;
import com.dravador.listing.actions.ListingActionsViewModel_AssistedFactory_Impl;
import com.dravador.listing.actions.ListingActionsViewModel_Factory;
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
import com.dravador.local.data.store.brands.FollowingBrandsDao;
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
import com.dravador.local.data.store.catalog.adapter.SystemInfoJsonAdapter_Factory;
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProvider;
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProviderImpl;
import com.dravador.local.data.store.catalog.asset.provider.CatalogAssetFileProviderImpl_Factory;
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProvider;
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProviderImpl;
import com.dravador.local.data.store.catalog.asset.provider.CatalogDisplayAssetFileProviderImpl_Factory;
import com.dravador.local.data.store.cookies.LocalCookieStoreImpl;
import com.dravador.local.data.store.cookies.LocalCookieStoreImpl_Factory;
import com.dravador.local.data.store.di.CatalogAdapterModule_CatalogPrefsFactory;
import com.dravador.local.data.store.di.CatalogAdapterModule_MoshiFactory;
import com.dravador.local.data.store.di.CatalogDisplayAdapterModule_CatalogDisplayPrefsFactory;
import com.dravador.local.data.store.di.CatalogDisplayAdapterModule_MoshiFactory;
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
import com.dravador.local.data.store.di.LocalDataStoreModule_AssetManagerFactory;
import com.dravador.local.data.store.di.LocalDataStoreModule_CatalogAssetDataFactory;
import com.dravador.local.data.store.di.LocalDataStoreModule_CatalogAssetStoreFactory;
import com.dravador.local.data.store.di.LocalDataStoreModule_CatalogDisplayAssetDataFactory;
import com.dravador.local.data.store.di.LocalDataStoreModule_CatalogDisplayAssetStoreFactory;
import com.dravador.local.data.store.di.LocalDataStoreModule_CookiePreferencesFactory;
import com.dravador.local.data.store.di.LocalDataStoreModule_CookiesCacheMetaDataFactory;
import com.dravador.local.data.store.di.MarketsAdapterModule_MarketsCacheMetaDataFactory;
import com.dravador.local.data.store.di.MarketsAdapterModule_MarketsCacheStoreFactory;
import com.dravador.local.data.store.di.MarketsAdapterModule_MarketsPrefsFactory;
import com.dravador.local.data.store.di.MarketsAdapterModule_MoshiFactory;
import com.dravador.local.data.store.di.MigratorModule_DevPreferencesFactory;
import com.dravador.local.data.store.di.MigratorModule_DevPrefsMetaDataFactory;
import com.dravador.local.data.store.di.MigratorModule_MigratorMetaDataFactory;
import com.dravador.local.data.store.di.MigratorModule_MigratorPrefsFactory;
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
import com.dravador.local.data.store.migrator.SimpleMigrationManager_Factory;
import com.dravador.local.data.store.migrator.Two_Factory;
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
import com.dravador.local.data.store.session.impl.UserSessionFlagsStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.UserSessionStoreImpl_Factory;
import com.dravador.local.data.store.session.impl.UserSettingsStoreImpl_Factory;
import com.dravador.local.data.store.shows.PromoVideoDao;
import com.dravador.local.data.store.shows.recentsearch.ShowRecentSearchDao;
import com.dravador.local.data.store.shows.tags.ShowTagDao;
import com.dravador.local.data.store.stores.AssetStore;
import com.dravador.local.data.store.stores.CacheStore;
import com.dravador.local.data.store.user.deviceattestation.DeviceAttestationDataAdapter;
import com.dravador.local.data.store.user.deviceattestation.DeviceAttestationDataAdapter_Factory;
import com.dravador.local.data.store.user.token.MultiFactorTokenAdapter;
import com.dravador.local.data.store.user.token.MultiFactorTokenAdapter_Factory;
import com.dravador.logging.FirebaseTree;
import com.dravador.logging.FirebaseTree_Factory;
import com.dravador.logout.LogoutManager;
import com.dravador.logout.LogoutManagerImpl;
import com.dravador.models.payment.method.PaymentMethod;
import com.dravador.models.payment.method.summary.PaymentMethodSummary;
import com.dravador.models.payment.provider.PaymentProvider;
import com.dravador.navigation.ContainerProvider;
import com.dravador.navigation.InterModuleNavigator;
import com.dravador.navigation.InterModuleNavigator_Factory;
import com.dravador.navigation.IntraModuleNavigator;
import com.dravador.navigation.IntraModuleNavigator_Factory;
import com.dravador.navigation.launcher.IntraModuleLauncher;
import com.dravador.navigation.launcher.IntraModuleLauncher_Factory;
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
import com.dravador.navigation.pages.results.handler.PageResultDispatcherImpl_Factory;
import com.dravador.navigation.pages.results.handler.ResultDispatcherImpl;
import com.dravador.navigation.pages.results.handler.ResultDispatcherImpl_Factory;
import com.dravador.network.MetaDataService;
import com.dravador.network.PoshCallAdapterFactory;
import com.dravador.network.PoshCallAdapterFactory_Factory;
import com.dravador.network.bundle.BundleService;
import com.dravador.network.bundle.BundleServiceV2;
import com.dravador.network.commerce.OfferService;
import com.dravador.network.commerce.OrderService;
import com.dravador.network.commerce.PaymentMethodService;
import com.dravador.network.connectivity.ConnectionManager;
import com.dravador.network.connectivity.ConnectionManagerImpl;
import com.dravador.network.connectivity.ConnectionManagerImpl_Factory;
import com.dravador.network.converter.EnumStringConverterFactory_Factory;
import com.dravador.network.converter.JsonStringConverterFactory;
import com.dravador.network.converter.JsonStringConverterFactory_Factory;
import com.dravador.network.converter.SerializeNullFactory_Factory;
import com.dravador.network.cookies.OkHttpCookieStore;
import com.dravador.network.cookies.OkHttpCookieStore_Factory;
import com.dravador.network.di.modules.FeedModule_FeedActorAdapterFactory;
import com.dravador.network.di.modules.FeedModule_FeedContentAdapterFactory;
import com.dravador.network.di.modules.FeedModule_FeedLayoutAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_AddressCheckerResultsStatusAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_CardTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_ChatMessageAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_ChatTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_CookiejarFactory;
import com.dravador.network.di.modules.NetworkModule_DeliveryTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_DiscountTargetTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_ErrorTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_HttpLoggerFactory;
import com.dravador.network.di.modules.NetworkModule_LoggingInterceptorFactory;
import com.dravador.network.di.modules.NetworkModule_MethodTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_MoshiConverterFactoryFactory;
import com.dravador.network.di.modules.NetworkModule_MoshiFactory;
import com.dravador.network.di.modules.NetworkModule_OfferFlowTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_OkHttpClientFactory;
import com.dravador.network.di.modules.NetworkModule_OkHttpClientV2Factory;
import com.dravador.network.di.modules.NetworkModule_OkHttpUploadClientFactory;
import com.dravador.network.di.modules.NetworkModule_OrderFlowTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_PaymentMethodAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_PaymentMethodStatusAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_PaymentMethodSummaryAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_PaymentProviderAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_ProviderTypeAdapterFactory;
import com.dravador.network.di.modules.NetworkModule_RetrofitFactory;
import com.dravador.network.di.modules.NetworkModule_RetrofitTrackingFactory;
import com.dravador.network.di.modules.NetworkModule_RetrofitUploadFactory;
import com.dravador.network.di.modules.NetworkModule_RetrofitV2Factory;
import com.dravador.network.di.modules.NetworkModule_ScalarsConverterFactoryFactory;
import com.dravador.network.di.modules.NetworkModule_ShippingFlowTypeAdapterFactory;
import com.dravador.network.di.modules.ServiceModule_BundleServiceFactory;
import com.dravador.network.di.modules.ServiceModule_BundleServiceV2Factory;
import com.dravador.network.di.modules.ServiceModule_ExternalServiceFactory;
import com.dravador.network.di.modules.ServiceModule_ListingCreationServiceFactory;
import com.dravador.network.di.modules.ServiceModule_ListingServiceFactory;
import com.dravador.network.di.modules.ServiceModule_ListingServiceV2Factory;
import com.dravador.network.di.modules.ServiceModule_LiveStreamServiceFactory;
import com.dravador.network.di.modules.ServiceModule_LiveStreamServiceV2Factory;
import com.dravador.network.di.modules.ServiceModule_LivestreamUploadServiceFactory;
import com.dravador.network.di.modules.ServiceModule_MetaDataServiceFactory;
import com.dravador.network.di.modules.ServiceModule_OfferServiceFactory;
import com.dravador.network.di.modules.ServiceModule_OrderServiceFactory;
import com.dravador.network.di.modules.ServiceModule_OrderServiceV2Factory;
import com.dravador.network.di.modules.ServiceModule_PaymentMethodServiceFactory;
import com.dravador.network.di.modules.ServiceModule_SearchServiceFactory;
import com.dravador.network.di.modules.ServiceModule_StyleServiceFactory;
import com.dravador.network.di.modules.ServiceModule_TrackingServiceFactory;
import com.dravador.network.di.modules.ServiceModule_TrendsServiceFactory;
import com.dravador.network.di.modules.ServiceModule_UserServiceFactory;
import com.dravador.network.di.modules.ServiceModule_UserServiceV2Factory;
import com.dravador.network.di.modules.ServiceModule_VisitorServiceFactory;
import com.dravador.network.interceptor.InterceptorFactory;
import com.dravador.network.interceptor.NetworkStatusInterceptor;
import com.dravador.network.interceptor.NetworkStatusInterceptor_Factory;
import com.dravador.network.json.SkipBadElementsListAdapter_Factory_Factory;
import com.dravador.network.json.about.LoveNoteAdapter;
import com.dravador.network.json.about.LoveNoteAdapter_Factory;
import com.dravador.network.json.about.LoveNoteContainerAdapter;
import com.dravador.network.json.about.LoveNoteContainerAdapter_Factory;
import com.dravador.network.json.about.SharedBrandAdapter;
import com.dravador.network.json.about.SharedBrandAdapter_Factory;
import com.dravador.network.json.about.SharedBrandContainerAdapter;
import com.dravador.network.json.about.SharedBrandContainerAdapter_Factory;
import com.dravador.network.json.address.AddressAdapter;
import com.dravador.network.json.address.AddressAdapter_Factory;
import com.dravador.network.json.address.AddressCheckerResultStatusAdapter;
import com.dravador.network.json.address.AddressCheckerResultStatusAdapter_Factory;
import com.dravador.network.json.address.AddressCheckerResultStatusJson;
import com.dravador.network.json.address.AddressCheckerResultsAdapter;
import com.dravador.network.json.address.AddressCheckerResultsAdapter_Factory;
import com.dravador.network.json.address.AddressPayloadAdapter;
import com.dravador.network.json.address.AddressPayloadAdapter_Factory;
import com.dravador.network.json.address.AddressPresentationAdapter;
import com.dravador.network.json.address.AddressPresentationAdapter_Factory;
import com.dravador.network.json.address.AddressPresentationDetailsAdapter;
import com.dravador.network.json.address.AddressPresentationDetailsAdapter_Factory;
import com.dravador.network.json.address.CheckerAddressAdapter;
import com.dravador.network.json.address.CheckerAddressAdapter_Factory;
import com.dravador.network.json.address.MyAddressContainerAdapter;
import com.dravador.network.json.address.MyAddressContainerAdapter_Factory;
import com.dravador.network.json.address.MyAddressDataAdapter;
import com.dravador.network.json.address.MyAddressDataAdapter_Factory;
import com.dravador.network.json.address.NewAddressResponseAdapter;
import com.dravador.network.json.address.NewAddressResponseAdapter_Factory;
import com.dravador.network.json.address.NewAddressResponseContainerAdapter;
import com.dravador.network.json.address.NewAddressResponseContainerAdapter_Factory;
import com.dravador.network.json.brands.AllBrandsAdapter;
import com.dravador.network.json.brands.AllBrandsAdapter_Factory;
import com.dravador.network.json.brands.BrandAdapter;
import com.dravador.network.json.brands.BrandAdapter_Factory;
import com.dravador.network.json.brands.BrandSearchItemAdapter;
import com.dravador.network.json.brands.BrandSearchItemAdapter_Factory;
import com.dravador.network.json.brands.BrandSearchResultsAdapter;
import com.dravador.network.json.brands.BrandSearchResultsAdapter_Factory;
import com.dravador.network.json.brands.PopularBrandSuggestionAdapter;
import com.dravador.network.json.brands.PopularBrandSuggestionAdapter_Factory;
import com.dravador.network.json.brands.PopularBrandsResultAdapter;
import com.dravador.network.json.brands.PopularBrandsResultAdapter_Factory;
import com.dravador.network.json.bundle.BundleIdContainerAdapter;
import com.dravador.network.json.bundle.BundleIdContainerAdapter_Factory;
import com.dravador.network.json.bundle.BundleIdContainerWrapperAdapter;
import com.dravador.network.json.bundle.BundleIdContainerWrapperAdapter_Factory;
import com.dravador.network.json.bundle.BundleProductPayloadJsonAdapter;
import com.dravador.network.json.bundle.BundleProductPayloadJsonAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandAdapter;
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandsContainerAdapter;
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandsContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.listings.CategoryFeatureAdapter;
import com.dravador.network.json.closetmetrics.inventory.listings.CategoryFeatureAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsAdapter;
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsContainerAdapter;
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryAdapter;
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryContainerAdapter;
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsAdapter;
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsAdapter_Factory;
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsContainerAdapter;
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandAdapter;
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandsContainerAdapter;
import com.dravador.network.json.closetmetrics.sales.brands.SalesBrandsContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsAdapter;
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsContainerAdapter;
import com.dravador.network.json.closetmetrics.sales.listings.SalesInsightsContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersAdapter;
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersContainerAdapter;
import com.dravador.network.json.closetmetrics.sales.orders.SalesOrdersContainerAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryAdapter;
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryAdapter_Factory;
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryContainerAdapter;
import com.dravador.network.json.closetmetrics.sales.summary.SalesSummaryContainerAdapter_Factory;
import com.dravador.network.json.closetstats.ClosetStatsAdapter;
import com.dravador.network.json.closetstats.ClosetStatsAdapter_Factory;
import com.dravador.network.json.closetstats.PercentageProgressAdapter;
import com.dravador.network.json.closetstats.PercentageProgressAdapter_Factory;
import com.dravador.network.json.college.CollegeAdapter;
import com.dravador.network.json.college.CollegeAdapter_Factory;
import com.dravador.network.json.college.CollegesAdapter;
import com.dravador.network.json.college.CollegesAdapter_Factory;
import com.dravador.network.json.deviceattestation.DeviceAttestationNonceAdapter;
import com.dravador.network.json.deviceattestation.DeviceAttestationNonceAdapter_Factory;
import com.dravador.network.json.deviceattestation.DeviceAttestationNonceDataAdapter;
import com.dravador.network.json.deviceattestation.DeviceAttestationNonceDataAdapter_Factory;
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter;
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter_Factory;
import com.dravador.network.json.discount.seller.SellerShippingDiscountDisplayInfoAdapter;
import com.dravador.network.json.discount.seller.SellerShippingDiscountDisplayInfoAdapter_Factory;
import com.dravador.network.json.discount.seller.SellerShippingDiscountPresentationAdapter;
import com.dravador.network.json.discount.seller.SellerShippingDiscountPresentationAdapter_Factory;
import com.dravador.network.json.discount.seller.SellerShippingDiscountsAdapter;
import com.dravador.network.json.discount.seller.SellerShippingDiscountsAdapter_Factory;
import com.dravador.network.json.earnings.EarningsAdapter;
import com.dravador.network.json.earnings.EarningsAdapter_Factory;
import com.dravador.network.json.earnings.EarningsResponseAdapter;
import com.dravador.network.json.earnings.EarningsResponseAdapter_Factory;
import com.dravador.network.json.earnings.PotentialEarningsAdapter;
import com.dravador.network.json.earnings.PotentialEarningsAdapter_Factory;
import com.dravador.network.json.error.ErrorBodyAdapter;
import com.dravador.network.json.error.ErrorBodyAdapter_Factory;
import com.dravador.network.json.error.ErrorDataAdapter;
import com.dravador.network.json.error.ErrorDataAdapter_Factory;
import com.dravador.network.json.error.ErrorTypeAdapter;
import com.dravador.network.json.error.ErrorTypeAdapter_Factory;
import com.dravador.network.json.facets.FacetAdapter;
import com.dravador.network.json.facets.FacetAdapter_Factory;
import com.dravador.network.json.facets.FacetsAdapter;
import com.dravador.network.json.facets.FacetsAdapter_Factory;
import com.dravador.network.json.facets.MetaAdapter;
import com.dravador.network.json.facets.MetaAdapter_Factory;
import com.dravador.network.json.feed.FeedContextAdapter;
import com.dravador.network.json.feed.FeedContextAdapter_Factory;
import com.dravador.network.json.feed.FeedLayoutAdapter;
import com.dravador.network.json.feed.FeedLayoutAdapter_Factory;
import com.dravador.network.json.feed.FeedResponseAdapter;
import com.dravador.network.json.feed.FeedResponseAdapter_Factory;
import com.dravador.network.json.feed.FeedViewAdapter;
import com.dravador.network.json.feed.FeedViewAdapter_Factory;
import com.dravador.network.json.feed.content.BannerItemAdapter;
import com.dravador.network.json.feed.content.BannerItemAdapter_Factory;
import com.dravador.network.json.feed.content.BundleSummaryAdapter;
import com.dravador.network.json.feed.content.BundleSummaryAdapter_Factory;
import com.dravador.network.json.feed.content.CpuMessageAdapter;
import com.dravador.network.json.feed.content.CpuMessageAdapter_Factory;
import com.dravador.network.json.feed.content.EmptyItemAdapter;
import com.dravador.network.json.feed.content.EmptyItemAdapter_Factory;
import com.dravador.network.json.feed.content.FeedBrandAdapter;
import com.dravador.network.json.feed.content.FeedBrandAdapter_Factory;
import com.dravador.network.json.feed.content.FeedMoreAdapter;
import com.dravador.network.json.feed.content.FeedMoreAdapter_Factory;
import com.dravador.network.json.feed.content.FeedUnitAdapter;
import com.dravador.network.json.feed.content.FeedUnitAdapter_Factory;
import com.dravador.network.json.feed.content.FeedUserAdapter;
import com.dravador.network.json.feed.content.FeedUserAdapter_Factory;
import com.dravador.network.json.feed.content.InfoMessageAdapter;
import com.dravador.network.json.feed.content.InfoMessageAdapter_Factory;
import com.dravador.network.json.feed.content.NavButtonAdapter;
import com.dravador.network.json.feed.content.NavButtonAdapter_Factory;
import com.dravador.network.json.feed.content.NavTextAdapter;
import com.dravador.network.json.feed.content.NavTextAdapter_Factory;
import com.dravador.network.json.feed.content.NewsItemAdapter;
import com.dravador.network.json.feed.content.NewsItemAdapter_Factory;
import com.dravador.network.json.feed.content.OfferSummaryAdapter;
import com.dravador.network.json.feed.content.OfferSummaryAdapter_Factory;
import com.dravador.network.json.feed.content.OrderSummaryAdapter;
import com.dravador.network.json.feed.content.OrderSummaryAdapter_Factory;
import com.dravador.network.json.feed.content.PartyEventAdapter;
import com.dravador.network.json.feed.content.PartyEventAdapter_Factory;
import com.dravador.network.json.feed.content.PostAdapter;
import com.dravador.network.json.feed.content.PostAdapter_Factory;
import com.dravador.network.json.feed.content.ShowAdapter;
import com.dravador.network.json.feed.content.ShowAdapter_Factory;
import com.dravador.network.json.feed.content.StoryAdapter_Factory;
import com.dravador.network.json.feed.content.data.BadgeAdapter;
import com.dravador.network.json.feed.content.data.BadgeAdapter_Factory;
import com.dravador.network.json.feed.content.data.BannerItemDataAdapter;
import com.dravador.network.json.feed.content.data.BannerItemDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.BundleSummaryDataAdapter;
import com.dravador.network.json.feed.content.data.BundleSummaryDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.CollectionDataAdapter;
import com.dravador.network.json.feed.content.data.CollectionDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.CpuMessageDataAdapter;
import com.dravador.network.json.feed.content.data.CpuMessageDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.EventAggregatesAdapter;
import com.dravador.network.json.feed.content.data.EventAggregatesAdapter_Factory;
import com.dravador.network.json.feed.content.data.FeedImageAdapter;
import com.dravador.network.json.feed.content.data.FeedImageAdapter_Factory;
import com.dravador.network.json.feed.content.data.FeedTextAdapter;
import com.dravador.network.json.feed.content.data.FeedTextAdapter_Factory;
import com.dravador.network.json.feed.content.data.FeedUnitDataAdapter;
import com.dravador.network.json.feed.content.data.FeedUnitDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.HostAdapter;
import com.dravador.network.json.feed.content.data.HostAdapter_Factory;
import com.dravador.network.json.feed.content.data.InfoMessageDataAdapter;
import com.dravador.network.json.feed.content.data.InfoMessageDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.NavButtonDataAdapter;
import com.dravador.network.json.feed.content.data.NavButtonDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.NavTextDataAdapter;
import com.dravador.network.json.feed.content.data.NavTextDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.NewsItemDataAdapter;
import com.dravador.network.json.feed.content.data.NewsItemDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.OfferSummaryDataAdapter;
import com.dravador.network.json.feed.content.data.OfferSummaryDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.OrderSummaryDataAdapter;
import com.dravador.network.json.feed.content.data.OrderSummaryDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.OverlayMediaContentAdapter;
import com.dravador.network.json.feed.content.data.OverlayMediaContentAdapter_Factory;
import com.dravador.network.json.feed.content.data.PartyEventDataAdapter;
import com.dravador.network.json.feed.content.data.PartyEventDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.StoryDataAdapter_Factory;
import com.dravador.network.json.feed.content.data.StoryFeedContextAdapter_Factory;
import com.dravador.network.json.feed.content.data.StoryServerStatusAdapter_Factory;
import com.dravador.network.json.feed.content.data.StoryTypeAdapter_Factory;
import com.dravador.network.json.feed.content.data.SupplementalInfoAdapter_Factory;
import com.dravador.network.json.feed.content.data.ThemeAdapter_Factory;
import com.dravador.network.json.feed.content.data.from.ActorBrandAdapter;
import com.dravador.network.json.feed.content.data.from.ActorBrandAdapter_Factory;
import com.dravador.network.json.feed.content.data.from.ActorServiceAdapter;
import com.dravador.network.json.feed.content.data.from.ActorServiceAdapter_Factory;
import com.dravador.network.json.feed.content.data.from.ActorUserAdapter;
import com.dravador.network.json.feed.content.data.from.ActorUserAdapter_Factory;
import com.dravador.network.json.feed.content.data.from.ServiceDataAdapter;
import com.dravador.network.json.feed.content.data.from.ServiceDataAdapter_Factory;
import com.dravador.network.json.feed.item.FeedHeaderAdapter;
import com.dravador.network.json.feed.item.FeedHeaderAdapter_Factory;
import com.dravador.network.json.feed.item.FeedItemAdapter;
import com.dravador.network.json.feed.item.FeedItemAdapter_Factory;
import com.dravador.network.json.id.IdAdapter;
import com.dravador.network.json.id.IdAdapter_Factory;
import com.dravador.network.json.id.IdContainerAdapter;
import com.dravador.network.json.id.IdContainerAdapter_Factory;
import com.dravador.network.json.identity.verification.IdentityVerificationInfoStateAdapter;
import com.dravador.network.json.identity.verification.IdentityVerificationInfoStateAdapter_Factory;
import com.dravador.network.json.listing.autofill.AutofillListingAdapter;
import com.dravador.network.json.listing.autofill.AutofillListingAdapter_Factory;
import com.dravador.network.json.listing.autofill.AutofillListingResponseAdapter;
import com.dravador.network.json.listing.autofill.AutofillListingResponseAdapter_Factory;
import com.dravador.network.json.listing.brand.ListingBrandAdapter;
import com.dravador.network.json.listing.brand.ListingBrandAdapter_Factory;
import com.dravador.network.json.listing.catalog.CatalogAdapter;
import com.dravador.network.json.listing.catalog.CatalogAdapter_Factory;
import com.dravador.network.json.listing.catalog.CategoryAdapter;
import com.dravador.network.json.listing.catalog.CategoryAdapter_Factory;
import com.dravador.network.json.listing.catalog.DepartmentAdapter;
import com.dravador.network.json.listing.catalog.DepartmentAdapter_Factory;
import com.dravador.network.json.listing.closet.ClosetListingSummaryAdapter;
import com.dravador.network.json.listing.closet.ClosetListingSummaryAdapter_Factory;
import com.dravador.network.json.listing.color.ListingColorAdapter;
import com.dravador.network.json.listing.color.ListingColorAdapter_Factory;
import com.dravador.network.json.listing.container.ListingSummariesContainerAdapter;
import com.dravador.network.json.listing.container.ListingSummariesContainerAdapter_Factory;
import com.dravador.network.json.listing.container.ListingSummaryContainerAdapter;
import com.dravador.network.json.listing.container.ListingSummaryContainerAdapter_Factory;
import com.dravador.network.json.listing.container.MetaContainerAdapter;
import com.dravador.network.json.listing.container.MetaContainerAdapter_Factory;
import com.dravador.network.json.listing.details.ListingDetailsAdapter;
import com.dravador.network.json.listing.details.ListingDetailsAdapter_Factory;
import com.dravador.network.json.listing.details.ListingDetailsContainerAdapter;
import com.dravador.network.json.listing.details.ListingDetailsContainerAdapter_Factory;
import com.dravador.network.json.listing.draft.DraftContainerAdapter;
import com.dravador.network.json.listing.draft.DraftContainerAdapter_Factory;
import com.dravador.network.json.listing.draft.catalog.DraftCatalogAdapter;
import com.dravador.network.json.listing.draft.catalog.DraftCatalogAdapter_Factory;
import com.dravador.network.json.listing.draft.details.DraftDetailsAdapter;
import com.dravador.network.json.listing.draft.details.DraftDetailsAdapter_Factory;
import com.dravador.network.json.listing.image.ListingImageAdapter;
import com.dravador.network.json.listing.image.ListingImageAdapter_Factory;
import com.dravador.network.json.listing.inventory.InventoryAdapter;
import com.dravador.network.json.listing.inventory.InventoryAdapter_Factory;
import com.dravador.network.json.listing.meta.ListingDetailsMetaAdapter;
import com.dravador.network.json.listing.meta.ListingDetailsMetaAdapter_Factory;
import com.dravador.network.json.listing.offer.OfferDataAdapter;
import com.dravador.network.json.listing.offer.OfferDataAdapter_Factory;
import com.dravador.network.json.listing.presentation.ListingDetailsPresentationAdapter;
import com.dravador.network.json.listing.presentation.ListingDetailsPresentationAdapter_Factory;
import com.dravador.network.json.listing.presentation.buynow.BuyNowActionAdapter;
import com.dravador.network.json.listing.presentation.buynow.BuyNowActionAdapter_Factory;
import com.dravador.network.json.listing.presentation.edit.EditListingInfoAdapter;
import com.dravador.network.json.listing.presentation.edit.EditListingInfoAdapter_Factory;
import com.dravador.network.json.listing.presentation.edit.EditPriceDropAdapter;
import com.dravador.network.json.listing.presentation.edit.EditPriceDropAdapter_Factory;
import com.dravador.network.json.listing.presentation.similar.SimilarListingAdapter;
import com.dravador.network.json.listing.presentation.similar.SimilarListingAdapter_Factory;
import com.dravador.network.json.listing.price.PriceDropAdapter;
import com.dravador.network.json.listing.price.PriceDropAdapter_Factory;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionMetaAdapter;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionMetaAdapter_Factory;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionRangeAdapter;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionRangeAdapter_Factory;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionResponseAdapter;
import com.dravador.network.json.listing.price.suggester.PriceSuggestionResponseAdapter_Factory;
import com.dravador.network.json.listing.promotion.PromotionContextAdapter_Factory;
import com.dravador.network.json.listing.publish.PublishListingPresentationAdapter;
import com.dravador.network.json.listing.publish.PublishListingPresentationAdapter_Factory;
import com.dravador.network.json.listing.publish.PublishListingResponseAdapter;
import com.dravador.network.json.listing.publish.PublishListingResponseAdapter_Factory;
import com.dravador.network.json.listing.quick.QuickListingSummaryAdapter;
import com.dravador.network.json.listing.quick.QuickListingSummaryAdapter_Factory;
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter;
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter_Factory;
import com.dravador.network.json.listing.share.ShareBannerAdapter;
import com.dravador.network.json.listing.share.ShareBannerAdapter_Factory;
import com.dravador.network.json.listing.size.SizeItemAdapter;
import com.dravador.network.json.listing.size.SizeItemAdapter_Factory;
import com.dravador.network.json.listing.size.SizeQuantityAdapter;
import com.dravador.network.json.listing.size.SizeQuantityAdapter_Factory;
import com.dravador.network.json.listing.social.ListingSocialAdapter;
import com.dravador.network.json.listing.social.ListingSocialAdapter_Factory;
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter;
import com.dravador.network.json.listing.social.aggregate.AggregatesAdapter_Factory;
import com.dravador.network.json.listing.social.comment.CommentAdapter;
import com.dravador.network.json.listing.social.comment.CommentAdapter_Factory;
import com.dravador.network.json.listing.social.like.LikeAdapter;
import com.dravador.network.json.listing.social.like.LikeAdapter_Factory;
import com.dravador.network.json.listing.summary.ListingSummaryAdapter;
import com.dravador.network.json.listing.summary.ListingSummaryAdapter_Factory;
import com.dravador.network.json.listing.video.ListingVideoAdapter;
import com.dravador.network.json.listing.video.ListingVideoAdapter_Factory;
import com.dravador.network.json.livestream.BrowsingShowsAdapter;
import com.dravador.network.json.livestream.BrowsingShowsAdapter_Factory;
import com.dravador.network.json.livestream.BrowsingShowsMetaAdapter;
import com.dravador.network.json.livestream.BrowsingShowsMetaAdapter_Factory;
import com.dravador.network.json.livestream.ChatTokenAdapter;
import com.dravador.network.json.livestream.ChatTokenAdapter_Factory;
import com.dravador.network.json.livestream.ChatTokenDataJsonAdapter;
import com.dravador.network.json.livestream.ChatTokenDataJsonAdapter_Factory;
import com.dravador.network.json.livestream.FeaturedHostsAdapter;
import com.dravador.network.json.livestream.FeaturedHostsAdapter_Factory;
import com.dravador.network.json.livestream.HostInvitationAdapter;
import com.dravador.network.json.livestream.HostInvitationAdapter_Factory;
import com.dravador.network.json.livestream.HostSuggestedShowAdapter;
import com.dravador.network.json.livestream.HostSuggestedShowAdapter_Factory;
import com.dravador.network.json.livestream.ShowContainerAdapter;
import com.dravador.network.json.livestream.ShowContainerAdapter_Factory;
import com.dravador.network.json.livestream.ShowDetailsAdapter;
import com.dravador.network.json.livestream.ShowDetailsAdapter_Factory;
import com.dravador.network.json.livestream.ShowFeaturedListingAdapter;
import com.dravador.network.json.livestream.ShowFeaturedListingAdapter_Factory;
import com.dravador.network.json.livestream.ShowFeaturedListingInventoryAdapter;
import com.dravador.network.json.livestream.ShowFeaturedListingInventoryAdapter_Factory;
import com.dravador.network.json.livestream.ShowIdContainerAdapter;
import com.dravador.network.json.livestream.ShowIdContainerAdapter_Factory;
import com.dravador.network.json.livestream.ShowMetaAdapter;
import com.dravador.network.json.livestream.ShowMetaAdapter_Factory;
import com.dravador.network.json.livestream.ShowSettingsAdapter;
import com.dravador.network.json.livestream.ShowSettingsAdapter_Factory;
import com.dravador.network.json.livestream.ShowStatusAdapter;
import com.dravador.network.json.livestream.ShowStatusAdapter_Factory;
import com.dravador.network.json.livestream.ShowTaggedPostsContainerAdapter;
import com.dravador.network.json.livestream.ShowTaggedPostsContainerAdapter_Factory;
import com.dravador.network.json.livestream.ShowTypeAdapter;
import com.dravador.network.json.livestream.ShowTypeAdapter_Factory;
import com.dravador.network.json.livestream.ShowsAdapter;
import com.dravador.network.json.livestream.ShowsAdapter_Factory;
import com.dravador.network.json.livestream.ShowsMetaAdapter;
import com.dravador.network.json.livestream.ShowsMetaAdapter_Factory;
import com.dravador.network.json.livestream.ShowsRequestFiltersAdapter;
import com.dravador.network.json.livestream.ShowsRequestFiltersAdapter_Factory;
import com.dravador.network.json.livestream.ShowsRequestPayloadAdapter;
import com.dravador.network.json.livestream.ShowsRequestPayloadAdapter_Factory;
import com.dravador.network.json.livestream.SmallImageAdapter;
import com.dravador.network.json.livestream.SmallImageAdapter_Factory;
import com.dravador.network.json.livestream.StreamTokenAdapter_Factory;
import com.dravador.network.json.livestream.StreamTokenDataJsonAdapter_Factory;
import com.dravador.network.json.livestream.auction.adapters.AuctionAdapter;
import com.dravador.network.json.livestream.auction.adapters.AuctionAdapter_Factory;
import com.dravador.network.json.livestream.auction.adapters.AuctionChannelAttributeAdapter;
import com.dravador.network.json.livestream.auction.adapters.AuctionChannelAttributeAdapter_Factory;
import com.dravador.network.json.livestream.auction.adapters.AuctionContainerAdapter;
import com.dravador.network.json.livestream.auction.adapters.AuctionContainerAdapter_Factory;
import com.dravador.network.json.livestream.auction.adapters.BidInfoAdapter;
import com.dravador.network.json.livestream.auction.adapters.BidInfoAdapter_Factory;
import com.dravador.network.json.livestream.auction.adapters.BidderAdapter;
import com.dravador.network.json.livestream.auction.adapters.BidderAdapter_Factory;
import com.dravador.network.json.livestream.auction.adapters.ShowContextAdapter;
import com.dravador.network.json.livestream.auction.adapters.ShowContextAdapter_Factory;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.CanEditContainerAdapter;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.CanEditContainerAdapter_Factory;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoAdapter;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoAdapter_Factory;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoContainerAdapter;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoContainerAdapter_Factory;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoPresentationAdapter;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoPresentationAdapter_Factory;
import com.dravador.network.json.livestream.chat.ChatTypeJsonAdapter;
import com.dravador.network.json.livestream.chat.ChatTypeJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.ClearChatStreamAdapter;
import com.dravador.network.json.livestream.chat.ClearChatStreamAdapter_Factory;
import com.dravador.network.json.livestream.chat.ClearChatStreamDataAdapter;
import com.dravador.network.json.livestream.chat.ClearChatStreamDataAdapter_Factory;
import com.dravador.network.json.livestream.chat.FeaturedMediaDataJsonAdapter;
import com.dravador.network.json.livestream.chat.FeaturedMediaDataJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.FeaturedMediaJsonAdapter;
import com.dravador.network.json.livestream.chat.FeaturedMediaJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.FollowedUserJsonAdapter;
import com.dravador.network.json.livestream.chat.FollowedUserJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.MutedUsersDataJsonAdapter;
import com.dravador.network.json.livestream.chat.MutedUsersDataJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.ReactionMessageDataJsonAdapter;
import com.dravador.network.json.livestream.chat.ReactionMessageDataJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.ReactionMessageJsonAdapter;
import com.dravador.network.json.livestream.chat.ReactionMessageJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.ReferralJoinAdapter;
import com.dravador.network.json.livestream.chat.ReferralJoinAdapter_Factory;
import com.dravador.network.json.livestream.chat.ReferralJoinDataAdapter;
import com.dravador.network.json.livestream.chat.ReferralJoinDataAdapter_Factory;
import com.dravador.network.json.livestream.chat.ReferringUserAdapter;
import com.dravador.network.json.livestream.chat.ReferringUserAdapter_Factory;
import com.dravador.network.json.livestream.chat.StatusMessageDataJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.TaggedListCountJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.UserDataAdapter_Factory;
import com.dravador.network.json.livestream.chat.UserJoinedAdapter_Factory;
import com.dravador.network.json.livestream.chat.UserJoinedDataAdapter_Factory;
import com.dravador.network.json.livestream.chat.UserMessageAdapter_Factory;
import com.dravador.network.json.livestream.chat.UserMessageDataAdapter_Factory;
import com.dravador.network.json.livestream.chat.ViewerFollowDataJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.ViewerFollowJsonAdapter_Factory;
import com.dravador.network.json.livestream.chat.showsettings.ShowSettingsDataAdapter;
import com.dravador.network.json.livestream.chat.showsettings.ShowSettingsDataAdapter_Factory;
import com.dravador.network.json.livestream.chat.taggeduser.TaggedUserAdapter_Factory;
import com.dravador.network.json.livestream.chat.viewerpostsubmissions.ViewerPostSubmissionsDataAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollContainerAdapter;
import com.dravador.network.json.livestream.polls.PollContainerAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollDataAdapter;
import com.dravador.network.json.livestream.polls.PollDataAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollDetailsAdapter;
import com.dravador.network.json.livestream.polls.PollDetailsAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollDetailsDataAdapter;
import com.dravador.network.json.livestream.polls.PollDetailsDataAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollDetailsOptionAdapter;
import com.dravador.network.json.livestream.polls.PollDetailsOptionAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollIdContainerAdapter;
import com.dravador.network.json.livestream.polls.PollIdContainerAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollIdDataAdapter;
import com.dravador.network.json.livestream.polls.PollIdDataAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollOptionAdapter;
import com.dravador.network.json.livestream.polls.PollOptionAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollOptionsAdapter;
import com.dravador.network.json.livestream.polls.PollOptionsAdapter_Factory;
import com.dravador.network.json.livestream.polls.PollResponseAdapter;
import com.dravador.network.json.livestream.polls.PollResponseAdapter_Factory;
import com.dravador.network.json.media.MediaContentAdapter;
import com.dravador.network.json.media.MediaContentAdapter_Factory;
import com.dravador.network.json.media.content.ImageContentAdapter;
import com.dravador.network.json.media.content.ImageContentAdapter_Factory;
import com.dravador.network.json.media.content.ThumbnailContentAdapter_Factory;
import com.dravador.network.json.media.content.VideoContentAdapter_Factory;
import com.dravador.network.json.media.overlay.OverlayAdapter;
import com.dravador.network.json.media.overlay.OverlayAdapter_Factory;
import com.dravador.network.json.media.overlay.OverlayCenterAdapter;
import com.dravador.network.json.media.overlay.OverlayCenterAdapter_Factory;
import com.dravador.network.json.media.overlay.OverlaySizeAdapter;
import com.dravador.network.json.media.overlay.OverlaySizeAdapter_Factory;
import com.dravador.network.json.milestone.MilestoneAdapter;
import com.dravador.network.json.milestone.MilestoneAdapter_Factory;
import com.dravador.network.json.milestone.MilestoneContainerAdapter;
import com.dravador.network.json.milestone.MilestoneContainerAdapter_Factory;
import com.dravador.network.json.my.order.OrdersMetaAdapter;
import com.dravador.network.json.my.order.OrdersMetaAdapter_Factory;
import com.dravador.network.json.my.order.PurchaseDataAdapter;
import com.dravador.network.json.my.order.PurchaseDataAdapter_Factory;
import com.dravador.network.json.my.order.PurchaseOrdersAdapter;
import com.dravador.network.json.my.order.PurchaseOrdersAdapter_Factory;
import com.dravador.network.json.my.order.PurchaseSummaryAdapter;
import com.dravador.network.json.my.order.PurchaseSummaryAdapter_Factory;
import com.dravador.network.json.my.order.RatingAdapter;
import com.dravador.network.json.my.order.RatingAdapter_Factory;
import com.dravador.network.json.my.order.SaleDataAdapter;
import com.dravador.network.json.my.order.SaleDataAdapter_Factory;
import com.dravador.network.json.my.order.SaleOrdersAdapter;
import com.dravador.network.json.my.order.SaleOrdersAdapter_Factory;
import com.dravador.network.json.my.order.SaleSummaryAdapter;
import com.dravador.network.json.my.order.SaleSummaryAdapter_Factory;
import com.dravador.network.json.myshoppers.RelationshipAdapter;
import com.dravador.network.json.myshoppers.RelationshipAdapter_Factory;
import com.dravador.network.json.myshoppers.RelationshipsContainerAdapter;
import com.dravador.network.json.myshoppers.RelationshipsContainerAdapter_Factory;
import com.dravador.network.json.myshoppers.RelationshipsFacetsAdapter;
import com.dravador.network.json.myshoppers.RelationshipsFacetsAdapter_Factory;
import com.dravador.network.json.myshoppers.RelationshipsMetaAdapter;
import com.dravador.network.json.myshoppers.RelationshipsMetaAdapter_Factory;
import com.dravador.network.json.myshoppers.ShopperBundleInfoAdapter;
import com.dravador.network.json.myshoppers.ShopperBundleInfoAdapter_Factory;
import com.dravador.network.json.myshoppers.ShopperBundlesContainerAdapter;
import com.dravador.network.json.myshoppers.ShopperBundlesContainerAdapter_Factory;
import com.dravador.network.json.order.providers.ProviderDataAdapter;
import com.dravador.network.json.order.providers.ProviderDataAdapter_Factory;
import com.dravador.network.json.order.providers.ProviderDataWrapperAdapter;
import com.dravador.network.json.order.providers.ProviderDataWrapperAdapter_Factory;
import com.dravador.network.json.payloads.facets.FacetsPayloadAdapter;
import com.dravador.network.json.payloads.facets.FacetsPayloadAdapter_Factory;
import com.dravador.network.json.payloads.search.FiltersPayloadAdapter;
import com.dravador.network.json.payloads.search.FiltersPayloadAdapter_Factory;
import com.dravador.network.json.payloads.search.ImagePayloadAdapter;
import com.dravador.network.json.payloads.search.ImagePayloadAdapter_Factory;
import com.dravador.network.json.payloads.search.ImageSearchFilterPayloadAdapter;
import com.dravador.network.json.payloads.search.ImageSearchFilterPayloadAdapter_Factory;
import com.dravador.network.json.payloads.search.ImageSearchRequestAdapter;
import com.dravador.network.json.payloads.search.ImageSearchRequestAdapter_Factory;
import com.dravador.network.json.payloads.search.ImageSearchSizePayloadAdapter;
import com.dravador.network.json.payloads.search.ImageSearchSizePayloadAdapter_Factory;
import com.dravador.network.json.payloads.search.PriceSuggestionRangePayloadAdapter;
import com.dravador.network.json.payloads.search.PriceSuggestionRangePayloadAdapter_Factory;
import com.dravador.network.json.payloads.search.QueryAndFacetFiltersPayloadAdapter;
import com.dravador.network.json.payloads.search.QueryAndFacetFiltersPayloadAdapter_Factory;
import com.dravador.network.json.payloads.search.SearchPayloadAdapter;
import com.dravador.network.json.payloads.search.SearchPayloadAdapter_Factory;
import com.dravador.network.json.payloads.search.SizeFilterPayloadAdapter;
import com.dravador.network.json.payloads.search.SizeFilterPayloadAdapter_Factory;
import com.dravador.network.json.presentation.banner.HeaderBannerAdapter;
import com.dravador.network.json.presentation.banner.HeaderBannerAdapter_Factory;
import com.dravador.network.json.presentation.banner.NativePromoBannerAdapter;
import com.dravador.network.json.presentation.banner.NativePromoBannerAdapter_Factory;
import com.dravador.network.json.presentation.banner.PromoBannerAdapter;
import com.dravador.network.json.presentation.banner.PromoBannerAdapter_Factory;
import com.dravador.network.json.presentation.image.ImageIconAdapter;
import com.dravador.network.json.presentation.image.ImageIconAdapter_Factory;
import com.dravador.network.json.presentation.message.SystemMessageAdapter_Factory;
import com.dravador.network.json.presentation.shipping.ShippingDiscountDisplayInfoAdapter;
import com.dravador.network.json.presentation.shipping.ShippingDiscountDisplayInfoAdapter_Factory;
import com.dravador.network.json.qrCode.QRDataAdapter;
import com.dravador.network.json.qrCode.QRDataAdapter_Factory;
import com.dravador.network.json.qrCode.QRImageAdapter;
import com.dravador.network.json.qrCode.QRImageAdapter_Factory;
import com.dravador.network.json.qrCode.QRResponseAdapter;
import com.dravador.network.json.qrCode.QRResponseAdapter_Factory;
import com.dravador.network.json.search.GuidedSearchFiltersDataAdapter;
import com.dravador.network.json.search.GuidedSearchFiltersDataAdapter_Factory;
import com.dravador.network.json.search.NextPageIdInfoAdapter;
import com.dravador.network.json.search.NextPageIdInfoAdapter_Factory;
import com.dravador.network.json.search.SearchResultAdapter;
import com.dravador.network.json.search.SearchResultAdapter_Factory;
import com.dravador.network.json.search.SearchUserReferenceAdapter;
import com.dravador.network.json.search.SearchUserReferenceAdapter_Factory;
import com.dravador.network.json.search.UserSearchDataAdapter_Factory;
import com.dravador.network.json.search.explicit.ExplicitSearchAdapter;
import com.dravador.network.json.search.explicit.ExplicitSearchAdapter_Factory;
import com.dravador.network.json.search.explicit.ExplicitSearchesAdapter;
import com.dravador.network.json.search.explicit.ExplicitSearchesAdapter_Factory;
import com.dravador.network.json.search.image.BoundingBoxAdapter;
import com.dravador.network.json.search.image.BoundingBoxAdapter_Factory;
import com.dravador.network.json.search.image.BoundingBoxWrapperAdapter;
import com.dravador.network.json.search.image.BoundingBoxWrapperAdapter_Factory;
import com.dravador.network.json.search.image.ImageMetaAdapter;
import com.dravador.network.json.search.image.ImageMetaAdapter_Factory;
import com.dravador.network.json.search.image.ImageSearchMetaAdapter;
import com.dravador.network.json.search.image.ImageSearchMetaAdapter_Factory;
import com.dravador.network.json.search.image.ImageSearchResponseAdapter;
import com.dravador.network.json.search.image.ImageSearchResponseAdapter_Factory;
import com.dravador.network.json.shipping.options.ChargeDetailsAdapter;
import com.dravador.network.json.shipping.options.ChargeDetailsAdapter_Factory;
import com.dravador.network.json.shipping.options.DeliveryInfoAdapter;
import com.dravador.network.json.shipping.options.DeliveryInfoAdapter_Factory;
import com.dravador.network.json.shipping.options.DeliveryTypeAdapter;
import com.dravador.network.json.shipping.options.DeliveryTypeAdapter_Factory;
import com.dravador.network.json.shipping.options.ShippingCarrierInfoAdapter;
import com.dravador.network.json.shipping.options.ShippingCarrierInfoAdapter_Factory;
import com.dravador.network.json.shipping.options.ShippingMessageContainerAdapter;
import com.dravador.network.json.shipping.options.ShippingMessageContainerAdapter_Factory;
import com.dravador.network.json.shipping.options.ShippingMethodAdapter;
import com.dravador.network.json.shipping.options.ShippingMethodAdapter_Factory;
import com.dravador.network.json.shipping.options.ShippingOptionsAdapter;
import com.dravador.network.json.shipping.options.ShippingOptionsAdapter_Factory;
import com.dravador.network.json.shipping.options.ShippingPresentationAdapter;
import com.dravador.network.json.shipping.options.ShippingPresentationAdapter_Factory;
import com.dravador.network.json.shipping.options.SimplePickupLocationAdapter;
import com.dravador.network.json.shipping.options.SimplePickupLocationAdapter_Factory;
import com.dravador.network.json.shipping.pickup.DistanceAdapter;
import com.dravador.network.json.shipping.pickup.DistanceAdapter_Factory;
import com.dravador.network.json.shipping.pickup.PickupLocationAdapter;
import com.dravador.network.json.shipping.pickup.PickupLocationAdapter_Factory;
import com.dravador.network.json.shipping.pickup.PickupLocationContainerAdapter;
import com.dravador.network.json.shipping.pickup.PickupLocationContainerAdapter_Factory;
import com.dravador.network.json.signup.SignupValidationErrorAdapter;
import com.dravador.network.json.signup.SignupValidationErrorAdapter_Factory;
import com.dravador.network.json.signup.SignupValidationResponseAdapter;
import com.dravador.network.json.signup.SignupValidationResponseAdapter_Factory;
import com.dravador.network.json.signup.SignupValidationsAdapter;
import com.dravador.network.json.signup.SignupValidationsAdapter_Factory;
import com.dravador.network.tags.style.adapter.StyleTagsAdapter_Factory;
import com.dravador.network.tags.style.adapter.StyleTagsSearchAdapter_Factory;
import com.dravador.network.json.target.TargetAdapter_Factory;
import com.dravador.network.json.tracking.AppAdapter;
import com.dravador.network.json.tracking.AppAdapter_Factory;
import com.dravador.network.json.tracking.DeviceAdapter;
import com.dravador.network.json.tracking.DeviceAdapter_Factory;
import com.dravador.network.json.tracking.ElementTypeAdapter;
import com.dravador.network.json.tracking.ElementTypeAdapter_Factory;
import com.dravador.network.json.tracking.EventActionTypeAdapter;
import com.dravador.network.json.tracking.EventActionTypeAdapter_Factory;
import com.dravador.network.json.tracking.EventAdapter;
import com.dravador.network.json.tracking.EventAdapter_Factory;
import com.dravador.network.json.tracking.EventContainerAdapter;
import com.dravador.network.json.tracking.EventContainerAdapter_Factory;
import com.dravador.network.json.tracking.EventDetailAdapter;
import com.dravador.network.json.tracking.EventDetailAdapter_Factory;
import com.dravador.network.json.tracking.RequestAdapter;
import com.dravador.network.json.tracking.RequestAdapter_Factory;
import com.dravador.network.json.trends.ThemeCatalogAdapter_Factory;
import com.dravador.network.json.trends.ThemeCategoryAdapter_Factory;
import com.dravador.network.json.trends.ThemeCategoryFeatureAdapter_Factory;
import com.dravador.network.json.trends.ThemeDepartmentAdapter_Factory;
import com.dravador.network.json.trends.TrendsAdapter_Factory;
import com.dravador.network.json.user.ABSegmentAdapter;
import com.dravador.network.json.user.ABSegmentAdapter_Factory;
import com.dravador.network.json.user.CoverShotAdapter;
import com.dravador.network.json.user.CoverShotAdapter_Factory;
import com.dravador.network.json.user.ExternalServiceInfoAdapter;
import com.dravador.network.json.user.ExternalServiceInfoAdapter_Factory;
import com.dravador.network.json.user.ProfileAdapter;
import com.dravador.network.json.user.ProfileAdapter_Factory;
import com.dravador.network.json.user.ProfileGenderFilterAdapter;
import com.dravador.network.json.user.ProfileGenderFilterAdapter_Factory;
import com.dravador.network.json.user.ProfileHeaderImageAdapter;
import com.dravador.network.json.user.ProfileHeaderImageAdapter_Factory;
import com.dravador.network.json.user.ProfileV2Adapter;
import com.dravador.network.json.user.ProfileV2Adapter_Factory;
import com.dravador.network.json.user.SettingsAdapter;
import com.dravador.network.json.user.SettingsAdapter_Factory;
import com.dravador.network.json.user.StoryCollectionStatusAdapter_Factory;
import com.dravador.network.json.user.UserAggregatesAdapter_Factory;
import com.dravador.network.json.user.UserDetailsAdapter_Factory;
import com.dravador.network.json.user.UserInteractionsAdapter_Factory;
import com.dravador.network.json.user.UserReferenceAdapter_Factory;
import com.dravador.network.json.user.UserReferenceContainerAdapter_Factory;
import com.dravador.network.json.user.UserReferenceListAdapter_Factory;
import com.dravador.network.json.user.otp.request.RequestTokenAdapter;
import com.dravador.network.json.user.otp.request.RequestTokenAdapter_Factory;
import com.dravador.network.json.user.otp.request.RequestTokenDataAdapter;
import com.dravador.network.json.user.otp.request.RequestTokenDataAdapter_Factory;
import com.dravador.network.json.user.otp.request.RequestTokenMetaAdapter;
import com.dravador.network.json.user.otp.request.RequestTokenMetaAdapter_Factory;
import com.dravador.network.json.user.otp.submit.EntryTokenAdapter;
import com.dravador.network.json.user.otp.submit.EntryTokenAdapter_Factory;
import com.dravador.network.json.user.otp.submit.EntryTokenDataAdapter;
import com.dravador.network.json.user.otp.submit.EntryTokenDataAdapter_Factory;
import com.dravador.network.json.user.profile.UserClosetNotificationSettingsAdapter_Factory;
import com.dravador.network.json.user.profile.UserClosetNotificationSettingsContainerAdapter_Factory;
import com.dravador.network.json.user.profile.UserClosetPublishPostSettingAdapter_Factory;
import com.dravador.network.json.user.profile.UserClosetStartShowSettingAdapter_Factory;
import com.dravador.network.json.user.profile.UserInfoDetailsAdapter_Factory;
import com.dravador.network.json.user.profile.UserInfoPresentationAdapter_Factory;
import com.dravador.network.json.user.profile.UserProfileAdapter_Factory;
import com.dravador.network.json.user.session.UserProfileInfoAdapter_Factory;
import com.dravador.network.json.user.summary.CollegeInfoAdapter;
import com.dravador.network.json.user.summary.CollegeInfoAdapter_Factory;
import com.dravador.network.json.user.summary.LocationInfoAdapter;
import com.dravador.network.json.user.summary.LocationInfoAdapter_Factory;
import com.dravador.network.json.user.summary.NotificationsAdapter;
import com.dravador.network.json.user.summary.NotificationsAdapter_Factory;
import com.dravador.network.json.user.summary.SegmentAdapter;
import com.dravador.network.json.user.summary.SegmentAdapter_Factory;
import com.dravador.network.json.user.summary.SizesInfoAdapter;
import com.dravador.network.json.user.summary.SizesInfoAdapter_Factory;
import com.dravador.network.json.user.summary.TagsAdapter_Factory;
import com.dravador.network.json.user.summary.UpdatedAtNullableWrapperAdapter_Factory;
import com.dravador.network.json.user.summary.UpdatedAtWrapperAdapter_Factory;
import com.dravador.network.json.user.summary.UserDraftsAdapter_Factory;
import com.dravador.network.json.user.summary.UserInfoAdapter_Factory;
import com.dravador.network.json.user.summary.UserStateSummaryAdapter_Factory;
import com.dravador.network.json.v2.checkout.CheckoutMetaAdapter;
import com.dravador.network.json.v2.checkout.CheckoutMetaAdapter_Factory;
import com.dravador.network.json.v2.checkout.DiscountAdapter;
import com.dravador.network.json.v2.checkout.DiscountAdapter_Factory;
import com.dravador.network.json.v2.checkout.DiscountTargetTypeAdapter;
import com.dravador.network.json.v2.checkout.DiscountTargetTypeAdapter_Factory;
import com.dravador.network.json.v2.checkout.LineItemAdapter;
import com.dravador.network.json.v2.checkout.LineItemAdapter_Factory;
import com.dravador.network.json.v2.checkout.ShippingAmountAdapter;
import com.dravador.network.json.v2.checkout.ShippingAmountAdapter_Factory;
import com.dravador.network.json.v2.checkout.ShippingFlowTypeAdapter;
import com.dravador.network.json.v2.checkout.ShippingFlowTypeAdapter_Factory;
import com.dravador.network.json.v2.checkout.ShippingFlowTypeJson;
import com.dravador.network.json.v2.checkout.ShippingMethodInfoAdapter;
import com.dravador.network.json.v2.checkout.ShippingMethodInfoAdapter_Factory;
import com.dravador.network.json.v2.checkout.ShippingSavingsBannerAdapter;
import com.dravador.network.json.v2.checkout.ShippingSavingsBannerAdapter_Factory;
import com.dravador.network.json.v2.offer.OfferAdapter;
import com.dravador.network.json.v2.offer.OfferAdapter_Factory;
import com.dravador.network.json.v2.offer.OfferCheckoutContainerAdapter;
import com.dravador.network.json.v2.offer.OfferCheckoutContainerAdapter_Factory;
import com.dravador.network.json.v2.offer.OfferFlowTypeAdapter;
import com.dravador.network.json.v2.offer.OfferFlowTypeAdapter_Factory;
import com.dravador.network.json.v2.offer.OfferFlowTypeJson;
import com.dravador.network.json.v2.offer.OfferPostCheckoutContainerAdapter;
import com.dravador.network.json.v2.offer.OfferPostCheckoutContainerAdapter_Factory;
import com.dravador.network.json.v2.offer.OfferPresentationAdapter;
import com.dravador.network.json.v2.offer.OfferPresentationAdapter_Factory;
import com.dravador.network.json.v2.order.OrderAdapter;
import com.dravador.network.json.v2.order.OrderAdapter_Factory;
import com.dravador.network.json.v2.order.OrderCheckoutContainerAdapter;
import com.dravador.network.json.v2.order.OrderCheckoutContainerAdapter_Factory;
import com.dravador.network.json.v2.order.OrderFlowTypeAdapter;
import com.dravador.network.json.v2.order.OrderFlowTypeAdapter_Factory;
import com.dravador.network.json.v2.order.OrderFlowTypeJson;
import com.dravador.network.json.v2.order.OrderPostCheckoutContainerAdapter;
import com.dravador.network.json.v2.order.OrderPostCheckoutContainerAdapter_Factory;
import com.dravador.network.json.v2.order.OrderPresentationAdapter;
import com.dravador.network.json.v2.order.OrderPresentationAdapter_Factory;
import com.dravador.network.json.v2.order.ShippingAddressPresentationAdapter;
import com.dravador.network.json.v2.order.ShippingAddressPresentationAdapter_Factory;
import com.dravador.network.json.v2.payment.bank.BankAdapter;
import com.dravador.network.json.v2.payment.bank.BankAdapter_Factory;
import com.dravador.network.json.v2.payment.bank.BankContainerAdapter;
import com.dravador.network.json.v2.payment.bank.BankContainerAdapter_Factory;
import com.dravador.network.json.v2.payment.method.AffirmAdapter;
import com.dravador.network.json.v2.payment.method.AffirmAdapter_Factory;
import com.dravador.network.json.v2.payment.method.CardAdapter;
import com.dravador.network.json.v2.payment.method.CardAdapter_Factory;
import com.dravador.network.json.v2.payment.method.CardMetaAdapter;
import com.dravador.network.json.v2.payment.method.CardMetaAdapter_Factory;
import com.dravador.network.json.v2.payment.method.CardTypeAdapter;
import com.dravador.network.json.v2.payment.method.CardTypeAdapter_Factory;
import com.dravador.network.json.v2.payment.method.CardTypeJson;
import com.dravador.network.json.v2.payment.method.GooglePayAdapter;
import com.dravador.network.json.v2.payment.method.GooglePayAdapter_Factory;
import com.dravador.network.json.v2.payment.method.GooglePayMetaAdapter;
import com.dravador.network.json.v2.payment.method.GooglePayMetaAdapter_Factory;
import com.dravador.network.json.v2.payment.method.MethodTypeAdapter;
import com.dravador.network.json.v2.payment.method.MethodTypeAdapter_Factory;
import com.dravador.network.json.v2.payment.method.MethodTypeJson;
import com.dravador.network.json.v2.payment.method.NetBankingAdapter;
import com.dravador.network.json.v2.payment.method.NetBankingAdapter_Factory;
import com.dravador.network.json.v2.payment.method.NetBankingMetaAdapter;
import com.dravador.network.json.v2.payment.method.NetBankingMetaAdapter_Factory;
import com.dravador.network.json.v2.payment.method.PayPalAdapter;
import com.dravador.network.json.v2.payment.method.PayPalAdapter_Factory;
import com.dravador.network.json.v2.payment.method.PayPalMetaAdapter;
import com.dravador.network.json.v2.payment.method.PayPalMetaAdapter_Factory;
import com.dravador.network.json.v2.payment.method.PaymentMethodContainerAdapter;
import com.dravador.network.json.v2.payment.method.PaymentMethodContainerAdapter_Factory;
import com.dravador.network.json.v2.payment.method.PaymentMethodsContainerAdapter;
import com.dravador.network.json.v2.payment.method.PaymentMethodsContainerAdapter_Factory;
import com.dravador.network.json.v2.payment.method.PaymentMethodsMetaAdapter;
import com.dravador.network.json.v2.payment.method.PaymentMethodsMetaAdapter_Factory;
import com.dravador.network.json.v2.payment.method.PaymentMethodsPresentationAdapter;
import com.dravador.network.json.v2.payment.method.PaymentMethodsPresentationAdapter_Factory;
import com.dravador.network.json.v2.payment.method.PaymentMethodsUiPresentationAdapter;
import com.dravador.network.json.v2.payment.method.PaymentMethodsUiPresentationAdapter_Factory;
import com.dravador.network.json.v2.payment.method.StatusAdapter_Factory;
import com.dravador.network.json.v2.payment.method.StatusJson;
import com.dravador.network.json.v2.payment.method.UpiAdapter_Factory;
import com.dravador.network.json.v2.payment.method.UpiMetaAdapter_Factory;
import com.dravador.network.json.v2.payment.method.VenmoAdapter_Factory;
import com.dravador.network.json.v2.payment.method.VenmoMetaAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.AffirmSummaryAdapter;
import com.dravador.network.json.v2.payment.method.summary.AffirmSummaryAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.CardSummaryAdapter;
import com.dravador.network.json.v2.payment.method.summary.CardSummaryAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.GooglePaySummaryAdapter;
import com.dravador.network.json.v2.payment.method.summary.GooglePaySummaryAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.NetBankingSummaryAdapter;
import com.dravador.network.json.v2.payment.method.summary.NetBankingSummaryAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.PayPalSummaryAdapter;
import com.dravador.network.json.v2.payment.method.summary.PayPalSummaryAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.PopularBankAdapter;
import com.dravador.network.json.v2.payment.method.summary.PopularBankAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.UpiAppAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.UpiAppsAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.UpiSummaryAdapter_Factory;
import com.dravador.network.json.v2.payment.method.summary.VenmoSummaryAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.AdyenPaymentProviderAdapter;
import com.dravador.network.json.v2.payment.provider.AdyenPaymentProviderAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.AdyenProviderDataAdapter;
import com.dravador.network.json.v2.payment.provider.AdyenProviderDataAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.AffirmPaymentProviderAdapter;
import com.dravador.network.json.v2.payment.provider.AffirmPaymentProviderAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.AffirmProviderDataAdapter;
import com.dravador.network.json.v2.payment.provider.AffirmProviderDataAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.BraintreePaymentProviderAdapter;
import com.dravador.network.json.v2.payment.provider.BraintreePaymentProviderAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.BraintreeProviderDataAdapter;
import com.dravador.network.json.v2.payment.provider.BraintreeProviderDataAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.CheckoutProviderContainerAdapter;
import com.dravador.network.json.v2.payment.provider.CheckoutProviderContainerAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.CheckoutProviderDataAdapter;
import com.dravador.network.json.v2.payment.provider.CheckoutProviderDataAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.PaymentProvidersAdapter;
import com.dravador.network.json.v2.payment.provider.PaymentProvidersAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter;
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.ProviderTypeJson;
import com.dravador.network.json.v2.payment.provider.RazorpayPaymentProviderAdapter;
import com.dravador.network.json.v2.payment.provider.RazorpayPaymentProviderAdapter_Factory;
import com.dravador.network.json.v2.payment.provider.RazorpayProviderDataAdapter;
import com.dravador.network.json.v2.payment.provider.RazorpayProviderDataAdapter_Factory;
import com.dravador.network.listing.ListingCreationService;
import com.dravador.network.listing.ListingServiceV2;
import com.dravador.network.livestream.ChannelAttributeConverterImpl;
import com.dravador.network.livestream.ChannelAttributeConverterImpl_Factory;
import com.dravador.network.livestream.ChannelMetaConverter;
import com.dravador.network.livestream.ChatMessageConverter;
import com.dravador.network.livestream.ChatMessageConverterImpl;
import com.dravador.network.livestream.ChatMessageConverterImpl_Factory;
import com.dravador.network.livestream.LiveStreamService;
import com.dravador.network.livestream.LiveStreamServiceV2;
import com.dravador.network.livestream.LivestreamUploadService;
import com.dravador.network.livestream.ShowFilterRequestConverter;
import com.dravador.network.livestream.ShowFilterRequestConverterImpl;
import com.dravador.network.livestream.ShowFilterRequestConverterImpl_Factory;
import com.dravador.network.payload.commerce.OrderRequestFiltersPayloadAdapter;
import com.dravador.network.payload.commerce.OrderRequestFiltersPayloadAdapter_Factory;
import com.dravador.network.payload.commerce.OrderRequestPayloadAdapter;
import com.dravador.network.payload.commerce.OrderRequestPayloadAdapter_Factory;
import com.dravador.network.payload.commerce.SoldDatePayloadAdapter_Factory;
import com.dravador.network.search.SearchService;
import com.dravador.network.tracking.TrackingService;
import com.dravador.network.trends.TrendsService;
import com.dravador.notifications.FiredNotifications;
import com.dravador.notifications.FiredNotifications_Factory;
import com.dravador.repository.di.RepositoryModule_ContentResolverFactory;
import com.dravador.repository.di.RepositoryModule_FileCreatorFactory;
import com.dravador.repository.di.RepositoryModule_FileSaverFactory;
import com.dravador.repository.di.RepositoryModule_ResourcesFactory;
import com.dravador.repository.file.FileRepository;
import com.dravador.repository.file.FileRepositoryImpl;
import com.dravador.repository.file.FileRepositoryImpl_Factory;
import com.dravador.repository.file.ImageResolver;
import com.dravador.repository.file.ImageResolver_Factory;
import com.dravador.repository.file.VideoResolver_Factory;
import com.dravador.repository.file.manager.FileManagerImpl;
import com.dravador.repository.file.manager.FileManagerImpl_Factory;
import com.dravador.repository.file.manager.creator.DirectoryProvider;
import com.dravador.repository.file.manager.creator.DirectoryProviderImpl;
import com.dravador.repository.file.manager.creator.DirectoryProviderImpl_Factory;
import com.dravador.repository.file.manager.creator.FileCreator;
import com.dravador.repository.file.manager.creator.FileCreatorImpl;
import com.dravador.repository.file.manager.creator.FileCreatorImpl_Factory;
import com.dravador.repository.file.manager.creator.FileCreatorLegacy;
import com.dravador.repository.file.manager.creator.FileCreatorLegacy_Factory;
import com.dravador.repository.file.manager.saver.FileSaver;
import com.dravador.repository.file.manager.saver.FileSaverImpl;
import com.dravador.repository.file.manager.saver.FileSaverImpl_Factory;
import com.dravador.repository.file.manager.saver.FileSaverLegacyImpl;
import com.dravador.repository.file.manager.saver.FileSaverLegacyImpl_Factory;
import com.dravador.repository.listing.ListingRepository;
import com.dravador.repository.listing.ListingRepositoryImpl;
import com.dravador.repository.listing.ListingRepositoryImpl_Factory;
import com.dravador.repository.media.ImageRepository;
import com.dravador.repository.media.ImageRepositoryImpl;
import com.dravador.repository.media.ImageRepositoryImpl_Factory;
import com.dravador.repository.media.VideoRepository;
import com.dravador.repository.media.VideoRepositoryImpl;
import com.dravador.repository.media.VideoRepositoryImpl_Factory;
import com.dravador.repository.metadata.NoAuthRepository;
import com.dravador.repository.payment.OrderRepository;
import com.dravador.repository.payment.OrderRepositoryImpl;
import com.dravador.repository.metadata.NoAuthRepositoryImpl;
import com.dravador.repository.metadata.NoAuthRepositoryImpl_Factory;
import com.dravador.repository.parties.PartyRepository;
import com.dravador.repository.parties.PartyRepositoryImpl;
import com.dravador.repository.parties.PartyRepositoryImpl_Factory;
import com.dravador.repository.shows.ShowRepository;
import com.dravador.repository.shows.ShowRepositoryImpl;
import com.dravador.repository.shows.ShowRepositoryImpl_Factory;
import com.dravador.repository.stories.StoryRepository;
import com.dravador.repository.stories.StoryRepositoryImpl;
import com.dravador.repository.stories.StoryRepositoryImpl_Factory;
import com.dravador.repository.styles.StylesRepository;
import com.dravador.repository.styles.StylesRepositoryImpl;
import com.dravador.repository.styles.StylesRepositoryImpl_Factory;
import com.dravador.repository.timestamps.TimeStampRepository;
import com.dravador.repository.timestamps.TimeStampRepositoryImpl;
import com.dravador.repository.timestamps.TimeStampRepositoryImpl_Factory;
import com.dravador.repository.user.UserRepository;
import com.dravador.repository.user.UserRepositoryImpl;
import com.dravador.repository.user.UserRepositoryImpl_Factory;
import com.dravador.repository.v2.brands.FollowingBrandsRepository;
import com.dravador.repository.v2.brands.FollowingBrandsRepositoryImpl;
import com.dravador.repository.v2.brands.FollowingBrandsRepositoryImpl_Factory;
import com.dravador.repository.v2.bundle.BundleRepository;
import com.dravador.repository.v2.bundle.BundleRepositoryImpl;
import com.dravador.repository.v2.bundle.BundleRepositoryImpl_Factory;
import com.dravador.repository.v2.commerce.CommerceRepository;
import com.dravador.repository.v2.commerce.CommerceRepositoryImpl;
import com.dravador.repository.v2.commerce.CommerceRepositoryImpl_Factory;
import com.dravador.repository.v2.external.ExternalRepository;
import com.dravador.repository.v2.external.ExternalRepositoryImpl;
import com.dravador.repository.v2.external.ExternalRepositoryImpl_Factory;
import com.dravador.repository.v2.filter.FilterRepository;
import com.dravador.repository.v2.filter.FilterRepositoryImpl;
import com.dravador.repository.v2.filter.FilterRepositoryImpl_Factory;
import com.dravador.repository.v2.livestream.LiveStreamRepository;
import com.dravador.repository.v2.livestream.LiveStreamRepositoryImpl;
import com.dravador.repository.v2.livestream.LiveStreamRepositoryImpl_Factory;
import com.dravador.repository.v2.livestream.recentsearch.ShowRecentSearchRepository;
import com.dravador.repository.v2.livestream.recentsearch.ShowRecentSearchRepositoryImpl;
import com.dravador.repository.v2.livestream.recentsearch.ShowRecentSearchRepositoryImpl_Factory;
import com.dravador.repository.v2.livestream.tags.ShowTagsRepository;
import com.dravador.repository.v2.livestream.tags.ShowTagsRepositoryImpl;
import com.dravador.repository.v2.livestream.tags.ShowTagsRepositoryImpl_Factory;
import com.dravador.repository.v2.search.SearchRepository;
import com.dravador.repository.v2.search.SearchRepositoryImpl;
import com.dravador.repository.v2.search.SearchRepositoryImpl_Factory;
import com.dravador.repository.v2.tracking.TrackingRepositoryImpl;
import com.dravador.repository.v2.tracking.TrackingRepositoryImpl_Factory;
import com.dravador.repository.v2.trend.TrendsRepository;
import com.dravador.repository.v2.trend.TrendsRepositoryImpl;
import com.dravador.repository.v2.trend.TrendsRepositoryImpl_Factory;
import com.dravador.social.SocialInteraction;
import com.dravador.social.SocialInteractionImpl;
import com.dravador.social.SocialInteractionImpl_Factory;
import com.dravador.social.SocialInteractionImpl_Factory_Impl;
import com.dravador.stories.StoryCollectionStatusChecker;
import com.dravador.stories.StoryCollectionStatusChecker_Factory;
import com.dravador.toolbar.LegacyToolbarHandler;
import com.dravador.tracking.DefaultScreenTracker;
import com.dravador.tracking.DefaultScreenTracker_Factory;
import com.dravador.tracking.ScreenTracker;
import com.dravador.tracking.Tracker;
import com.dravador.tracking.TrackerImpl;
import com.dravador.tracking.TrackerImpl_Factory;
import com.dravador.tracking.TrackingConfigProviderImpl;
import com.dravador.tracking.TrackingConfigProviderImpl_Factory;
import com.dravador.tracking.TrackingParametersProviderImpl;
import com.dravador.tracking.TrackingParametersProviderImpl_Factory;
import com.dravador.tracking.storage.TrackingStoreImpl;
import com.dravador.tracking.storage.TrackingStoreImpl_Factory;
import com.dravador.tracking.utils.FlushTickerImpl;
import com.dravador.tracking.utils.FlushTickerImpl_Factory;
import com.dravador.tracking.utils.TimeUtilsImpl_Factory;
import com.dravador.ui.PMActivity;
import com.dravador.utils.ActionManager;
import com.dravador.utils.ActionManager_Factory;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.FollowingBrandsUtils;
import com.dravador.utils.cache.DomainListCacheHelper;
import com.dravador.utils.cache.DomainListCacheHelper_Factory;
import com.dravador.utils.tracking.external.FacebookEventLogger;
import com.dravador.utils.tracking.external.FacebookEventLogger_Factory;
import com.dravador.widget.metric.MetricWidgetScheduler;
import com.dravador.widget.metric.MetricWidgetScheduler_Factory;
import com.dravador.widget.stats.StatWidgetScheduler;
import com.dravador.widget.stats.StatWidgetScheduler_Factory;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import java.security.KeyStore;
import java.util.Map;

import java.util.Set;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import timber.log.Timber;

/**
 * The raw Provider casts in initialize mix generic types that do not line up exactly, so both
 * warning kinds are silenced for the whole class.
 *
 * Final, so it cannot be subclassed to swap in other bindings. Because the implementation class is
 * private, other code reaches it only through the ApplicationShadowComponent interface.
 *
 * Declared final, so it cannot be subclassed. The implementation class it contains is private, so
 * code outside this class reaches that implementation only through the ApplicationShadowComponent
 * interface.
 *
 * Final, so it cannot be subclassed; its single member is private, so code outside this class can
 * hold the component only as an ApplicationShadowComponent, never as the nested type.
 *
 * Outer holder for the component implementation below; the code here keeps no state of its own.
 *
 * Outer holder with no state of its own; the whole graph lives in the nested implementation class.
 *
 * Outer holder for the component implementation; all wiring happens in the nested class, which
 * keeps one provider field per adapter type.
 *
 * Holds the component implementation as a nested class. The outer class declares no fields or
 * methods of its own here, so all graph state lives in ApplicationShadowComponentImpl.
 *
 * Holds the component implementation as a private nested class, so callers work only through the
 * ApplicationShadowComponent interface.
 *
 * Holds the component implementation as a nested class; the Provider fields and the initialize6
 * wiring sit inside ApplicationShadowComponentImpl.
 *
 * Top-level holder whose nested implementation class carries all the provider fields and the
 * wiring logic.
 *
 * Outer holder for the component implementation; the nested class is static, so it keeps no
 * reference to an outer instance.
 *
 * Outer holder for the two nested component implementations; both are private static classes, so
 * the parent-child link is an explicit field rather than an enclosing instance.
 *
 * Holds the per-activity component and its factory; the suppressed warnings cover the raw Provider
 * casts used throughout to pass typed providers where the factories expect other generic types.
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
      this.intraModuleDependencyHolderProvider = IntraModuleDependencyHolder_Factory.create((Provider) intraModuleNavigatorProvider, activityShadowComponentAImpl.viewModelFactoryProducerProvider, activityShadowComponentAImpl.legacyToolbarHandlerProvider, (Provider) applicationShadowComponentImpl.trackerImplProvider);
      // Both fragment providers share the same dependency-holder provider and the activity's light
      // bar color holder.
      this.subOneFragmentProvider = SubOneFragment_Factory.create((Provider) intraModuleDependencyHolderProvider, (Provider) activityShadowComponentAImpl.lightBarColorHolderProvider);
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
    /**
     * Static, so an instance keeps no reference to an enclosing DaggerApplicationShadowComponent.
     * All the fields below are private, non-final and declared without initializers, so each one
     * is null until assigned, and calling get() on an unassigned one throws NullPointerException.
     *
   * Static, so it needs no instance of the outer class. It is private and final, so the field set
   * below is the complete state of a component instance and cannot be widened by a subclass.
   *
   * Being static, an instance keeps no hidden reference to an enclosing
   * DaggerApplicationShadowComponent; being private, it can be named and constructed only from
   * inside the outer class. Every field below is private too, so all access to the providers goes
   * through this class's own code.
   *
   * Implements ApplicationShadowComponent with one Provider field per binding. These fields are
   * the shared state of the graph: initialize fills them, and nothing may read them before it has
   * run.
   *
     * Keeps every binding as a non-final Provider field so that initialize2 can fill them in after
     * construction, in dependency order. A field that is read before it has been assigned still
     * holds Java's default null, and the factory that receives it keeps that null.
     *
   * Implements ApplicationShadowComponent by holding the provider graph as instance fields, so two
   * instances of this class never share adapter instances. The fields are assigned once during
   * set-up and read afterwards, both when later factories are wired and when adapters are
   * requested.
   *
   * Implements ApplicationShadowComponent by storing one Provider per injectable type in a
   * non-final field. The fields start as null and are assigned in the initialize steps. A field
   * that is read before its own assignment passes null into a factory, and that factory fails only
   * later, on its first get(). Each assignment in initialize4 is a DoubleCheck wrapper, so each
   * type has one instance per ApplicationShadowComponentImpl, shared by every adapter that lists
   * it as a dependency.
   *
   * Its fields form the shared registry that every adapter's factory reads its nested adapters
   * from. A field read before it is assigned is still null, and a factory created from it would
   * keep that null, so the assignments must finish before any provider's get() is called.
   *
   * Implements ApplicationShadowComponent with one Provider field per adapter type. Each field
   * assigned in initialize6 wraps a DoubleCheck, so every factory handed that field shares one
   * adapter instance, built the first time any of them calls get().
   *
   * Implements ApplicationShadowComponent by keeping one Provider field per binding. The fields
   * start null and are filled by initialize methods such as initialize7, so no provider may be
   * asked for a value until every field it depends on has been assigned.
   *
   * Keeps one Provider field per binding and implements every ApplicationShadowComponent accessor
   * by delegating to them. The fields are not final because they are assigned inside initialize
   * methods after construction, and a factory created later captures the field values assigned
   * before it.
   *
   * Application-level graph; every accessor reads from this instance's provider fields or the
   * Application it holds.
   */
  private static final class ApplicationShadowComponentImpl implements ApplicationShadowComponent {
    /**
     * Supplies the Application passed to Factory.create.
     *
     * Wraps the Application given to initialize; every SharedPreferences factory, the environment
     * factory and the default-domain factory read their context through it.
     *
         * Supplies the Application to most factories here, including stores, the database,
         * preferences, the migrators and the connection manager. initialize2 only reads it, so it
         * must be set earlier.
         *
     * Supplies the Application that the content resolver, resources, directory provider and image
     * resolver bindings are built from.
     *
     * Read in initialize8 by the notifications, Facebook logger and WorkManager factories, so it
     * must hold a provider before initialize8 runs or those factories capture null.
     */
    private Provider<Application> applicationProvider;

        /**
         * Not memoized: each get() asks LocalDataStoreModule for the AssetManager again. Both the
         * catalog asset store and the catalog-display asset store read through it.
         */
    private Provider<AssetManager> assetManagerProvider;

        /**
         * Memoized file provider that combines the catalog asset data, the catalog asset store and
         * the catalog SharedPreferences into one object.
         */
    private Provider<CatalogAssetFileProviderImpl> catalogAssetFileProviderImplProvider;

        /**
         * Top-level display adapter, built from the memoized category display data adapter and the
         * meta adapter.
         */
    private Provider<CatalogDisplayJsonAdapter> catalogDisplayJsonAdapterProvider;

        /**
         * Memoized display counterpart of catalogAssetFileProviderImplProvider. It draws on the
         * display asset data, the display asset store and the display preferences.
         */
    private Provider<CatalogDisplayAssetFileProviderImpl> catalogDisplayAssetFileProviderImplProvider;

    /**
     * Both AssetStore providers have the same type, so only the field name tells the catalog
     * display store from the catalog store; mixing them up would still compile.
     *
         * Same AssetStore type as catalogAssetStoreProvider, so only the field name tells them
         * apart in this class. This one parses with moshiProvider7, the display parser.
         */
    private Provider<AssetStore> catalogDisplayAssetStoreProvider;

    /**
     * Same type as the display store above, kept apart by name only.
     *
         * One of two AssetStore bindings with the same type. This one parses with moshiProvider6,
         * the catalog JSON parser, and it is not memoized, so every get() builds a new store.
         */
    private Provider<AssetStore> catalogAssetStoreProvider;

    private Provider<BigDecimalAdapter> bigDecimalAdapterProvider;

    /**
     * Cipher provider built from the key name, the key store name and the key store; it is one of
     * the two inputs to the encryptor factory.
     */
    private Provider<AesCipherProvider> aesCipherProvider;

    private Provider<BundleIdContainerWrapperAdapter> bundleIdContainerWrapperAdapterProvider;

    private Provider<AppEventBusImpl> appEventBusImplProvider;

    /**
     * Single shared instance passed into BundleIdContainerWrapperAdapter, which is its only
     * consumer wired in initialize3.
     */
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

    /**
     * A single coroutine scope for the whole graph, passed to both the session-flags store and the
     * session-attributes store.
     *
         * CoroutineScope that SessionStoreImpl and SimpleMigrationManager receive in initialize2.
         * It has to be assigned before that method runs.
         */
    private Provider<CoroutineScope> appScopeProvider;

    private Provider<AppInfo> appInfoProvider;

    /**
     * Read by the event container factory but not assigned in initialize6. If it were still null
     * at that point, the event container factory would hold null for the app part of each event
     * container.
     */
    private Provider<AppAdapter> appAdapterProvider;

    /**
     * Backs the bounding box wrapper adapter, which in turn feeds ImagePayloadAdapter. That makes
     * it the innermost link of the image search request chain.
     */
    private Provider<BoundingBoxAdapter> boundingBoxAdapterProvider;

    private Provider<BoundingBoxWrapperAdapter> boundingBoxWrapperAdapterProvider;

    /**
     * Card types have two providers: this one returns CardTypeAdapter.
     *
     * Leaf of the card chain, with no dependencies. It is assigned before cardMetaAdapterProvider
     * because that factory takes it as its only argument.
     *
     * Holds the CardTypeAdapter class, which joins the adapter set; cardTypeAdapterProvider2 below
     * is a separate binding of a different type.
     */
    private Provider<CardTypeAdapter> cardTypeAdapterProvider;

    /**
     * The second card type provider returns an EnumJsonAdapter for CardTypeJson; the suffix 2 is
     * the only thing that separates it from the field above.
     *
     * EnumJsonAdapter of CardTypeJson from NetworkModule, passed to the Moshi factory directly
     * rather than through the set. The trailing 2 only keeps the field name distinct from the
     * CardTypeAdapter provider above.
     */
    private Provider<EnumJsonAdapter<CardTypeJson>> cardTypeAdapterProvider2;

    /**
     * Top of a three-level chain: the card type provider feeds the card meta provider, which feeds
     * this one. Its factory also takes the method type, provider type, status and I18nStoreImpl
     * providers, five dependencies in all.
     */
    private Provider<CardAdapter> cardAdapterProvider;

    private Provider<CardMetaAdapter> cardMetaAdapterProvider;

    /**
     * Leaf adapter whose only consumer here is bankContainerAdapterProvider.
     */
    private Provider<BankAdapter> bankAdapterProvider;

    private Provider<BankContainerAdapter> bankContainerAdapterProvider;

    /**
     * Its factory takes only the method-type and provider-type providers. That is the same short
     * pair the payment summary adapters use, not the five-argument form the other payment method
     * adapters use.
     */
    private Provider<AffirmAdapter> affirmAdapterProvider;

    /**
     * Paired with adyenProviderDataAdapterProvider: the data provider is assigned first, then
     * passed to this provider's factory. Four payment-provider adapters in initialize6 use this
     * same data-then-wrapper pattern.
     */
    private Provider<AdyenPaymentProviderAdapter> adyenPaymentProviderAdapterProvider;

    private Provider<AdyenProviderDataAdapter> adyenProviderDataAdapterProvider;

    private Provider<AffirmPaymentProviderAdapter> affirmPaymentProviderAdapterProvider;

    private Provider<AffirmProviderDataAdapter> affirmProviderDataAdapterProvider;

    private Provider<BraintreePaymentProviderAdapter> braintreePaymentProviderAdapterProvider;

    private Provider<BraintreeProviderDataAdapter> braintreeProviderDataAdapterProvider;

    private Provider<CardSummaryAdapter> cardSummaryAdapterProvider;

    /**
     * Summary form of the adapter in affirmAdapterProvider, built from the method-type and
     * provider-type providers only.
     */
    private Provider<AffirmSummaryAdapter> affirmSummaryAdapterProvider;

    /**
     * Returns AddressCheckerResultStatusAdapter, a different type from the enum adapter further
     * down whose name differs by one letter.
     *
     * Built by a factory with no arguments, so it has no ordering constraint and can be assigned
     * anywhere in initialize6.
     *
     * Holds AddressCheckerResultStatusAdapter, which goes into the adapter set. Do not confuse it
     * with addressCheckerResultsStatusAdapterProvider: that name differs by one letter, and it
     * supplies an EnumJsonAdapter passed to Moshi as a separate argument. This provider is also a
     * dependency of addressCheckerResultsAdapterProvider, so it must be set before that provider
     * is created.
     */
    private Provider<AddressCheckerResultStatusAdapter> addressCheckerResultStatusAdapterProvider;

    /**
     * Assigned in initialize7 from checkerAddressAdapterProvider and the status adapter above,
     * then added as one of the last elements of the network adapter set.
     */
    private Provider<AddressCheckerResultsAdapter> addressCheckerResultsAdapterProvider;

        /**
         * Memoized AddressAdapter built from the i18n store provider. It is the innermost link of
         * the my-address chain: AddressAdapter feeds MyAddressDataAdapter, which in turn feeds
         * MyAddressContainerAdapter.
         *
     * Read but not assigned in initialize3, where it is handed to the SimplePickupLocationAdapter
     * factory. The factory keeps the object this field holds at that moment, so it must already be
     * set when initialize3 runs.
     *
     * Read by initialize4 for DeliveryInfoAdapter and PickupLocationAdapter but not assigned
     * there, so it must hold its provider before initialize4 runs. Both adapters then share the
     * one AddressAdapter it yields.
     *
     * Read by the payment shipping info adapter but not assigned in initialize5, so it must be set
     * before that line.
     */
    private Provider<AddressAdapter> addressAdapterProvider;

    /**
     * Assigned in initialize7 before the adapter set is built, because the builder captures this
     * field's value at the moment addProvider runs. If this were still null there, the set would
     * hold a null provider.
     */
    private Provider<AddressPayloadAdapter> addressPayloadAdapterProvider;

    /**
     * Returns an EnumJsonAdapter for AddressCheckerResultStatusJson; note the plural "Results" in
     * the name, which is all that tells it apart from addressCheckerResultStatusAdapterProvider.
     *
     * Moshi EnumJsonAdapter for AddressCheckerResultStatusJson. It is not added to the adapter set
     * but handed straight to the Moshi factory. It is assigned only after the set is built; the
     * set does not include it, so that later assignment has no effect on the set.
     */
    private Provider<EnumJsonAdapter<AddressCheckerResultStatusJson>> addressCheckerResultsStatusAdapterProvider;

    private Provider<BrandSearchItemAdapter> brandSearchItemAdapterProvider;

    private Provider<BrandSearchResultsAdapter> brandSearchResultsAdapterProvider;

    /**
     * Built from the brands-package cover shot provider (coverShotAdapterProvider2), not the user
     * one, and reused only by the feed brand item adapter in this method.
     *
     * Shared by the brand-actor factory and the all-brands factory, so both get the same
     * BrandAdapter instance. It must be assigned before initialize6 runs, because neither factory
     * call re-reads the field later.
     */
    private Provider<BrandAdapter> brandAdapterProvider;

    private Provider<AllBrandsAdapter> allBrandsAdapterProvider;

    /**
     * Assigned in initialize4 from a factory with no inputs, then passed to the
     * UserInfoDetailsAdapter factory. The assignment must stay above that step.
     *
     * Contributed to the network adapter set in the second builder chain, so it must be assigned
     * before that chain runs.
     */
    private Provider<ABSegmentAdapter> aBSegmentAdapterProvider;

    /**
     * Memoized provider whose factory takes brandAdapterProvider. That field is read rather than
     * assigned in initialize6, so it must be set before this provider is built.
     */
    private Provider<ActorBrandAdapter> actorBrandAdapterProvider;

    /**
     * Built from serviceDataAdapterProvider, which is assigned immediately before it so the
     * factory receives a live provider and not null.
     */
    private Provider<ActorServiceAdapter> actorServiceAdapterProvider;

    /**
     * Its factory takes userReferenceAdapterProvider, which initialize6 reads but never assigns.
     * The same field also feeds the shopper-bundle, user-reference container and user-reference
     * list factories.
     */
    private Provider<ActorUserAdapter> actorUserAdapterProvider;

    /**
     * One shared address field adapter once wrapped in DoubleCheck; CountryAdapter and the i18n
     * adapter set both receive this same provider.
     */
    private Provider<AddressFieldAdapter> addressFieldAdapterProvider;

    private Provider<AddressFieldStatusAdapter> addressFieldStatusAdapterProvider;

    private Provider<AddressLabelsAdapter> addressLabelsAdapterProvider;

        /**
         * Memoized, and given both to MyAddressContainerAdapter and to the presentation chain that
         * creates it, so both consumers share one instance.
         */
    private Provider<AddressPresentationAdapter> addressPresentationAdapterProvider;

        /**
         * Wraps the memoized PromoBannerAdapter. PromoBannerAdapter itself wraps ImageIconAdapter,
         * so creating this adapter first creates those two.
         */
    private Provider<AddressPresentationDetailsAdapter> addressPresentationDetailsAdapterProvider;

    private Provider<AggregatesAdapter> aggregatesAdapterProvider;

    private Provider<AndroidAdapter> androidAdapterProvider;

    private Provider<AuctionAdapter> auctionAdapterProvider;

    private Provider<AuctionChannelAttributeAdapter> auctionChannelAttributeAdapterProvider;

    /**
     * Wraps the single auction adapter; both are cached, so every get() returns the one container
     * instance.
     */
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
     *
     * End of the bundle chain. It is built from both bundleServiceProvider (plain Retrofit) and
     * bundleServiceV2Provider (V2 Retrofit), so one repository reaches both API styles.
     */
    private Provider<BundleRepositoryImpl> bundleRepositoryImplProvider;

    private Provider<BundleService> bundleServiceProvider;

    private Provider<BuyNowActionAdapter> buyNowActionAdapterProvider;

    /**
     * Leaf adapter consumed only by the payment shipping presentation adapter.
     */
    private Provider<CanEditContainerAdapter> canEditContainerAdapterProvider;

    /**
     * Like the other fields here, it is only assigned when the component is built and is read
     * through get when a CatalogAdapter is needed.
     */
    private Provider<CatalogAdapter> catalogAdapterProvider;

        /**
         * Both this field and gsonConverterFactoryProvider have the type
         * Provider<Converter.Factory>. A Retrofit converter factory turns request and response
         * bodies into objects and back, so swapping these two changes the JSON library used on the
         * wire.
         */
        private Provider<Converter.Factory> moshiConverterFactoryProvider;

        /**
         * The first of eight Provider<Moshi> fields, numbered up to moshiProvider8. Their types
         * are identical, so the compiler cannot catch one used in place of another, and each may
         * be set up with a different group of adapters.
         *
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
         * Two fields have the type Provider<CacheStore>: this one and i18nCacheStoreProvider. Keep
         * them distinct, or the markets cache and the i18n cache would end up sharing one store.
         */
        private Provider<CacheStore> marketsCacheStoreProvider;

        /**
         * Two different types share the simple name ListingService. This field uses the imported
         * one from http.api.v3.service; listingServiceProvider2 names the
         * com.dravador.network.listing version in full.
         */
        private Provider<ListingService> listingServiceProvider;

        /**
         * The name has to be fully qualified because the import of the v3 ListingService already
         * takes the simple name. ListingServiceV2 is a third, separate type with its own field.
         */
        private Provider<com.dravador.network.listing.ListingService> listingServiceProvider2;

        private Provider<Converter.Factory> gsonConverterFactoryProvider;

        /**
         * JsonStringConverterFactory is declared as its own type instead of Converter.Factory.
         * Code that asks for it therefore gets this binding and never one of the two
         * converter-factory fields above.
         */
        private Provider<JsonStringConverterFactory> jsonStringConverterFactoryProvider;

        /**
         * Cookie storage is held here, next to the two migrators and migratorStoreImplProvider.
         * The types show no order in which migration and store use must happen, so any such order
         * has to be enforced by the code that calls get().
         */
        private Provider<LocalCookieStoreImpl> localCookieStoreImplProvider;

        private Provider<LegacyCookieMigrator> legacyCookieMigratorProvider;
        /**
         * Memoized migrator that takes the markets store, moshiProvider4, the application and the
         * migrator store.
         */
        private Provider<MarketPreferencesMigrator> marketPreferencesMigratorProvider;

        /**
         * Each adapter from here on is its own field and Provider. A type that needs one of them
         * can obtain it without building the full set of adapters.
         */
        private Provider<InstagramInfoAdapter> instagramInfoAdapterProvider;

        private Provider<IdAdapter> idAdapterProvider;

        private Provider<IdContainerAdapter> idContainerAdapterProvider;

        /**
         * Fully qualified because MoneyAdapter is already imported from local.data.store.adapters
         * and has its own field, moneyAdapterProvider. The two are separate types, and code that
         * wants network money JSON has to use this one.
         */
    // Fully qualified: clashes with the imported local-store MoneyAdapter
    /**
     * Declared with the full package name; its type is the MoneyAdapter of the money package. It
     * is the most shared input in initialize4. Listing, draft, show, price drop, discount,
     * shipping amount, line item, offer and order adapters all receive it, so all of them resolve
     * one MoneyAdapter instance.
     *
     * Fully qualified because its simple name would otherwise clash. Over a dozen adapters in
     * initialize5 take it, covering orders, auctions, inventory, sales and price ranges, and all
     * of them share one MoneyAdapter instance.
     *
     * Read by the inventory stats and shopper-bundle-info factories; it must be set before
     * initialize6 runs.
     */
        private Provider<com.dravador.network.json.money.MoneyAdapter> moneyAdapterProvider2;

        /**
         * moshiProvider3 and moshiProvider4 are declared among the adapter fields, but they are
         * still just Provider<Moshi>. The place a field is declared does not tie it to any
         * particular adapter.
         *
     * Moshi for shared session data. The user-settings, external-connections, session-flags and
     * session-attributes cache stores all use this one instance.
     */
        private Provider<Moshi> moshiProvider3;

    /**
     * Moshi for markets data, built from the common set plus the markets set; only the markets
     * cache store uses it.
     */
        private Provider<Moshi> moshiProvider4;

        private Provider<GlobalFeaturesJsonAdapter> globalFeaturesJsonAdapterProvider;

        private Provider<MeasurementChartJsonAdapter> measurementChartJsonAdapterProvider;

        /**
         * This is the local-store MoneyAdapter, a different type from the network one held in
         * moneyAdapterProvider2.
         */
        private Provider<MoneyAdapter> moneyAdapterProvider;

        private Provider<LoveNoteAdapter> loveNoteAdapterProvider;

        private Provider<LoveNoteContainerAdapter> loveNoteContainerAdapterProvider;

        private Provider<LocationInfoAdapter> locationInfoAdapterProvider;

        /**
         * LocationInfoMapper lives in the session mappers package, while LocationInfoAdapter comes
         * from network user summary JSON. They are separate types and separate bindings.
         */
        private Provider<LocationInfoMapper> locationInfoMapperProvider;

        /**
         * One of three Provider<SharedPreferences> fields, together with marketsPrefsProvider and
         * i18nPrefsProvider. Because they share a type, handing the wrong one to a store would put
         * its keys in another store's preferences without any compile error.
         *
         * Not memoized. These are the SharedPreferences built from the application plus the
         * migrator metadata, and they back the memoized MigratorStoreImpl.
         */
        private Provider<SharedPreferences> migratorPrefsProvider;

        private Provider<I18nCurrencyAdapter> i18nCurrencyAdapterProvider;

        private Provider<I18nAdapter> i18nAdapterProvider;

        private Provider<I18nMetaAdapter> i18nMetaAdapterProvider;

        /**
         * A Provider of a Set, so each get() returns the whole collection of i18n JSON adapter
         * markers and not a single adapter. marketJsonAdapterSetOfJsonAdapterMarkerProvider has
         * the same type, so the two sets can only be told apart by which field is used.
         */
        private Provider<Set<JsonAdapterMarker>> i18nJsonAdapterSetOfJsonAdapterMarkerProvider;

        /**
         * The second Provider<CacheStore>. Which of the two a store receives depends only on the
         * field it is handed.
         */
        private Provider<CacheStore> i18nCacheStoreProvider;

        /**
         * The closet metrics inventory adapters come in pairs, an item adapter and a container
         * adapter for each of brands, listings, summary and stats. Each type in a pair has its own
         * Provider field.
         */
        private Provider<InventoryBrandAdapter> inventoryBrandAdapterProvider;

        private Provider<InventoryBrandsContainerAdapter> inventoryBrandsContainerAdapterProvider;

        private Provider<InventoryListingsAdapter> inventoryListingsAdapterProvider;

        private Provider<InventoryListingsContainerAdapter> inventoryListingsContainerAdapterProvider;

        private Provider<InventorySummaryAdapter> inventorySummaryAdapterProvider;

        private Provider<InventorySummaryContainerAdapter> inventorySummaryContainerAdapterProvider;

    /**
     * Built from moneyAdapterProvider, then wrapped in turn by
     * inventoryStatsContainerAdapterProvider.
     */
        private Provider<InventoryStatsAdapter> inventoryStatsAdapterProvider;

        private Provider<InventoryStatsContainerAdapter> inventoryStatsContainerAdapterProvider;

        /**
         * The listing JSON adapters start here. They cover brand, color, video, image, inventory,
         * meta, social, likes, presentation, summary and details, and every one of them is its own
         * binding.
         *
     * Shared by the story data adapter and by the inventory and sales brand adapters.
     *
     * Together with listingColorAdapterProvider, read by the theme factory in initialize6 but not
     * assigned there.
     */
        private Provider<ListingBrandAdapter> listingBrandAdapterProvider;

        private Provider<ListingColorAdapter> listingColorAdapterProvider;

        private Provider<ListingVideoAdapter> listingVideoAdapterProvider;

        private Provider<ListingImageAdapter> listingImageAdapterProvider;

        private Provider<InventoryAdapter> inventoryAdapterProvider;

        private Provider<ListingDetailsMetaAdapter> listingDetailsMetaAdapterProvider;

        private Provider<LikeAdapter> likeAdapterProvider;

    /**
     * Consumed only by the post adapter, paired with the feed "more" adapter.
     */
        private Provider<ListingSocialAdapter> listingSocialAdapterProvider;

        private Provider<ListingDetailsPresentationAdapter> listingDetailsPresentationAdapterProvider;

        private Provider<ImagePayloadAdapter> imagePayloadAdapterProvider;

        private Provider<FiltersPayloadAdapter> filtersPayloadAdapterProvider;

    /**
     * One cached ListingSummaryAdapter feeds three consumers in initialize4: the summaries
     * container, the single-summary container and the image search response. After the first
     * resolution, all three parse summaries with the same instance.
     *
     * Feeds both the story data adapter and the price suggestion response adapter.
     *
     * Shared by the shopper-bundle-info factory and the search-result factory, so both parse
     * listing summaries with one cached adapter.
     */
        private Provider<ListingSummaryAdapter> listingSummaryAdapterProvider;

        private Provider<ListingDetailsAdapter> listingDetailsAdapterProvider;

        private Provider<ListingDetailsContainerAdapter> listingDetailsContainerAdapterProvider;

        private Provider<FollowedUserJsonAdapter> followedUserJsonAdapterProvider;

        private Provider<HostInvitationAdapter> hostInvitationAdapterProvider;

        private Provider<HostSuggestedShowAdapter> hostSuggestedShowAdapterProvider;

    /**
     * Composite adapter that delegates to the video, image and thumbnail content adapters. It is
     * only reachable through ListingVideoAdapter, which also takes the overlay adapter.
     */
        private Provider<MediaContentAdapter> mediaContentAdapterProvider;

        /**
         * I18nJsonProvider is the value type here. It is not a javax.inject.Provider, so calling
         * get() on this field returns an I18nJsonProvider instance.
         */
        private Provider<I18nJsonProvider> i18nJsonProvider;

        private Provider<MarketsPresentationAdapter> marketsPresentationAdapterProvider;

    /**
     * Read by the SettingsAdapter factory in initialize4 together with
     * pinterestSettingsAdapterProvider. Neither is assigned in that method.
     */
        private Provider<MarketAdapter> marketAdapterProvider;

        private Provider<MarketContainerAdapter> marketContainerAdapterProvider;

        private Provider<MarketContentAdapter> marketContentAdapterProvider;

        private Provider<MarketContentContainerAdapter> marketContentContainerAdapterProvider;

        private Provider<MarketMetaAdapter> marketMetaAdapterProvider;

        /**
         * The second Provider<Set<JsonAdapterMarker>>. It holds the market JSON adapter markers
         * and is kept apart from the i18n set by its field alone.
         */
        private Provider<Set<JsonAdapterMarker>> marketJsonAdapterSetOfJsonAdapterMarkerProvider;

        /**
         * The markets preferences, declared right next to the i18n preferences below, and both
         * share the Provider<SharedPreferences> type.
         */
        private Provider<SharedPreferences> marketsPrefsProvider;

        private Provider<SharedPreferences> i18nPrefsProvider;

    /**
     * Read only by the OfferAdapter and OrderAdapter factories in initialize4, both through the
     * same raw cast used for the domains store.
     *
     * Passed through a raw (Provider) cast into the six payment method factories for card, wallet,
     * bank, PayPal-style, UPI and Venmo-style methods. The raw cast bypasses the generic type
     * check, so whatever this field holds compiles as an argument. It is read, not assigned, in
     * initialize6.
     */
        private Provider<I18nStoreImpl> i18nStoreImplProvider;

        private Provider<GuidedSearchFiltersDataAdapter> guidedSearchFiltersDataAdapterProvider;

        private Provider<MultiFactorTokenAdapter> multiFactorTokenAdapterProvider;

    /**
     * The most widely shared provider here: fifteen factories in initialize6 take it. Because it
     * is wrapped in DoubleCheck, all fifteen resolve to one MethodTypeAdapter instance. It is
     * assigned first so that none of them receives null.
     */
        private Provider<MethodTypeAdapter> methodTypeAdapterProvider;

        private Provider<MilestoneAdapter> milestoneAdapterProvider;

    /**
     * Wraps the MilestoneAdapter. A request for the container also creates the inner adapter on
     * first use.
     */
        private Provider<MilestoneContainerAdapter> milestoneContainerAdapterProvider;

    /**
     * Read on the very first wiring line of initialize5, so it must be assigned before that method
     * starts.
     */
        private Provider<HeaderBannerAdapter> headerBannerAdapterProvider;

        private Provider<ImageSearchRequestAdapter> imageSearchRequestAdapterProvider;

        private Provider<ImageSearchResponseAdapter> imageSearchResponseAdapterProvider;

        private Provider<ImageSearchMetaAdapter> imageSearchMetaAdapterProvider;

        private Provider<ImageSearchSizePayloadAdapter> imageSearchSizePayloadAdapterProvider;

        private Provider<ImageSearchFilterPayloadAdapter> imageSearchFilterPayloadAdapterProvider;

    /**
     * Shared leaf used by the cpu message, info message, nav button and nav text data adapters.
     */
        private Provider<FeedTextAdapter> feedTextAdapterProvider;

        private Provider<HostAdapter> hostAdapterProvider;

        private Provider<InfoMessageDataAdapter> infoMessageDataAdapterProvider;

        private Provider<FeedUnitDataAdapter> feedUnitDataAdapterProvider;

        private Provider<ImageIconAdapter> imageIconAdapterProvider;

        private Provider<FeedUserAdapter> feedUserAdapterProvider;

        private Provider<InfoMessageAdapter> infoMessageAdapterProvider;

        private Provider<ImageMetaAdapter> imageMetaAdapterProvider;

        private Provider<ImageContentAdapter> imageContentAdapterProvider;

        private Provider<FeedUnitAdapter> feedUnitAdapterProvider;

    /**
     * Read by the feed unit data adapter but not assigned in initialize5, so it must already hold
     * its provider when that line runs.
     */
        private Provider<FeedViewAdapter> feedViewAdapterProvider;

        private Provider<MetaContainerAdapter> metaContainerAdapterProvider;

    /**
     * Shared by the inventory listings container and the sales insights container, which pair it
     * with their item adapters.
     */
        private Provider<MetaAdapter> metaAdapterProvider;

        private Provider<ListingSummariesContainerAdapter> listingSummariesContainerAdapterProvider;

        private Provider<ListingSummaryContainerAdapter> listingSummaryContainerAdapterProvider;

        /**
         * ListingVideoDao is a database access type from db.listing.video. It is separate from
         * ListingVideoAdapter, which handles the JSON form of a listing video.
         */
        private Provider<ListingVideoDao> listingVideoDaoProvider;

        /**
         * moshiProvider5 through moshiProvider8 are four more Moshi bindings. Nothing in their
         * types ties any of them to a particular service, so the field chosen decides which Moshi
         * a consumer receives.
         */
        private Provider<Moshi> moshiProvider5;

        private Provider<Moshi> moshiProvider6;

        private Provider<Moshi> moshiProvider7;

    /**
     * Handed to the search repository factory together with the search service, so search results
     * are parsed with this shared Moshi instance.
     */
        private Provider<Moshi> moshiProvider8;

        /**
         * This is the only Gson binding held here. Every other JSON field uses Moshi or a Moshi
         * adapter.
         */
        private Provider<Gson> gsonProvider;

        /**
         * A group of network services starts here: listing creation, livestream upload,
         * ListingServiceV2, LiveStreamService, MetaDataService and LiveStreamServiceV2. Each is
         * its own Provider, so getting one does not require getting the others.
         */
        private Provider<ListingCreationService> listingCreationServiceProvider;

        private Provider<LivestreamUploadService> livestreamUploadServiceProvider;

        /**
         * The level is a boxed Integer. Any caller that unboxes it into an int relies on get()
         * never returning null.
         *
         * Not memoized. The Integer is derived from the environment on every get(), and
         * FirebaseTree reads it.
         */
        private Provider<Integer> logLevelProvider;

        /**
         * Wraps the InterceptorFactory that the caller passes to initialize2. Both OkHttp clients
         * receive this provider.
         */
        private Provider<InterceptorFactory> interceptorFactoryProvider;

        private Provider<ListingServiceV2> listingServiceV2Provider;

        private Provider<LiveStreamService> liveStreamServiceProvider;

        /**
         * The HTTP logging interceptor is a binding of its own, kept separate from
         * InterceptorFactory and from the logLevelProvider value.
         *
         * One memoized HttpLoggingInterceptor built over the logger from NetworkModule. Both
         * OkHttp clients receive the same instance.
         */
        private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

        /**
         * The map's values are Providers, not handlers. Looking up a String key returns a
         * Provider<DeeplinkHandler>, and a handler instance is only obtained when that entry's
         * get() is called; an unknown key gives no entry at all.
         *
         * The route table. It maps path pattern strings to Provider<DeeplinkHandler> rather than
         * to handlers, so no handler is built until the trie asks its provider for one.
         */
        private Provider<Map<String, Provider<DeeplinkHandler>>> mapOfStringAndProviderOfDeeplinkHandlerProvider;

        /**
         * LogoutHandler and the two InviteFriends handler variants each have their own typed
         * Provider as well. Code can ask for them directly instead of going through the
         * string-keyed map.
         *
         * Needs only the environment. It is kept as a field so it can be mapped to
         * "action/logout".
         */
        private Provider<LogoutHandler> logoutHandlerProvider;

        private Provider<InviteFriendsHandlerVariant1> inviteFriendsHandlerVariant1Provider;

        private Provider<InviteFriendsHandlerVariant2> inviteFriendsHandlerVariant2Provider;

        private Provider<MetaDataService> metaDataServiceProvider;

        /**
         * From here the fields cover file handling: the image resolver, the concrete and legacy
         * creators and savers, the manager and the repository.
         */
        private Provider<ImageResolver> imageResolverProvider;
        private Provider<FileSaverImpl> fileSaverImplProvider;

        private Provider<FileCreatorImpl> fileCreatorImplProvider;

        private Provider<FileSaverLegacyImpl> fileSaverLegacyImplProvider;
        /**
         * Not the same type as methodTypeAdapterProvider. This is Moshi's EnumJsonAdapter for the
         * MethodTypeJson enum, and both have to be kept apart by name.
         */
        private Provider<EnumJsonAdapter<MethodTypeJson>> methodTypeAdapterProvider2;

        private Provider<MigratorStoreImpl> migratorStoreImplProvider;

        private Provider<GooglePayMetaAdapter> googlePayMetaAdapterProvider;

        private Provider<GooglePayAdapter> googlePayAdapterProvider;

        private Provider<GooglePaySummaryAdapter> googlePaySummaryAdapterProvider;

        private Provider<LineItemAdapter> lineItemAdapterProvider;

        /**
         * Fully qualified because the imported simple name ListingRepositoryImpl is the
         * repository.listing class held in listingRepositoryImplProvider. The two are separate
         * types.
         *
     * Distinct from listingRepositoryImplProvider: it is typed with the v2 ListingRepositoryImpl,
     * hence the fully qualified name and the numeric suffix.
     */
        private Provider<com.dravador.repository.v2.listing.ListingRepositoryImpl> listingRepositoryImplProvider2;

        private Provider<MetricWidgetScheduler> metricWidgetSchedulerProvider;

        /**
         * The followed-brands DAO and FollowingBrandsRepositoryImpl each have their own field.
         * Code that needs only the repository can get it without getting the DAO.
         */
        private Provider<FollowingBrandsDao> followingBrandsDaoProvider;

        private Provider<FollowingBrandsRepositoryImpl> followingBrandsRepositoryImplProvider;

        private Provider<FilterRepositoryImpl> filterRepositoryImplProvider;

        private Provider<ImageRepositoryImpl> imageRepositoryImplProvider;

        private Provider<LiveStreamServiceV2> liveStreamServiceV2Provider;

        private Provider<LiveStreamRepositoryImpl> liveStreamRepositoryImplProvider;

        /**
         * Markets store that UserSessionStoreImpl, SwitchBaseMarketHandler and
         * MarketPreferencesMigrator all receive. initialize2 reads it but does not assign it.
         */
        private Provider<MarketsStoreImpl> marketsStoreImplProvider;

        private Provider<FileCreatorLegacy> fileCreatorLegacyProvider;

        /**
         * The FileCreator interface has its own Provider, alongside providers for the
         * FileCreatorImpl and FileCreatorLegacy classes. Code that depends on the interface gets
         * whatever this field supplies, whichever implementation that is.
         */
        private Provider<FileCreator> fileCreatorProvider;

        private Provider<FileManagerImpl> fileManagerImplProvider;

        /**
         * FileSaver follows the same pattern as FileCreator: an interface binding next to the
         * FileSaverImpl and FileSaverLegacyImpl classes. Changing which one the interface returns
         * changes every caller that asks for FileSaver.
         */
        private Provider<FileSaver> fileSaverProvider;

        private Provider<FileRepositoryImpl> fileRepositoryImplProvider;

    /**
     * Left unscoped, unlike its neighbours, so each get() asks FlushTickerImpl_Factory for a fresh
     * ticker rather than reusing one.
     */
        private Provider<FlushTickerImpl> flushTickerImplProvider;

        /**
         * GlobalDbController, FiredNotifications and GuestSessionStoreImpl each sit in their own
         * field. No order between them is required by these declarations.
         *
         * Memoized, and shared by RecentlySearchedHandler and the three search handler variants.
         */
        private Provider<GlobalDbController> globalDbControllerProvider;

        private Provider<IdentityVerificationInfoStateAdapter> identityVerificationInfoStateAdapterProvider;

        private Provider<FiredNotifications> firedNotificationsProvider;

        /**
         * Memoized guest store built from the visitor feature store, the domains store and the
         * default domain. It is one of SessionStoreImpl's two session sources.
         */
        private Provider<GuestSessionStoreImpl> guestSessionStoreImplProvider;

        private Provider<ListingRepositoryImpl> listingRepositoryImplProvider;
        /**
         * The FirebaseCrashlytics instance and FirebaseTree are two separate bindings. Getting one
         * does not get the other.
         *
         * Memoized Crashlytics instance. It is one of the two inputs of FirebaseTree; the other is
         * the log level.
         */
        private Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

        /**
         * Memoized logging tree built from the log level and Crashlytics providers.
         */
        private Provider<FirebaseTree> firebaseTreeProvider;

    /**
     * One of two Retrofit providers, with oldUploadRetrofitProvider further down. Both have type
     * Provider<Retrofit>, so the field name is the only thing that picks the regular API instance
     * over the upload one, and swapping the two would send calls through the wrong client.
     *
     * Third Retrofit in this component, exposed only through getOldApiRetrofit in the code here.
     */
    private Provider<Retrofit> oldApiRetrofitProvider;

    /**
     * The poll adapter providers are split into id, details, option, container and response types.
     * Each is a separate Provider field, so the types resolve independently, and a new poll
     * adapter type needs its own field rather than reusing one of these.
     */
    private Provider<PollIdDataAdapter> pollIdDataAdapterProvider;

    private Provider<PollIdContainerAdapter> pollIdContainerAdapterProvider;

    private Provider<PollDetailsDataAdapter> pollDetailsDataAdapterProvider;

    private Provider<PollDetailsOptionAdapter> pollDetailsOptionAdapterProvider;

    /**
     * Middle of a three-level chain: PollDetailsOptionAdapter feeds this adapter, which feeds
     * PollDetailsDataAdapter.
     */
    private Provider<PollDetailsAdapter> pollDetailsAdapterProvider;

    /**
     * Typed with the concrete NoAuthRepositoryImpl rather than an interface, so anything that
     * get() returns from it exposes the implementation's full public surface.
     */
    private Provider<NoAuthRepositoryImpl> noAuthRepositoryImplProvider;

    /**
     * Built with no dependencies, so it can be created independently of the rest of the chat
     * graph.
     */
    private Provider<MutedUsersDataJsonAdapter> mutedUsersDataJsonAdapterProvider;

    private Provider<NetworkStatusInterceptor> networkStatusInterceptorProvider;

    private Provider<OkHttpCookieStore> okHttpCookieStoreProvider;

    /**
     * The three party-detail handler variants are distinct types with distinct providers, so each
     * variant is obtained separately and adding a further variant means adding another field of
     * its own.
     */
    private Provider<PartyDetailHandlerVariant1> partyDetailHandlerVariant1Provider;

    private Provider<PartyDetailHandlerVariant2> partyDetailHandlerVariant2Provider;

    private Provider<PartyDetailHandlerVariant3> partyDetailHandlerVariant3Provider;

    /**
     * The page deep-link handlers each get one provider. Whether a second get() returns the same
     * handler or a new one depends on the Provider assigned here, so callers should not rely on
     * either.
     */
    private Provider<MyViewsHandler> myViewsHandlerProvider;

    private Provider<MyCollegeHandler> myCollegeHandlerProvider;

    private Provider<MyCityHandler> myCityHandlerProvider;

    private Provider<MyShowsHandler> myShowsHandlerProvider;

    private Provider<NewlyJoinedUsersHandler> newlyJoinedUsersHandlerProvider;

    private Provider<NewlyOpenedUsersHandler> newlyOpenedUsersHandlerProvider;

    /**
     * NativePromoBannerAdapter and PromoBannerAdapter, further down, are different types with
     * separate providers, so changing one leaves the other's wiring as it is.
     */
    private Provider<NativePromoBannerAdapter> nativePromoBannerAdapterProvider;

    /**
     * Holds OfferFlowTypeAdapter itself. offerFlowTypeAdapterProvider2 holds a different type,
     * EnumJsonAdapter<OfferFlowTypeJson>. The suffix separates the two names but not their roles,
     * so check the type before using either field.
     */
    private Provider<OfferFlowTypeAdapter> offerFlowTypeAdapterProvider;

    private Provider<OrderFlowTypeAdapter> orderFlowTypeAdapterProvider;

    private Provider<ProviderTypeAdapter> providerTypeAdapterProvider;

    private Provider<PriceAmountRangeAdapter> priceAmountRangeAdapterProvider;

    private Provider<PaymentShippingInfoAdapter> paymentShippingInfoAdapterProvider;

    private Provider<PaymentShippingInfoPresentationAdapter> paymentShippingInfoPresentationAdapterProvider;

    private Provider<PickupLocationAdapter> pickupLocationAdapterProvider;

    private Provider<PriceSuggestionRangePayloadAdapter> priceSuggestionRangePayloadAdapterProvider;

    private Provider<PublishListingPresentationAdapter> publishListingPresentationAdapterProvider;

    private Provider<OfferCheckoutContainerAdapter> offerCheckoutContainerAdapterProvider;

    private Provider<OrderCheckoutContainerAdapter> orderCheckoutContainerAdapterProvider;

    private Provider<OrderPostCheckoutContainerAdapter> orderPostCheckoutContainerAdapterProvider;

    private Provider<OfferPostCheckoutContainerAdapter> offerPostCheckoutContainerAdapterProvider;

    private Provider<OrderPresentationAdapter> orderPresentationAdapterProvider;

    private Provider<OfferAdapter> offerAdapterProvider;

    private Provider<ProviderDataWrapperAdapter> providerDataWrapperAdapterProvider;

    private Provider<ProviderDataAdapter> providerDataAdapterProvider;

    private Provider<PaymentShippingInfoContainerAdapter> paymentShippingInfoContainerAdapterProvider;

    private Provider<PriceSuggestionResponseAdapter> priceSuggestionResponseAdapterProvider;

    private Provider<OfferPresentationAdapter> offerPresentationAdapterProvider;

    private Provider<OrderAdapter> orderAdapterProvider;

    private Provider<PriceSuggestionRangeAdapter> priceSuggestionRangeAdapterProvider;

    private Provider<PriceSuggestionMetaAdapter> priceSuggestionMetaAdapterProvider;

    /**
     * A Moshi EnumJsonAdapter maps JSON strings to OfferFlowTypeJson constants by name. Unless it
     * was built with an unknown-value fallback, a string that matches no constant makes reading
     * fail with JsonDataException.
     */
    private Provider<EnumJsonAdapter<OfferFlowTypeJson>> offerFlowTypeAdapterProvider2;

    /**
     * Same EnumJsonAdapter pattern as the field above, applied to OrderFlowTypeJson. It is
     * separate from orderFlowTypeAdapterProvider, which holds a different type.
     */
    private Provider<EnumJsonAdapter<OrderFlowTypeJson>> orderFlowTypeAdapterProvider2;

    /**
     * EnumJsonAdapter for ProviderTypeJson. It sits beside providerTypeAdapterProvider, which has
     * a different type, so the two are not interchangeable.
     */
    private Provider<EnumJsonAdapter<ProviderTypeJson>> providerTypeAdapterProvider2;

    private Provider<PickupLocationContainerAdapter> pickupLocationContainerAdapterProvider;

    private Provider<OfferDataAdapter> offerDataAdapterProvider;

    private Provider<PotentialEarningsAdapter> potentialEarningsAdapterProvider;

    /**
     * Combines pollOptionsAdapterProvider and pollResponseAdapterProvider. These are separate from
     * the pollOptionAdapter used by PollDataAdapter, so the two poll chains do not share option
     * adapters.
     */
    private Provider<PollContainerAdapter> pollContainerAdapterProvider;

    private Provider<PollDataAdapter> pollDataAdapterProvider;

    private Provider<PollOptionAdapter> pollOptionAdapterProvider;

    private Provider<PollResponseAdapter> pollResponseAdapterProvider;

    private Provider<PollOptionsAdapter> pollOptionsAdapterProvider;

    private Provider<PoshCallAdapterFactory> poshCallAdapterFactoryProvider;

    /**
     * Gives out a java.security.KeyStore. Reading entries from a KeyStore that was never loaded
     * throws KeyStoreException, so callers must get an instance that has been loaded.
     */
    private Provider<KeyStore> provideKeyStoreProvider;

    /**
     * The feed content adapters come in pairs, such as NavTextAdapter with NavTextDataAdapter.
     * Each half of a pair has its own provider, so the two halves are obtained independently.
     */
    private Provider<NavTextDataAdapter> navTextDataAdapterProvider;

    private Provider<NavTextAdapter> navTextAdapterProvider;

    private Provider<NavButtonAdapter> navButtonAdapterProvider;

    private Provider<NavButtonDataAdapter> navButtonDataAdapterProvider;

    private Provider<PartyEventAdapter> partyEventAdapterProvider;

    private Provider<NewsItemAdapter> newsItemAdapterProvider;

    private Provider<NewsItemDataAdapter> newsItemDataAdapterProvider;

    private Provider<OfferSummaryDataAdapter> offerSummaryDataAdapterProvider;

    private Provider<OfferSummaryAdapter> offerSummaryAdapterProvider;

    private Provider<OrderSummaryAdapter> orderSummaryAdapterProvider;

    private Provider<OrderSummaryDataAdapter> orderSummaryDataAdapterProvider;

    /**
     * The overlay center, size and whole-overlay adapters are separate providers. The
     * media-content overlay adapter lives in the feed data package under its own field.
     */
    private Provider<OverlayCenterAdapter> overlayCenterAdapterProvider;

    /**
     * Composes the overlay size and overlay center adapters. Its only consumer wired here is
     * ListingVideoAdapter.
     *
     * Read by the story data adapter alongside the overlay media content adapter, which is a
     * separate provider.
     */
    private Provider<OverlayAdapter> overlayAdapterProvider;

    private Provider<OverlaySizeAdapter> overlaySizeAdapterProvider;

    /**
     * Has no dependencies, yet is assigned before searchResultAdapterProvider, whose factory takes
     * it as its second argument.
     */
    private Provider<NextPageIdInfoAdapter> nextPageIdInfoAdapterProvider;

    private Provider<OverlayMediaContentAdapter> overlayMediaContentAdapterProvider;

    private Provider<PostAdapter> postAdapterProvider;

    private Provider<ProfileAdapter> profileAdapterProvider;

    private Provider<PartyEventDataAdapter> partyEventDataAdapterProvider;

    private Provider<NotificationsAdapter> notificationsAdapterProvider;

    /**
     * Comes from the catalog local-store package, unlike the network JSON adapters around it, so
     * its provider is set apart from theirs.
     */
    private Provider<PoshColorJsonAdapter> poshColorJsonAdapterProvider;

    private Provider<PriceRangeAdapter> priceRangeAdapterProvider;

    private Provider<PriceDropAdapter> priceDropAdapterProvider;

    private Provider<PopularBrandSuggestionAdapter> popularBrandSuggestionAdapterProvider;

    private Provider<PopularBrandsResultAdapter> popularBrandsResultAdapterProvider;

    private Provider<PercentageProgressAdapter> percentageProgressAdapterProvider;

    private Provider<ProfileGenderFilterAdapter> profileGenderFilterAdapterProvider;

    private Provider<MyAddressContainerAdapter> myAddressContainerAdapterProvider;

    private Provider<OrdersMetaAdapter> ordersMetaAdapterProvider;

    private Provider<MyAddressDataAdapter> myAddressDataAdapterProvider;

    /**
     * The adapters from the local data store package, such as the payment card labels and
     * Pinterest ones, are mixed in among the network adapters. The package in the type, not the
     * position of the field, shows which layer each belongs to.
     */
    private Provider<PaymentCcLabelsAdapter> paymentCardLabelsAdapterProvider;

    private Provider<PinterestInfoAdapter> pinterestInfoAdapterProvider;

    private Provider<PinterestBoardAdapter> pinterestBoardAdapterProvider;

    private Provider<PinterestSettingsAdapter> pinterestSettingsAdapterProvider;

    private Provider<NewAddressResponseContainerAdapter> newAddressResponseContainerAdapterProvider;

    private Provider<NewAddressResponseAdapter> newAddressResponseAdapterProvider;

    private Provider<ProfileHeaderImageAdapter> profileHeaderImageAdapterProvider;

    private Provider<PromoBannerAdapter> promoBannerAdapterProvider;

    /**
     * A DAO provider placed among the JSON adapter fields. Field order carries no meaning for how
     * anything is wired.
     */
    private Provider<PromoVideoDao> promoVideoDaoProvider;

    /**
     * get() returns a whole Set of JsonAdapterMarker. Set semantics mean that two markers which
     * are equal under equals appear only once, so two equal contributions collapse into one entry.
     */
    private Provider<Set<JsonAdapterMarker>> networkSetOfJsonAdapterMarkerProvider;

    private Provider<ProfileV2Adapter> profileV2AdapterProvider;

    /**
     * Three providers share the type Provider<OkHttpClient>: this one, okHttpClientV2Provider and
     * okHttpUploadClientProvider. Only the field name separates them, so each use site must name
     * the intended field exactly.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<OkHttpClient> okHttpClientV2Provider;

    private Provider<Retrofit> oldUploadRetrofitProvider;

    private Provider<OkHttpClient> okHttpUploadClientProvider;

    /**
     * The two HttpUrl providers share a type, so the regular base URL and the upload base URL are
     * told apart only by field name, in the same way as the Retrofit pair.
     */
    private Provider<HttpUrl> networkUrlProvider;

    private Provider<HttpUrl> networkUploadUrlProvider;

    /**
     * The commerce services for orders, offers and payment methods each have one provider,
     * separate from the JSON adapters that handle their payloads.
     */
    private Provider<OrderService> orderServiceV2Provider;

    private Provider<com.dravador.network.orders.OrderService> orderServiceProvider;

    private Provider<OrderRequestFiltersPayloadAdapter> orderRequestFiltersPayloadAdapterProvider;

    private Provider<OrderRequestPayloadAdapter> orderRequestPayloadAdapterProvider;

    private Provider<OfferService> offerServiceProvider;

    private Provider<PaymentMethodService> paymentMethodServiceProvider;

    /**
     * EnumJsonAdapter for the payment method StatusJson. It follows the same unknown-string rule
     * as the flow-type enum adapters above.
     */
    private Provider<EnumJsonAdapter<StatusJson>> paymentMethodStatusAdapterProvider;

    private Provider<NetBankingAdapter> netBankingAdapterProvider;

    private Provider<NetBankingMetaAdapter> netBankingMetaAdapterProvider;

    /**
     * Summary adapter whose factory also takes popularBankAdapterProvider, which is assigned just
     * before it in initialize6.
     */
    private Provider<NetBankingSummaryAdapter> netBankingSummaryAdapterProvider;

    private Provider<PopularBankAdapter> popularBankAdapterProvider;

    private Provider<PayPalAdapter> payPalAdapterProvider;

    private Provider<PayPalMetaAdapter> payPalMetaAdapterProvider;

    private Provider<PayPalSummaryAdapter> payPalSummaryAdapterProvider;

    private Provider<PaymentMethodsMetaAdapter> paymentMethodsMetaAdapterProvider;

    private Provider<PaymentMethodsUiPresentationAdapter>
        paymentMethodsUiPresentationAdapterProvider;

    /**
     * Gives out a Moshi PolymorphicJsonAdapterFactory, not an adapter. It has an effect only once
     * it is added to a Moshi builder, where it reads a label key in the JSON object to choose a
     * registered PaymentMethod subtype. An unregistered label fails to read unless a default or
     * fallback was configured.
     */
    private Provider<PolymorphicJsonAdapterFactory<PaymentMethod>> paymentMethodAdapterProvider;

    private Provider<PaymentMethodsPresentationAdapter>
        paymentMethodsPresentationAdapterProvider;

    private Provider<PaymentProvidersAdapter> paymentProvidersAdapterProvider;

    /**
     * Same polymorphic-factory role for PaymentProvider. Payment methods and payment providers are
     * dispatched by separate factories.
     */
    private Provider<PolymorphicJsonAdapterFactory<PaymentProvider>> paymentProviderAdapterProvider;

    private Provider<PaymentMethodContainerAdapter> paymentMethodContainerAdapterProvider;

    private Provider<PaymentMethodsContainerAdapter> paymentMethodsContainerAdapterProvider;

    /**
     * Polymorphic factory for PaymentMethodSummary. It is separate from the PaymentMethod factory,
     * so summary subtypes must be registered here on their own.
     */
    private Provider<PolymorphicJsonAdapterFactory<PaymentMethodSummary>>
        paymentMethodSummaryAdapterProvider;

    /**
     * The database provider sits beside the DAO and repository providers that follow.
     */
    private Provider<PoshDatabase> poshDatabaseProvider;

    private Provider<One> oneProvider;

    private Provider<NoopEncryptor> noopEncryptorProvider;

    /**
     * PartyDao and PartyRepositoryImpl come from separate providers, so a repository obtained here
     * and a DAO obtained directly are matched only if their providers link them.
     */
    private Provider<PartyDao> partyDaoProvider;

    private Provider<PartyRepositoryImpl> partyRepositoryImplProvider;

    /**
     * Holds a Provider rather than a Resources object, as every field here does, so the value is
     * requested through get() at the point of use; the Provider itself decides whether repeated
     * calls give the same object or a new one.
     */
    private Provider<Resources> resourcesProvider;

    /**
     * ShowAdapter comes from the feed content package, while ShowsAdapter, ShowContainerAdapter
     * and the other show adapters below come from the livestream package; the near-identical names
     * belong to different classes, so a change to one does not reach the others.
     */
    private Provider<ShowAdapter> showAdapterProvider;

    private Provider<ServiceDataAdapter> serviceDataAdapterProvider;

    private Provider<ShowSettingsAdapter> showSettingsAdapterProvider;

    private Provider<ShowContextAdapter> showContextAdapterProvider;

    private Provider<ShowTypeAdapter> showTypeAdapterProvider;

    private Provider<ShowStatusAdapter> showStatusAdapterProvider;

    /**
     * Its value is a ShippingFlowTypeAdapter; a second provider for the same shipping flow type,
     * typed EnumJsonAdapter<ShippingFlowTypeJson>, is declared further down as
     * shippingFlowTypeAdapterProvider2, because two fields in one class cannot share this name.
     */
    private Provider<ShippingFlowTypeAdapter> shippingFlowTypeAdapterProvider;

    private Provider<SettingsAdapter> settingsAdapterProvider;

    private Provider<ReferralJoinAdapter> referralJoinAdapterProvider;

    /**
     * The reaction message adapter and the adapter for its data are two distinct classes with two
     * providers, so each is fetched through its own get() and neither is reached through the other
     * here.
     */
    private Provider<ReactionMessageDataJsonAdapter> reactionMessageDataJsonAdapterProvider;

    private Provider<ReactionMessageJsonAdapter> reactionMessageJsonAdapterProvider;

    /**
     * This adapter comes from the local data store package, as do the catalog size adapters below
     * (SizeJsonAdapter, SizeSetJsonAdapter, SizesAndSystemJsonAdapter), while most of their
     * neighbours come from network JSON packages; the field order does not group them by package.
     */
    private Provider<SessionAttributesAdapter> sessionAttributesAdapterProvider;

    private Provider<ReferringUserAdapter> referringUserAdapterProvider;

    private Provider<ShowDetailsAdapter> showDetailsAdapterProvider;

    private Provider<ShowFeaturedListingAdapter> showFeaturedListingAdapterProvider;

    private Provider<SimilarListingAdapter> similarListingAdapterProvider;

    private Provider<SearchUserReferenceAdapter> searchUserReferenceAdapterProvider;

    private Provider<SizeJsonAdapter> sizeJsonAdapterProvider;

    private Provider<SizeItemAdapter> sizeItemAdapterProvider;

    private Provider<SegmentAdapter> segmentAdapterProvider;

    private Provider<SmallImageAdapter> smallImageAdapterProvider;

    private Provider<SizeQuantityAdapter> sizeQuantityAdapterProvider;

    private Provider<QuickListingSummaryAdapter> quickListingSummaryAdapterProvider;

    private Provider<SizeSetJsonAdapter> sizeSetJsonAdapterProvider;

    private Provider<SizesAndSystemJsonAdapter> sizesAndSystemJsonAdapterProvider;

    private Provider<RequestAdapter> requestAdapterProvider;

    private Provider<SharedBrandAdapter> sharedBrandAdapterProvider;

    private Provider<ShowMetaAdapter> showMetaAdapterProvider;

    private Provider<RelationshipsMetaAdapter> relationshipsMetaAdapterProvider;

    private Provider<SalesSummaryAdapter> salesSummaryAdapterProvider;

    private Provider<ShowContainerAdapter> showContainerAdapterProvider;

    private Provider<SharedBrandContainerAdapter> sharedBrandContainerAdapterProvider;

    private Provider<ShopperBundleInfoAdapter> shopperBundleInfoAdapterProvider;

    private Provider<SalesInsightsAdapter> salesInsightsAdapterProvider;

    private Provider<SalesBrandAdapter> salesBrandAdapterProvider;

    private Provider<SalesSummaryContainerAdapter> salesSummaryContainerAdapterProvider;

    private Provider<SalesOrdersAdapter> salesOrdersAdapterProvider;

    private Provider<ShopperBundlesContainerAdapter> shopperBundlesContainerAdapterProvider;

    private Provider<ShowTaggedPostsContainerAdapter> showTaggedPostsContainerAdapterProvider;

    private Provider<RelationshipAdapter> relationshipAdapterProvider;

    private Provider<RelationshipsFacetsAdapter> relationshipsFacetsAdapterProvider;

    private Provider<RequestTokenAdapter> requestTokenAdapterProvider;

    private Provider<RequestTokenDataAdapter> requestTokenDataAdapterProvider;

    private Provider<RequestTokenMetaAdapter> requestTokenMetaAdapterProvider;

    private Provider<SignupValidationResponseAdapter> signupValidationResponseAdapterProvider;

    private Provider<SignupValidationsAdapter> signupValidationsAdapterProvider;

    private Provider<SignupValidationErrorAdapter> signupValidationErrorAdapterProvider;

    private Provider<ShowSettingsDataAdapter> showSettingsDataAdapterProvider;

    /**
     * One of two Provider<SharedPreferences> fields; the type cannot tell them apart, so only the
     * field name separates the session attributes preferences here from the session flags
     * preferences below, and swapping the two when wiring would still compile.
     */
    private Provider<SharedPreferences> sessionAttributesPreferencesProvider;

    private Provider<ReferralJoinDataAdapter> referralJoinDataAdapterProvider;

    private Provider<ShowIdContainerAdapter> showIdContainerAdapterProvider;

    private Provider<ShowFeaturedListingInventoryAdapter> showFeaturedListingInventoryAdapterProvider;

    /**
     * Likewise one of two Provider<CacheStore> fields, paired by name with the session attributes
     * preferences above; the other, sessionFlagsCacheStoreProvider, has the identical type, so no
     * compiler check catches a mix-up between them.
     */
    private Provider<CacheStore> sessionAttributesCacheStoreProvider;

    private Provider<SessionAttributesStoreImpl> sessionAttributesStoreImplProvider;

    private Provider<SharedPreferences> sessionFlagsPreferencesProvider;

    private Provider<CacheStore> sessionFlagsCacheStoreProvider;

    private Provider<SessionStoreImpl> sessionStoreImplProvider;

    /**
     * Retrofit's scalars converter factory lets services send and receive String and primitive or
     * boxed primitive bodies as plain text instead of passing them through a JSON converter.
     */
    private Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider;

    /**
     * First of four Provider<Retrofit> fields, along with retrofitV2Provider,
     * retrofitTrackingProvider and retrofitUploadProvider. Sharing one type, they are told apart
     * only by name. A service wired to the wrong one would still compile and would then send its
     * calls through that other Retrofit's base URL and converters.
     *
     * General Retrofit used for the search and trends services; initialize8 reads it, so it must
     * be assigned before that method runs.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<Retrofit> retrofitV2Provider;

    /**
     * Separate Retrofit built against the tracking URL, kept apart from retrofitProvider so
     * tracking calls use their own base URL while sharing the API client and converters.
     */
    private Provider<Retrofit> retrofitTrackingProvider;

    private Provider<Retrofit> retrofitUploadProvider;

    private Provider<ShowService> showServiceProvider;

    private Provider<ShowFilterRequestConverterImpl> showFilterRequestConverterImplProvider;

    /**
     * ShowDao, ShowTagDao and ShowRecentSearchDao each get their own provider, set beside a
     * provider for the matching repository class; the pairing is by name and position only, since
     * no field here refers to another.
     */
    private Provider<ShowDao> showDaoProvider;

    private Provider<ShowRepositoryImpl> showRepositoryImplProvider;

    private Provider<ShowTagDao> showTagsDaoProvider;

    private Provider<ShowTagsRepositoryImpl> showTagsRepositoryImplProvider;

    private Provider<ShowRecentSearchDao> showRecentSearchDaoProvider;

    private Provider<ShowRecentSearchRepositoryImpl> showRecentSearchRepositoryImplProvider;

    private Provider<ShowsAdapter> showsAdapterProvider;

    private Provider<ShowsMetaAdapter> showsMetaAdapterProvider;

    private Provider<SearchResultAdapter> searchResultAdapterProvider;

    private Provider<ShowsRequestFiltersAdapter> showsRequestFiltersAdapterProvider;

    private Provider<ShowsRequestPayloadAdapter> showsRequestPayloadAdapterProvider;

    private Provider<SearchService> searchServiceProvider;

    private Provider<SearchRepositoryImpl> searchRepositoryImplProvider;

    /**
     * First of three search page handler types, SearchHandlerVariant1, 2 and 3. Each is a distinct
     * class with its own Provider, so they are supplied independently and a caller picks one by
     * asking for its type. The other two are declared at the end of the class.
     */
    private Provider<SearchHandlerVariant1> searchHandlerVariant1Provider;

    private Provider<ShippingAmountAdapter> shippingAmountAdapterProvider;

    private Provider<ShippingMethodInfoAdapter> shippingMethodInfoAdapterProvider;

    private Provider<SizesInfoAdapter> sizesInfoAdapterProvider;

    /**
     * Supplies Moshi's EnumJsonAdapter for ShippingFlowTypeJson, which maps each enum constant to
     * and from its JSON string name and fails on an unknown name unless it was built with
     * withUnknownFallback. The suffix 2 only keeps it apart from shippingFlowTypeAdapterProvider,
     * whose value is a different type.
     */
    private Provider<EnumJsonAdapter<ShippingFlowTypeJson>> shippingFlowTypeAdapterProvider2;

    private Provider<ShippingSavingsBannerAdapter> shippingSavingsBannerAdapterProvider;

    private Provider<SimplePickupLocationAdapter> simplePickupLocationAdapterProvider;

    private Provider<ShippingCarrierInfoAdapter> shippingCarrierInfoAdapterProvider;

    private Provider<ShippingMessageContainerAdapter> shippingMessageContainerAdapterProvider;

    private Provider<ShippingMethodAdapter> shippingMethodAdapterProvider;

    private Provider<ShippingOptionsAdapter> shippingOptionsAdapterProvider;

    /**
     * The query and facet filter, size filter and search payload adapters sit together as three
     * separate providers, so each can be fetched on its own even where one payload holds another.
     */
    private Provider<QueryAndFacetFiltersPayloadAdapter> queryAndFacetFiltersPayloadAdapterProvider;

    private Provider<SizeFilterPayloadAdapter> sizeFilterPayloadAdapterProvider;

    private Provider<SearchPayloadAdapter> searchPayloadAdapterProvider;

    /**
     * The field keeps its spelling with lower-case q and capital R, as do the two QR providers
     * after it; code that refers to these fields must use that exact spelling.
     */
    private Provider<QRDataAdapter> qRDataAdapterProvider;

    private Provider<QRImageAdapter> qRImageAdapterProvider;

    private Provider<QRResponseAdapter> qRResponseAdapterProvider;

    private Provider<RelationshipsContainerAdapter> relationshipsContainerAdapterProvider;

    private Provider<RazorpayProviderDataAdapter> razorpayProviderDataAdapterProvider;

    private Provider<RatingAdapter> ratingAdapterProvider;

    private Provider<ShippingDiscountDisplayInfoAdapter> shippingDiscountDisplayInfoAdapterProvider;

    private Provider<PurchaseSummaryAdapter> purchaseSummaryAdapterProvider;

    private Provider<RazorpayPaymentProviderAdapter> razorpayPaymentProviderAdapterProvider;

    private Provider<PublishListingResponseAdapter> publishListingResponseAdapterProvider;

    private Provider<ShippingPresentationAdapter> shippingPresentationAdapterProvider;

    private Provider<PurchaseOrdersAdapter> purchaseOrdersAdapterProvider;

    private Provider<SellerShippingDiscountAdapter> sellerShippingDiscountAdapterProvider;

    private Provider<ShippingAddressPresentationAdapter> shippingAddressPresentationAdapterProvider;

    private Provider<SellerShippingDiscountsAdapter> sellerShippingDiscountsAdapterProvider;

    private Provider<SellerPrivateInfoAdapter> sellerPrivateInfoAdapterProvider;

    private Provider<SellerShippingDiscountDisplayInfoAdapter> sellerShippingDiscountDisplayInfoAdapterProvider;

    private Provider<PurchaseDataAdapter> purchaseDataAdapterProvider;

    private Provider<SellerShippingDiscountPresentationAdapter> sellerShippingDiscountPresentationAdapterProvider;

    /**
     * The session flags preferences migrator has a Provider of its own, separate from the
     * Set<Migrator> below; the type of this field does not show whether the same migrator is also
     * an element of that set.
     */
    private Provider<SessionFlagsPreferencesMigrator> sessionFlagsPreferencesMigratorProvider;

    private Provider<SaleDataAdapter> saleDataAdapterProvider;

    private Provider<SaleOrdersAdapter> saleOrdersAdapterProvider;

    private Provider<SalesOrdersContainerAdapter> salesOrdersContainerAdapterProvider;

    /**
     * Supplies every Migrator as one Set value through a single get() call. A Set keeps no
     * duplicates and the Set interface promises no iteration order, so code that runs these
     * migrators cannot rely on a sequence unless the set's implementation gives one.
     */
    private Provider<Set<Migrator>> setOfMigratorProvider;

    private Provider<SimpleMigrationManager> simpleMigrationManagerProvider;

    private Provider<SaleSummaryAdapter> saleSummaryAdapterProvider;

    private Provider<SalesInsightsContainerAdapter> salesInsightsContainerAdapterProvider;

    private Provider<SalesBrandsContainerAdapter> salesBrandsContainerAdapterProvider;

    private Provider<ShareBannerAdapter> shareBannerAdapterProvider;

    /**
     * The only field typed by JsonAdapterMarker, and it holds a Set, so one get() returns all
     * marker values at once, with elements that are equal under equals() kept once. The adapter
     * providers above are separate fields, and nothing in their types shows which of them also
     * appear in this set.
     */
    private Provider<Set<JsonAdapterMarker>> shareJsonAdapterSetOfJsonAdapterMarkerProvider;

    /**
     * From here on come the page handlers from the deep link package: ShowsSearchHandler,
     * RecentlySearchedHandler, ShareToFollowersHandler, RelistHandler and the last two search
     * variants. Each is a concrete class held behind its own Provider.
     */
    private Provider<ShowsSearchHandler> showsSearchHandlerProvider;

    /**
     * ResultDispatcherImpl comes from the navigation results handler package rather than the deep
     * link package, even though it sits among the deep link handlers.
     */
    private Provider<ResultDispatcherImpl> resultDispatcherImplProvider;

    private Provider<RecentlySearchedHandler> recentlySearchedHandlerProvider;

    private Provider<ShareToFollowersHandler> shareToFollowersHandlerProvider;

    private Provider<RelistHandler> relistHandlerProvider;

    /**
     * Second of the three search handler variants, again a separate type, so asking for
     * SearchHandlerVariant2 never yields variant 1 or 3.
     */
    private Provider<SearchHandlerVariant2> searchHandlerVariant2Provider;

    /**
     * Third search handler variant and the last provider the component holds; like the others it
     * stays null until assigned, since no field here carries an initializer.
     */
    private Provider<SearchHandlerVariant3> searchHandlerVariant3Provider;

    private Provider<CollegeInfoMapper> collegeInfoMapperProvider;

    /**
     * Adapters that every area's Moshi includes: the external-connections wrapper, BigDecimal,
     * Duration and ZonedDateTime adapters.
     *
         * Passed as the second argument of CatalogDisplayAdapterModule_MoshiFactory, next to the
         * five display adapters; the catalog parser factory does not receive it. initialize2 never
         * assigns this field, so it must be set before that method runs.
         */
    private Provider<Set<JsonAdapterMarker>> commonJsonAdapterSetOfJsonAdapterMarkerProvider;

    private Provider<SharedPreferences> cookiePreferencesProvider;

    private Provider<CountryAdapter> countryAdapterProvider;

    private Provider<CountryOfOriginAdapter> countryOfOriginAdapterProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() calls the module's default-domain method again
     * instead of reusing an earlier value.
     *
         * String provider given to GuestSessionStoreImpl and to UserSettingsPreferencesMigrator.
         * It must be assigned before initialize2.
         */
    private Provider<String> defaultDomainProvider;

    private Provider<DefaultFeatureAdapter> defaultFeatureAdapterProvider;

        /**
         * SharedPreferences source for DevPreferencesMigrator. initialize2 only reads it, so it
         * must be assigned first.
         */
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

    /**
     * Passed with a raw (Provider) cast into both the ClosetListingSummaryAdapter and
     * ShowDetailsAdapter factories. Generics are erased, so the cast performs no runtime check; a
     * type mismatch would only appear when the provided value is used. Like the address provider,
     * it must hold its provider before initialize3 runs.
     *
     * Typed with the implementation class. Every factory in initialize4 receives it through a raw
     * (Provider) cast. The cast drops the type argument so it can be passed whatever element type
     * the factory parameter names, and the compiler does not check that conversion.
     */
    private Provider<DomainsStoreImpl> domainsStoreImplProvider;

    private Provider<DurationAdapter> durationAdapterProvider;

    /**
     * Encryptor chosen by the crypto module from the AES cipher provider and the no-op encryptor;
     * the user session info serializer is its consumer in initialize.
     */
    private Provider<Encryptor> encryptorProvider;

        /**
         * Environment provider read by LogoutHandler, the database factory, the deeplink processor
         * and the log-level factory. All of them capture it during initialize2.
         *
     * Provider fields like this one are assigned after construction; every getter below
     * dereferences its field without a null check.
     */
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

        /**
         * Built with SetFactory.builder(5, 0), meaning five single-element providers and no
         * set-valued providers. Each element is memoized, but the set itself is assembled on each
         * get().
         *
     * One of the eight adapter sets given to the Moshi factory. Unlike the network set it is not
     * built in initialize7, so it must already be assigned when moshiProvider8 is created.
     */
        private Provider<Set<JsonAdapterMarker>> catalogDisplayJsonAdapterSetOfJsonAdapterMarkerProvider;

        private Provider<CatalogDisplayMetaJsonAdapter> catalogDisplayMetaJsonAdapterProvider;

        /**
         * Not memoized. These are the SharedPreferences derived from the application for
         * catalog-display data and read by the display file provider.
         */
        private Provider<SharedPreferences> catalogDisplayPrefsProvider;

        private Provider<CatalogJsonAdapter> catalogJsonAdapterProvider;

        /**
         * Built with SetFactory.builder(10, 0): ten single-adapter providers, counted in
         * initialize2, and no set-valued contributions.
         */
        private Provider<Set<JsonAdapterMarker>> catalogJsonAdapterSetOfJsonAdapterMarkerProvider;

        /**
         * Not memoized. These are the SharedPreferences derived from the application and handed to
         * the catalog file provider.
         */
        private Provider<SharedPreferences> catalogPrefsProvider;

        private Provider<CatalogueJsonAdapter> catalogueJsonAdapterProvider;

        private Provider<CategoryDisplayDataJsonAdapter> categoryDisplayDataJsonAdapterProvider;

        private Provider<CategoryDisplayJsonAdapter> categoryDisplayJsonAdapterProvider;

        private Provider<CategoryDisplayOrderJsonAdapter> categoryDisplayOrderJsonAdapterProvider;

        private Provider<CheckerAddressAdapter> checkerAddressAdapterProvider;

        private Provider<ConnectionManagerImpl> connectionManagerImplProvider;

        /**
         * A single memoized CookieJar built over an OkHttpCookieStore that reads
         * LocalCookieStoreImpl. Both OkHttp clients receive this same provider, so uploads and
         * regular requests use one jar.
         */
        private Provider<CookieJar> cookiejarProvider;

        /**
         * Memoized DeeplinkProcessor built from the environment and the routing trie.
         */
        private Provider<DeeplinkProcessor> deeplinkProcessorProvider;

        /**
         * Memoized, so the trie is built from the route map only once, on its first get().
         */
        private Provider<DeeplinkTrie> deeplinkTrieProvider;

        private Provider<DevPreferencesMigrator> devPreferencesMigratorProvider;

        private Provider<EarningsAdapter> earningsAdapterProvider;

        private Provider<EarningsResponseAdapter> earningsResponseAdapterProvider;

        /**
         * Kept as a field because it needs the session store and is then placed in the route map
         * under "profile/college/edit". Handlers without dependencies are created inline in the
         * map instead.
         */
        private Provider<EditCollegeHandler> editCollegeHandlerProvider;

        /**
         * Field-backed for the same reason as editCollegeHandlerProvider: it depends on the
         * session store and is mapped to "profile/city/edit".
         */
        private Provider<EditLocationHandler> editLocationHandlerProvider;

        private Provider<EntryJsonAdapter> entryJsonAdapterProvider;

        private Provider<ExternalConnectionPreferencesMigrator> externalConnectionPreferencesMigratorProvider;

        /**
         * Memoized, so shows search, recently searched, relist and the three search variants share
         * one FeatureManager.
         */
        private Provider<FeatureManager> featureManagerProvider;

    /**
     * Shared with departmentAdapterProvider and listingColorAdapterProvider by both the inventory
     * listings and the sales insights adapters. Both therefore read categories through the same
     * instance.
     */
    private Provider<CategoryAdapter> categoryAdapterProvider;

    /**
     * Read by the ShippingMethodAdapter factory but not assigned in initialize4. Like every input
     * that method only reads, it must already be set when the method starts.
     */
    private Provider<ChargeDetailsAdapter> chargeDetailsAdapterProvider;

    /**
     * Built from chatTokenDataJsonAdapterProvider, so requesting it also creates the data adapter
     * on first use if it has not been created already.
     */
    private Provider<ChatTokenAdapter> chatTokenAdapterProvider;

    private Provider<ChatTokenDataJsonAdapter> chatTokenDataJsonAdapterProvider;

    /**
     * Shared by every chat event adapter wired in initialize3: clear chat stream, featured media,
     * reaction, referral join, user joined, user message and viewer follow. All of them receive
     * this same cached instance.
     */
    private Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider;

    private Provider<ClearChatStreamAdapter> clearChatStreamAdapterProvider;

    private Provider<ClearChatStreamDataAdapter> clearChatStreamDataAdapterProvider;

    private Provider<ClosetListingSummaryAdapter> closetListingSummaryAdapterProvider;

    /**
     * Read in initialize4 for CatalogAdapter. The category provider is also handed to
     * LineItemAdapter, so listing catalogs and checkout line items resolve the same
     * CategoryAdapter instance.
     */
    private Provider<DepartmentAdapter> departmentAdapterProvider;

    private Provider<DraftCatalogAdapter> draftCatalogAdapterProvider;

    /**
     * Leaf of the facet chain: FacetAdapter feeds FacetsAdapter, which feeds MetaAdapter.
     *
     * Read by the relationships facets factory. It must already be assigned when initialize6 runs.
     */
    private Provider<FacetAdapter> facetAdapterProvider;

    private Provider<FacetsAdapter> facetsAdapterProvider;

    private Provider<FacetsPayloadAdapter> facetsPayloadAdapterProvider;

    private Provider<FeaturedHostsAdapter> featuredHostsAdapterProvider;

    private Provider<FeaturedMediaDataJsonAdapter> featuredMediaDataJsonAdapterProvider;

    private Provider<FeaturedMediaJsonAdapter> featuredMediaJsonAdapterProvider;

    /**
     * The first provider built in initialize3, and the only dependency given to
     * UserReferenceAdapter. That user reference adapter is in turn needed by the show context and
     * show details adapters, so this field anchors the live show branch of the graph.
     */
    private Provider<FeedContextAdapter> feedContextAdapterProvider;

    private Provider<FeedHeaderAdapter> feedHeaderAdapterProvider;

    /**
     * Combines the feed header and feed view adapters. Both of those wrap the same cached
     * FeedLayoutAdapter instance.
     */
    private Provider<FeedItemAdapter> feedItemAdapterProvider;

    private Provider<FeedLayoutAdapter> feedLayoutAdapterProvider;

    private Provider<FeedResponseAdapter> feedResponseAdapterProvider;

    private Provider<CheckoutMetaAdapter> checkoutMetaAdapterProvider;

    private Provider<CollegeInfoAdapter> collegeInfoAdapterProvider;

    private Provider<CommentAdapter> commentAdapterProvider;

    /**
     * A user-package CoverShotAdapter, a different type from coverShotAdapterProvider2 despite the
     * same simple name; party event data is wired to this one.
     */
    private Provider<CoverShotAdapter> coverShotAdapterProvider;

    private Provider<DeliveryInfoAdapter> deliveryInfoAdapterProvider;

    private Provider<DeliveryTypeAdapter> deliveryTypeAdapterProvider;

    private Provider<DiscountAdapter> discountAdapterProvider;

    private Provider<DiscountTargetTypeAdapter> discountTargetTypeAdapterProvider;

    private Provider<DistanceAdapter> distanceAdapterProvider;

    private Provider<DraftContainerAdapter> draftContainerAdapterProvider;

    private Provider<DraftDetailsAdapter> draftDetailsAdapterProvider;

    private Provider<EditListingInfoAdapter> editListingInfoAdapterProvider;

    private Provider<EditPriceDropAdapter> editPriceDropAdapterProvider;

    private Provider<ExplicitSearchAdapter> explicitSearchAdapterProvider;

    private Provider<ExplicitSearchesAdapter> explicitSearchesAdapterProvider;

    private Provider<ExternalServiceInfoAdapter> externalServiceInfoAdapterProvider;

    private Provider<CollectionDataAdapter> collectionDataAdapterProvider;

    /**
     * The brands-package CoverShotAdapter; the suffix 2 only separates it from the user-package
     * field of the same simple name, and the two must not be swapped.
     *
     * Declared with its fully qualified type and read by the shared-brand factory without being
     * assigned in initialize6. It must therefore be set beforehand.
     */
    private Provider<com.dravador.network.json.brands.CoverShotAdapter> coverShotAdapterProvider2;

    private Provider<CpuMessageAdapter> cpuMessageAdapterProvider;

    private Provider<CpuMessageDataAdapter> cpuMessageDataAdapterProvider;

    private Provider<EmptyItemAdapter> emptyItemAdapterProvider;

    /**
     * Assigned before errorDataAdapterProvider, which takes it as its only dependency.
     */
    private Provider<ErrorBodyAdapter> errorBodyAdapterProvider;

    private Provider<ErrorDataAdapter> errorDataAdapterProvider;

    /**
     * Leaf error adapter with no dependencies and no consumer inside this method.
     *
     * Read, not assigned, in initialize6. It is the root of the signup validation chain: error
     * adapter, then response adapter, then validations adapter.
     */
    private Provider<ErrorTypeAdapter> errorTypeAdapterProvider;

    private Provider<EventAggregatesAdapter> eventAggregatesAdapterProvider;

    private Provider<FeedBrandAdapter> feedBrandAdapterProvider;

    /**
     * Shared leaf used by the cpu message, info message, nav button, news item and offer summary
     * data adapters. One cached instance serves all five.
     */
    private Provider<FeedImageAdapter> feedImageAdapterProvider;

    /**
     * The common second dependency of every feed item adapter (banner, bundle, cpu message, empty,
     * brand, unit, user, info, nav, news, offer, order, party, post, show, story and the feed user
     * profile). It must be assigned before the first of those lines.
     */
    private Provider<FeedMoreAdapter> feedMoreAdapterProvider;

    /**
     * Leaf shared by the inventory listings and sales insights adapters, and assigned just before
     * the first of them.
     */
    private Provider<CategoryFeatureAdapter> categoryFeatureAdapterProvider;

    /**
     * Wraps checkoutProviderDataAdapterProvider, which is built from the provider-type and
     * method-type providers in that argument order.
     */
    private Provider<CheckoutProviderContainerAdapter> checkoutProviderContainerAdapterProvider;

    private Provider<CheckoutProviderDataAdapter> checkoutProviderDataAdapterProvider;

    /**
     * Built from a percentage-progress provider that is assigned just before it in initialize6.
     */
    private Provider<ClosetStatsAdapter> closetStatsAdapterProvider;

    private Provider<CollegeAdapter> collegeAdapterProvider;

    /**
     * List adapter built around collegeAdapterProvider, so every college entry is handled by the
     * one cached CollegeAdapter.
     */
    private Provider<CollegesAdapter> collegesAdapterProvider;

    /**
     * Assigned in the payment-provider block of initialize6, well before its only use there: the
     * event container factory reads it near the end of the method.
     */
    private Provider<DeviceAdapter> deviceAdapterProvider;

    private Provider<DeviceAttestationNonceAdapter> deviceAttestationNonceAdapterProvider;

    /**
     * Inner part of the device-attestation pair. It has no dependencies and is assigned first so
     * that deviceAttestationNonceAdapterProvider can wrap it.
     */
    private Provider<DeviceAttestationNonceDataAdapter> deviceAttestationNonceDataAdapterProvider;

    private Provider<ElementTypeAdapter> elementTypeAdapterProvider;

    private Provider<EntryTokenAdapter> entryTokenAdapterProvider;

    private Provider<EntryTokenDataAdapter> entryTokenDataAdapterProvider;

    private Provider<EventActionTypeAdapter> eventActionTypeAdapterProvider;

    /**
     * Built from the event detail and event action type providers, and itself passed into the
     * event container factory.
     */
    private Provider<EventAdapter> eventAdapterProvider;

    private Provider<EventContainerAdapter> eventContainerAdapterProvider;

    private Provider<EventDetailAdapter> eventDetailAdapterProvider;

    /**
     * Assigned in initialize8 without a DoubleCheck wrapper, so the module factory recomputes the
     * URL on each get(); it is consumed by the tracking Retrofit provider, which is cached.
     */
    private Provider<HttpUrl> trackingUrlProvider;

    private Provider<TrackingService> trackingServiceProvider;

    /**
     * Not wrapped in DoubleCheck; both widget schedulers receive this same provider object, and
     * any caching of the WorkManager itself is left to the module factory.
     */
    private Provider<WorkManager> workManagerProvider;

    private Provider<TrendsService> trendsServiceProvider;

    private Provider<VisitorFeatureStoreImpl> visitorFeatureStoreImplProvider;

    private Provider<ChatMessageConverterImpl> chatMessageConverterImplProvider;

    private Provider<ChannelAttributeConverterImpl> channelAttributeConverterImplProvider;

    private Provider<DirectoryProviderImpl> directoryProviderImplProvider;

    private Provider<TrackingConfigProviderImpl> trackingConfigProviderImplProvider;

    private Provider<TrackingRepositoryImpl> trackingRepositoryImplProvider;

    private Provider<TrackingParametersProviderImpl> trackingParametersProviderImplProvider;

    /**
     * Holds the same DoubleCheck instance that initialize8 hands to the tracker, so the field and
     * the tracker see one TrackingStoreImpl.
     */
    private Provider<TrackingStoreImpl> trackingStoreImplProvider;

    private Provider<TimeStampRepositoryImpl> timeStampRepositoryImplProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<StoryRepositoryImpl> storyRepositoryImplProvider;

    private Provider<StylesRepositoryImpl> stylesRepositoryImplProvider;

    private Provider<DomainListCacheHelper> domainListCacheHelperProvider;

    private Provider<TrendsRepositoryImpl> trendsRepositoryImplProvider;

    private Provider<TrackerImpl> trackerImplProvider;

    private Provider<StatWidgetScheduler> statWidgetSchedulerProvider;

    private Provider<StoryCollectionStatusChecker> storyCollectionStatusCheckerProvider;

    private Provider<FacebookEventLogger> facebookEventLoggerProvider;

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

    // Keeps the Application, then assigns every provider field in eight steps, each of which
    // reads only fields that the steps before it assigned.
    private ApplicationShadowComponentImpl(EnvironmentModule environmentModuleParam,
        Application applicationParam, InterceptorFactory interceptorFactoryParam) {
      this.application = applicationParam;
      initialize(environmentModuleParam, applicationParam, interceptorFactoryParam);
      initialize2(environmentModuleParam, applicationParam, interceptorFactoryParam);
      initialize3(environmentModuleParam, applicationParam, interceptorFactoryParam);
      initialize4(environmentModuleParam, applicationParam, interceptorFactoryParam);
      initialize5(environmentModuleParam, applicationParam, interceptorFactoryParam);
      initialize6(environmentModuleParam, applicationParam, interceptorFactoryParam);
      initialize7(environmentModuleParam, applicationParam, interceptorFactoryParam);
      initialize8(environmentModuleParam, applicationParam, interceptorFactoryParam);
    }

    private Provider<VideoRepositoryImpl> videoRepositoryImplProvider;

    private Provider<ExternalRepositoryImpl> externalRepositoryImplProvider;

    private Provider<CommerceRepositoryImpl> commerceRepositoryImplProvider;

    /**
     * Backs userRepository(); stored under the implementation type and exposed only through the
     * UserRepository interface.
     */
    private Provider<com.dravador.repository.v2.user.UserRepositoryImpl> userRepositoryImplProvider2;

    /**
     * Assigns every provider field in dependency order. Each factory stores the provider
     * references it receives, so a provider used before its own assignment would be captured as
     * null and fail on first get(). The order therefore follows the dependency chains: crypto,
     * environment and the social-info adapters come first; then i18n, which money and domain
     * adapters need; then domains, which user settings and user info need; then the
     * shared-session, markets, cookie, session and visitor-feature graphs.
     */
    private Provider<android.content.SharedPreferences> userSettingsConnectionPreferencesProvider;

    private Provider<com.dravador.local.data.store.adapters.TwitterInfoAdapter> twitterInfoAdapterProvider;

    private Provider<com.dravador.local.data.store.adapters.TumblrInfoAdapter> tumblrInfoAdapterProvider;

    private Provider<com.dravador.local.data.store.adapters.UserSessionFlagsAdapter> userSessionFlagsAdapterProvider;

    private Provider<com.dravador.local.data.store.adapters.StateAdapter> stateAdapterProvider;

    private Provider<com.dravador.local.data.store.adapters.common.ZonedDateTimeAdapter> zonedDateTimeAdapterProvider;

    private Provider<com.dravador.local.data.store.adapters.UserSettingsAdapter> userSettingsAdapterProvider;

    private Provider<com.dravador.local.data.store.stores.CacheStore> userSettingsCacheStoreProvider;

    private Provider<com.dravador.local.data.store.session.impl.UserSettingsStoreImpl> userSettingsStoreImplProvider;

    private Provider<com.dravador.local.data.store.session.impl.UserSessionFlagsStoreImpl> userSessionFlagsStoreImplProvider;

    private Provider<com.dravador.local.data.store.adapters.session.mappers.UserProfileInfoMapper> userProfileInfoMapperProvider;

    private Provider<com.dravador.local.data.store.adapters.session.mappers.TagsMapper> tagsMapperProvider;

    private Provider<com.dravador.local.data.store.adapters.session.mappers.UserInfoMapper> userInfoMapperProvider;

    private Provider<com.dravador.local.data.store.adapters.session.UserSessionInfoSerializer> userSessionInfoSerializerProvider;

    private Provider<android.content.SharedPreferences> visitorFeatureSharedPrefsProvider;

    private Provider<com.dravador.local.data.store.json.feature.visitor.VisitorFeaturesAdapter> visitorFeaturesAdapterProvider;

    private Provider<com.dravador.local.data.store.json.feature.visitor.VisitorFeaturesWrapperAdapter> visitorFeaturesWrapperAdapterProvider;

    private Provider<com.dravador.local.data.store.stores.CacheStore> visitorFeatureCacheStoreProvider;

    private Provider<com.dravador.local.data.store.migrator.Two> twoProvider;

    private Provider<com.dravador.local.data.store.session.impl.UserSessionStoreImpl> userSessionStoreImplProvider;

    private Provider<com.dravador.deeplink.handlers.action.SwitchBaseMarketHandler> switchBaseMarketHandlerProvider;

    private Provider<com.dravador.network.json.user.UserReferenceAdapter> userReferenceAdapterProvider;

    private Provider<com.dravador.network.json.media.content.VideoContentAdapter> videoContentAdapterProvider;

    private Provider<com.dravador.network.json.media.content.ThumbnailContentAdapter> thumbnailContentAdapterProvider;

    private Provider<com.dravador.network.json.livestream.chat.UserDataAdapter> userDataAdapterProvider;

    private Provider<com.dravador.network.json.livestream.chat.StatusMessageDataJsonAdapter> statusMessageDataJsonAdapterProvider;

    private Provider<com.dravador.network.json.livestream.chat.TaggedListCountJsonAdapter> taggedListCountJsonAdapterProvider;

    private Provider<com.dravador.network.json.livestream.chat.UserJoinedDataAdapter> userJoinedDataAdapterProvider;

    private Provider<com.dravador.network.json.livestream.chat.UserJoinedAdapter> userJoinedAdapterProvider;

    private Provider<com.dravador.network.json.livestream.chat.taggeduser.TaggedUserAdapter> taggedUserAdapterProvider;

    private Provider<com.dravador.network.json.livestream.chat.UserMessageDataAdapter> userMessageDataAdapterProvider;

    private Provider<com.dravador.network.json.livestream.chat.UserMessageAdapter> userMessageAdapterProvider;

    private Provider<com.dravador.network.json.livestream.chat.ViewerFollowDataJsonAdapter> viewerFollowDataJsonAdapterProvider;

    private Provider<com.dravador.network.json.livestream.chat.ViewerFollowJsonAdapter> viewerFollowJsonAdapterProvider;

    private Provider<com.dravador.network.json.presentation.message.SystemMessageAdapter> systemMessageAdapterProvider;

    private Provider<com.dravador.network.json.user.session.UserProfileInfoAdapter> userProfileInfoAdapterProvider;

    private Provider<com.dravador.network.json.user.summary.TagsAdapter> tagsAdapterProvider;

    private Provider<com.dravador.network.json.user.summary.UpdatedAtNullableWrapperAdapter> updatedAtNullableWrapperAdapterProvider;

    private Provider<com.dravador.network.json.user.summary.UpdatedAtWrapperAdapter> updatedAtWrapperAdapterProvider;

    private Provider<com.dravador.network.json.user.summary.UserDraftsAdapter> userDraftsAdapterProvider;

    private Provider<com.dravador.network.json.user.summary.UserInfoAdapter> userInfoAdapterProvider;

    private Provider<com.dravador.network.json.user.summary.UserStateSummaryAdapter> userStateSummaryAdapterProvider;

    private Provider<com.dravador.network.json.user.profile.UserClosetNotificationSettingsAdapter> userClosetNotificationSettingsAdapterProvider;

    private Provider<com.dravador.network.json.user.profile.UserClosetNotificationSettingsContainerAdapter> userClosetNotificationSettingsContainerAdapterProvider;

    private Provider<com.dravador.network.json.user.profile.UserClosetPublishPostSettingAdapter> userClosetPublishPostSettingAdapterProvider;

    private Provider<com.dravador.network.json.user.profile.UserClosetStartShowSettingAdapter> userClosetStartShowSettingAdapterProvider;

    private Provider<com.dravador.network.json.user.profile.UserInfoDetailsAdapter> userInfoDetailsAdapterProvider;

    private Provider<com.dravador.network.json.feed.content.data.SupplementalInfoAdapter> supplementalInfoAdapterProvider;

    private Provider<com.dravador.network.json.trends.ThemeCategoryFeatureAdapter> themeCategoryFeatureAdapterProvider;

    private Provider<com.dravador.network.json.trends.ThemeCategoryAdapter> themeCategoryAdapterProvider;

    private Provider<com.dravador.network.json.trends.ThemeDepartmentAdapter> themeDepartmentAdapterProvider;

    private Provider<com.dravador.network.json.feed.content.data.ThemeAdapter> themeAdapterProvider;

    private Provider<com.dravador.network.json.feed.content.data.StoryFeedContextAdapter> storyFeedContextAdapterProvider;

    private Provider<com.dravador.network.json.feed.content.data.StoryServerStatusAdapter> storyServerStatusAdapterProvider;

    private Provider<com.dravador.network.json.feed.content.data.StoryTypeAdapter> storyTypeAdapterProvider;

    private Provider<com.dravador.network.json.feed.content.data.StoryDataAdapter> storyDataAdapterProvider;

    private Provider<com.dravador.network.json.feed.content.StoryAdapter> storyAdapterProvider;

    private Provider<com.dravador.network.json.feed.content.UserProfileAdapter> userProfileAdapterProvider2;

    private Provider<com.dravador.network.json.livestream.StreamTokenDataJsonAdapter> streamTokenDataJsonAdapterProvider;

    private Provider<com.dravador.network.json.livestream.StreamTokenAdapter> streamTokenAdapterProvider;

    private Provider<com.dravador.network.json.livestream.chat.viewerpostsubmissions.ViewerPostSubmissionsDataAdapter> viewerPostSubmissionsDataAdapterProvider;

    private Provider<com.dravador.network.json.v2.payment.method.StatusAdapter> statusAdapterProvider;

    private Provider<com.dravador.network.json.trends.ThemeCatalogAdapter> themeCatalogAdapterProvider;

    private Provider<com.dravador.network.json.v2.payment.method.UpiMetaAdapter> upiMetaAdapterProvider;

    private Provider<com.dravador.network.json.v2.payment.method.UpiAdapter> upiAdapterProvider;

    private Provider<com.dravador.network.json.v2.payment.method.VenmoMetaAdapter> venmoMetaAdapterProvider;

    private Provider<com.dravador.network.json.v2.payment.method.VenmoAdapter> venmoAdapterProvider;

    private Provider<com.dravador.network.json.trends.TrendsAdapter> trendsAdapterProvider;

    private Provider<com.dravador.network.json.user.UserDetailsAdapter> userDetailsAdapterProvider;

    private Provider<com.dravador.network.json.v2.payment.method.summary.UpiAppAdapter> upiAppAdapterProvider;

    private Provider<com.dravador.network.json.v2.payment.method.summary.UpiAppsAdapter> upiAppsAdapterProvider;

    private Provider<com.dravador.network.json.v2.payment.method.summary.UpiSummaryAdapter> upiSummaryAdapterProvider;

    private Provider<com.dravador.network.json.v2.payment.method.summary.VenmoSummaryAdapter> venmoSummaryAdapterProvider;

    private Provider<com.dravador.network.json.search.UserSearchDataAdapter> userSearchDataAdapterProvider;

    private Provider<com.dravador.network.tags.style.adapter.StyleTagsAdapter> styleTagsAdapterProvider;

    private Provider<com.dravador.network.tags.style.adapter.StyleTagsSearchAdapter> styleTagsSearchAdapterProvider;

    private Provider<com.dravador.network.json.user.UserInteractionsAdapter> userInteractionsAdapterProvider;

    private Provider<com.dravador.network.json.user.UserReferenceContainerAdapter> userReferenceContainerAdapterProvider;

    private Provider<com.dravador.network.json.user.UserReferenceListAdapter> userReferenceListAdapterProvider;

    private Provider<com.squareup.moshi.adapters.EnumJsonAdapter<com.dravador.network.json.v2.checkout.DiscountTargetTypeJson>> discountTargetTypeAdapterProvider2;

    private Provider<com.squareup.moshi.adapters.EnumJsonAdapter<com.dravador.network.json.shipping.options.DeliveryTypeJson>> deliveryTypeAdapterProvider2;

    private Provider<com.squareup.moshi.adapters.EnumJsonAdapter<com.dravador.network.json.error.ErrorTypeJson>> errorTypeAdapterProvider2;

    private Provider<com.squareup.moshi.adapters.EnumJsonAdapter<com.dravador.network.json.livestream.chat.ChatTypeJson>> chatTypeAdapterProvider;

    private Provider<com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory<com.dravador.models.livestream.chat.ChatMessage>> chatMessageAdapterProvider;

    private Provider<com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory<com.dravador.models.feed.content.FeedContent>> feedContentAdapterProvider;

    private Provider<com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory<com.dravador.models.feed.content.data.from.FeedActor>> feedActorAdapterProvider;

    private Provider<com.squareup.moshi.adapters.EnumJsonAdapter<com.dravador.network.json.feed.FeedLayoutJson>> feedLayoutAdapterProvider2;

    private Provider<android.content.ContentResolver> contentResolverProvider;

    private Provider<com.dravador.http.api.v3.service.StoryService> storyServiceProvider;

    private Provider<com.dravador.http.api.v3.service.UploadService> uploadServiceProvider;

    private Provider<com.dravador.stories.creation.dao.StoryCreationDao> storyCreationDaoProvider;

    private Provider<com.dravador.db.timestamps.dao.TimeStampDao> timeStampDaoProvider;

    private Provider<com.dravador.http.api.v3.service.UserService> userServiceProvider;

    private Provider<com.dravador.network.converter.EnumStringConverterFactory> enumStringConverterFactoryProvider;

    private Provider<com.dravador.network.visitor.VisitorService> visitorServiceProvider;

    private Provider<com.dravador.network.tags.style.StyleService> styleServiceProvider;

    private Provider<com.dravador.network.user.UserService> userServiceProvider2;

    private Provider<com.dravador.network.user.UserServiceV2> userServiceV2Provider;

    private Provider<com.dravador.repository.file.VideoResolver> videoResolverProvider;

    private Provider<com.dravador.network.external.ExternalService> externalServiceProvider;

    /** The old API's external-connections service, which the external repository reads. */
    private Provider<com.dravador.http.api.v3.service.ExternalService> oldExternalServiceProvider;

    private Provider<com.dravador.tracking.storage.TrackingStoreImpl> poshDbTrackingStoreProvider;

    private Provider<com.dravador.network.json.user.UserAggregatesAdapter> userAggregatesAdapterProvider;

    private Provider<com.dravador.network.json.user.profile.UserInfoPresentationAdapter> userInfoPresentationAdapterProvider;

    private Provider<com.dravador.network.json.user.profile.UserProfileAdapter> userProfileAdapterProvider;

    private Provider<com.dravador.network.json.trends.ThemeAdapter> themeAdapterProvider2;

    private Provider<com.dravador.local.data.store.catalog.adapter.SystemInfoJsonAdapter> systemInfoJsonAdapterProvider;

    private Provider<com.dravador.local.data.store.migrator.UserSettingsPreferencesMigrator> userSettingsPreferencesMigratorProvider;

    private Provider<com.dravador.network.payload.commerce.SoldDatePayloadAdapter> soldDatePayloadAdapterProvider;

    private Provider<com.dravador.network.json.user.StoryCollectionStatusAdapter> storyCollectionStatusAdapterProvider;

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
      this.paymentCardLabelsAdapterProvider = DoubleCheck.provider(PaymentCcLabelsAdapter_Factory.create());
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
      this.moneyAdapterProvider = DoubleCheck.provider(MoneyAdapter_Factory.create((Provider) i18nStoreImplProvider));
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
      this.userSettingsAdapterProvider = DoubleCheck.provider(UserSettingsAdapter_Factory.create(pinterestSettingsAdapterProvider, marketAdapterProvider, (Provider) domainsStoreImplProvider, DoubleCheck.provider(com.dravador.local.data.store.adapters.TooltipSettingsAdapter_Factory.create(DoubleCheck.provider(com.dravador.local.data.store.adapters.TooltipAdapter_Factory.create())))));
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

        /**
         * Assigns the second batch of providers. Each line may read fields set on earlier lines or
         * before the call, so if assignments are reordered and a field is read before it is set,
         * its consumer receives null. Of the parameters, only interceptorFactoryParam is stored.
         */
        private void initialize2(final EnvironmentModule environmentModuleParam, final Application applicationParam,
                final InterceptorFactory interceptorFactoryParam) {
            // Memoized, and built from the application, the visitor feature store, the domains
            // store and a ZonedDateTime adapter provider. oneProvider and twoProvider are both
            // arguments of UserSessionStoreImpl, so they are assigned ahead of it.
            oneProvider = DoubleCheck.provider(One_Factory.create(applicationProvider,
                    (Provider) visitorFeatureStoreImplProvider, (Provider) domainsStoreImplProvider,
                    zonedDateTimeAdapterProvider));
            // The local variable provider and twoProvider point to the same memoized provider. The
            // chained assignment lets the next call pass the raw local directly.
            Provider provider = twoProvider = DoubleCheck.provider(Two_Factory.create(applicationProvider));
            // UserSessionStoreImpl takes eleven providers: seven stores, the application, the
            // session-info serializer, one and two. The raw (Provider) casts let providers typed
            // with the concrete store classes be passed where the factory declares a different
            // type argument.
            userSessionStoreImplProvider = DoubleCheck.provider(UserSessionStoreImpl_Factory.create((Provider) devSessionStoreImplProvider,
                    (Provider) userSettingsStoreImplProvider, (Provider) marketsStoreImplProvider,
                    (Provider) localCookieStoreImplProvider, (Provider) externalConnectionsStoreImplProvider,
                    (Provider) userSessionFlagsStoreImplProvider, (Provider) sessionAttributesStoreImplProvider,
                    applicationProvider, userSessionInfoSerializerProvider, oneProvider, provider));
            // provider1 aliases guestSessionStoreImplProvider and is used on the next line as
            // SessionStoreImpl's guest source.
            Provider provider1 = guestSessionStoreImplProvider = DoubleCheck.provider(GuestSessionStoreImpl_Factory.create((Provider) visitorFeatureStoreImplProvider,
                    (Provider) domainsStoreImplProvider, defaultDomainProvider));
            // sessionStoreImplProvider is assigned inside the argument list, so SessionStoreImpl,
            // built from the user store, the guest store and the app scope, is ready before
            // ShareToFollowersHandler's factory runs. Every later factory that takes
            // sessionStoreImplProvider depends on this line running first.
            shareToFollowersHandlerProvider = ShareToFollowersHandler_Factory.create((Provider) (sessionStoreImplProvider = DoubleCheck.provider(SessionStoreImpl_Factory.create((Provider) userSessionStoreImplProvider,
                    provider1, appScopeProvider))));
            // featureManagerProvider is assigned inline in the same way. It is memoized, so shows
            // search and every later handler that reads this field get one FeatureManager.
            showsSearchHandlerProvider = ShowsSearchHandler_Factory.create(featureManagerProvider = DoubleCheck.provider(ApplicationShadowModule_FeatureManagerFactory.create()));
            // The handler factories from here down to newlyOpenedUsersHandlerProvider are not
            // memoized. Each route lookup that calls get() builds a new handler, and that handler
            // reads the single shared session store.
            editCollegeHandlerProvider = EditCollegeHandler_Factory.create((Provider) sessionStoreImplProvider);
            editLocationHandlerProvider = EditLocationHandler_Factory.create((Provider) sessionStoreImplProvider);
            inviteFriendsHandlerVariant1Provider = InviteFriendsHandlerVariant1_Factory.create((Provider) sessionStoreImplProvider);
            // The only handler in this group that depends on the environment instead of the
            // session store.
            logoutHandlerProvider = LogoutHandler_Factory.create(environmentProvider);
            inviteFriendsHandlerVariant2Provider = InviteFriendsHandlerVariant2_Factory.create((Provider) sessionStoreImplProvider);
            myCityHandlerProvider = MyCityHandler_Factory.create((Provider) sessionStoreImplProvider);
            myCollegeHandlerProvider = MyCollegeHandler_Factory.create((Provider) sessionStoreImplProvider);
            // Needs both the session store and the markets store. It is mapped to
            // "action/switch_base_market".
            switchBaseMarketHandlerProvider = SwitchBaseMarketHandler_Factory.create((Provider) sessionStoreImplProvider,
                    (Provider) marketsStoreImplProvider);
            myShowsHandlerProvider = MyShowsHandler_Factory.create((Provider) sessionStoreImplProvider);
            myViewsHandlerProvider = MyViewsHandler_Factory.create((Provider) sessionStoreImplProvider);
            newlyJoinedUsersHandlerProvider = NewlyJoinedUsersHandler_Factory.create((Provider) sessionStoreImplProvider);
            newlyOpenedUsersHandlerProvider = NewlyOpenedUsersHandler_Factory.create((Provider) sessionStoreImplProvider);
            // Builds a three-level chain inline, each level memoized: PoshDatabase from the
            // application and environment, PartyDao from the database, and PartyRepositoryImpl
            // from the DAO. So one database backs one DAO, and one DAO backs one repository.
            partyDetailHandlerVariant1Provider = PartyDetailHandlerVariant1_Factory.create((Provider) (partyRepositoryImplProvider = DoubleCheck.provider(PartyRepositoryImpl_Factory.create(partyDaoProvider = DoubleCheck.provider(DatabaseModule_PartyDaoFactory.create(poshDatabaseProvider = DoubleCheck.provider(DatabaseModule_PoshDatabaseFactory.create(applicationProvider,
                    environmentProvider))))))));
            // The variant 2 and variant 3 party-detail handlers reuse the repository built above.
            // The routes "party/:id", "parties/:id" and "events/:id" therefore all reach the same
            // PartyRepositoryImpl.
            partyDetailHandlerVariant2Provider = PartyDetailHandlerVariant2_Factory.create((Provider) partyRepositoryImplProvider);
            partyDetailHandlerVariant3Provider = PartyDetailHandlerVariant3_Factory.create((Provider) partyRepositoryImplProvider);
            // provider2 aliases the memoized globalDbControllerProvider. RecentlySearchedHandler
            // receives the alias, and the search variants below receive the field, which is the
            // same provider.
            Provider provider2 = globalDbControllerProvider = DoubleCheck.provider(ApplicationShadowModule_GlobalDbControllerFactory.create());
            recentlySearchedHandlerProvider = RecentlySearchedHandler_Factory.create(featureManagerProvider, provider2);
            // Relist depends only on FeatureManager, which was already assigned at the
            // shows-search line.
            relistHandlerProvider = RelistHandler_Factory.create(featureManagerProvider);
            searchHandlerVariant1Provider = SearchHandlerVariant1_Factory.create(featureManagerProvider,
                    globalDbControllerProvider);
            searchHandlerVariant2Provider = SearchHandlerVariant2_Factory.create(featureManagerProvider,
                    globalDbControllerProvider);
            searchHandlerVariant3Provider = SearchHandlerVariant3_Factory.create(featureManagerProvider,
                    globalDbControllerProvider);
            // Fills the route table, presized with MapProviderFactory.builder(119), and wraps the
            // finished map in a memoized DeeplinkTrie, so the map is read only when the trie is
            // first built. Routes with dependencies use the field providers assigned above, which
            // is why this statement comes after them. Routes without dependencies use inline
            // Factory.create() calls. Several patterns share a handler family; for example,
            // "listing/:id" maps to ListingDetailHandlerVariant1 and "posts/:id" maps to
            // ListingDetailHandlerVariant2. How the patterns are matched is left to DeeplinkTrie.
            Provider provider3 = deeplinkTrieProvider = DoubleCheck.provider(DeeplinkTrie_Factory.create(mapOfStringAndProviderOfDeeplinkHandlerProvider = ((MapProviderFactory.Builder) MapProviderFactory.builder(119))
                    .put("showroom/:id",
                    ApplicationShadowComponentAnvilModule_Companion_ProvideDeeplinkHandlerMulti0Factory.create())
                    .put("collections/:id",
                    ApplicationShadowComponentAnvilModule_Companion_ProvideDeeplinkHandlerMulti1Factory.create())
                    .put("trend/:id",
                    ApplicationShadowComponentAnvilModule_Companion_ProvideDeeplinkHandlerMulti2Factory.create())
                    .put("feed", FeedHandler_Factory.create()).put("shop", ShopHandler_Factory.create())
                    .put("profile/info/edit", AccountInfoHandler_Factory.create())
                    .put("action/search_listings", SearchListingsHandler_Factory.create())
                    .put("share_settings", ShareSettingsHandler_Factory.create())
                    .put("share-to-followers", shareToFollowersHandlerProvider)
                    .put("shoppers", ShoppersHandler_Factory.create())
                    .put("show/:showId", ShowDetailHandlerVariant1_Factory.create())
                    .put("show_details/:showId", ShowDetailHandlerVariant2_Factory.create())
                    .put("showtag/:tagId/shows", ShowTagHandler_Factory.create())
                    .put("shows/filtered", ShowsFilteredHandler_Factory.create())
                    .put("shows", ShowsHandler_Factory.create()).put("shows/search", showsSearchHandlerProvider)
                    .put("users/:userId/offers/feed", ActiveOffersHandler_Factory.create())
                    .put("stories/:storyId", StoryHandler_Factory.create())
                    .put("suggested_just_in_posts", SuggestedPostsHandlerVariant1_Factory.create())
                    .put("just_picked", SuggestedPostsHandlerVariant2_Factory.create())
                    .put("connections/tw", TwitterHandler_Factory.create())
                    .put("users/:userId/shared_posts", UserSharesHandler_Factory.create())
                    .put("users", UsersDeeplinkHandler_Factory.create())
                    .put("boutiques", BoutiquesHandler_Factory.create())
                    .put("brands/:brandId/posts/coming_soon", BrandComingSoonHandler_Factory.create())
                    .put("brand/:brandId", BrandHandlerVariant1_Factory.create())
                    .put("brands/:brandId", BrandHandlerVariant2_Factory.create())
                    .put("brands/:brandId/posts", BrandHandlerVariant3_Factory.create())
                    .put("brands/:brandName/users", BrandUsersHandler_Factory.create())
                    .put("brands", BrandsHandler_Factory.create())
                    .put("bundles", BundleContainerPageHandler_Factory.create())
                    .put("sell", SellHandler_Factory.create())
                    .put("bundles/buyers/:buyerId/sellers/:sellerId", BundlePageHandler1_Factory.create())
                    .put("closet/:sellerId/dressing_room/:buyerId", BundlePageHandler2_Factory.create())
                    .put("bundles/:bundleId", BundlePageHandlerVariant2_Factory.create())
                    .put("users/:userId/bundles/purchases", BundlesPurchasesPageHandler_Factory.create())
                    .put("category/:categoryId", CategoryHandlerVariant1_Factory.create())
                    .put("category/:categoryId/posts", CategoryHandlerVariant2_Factory.create())
                    .put("channel_group/:channel_group_name/channel/:channel_id",
                    ChannelGroupHandlerVariant1_Factory.create())
                    .put("channel_group/:channel_group_name/channel/:channel_id/channel_collection/:collection_handle",
                    ChannelGroupHandlerVariant2_Factory.create())
                    .put("size_set_tag/:id", SizeSetTagHandler_Factory.create())
                    .put("category_feature/:id", CategoryFeatureHandler_Factory.create())
                    .put("news", NewsHandler_Factory.create()).put("style-tag/:id", StyleTagHandler_Factory.create())
                    .put("size_set/:id", SizeSetHandler_Factory.create())
                    .put("channel_group/:channel_group_name/channel/:channel_id/channel_collection/story",
                    ChannelStoryCollectionHandler_Factory.create())
                    .put("city/:cityId/users", CityUsersHandlerVariant1_Factory.create())
                    .put("cities/:cityId/users", CityUsersHandlerVariant2_Factory.create())
                    .put("closet/:closetId", ClosetDeeplinkVariant1_Factory.create())
                    .put("users/:closetId", ClosetDeeplinkVariant2_Factory.create())
                    .put("users/:closetId/posts", ClosetDeeplinkVariant3_Factory.create())
                    .put("users/:closetId/posts/retail", ClosetDeeplinkVariant4_Factory.create())
                    .put("closet/:closetId/posts", ClosetDeeplinkVariant5_Factory.create())
                    .put("account", AccountHandler_Factory.create())
                    .put("closet/:closetId/posts/retail", ClosetDeeplinkVariant6_Factory.create())
                    .put("closet_insights", ClosetInsightsHandler_Factory.create())
                    .put("college/:collegeId/users", CollegeUsersHandler_Factory.create())
                    .put("create-listing", CreateListingHandler_Factory.create())
                    .put("create-story", CreateStoryHandler_Factory.create())
                    .put("department/:departmentId/categories", DepartmentCategoriesHandler_Factory.create())
                    .put("department/:departmentId", DepartmentHandler_Factory.create())
                    .put("listings/drafts", DraftsHandler_Factory.create())
                    .put("dressing_rooms", DressingRoomsHandler_Factory.create())
                    .put("profile/college/edit", editCollegeHandlerProvider)
                    .put("action/login", LoginHandler_Factory.create())
                    .put("profile/city/edit", editLocationHandlerProvider)
                    .put("edit_my_size", EditMySizeHandler_Factory.create())
                    .put("profile/edit", EditProfileHandler_Factory.create())
                    .put("external", ExternalDeeplinkHandler_Factory.create())
                    .put("connections/fb", FbHandler_Factory.create())
                    .put("screens/find_people", FindPeopleHandlerVariant1_Factory.create())
                    .put("connections", FindPeopleHandlerVariant2_Factory.create())
                    .put("find_people", FindPeopleHandlerVariant3_Factory.create())
                    .put("action/start_identity_verification_flow", IdentityVerificationFlowHandler_Factory.create())
                    .put("screens/invite_friends", inviteFriendsHandlerVariant1Provider)
                    .put("action/logout", logoutHandlerProvider)
                    .put("invite_friends", inviteFriendsHandlerVariant2Provider)
                    .put("posts/:id/active_offers", ListingActiveOffersHandler_Factory.create())
                    .put("listing/:id/comment", ListingCommentHandlerVariant1_Factory.create())
                    .put("posts/:id/comment", ListingCommentHandlerVariant2_Factory.create())
                    .put("listing/:id", ListingDetailHandlerVariant1_Factory.create())
                    .put("posts/:id", ListingDetailHandlerVariant2_Factory.create())
                    .put("listing/:id/offer_to_likers", ListingOfferToLikersVariant1_Factory.create())
                    .put("posts/:id/offer_to_likers", ListingOfferToLikersVariant2_Factory.create())
                    .put("listing/:id/share", ListingShareHandlerVariant1_Factory.create())
                    .put("posts/:id/share", ListingShareHandlerVariant2_Factory.create())
                    .put("action/show_market_list", ShowMarketListHandler_Factory.create())
                    .put("mapp/*", MappPageHandler_Factory.create(environmentProvider))
                    .put("milestone/:id", MilestoneHandler_Factory.create())
                    .put("brands/coming-soon", MultiBrandsComingSoonHandlerVariant1_Factory.create())
                    .put("posts/coming_soon", MultiBrandsComingSoonHandlerVariant2_Factory.create())
                    .put("users/:userId/offers/purchases/feed", MyActiveOffersPurchasesHandler_Factory.create())
                    .put("users/:userId/offers/sales/feed", MyActiveOffersSalesHandler_Factory.create())
                    .put("my_brands", MyBrandsHandler_Factory.create()).put("my_city", myCityHandlerProvider)
                    .put("my_college", myCollegeHandlerProvider).put("my_contacts", MyContactsHandler_Factory.create())
                    .put("action/switch_base_market", switchBaseMarketHandlerProvider)
                    .put("my_interactions", MyInteractionsHandler_Factory.create())
                    .put("my_likes", MyLikesHandler_Factory.create()).put("my-sales", MySalesHandler_Factory.create())
                    .put("my_shows", myShowsHandlerProvider).put("my-views", myViewsHandlerProvider)
                    .put("newly_joined/users", newlyJoinedUsersHandlerProvider)
                    .put("newly_opened/users", newlyOpenedUsersHandlerProvider)
                    .put("offers/:offerId", OfferDetailHandler_Factory.create())
                    .put("users/:userId/orders/purchases", OrderPurchasesHandler_Factory.create())
                    .put("parties", PartiesHandlerVariant1_Factory.create())
                    .put("account/data-sharing", AccountDataSharingHandler_Factory.create())
                    .put("events", PartiesHandlerVariant2_Factory.create())
                    .put("party/:id", partyDetailHandlerVariant1Provider)
                    .put("parties/:id", partyDetailHandlerVariant2Provider)
                    .put("events/:id", partyDetailHandlerVariant3Provider)
                    .put("recently_searched", recentlySearchedHandlerProvider)
                    .put("action/relist", relistHandlerProvider)
                    .put("saved_searches", SavedSearchesHandler_Factory.create())
                    .put("search", searchHandlerVariant1Provider).put("search_listings", searchHandlerVariant2Provider)
                    .put("posts", searchHandlerVariant3Provider).build()));
            // provider3 aliases deeplinkTrieProvider. The memoized processor pairs that trie with
            // the environment.
            deeplinkProcessorProvider = DoubleCheck.provider(DeeplinkProcessor_Factory.create(environmentProvider,
                    provider3));
            // Not memoized, so the log level is recomputed from the environment each time
            // something asks for it.
            logLevelProvider = ApplicationShadowModule_LogLevelFactory.create(environmentProvider);
            // provider4 aliases the memoized Crashlytics provider so that FirebaseTree can take it
            // on the next line.
            Provider provider4 = firebaseCrashlyticsProvider = DoubleCheck.provider(ApplicationShadowModule_FirebaseCrashlyticsFactory.create());
            firebaseTreeProvider = DoubleCheck.provider(FirebaseTree_Factory.create(logLevelProvider, provider4));
            // The AssetManager factory reads only the application. The two asset stores below both
            // take this provider.
            assetManagerProvider = LocalDataStoreModule_AssetManagerFactory.create(applicationProvider);
            // SizeJsonAdapter is memoized inline and then reused by EntryJsonAdapter at the
            // catalogue line. SizesAndSystemJsonAdapter and EntryJsonAdapter therefore share one
            // size adapter.
            sizesAndSystemJsonAdapterProvider = DoubleCheck.provider(SizesAndSystemJsonAdapter_Factory.create(sizeJsonAdapterProvider = DoubleCheck.provider(SizeJsonAdapter_Factory.create())));
            // provider5 aliases the memoized measurement chart adapter, which becomes the second
            // input of SizeSetJsonAdapter.
            Provider provider5 = measurementChartJsonAdapterProvider = DoubleCheck.provider(MeasurementChartJsonAdapter_Factory.create());
            // Builds the catalogue chain inline, innermost first: SizeSetJsonAdapter from the
            // sizes-and-system adapter and the measurement chart adapter, then EntryJsonAdapter
            // from the size set and size adapters, then CatalogueJsonAdapter from the entry
            // adapter.
            catalogueJsonAdapterProvider = DoubleCheck.provider(CatalogueJsonAdapter_Factory.create(entryJsonAdapterProvider = DoubleCheck.provider(EntryJsonAdapter_Factory.create(sizeSetJsonAdapterProvider = DoubleCheck.provider(SizeSetJsonAdapter_Factory.create(sizesAndSystemJsonAdapterProvider,
                    provider5)), sizeJsonAdapterProvider))));
            // The global features and colour adapters have no inputs. They are memoized so that
            // the set below and CatalogJsonAdapter share each instance.
            globalFeaturesJsonAdapterProvider = DoubleCheck.provider(GlobalFeaturesJsonAdapter_Factory.create());
            poshColorJsonAdapterProvider = DoubleCheck.provider(PoshColorJsonAdapter_Factory.create());
            // provider6 aliases the memoized system info adapter, which is the last argument of
            // CatalogJsonAdapter.
            Provider provider6 = systemInfoJsonAdapterProvider = DoubleCheck.provider(SystemInfoJsonAdapter_Factory.create());
            // Top-level catalog adapter that combines the catalogue, global features, colour and
            // system info adapters, all built above.
            catalogJsonAdapterProvider = DoubleCheck.provider(CatalogJsonAdapter_Factory.create(catalogueJsonAdapterProvider,
                    globalFeaturesJsonAdapterProvider, poshColorJsonAdapterProvider, provider6));
            // Collects exactly ten adapters (catalog, catalogue, entry, global features,
            // measurement chart, colour, size, size set, sizes-and-system, system info), which
            // matches builder(10, 0). It then hands them to the memoized catalog parser,
            // moshiProvider6, and provider7 aliases that parser. If an adapter is added here
            // without raising the first builder argument, the count no longer matches.
            Provider provider7 = moshiProvider6 = DoubleCheck.provider(CatalogAdapterModule_MoshiFactory.create(catalogJsonAdapterSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(10,
                    0).addProvider(catalogJsonAdapterProvider).addProvider(catalogueJsonAdapterProvider)
                    .addProvider(entryJsonAdapterProvider).addProvider(globalFeaturesJsonAdapterProvider)
                    .addProvider(measurementChartJsonAdapterProvider).addProvider(poshColorJsonAdapterProvider)
                    .addProvider(sizeJsonAdapterProvider).addProvider(sizeSetJsonAdapterProvider)
                    .addProvider(sizesAndSystemJsonAdapterProvider).addProvider(systemInfoJsonAdapterProvider).build()));
            // Not memoized. Each catalog AssetStore is built from the asset manager and the
            // catalog parser.
            catalogAssetStoreProvider = LocalDataStoreModule_CatalogAssetStoreFactory.create(assetManagerProvider,
                    provider7);
            // Not memoized. These catalog SharedPreferences come from the application.
            catalogPrefsProvider = CatalogAdapterModule_CatalogPrefsFactory.create(applicationProvider);
            // The asset data factory is created inline and not memoized, but it is read only when
            // the memoized file provider is first built. That file provider also takes the asset
            // store and the prefs.
            catalogAssetFileProviderImplProvider = DoubleCheck.provider(CatalogAssetFileProviderImpl_Factory.create(LocalDataStoreModule_CatalogAssetDataFactory.create(),
                    catalogAssetStoreProvider, catalogPrefsProvider));
            // Builds the display chain inline, innermost first: CategoryDisplayOrderJsonAdapter
            // feeds CategoryDisplayJsonAdapter, which feeds CategoryDisplayDataJsonAdapter. Each
            // is memoized, and each also joins the five-element display set below.
            categoryDisplayDataJsonAdapterProvider = DoubleCheck.provider(CategoryDisplayDataJsonAdapter_Factory.create(categoryDisplayJsonAdapterProvider = DoubleCheck.provider(CategoryDisplayJsonAdapter_Factory.create(categoryDisplayOrderJsonAdapterProvider = DoubleCheck.provider(CategoryDisplayOrderJsonAdapter_Factory.create())))));
            // provider8 aliases the memoized meta adapter, which is the second input of
            // CatalogDisplayJsonAdapter.
            Provider provider8 = catalogDisplayMetaJsonAdapterProvider = DoubleCheck.provider(CatalogDisplayMetaJsonAdapter_Factory.create());
            catalogDisplayJsonAdapterProvider = DoubleCheck.provider(CatalogDisplayJsonAdapter_Factory.create(categoryDisplayDataJsonAdapterProvider,
                    provider8));
            // Gathers exactly five display adapters, matching builder(5, 0), and builds the
            // memoized display parser, moshiProvider7, from that set together with
            // commonJsonAdapterSetOfJsonAdapterMarkerProvider. provider9 aliases the parser.
            Provider provider9 = moshiProvider7 = DoubleCheck.provider(CatalogDisplayAdapterModule_MoshiFactory.create(catalogDisplayJsonAdapterSetOfJsonAdapterMarkerProvider = SetFactory.<JsonAdapterMarker>builder(5,
                    0).addProvider(catalogDisplayJsonAdapterProvider).addProvider(catalogDisplayMetaJsonAdapterProvider)
                    .addProvider(categoryDisplayDataJsonAdapterProvider).addProvider(categoryDisplayJsonAdapterProvider)
                    .addProvider(categoryDisplayOrderJsonAdapterProvider).build(),
                    commonJsonAdapterSetOfJsonAdapterMarkerProvider));
            // Not memoized. Each display AssetStore is built from the shared asset manager and the
            // display parser.
            catalogDisplayAssetStoreProvider = LocalDataStoreModule_CatalogDisplayAssetStoreFactory.create(assetManagerProvider,
                    provider9);
            catalogDisplayPrefsProvider = CatalogDisplayAdapterModule_CatalogDisplayPrefsFactory.create(applicationProvider);
            // Memoized display file provider. It combines the inline display asset data factory,
            // the display asset store and the display preferences.
            catalogDisplayAssetFileProviderImplProvider = DoubleCheck.provider(CatalogDisplayAssetFileProviderImpl_Factory.create(LocalDataStoreModule_CatalogDisplayAssetDataFactory.create(),
                    catalogDisplayAssetStoreProvider, catalogDisplayPrefsProvider));
            // MigratorStoreImpl is memoized over unmemoized migrator SharedPreferences, which are
            // built from the application and the migrator metadata. provider10 aliases the store
            // so that every migrator below shares one instance.
            Provider provider10 = migratorStoreImplProvider = DoubleCheck.provider(MigratorStoreImpl_Factory.create(migratorPrefsProvider = MigratorModule_MigratorPrefsFactory.create(applicationProvider,
                    MigratorModule_MigratorMetaDataFactory.create())));
            // This migrator and each one after it take the shared migrator store and the
            // application. DevPreferencesMigrator also reads devPreferencesProvider.
            devPreferencesMigratorProvider = DoubleCheck.provider(DevPreferencesMigrator_Factory.create(devPreferencesProvider,
                    applicationProvider, provider10));
            // Reads the session store assigned near the top, so this migrator depends on the
            // session providers being built first.
            externalConnectionPreferencesMigratorProvider = DoubleCheck.provider(ExternalConnectionPreferencesMigrator_Factory.create((Provider) sessionStoreImplProvider,
                    zonedDateTimeAdapterProvider, applicationProvider, (Provider) migratorStoreImplProvider));
            // Works with the migrator store and the local cookie store. The same cookie store also
            // backs the OkHttp cookie jar further down.
            legacyCookieMigratorProvider = DoubleCheck.provider(LegacyCookieMigrator_Factory.create((Provider) migratorStoreImplProvider,
                    (Provider) localCookieStoreImplProvider, applicationProvider));
            marketPreferencesMigratorProvider = DoubleCheck.provider(MarketPreferencesMigrator_Factory.create((Provider) marketsStoreImplProvider,
                    moshiProvider4, applicationProvider, (Provider) migratorStoreImplProvider));
            // Takes the user session flags store in addition to the shared migrator store and the
            // application.
            sessionFlagsPreferencesMigratorProvider = DoubleCheck.provider(SessionFlagsPreferencesMigrator_Factory.create((Provider) userSessionFlagsStoreImplProvider,
                    applicationProvider, (Provider) migratorStoreImplProvider));
            // Takes seven inputs: the user session store, the domains store, moshiProvider3,
            // moshiProvider4, the application, the default domain and the migrator store.
            userSettingsPreferencesMigratorProvider = DoubleCheck.provider(UserSettingsPreferencesMigrator_Factory.create((Provider) userSessionStoreImplProvider,
                    (Provider) domainsStoreImplProvider, moshiProvider3, moshiProvider4, applicationProvider,
                    (Provider) migratorStoreImplProvider));
            // Collects the six migrators above, matching builder(6, 0), and gives the memoized
            // SimpleMigrationManager that set together with the app scope. Every migrator is
            // memoized, so each get() of the set returns the same six instances.
            simpleMigrationManagerProvider = DoubleCheck.provider(SimpleMigrationManager_Factory.create(setOfMigratorProvider = SetFactory.<Migrator>builder(6,
                    0).addProvider(devPreferencesMigratorProvider)
                    .addProvider(externalConnectionPreferencesMigratorProvider)
                    .addProvider(legacyCookieMigratorProvider).addProvider(marketPreferencesMigratorProvider)
                    .addProvider(sessionFlagsPreferencesMigratorProvider)
                    .addProvider(userSettingsPreferencesMigratorProvider).build(), appScopeProvider));
            // Memoized, so the connectivity manager derived from the application is built once.
            connectionManagerImplProvider = DoubleCheck.provider(ConnectionManagerImpl_Factory.create(applicationProvider));
            // InstanceFactory always returns the exact object the caller passed to initialize2. It
            // is not rebuilt.
            interceptorFactoryProvider = InstanceFactory.create(interceptorFactoryParam);
            // The logger is created inline and read once, when the memoized logging interceptor is
            // first built.
            loggingInterceptorProvider = DoubleCheck.provider(NetworkModule_LoggingInterceptorFactory.create(NetworkModule_HttpLoggerFactory.create()));
            // The OkHttpCookieStore provider is not memoized, but it is read only when the
            // memoized jar is built, so one jar wraps one store. provider11 aliases
            // cookiejarProvider.
            Provider provider11 = cookiejarProvider = DoubleCheck.provider(NetworkModule_CookiejarFactory.create(okHttpCookieStoreProvider = OkHttpCookieStore_Factory.create((Provider) localCookieStoreImplProvider)));
            // The upload client and the regular client below take the same four inputs: the
            // interceptor factory, the visitor feature store, the logging interceptor and the
            // cookie jar. Each is memoized separately, so they are two distinct clients that share
            // those inputs.
            okHttpUploadClientProvider = DoubleCheck.provider(NetworkModule_OkHttpUploadClientFactory.create(interceptorFactoryProvider,
                    (Provider) visitorFeatureStoreImplProvider, loggingInterceptorProvider, provider11));
            // Receives cookiejarProvider directly, which is the same provider the upload client
            // got through provider11.
            okHttpClientProvider = DoubleCheck.provider(NetworkModule_OkHttpClientFactory.create(interceptorFactoryProvider,
                    (Provider) visitorFeatureStoreImplProvider, loggingInterceptorProvider, cookiejarProvider));
            // Builds the order payload chain inline, each level memoized: SoldDatePayloadAdapter
            // feeds OrderRequestFiltersPayloadAdapter, which feeds OrderRequestPayloadAdapter.
            orderRequestPayloadAdapterProvider = DoubleCheck.provider(OrderRequestPayloadAdapter_Factory.create(orderRequestFiltersPayloadAdapterProvider = DoubleCheck.provider(OrderRequestFiltersPayloadAdapter_Factory.create(soldDatePayloadAdapterProvider = DoubleCheck.provider(SoldDatePayloadAdapter_Factory.create())))));
            requestAdapterProvider = DoubleCheck.provider(RequestAdapter_Factory.create());
            // Builds the presentation chain inline: ImageIconAdapter feeds PromoBannerAdapter,
            // which feeds AddressPresentationDetailsAdapter. AddressPresentationAdapter then takes
            // both the details adapter and the same memoized promo banner adapter.
            addressPresentationAdapterProvider = DoubleCheck.provider(AddressPresentationAdapter_Factory.create(addressPresentationDetailsAdapterProvider = DoubleCheck.provider(AddressPresentationDetailsAdapter_Factory.create(promoBannerAdapterProvider = DoubleCheck.provider(PromoBannerAdapter_Factory.create(imageIconAdapterProvider = DoubleCheck.provider(ImageIconAdapter_Factory.create())))))));
            // Takes the i18n store, like AddressAdapter and the money adapter below.
            checkerAddressAdapterProvider = DoubleCheck.provider(CheckerAddressAdapter_Factory.create((Provider) i18nStoreImplProvider));
            // Builds AddressAdapter, then MyAddressDataAdapter, inline, and combines the data
            // adapter with the presentation adapter from the previous chain. That is why the
            // presentation chain is assigned first.
            myAddressContainerAdapterProvider = DoubleCheck.provider(MyAddressContainerAdapter_Factory.create(myAddressDataAdapterProvider = DoubleCheck.provider(MyAddressDataAdapter_Factory.create(addressAdapterProvider = DoubleCheck.provider(AddressAdapter_Factory.create((Provider) i18nStoreImplProvider)))),
                    addressPresentationAdapterProvider));
            // The new-address container wraps a memoized NewAddressResponseAdapter that has no
            // inputs.
            newAddressResponseContainerAdapterProvider = DoubleCheck.provider(NewAddressResponseContainerAdapter_Factory.create(newAddressResponseAdapterProvider = DoubleCheck.provider(NewAddressResponseAdapter_Factory.create())));
            // Builds the money adapter from the i18n store and stores it in moneyAdapterProvider2,
            // then uses it to build EarningsAdapter and EarningsResponseAdapter inline. The
            // package-qualified factory name picks the MoneyAdapter from the network json money
            // package.
            earningsResponseAdapterProvider = DoubleCheck.provider(EarningsResponseAdapter_Factory.create(earningsAdapterProvider = DoubleCheck.provider(EarningsAdapter_Factory.create(moneyAdapterProvider2 = DoubleCheck.provider(com.dravador.network.json.money.MoneyAdapter_Factory.create((Provider) i18nStoreImplProvider))))));
            // Reuses moneyAdapterProvider2, so earnings and potential earnings format money
            // through one adapter instance.
            potentialEarningsAdapterProvider = DoubleCheck.provider(PotentialEarningsAdapter_Factory.create(moneyAdapterProvider2));
            // Memoized with no inputs, and the last provider this method assigns.
            storyCollectionStatusAdapterProvider = DoubleCheck.provider(StoryCollectionStatusAdapter_Factory.create());
        }

    /**
     * Assigns about a hundred provider fields in dependency order. It creates no adapters itself;
     * each DoubleCheck defers construction until the first get(). Some fields it reads but never
     * assigns (storyCollectionStatusAdapterProvider, moneyAdapterProvider2,
     * domainsStoreImplProvider, addressAdapterProvider) must already hold their providers when it
     * runs. If one were still null, the factory would keep that null and only fail later, when its
     * adapter is first requested. Calling it twice would replace every provider, and adapters
     * already handed out would not be shared with the new graph.
     */
    private void initialize3(final EnvironmentModule environmentModuleParam,
        final Application application, final InterceptorFactory interceptor) {
      // Must stay first: the next line passes this field to the UserReferenceAdapter factory, and
      // a field still null at that point would be captured as null.
      this.feedContextAdapterProvider = DoubleCheck.provider(FeedContextAdapter_Factory.create(storyCollectionStatusAdapterProvider));
      // Later read by the ShowContextAdapter and ShowDetailsAdapter factories, so this line has to
      // come before both of them.
      this.userReferenceAdapterProvider = DoubleCheck.provider(UserReferenceAdapter_Factory.create());
      // Dependency-free leaf adapters go first so the composite catalog and listing factories
      // below can take their provider fields.
      this.aggregatesAdapterProvider = DoubleCheck.provider(AggregatesAdapter_Factory.create());
      this.listingBrandAdapterProvider = DoubleCheck.provider(ListingBrandAdapter_Factory.create());
      this.departmentAdapterProvider = DoubleCheck.provider(DepartmentAdapter_Factory.create());
      this.categoryAdapterProvider = DoubleCheck.provider(CategoryAdapter_Factory.create());
      // Both arguments were assigned on the two lines above. Swapping this line above either of
      // them would hand the factory a null provider.
      this.draftCatalogAdapterProvider = DoubleCheck.provider(DraftCatalogAdapter_Factory.create(departmentAdapterProvider, categoryAdapterProvider));
      this.listingColorAdapterProvider = DoubleCheck.provider(ListingColorAdapter_Factory.create());
      this.listingImageAdapterProvider = DoubleCheck.provider(ListingImageAdapter_Factory.create());
      this.sizeItemAdapterProvider = DoubleCheck.provider(SizeItemAdapter_Factory.create());
      // Depends on moneyAdapterProvider2, which is only read in this method. Seller private info
      // is shared by SizeQuantityAdapter and ClosetListingSummaryAdapter.
      this.sellerPrivateInfoAdapterProvider = DoubleCheck.provider(SellerPrivateInfoAdapter_Factory.create(moneyAdapterProvider2));
      // Needs both the seller private info and size item providers. Its result is the sole input
      // of InventoryAdapter on the next line, so these three lines form a strict chain.
      this.sizeQuantityAdapterProvider = DoubleCheck.provider(SizeQuantityAdapter_Factory.create(sellerPrivateInfoAdapterProvider, sizeItemAdapterProvider));
      this.inventoryAdapterProvider = DoubleCheck.provider(InventoryAdapter_Factory.create(sizeQuantityAdapterProvider));
      // Another consumer of the shared money adapter. The closet listing summary factory later
      // takes this provider directly.
      this.sellerShippingDiscountAdapterProvider = DoubleCheck.provider(SellerShippingDiscountAdapter_Factory.create(moneyAdapterProvider2));
      this.videoContentAdapterProvider = DoubleCheck.provider(VideoContentAdapter_Factory.create());
      this.imageContentAdapterProvider = DoubleCheck.provider(ImageContentAdapter_Factory.create());
      this.thumbnailContentAdapterProvider = DoubleCheck.provider(ThumbnailContentAdapter_Factory.create());
      // Takes the three content providers from the lines just above. Each content adapter is
      // cached, so any other consumer receives the same instances.
      this.mediaContentAdapterProvider = DoubleCheck.provider(MediaContentAdapter_Factory.create(videoContentAdapterProvider, imageContentAdapterProvider, thumbnailContentAdapterProvider));
      this.overlaySizeAdapterProvider = DoubleCheck.provider(OverlaySizeAdapter_Factory.create());
      this.overlayCenterAdapterProvider = DoubleCheck.provider(OverlayCenterAdapter_Factory.create());
      // Size and center are built first because this factory keeps their provider objects.
      this.overlayAdapterProvider = DoubleCheck.provider(OverlayAdapter_Factory.create(overlaySizeAdapterProvider, overlayCenterAdapterProvider));
      // Joins two sub-chains: media content (three leaves) and overlay (two leaves). Both must be
      // complete before this line.
      this.listingVideoAdapterProvider = DoubleCheck.provider(ListingVideoAdapter_Factory.create(mediaContentAdapterProvider, overlayAdapterProvider));
      // Mixes an outside provider (money) with one built at the top of this method (user
      // reference). This is why the feed context and user reference lines must precede it.
      this.showContextAdapterProvider = DoubleCheck.provider(ShowContextAdapter_Factory.create(moneyAdapterProvider2, userReferenceAdapterProvider));
      // Thirteen inputs. Eleven were assigned earlier in this method, from aggregates down to show
      // context, and two come from outside it: the raw-cast domains store and money. Moving this
      // line up past any of the eleven, for example above showContextAdapterProvider, would
      // capture a null provider.
      this.closetListingSummaryAdapterProvider = DoubleCheck.provider(ClosetListingSummaryAdapter_Factory.create(aggregatesAdapterProvider, listingBrandAdapterProvider, draftCatalogAdapterProvider, listingColorAdapterProvider, listingImageAdapterProvider, (Provider) domainsStoreImplProvider, sizeItemAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider2, sellerPrivateInfoAdapterProvider, sellerShippingDiscountAdapterProvider, listingVideoAdapterProvider, showContextAdapterProvider));
      this.showStatusAdapterProvider = DoubleCheck.provider(ShowStatusAdapter_Factory.create());
      this.showTypeAdapterProvider = DoubleCheck.provider(ShowTypeAdapter_Factory.create());
      this.showSettingsAdapterProvider = DoubleCheck.provider(ShowSettingsAdapter_Factory.create());
      // Reuses the closet listing summary and listing video providers built above. Each show's
      // listings and video therefore share the same cached adapter instances as other consumers.
      this.showDetailsAdapterProvider = DoubleCheck.provider(ShowDetailsAdapter_Factory.create(userReferenceAdapterProvider, closetListingSummaryAdapterProvider, listingImageAdapterProvider, (Provider) domainsStoreImplProvider, listingVideoAdapterProvider, showStatusAdapterProvider, showTypeAdapterProvider, showSettingsAdapterProvider));
      this.browsingShowsMetaAdapterProvider = DoubleCheck.provider(BrowsingShowsMetaAdapter_Factory.create());
      // Top of the live show browsing chain. It needs show details (eight inputs) and the meta
      // adapter from the previous line.
      this.browsingShowsAdapterProvider = DoubleCheck.provider(BrowsingShowsAdapter_Factory.create(showDetailsAdapterProvider, browsingShowsMetaAdapterProvider));
      this.bundleIdContainerAdapterProvider = DoubleCheck.provider(BundleIdContainerAdapter_Factory.create());
      // Wrapper depends only on the container adapter from the line above. The bundle product
      // payload adapter on the next line is unrelated to it.
      this.bundleIdContainerWrapperAdapterProvider = DoubleCheck.provider(BundleIdContainerWrapperAdapter_Factory.create(bundleIdContainerAdapterProvider));
      this.bundleProductPayloadJsonAdapterProvider = DoubleCheck.provider(BundleProductPayloadJsonAdapter_Factory.create());
      this.facetAdapterProvider = DoubleCheck.provider(FacetAdapter_Factory.create());
      this.facetsAdapterProvider = DoubleCheck.provider(FacetsAdapter_Factory.create(facetAdapterProvider));
      // Meta depends on facets, which depends on facet, so these three lines must stay in this
      // order.
      this.metaAdapterProvider = DoubleCheck.provider(MetaAdapter_Factory.create(facetsAdapterProvider));
      this.milestoneAdapterProvider = DoubleCheck.provider(MilestoneAdapter_Factory.create());
      this.milestoneContainerAdapterProvider = DoubleCheck.provider(MilestoneContainerAdapter_Factory.create(milestoneAdapterProvider));
      this.feedLayoutAdapterProvider = DoubleCheck.provider(FeedLayoutAdapter_Factory.create());
      // Header and view both receive feedLayoutAdapterProvider, so they share one cached layout
      // adapter instance.
      this.feedHeaderAdapterProvider = DoubleCheck.provider(FeedHeaderAdapter_Factory.create(feedLayoutAdapterProvider));
      this.feedViewAdapterProvider = DoubleCheck.provider(FeedViewAdapter_Factory.create(feedLayoutAdapterProvider));
      // Needs the header and view providers, which is why it follows both of them.
      this.feedItemAdapterProvider = DoubleCheck.provider(FeedItemAdapter_Factory.create(feedHeaderAdapterProvider, feedViewAdapterProvider));
      // End of the feed chain: layout, then header and view, then item, then response.
      this.feedResponseAdapterProvider = DoubleCheck.provider(FeedResponseAdapter_Factory.create(feedItemAdapterProvider));
      this.qRImageAdapterProvider = DoubleCheck.provider(QRImageAdapter_Factory.create());
      // The QR chain is strictly linear: image, then data, then response.
      this.qRDataAdapterProvider = DoubleCheck.provider(QRDataAdapter_Factory.create(qRImageAdapterProvider));
      this.qRResponseAdapterProvider = DoubleCheck.provider(QRResponseAdapter_Factory.create(qRDataAdapterProvider));
      // Built before the chat event adapters because all seven of them take this provider as an
      // input.
      this.chatTypeJsonAdapterProvider = DoubleCheck.provider(ChatTypeJsonAdapter_Factory.create());
      this.clearChatStreamDataAdapterProvider = DoubleCheck.provider(ClearChatStreamDataAdapter_Factory.create());
      this.userDataAdapterProvider = DoubleCheck.provider(UserDataAdapter_Factory.create());
      // Three inputs: chat type, clear stream data and user data. The user data provider created
      // on the previous line is also reused by every later chat event adapter.
      this.clearChatStreamAdapterProvider = DoubleCheck.provider(ClearChatStreamAdapter_Factory.create(chatTypeJsonAdapterProvider, clearChatStreamDataAdapterProvider, userDataAdapterProvider));
      this.featuredMediaDataJsonAdapterProvider = DoubleCheck.provider(FeaturedMediaDataJsonAdapter_Factory.create());
      // Same pattern as the other chat event adapters, with featured media data as the
      // payload-specific input.
      this.featuredMediaJsonAdapterProvider = DoubleCheck.provider(FeaturedMediaJsonAdapter_Factory.create(chatTypeJsonAdapterProvider, userDataAdapterProvider, featuredMediaDataJsonAdapterProvider));
      this.chatTokenDataJsonAdapterProvider = DoubleCheck.provider(ChatTokenDataJsonAdapter_Factory.create());
      this.chatTokenAdapterProvider = DoubleCheck.provider(ChatTokenAdapter_Factory.create(chatTokenDataJsonAdapterProvider));
      this.followedUserJsonAdapterProvider = DoubleCheck.provider(FollowedUserJsonAdapter_Factory.create());
      this.mutedUsersDataJsonAdapterProvider = DoubleCheck.provider(MutedUsersDataJsonAdapter_Factory.create());
      this.reactionMessageDataJsonAdapterProvider = DoubleCheck.provider(ReactionMessageDataJsonAdapter_Factory.create());
      // The reaction data adapter is built just above because this factory keeps its provider.
      this.reactionMessageJsonAdapterProvider = DoubleCheck.provider(ReactionMessageJsonAdapter_Factory.create(chatTypeJsonAdapterProvider, reactionMessageDataJsonAdapterProvider, userDataAdapterProvider));
      this.referringUserAdapterProvider = DoubleCheck.provider(ReferringUserAdapter_Factory.create());
      // ReferringUserAdapter is shared by referral join data here and by user joined data further
      // down.
      this.referralJoinDataAdapterProvider = DoubleCheck.provider(ReferralJoinDataAdapter_Factory.create(referringUserAdapterProvider));
      // Argument order differs from the user message factory: here user data comes before the
      // payload data adapter. It must match this factory's create signature, not the other
      // factories'.
      this.referralJoinAdapterProvider = DoubleCheck.provider(ReferralJoinAdapter_Factory.create(chatTypeJsonAdapterProvider, userDataAdapterProvider, referralJoinDataAdapterProvider));
      this.statusMessageDataJsonAdapterProvider = DoubleCheck.provider(StatusMessageDataJsonAdapter_Factory.create());
      this.taggedListCountJsonAdapterProvider = DoubleCheck.provider(TaggedListCountJsonAdapter_Factory.create());
      // Second consumer of the referring user provider, so both join-related payloads use the same
      // cached instance.
      this.userJoinedDataAdapterProvider = DoubleCheck.provider(UserJoinedDataAdapter_Factory.create(referringUserAdapterProvider));
      this.userJoinedAdapterProvider = DoubleCheck.provider(UserJoinedAdapter_Factory.create(chatTypeJsonAdapterProvider, userDataAdapterProvider, userJoinedDataAdapterProvider));
      this.taggedUserAdapterProvider = DoubleCheck.provider(TaggedUserAdapter_Factory.create());
      // Tagged users are only wired into user message data, which this line builds from the
      // provider on the line above.
      this.userMessageDataAdapterProvider = DoubleCheck.provider(UserMessageDataAdapter_Factory.create(taggedUserAdapterProvider));
      this.userMessageAdapterProvider = DoubleCheck.provider(UserMessageAdapter_Factory.create(chatTypeJsonAdapterProvider, userMessageDataAdapterProvider, userDataAdapterProvider));
      // Followed-user payload adapter from earlier is the sole input here. The outer viewer follow
      // adapter on the next line adds the chat type and user data inputs.
      this.viewerFollowDataJsonAdapterProvider = DoubleCheck.provider(ViewerFollowDataJsonAdapter_Factory.create(followedUserJsonAdapterProvider));
      this.viewerFollowJsonAdapterProvider = DoubleCheck.provider(ViewerFollowJsonAdapter_Factory.create(chatTypeJsonAdapterProvider, userDataAdapterProvider, viewerFollowDataJsonAdapterProvider));
      this.pollOptionsAdapterProvider = DoubleCheck.provider(PollOptionsAdapter_Factory.create());
      this.pollResponseAdapterProvider = DoubleCheck.provider(PollResponseAdapter_Factory.create());
      // Options and response providers are both assigned on the two lines above.
      this.pollContainerAdapterProvider = DoubleCheck.provider(PollContainerAdapter_Factory.create(pollOptionsAdapterProvider, pollResponseAdapterProvider));
      this.pollOptionAdapterProvider = DoubleCheck.provider(PollOptionAdapter_Factory.create());
      // Uses pollOptionAdapterProvider, which is distinct from the pollOptionsAdapterProvider used
      // by the poll container.
      this.pollDataAdapterProvider = DoubleCheck.provider(PollDataAdapter_Factory.create(pollOptionAdapterProvider));
      this.pollDetailsOptionAdapterProvider = DoubleCheck.provider(PollDetailsOptionAdapter_Factory.create());
      // Details option, details and details data form a linear chain; this is its middle step.
      this.pollDetailsAdapterProvider = DoubleCheck.provider(PollDetailsAdapter_Factory.create(pollDetailsOptionAdapterProvider));
      // Wraps the details adapter from the previous line.
      this.pollDetailsDataAdapterProvider = DoubleCheck.provider(PollDetailsDataAdapter_Factory.create(pollDetailsAdapterProvider));
      this.featuredHostsAdapterProvider = DoubleCheck.provider(FeaturedHostsAdapter_Factory.create());
      this.pollIdDataAdapterProvider = DoubleCheck.provider(PollIdDataAdapter_Factory.create());
      // Id data, then container: a two-level chain with no other inputs.
      this.pollIdContainerAdapterProvider = DoubleCheck.provider(PollIdContainerAdapter_Factory.create(pollIdDataAdapterProvider));
      this.providerDataAdapterProvider = DoubleCheck.provider(ProviderDataAdapter_Factory.create());
      // Wrapper over the provider data adapter on the line above.
      this.providerDataWrapperAdapterProvider = DoubleCheck.provider(ProviderDataWrapperAdapter_Factory.create(providerDataAdapterProvider));
      // Money again comes from outside this method. The price range adapter feeds
      // FiltersPayloadAdapter, which in turn feeds both the search payload and facets payload
      // adapters.
      this.priceSuggestionRangePayloadAdapterProvider = DoubleCheck.provider(PriceSuggestionRangePayloadAdapter_Factory.create(moneyAdapterProvider2));
      this.sizeFilterPayloadAdapterProvider = DoubleCheck.provider(SizeFilterPayloadAdapter_Factory.create());
      // Shared by the search payload and facets payload adapters below, so both payloads encode
      // filters with one cached instance.
      this.filtersPayloadAdapterProvider = DoubleCheck.provider(FiltersPayloadAdapter_Factory.create(priceSuggestionRangePayloadAdapterProvider, sizeFilterPayloadAdapterProvider));
      this.boundingBoxAdapterProvider = DoubleCheck.provider(BoundingBoxAdapter_Factory.create());
      this.boundingBoxWrapperAdapterProvider = DoubleCheck.provider(BoundingBoxWrapperAdapter_Factory.create(boundingBoxAdapterProvider));
      // Final step of the chain bounding box, then wrapper, then image payload. Its result is an
      // input to the image search request.
      this.imagePayloadAdapterProvider = DoubleCheck.provider(ImagePayloadAdapter_Factory.create(boundingBoxWrapperAdapterProvider));
      this.hostInvitationAdapterProvider = DoubleCheck.provider(HostInvitationAdapter_Factory.create());
      this.imageSearchSizePayloadAdapterProvider = DoubleCheck.provider(ImageSearchSizePayloadAdapter_Factory.create());
      this.imageSearchFilterPayloadAdapterProvider = DoubleCheck.provider(ImageSearchFilterPayloadAdapter_Factory.create(imageSearchSizePayloadAdapterProvider));
      // Needs the image payload and image search filter providers. The filter provider was built
      // from the size payload adapter two lines above.
      this.imageSearchRequestAdapterProvider = DoubleCheck.provider(ImageSearchRequestAdapter_Factory.create(imagePayloadAdapterProvider, imageSearchFilterPayloadAdapterProvider));
      this.queryAndFacetFiltersPayloadAdapterProvider = DoubleCheck.provider(QueryAndFacetFiltersPayloadAdapter_Factory.create());
      // The search payload and facets payload factories take the same two providers, filters and
      // query-and-facet filters, so the two adapters share those instances.
      this.searchPayloadAdapterProvider = DoubleCheck.provider(SearchPayloadAdapter_Factory.create(filtersPayloadAdapterProvider, queryAndFacetFiltersPayloadAdapterProvider));
      this.facetsPayloadAdapterProvider = DoubleCheck.provider(FacetsPayloadAdapter_Factory.create(filtersPayloadAdapterProvider, queryAndFacetFiltersPayloadAdapterProvider));
      this.smallImageAdapterProvider = DoubleCheck.provider(SmallImageAdapter_Factory.create());
      // Reuses showStatusAdapterProvider from the show branch above, so suggested shows and show
      // details share one status adapter.
      this.hostSuggestedShowAdapterProvider = DoubleCheck.provider(HostSuggestedShowAdapter_Factory.create(smallImageAdapterProvider, showStatusAdapterProvider));
      // Last consumer of the money provider in this method.
      this.chargeDetailsAdapterProvider = DoubleCheck.provider(ChargeDetailsAdapter_Factory.create(moneyAdapterProvider2));
      // Final assignment. It depends only on addressAdapterProvider, which this method never sets.
      this.simplePickupLocationAdapterProvider = DoubleCheck.provider(SimplePickupLocationAdapter_Factory.create(addressAdapterProvider));
    }

    /**
     * Wires one slice of the graph. Every statement follows one pattern: call a generated
     * factory's create with the providers of the adapter's inputs, wrap the factory with
     * DoubleCheck.provider, and store it in a field. Statement order is a rule, not style. A
     * factory captures the current field values, so a provider assigned in this method must be
     * stored before any later statement reads it. For example, deliveryTypeAdapterProvider is set
     * before the DeliveryInfoAdapter statement reads it, and shippingMethodAdapterProvider before
     * ShippingOptionsAdapter. Swapping such a pair would hand the later factory a null.
     */
    private void initialize4(final EnvironmentModule environmentModuleParam,
        final Application applicationParam, final InterceptorFactory interceptorFactoryParam) {
      // Leaf of the shipping chain, since the factory takes no inputs. DoubleCheck.provider does
      // not call get(), so no DeliveryTypeAdapter exists until something that depends on it is
      // resolved.
      this.deliveryTypeAdapterProvider = DoubleCheck.provider(DeliveryTypeAdapter_Factory.create());
      // Example of the lazy resolution. The first get() on deliveryInfoAdapterProvider asks the
      // factory for a new DeliveryInfoAdapter, and the factory obtains the pickup location,
      // address and delivery type adapters through their own cached providers. A second get()
      // returns the cached object and touches neither the factory nor its inputs again.
      this.deliveryInfoAdapterProvider = DoubleCheck.provider(DeliveryInfoAdapter_Factory.create(simplePickupLocationAdapterProvider, addressAdapterProvider, deliveryTypeAdapterProvider));
      this.shippingCarrierInfoAdapterProvider = DoubleCheck.provider(ShippingCarrierInfoAdapter_Factory.create());
      this.shippingMessageContainerAdapterProvider = DoubleCheck.provider(ShippingMessageContainerAdapter_Factory.create());
      // Depends on deliveryInfoAdapterProvider from two statements above, so the chain of delivery
      // type, then delivery info, then shipping method must keep this order.
      // chargeDetailsAdapterProvider is only read here.
      this.shippingMethodAdapterProvider = DoubleCheck.provider(ShippingMethodAdapter_Factory.create(shippingCarrierInfoAdapterProvider, deliveryInfoAdapterProvider, chargeDetailsAdapterProvider));
      this.showMetaAdapterProvider = DoubleCheck.provider(ShowMetaAdapter_Factory.create());
      // showDetailsAdapterProvider is read without being assigned in this method.
      // showMetaAdapterProvider is set on the statement just before this one.
      this.showContainerAdapterProvider = DoubleCheck.provider(ShowContainerAdapter_Factory.create(showDetailsAdapterProvider, showMetaAdapterProvider));
      this.shippingPresentationAdapterProvider = DoubleCheck.provider(ShippingPresentationAdapter_Factory.create(shippingMessageContainerAdapterProvider));
      // Top of the shipping options chain. Resolving it builds at most one of each adapter beneath
      // it, because every link in the chain is cached.
      this.shippingOptionsAdapterProvider = DoubleCheck.provider(ShippingOptionsAdapter_Factory.create(shippingMethodAdapterProvider, shippingPresentationAdapterProvider));
      this.distanceAdapterProvider = DoubleCheck.provider(DistanceAdapter_Factory.create());
      // The pickup chain mirrors delivery info: distance is set first, then the location, then the
      // container on the next statement. The location shares addressAdapterProvider with
      // DeliveryInfoAdapter.
      this.pickupLocationAdapterProvider = DoubleCheck.provider(PickupLocationAdapter_Factory.create(addressAdapterProvider, distanceAdapterProvider));
      this.pickupLocationContainerAdapterProvider = DoubleCheck.provider(PickupLocationContainerAdapter_Factory.create(pickupLocationAdapterProvider));
      this.sellerShippingDiscountDisplayInfoAdapterProvider = DoubleCheck.provider(SellerShippingDiscountDisplayInfoAdapter_Factory.create());
      this.sellerShippingDiscountPresentationAdapterProvider = DoubleCheck.provider(SellerShippingDiscountPresentationAdapter_Factory.create(sellerShippingDiscountDisplayInfoAdapterProvider));
      // sellerShippingDiscountAdapterProvider is only read here. The display info and presentation
      // providers are set on the two statements before this one, in dependency order.
      this.sellerShippingDiscountsAdapterProvider = DoubleCheck.provider(SellerShippingDiscountsAdapter_Factory.create(sellerShippingDiscountAdapterProvider, sellerShippingDiscountPresentationAdapterProvider));
      this.systemMessageAdapterProvider = DoubleCheck.provider(SystemMessageAdapter_Factory.create());
      // imageIconAdapterProvider is read but not set in this method, so it must already hold a
      // provider when this statement runs.
      this.headerBannerAdapterProvider = DoubleCheck.provider(HeaderBannerAdapter_Factory.create(imageIconAdapterProvider));
      this.nativePromoBannerAdapterProvider = DoubleCheck.provider(NativePromoBannerAdapter_Factory.create());
      this.shippingDiscountDisplayInfoAdapterProvider = DoubleCheck.provider(ShippingDiscountDisplayInfoAdapter_Factory.create());
      this.publishListingPresentationAdapterProvider = DoubleCheck.provider(PublishListingPresentationAdapter_Factory.create());
      // The publish response reads the presentation provider stored on the statement just before
      // this one, which keeps that dependency directly above its consumer.
      this.publishListingResponseAdapterProvider = DoubleCheck.provider(PublishListingResponseAdapter_Factory.create(publishListingPresentationAdapterProvider));
      this.showFeaturedListingInventoryAdapterProvider = DoubleCheck.provider(ShowFeaturedListingInventoryAdapter_Factory.create());
      // Takes six inputs. The sizeItem and smallImage providers are only read here, and the
      // featured-listing inventory provider is the one assigned on the statement just before this
      // one.
      this.showFeaturedListingAdapterProvider = DoubleCheck.provider(ShowFeaturedListingAdapter_Factory.create(moneyAdapterProvider2, sizeItemAdapterProvider, listingImageAdapterProvider, listingBrandAdapterProvider, showFeaturedListingInventoryAdapterProvider, (Provider) domainsStoreImplProvider));
      this.quickListingSummaryAdapterProvider = DoubleCheck.provider(QuickListingSummaryAdapter_Factory.create(listingImageAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider2));
      this.catalogAdapterProvider = DoubleCheck.provider(CatalogAdapter_Factory.create(departmentAdapterProvider, categoryAdapterProvider));
      this.commentAdapterProvider = DoubleCheck.provider(CommentAdapter_Factory.create());
      this.likeAdapterProvider = DoubleCheck.provider(LikeAdapter_Factory.create());
      // PromotionContextAdapter_Factory.create() is passed in directly rather than through
      // DoubleCheck, so this component adds no caching for it. The next statement creates a
      // separate factory object for ListingSummaryAdapter.
      this.listingSocialAdapterProvider = DoubleCheck.provider(ListingSocialAdapter_Factory.create(commentAdapterProvider, likeAdapterProvider, feedContextAdapterProvider, aggregatesAdapterProvider, listingBrandAdapterProvider, catalogAdapterProvider, listingColorAdapterProvider, listingImageAdapterProvider, (Provider) domainsStoreImplProvider, sizeItemAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider2, sellerPrivateInfoAdapterProvider, sellerShippingDiscountAdapterProvider, listingVideoAdapterProvider, PromotionContextAdapter_Factory.create()));
      // Takes the same thirteen trailing inputs as ListingSocialAdapter, without its comment, like
      // and feed context providers. The shared providers give both adapters the same brand,
      // catalog, image, money and other instances.
      this.listingSummaryAdapterProvider = DoubleCheck.provider(ListingSummaryAdapter_Factory.create(aggregatesAdapterProvider, listingBrandAdapterProvider, catalogAdapterProvider, listingColorAdapterProvider, listingImageAdapterProvider, (Provider) domainsStoreImplProvider, sizeItemAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider2, sellerPrivateInfoAdapterProvider, sellerShippingDiscountAdapterProvider, listingVideoAdapterProvider, PromotionContextAdapter_Factory.create()));
      this.similarListingAdapterProvider = DoubleCheck.provider(SimilarListingAdapter_Factory.create());
      this.editPriceDropAdapterProvider = DoubleCheck.provider(EditPriceDropAdapter_Factory.create(moneyAdapterProvider2));
      // Edit price drop is set first, then edit listing info from it. The details presentation
      // reads edit listing info two statements later, so these three must stay in this order.
      this.editListingInfoAdapterProvider = DoubleCheck.provider(EditListingInfoAdapter_Factory.create(editPriceDropAdapterProvider));
      this.buyNowActionAdapterProvider = DoubleCheck.provider(BuyNowActionAdapter_Factory.create());
      // promoBannerAdapterProvider is only read here. The other six providers are assigned earlier
      // in this method, including the system message, both banner adapters, similar listing and
      // buy-now action.
      this.listingDetailsPresentationAdapterProvider = DoubleCheck.provider(ListingDetailsPresentationAdapter_Factory.create(systemMessageAdapterProvider, promoBannerAdapterProvider, similarListingAdapterProvider, editListingInfoAdapterProvider, nativePromoBannerAdapterProvider, shippingDiscountDisplayInfoAdapterProvider, buyNowActionAdapterProvider));
      this.shareBannerAdapterProvider = DoubleCheck.provider(ShareBannerAdapter_Factory.create());
      this.autofillListingAdapterProvider = DoubleCheck.provider(AutofillListingAdapter_Factory.create(catalogAdapterProvider, listingBrandAdapterProvider, listingColorAdapterProvider));
      this.autofillListingResponseAdapterProvider = DoubleCheck.provider(AutofillListingResponseAdapter_Factory.create(autofillListingAdapterProvider));
      // The price drop and offer data providers set here are read later by ListingDetailsAdapter,
      // so they must stay above that statement.
      this.priceDropAdapterProvider = DoubleCheck.provider(PriceDropAdapter_Factory.create());
      this.offerDataAdapterProvider = DoubleCheck.provider(OfferDataAdapter_Factory.create());
      this.metaContainerAdapterProvider = DoubleCheck.provider(MetaContainerAdapter_Factory.create());
      // This container and the single-summary container on the next statement take the same two
      // providers, so one ListingSummaryAdapter and one MetaContainerAdapter serve both the list
      // and the single-item shape.
      this.listingSummariesContainerAdapterProvider = DoubleCheck.provider(ListingSummariesContainerAdapter_Factory.create(listingSummaryAdapterProvider, metaContainerAdapterProvider));
      this.listingSummaryContainerAdapterProvider = DoubleCheck.provider(ListingSummaryContainerAdapter_Factory.create(listingSummaryAdapterProvider, metaContainerAdapterProvider));
      this.listingDetailsMetaAdapterProvider = DoubleCheck.provider(ListingDetailsMetaAdapter_Factory.create(moneyAdapterProvider2));
      this.showIdContainerAdapterProvider = DoubleCheck.provider(ShowIdContainerAdapter_Factory.create());
      // Widest listing factory, with seventeen inputs. It takes offer data, price drop, video,
      // comment, like and feed context, then the listing fields that ListingSummaryAdapter also
      // uses, without promotion context. Its catalog, comment, like, offer data and price drop
      // providers are all assigned earlier in this method.
      this.listingDetailsAdapterProvider = DoubleCheck.provider(ListingDetailsAdapter_Factory.create(offerDataAdapterProvider, priceDropAdapterProvider, listingVideoAdapterProvider, commentAdapterProvider, likeAdapterProvider, feedContextAdapterProvider, aggregatesAdapterProvider, listingBrandAdapterProvider, catalogAdapterProvider, listingColorAdapterProvider, listingImageAdapterProvider, (Provider) domainsStoreImplProvider, sizeItemAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider2, sellerPrivateInfoAdapterProvider, sellerShippingDiscountAdapterProvider));
      // Combines details, presentation and meta, all assigned above. The presentation provider is
      // set well before this statement, so moving this line upward past any of the three would
      // pass a null.
      this.listingDetailsContainerAdapterProvider = DoubleCheck.provider(ListingDetailsContainerAdapter_Factory.create(listingDetailsAdapterProvider, listingDetailsPresentationAdapterProvider, listingDetailsMetaAdapterProvider));
      // Uses draftCatalogAdapterProvider rather than catalogAdapterProvider, so draft details and
      // published listings parse catalogs with different adapters while sharing image, brand,
      // color, money and the other inputs.
      this.draftDetailsAdapterProvider = DoubleCheck.provider(DraftDetailsAdapter_Factory.create(listingImageAdapterProvider, listingBrandAdapterProvider, draftCatalogAdapterProvider, listingColorAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider2, sellerPrivateInfoAdapterProvider, sellerShippingDiscountAdapterProvider, listingVideoAdapterProvider, (Provider) domainsStoreImplProvider));
      this.draftContainerAdapterProvider = DoubleCheck.provider(DraftContainerAdapter_Factory.create(draftDetailsAdapterProvider));
      this.explicitSearchAdapterProvider = DoubleCheck.provider(ExplicitSearchAdapter_Factory.create());
      // The searches adapter reads the single-search provider assigned on the statement just
      // before this one.
      this.explicitSearchesAdapterProvider = DoubleCheck.provider(ExplicitSearchesAdapter_Factory.create(explicitSearchAdapterProvider));
      this.imageMetaAdapterProvider = DoubleCheck.provider(ImageMetaAdapter_Factory.create(boundingBoxWrapperAdapterProvider));
      this.imageSearchMetaAdapterProvider = DoubleCheck.provider(ImageSearchMetaAdapter_Factory.create(imageMetaAdapterProvider));
      // Image search reuses the listing summary provider. Its meta chain runs from bounding box to
      // image meta to search meta, and each link is wrapped before the next one reads it.
      this.imageSearchResponseAdapterProvider = DoubleCheck.provider(ImageSearchResponseAdapter_Factory.create(listingSummaryAdapterProvider, imageSearchMetaAdapterProvider));
      this.checkoutMetaAdapterProvider = DoubleCheck.provider(CheckoutMetaAdapter_Factory.create());
      this.discountTargetTypeAdapterProvider = DoubleCheck.provider(DiscountTargetTypeAdapter_Factory.create());
      // Discount reads the target type provider set on the statement just before this one, plus
      // the shared money provider.
      this.discountAdapterProvider = DoubleCheck.provider(DiscountAdapter_Factory.create(discountTargetTypeAdapterProvider, moneyAdapterProvider2));
      // Line items share the sizeItem, money, brand and category providers with the listing
      // adapters, so a checkout line and a listing resolve the same instances of those four.
      this.lineItemAdapterProvider = DoubleCheck.provider(LineItemAdapter_Factory.create(sizeItemAdapterProvider, moneyAdapterProvider2, listingBrandAdapterProvider, categoryAdapterProvider));
      this.shippingAmountAdapterProvider = DoubleCheck.provider(ShippingAmountAdapter_Factory.create(moneyAdapterProvider2));
      this.shippingFlowTypeAdapterProvider = DoubleCheck.provider(ShippingFlowTypeAdapter_Factory.create());
      // Shipping method info reuses the carrier info and delivery info providers from the shipping
      // options chain, so checkout and shipping options share those two adapters.
      this.shippingMethodInfoAdapterProvider = DoubleCheck.provider(ShippingMethodInfoAdapter_Factory.create(shippingCarrierInfoAdapterProvider, deliveryInfoAdapterProvider));
      this.shippingSavingsBannerAdapterProvider = DoubleCheck.provider(ShippingSavingsBannerAdapter_Factory.create());
      // OfferAdapter and OrderAdapter below take the same seven providers in the same order.
      // Offers and orders therefore share one money, line item, shipping amount, discount and
      // shipping method info adapter, and the same two stores.
      this.offerAdapterProvider = DoubleCheck.provider(OfferAdapter_Factory.create(moneyAdapterProvider2, (Provider) domainsStoreImplProvider, (Provider) i18nStoreImplProvider, lineItemAdapterProvider, shippingAmountAdapterProvider, discountAdapterProvider, shippingMethodInfoAdapterProvider));
      this.offerFlowTypeAdapterProvider = DoubleCheck.provider(OfferFlowTypeAdapter_Factory.create());
      this.offerPresentationAdapterProvider = DoubleCheck.provider(OfferPresentationAdapter_Factory.create(offerFlowTypeAdapterProvider, shippingFlowTypeAdapterProvider, shippingSavingsBannerAdapterProvider));
      // A checkout container combines the entity, the checkout meta and the presentation. The
      // post-checkout container on the next statement takes only the entity adapter.
      this.offerCheckoutContainerAdapterProvider = DoubleCheck.provider(OfferCheckoutContainerAdapter_Factory.create(offerAdapterProvider, checkoutMetaAdapterProvider, offerPresentationAdapterProvider));
      this.offerPostCheckoutContainerAdapterProvider = DoubleCheck.provider(OfferPostCheckoutContainerAdapter_Factory.create(offerAdapterProvider));
      // Must follow the line item, shipping amount, discount and shipping method info statements
      // above, because it reads all four of their providers.
      this.orderAdapterProvider = DoubleCheck.provider(OrderAdapter_Factory.create(moneyAdapterProvider2, (Provider) domainsStoreImplProvider, (Provider) i18nStoreImplProvider, lineItemAdapterProvider, shippingAmountAdapterProvider, discountAdapterProvider, shippingMethodInfoAdapterProvider));
      this.orderFlowTypeAdapterProvider = DoubleCheck.provider(OrderFlowTypeAdapter_Factory.create());
      this.shippingAddressPresentationAdapterProvider = DoubleCheck.provider(ShippingAddressPresentationAdapter_Factory.create());
      // Order presentation adds the shipping address presentation to the flow type and savings
      // banner inputs that offers also use. The shipping flow type and savings banner providers
      // are the same cached providers for both.
      this.orderPresentationAdapterProvider = DoubleCheck.provider(OrderPresentationAdapter_Factory.create(orderFlowTypeAdapterProvider, shippingAddressPresentationAdapterProvider, shippingFlowTypeAdapterProvider, shippingSavingsBannerAdapterProvider));
      this.orderCheckoutContainerAdapterProvider = DoubleCheck.provider(OrderCheckoutContainerAdapter_Factory.create(orderAdapterProvider, checkoutMetaAdapterProvider, orderPresentationAdapterProvider));
      // The order containers read orderAdapterProvider, so they must follow its assignment, just
      // as the offer containers follow offerAdapterProvider.
      this.orderPostCheckoutContainerAdapterProvider = DoubleCheck.provider(OrderPostCheckoutContainerAdapter_Factory.create(orderAdapterProvider));
      this.identityVerificationInfoStateAdapterProvider = DoubleCheck.provider(IdentityVerificationInfoStateAdapter_Factory.create());
      this.collegeInfoAdapterProvider = DoubleCheck.provider(CollegeInfoAdapter_Factory.create());
      this.locationInfoAdapterProvider = DoubleCheck.provider(LocationInfoAdapter_Factory.create());
      // The college and location providers set on the two statements above are reused by
      // UserStateSummaryAdapter, which gives both consumers the same instances.
      this.userProfileInfoAdapterProvider = DoubleCheck.provider(UserProfileInfoAdapter_Factory.create(collegeInfoAdapterProvider, locationInfoAdapterProvider));
      this.notificationsAdapterProvider = DoubleCheck.provider(NotificationsAdapter_Factory.create());
      this.segmentAdapterProvider = DoubleCheck.provider(SegmentAdapter_Factory.create());
      this.sizesInfoAdapterProvider = DoubleCheck.provider(SizesInfoAdapter_Factory.create());
      this.tagsAdapterProvider = DoubleCheck.provider(TagsAdapter_Factory.create());
      // Show tagged posts reuse metaContainerAdapterProvider from the listing containers.
      // closetListingSummaryAdapterProvider is only read here.
      this.showTaggedPostsContainerAdapterProvider = DoubleCheck.provider(ShowTaggedPostsContainerAdapter_Factory.create(closetListingSummaryAdapterProvider, metaContainerAdapterProvider));
      this.updatedAtNullableWrapperAdapterProvider = DoubleCheck.provider(UpdatedAtNullableWrapperAdapter_Factory.create());
      this.updatedAtWrapperAdapterProvider = DoubleCheck.provider(UpdatedAtWrapperAdapter_Factory.create());
      this.userDraftsAdapterProvider = DoubleCheck.provider(UserDraftsAdapter_Factory.create());
      // The user info adapter reads the segment provider set a few statements above, together with
      // the domains store through the raw cast.
      this.userInfoAdapterProvider = DoubleCheck.provider(UserInfoAdapter_Factory.create(segmentAdapterProvider, (Provider) domainsStoreImplProvider));
      // All nine inputs are assigned earlier in this method. Two separate updated-at wrapper
      // providers are handed in, the nullable one and the plain one.
      this.userStateSummaryAdapterProvider = DoubleCheck.provider(UserStateSummaryAdapter_Factory.create(notificationsAdapterProvider, updatedAtWrapperAdapterProvider, updatedAtNullableWrapperAdapterProvider, userInfoAdapterProvider, tagsAdapterProvider, collegeInfoAdapterProvider, locationInfoAdapterProvider, userDraftsAdapterProvider, sizesInfoAdapterProvider));
      this.userClosetNotificationSettingsAdapterProvider = DoubleCheck.provider(UserClosetNotificationSettingsAdapter_Factory.create());
      // The notification settings container reads the provider assigned on the statement just
      // before this one.
      this.userClosetNotificationSettingsContainerAdapterProvider = DoubleCheck.provider(UserClosetNotificationSettingsContainerAdapter_Factory.create(userClosetNotificationSettingsAdapterProvider));
      this.userClosetPublishPostSettingAdapterProvider = DoubleCheck.provider(UserClosetPublishPostSettingAdapter_Factory.create());
      this.userClosetStartShowSettingAdapterProvider = DoubleCheck.provider(UserClosetStartShowSettingAdapter_Factory.create());
      this.externalServiceInfoAdapterProvider = DoubleCheck.provider(ExternalServiceInfoAdapter_Factory.create());
      this.profileAdapterProvider = DoubleCheck.provider(ProfileAdapter_Factory.create());
      this.profileV2AdapterProvider = DoubleCheck.provider(ProfileV2Adapter_Factory.create());
      this.userAggregatesAdapterProvider = DoubleCheck.provider(UserAggregatesAdapter_Factory.create());
      this.coverShotAdapterProvider = DoubleCheck.provider(CoverShotAdapter_Factory.create());
      this.profileHeaderImageAdapterProvider = DoubleCheck.provider(ProfileHeaderImageAdapter_Factory.create());
      // marketAdapterProvider and pinterestSettingsAdapterProvider are read here but not assigned
      // in this method.
      this.settingsAdapterProvider = DoubleCheck.provider(SettingsAdapter_Factory.create(marketAdapterProvider, pinterestSettingsAdapterProvider));
      this.aBSegmentAdapterProvider = DoubleCheck.provider(ABSegmentAdapter_Factory.create());
      this.profileGenderFilterAdapterProvider = DoubleCheck.provider(ProfileGenderFilterAdapter_Factory.create());
      // Last step and the widest user adapter. It reads ten providers: nine are assigned in the
      // statements above, in the same order as its arguments, and
      // storyCollectionStatusAdapterProvider is only read. A new input for this adapter needs its
      // provider assigned above this statement.
      this.userInfoDetailsAdapterProvider = DoubleCheck.provider(UserInfoDetailsAdapter_Factory.create(externalServiceInfoAdapterProvider, profileAdapterProvider, profileV2AdapterProvider, userAggregatesAdapterProvider, coverShotAdapterProvider, profileHeaderImageAdapterProvider, settingsAdapterProvider, aBSegmentAdapterProvider, profileGenderFilterAdapterProvider, storyCollectionStatusAdapterProvider));
    }

    /**
     * Assigns providers in dependency order and constructs no adapters itself. Fields it reads but
     * never assigns, such as promoBannerAdapterProvider, userInfoDetailsAdapterProvider,
     * sizeItemAdapterProvider, showDetailsAdapterProvider, userReferenceAdapterProvider and
     * showStatusAdapterProvider, must hold their providers before it runs. Otherwise the factories
     * keep null references and fail only on a later get().
     */
    private void initialize5(final EnvironmentModule environmentModuleParam,
        final Application applicationParam, final InterceptorFactory interceptorFactoryParam) {
      // Assigned first because the next line hands it to the user profile adapter; in reverse
      // order that factory would capture null.
      this.userInfoPresentationAdapterProvider = DoubleCheck.provider(UserInfoPresentationAdapter_Factory.create(promoBannerAdapterProvider, headerBannerAdapterProvider));
      // The user.profile UserProfileAdapter, a different type from userProfileAdapterProvider2
      // further down, which belongs to the feed content package.
      this.userProfileAdapterProvider = DoubleCheck.provider(UserProfileAdapter_Factory.create(userInfoDetailsAdapterProvider, userInfoPresentationAdapterProvider));
      // Leaf shared by the purchase and sale order list adapters.
      this.ordersMetaAdapterProvider = DoubleCheck.provider(OrdersMetaAdapter_Factory.create());
      // Leaf shared by the purchase and sale summary adapters, so both order flows use one
      // RatingAdapter.
      this.ratingAdapterProvider = DoubleCheck.provider(RatingAdapter_Factory.create());
      // The first get() on purchaseOrdersAdapterProvider builds ordersMeta and purchaseData.
      // purchaseData builds this summary, and the summary builds money, rating, size item and user
      // info details, each exactly once.
      this.purchaseSummaryAdapterProvider = DoubleCheck.provider(PurchaseSummaryAdapter_Factory.create(moneyAdapterProvider2, ratingAdapterProvider, sizeItemAdapterProvider, userInfoDetailsAdapterProvider));
      this.purchaseDataAdapterProvider = DoubleCheck.provider(PurchaseDataAdapter_Factory.create(purchaseSummaryAdapterProvider));
      this.purchaseOrdersAdapterProvider = DoubleCheck.provider(PurchaseOrdersAdapter_Factory.create(ordersMetaAdapterProvider, purchaseDataAdapterProvider));
      // Takes the same four dependencies as the purchase summary, so sale and purchase summaries
      // read money, ratings, sizes and users through shared instances.
      this.saleSummaryAdapterProvider = DoubleCheck.provider(SaleSummaryAdapter_Factory.create(moneyAdapterProvider2, ratingAdapterProvider, sizeItemAdapterProvider, userInfoDetailsAdapterProvider));
      this.saleDataAdapterProvider = DoubleCheck.provider(SaleDataAdapter_Factory.create(saleSummaryAdapterProvider));
      // Mirrors the purchase chain (summary, then data, then orders) and reuses the one
      // OrdersMetaAdapter.
      this.saleOrdersAdapterProvider = DoubleCheck.provider(SaleOrdersAdapter_Factory.create(ordersMetaAdapterProvider, saleDataAdapterProvider));
      this.showsMetaAdapterProvider = DoubleCheck.provider(ShowsMetaAdapter_Factory.create());
      // Needs showDetailsAdapterProvider, which the show feed item adapter also reads later in
      // this method.
      this.showsAdapterProvider = DoubleCheck.provider(ShowsAdapter_Factory.create(showDetailsAdapterProvider, showsMetaAdapterProvider));
      this.bannerItemDataAdapterProvider = DoubleCheck.provider(BannerItemDataAdapter_Factory.create());
      this.feedMoreAdapterProvider = DoubleCheck.provider(FeedMoreAdapter_Factory.create());
      // Both dependencies are assigned on the two lines above, which this factory requires.
      this.bannerItemAdapterProvider = DoubleCheck.provider(BannerItemAdapter_Factory.create(bannerItemDataAdapterProvider, feedMoreAdapterProvider));
      this.supplementalInfoAdapterProvider = DoubleCheck.provider(SupplementalInfoAdapter_Factory.create());
      // supplementalInfoAdapterProvider, built just above, is also used later by the offer summary
      // data adapter.
      this.bundleSummaryDataAdapterProvider = DoubleCheck.provider(BundleSummaryDataAdapter_Factory.create(supplementalInfoAdapterProvider));
      this.bundleSummaryAdapterProvider = DoubleCheck.provider(BundleSummaryAdapter_Factory.create(bundleSummaryDataAdapterProvider, feedMoreAdapterProvider));
      this.feedImageAdapterProvider = DoubleCheck.provider(FeedImageAdapter_Factory.create());
      this.feedTextAdapterProvider = DoubleCheck.provider(FeedTextAdapter_Factory.create());
      // Combines the shared image and text leaves; the cpu message item adapter on the next line
      // then adds the feed "more" adapter.
      this.cpuMessageDataAdapterProvider = DoubleCheck.provider(CpuMessageDataAdapter_Factory.create(feedImageAdapterProvider, feedTextAdapterProvider));
      this.cpuMessageAdapterProvider = DoubleCheck.provider(CpuMessageAdapter_Factory.create(cpuMessageDataAdapterProvider, feedMoreAdapterProvider));
      // Takes only the feed "more" adapter, because an empty item has no data adapter of its own.
      this.emptyItemAdapterProvider = DoubleCheck.provider(EmptyItemAdapter_Factory.create(feedMoreAdapterProvider));
      this.coverShotAdapterProvider2 = DoubleCheck.provider(com.dravador.network.json.brands.CoverShotAdapter_Factory.create());
      // Two-level chain: the brands cover shot leaf, then this brand adapter, then the feed brand
      // item adapter on the next line.
      this.brandAdapterProvider = DoubleCheck.provider(BrandAdapter_Factory.create(coverShotAdapterProvider2));
      this.feedBrandAdapterProvider = DoubleCheck.provider(FeedBrandAdapter_Factory.create(brandAdapterProvider, feedMoreAdapterProvider));
      // Relies on feedViewAdapterProvider already being set, since this method does not assign it.
      this.feedUnitDataAdapterProvider = DoubleCheck.provider(FeedUnitDataAdapter_Factory.create(feedViewAdapterProvider));
      this.feedUnitAdapterProvider = DoubleCheck.provider(FeedUnitAdapter_Factory.create(feedUnitDataAdapterProvider, feedMoreAdapterProvider));
      // Relies on userReferenceAdapterProvider already being set; the story data adapter reads the
      // same field later.
      this.feedUserAdapterProvider = DoubleCheck.provider(FeedUserAdapter_Factory.create(userReferenceAdapterProvider, feedMoreAdapterProvider));
      this.infoMessageDataAdapterProvider = DoubleCheck.provider(InfoMessageDataAdapter_Factory.create(feedImageAdapterProvider, feedTextAdapterProvider));
      this.infoMessageAdapterProvider = DoubleCheck.provider(InfoMessageAdapter_Factory.create(infoMessageDataAdapterProvider, feedMoreAdapterProvider));
      this.navButtonDataAdapterProvider = DoubleCheck.provider(NavButtonDataAdapter_Factory.create(feedImageAdapterProvider, feedTextAdapterProvider));
      this.navButtonAdapterProvider = DoubleCheck.provider(NavButtonAdapter_Factory.create(navButtonDataAdapterProvider, feedMoreAdapterProvider));
      // The nav text data adapter needs only text, unlike the nav button data adapter, which also
      // takes images.
      this.navTextDataAdapterProvider = DoubleCheck.provider(NavTextDataAdapter_Factory.create(feedTextAdapterProvider));
      this.navTextAdapterProvider = DoubleCheck.provider(NavTextAdapter_Factory.create(navTextDataAdapterProvider, feedMoreAdapterProvider));
      this.newsItemDataAdapterProvider = DoubleCheck.provider(NewsItemDataAdapter_Factory.create(feedImageAdapterProvider));
      this.newsItemAdapterProvider = DoubleCheck.provider(NewsItemAdapter_Factory.create(newsItemDataAdapterProvider, feedMoreAdapterProvider));
      this.badgeAdapterProvider = DoubleCheck.provider(BadgeAdapter_Factory.create());
      // Three dependencies, all assigned earlier: supplemental info from the bundle chain, the
      // shared image leaf and the badge leaf on the line above.
      this.offerSummaryDataAdapterProvider = DoubleCheck.provider(OfferSummaryDataAdapter_Factory.create(supplementalInfoAdapterProvider, feedImageAdapterProvider, badgeAdapterProvider));
      this.offerSummaryAdapterProvider = DoubleCheck.provider(OfferSummaryAdapter_Factory.create(offerSummaryDataAdapterProvider, feedMoreAdapterProvider));
      // The order summary data adapter reads amounts through the shared money adapter.
      this.orderSummaryDataAdapterProvider = DoubleCheck.provider(OrderSummaryDataAdapter_Factory.create(moneyAdapterProvider2));
      this.orderSummaryAdapterProvider = DoubleCheck.provider(OrderSummaryAdapter_Factory.create(orderSummaryDataAdapterProvider, feedMoreAdapterProvider));
      this.hostAdapterProvider = DoubleCheck.provider(HostAdapter_Factory.create());
      this.themeCategoryFeatureAdapterProvider = DoubleCheck.provider(ThemeCategoryFeatureAdapter_Factory.create());
      // Four-level theme chain: category feature, then category, then department, then theme. Each
      // level needs the one before it assigned first.
      this.themeCategoryAdapterProvider = DoubleCheck.provider(ThemeCategoryAdapter_Factory.create(themeCategoryFeatureAdapterProvider));
      this.themeDepartmentAdapterProvider = DoubleCheck.provider(ThemeDepartmentAdapter_Factory.create(themeCategoryAdapterProvider));
      this.themeAdapterProvider = DoubleCheck.provider(ThemeAdapter_Factory.create(themeDepartmentAdapterProvider));
      this.collectionDataAdapterProvider = DoubleCheck.provider(CollectionDataAdapter_Factory.create());
      this.eventAggregatesAdapterProvider = DoubleCheck.provider(EventAggregatesAdapter_Factory.create());
      // Five dependencies, all assigned above except coverShotAdapterProvider, which is the
      // user-package cover shot, not the brands one.
      this.partyEventDataAdapterProvider = DoubleCheck.provider(PartyEventDataAdapter_Factory.create(hostAdapterProvider, coverShotAdapterProvider, themeAdapterProvider, collectionDataAdapterProvider, eventAggregatesAdapterProvider));
      this.partyEventAdapterProvider = DoubleCheck.provider(PartyEventAdapter_Factory.create(partyEventDataAdapterProvider, feedMoreAdapterProvider));
      this.postAdapterProvider = DoubleCheck.provider(PostAdapter_Factory.create(listingSocialAdapterProvider, feedMoreAdapterProvider));
      // Reuses showDetailsAdapterProvider, so the shows list and the show feed item share one
      // details adapter.
      this.showAdapterProvider = DoubleCheck.provider(ShowAdapter_Factory.create(showDetailsAdapterProvider, feedMoreAdapterProvider));
      this.overlayMediaContentAdapterProvider = DoubleCheck.provider(OverlayMediaContentAdapter_Factory.create());
      this.storyFeedContextAdapterProvider = DoubleCheck.provider(StoryFeedContextAdapter_Factory.create());
      this.storyServerStatusAdapterProvider = DoubleCheck.provider(StoryServerStatusAdapter_Factory.create());
      this.storyTypeAdapterProvider = DoubleCheck.provider(StoryTypeAdapter_Factory.create());
      // Nine dependencies. The three story leaves were built on the lines just above, while media
      // content, user reference, overlay, listing summary and listing brand must already hold
      // their providers.
      this.storyDataAdapterProvider = DoubleCheck.provider(StoryDataAdapter_Factory.create(mediaContentAdapterProvider, userReferenceAdapterProvider, overlayMediaContentAdapterProvider, overlayAdapterProvider, listingSummaryAdapterProvider, listingBrandAdapterProvider, storyFeedContextAdapterProvider, storyServerStatusAdapterProvider, storyTypeAdapterProvider));
      this.storyAdapterProvider = DoubleCheck.provider(StoryAdapter_Factory.create(storyDataAdapterProvider, feedMoreAdapterProvider));
      this.appAdapterProvider = DoubleCheck.provider(AppAdapter_Factory.create());
      // Depends on showStatusAdapterProvider and showTypeAdapterProvider, which this method does
      // not assign; the request payload adapter two lines down wraps this filters adapter.
      this.showsRequestFiltersAdapterProvider = DoubleCheck.provider(ShowsRequestFiltersAdapter_Factory.create(showStatusAdapterProvider, showTypeAdapterProvider));
      // Feed content UserProfileAdapter, which pairs user info details with the feed "more"
      // adapter. It is kept apart from the user.profile adapter stored in
      // userProfileAdapterProvider.
      this.userProfileAdapterProvider2 = DoubleCheck.provider(com.dravador.network.json.feed.content.UserProfileAdapter_Factory.create(userInfoDetailsAdapterProvider, feedMoreAdapterProvider));
      this.showsRequestPayloadAdapterProvider = DoubleCheck.provider(ShowsRequestPayloadAdapter_Factory.create(showsRequestFiltersAdapterProvider));
      // Assigned ahead of auctionContainerAdapterProvider, which wraps it.
      this.auctionAdapterProvider = DoubleCheck.provider(AuctionAdapter_Factory.create(moneyAdapterProvider2));
      this.streamTokenDataJsonAdapterProvider = DoubleCheck.provider(StreamTokenDataJsonAdapter_Factory.create());
      // Two-level chain: the token data adapter from the line above, then this token adapter.
      this.streamTokenAdapterProvider = DoubleCheck.provider(StreamTokenAdapter_Factory.create(streamTokenDataJsonAdapterProvider));
      this.bidderAdapterProvider = DoubleCheck.provider(BidderAdapter_Factory.create());
      // Bidder is assigned on the line above; the bid info adapter then feeds the channel
      // attribute adapter on the next line.
      this.bidInfoAdapterProvider = DoubleCheck.provider(BidInfoAdapter_Factory.create(bidderAdapterProvider, moneyAdapterProvider2));
      this.auctionChannelAttributeAdapterProvider = DoubleCheck.provider(AuctionChannelAttributeAdapter_Factory.create(moneyAdapterProvider2, bidInfoAdapterProvider));
      this.auctionContainerAdapterProvider = DoubleCheck.provider(AuctionContainerAdapter_Factory.create(auctionAdapterProvider));
      this.canEditContainerAdapterProvider = DoubleCheck.provider(CanEditContainerAdapter_Factory.create());
      this.paymentShippingInfoAdapterProvider = DoubleCheck.provider(PaymentShippingInfoAdapter_Factory.create(addressAdapterProvider));
      this.paymentMethodsMetaAdapterProvider = DoubleCheck.provider(PaymentMethodsMetaAdapter_Factory.create());
      this.paymentShippingInfoPresentationAdapterProvider = DoubleCheck.provider(PaymentShippingInfoPresentationAdapter_Factory.create(canEditContainerAdapterProvider, promoBannerAdapterProvider));
      // Aggregates three providers built on the lines above: shipping info, which carries
      // addresses, payment methods meta, and presentation, which carries the can-edit container
      // and promo banner.
      this.paymentShippingInfoContainerAdapterProvider = DoubleCheck.provider(PaymentShippingInfoContainerAdapter_Factory.create(paymentShippingInfoAdapterProvider, paymentMethodsMetaAdapterProvider, paymentShippingInfoPresentationAdapterProvider));
      this.viewerPostSubmissionsDataAdapterProvider = DoubleCheck.provider(ViewerPostSubmissionsDataAdapter_Factory.create());
      this.showSettingsDataAdapterProvider = DoubleCheck.provider(ShowSettingsDataAdapter_Factory.create());
      this.categoryFeatureAdapterProvider = DoubleCheck.provider(CategoryFeatureAdapter_Factory.create());
      // Six dependencies, the same set the sales insights adapter takes further down, so listings
      // in both metrics views share every nested adapter.
      this.inventoryListingsAdapterProvider = DoubleCheck.provider(InventoryListingsAdapter_Factory.create(moneyAdapterProvider2, departmentAdapterProvider, categoryAdapterProvider, listingColorAdapterProvider, sizeItemAdapterProvider, categoryFeatureAdapterProvider));
      this.inventoryListingsContainerAdapterProvider = DoubleCheck.provider(InventoryListingsContainerAdapter_Factory.create(inventoryListingsAdapterProvider, metaAdapterProvider));
      this.inventorySummaryAdapterProvider = DoubleCheck.provider(InventorySummaryAdapter_Factory.create(moneyAdapterProvider2));
      // Each metrics summary, brand and orders adapter reads money through the shared money
      // adapter; its container adds only the list wrapper.
      this.inventorySummaryContainerAdapterProvider = DoubleCheck.provider(InventorySummaryContainerAdapter_Factory.create(inventorySummaryAdapterProvider));
      this.inventoryBrandAdapterProvider = DoubleCheck.provider(InventoryBrandAdapter_Factory.create(moneyAdapterProvider2, listingBrandAdapterProvider));
      this.inventoryBrandsContainerAdapterProvider = DoubleCheck.provider(InventoryBrandsContainerAdapter_Factory.create(inventoryBrandAdapterProvider));
      this.salesBrandAdapterProvider = DoubleCheck.provider(SalesBrandAdapter_Factory.create(moneyAdapterProvider2, listingBrandAdapterProvider));
      // Assigned here so it is ready before the error data adapter is built; the sales lines in
      // between do not use it.
      this.errorBodyAdapterProvider = DoubleCheck.provider(ErrorBodyAdapter_Factory.create());
      this.salesBrandsContainerAdapterProvider = DoubleCheck.provider(SalesBrandsContainerAdapter_Factory.create(salesBrandAdapterProvider));
      // Same six dependencies as the inventory listings adapter; its container on the next line
      // pairs it with the shared meta adapter.
      this.salesInsightsAdapterProvider = DoubleCheck.provider(SalesInsightsAdapter_Factory.create(moneyAdapterProvider2, departmentAdapterProvider, categoryAdapterProvider, listingColorAdapterProvider, sizeItemAdapterProvider, categoryFeatureAdapterProvider));
      this.salesInsightsContainerAdapterProvider = DoubleCheck.provider(SalesInsightsContainerAdapter_Factory.create(salesInsightsAdapterProvider, metaAdapterProvider));
      this.salesOrdersAdapterProvider = DoubleCheck.provider(SalesOrdersAdapter_Factory.create(moneyAdapterProvider2));
      this.salesOrdersContainerAdapterProvider = DoubleCheck.provider(SalesOrdersContainerAdapter_Factory.create(salesOrdersAdapterProvider));
      this.salesSummaryAdapterProvider = DoubleCheck.provider(SalesSummaryAdapter_Factory.create(moneyAdapterProvider2));
      this.salesSummaryContainerAdapterProvider = DoubleCheck.provider(SalesSummaryContainerAdapter_Factory.create(salesSummaryAdapterProvider));
      // Its only dependency, the error body adapter, was assigned earlier in this method.
      this.errorDataAdapterProvider = DoubleCheck.provider(ErrorDataAdapter_Factory.create(errorBodyAdapterProvider));
      this.priceSuggestionRangeAdapterProvider = DoubleCheck.provider(PriceSuggestionRangeAdapter_Factory.create(moneyAdapterProvider2));
      this.priceSuggestionMetaAdapterProvider = DoubleCheck.provider(PriceSuggestionMetaAdapter_Factory.create(priceSuggestionRangeAdapterProvider));
      // Three-level chain: range, which reads money, then meta, then response, which also takes
      // the listing summary adapter.
      this.priceSuggestionResponseAdapterProvider = DoubleCheck.provider(PriceSuggestionResponseAdapter_Factory.create(listingSummaryAdapterProvider, priceSuggestionMetaAdapterProvider));
      this.bankAdapterProvider = DoubleCheck.provider(BankAdapter_Factory.create());
      // Independent leaf; placing it between the bank and bank container lines changes nothing,
      // because the container depends only on the bank adapter.
      this.errorTypeAdapterProvider = DoubleCheck.provider(ErrorTypeAdapter_Factory.create());
      // Last assignment of initialize5; the bank adapter it takes was set two lines earlier.
      this.bankContainerAdapterProvider = DoubleCheck.provider(BankContainerAdapter_Factory.create(bankAdapterProvider));
    }

    /**
     * Assigns the payment, tracking, user, search, catalog and signup adapter providers. Each
     * create call receives the reference a field holds at that moment. A field that is still null
     * would be captured as null, and a later assignment to the field would not reach the factory.
     * The statement order therefore keeps every dependency ahead of its users. The three
     * parameters are not read in this body.
     */
    private void initialize6(final EnvironmentModule environmentModuleParam,
        final Application applicationParam, final InterceptorFactory interceptorFactoryParam) {
      // Method type and provider type go first because almost every payment adapter below takes
      // both. Example: affirmAdapterProvider, on the next lines, needs both to be non-null
      // already.
      this.methodTypeAdapterProvider = DoubleCheck.provider(MethodTypeAdapter_Factory.create());
      this.providerTypeAdapterProvider = DoubleCheck.provider(ProviderTypeAdapter_Factory.create());
      this.affirmAdapterProvider = DoubleCheck.provider(AffirmAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider));
      // Status, like method type, is shared, here by the five-argument payment method factories;
      // it must come before cardAdapterProvider.
      this.statusAdapterProvider = DoubleCheck.provider(StatusAdapter_Factory.create());
      this.cardTypeAdapterProvider = DoubleCheck.provider(CardTypeAdapter_Factory.create());
      this.cardMetaAdapterProvider = DoubleCheck.provider(CardMetaAdapter_Factory.create(cardTypeAdapterProvider));
      // Five-argument payment method pattern: method type, provider type, status, a meta provider
      // specific to this method, and the raw-cast I18nStoreImpl provider. The meta provider is
      // assigned on the line just before each such call.
      this.cardAdapterProvider = DoubleCheck.provider(CardAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider, statusAdapterProvider, cardMetaAdapterProvider, (Provider) i18nStoreImplProvider));
      this.googlePayMetaAdapterProvider = DoubleCheck.provider(GooglePayMetaAdapter_Factory.create());
      this.googlePayAdapterProvider = DoubleCheck.provider(GooglePayAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider, statusAdapterProvider, googlePayMetaAdapterProvider, (Provider) i18nStoreImplProvider));
      this.netBankingMetaAdapterProvider = DoubleCheck.provider(NetBankingMetaAdapter_Factory.create());
      this.netBankingAdapterProvider = DoubleCheck.provider(NetBankingAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider, statusAdapterProvider, netBankingMetaAdapterProvider, (Provider) i18nStoreImplProvider));
      // Theme catalog sits among the payment wiring but must precede the theme provider below. Its
      // themeDepartmentAdapterProvider argument is not assigned in this method.
      this.themeCatalogAdapterProvider = DoubleCheck.provider(ThemeCatalogAdapter_Factory.create(themeDepartmentAdapterProvider));
      // The theme provider takes the listing color, listing brand and theme catalog providers. It
      // is later wrapped by trendsAdapterProvider, so it must be assigned before that line.
      this.themeAdapterProvider2 = DoubleCheck.provider(com.dravador.network.json.trends.ThemeAdapter_Factory.create(listingColorAdapterProvider, listingBrandAdapterProvider, themeCatalogAdapterProvider));
      this.payPalMetaAdapterProvider = DoubleCheck.provider(PayPalMetaAdapter_Factory.create());
      this.payPalAdapterProvider = DoubleCheck.provider(PayPalAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider, statusAdapterProvider, payPalMetaAdapterProvider, (Provider) i18nStoreImplProvider));
      // Built from a factory with no arguments, unlike the methods container below, which is a
      // two-level structure.
      this.paymentMethodContainerAdapterProvider = DoubleCheck.provider(PaymentMethodContainerAdapter_Factory.create());
      this.paymentMethodsUiPresentationAdapterProvider = DoubleCheck.provider(PaymentMethodsUiPresentationAdapter_Factory.create());
      // The UI presentation provider is assigned just before this line because this factory takes
      // it, and this provider in turn feeds the methods container.
      this.paymentMethodsPresentationAdapterProvider = DoubleCheck.provider(PaymentMethodsPresentationAdapter_Factory.create(paymentMethodsUiPresentationAdapterProvider));
      // Takes paymentMethodsMetaAdapterProvider, which this method never assigns, and the
      // presentation provider built on the line above.
      this.paymentMethodsContainerAdapterProvider = DoubleCheck.provider(PaymentMethodsContainerAdapter_Factory.create(paymentMethodsMetaAdapterProvider, paymentMethodsPresentationAdapterProvider));
      this.upiMetaAdapterProvider = DoubleCheck.provider(UpiMetaAdapter_Factory.create());
      this.upiAdapterProvider = DoubleCheck.provider(UpiAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider, statusAdapterProvider, upiMetaAdapterProvider, (Provider) i18nStoreImplProvider));
      this.venmoMetaAdapterProvider = DoubleCheck.provider(VenmoMetaAdapter_Factory.create());
      this.venmoAdapterProvider = DoubleCheck.provider(VenmoAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider, statusAdapterProvider, venmoMetaAdapterProvider, (Provider) i18nStoreImplProvider));
      // Provider-data adapters have no dependencies. Each is assigned just before the
      // payment-provider adapter that wraps it.
      this.adyenProviderDataAdapterProvider = DoubleCheck.provider(AdyenProviderDataAdapter_Factory.create());
      this.adyenPaymentProviderAdapterProvider = DoubleCheck.provider(AdyenPaymentProviderAdapter_Factory.create(adyenProviderDataAdapterProvider));
      this.affirmProviderDataAdapterProvider = DoubleCheck.provider(AffirmProviderDataAdapter_Factory.create());
      this.affirmPaymentProviderAdapterProvider = DoubleCheck.provider(AffirmPaymentProviderAdapter_Factory.create(affirmProviderDataAdapterProvider));
      this.braintreeProviderDataAdapterProvider = DoubleCheck.provider(BraintreeProviderDataAdapter_Factory.create());
      this.braintreePaymentProviderAdapterProvider = DoubleCheck.provider(BraintreePaymentProviderAdapter_Factory.create(braintreeProviderDataAdapterProvider));
      // Checkout provider data takes provider type before method type, the reverse of the order
      // the payment method factories use. The order follows the factory's own parameter list.
      this.checkoutProviderDataAdapterProvider = DoubleCheck.provider(CheckoutProviderDataAdapter_Factory.create(providerTypeAdapterProvider, methodTypeAdapterProvider));
      this.checkoutProviderContainerAdapterProvider = DoubleCheck.provider(CheckoutProviderContainerAdapter_Factory.create(checkoutProviderDataAdapterProvider));
      // Device adapter has no dependencies. Its place in the order is free, as long as it stays
      // before the event container.
      this.deviceAdapterProvider = DoubleCheck.provider(DeviceAdapter_Factory.create());
      this.paymentProvidersAdapterProvider = DoubleCheck.provider(PaymentProvidersAdapter_Factory.create());
      this.razorpayProviderDataAdapterProvider = DoubleCheck.provider(RazorpayProviderDataAdapter_Factory.create());
      this.razorpayPaymentProviderAdapterProvider = DoubleCheck.provider(RazorpayPaymentProviderAdapter_Factory.create(razorpayProviderDataAdapterProvider));
      // Request-token data and meta providers are both assigned before the request-token factory,
      // which takes them in that order.
      this.requestTokenDataAdapterProvider = DoubleCheck.provider(RequestTokenDataAdapter_Factory.create());
      this.requestTokenMetaAdapterProvider = DoubleCheck.provider(RequestTokenMetaAdapter_Factory.create());
      this.requestTokenAdapterProvider = DoubleCheck.provider(RequestTokenAdapter_Factory.create(requestTokenDataAdapterProvider, requestTokenMetaAdapterProvider));
      // Entry-token data is assigned first, then wrapped by the entry-token provider on the next
      // line.
      this.entryTokenDataAdapterProvider = DoubleCheck.provider(EntryTokenDataAdapter_Factory.create());
      this.entryTokenAdapterProvider = DoubleCheck.provider(EntryTokenAdapter_Factory.create(entryTokenDataAdapterProvider));
      // Depends on the theme provider assigned near the top of the method. Moving this line above
      // that one would hand the factory null.
      this.trendsAdapterProvider = DoubleCheck.provider(TrendsAdapter_Factory.create(themeAdapterProvider2));
      // The id adapter has no dependencies and is wrapped right away by the id container provider.
      this.idAdapterProvider = DoubleCheck.provider(IdAdapter_Factory.create());
      this.idContainerAdapterProvider = DoubleCheck.provider(IdContainerAdapter_Factory.create(idAdapterProvider));
      // User details is shared by the love-note factory and, near the end, by the
      // user-interactions factory.
      this.userDetailsAdapterProvider = DoubleCheck.provider(UserDetailsAdapter_Factory.create());
      // The love-note provider is assigned here, but its container is wired only later. Any
      // position after this line would work for the container.
      this.loveNoteAdapterProvider = DoubleCheck.provider(LoveNoteAdapter_Factory.create(userDetailsAdapterProvider));
      // Reads moneyAdapterProvider, which must be set before this method runs.
      this.inventoryStatsAdapterProvider = DoubleCheck.provider(InventoryStatsAdapter_Factory.create(moneyAdapterProvider2));
      this.inventoryStatsContainerAdapterProvider = DoubleCheck.provider(InventoryStatsContainerAdapter_Factory.create(inventoryStatsAdapterProvider));
      this.affirmSummaryAdapterProvider = DoubleCheck.provider(AffirmSummaryAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider));
      this.cardSummaryAdapterProvider = DoubleCheck.provider(CardSummaryAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider));
      this.googlePaySummaryAdapterProvider = DoubleCheck.provider(GooglePaySummaryAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider));
      // Popular bank has no dependencies. It must come before the bank summary provider, which
      // takes it as a third argument.
      this.popularBankAdapterProvider = DoubleCheck.provider(PopularBankAdapter_Factory.create());
      this.netBankingSummaryAdapterProvider = DoubleCheck.provider(NetBankingSummaryAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider, popularBankAdapterProvider));
      this.payPalSummaryAdapterProvider = DoubleCheck.provider(PayPalSummaryAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider));
      // UPI app, then UPI apps, then UPI summary: a three-level chain assigned top-down. The
      // love-note container line is interleaved but does not touch it.
      this.upiAppAdapterProvider = DoubleCheck.provider(UpiAppAdapter_Factory.create());
      this.upiAppsAdapterProvider = DoubleCheck.provider(UpiAppsAdapter_Factory.create(upiAppAdapterProvider));
      this.loveNoteContainerAdapterProvider = DoubleCheck.provider(LoveNoteContainerAdapter_Factory.create(loveNoteAdapterProvider));
      this.upiSummaryAdapterProvider = DoubleCheck.provider(UpiSummaryAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider, upiAppsAdapterProvider));
      this.venmoSummaryAdapterProvider = DoubleCheck.provider(VenmoSummaryAdapter_Factory.create(methodTypeAdapterProvider, providerTypeAdapterProvider));
      // Reads brandAdapterProvider, which this method never assigns.
      this.actorBrandAdapterProvider = DoubleCheck.provider(ActorBrandAdapter_Factory.create(brandAdapterProvider));
      this.serviceDataAdapterProvider = DoubleCheck.provider(ServiceDataAdapter_Factory.create());
      this.actorServiceAdapterProvider = DoubleCheck.provider(ActorServiceAdapter_Factory.create(serviceDataAdapterProvider));
      // Reads userReferenceAdapterProvider, which this method never assigns.
      this.actorUserAdapterProvider = DoubleCheck.provider(ActorUserAdapter_Factory.create(userReferenceAdapterProvider));
      // Reads coverShotAdapterProvider2, then the shared-brand container wraps this provider on
      // the next line.
      this.sharedBrandAdapterProvider = DoubleCheck.provider(SharedBrandAdapter_Factory.create(coverShotAdapterProvider2));
      this.sharedBrandContainerAdapterProvider = DoubleCheck.provider(SharedBrandContainerAdapter_Factory.create(sharedBrandAdapterProvider));
      this.elementTypeAdapterProvider = DoubleCheck.provider(ElementTypeAdapter_Factory.create());
      this.collegeAdapterProvider = DoubleCheck.provider(CollegeAdapter_Factory.create());
      this.collegesAdapterProvider = DoubleCheck.provider(CollegesAdapter_Factory.create(collegeAdapterProvider));
      this.allBrandsAdapterProvider = DoubleCheck.provider(AllBrandsAdapter_Factory.create(brandAdapterProvider));
      // Brand search item comes before brand search results, and popular brand suggestion before
      // popular brands result; each leaf precedes the provider that wraps it.
      this.brandSearchItemAdapterProvider = DoubleCheck.provider(BrandSearchItemAdapter_Factory.create());
      this.brandSearchResultsAdapterProvider = DoubleCheck.provider(BrandSearchResultsAdapter_Factory.create(brandSearchItemAdapterProvider));
      this.popularBrandSuggestionAdapterProvider = DoubleCheck.provider(PopularBrandSuggestionAdapter_Factory.create());
      this.popularBrandsResultAdapterProvider = DoubleCheck.provider(PopularBrandsResultAdapter_Factory.create(popularBrandSuggestionAdapterProvider));
      this.eventActionTypeAdapterProvider = DoubleCheck.provider(EventActionTypeAdapter_Factory.create());
      // The nonce data provider is built first, then wrapped by the nonce provider.
      this.deviceAttestationNonceDataAdapterProvider = DoubleCheck.provider(DeviceAttestationNonceDataAdapter_Factory.create());
      this.deviceAttestationNonceAdapterProvider = DoubleCheck.provider(DeviceAttestationNonceAdapter_Factory.create(deviceAttestationNonceDataAdapterProvider));
      // Signup chain built bottom-up: the error adapter takes errorTypeAdapterProvider, the
      // response takes the error adapter, and the validations take the response.
      this.signupValidationErrorAdapterProvider = DoubleCheck.provider(SignupValidationErrorAdapter_Factory.create(errorTypeAdapterProvider));
      this.signupValidationResponseAdapterProvider = DoubleCheck.provider(SignupValidationResponseAdapter_Factory.create(signupValidationErrorAdapterProvider));
      this.signupValidationsAdapterProvider = DoubleCheck.provider(SignupValidationsAdapter_Factory.create(signupValidationResponseAdapterProvider));
      // Percentage progress has no dependencies and is assigned just before the closet stats
      // provider that takes it.
      this.percentageProgressAdapterProvider = DoubleCheck.provider(PercentageProgressAdapter_Factory.create());
      this.closetStatsAdapterProvider = DoubleCheck.provider(ClosetStatsAdapter_Factory.create());
      // The relationship and meta providers have no dependencies. The facets provider wraps
      // facetAdapterProvider, and all three must exist before the container on the line after
      // next.
      this.relationshipAdapterProvider = DoubleCheck.provider(RelationshipAdapter_Factory.create());
      this.relationshipsMetaAdapterProvider = DoubleCheck.provider(RelationshipsMetaAdapter_Factory.create());
      this.relationshipsFacetsAdapterProvider = DoubleCheck.provider(RelationshipsFacetsAdapter_Factory.create(facetAdapterProvider));
      // The container takes three providers, all assigned in the three lines above it.
      this.relationshipsContainerAdapterProvider = DoubleCheck.provider(RelationshipsContainerAdapter_Factory.create(relationshipAdapterProvider, relationshipsMetaAdapterProvider));
      // Event detail needs the element type provider, assigned earlier. The event provider then
      // needs both event detail and the event action type provider, also assigned earlier.
      this.eventDetailAdapterProvider = DoubleCheck.provider(EventDetailAdapter_Factory.create(elementTypeAdapterProvider));
      this.eventAdapterProvider = DoubleCheck.provider(EventAdapter_Factory.create(eventDetailAdapterProvider, eventActionTypeAdapterProvider));
      // Reads the money, user reference and listing summary providers, none of which is assigned
      // in this method.
      this.shopperBundleInfoAdapterProvider = DoubleCheck.provider(ShopperBundleInfoAdapter_Factory.create(moneyAdapterProvider2, userReferenceAdapterProvider, listingSummaryAdapterProvider));
      // Takes potentialEarningsAdapterProvider, which is not assigned in this method, plus the
      // bundle info provider from the line above.
      this.shopperBundlesContainerAdapterProvider = DoubleCheck.provider(ShopperBundlesContainerAdapter_Factory.create(potentialEarningsAdapterProvider, shopperBundleInfoAdapterProvider));
      // Guided search filters and next-page id info are both leaves and must precede the search
      // result factory below.
      this.guidedSearchFiltersDataAdapterProvider = DoubleCheck.provider(GuidedSearchFiltersDataAdapter_Factory.create());
      this.nextPageIdInfoAdapterProvider = DoubleCheck.provider(NextPageIdInfoAdapter_Factory.create());
      // The search user reference leaf feeds the user search data provider, which is the fourth
      // argument to the search result factory.
      this.searchUserReferenceAdapterProvider = DoubleCheck.provider(SearchUserReferenceAdapter_Factory.create());
      this.userSearchDataAdapterProvider = DoubleCheck.provider(UserSearchDataAdapter_Factory.create(searchUserReferenceAdapterProvider));
      // Combines four providers: listing summary (set before this method) and three assigned just
      // above.
      this.searchResultAdapterProvider = DoubleCheck.provider(SearchResultAdapter_Factory.create(listingSummaryAdapterProvider, nextPageIdInfoAdapterProvider, guidedSearchFiltersDataAdapterProvider, userSearchDataAdapterProvider));
      // Both style tag providers have no dependencies, so their split placement around the event
      // container has no effect.
      this.styleTagsAdapterProvider = DoubleCheck.provider(StyleTagsAdapter_Factory.create());
      // Needs device, app, request and event providers. Device and event were assigned earlier in
      // this method; app and request must already be set.
      this.eventContainerAdapterProvider = DoubleCheck.provider(EventContainerAdapter_Factory.create(deviceAdapterProvider, appAdapterProvider, requestAdapterProvider, eventAdapterProvider));
      this.styleTagsSearchAdapterProvider = DoubleCheck.provider(StyleTagsSearchAdapter_Factory.create());
      // The user-interactions provider reuses the user details provider shared with the love-note
      // adapter.
      this.userInteractionsAdapterProvider = DoubleCheck.provider(UserInteractionsAdapter_Factory.create(userDetailsAdapterProvider));
      // The container and list providers both wrap userReferenceAdapterProvider, so all three
      // share one cached user reference adapter.
      this.userReferenceContainerAdapterProvider = DoubleCheck.provider(UserReferenceContainerAdapter_Factory.create(userReferenceAdapterProvider));
      this.userReferenceListAdapterProvider = DoubleCheck.provider(UserReferenceListAdapter_Factory.create(userReferenceAdapterProvider));
      // Last assignment and has no dependencies. A new provider that depends on it would have to
      // be added after this line.
      this.addressCheckerResultStatusAdapterProvider = DoubleCheck.provider(AddressCheckerResultStatusAdapter_Factory.create());
    }

    /**
     * Continues filling provider fields. Every field read on a right-hand side must already be
     * non-null, because each Factory.create call and each SetFactory builder call stores the
     * Provider reference it receives rather than reading the field again later. For example,
     * building the adapter set above the addressPayloadAdapterProvider assignment would store a
     * null provider in the set. That would throw only when the set is first requested, far from
     * the cause.
     */
    private void initialize7(final EnvironmentModule environmentModuleParam,
        final Application applicationParam,
        final InterceptorFactory interceptorFactoryParam) {
      // Scoped adapter built from the checker-address and result-status adapters. It must be
      // assigned here, ahead of the builder below, because the set captures this field near its
      // end.
      this.addressCheckerResultsAdapterProvider = DoubleCheck.provider(AddressCheckerResultsAdapter_Factory.create(addressAdapterProvider, checkerAddressAdapterProvider, addressCheckerResultStatusAdapterProvider));
      // Java generics are invariant, so a Provider with one type argument cannot be passed as one
      // with another without this raw cast. The cast is unchecked: correctness rests on the
      // supplied object really being of the expected type, which is checked only when it is used.
      this.addressPayloadAdapterProvider = DoubleCheck.provider(AddressPayloadAdapter_Factory.create((Provider) i18nStoreImplProvider));
      // Collects JSON adapter providers into a multibound set. The 421 presizes the list of
      // single-element providers, and the 0 says no provider contributes a whole collection at
      // once. Because the result is a Set, equal adapters would collapse into one element. The
      // builder is kept in a local variable so the chain can be finished in a second statement
      // below.
      SetFactory.Builder builder = SetFactory.builder(421, 0)
          .addProvider(orderRequestFiltersPayloadAdapterProvider)
          .addProvider(orderRequestPayloadAdapterProvider).addProvider(requestAdapterProvider)
          .addProvider(addressPresentationAdapterProvider)
          .addProvider(addressPresentationDetailsAdapterProvider).addProvider(checkerAddressAdapterProvider)
          .addProvider(myAddressContainerAdapterProvider).addProvider(myAddressDataAdapterProvider)
          .addProvider(newAddressResponseAdapterProvider)
          .addProvider(newAddressResponseContainerAdapterProvider).addProvider(earningsAdapterProvider)
          .addProvider(earningsResponseAdapterProvider).addProvider(potentialEarningsAdapterProvider)
          .addProvider(browsingShowsAdapterProvider).addProvider(bundleIdContainerAdapterProvider)
          .addProvider(bundleIdContainerWrapperAdapterProvider)
          .addProvider(bundleProductPayloadJsonAdapterProvider).addProvider(facetAdapterProvider)
          .addProvider(facetsAdapterProvider).addProvider(metaAdapterProvider)
          .addProvider(milestoneAdapterProvider).addProvider(milestoneContainerAdapterProvider)
          .addProvider(feedContextAdapterProvider).addProvider(feedLayoutAdapterProvider)
          .addProvider(browsingShowsMetaAdapterProvider).addProvider(feedResponseAdapterProvider)
          .addProvider(feedViewAdapterProvider).addProvider(qRDataAdapterProvider)
          .addProvider(qRImageAdapterProvider).addProvider(qRResponseAdapterProvider)
          .addProvider(chatTypeJsonAdapterProvider).addProvider(clearChatStreamAdapterProvider)
          .addProvider(clearChatStreamDataAdapterProvider).addProvider(featuredMediaDataJsonAdapterProvider)
          .addProvider(featuredMediaJsonAdapterProvider).addProvider(chatTokenAdapterProvider)
          .addProvider(followedUserJsonAdapterProvider).addProvider(mutedUsersDataJsonAdapterProvider)
          .addProvider(reactionMessageDataJsonAdapterProvider).addProvider(reactionMessageJsonAdapterProvider)
          .addProvider(referralJoinAdapterProvider).addProvider(referralJoinDataAdapterProvider)
          .addProvider(referringUserAdapterProvider).addProvider(statusMessageDataJsonAdapterProvider)
          .addProvider(taggedListCountJsonAdapterProvider).addProvider(userDataAdapterProvider)
          .addProvider(chatTokenDataJsonAdapterProvider).addProvider(userJoinedAdapterProvider)
          .addProvider(userJoinedDataAdapterProvider).addProvider(userMessageAdapterProvider)
          .addProvider(userMessageDataAdapterProvider).addProvider(viewerFollowDataJsonAdapterProvider)
          .addProvider(viewerFollowJsonAdapterProvider).addProvider(pollContainerAdapterProvider)
          .addProvider(pollDataAdapterProvider).addProvider(pollDetailsAdapterProvider)
          .addProvider(pollDetailsDataAdapterProvider).addProvider(featuredHostsAdapterProvider)
          .addProvider(pollDetailsOptionAdapterProvider).addProvider(pollIdContainerAdapterProvider)
          .addProvider(pollIdDataAdapterProvider).addProvider(pollOptionAdapterProvider)
          .addProvider(pollOptionsAdapterProvider).addProvider(pollResponseAdapterProvider)
          .addProvider(providerDataAdapterProvider).addProvider(providerDataWrapperAdapterProvider)
          .addProvider(filtersPayloadAdapterProvider).addProvider(imagePayloadAdapterProvider)
          .addProvider(hostInvitationAdapterProvider).addProvider(imageSearchFilterPayloadAdapterProvider)
          .addProvider(imageSearchRequestAdapterProvider).addProvider(imageSearchSizePayloadAdapterProvider)
          .addProvider(priceSuggestionRangePayloadAdapterProvider)
          .addProvider(queryAndFacetFiltersPayloadAdapterProvider).addProvider(searchPayloadAdapterProvider)
          .addProvider(sizeFilterPayloadAdapterProvider).addProvider(facetsPayloadAdapterProvider)
          .addProvider(overlayAdapterProvider).addProvider(overlayCenterAdapterProvider)
          .addProvider(hostSuggestedShowAdapterProvider).addProvider(overlaySizeAdapterProvider)
          .addProvider(imageContentAdapterProvider).addProvider(thumbnailContentAdapterProvider)
          .addProvider(videoContentAdapterProvider).addProvider(chargeDetailsAdapterProvider)
          .addProvider(deliveryInfoAdapterProvider).addProvider(deliveryTypeAdapterProvider)
          .addProvider(shippingCarrierInfoAdapterProvider)
          .addProvider(shippingMessageContainerAdapterProvider).addProvider(shippingMethodAdapterProvider)
          .addProvider(showContainerAdapterProvider).addProvider(shippingOptionsAdapterProvider)
          .addProvider(shippingPresentationAdapterProvider).addProvider(simplePickupLocationAdapterProvider)
          .addProvider(distanceAdapterProvider).addProvider(pickupLocationAdapterProvider)
          .addProvider(pickupLocationContainerAdapterProvider)
          .addProvider(sellerShippingDiscountAdapterProvider)
          .addProvider(sellerShippingDiscountDisplayInfoAdapterProvider)
          .addProvider(sellerShippingDiscountPresentationAdapterProvider)
          .addProvider(sellerShippingDiscountsAdapterProvider).addProvider(showDetailsAdapterProvider)
          .addProvider(systemMessageAdapterProvider).addProvider(imageIconAdapterProvider)
          .addProvider(headerBannerAdapterProvider).addProvider(nativePromoBannerAdapterProvider)
          .addProvider(promoBannerAdapterProvider).addProvider(shippingDiscountDisplayInfoAdapterProvider)
          .addProvider(listingImageAdapterProvider).addProvider(closetListingSummaryAdapterProvider)
          .addProvider(publishListingPresentationAdapterProvider)
          .addProvider(publishListingResponseAdapterProvider).addProvider(soldDatePayloadAdapterProvider)
          .addProvider(showFeaturedListingAdapterProvider).addProvider(quickListingSummaryAdapterProvider)
          .addProvider(catalogAdapterProvider).addProvider(categoryAdapterProvider)
          .addProvider(departmentAdapterProvider).addProvider(listingSocialAdapterProvider)
          .addProvider(sizeItemAdapterProvider).addProvider(sizeQuantityAdapterProvider)
          .addProvider(listingSummaryAdapterProvider).addProvider(listingDetailsPresentationAdapterProvider)
          .addProvider(listingVideoAdapterProvider).addProvider(showFeaturedListingInventoryAdapterProvider)
          .addProvider(shareBannerAdapterProvider).addProvider(autofillListingAdapterProvider)
          .addProvider(autofillListingResponseAdapterProvider).addProvider(listingColorAdapterProvider)
          .addProvider(priceDropAdapterProvider).addProvider(offerDataAdapterProvider)
          .addProvider(listingSummariesContainerAdapterProvider)
          .addProvider(listingSummaryContainerAdapterProvider).addProvider(metaContainerAdapterProvider)
          .addProvider(listingDetailsMetaAdapterProvider).addProvider(showIdContainerAdapterProvider)
          .addProvider(listingBrandAdapterProvider).addProvider(listingDetailsAdapterProvider)
          .addProvider(listingDetailsContainerAdapterProvider).addProvider(inventoryAdapterProvider)
          .addProvider(draftContainerAdapterProvider).addProvider(sellerPrivateInfoAdapterProvider)
          .addProvider(explicitSearchAdapterProvider).addProvider(explicitSearchesAdapterProvider)
          .addProvider(boundingBoxAdapterProvider).addProvider(boundingBoxWrapperAdapterProvider)
          .addProvider(showMetaAdapterProvider).addProvider(imageMetaAdapterProvider)
          .addProvider(imageSearchMetaAdapterProvider).addProvider(imageSearchResponseAdapterProvider)
          .addProvider(checkoutMetaAdapterProvider).addProvider(discountAdapterProvider)
          .addProvider(discountTargetTypeAdapterProvider).addProvider(lineItemAdapterProvider)
          .addProvider(shippingAmountAdapterProvider).addProvider(shippingFlowTypeAdapterProvider)
          .addProvider(shippingMethodInfoAdapterProvider).addProvider(showSettingsAdapterProvider)
          .addProvider(shippingSavingsBannerAdapterProvider).addProvider(offerAdapterProvider)
          .addProvider(offerCheckoutContainerAdapterProvider).addProvider(offerFlowTypeAdapterProvider)
          .addProvider(offerPostCheckoutContainerAdapterProvider)
          .addProvider(offerPresentationAdapterProvider).addProvider(orderAdapterProvider)
          .addProvider(orderCheckoutContainerAdapterProvider).addProvider(orderFlowTypeAdapterProvider)
          .addProvider(orderPostCheckoutContainerAdapterProvider).addProvider(showStatusAdapterProvider)
          .addProvider(orderPresentationAdapterProvider)
          .addProvider(shippingAddressPresentationAdapterProvider)
          .addProvider(identityVerificationInfoStateAdapterProvider)
          .addProvider(userProfileInfoAdapterProvider).addProvider(collegeInfoAdapterProvider)
          .addProvider(locationInfoAdapterProvider).addProvider(notificationsAdapterProvider)
          .addProvider(segmentAdapterProvider).addProvider(sizesInfoAdapterProvider)
          .addProvider(tagsAdapterProvider).addProvider(showTaggedPostsContainerAdapterProvider)
          .addProvider(updatedAtNullableWrapperAdapterProvider).addProvider(updatedAtWrapperAdapterProvider)
          .addProvider(userDraftsAdapterProvider).addProvider(userInfoAdapterProvider)
          .addProvider(userStateSummaryAdapterProvider)
          .addProvider(userClosetNotificationSettingsAdapterProvider)
          .addProvider(userClosetNotificationSettingsContainerAdapterProvider)
          .addProvider(userClosetPublishPostSettingAdapterProvider)
          .addProvider(userClosetStartShowSettingAdapterProvider).addProvider(userInfoDetailsAdapterProvider)
          .addProvider(showTypeAdapterProvider).addProvider(userInfoPresentationAdapterProvider)
          .addProvider(userProfileAdapterProvider).addProvider(ordersMetaAdapterProvider)
          .addProvider(purchaseDataAdapterProvider).addProvider(purchaseOrdersAdapterProvider)
          .addProvider(purchaseSummaryAdapterProvider).addProvider(ratingAdapterProvider)
          .addProvider(saleDataAdapterProvider).addProvider(saleOrdersAdapterProvider)
          .addProvider(saleSummaryAdapterProvider).addProvider(showsAdapterProvider)
          .addProvider(feedHeaderAdapterProvider).addProvider(feedItemAdapterProvider)
          .addProvider(bannerItemAdapterProvider).addProvider(bundleSummaryAdapterProvider)
          .addProvider(cpuMessageAdapterProvider).addProvider(emptyItemAdapterProvider)
          .addProvider(feedBrandAdapterProvider).addProvider(feedMoreAdapterProvider)
          .addProvider(feedUnitAdapterProvider).addProvider(feedUserAdapterProvider)
          .addProvider(showsMetaAdapterProvider).addProvider(infoMessageAdapterProvider)
          .addProvider(navButtonAdapterProvider).addProvider(navTextAdapterProvider)
          .addProvider(newsItemAdapterProvider).addProvider(offerSummaryAdapterProvider)
          .addProvider(orderSummaryAdapterProvider).addProvider(partyEventAdapterProvider)
          .addProvider(postAdapterProvider).addProvider(showAdapterProvider).addProvider(storyAdapterProvider)
          .addProvider(appAdapterProvider).addProvider(showsRequestFiltersAdapterProvider)
          .addProvider(userProfileAdapterProvider2).addProvider(showsRequestPayloadAdapterProvider)
          .addProvider(smallImageAdapterProvider).addProvider(auctionAdapterProvider)
          .addProvider(streamTokenAdapterProvider).addProvider(auctionChannelAttributeAdapterProvider)
          .addProvider(auctionContainerAdapterProvider).addProvider(bidInfoAdapterProvider)
          .addProvider(bidderAdapterProvider).addProvider(showContextAdapterProvider)
          .addProvider(canEditContainerAdapterProvider).addProvider(paymentShippingInfoAdapterProvider)
          .addProvider(paymentShippingInfoContainerAdapterProvider)
          .addProvider(paymentShippingInfoPresentationAdapterProvider).addProvider(taggedUserAdapterProvider)
          .addProvider(streamTokenDataJsonAdapterProvider)
          .addProvider(viewerPostSubmissionsDataAdapterProvider).addProvider(showSettingsDataAdapterProvider)
          .addProvider(categoryFeatureAdapterProvider).addProvider(inventoryListingsAdapterProvider)
          .addProvider(inventoryListingsContainerAdapterProvider).addProvider(inventorySummaryAdapterProvider)
          .addProvider(inventorySummaryContainerAdapterProvider).addProvider(inventoryBrandAdapterProvider)
          .addProvider(inventoryBrandsContainerAdapterProvider).addProvider(salesBrandAdapterProvider)
          .addProvider(errorBodyAdapterProvider).addProvider(salesBrandsContainerAdapterProvider)
          .addProvider(salesInsightsAdapterProvider).addProvider(salesInsightsContainerAdapterProvider)
          .addProvider(salesOrdersAdapterProvider).addProvider(salesOrdersContainerAdapterProvider)
          .addProvider(salesSummaryAdapterProvider).addProvider(salesSummaryContainerAdapterProvider)
          .addProvider(aggregatesAdapterProvider).addProvider(commentAdapterProvider)
          .addProvider(likeAdapterProvider).addProvider(errorDataAdapterProvider)
          .addProvider(buyNowActionAdapterProvider).addProvider(similarListingAdapterProvider)
          .addProvider(editListingInfoAdapterProvider).addProvider(editPriceDropAdapterProvider)
          .addProvider(priceSuggestionMetaAdapterProvider).addProvider(priceSuggestionRangeAdapterProvider)
          .addProvider(priceSuggestionResponseAdapterProvider).addProvider(draftCatalogAdapterProvider)
          .addProvider(draftDetailsAdapterProvider).addProvider(bankAdapterProvider)
          .addProvider(errorTypeAdapterProvider).addProvider(bankContainerAdapterProvider)
          .addProvider(affirmAdapterProvider).addProvider(cardAdapterProvider)
          .addProvider(cardMetaAdapterProvider).addProvider(cardTypeAdapterProvider)
          .addProvider(googlePayAdapterProvider).addProvider(googlePayMetaAdapterProvider)
          .addProvider(methodTypeAdapterProvider).addProvider(netBankingAdapterProvider)
          .addProvider(netBankingMetaAdapterProvider).addProvider(themeAdapterProvider2)
          .addProvider(payPalAdapterProvider).addProvider(payPalMetaAdapterProvider)
          .addProvider(paymentMethodContainerAdapterProvider)
          .addProvider(paymentMethodsContainerAdapterProvider).addProvider(paymentMethodsMetaAdapterProvider)
          .addProvider(paymentMethodsPresentationAdapterProvider)
          .addProvider(paymentMethodsUiPresentationAdapterProvider).addProvider(statusAdapterProvider)
          .addProvider(upiAdapterProvider).addProvider(upiMetaAdapterProvider)
          .addProvider(themeCatalogAdapterProvider).addProvider(venmoAdapterProvider)
          .addProvider(venmoMetaAdapterProvider).addProvider(adyenPaymentProviderAdapterProvider)
          .addProvider(adyenProviderDataAdapterProvider).addProvider(affirmPaymentProviderAdapterProvider)
          .addProvider(affirmProviderDataAdapterProvider).addProvider(braintreePaymentProviderAdapterProvider)
          .addProvider(braintreeProviderDataAdapterProvider)
          .addProvider(checkoutProviderContainerAdapterProvider)
          .addProvider(checkoutProviderDataAdapterProvider).addProvider(deviceAdapterProvider)
          .addProvider(themeCategoryAdapterProvider).addProvider(paymentProvidersAdapterProvider)
          .addProvider(providerTypeAdapterProvider).addProvider(razorpayPaymentProviderAdapterProvider)
          .addProvider(razorpayProviderDataAdapterProvider).addProvider(requestTokenAdapterProvider)
          .addProvider(requestTokenDataAdapterProvider).addProvider(requestTokenMetaAdapterProvider)
          .addProvider(entryTokenAdapterProvider).addProvider(entryTokenDataAdapterProvider)
          .addProvider(badgeAdapterProvider).addProvider(themeCategoryFeatureAdapterProvider)
          .addProvider(bannerItemDataAdapterProvider).addProvider(bundleSummaryDataAdapterProvider)
          .addProvider(collectionDataAdapterProvider).addProvider(cpuMessageDataAdapterProvider)
          .addProvider(eventAggregatesAdapterProvider).addProvider(feedImageAdapterProvider)
          .addProvider(feedTextAdapterProvider).addProvider(feedUnitDataAdapterProvider)
          .addProvider(hostAdapterProvider).addProvider(infoMessageDataAdapterProvider)
          .addProvider(themeDepartmentAdapterProvider).addProvider(navButtonDataAdapterProvider)
          .addProvider(navTextDataAdapterProvider).addProvider(newsItemDataAdapterProvider)
          .addProvider(offerSummaryDataAdapterProvider).addProvider(orderSummaryDataAdapterProvider)
          .addProvider(overlayMediaContentAdapterProvider).addProvider(partyEventDataAdapterProvider)
          .addProvider(storyDataAdapterProvider).addProvider(storyFeedContextAdapterProvider)
          .addProvider(storyServerStatusAdapterProvider).addProvider(trendsAdapterProvider)
          .addProvider(storyTypeAdapterProvider).addProvider(supplementalInfoAdapterProvider)
          .addProvider(themeAdapterProvider).addProvider(idAdapterProvider)
          .addProvider(idContainerAdapterProvider).addProvider(loveNoteAdapterProvider)
          .addProvider(inventoryStatsAdapterProvider).addProvider(inventoryStatsContainerAdapterProvider)
          .addProvider(affirmSummaryAdapterProvider).addProvider(cardSummaryAdapterProvider)
          .addProvider(googlePaySummaryAdapterProvider).addProvider(netBankingSummaryAdapterProvider)
          .addProvider(payPalSummaryAdapterProvider).addProvider(popularBankAdapterProvider)
          .addProvider(upiAppAdapterProvider).addProvider(upiAppsAdapterProvider)
          .addProvider(loveNoteContainerAdapterProvider).addProvider(upiSummaryAdapterProvider)
          .addProvider(venmoSummaryAdapterProvider).addProvider(actorBrandAdapterProvider)
          .addProvider(actorServiceAdapterProvider).addProvider(actorUserAdapterProvider)
          .addProvider(serviceDataAdapterProvider).addProvider(sharedBrandAdapterProvider)
          .addProvider(sharedBrandContainerAdapterProvider).addProvider(elementTypeAdapterProvider)
          .addProvider(collegeAdapterProvider).addProvider(collegesAdapterProvider)
          .addProvider(mediaContentAdapterProvider).addProvider(allBrandsAdapterProvider)
          .addProvider(brandAdapterProvider).addProvider(brandSearchItemAdapterProvider)
          .addProvider(brandSearchResultsAdapterProvider).addProvider(coverShotAdapterProvider2)
          .addProvider(popularBrandSuggestionAdapterProvider).addProvider(popularBrandsResultAdapterProvider)
          .addProvider(eventActionTypeAdapterProvider).addProvider(deviceAttestationNonceAdapterProvider)
          .addProvider(deviceAttestationNonceDataAdapterProvider)
          .addProvider(signupValidationErrorAdapterProvider)
          .addProvider(signupValidationResponseAdapterProvider).addProvider(signupValidationsAdapterProvider);
      // Finishes the same builder and freezes it with build(). The resulting provider is not
      // wrapped in DoubleCheck, so it assembles the set by calling get() on every contributed
      // provider each time it is asked. Within this method its only reader is the scoped
      // moshiProvider8, so here the adapters are gathered once for the shared Moshi instance. The
      // address adapters at the end rely on addressPayloadAdapterProvider and
      // addressCheckerResultsAdapterProvider having been set at the top of this method.
      this.networkSetOfJsonAdapterMarkerProvider = builder.addProvider(moneyAdapterProvider2)
          .addProvider(closetStatsAdapterProvider).addProvider(percentageProgressAdapterProvider)
          .addProvider(relationshipAdapterProvider).addProvider(relationshipsContainerAdapterProvider)
          .addProvider(eventAdapterProvider).addProvider(relationshipsFacetsAdapterProvider)
          .addProvider(relationshipsMetaAdapterProvider).addProvider(shopperBundleInfoAdapterProvider)
          .addProvider(shopperBundlesContainerAdapterProvider)
          .addProvider(guidedSearchFiltersDataAdapterProvider).addProvider(nextPageIdInfoAdapterProvider)
          .addProvider(searchResultAdapterProvider).addProvider(searchUserReferenceAdapterProvider)
          .addProvider(userSearchDataAdapterProvider).addProvider(styleTagsAdapterProvider)
          .addProvider(eventContainerAdapterProvider).addProvider(styleTagsSearchAdapterProvider)
          .addProvider(aBSegmentAdapterProvider).addProvider(coverShotAdapterProvider)
          .addProvider(externalServiceInfoAdapterProvider).addProvider(profileAdapterProvider)
          .addProvider(profileGenderFilterAdapterProvider).addProvider(profileHeaderImageAdapterProvider)
          .addProvider(profileV2AdapterProvider).addProvider(settingsAdapterProvider)
          .addProvider(storyCollectionStatusAdapterProvider).addProvider(eventDetailAdapterProvider)
          .addProvider(userAggregatesAdapterProvider).addProvider(userDetailsAdapterProvider)
          .addProvider(userInteractionsAdapterProvider).addProvider(userReferenceAdapterProvider)
          .addProvider(userReferenceContainerAdapterProvider).addProvider(userReferenceListAdapterProvider)
          .addProvider(addressAdapterProvider).addProvider(addressCheckerResultStatusAdapterProvider)
          .addProvider(addressCheckerResultsAdapterProvider).addProvider(addressPayloadAdapterProvider)
          .build();
      // The enum adapters from here to the Moshi statement are created by NetworkModule and
      // FeedModule factories that take no inputs. Each is wrapped in DoubleCheck, so Moshi
      // receives one shared instance per type. They stay out of the adapter set and are passed to
      // the Moshi factory as individual arguments.
      this.addressCheckerResultsStatusAdapterProvider = DoubleCheck.provider(NetworkModule_AddressCheckerResultsStatusAdapterFactory.create());
      this.paymentMethodAdapterProvider = DoubleCheck.provider(NetworkModule_PaymentMethodAdapterFactory.create());
      this.paymentMethodSummaryAdapterProvider = DoubleCheck.provider(NetworkModule_PaymentMethodSummaryAdapterFactory.create());
      this.paymentProviderAdapterProvider = DoubleCheck.provider(NetworkModule_PaymentProviderAdapterFactory.create());
      // The trailing 2 separates this field from methodTypeAdapterProvider, a different provider
      // already placed in the adapter set. The same pattern applies to providerType, cardType,
      // offerFlowType, orderFlowType, discountTargetType, deliveryType, shippingFlowType and
      // errorType below.
      this.methodTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_MethodTypeAdapterFactory.create());
      this.paymentMethodStatusAdapterProvider = DoubleCheck.provider(NetworkModule_PaymentMethodStatusAdapterFactory.create());
      this.providerTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_ProviderTypeAdapterFactory.create());
      this.cardTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_CardTypeAdapterFactory.create());
      this.offerFlowTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_OfferFlowTypeAdapterFactory.create());
      this.orderFlowTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_OrderFlowTypeAdapterFactory.create());
      this.discountTargetTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_DiscountTargetTypeAdapterFactory.create());
      this.deliveryTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_DeliveryTypeAdapterFactory.create());
      this.shippingFlowTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_ShippingFlowTypeAdapterFactory.create());
      this.errorTypeAdapterProvider2 = DoubleCheck.provider(NetworkModule_ErrorTypeAdapterFactory.create());
      // Distinct from chatTypeJsonAdapterProvider, which sits in the adapter set; this one reaches
      // the Moshi factory directly.
      this.chatTypeAdapterProvider = DoubleCheck.provider(NetworkModule_ChatTypeAdapterFactory.create());
      this.chatMessageAdapterProvider = DoubleCheck.provider(NetworkModule_ChatMessageAdapterFactory.create());
      // Feed adapters come from FeedModule rather than NetworkModule. feedLayoutAdapterProvider2
      // is a separate field from the feedLayoutAdapterProvider contributed to the set above.
      this.feedContentAdapterProvider = DoubleCheck.provider(FeedModule_FeedContentAdapterFactory.create());
      this.feedActorAdapterProvider = DoubleCheck.provider(FeedModule_FeedActorAdapterFactory.create());
      this.feedLayoutAdapterProvider2 = DoubleCheck.provider(FeedModule_FeedLayoutAdapterFactory.create());
      // Single scoped Moshi built from eight adapter sets plus individual adapters and factories.
      // The argument order must match the factory's parameter list exactly; where two parameters
      // share a type, swapping them would still compile and only change behaviour. The target,
      // serialize-null and skip-bad-elements factories are created inline and left unscoped. Every
      // converter, call adapter and chat or show converter below reads this one provider, so they
      // all share the same Moshi and the same registered adapters.
      this.moshiProvider8 = DoubleCheck.provider(NetworkModule_MoshiFactory.create(networkSetOfJsonAdapterMarkerProvider,
          commonJsonAdapterSetOfJsonAdapterMarkerProvider, i18nJsonAdapterSetOfJsonAdapterMarkerProvider,
          domainJsonAdapterSetOfJsonAdapterMarkerProvider, catalogJsonAdapterSetOfJsonAdapterMarkerProvider,
          catalogDisplayJsonAdapterSetOfJsonAdapterMarkerProvider,
          marketJsonAdapterSetOfJsonAdapterMarkerProvider, shareJsonAdapterSetOfJsonAdapterMarkerProvider,
          addressCheckerResultsStatusAdapterProvider, TargetAdapter_Factory.create(),
          SerializeNullFactory_Factory.create(), paymentMethodAdapterProvider,
          paymentMethodSummaryAdapterProvider, paymentProviderAdapterProvider, methodTypeAdapterProvider2,
          paymentMethodStatusAdapterProvider, providerTypeAdapterProvider2, cardTypeAdapterProvider2,
          offerFlowTypeAdapterProvider2, orderFlowTypeAdapterProvider2, discountTargetTypeAdapterProvider2,
          deliveryTypeAdapterProvider2, shippingFlowTypeAdapterProvider2, errorTypeAdapterProvider2,
          chatTypeAdapterProvider, chatMessageAdapterProvider,
          SkipBadElementsListAdapter_Factory_Factory.create(), feedContentAdapterProvider,
          feedActorAdapterProvider, feedLayoutAdapterProvider2));
      // The chat message and channel attribute converters each take the shared Moshi provider, so
      // they parse with the adapters registered above.
      this.chatMessageConverterImplProvider = DoubleCheck.provider(ChatMessageConverterImpl_Factory.create(moshiProvider8));
      this.channelAttributeConverterImplProvider = DoubleCheck.provider(ChannelAttributeConverterImpl_Factory.create(moshiProvider8));
      // Needs showsRequestPayloadAdapterProvider directly as well as Moshi, so that field must
      // also be assigned before this point.
      this.showFilterRequestConverterImplProvider = DoubleCheck.provider(ShowFilterRequestConverterImpl_Factory.create(moshiProvider8, showsRequestPayloadAdapterProvider));
      // Gson for the older API stack. It is built from the same i18n store provider as the address
      // payload adapter, with the same raw cast for the type argument.
      this.gsonProvider = DoubleCheck.provider(OldNetworkModule_GsonFactory.create((Provider) i18nStoreImplProvider));
      // Left unscoped, so each scoped Retrofit that reads it gets its own converter factory. The
      // old API Retrofit and the old upload Retrofit therefore each wrap the same scoped Gson in a
      // separate factory instance.
      this.gsonConverterFactoryProvider = OldNetworkModule_GsonConverterFactoryFactory.create(gsonProvider);
      // Retrofit for the older API, combining the standard OkHttp client, the environment and the
      // Gson converter. The story, listing, show and user services below are all created from it.
      this.oldApiRetrofitProvider = DoubleCheck.provider(OldNetworkModule_OldApiRetrofitFactory.create(okHttpClientProvider, environmentProvider, gsonConverterFactoryProvider));
      // Unscoped, so each get() calls the module method again rather than reusing an instance.
      // Nearly every media, story and listing repository below depends on it.
      this.contentResolverProvider = RepositoryModule_ContentResolverFactory.create((Provider) applicationProvider);
      this.storyServiceProvider = DoubleCheck.provider(OldNetworkModule_StoryServiceFactory.create(oldApiRetrofitProvider));
      // Separate Retrofit for uploads over the upload OkHttp client. It shares the Gson converter
      // binding with the old API Retrofit, and uploadServiceProvider comes from it.
      this.oldUploadRetrofitProvider = DoubleCheck.provider(OldNetworkModule_OldUploadRetrofitFactory.create(okHttpUploadClientProvider, environmentProvider, gsonConverterFactoryProvider));
      this.uploadServiceProvider = DoubleCheck.provider(OldNetworkModule_UploadServiceFactory.create(oldUploadRetrofitProvider));
      // All DAOs come from the single poshDatabaseProvider, so story, listing video, timestamp,
      // show, promo video and show tag data share one database binding.
      this.storyCreationDaoProvider = DoubleCheck.provider(DatabaseModule_StoryCreationDaoFactory.create(poshDatabaseProvider));
      // Combines the content resolver, the old story and upload services, the story creation DAO
      // and Gson; all five providers must be assigned before this statement.
      this.storyRepositoryImplProvider = DoubleCheck.provider(StoryRepositoryImpl_Factory.create(contentResolverProvider, storyServiceProvider, uploadServiceProvider, storyCreationDaoProvider, gsonProvider));
      this.listingServiceProvider = DoubleCheck.provider(OldNetworkModule_ListingServiceFactory.create(oldApiRetrofitProvider));
      this.listingVideoDaoProvider = DoubleCheck.provider(DatabaseModule_ListingVideoDaoFactory.create(poshDatabaseProvider));
      // Uses the old-API listingServiceProvider, not listingServiceProvider2 or
      // listingServiceV2Provider, which serve the v2 listing repository further down. This is the
      // repository.listing implementation imported at the top.
      this.listingRepositoryImplProvider = DoubleCheck.provider(ListingRepositoryImpl_Factory.create(contentResolverProvider, listingServiceProvider, uploadServiceProvider, listingVideoDaoProvider, gsonProvider));
      this.timeStampDaoProvider = DoubleCheck.provider(DatabaseModule_TimeStampDaoFactory.create(poshDatabaseProvider));
      // Reads only the timestamp DAO and has no network dependency.
      this.timeStampRepositoryImplProvider = DoubleCheck.provider(TimeStampRepositoryImpl_Factory.create(timeStampDaoProvider));
      this.showServiceProvider = DoubleCheck.provider(OldNetworkModule_ShowServiceFactory.create(oldApiRetrofitProvider));
      this.showDaoProvider = DoubleCheck.provider(DatabaseModule_ShowDaoFactory.create(poshDatabaseProvider));
      // Pairs the old-API show service with the local show DAO.
      this.showRepositoryImplProvider = DoubleCheck.provider(ShowRepositoryImpl_Factory.create(showServiceProvider, showDaoProvider));
      this.userServiceProvider = DoubleCheck.provider(OldNetworkModule_UserServiceFactory.create(oldApiRetrofitProvider));
      // Old user repository built on the Gson-based user service. The application session and
      // direct-share users controller are passed as unscoped factories created inline, so each
      // get() on them calls the module method again.
      this.userRepositoryImplProvider = DoubleCheck.provider(UserRepositoryImpl_Factory.create(userServiceProvider, gsonProvider, ApplicationShadowModule_ApplicationSessionFactory.create(), ApplicationShadowModule_DirectShareUsersControllerFactory.create()));
      // Base URL derived from the environment on each get(); both the plain and the V2 Retrofit
      // read it.
      this.networkUrlProvider = ApplicationShadowModule_NetworkUrlFactory.create(environmentProvider);
      // Wraps the shared Moshi as a Retrofit converter. The plain, V2 and upload Retrofit all take
      // this one scoped factory.
      this.moshiConverterFactoryProvider = DoubleCheck.provider(NetworkModule_MoshiConverterFactoryFactory.create(moshiProvider8));
      // The JSON-string and enum-string converter factories take no inputs and are shared by all
      // three Moshi-based Retrofits.
      this.jsonStringConverterFactoryProvider = DoubleCheck.provider(JsonStringConverterFactory_Factory.create());
      this.enumStringConverterFactoryProvider = DoubleCheck.provider(EnumStringConverterFactory_Factory.create());
      // The scalars converter goes to the plain and V2 Retrofit but not to the upload Retrofit at
      // retrofitUploadProvider.
      this.scalarsConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ScalarsConverterFactoryFactory.create());
      // Plain Retrofit over the standard OkHttp client. It serves the metadata, visitor, style,
      // second listing, live stream, user, bundle and external services.
      this.retrofitProvider = DoubleCheck.provider(NetworkModule_RetrofitFactory.create(networkUrlProvider, okHttpClientProvider, moshiConverterFactoryProvider, jsonStringConverterFactoryProvider, enumStringConverterFactoryProvider, scalarsConverterFactoryProvider));
      this.metaDataServiceProvider = DoubleCheck.provider(ServiceModule_MetaDataServiceFactory.create(retrofitProvider));
      this.visitorServiceProvider = DoubleCheck.provider(ServiceModule_VisitorServiceFactory.create(retrofitProvider));
      // No-auth repository built from the metadata and visitor services, both on the plain
      // Retrofit.
      this.noAuthRepositoryImplProvider = DoubleCheck.provider(NoAuthRepositoryImpl_Factory.create(metaDataServiceProvider, visitorServiceProvider));
      this.styleServiceProvider = DoubleCheck.provider(ServiceModule_StyleServiceFactory.create(retrofitProvider));
      this.stylesRepositoryImplProvider = DoubleCheck.provider(StylesRepositoryImpl_Factory.create(styleServiceProvider));
      // The filter repository takes no dependencies.
      this.filterRepositoryImplProvider = DoubleCheck.provider(FilterRepositoryImpl_Factory.create());
      // Scoped and built from the Application; both file creators share this one directory
      // provider.
      this.directoryProviderImplProvider = DoubleCheck.provider(DirectoryProviderImpl_Factory.create(applicationProvider));
      // The newer file creator needs the directory provider and the content resolver. The legacy
      // creator below needs only the directory provider, passed with a raw cast.
      this.fileCreatorImplProvider = DoubleCheck.provider(FileCreatorImpl_Factory.create((Provider) directoryProviderImplProvider, contentResolverProvider));
      this.fileCreatorLegacyProvider = DoubleCheck.provider(FileCreatorLegacy_Factory.create((Provider) directoryProviderImplProvider));
      // Unscoped binding that receives both creator providers. Because it gets providers rather
      // than instances, neither creator is constructed here. Both are scoped, so whichever one is
      // built is built only once.
      this.fileCreatorProvider = RepositoryModule_FileCreatorFactory.create(contentResolverProvider, (Provider) directoryProviderImplProvider);
      this.fileSaverImplProvider = DoubleCheck.provider(FileSaverImpl_Factory.create(contentResolverProvider));
      this.fileSaverLegacyImplProvider = DoubleCheck.provider(FileSaverLegacyImpl_Factory.create());
      // Same arrangement for savers: the newer saver needs the content resolver, the legacy saver
      // needs nothing, and the unscoped module binding receives both providers.
      this.fileSaverProvider = RepositoryModule_FileSaverFactory.create(contentResolverProvider);
      // Joins the creator and saver bindings with an IO dispatcher. Because the file manager is
      // scoped, the unscoped creator and saver bindings are resolved once, when it is first built.
      // The image resolver, image repository and video resolver below share this instance.
      this.fileManagerImplProvider = DoubleCheck.provider(FileManagerImpl_Factory.create(fileCreatorProvider, fileSaverProvider, ApplicationShadowModule_IoDispatcherFactory.create()));
      this.fileRepositoryImplProvider = DoubleCheck.provider(FileRepositoryImpl_Factory.create((Provider) fileManagerImplProvider));
      // Upload base URL, also derived from the environment on each get().
      this.networkUploadUrlProvider = ApplicationShadowModule_NetworkUploadUrlFactory.create(environmentProvider);
      // Upload Retrofit over the upload OkHttp client. Unlike the other two it has no scalars
      // converter, and it feeds the listing creation and livestream upload services.
      this.retrofitUploadProvider = DoubleCheck.provider(NetworkModule_RetrofitUploadFactory.create(networkUploadUrlProvider, okHttpUploadClientProvider, moshiConverterFactoryProvider, jsonStringConverterFactoryProvider, enumStringConverterFactoryProvider));
      this.listingCreationServiceProvider = DoubleCheck.provider(ServiceModule_ListingCreationServiceFactory.create(retrofitUploadProvider));
      // Second listing service, on the plain Retrofit; the old-API listingServiceProvider above is
      // a different binding.
      this.listingServiceProvider2 = DoubleCheck.provider(ServiceModule_ListingServiceFactory.create(retrofitProvider));
      // Network status interceptor built over the connection manager. It is unscoped and uses the
      // raw cast for the type argument, and it goes only into the V2 OkHttp client.
      this.networkStatusInterceptorProvider = NetworkStatusInterceptor_Factory.create((Provider) connectionManagerImplProvider);
      // V2 OkHttp client combining the interceptor factory, the visitor feature store, the logging
      // and network status interceptors, and the cookie jar. Only retrofitV2Provider uses it.
      this.okHttpClientV2Provider = DoubleCheck.provider(NetworkModule_OkHttpClientV2Factory.create(interceptorFactoryProvider, (Provider) visitorFeatureStoreImplProvider, loggingInterceptorProvider, networkStatusInterceptorProvider, cookiejarProvider));
      // Call adapter factory built on the shared Moshi. Only the V2 Retrofit receives it, which,
      // besides the client, is what sets V2 service calls apart from the plain ones.
      this.poshCallAdapterFactoryProvider = DoubleCheck.provider(PoshCallAdapterFactory_Factory.create(moshiProvider8));
      // V2 Retrofit shares the base URL and all converters with the plain Retrofit but uses the V2
      // OkHttp client and adds the call adapter factory. The V2 listing, live stream, user and
      // bundle services, plus the payment method, order and offer services, come from it.
      this.retrofitV2Provider = DoubleCheck.provider(NetworkModule_RetrofitV2Factory.create(networkUrlProvider, okHttpClientV2Provider, moshiConverterFactoryProvider, jsonStringConverterFactoryProvider, enumStringConverterFactoryProvider, scalarsConverterFactoryProvider, poshCallAdapterFactoryProvider));
      this.listingServiceV2Provider = DoubleCheck.provider(ServiceModule_ListingServiceV2Factory.create(retrofitV2Provider));
      // Fully qualified because the ListingRepositoryImpl_Factory imported at the top is the
      // repository.listing one. This v2 repository draws on services from the upload, plain and V2
      // Retrofit, plus the content resolver.
      this.listingRepositoryImplProvider2 = DoubleCheck.provider(com.dravador.repository.v2.listing.ListingRepositoryImpl_Factory.create(listingCreationServiceProvider, listingServiceProvider2, listingServiceV2Provider, contentResolverProvider));
      this.liveStreamServiceProvider = DoubleCheck.provider(ServiceModule_LiveStreamServiceFactory.create(retrofitProvider));
      // Live stream uses one service from each Retrofit: this V2 one, the plain one above and the
      // upload one below.
      this.liveStreamServiceV2Provider = DoubleCheck.provider(ServiceModule_LiveStreamServiceV2Factory.create(retrofitV2Provider));
      this.livestreamUploadServiceProvider = DoubleCheck.provider(ServiceModule_LivestreamUploadServiceFactory.create(retrofitUploadProvider));
      this.promoVideoDaoProvider = DoubleCheck.provider(DatabaseModule_PromoVideoDaoFactory.create(poshDatabaseProvider));
      // Combines the three live stream services with the content resolver and the promo video DAO,
      // all assigned just above.
      this.liveStreamRepositoryImplProvider = DoubleCheck.provider(LiveStreamRepositoryImpl_Factory.create(liveStreamServiceProvider, liveStreamServiceV2Provider, livestreamUploadServiceProvider, contentResolverProvider, promoVideoDaoProvider));
      this.showTagsDaoProvider = DoubleCheck.provider(DatabaseModule_ShowTagsDaoFactory.create(poshDatabaseProvider));
      // Built only from the show tags DAO, with no network dependency.
      this.showTagsRepositoryImplProvider = DoubleCheck.provider(ShowTagsRepositoryImpl_Factory.create(showTagsDaoProvider));
      this.userServiceProvider2 = DoubleCheck.provider(ServiceModule_UserServiceFactory.create(retrofitProvider));
      this.userServiceV2Provider = DoubleCheck.provider(ServiceModule_UserServiceV2Factory.create(retrofitV2Provider));
      // Fully qualified for the same name clash as the v2 listing repository. It uses the plain
      // and V2 user services, while the old userRepositoryImplProvider above uses the Gson-based
      // service.
      this.userRepositoryImplProvider2 = DoubleCheck.provider(com.dravador.repository.v2.user.UserRepositoryImpl_Factory.create(userServiceProvider2, userServiceV2Provider));
      this.bundleServiceProvider = DoubleCheck.provider(ServiceModule_BundleServiceFactory.create(retrofitProvider));
      this.bundleServiceV2Provider = DoubleCheck.provider(ServiceModule_BundleServiceV2Factory.create(retrofitV2Provider));
      // Assigns the bundle repository field declared above; both bundle services must be set by
      // the two preceding statements first.
      this.bundleRepositoryImplProvider = DoubleCheck.provider(BundleRepositoryImpl_Factory.create(bundleServiceProvider, bundleServiceV2Provider));
      // Unscoped and built from the Application; the image repository is its only reader here.
      this.resourcesProvider = RepositoryModule_ResourcesFactory.create((Provider) applicationProvider);
      // The image resolver reads the Application directly, takes the file manager through a raw
      // cast, and gets its own inline IO dispatcher factory.
      this.imageResolverProvider = DoubleCheck.provider(ImageResolver_Factory.create((Provider) applicationProvider, (Provider) fileManagerImplProvider, ApplicationShadowModule_IoDispatcherFactory.create()));
      // Receives the same scoped file manager as the image resolver, so images handled by either
      // one go through a single manager instance.
      this.imageRepositoryImplProvider = DoubleCheck.provider(ImageRepositoryImpl_Factory.create((Provider) fileManagerImplProvider, resourcesProvider, (Provider) imageResolverProvider));
      // The video resolver mirrors the image resolver but without the Application; the video
      // repository below wraps only this resolver.
      this.videoResolverProvider = DoubleCheck.provider(VideoResolver_Factory.create((Provider) fileManagerImplProvider, contentResolverProvider, ApplicationShadowModule_IoDispatcherFactory.create()));
      this.videoRepositoryImplProvider = DoubleCheck.provider(VideoRepositoryImpl_Factory.create((Provider) videoResolverProvider));
      // External service on the plain Retrofit; the external repository wraps the old API's one.
      this.externalServiceProvider = DoubleCheck.provider(ServiceModule_ExternalServiceFactory.create(retrofitProvider));
      this.oldExternalServiceProvider = DoubleCheck.provider(OldNetworkModule_ExternalServiceFactory.create(oldApiRetrofitProvider));
      this.externalRepositoryImplProvider = DoubleCheck.provider(ExternalRepositoryImpl_Factory.create(oldExternalServiceProvider));
      // The payment method, order and offer services all come from the V2 Retrofit.
      this.paymentMethodServiceProvider = DoubleCheck.provider(ServiceModule_PaymentMethodServiceFactory.create(retrofitV2Provider));
      this.orderServiceV2Provider = DoubleCheck.provider(ServiceModule_OrderServiceV2Factory.create(retrofitV2Provider));
      this.orderServiceProvider = DoubleCheck.provider(ServiceModule_OrderServiceFactory.create(retrofitProvider));
      this.offerServiceProvider = DoubleCheck.provider(ServiceModule_OfferServiceFactory.create(retrofitV2Provider));
      // Reuses userServiceV2Provider, which is already scoped for the v2 user repository, so both
      // repositories share one V2 user service instance.
      this.commerceRepositoryImplProvider = DoubleCheck.provider(CommerceRepositoryImpl_Factory.create(paymentMethodServiceProvider, orderServiceV2Provider, offerServiceProvider, userServiceV2Provider));
    }

    /**
     * Assigns the remaining providers in dependency order: every line reads only fields set
     * earlier in this method or before it is called, such as retrofitProvider,
     * poshDatabaseProvider, environmentProvider, sessionStoreImplProvider and appScopeProvider.
     * Factories capture the Provider reference at create time, so moving a line above the one that
     * fills its input would pass null and fail only on the first get().
     */
    private void initialize8(final EnvironmentModule environmentModule, final Application application,
        final InterceptorFactory interceptorFactory) {
      // The search service comes from the shared retrofitProvider and is cached, so the search
      // repository on the next line receives that one service instance.
      this.searchServiceProvider = DoubleCheck.provider(ServiceModule_SearchServiceFactory.create(retrofitProvider));
      this.searchRepositoryImplProvider = DoubleCheck.provider(SearchRepositoryImpl_Factory.create(searchServiceProvider, moshiProvider8));
      this.trendsServiceProvider = DoubleCheck.provider(ServiceModule_TrendsServiceFactory.create(retrofitProvider));
      this.trendsRepositoryImplProvider = DoubleCheck.provider(TrendsRepositoryImpl_Factory.create(trendsServiceProvider));
      // Both DAOs come from the same PoshDatabase provider; each DAO is cached, so its repository
      // always works against one DAO object.
      this.showRecentSearchDaoProvider = DoubleCheck.provider(DatabaseModule_ShowRecentSearchDaoFactory.create(poshDatabaseProvider));
      this.showRecentSearchRepositoryImplProvider = DoubleCheck.provider(ShowRecentSearchRepositoryImpl_Factory.create(showRecentSearchDaoProvider));
      this.followingBrandsDaoProvider = DoubleCheck.provider(DatabaseModule_FollowingBrandsDaoFactory.create(poshDatabaseProvider));
      this.followingBrandsRepositoryImplProvider = DoubleCheck.provider(FollowingBrandsRepositoryImpl_Factory.create(followingBrandsDaoProvider));
      // The tracking config depends only on the environment; the flush ticker reads it, so the
      // config must exist first.
      this.trackingConfigProviderImplProvider = DoubleCheck.provider(TrackingConfigProviderImpl_Factory.create(environmentProvider));
      this.flushTickerImplProvider = FlushTickerImpl_Factory.create((Provider) trackingConfigProviderImplProvider);
      // Tracking chain in strict order: URL from environment, then a tracking Retrofit from that
      // URL plus the API client and both converter factories, then the service, then the
      // repository. Each step needs the provider from the step above.
      this.trackingUrlProvider = ApplicationShadowModule_TrackingUrlFactory.create(environmentProvider);
      this.retrofitTrackingProvider = DoubleCheck.provider(NetworkModule_RetrofitTrackingFactory.create(trackingUrlProvider, okHttpClientProvider, moshiConverterFactoryProvider, jsonStringConverterFactoryProvider));
      this.trackingServiceProvider = DoubleCheck.provider(ServiceModule_TrackingServiceFactory.create(retrofitTrackingProvider));
      this.trackingRepositoryImplProvider = DoubleCheck.provider(TrackingRepositoryImpl_Factory.create(trackingServiceProvider));
      // AppInfo has no inputs, so its factory takes no arguments; it is cached and then fed to the
      // tracking parameters provider.
      this.appInfoProvider = DoubleCheck.provider(ApplicationShadowModule_AppInfoFactory.create());
      // The raw (Provider) casts let a Provider of the concrete store type be passed where the
      // factory declares a different provider type; generics are erased at run time, so this is an
      // unchecked conversion that only triggers a compile-time warning.
      this.trackingParametersProviderImplProvider = DoubleCheck.provider(TrackingParametersProviderImpl_Factory.create((Provider) sessionStoreImplProvider, (Provider) visitorFeatureStoreImplProvider, appScopeProvider, appInfoProvider));
      // Kept in a local first so the exact same cached provider is both stored in the field and
      // passed to the tracker below.
      Provider<TrackingStoreImpl> poshDbTrackingStoreProvider = DoubleCheck.provider(TrackingStoreImpl_Factory.create());
      this.trackingStoreImplProvider = poshDbTrackingStoreProvider;
      // The tracker combines the app scope, flush ticker, tracking repository, parameters provider
      // and tracking store. TimeUtilsImpl_Factory.create() is passed unwrapped, so no DoubleCheck
      // caching applies to the time utility here.
      this.trackerImplProvider = DoubleCheck.provider(TrackerImpl_Factory.create(appScopeProvider, (Provider) flushTickerImplProvider, (Provider) trackingRepositoryImplProvider, (Provider) trackingParametersProviderImplProvider, (Provider) poshDbTrackingStoreProvider, (Provider) TimeUtilsImpl_Factory.create()));
      // Notifications and the Facebook logger below need only the Application; the domain cache
      // helper reads the domains store, and the event bus runs on the shared app scope.
      this.firedNotificationsProvider = DoubleCheck.provider(FiredNotifications_Factory.create(applicationProvider));
      this.domainListCacheHelperProvider = DoubleCheck.provider(DomainListCacheHelper_Factory.create((Provider) domainsStoreImplProvider));
      this.appEventBusImplProvider = DoubleCheck.provider(AppEventBusImpl_Factory.create(appScopeProvider));
      // Both schedulers below are cached, so each is built once even though the WorkManager
      // provider itself is not wrapped.
      this.workManagerProvider = ApplicationShadowModule_WorkManagerFactory.create(applicationProvider);
      this.metricWidgetSchedulerProvider = DoubleCheck.provider(MetricWidgetScheduler_Factory.create(workManagerProvider));
      this.statWidgetSchedulerProvider = DoubleCheck.provider(StatWidgetScheduler_Factory.create(workManagerProvider));
      // Needs the story repository and session store providers to be assigned before this method,
      // plus the app scope; the main dispatcher comes from a module factory passed without
      // caching.
      this.storyCollectionStatusCheckerProvider = DoubleCheck.provider(StoryCollectionStatusChecker_Factory.create((Provider) storyRepositoryImplProvider, (Provider) sessionStoreImplProvider, appScopeProvider, ApplicationShadowModule_MainDispatcherFactory.create()));
      // Has no dependencies, so its factory takes no arguments; DoubleCheck still makes it a
      // single shared instance.
      this.actionManagerProvider = DoubleCheck.provider(ActionManager_Factory.create());
      this.facebookEventLoggerProvider = DoubleCheck.provider(FacebookEventLogger_Factory.create(applicationProvider));
      // The outer result dispatcher is cached, while the page result dispatcher factory passed
      // into it is unwrapped.
      this.resultDispatcherImplProvider = DoubleCheck.provider(ResultDispatcherImpl_Factory.create((Provider) PageResultDispatcherImpl_Factory.create()));
    }

    /**
     * Like the other accessors, this returns whatever the stored provider yields; if
     * initialization has not assigned the field, the get() call throws NullPointerException.
     */
    @Override
    public Encryptor getEncryptor() {
      return encryptorProvider.get();
    }

    @Override
    public DeeplinkProcessor getDeeplinkProcessor() {
      return deeplinkProcessorProvider.get();
    }

    /**
     * Not backed by a provider field: every call constructs a new DeeplinkChecker from the current
     * environment, so callers should not expect the same instance twice.
     */
    @Override
    public DeeplinkChecker getDeeplinkChecker() {
      return new DeeplinkChecker(environmentProvider.get());
    }

    /**
     * Wraps the single FirebaseTree in an immutable set, so a caller that tries to add or remove
     * trees gets an exception instead of changing the logging setup.
     */
    @Override
    public Set<Timber.Tree> getTrees() {
      return ImmutableSet.<Timber.Tree>of(firebaseTreeProvider.get());
    }

    @Override
    public I18nStore getI18nStore() {
      return i18nStoreImplProvider.get();
    }

    @Override
    public DomainsStore getDomainStore() {
      return domainsStoreImplProvider.get();
    }

    @Override
    public CatalogAssetFileProvider getCatalogAssetFileProvider() {
      return catalogAssetFileProviderImplProvider.get();
    }

    @Override
    public CatalogDisplayAssetFileProvider getCatalogDisplayAssetFileProvider() {
      return catalogDisplayAssetFileProviderImplProvider.get();
    }

    @Override
    public VisitorFeatureStore getVisitorFeatureStore() {
      return visitorFeatureStoreImplProvider.get();
    }

    @Override
    public MarketsStore getMarketsStore() {
      return marketsStoreImplProvider.get();
    }

    /**
     * Unlike its neighbours this accessor has no get prefix, but it behaves the same way and only
     * delegates to its provider.
     */
    @Override
    public SimpleMigrationManager simpleMigrationManager() {
      return simpleMigrationManagerProvider.get();
    }

    @Override
    public SessionStore getSessionStore() {
      return sessionStoreImplProvider.get();
    }

    @Override
    public ConnectionManager getConnectionManager() {
      return connectionManagerImplProvider.get();
    }

    /**
     * Upload and API clients come from two separate provider fields, so callers receive different
     * OkHttpClient objects for uploads and for ordinary API calls.
     */
    @Override
    public OkHttpClient uploadClient() {
      return okHttpUploadClientProvider.get();
    }

    @Override
    public OkHttpClient apiClient() {
      return okHttpClientProvider.get();
    }

    // The services and the Moshi that NetworkComponent hands on to RepositoryComponent.
    @Override
    public MetaDataService metaDataService() {
      return metaDataServiceProvider.get();
    }

    @Override
    public com.dravador.network.visitor.VisitorService visitorService() {
      return visitorServiceProvider.get();
    }

    @Override
    public com.dravador.network.tags.style.StyleService styleService() {
      return styleServiceProvider.get();
    }

    @Override
    public ListingCreationService listingCreationService() {
      return listingCreationServiceProvider.get();
    }

    @Override
    public com.dravador.network.listing.ListingService listingService() {
      return listingServiceProvider2.get();
    }

    @Override
    public ListingServiceV2 listingServiceV2() {
      return listingServiceV2Provider.get();
    }

    @Override
    public com.dravador.network.user.UserService userService() {
      return userServiceProvider2.get();
    }

    @Override
    public com.dravador.network.user.UserServiceV2 userServiceV2() {
      return userServiceV2Provider.get();
    }

    @Override
    public BundleService bundleService() {
      return bundleServiceProvider.get();
    }

    @Override
    public BundleServiceV2 bundleServiceV2() {
      return bundleServiceV2Provider.get();
    }

    @Override
    public com.dravador.http.api.v3.service.ExternalService externalService() {
      return oldExternalServiceProvider.get();
    }

    @Override
    public SearchService searchService() {
      return searchServiceProvider.get();
    }

    @Override
    public com.dravador.network.orders.OrderService orderService() {
      return orderServiceProvider.get();
    }

    @Override
    public Moshi moshi() {
      return moshiProvider8.get();
    }

    @Override
    public ChatMessageConverter getChatMessageConverter() {
      return chatMessageConverterImplProvider.get();
    }

    /**
     * The declared return type is ChannelMetaConverter while the field holds
     * ChannelAttributeConverterImpl, so that implementation serves callers that ask for the meta
     * converter.
     */
    @Override
    public ChannelMetaConverter getChannelMetaConverter() {
      return channelAttributeConverterImplProvider.get();
    }

    @Override
    public ShowFilterRequestConverter getShowFilterRequestConverter() {
      return showFilterRequestConverterImplProvider.get();
    }

    @Override
    public Gson getGson() {
      return gsonProvider.get();
    }

    /**
     * Returns the third Retrofit; it is independent of the tracking Retrofit built in initialize8.
     */
    @Override
    public Retrofit getOldApiRetrofit() {
      return oldApiRetrofitProvider.get();
    }

    @Override
    public StoryRepository getStoryRepository() {
      return storyRepositoryImplProvider.get();
    }

    @Override
    public ListingRepository getListingRepository() {
      return listingRepositoryImplProvider.get();
    }

    @Override
    public TimeStampRepository getTimeStampRepository() {
      return timeStampRepositoryImplProvider.get();
    }

    @Override
    public ShowRepository getShowRepository() {
      return showRepositoryImplProvider.get();
    }

    @Override
    public UserRepository getUserRepository() {
      return userRepositoryImplProvider.get();
    }

    @Override
    public NoAuthRepository getNoAuthRepository() {
      return noAuthRepositoryImplProvider.get();
    }

    @Override
    public StylesRepository getStylesRepository() {
      return stylesRepositoryImplProvider.get();
    }

    @Override
    public FilterRepository getFilterRepository() {
      return filterRepositoryImplProvider.get();
    }

    @Override
    public FileRepository getFileRepository() {
      return fileRepositoryImplProvider.get();
    }

    @Override
    public DirectoryProvider getDirectoryProvider() {
      return directoryProviderImplProvider.get();
    }

    /**
     * Backed by listingRepositoryImplProvider2, so it returns the v2 repository, not the object
     * from getListingRepository.
     */
    @Override
    public com.dravador.repository.v2.listing.ListingRepository getListingRepositoryV2() {
      return listingRepositoryImplProvider2.get();
    }

    /**
     * Like every accessor here it adds no logic beyond get(), so the lifetime of the repository
     * depends on how its provider field was created.
     */
    @Override
    public LiveStreamRepository getLiveStreamRepository() {
      return liveStreamRepositoryImplProvider.get();
    }

    /**
     * The last accessor follows the same pattern: one get() on its provider, returned through the
     * interface type.
     */
    @Override
    public ShowTagsRepository getShowTagsRepository() {
      return showTagsRepositoryImplProvider.get();
    }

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
    public ImageRepository imageRepository() {
      return imageRepositoryImplProvider.get();
    }

    @Override
    public VideoRepository videoRepository() {
      return videoRepositoryImplProvider.get();
    }

    @Override
    public StylesRepository stylesRepository() {
      return stylesRepositoryImplProvider.get();
    }

    @Override
    public BundleRepository bundleRepository() {
      return bundleRepositoryImplProvider.get();
    }

    @Override
    public com.dravador.repository.v2.listing.ListingRepository listingRepository() {
      return listingRepositoryImplProvider2.get();
    }

    @Override
    public NoAuthRepository noAuthRepository() {
      return noAuthRepositoryImplProvider.get();
    }

    @Override
    public SearchRepository searchRepository() {
      return searchRepositoryImplProvider.get();
    }

    @Override
    public ExternalRepository externalRepository() {
      return externalRepositoryImplProvider.get();
    }

    @Override
    public OrderRepository orderRepository() {
      return new OrderRepositoryImpl(orderServiceProvider.get());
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

    private ContentResolver contentResolver() {
      return RepositoryModule_ContentResolverFactory.contentResolver(applicationProvider.get());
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

    private LogoutManagerImpl logoutManagerImpl() {
      return new LogoutManagerImpl(userSessionStoreImplProvider.get(), userRepositoryImplProvider.get(), storyRepositoryImplProvider.get(), storyCollectionStatusCheckerProvider.get());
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
  // Per-activity component. initialize sets every Provider field once and the accessors only read
  // them, so the graph does not change after construction.
  private static final class ActivityShadowComponentAImpl implements ActivityShadowComponentA {
    /**
     * Self reference kept for the same purpose as the parent's: child factories created here can
     * be bound to this instance.
     *
     * Kept as a named field so the anonymous provider in initialize and subFlowFragmentComponent
     * can hand this component, not the anonymous object, to the sub-flow factory.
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
     *
     * Maps each page data type to the fragment class that shows it, e.g. FeatureOne to
     * FeatureOneFragment; the launcher receives this map together with the fragment factory.
     */
    private Provider<Map<Class<? extends PageData>, Class<? extends BaseFragment<?>>>> mapOfClassOfAndClassOfProvider;

    private Provider<InterModuleFragmentFactory> interModuleFragmentFactoryProvider;

    private Provider<LegacyLauncherDelegate> legacyLauncherDelegateProvider;

    private Provider<LegacyLauncher> legacyLauncherProvider;

    private Provider<InterModuleLauncher> interModuleLauncherProvider;

    /**
     * Starts as an unbound DelegateFactory, so consumers created earlier in initialize can hold it
     * before the real navigator provider exists.
     */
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
     *
     * Keyed by fragment class; values are providers, so each lookup's get() yields a fresh
     * fragment rather than a shared one.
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
     *
     * View models created through assisted factories, keyed by view model class;
     * FeatureOneViewModel is the only one provided directly, in the plain map below.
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
     *
     * All wiring runs in the constructor, so no accessor can see an unset provider.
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
      this.featureTwoViewModelProvider = FeatureTwoViewModel_Factory.create((Provider) defaultScreenTrackerProvider);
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
