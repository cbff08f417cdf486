/*
 * Builds the repository layer from two inputs, an Android Context and a NetworkComponent, and
 * hands out repository objects through the RepositoryComponent accessors. Construction goes
 * through factory().create, which rejects null arguments; the constructor then runs initialize
 * once to wire a chain of providers. In that chain, pass-through providers pull services from the
 * NetworkComponent, module factories derive ContentResolver, Resources, file helpers and a
 * coroutine dispatcher from the Context, and repository factories combine these inputs. Most
 * repositories are wrapped in DoubleCheck, so each accessor builds its object on the first call
 * and returns that same object afterwards. OrderRepository is the exception and is built anew on
 * every call.
 */
package com.dravador.repository.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

import com.dravador.http.api.v3.service.ExternalService;
import com.dravador.network.MetaDataService;
import com.dravador.network.bundle.BundleService;
import com.dravador.network.di.NetworkComponent;
import com.dravador.network.listing.ListingCreationService;
import com.dravador.network.listing.ListingService;
import com.dravador.network.search.SearchService;
import com.dravador.network.tags.style.StyleService;
import com.dravador.network.user.UserService;
import com.dravador.network.visitor.VisitorService;
import com.dravador.repository.file.ImageResolver;
import com.dravador.repository.file.ImageResolver_Factory;
import com.dravador.repository.file.VideoResolver;
import com.dravador.repository.file.VideoResolver_Factory;
import com.dravador.repository.file.manager.FileManagerImpl;
import com.dravador.repository.file.manager.FileManagerImpl_Factory;
import com.dravador.repository.file.manager.creator.DirectoryProviderImpl;
import com.dravador.repository.file.manager.creator.DirectoryProviderImpl_Factory;
import com.dravador.repository.file.manager.creator.FileCreator;
import com.dravador.repository.file.manager.saver.FileSaver;
import com.dravador.repository.media.ImageRepository;
import com.dravador.repository.media.ImageRepositoryImpl;
import com.dravador.repository.media.ImageRepositoryImpl_Factory;
import com.dravador.repository.media.VideoRepository;
import com.dravador.repository.media.VideoRepositoryImpl;
import com.dravador.repository.media.VideoRepositoryImpl_Factory;
import com.dravador.repository.metadata.NoAuthRepository;
import com.dravador.repository.metadata.NoAuthRepositoryImpl;
import com.dravador.repository.metadata.NoAuthRepositoryImpl_Factory;
import com.dravador.repository.payment.OrderRepository;
import com.dravador.repository.payment.OrderRepositoryImpl;
import com.dravador.repository.styles.StylesRepository;
import com.dravador.repository.styles.StylesRepositoryImpl;
import com.dravador.repository.styles.StylesRepositoryImpl_Factory;
import com.dravador.repository.v2.bundle.BundleRepository;
import com.dravador.repository.v2.bundle.BundleRepositoryImpl;
import com.dravador.repository.v2.bundle.BundleRepositoryImpl_Factory;
import com.dravador.repository.v2.external.ExternalRepository;
import com.dravador.repository.v2.external.ExternalRepositoryImpl;
import com.dravador.repository.v2.external.ExternalRepositoryImpl_Factory;
import com.dravador.repository.v2.listing.ListingRepository;
import com.dravador.repository.v2.listing.ListingRepositoryImpl;
import com.dravador.repository.v2.listing.ListingRepositoryImpl_Factory;
import com.dravador.repository.v2.search.SearchRepository;
import com.dravador.repository.v2.search.SearchRepositoryImpl;
import com.dravador.repository.v2.search.SearchRepositoryImpl_Factory;
import com.dravador.repository.v2.user.UserRepository;
import com.dravador.repository.v2.user.UserRepositoryImpl;
import com.dravador.repository.v2.user.UserRepositoryImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Raw and unchecked warnings are silenced because initialize casts providers of concrete types,
 * such as Provider<DirectoryProviderImpl>, to a raw Provider so they can be passed where a
 * provider of the interface type is declared; Java generics are invariant, so the typed provider
 * would not compile there without the cast.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRepositoryComponent implements RepositoryComponent {
  // Kept after construction only for orderRepositoryImpl, which asks it for the order service on
  // every call; every other service is reached through the provider fields set in initialize.
  private final NetworkComponent networkComponent;

  private Provider<Context> contextProvider;

  // Pass-through provider: each get() asks the NetworkComponent again, with no caching at this
  // level.
  private Provider<MetaDataService> metaDataServiceProvider;

  private Provider<VisitorService> visitorServiceProvider;

  // DoubleCheck-wrapped, so the first get() builds one NoAuthRepositoryImpl and every later get()
  // returns that same object.
  private Provider<NoAuthRepositoryImpl> noAuthRepositoryImplProvider;

  private Provider<StyleService> styleServiceProvider;

  private Provider<StylesRepositoryImpl> stylesRepositoryImplProvider;

  private Provider<ListingCreationService> listingCreationServiceProvider;

  private Provider<ListingService> listingServiceProvider;

  private Provider<ListingRepositoryImpl> listingRepositoryImplProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<UserRepositoryImpl> userRepositoryImplProvider;

  private Provider<BundleService> bundleServiceProvider;

  private Provider<BundleRepositoryImpl> bundleRepositoryImplProvider;

  // Unscoped: each get() calls the module's contentResolver method again instead of reusing a
  // stored value.
  private Provider<ContentResolver> contentResolverProvider;

  private Provider<DirectoryProviderImpl> directoryProviderImplProvider;

  private Provider<FileCreator> fileCreatorProvider;

  private Provider<FileSaver> fileSaverProvider;

  private Provider<FileManagerImpl> fileManagerImplProvider;

  // Unscoped like the content resolver provider; each get() goes back to the module with the
  // wrapped Context.
  private Provider<Resources> resourcesProvider;

  private Provider<ImageResolver> imageResolverProvider;

  private Provider<ImageRepositoryImpl> imageRepositoryImplProvider;

  private Provider<VideoResolver> videoResolverProvider;

  private Provider<VideoRepositoryImpl> videoRepositoryImplProvider;

  private Provider<ExternalService> externalServiceProvider;

  private Provider<ExternalRepositoryImpl> externalRepositoryImplProvider;

  private Provider<SearchService> searchServiceProvider;

  private Provider<SearchRepositoryImpl> searchRepositoryImplProvider;

  // Private, so instances come only through factory(); the network component is stored for
  // orderRepositoryImpl, while initialize works from its own parameters.
  private DaggerRepositoryComponent(NetworkComponent networkComponentParam,
      Context contextParam) {
    this.networkComponent = networkComponentParam;
    initialize(networkComponentParam, contextParam);

  }

  // Each create call on the returned factory yields a separate component with its own DoubleCheck
  // holders, so two components never share cached repository instances.
  public static RepositoryComponent.Factory factory() {
    return new Factory();
  }

  // Builds a new OrderRepositoryImpl on every call, so calling orderRepository() twice yields two
  // distinct objects. checkNotNullFromComponent throws NullPointerException if the network
  // component returns a null order service.
  private OrderRepositoryImpl orderRepositoryImpl() {
    return new OrderRepositoryImpl(Preconditions.checkNotNullFromComponent(networkComponent.orderService()));
  }

  // Assignment order matters because each factory or provider call captures the current value of
  // the fields passed to it, and unassigned fields are still null. For example, contextProvider
  // must be set before contentResolverProvider and resourcesProvider, and contentResolverProvider
  // before the listing repository and the file creator and saver. Moving a line above one of its
  // inputs would hand a null provider to that factory.
  @SuppressWarnings("unchecked")
  private void initialize(final NetworkComponent networkComponentParam,
      final Context contextParam) {
    this.metaDataServiceProvider = new NetworkMetaDataServiceProvider(networkComponentParam);
    this.visitorServiceProvider = new NetworkVisitorServiceProvider(networkComponentParam);
    // NoAuthRepositoryImpl needs both the metadata and visitor services, so both pass-through
    // providers are created first.
    this.noAuthRepositoryImplProvider = DoubleCheck.provider(NoAuthRepositoryImpl_Factory.create(metaDataServiceProvider, visitorServiceProvider));
    this.styleServiceProvider = new NetworkStyleServiceProvider(networkComponentParam);
    this.stylesRepositoryImplProvider = DoubleCheck.provider(StylesRepositoryImpl_Factory.create(styleServiceProvider));
    this.listingCreationServiceProvider = new NetworkListingCreationServiceProvider(networkComponentParam);
    this.listingServiceProvider = new NetworkListingServiceProvider(networkComponentParam);
    this.userServiceProvider = new NetworkUserServiceProvider(networkComponentParam);
    // The v2 user service is supplied by a lambda that calls the network component directly each
    // time it is invoked, rather than through a named provider class; the v2 bundle and listing
    // services and moshi are wired the same way.
    this.userRepositoryImplProvider = DoubleCheck.provider(UserRepositoryImpl_Factory.create(userServiceProvider, () -> networkComponentParam.userServiceV2()));
    this.bundleServiceProvider = new NetworkBundleServiceProvider(networkComponentParam);
    this.bundleRepositoryImplProvider = DoubleCheck.provider(BundleRepositoryImpl_Factory.create(bundleServiceProvider, () -> networkComponentParam.bundleServiceV2()));
    // Wraps the caller's Context as a provider that returns that one instance on every get();
    // Resources and ContentResolver are derived from it on demand.
    this.contextProvider = InstanceFactory.create(contextParam);
    this.contentResolverProvider = RepositoryModule_Companion_ContentResolverFactory.create(contextProvider);
    // Besides the three listing services, the listing repository takes the content resolver
    // provider, which is why it is wired after contentResolverProvider rather than next to the
    // other listing services.
    this.listingRepositoryImplProvider = DoubleCheck.provider(ListingRepositoryImpl_Factory.create(listingCreationServiceProvider, listingServiceProvider, () -> networkComponentParam.listingServiceV2(), contentResolverProvider));
    // The application context is fetched and cast to Application inside a lambda, so this runs
    // only on the DoubleCheck's first get(). If the application context is not an Application, the
    // ClassCastException surfaces at that first get().
    this.directoryProviderImplProvider = DoubleCheck.provider(DirectoryProviderImpl_Factory.create(() -> (Application) contextParam.getApplicationContext()));
    // The raw cast lets a Provider<DirectoryProviderImpl> stand in for the
    // Provider<DirectoryProvider> that the factory declares. fileCreatorProvider is unscoped, so
    // each get() calls the module's fileCreator again, always with the same cached
    // DirectoryProviderImpl.
    this.fileCreatorProvider = RepositoryModule_Companion_FileCreatorFactory.create(contentResolverProvider, (Provider) directoryProviderImplProvider);
    this.fileSaverProvider = RepositoryModule_Companion_FileSaverFactory.create(contentResolverProvider);
    // FileManagerImpl is cached, and the same fileManagerImplProvider feeds the image resolver,
    // the image repository and the video resolver, so any of them that obtain a file manager
    // through it share one instance. The dispatcher factory's create() returns a single shared
    // factory object each time.
    this.fileManagerImplProvider = DoubleCheck.provider(FileManagerImpl_Factory.create(fileCreatorProvider, fileSaverProvider, RepositoryModule_Companion_BackgroundDispatcherFactory.create()));
    this.resourcesProvider = RepositoryModule_Companion_ResourcesFactory.create(contextProvider);
    this.imageResolverProvider = DoubleCheck.provider(ImageResolver_Factory.create(contextProvider, (Provider) fileManagerImplProvider, RepositoryModule_Companion_BackgroundDispatcherFactory.create()));
    // Example: calling imageRepository() and then videoRepository() means that any file manager
    // the video side requests later is the same cached object the image side received.
    this.imageRepositoryImplProvider = DoubleCheck.provider(ImageRepositoryImpl_Factory.create((Provider) fileManagerImplProvider, resourcesProvider, (Provider) imageResolverProvider));
    this.videoResolverProvider = DoubleCheck.provider(VideoResolver_Factory.create((Provider) fileManagerImplProvider, contentResolverProvider, RepositoryModule_Companion_BackgroundDispatcherFactory.create()));
    this.videoRepositoryImplProvider = DoubleCheck.provider(VideoRepositoryImpl_Factory.create((Provider) videoResolverProvider));
    this.externalServiceProvider = new NetworkExternalServiceProvider(networkComponentParam);
    this.externalRepositoryImplProvider = DoubleCheck.provider(ExternalRepositoryImpl_Factory.create(externalServiceProvider));
    this.searchServiceProvider = new NetworkSearchServiceProvider(networkComponentParam);
    // The search repository also takes moshi, fetched from the network component through a lambda
    // each time that lambda is invoked.
    this.searchRepositoryImplProvider = DoubleCheck.provider(SearchRepositoryImpl_Factory.create(searchServiceProvider, () -> networkComponentParam.moshi()));
  }

  @Override
  public NoAuthRepository noAuthRepository() {
    return noAuthRepositoryImplProvider.get();
  }

  @Override
  public StylesRepository stylesRepository() {
    return stylesRepositoryImplProvider.get();
  }

  @Override
  public ListingRepository listingRepository() {
    return listingRepositoryImplProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return userRepositoryImplProvider.get();
  }

  @Override
  public BundleRepository bundleRepository() {
    return bundleRepositoryImplProvider.get();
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
  public ExternalRepository externalRepository() {
    return externalRepositoryImplProvider.get();
  }

  // Unlike the other accessors, this one uses no cached provider; see orderRepositoryImpl.
  @Override
  public OrderRepository orderRepository() {
    return orderRepositoryImpl();
  }

  @Override
  public SearchRepository searchRepository() {
    return searchRepositoryImplProvider.get();
  }

  private static final class Factory implements RepositoryComponent.Factory {
    @Override
    public RepositoryComponent create(Context contextParam, NetworkComponent networkComponentParam) {
      // Both arguments are checked for null here, so the component's wiring starts from non-null
      // inputs. The parameters arrive as context then network component and are passed to the
      // constructor in the reverse order.
      Preconditions.checkNotNull(contextParam);
      Preconditions.checkNotNull(networkComponentParam);
      return new DaggerRepositoryComponent(networkComponentParam, contextParam);
    }
  }

  // Adapts one NetworkComponent accessor to a Provider. Each nested class that follows does the
  // same for another service: it calls through on every get() and throws NullPointerException via
  // checkNotNullFromComponent if the component returns null.
  private static class NetworkMetaDataServiceProvider implements Provider<MetaDataService> {
    private final NetworkComponent networkComponent;

    NetworkMetaDataServiceProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public MetaDataService get() {
      return Preconditions.checkNotNullFromComponent(networkComponent.metaDataService());
    }
  }

  private static class NetworkVisitorServiceProvider implements Provider<VisitorService> {
    private final NetworkComponent networkComponent;

    NetworkVisitorServiceProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public VisitorService get() {
      return Preconditions.checkNotNullFromComponent(networkComponent.visitorService());
    }
  }

  private static class NetworkStyleServiceProvider implements Provider<StyleService> {
    private final NetworkComponent networkComponent;

    NetworkStyleServiceProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public StyleService get() {
      return Preconditions.checkNotNullFromComponent(networkComponent.styleService());
    }
  }

  private static class NetworkListingCreationServiceProvider implements Provider<ListingCreationService> {
    private final NetworkComponent networkComponent;

    NetworkListingCreationServiceProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public ListingCreationService get() {
      return Preconditions.checkNotNullFromComponent(networkComponent.listingCreationService());
    }
  }

  private static class NetworkListingServiceProvider implements Provider<ListingService> {
    private final NetworkComponent networkComponent;

    NetworkListingServiceProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public ListingService get() {
      return Preconditions.checkNotNullFromComponent(networkComponent.listingService());
    }
  }

  private static class NetworkUserServiceProvider implements Provider<UserService> {
    private final NetworkComponent networkComponent;

    NetworkUserServiceProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNullFromComponent(networkComponent.userService());
    }
  }

  private static class NetworkBundleServiceProvider implements Provider<BundleService> {
    private final NetworkComponent networkComponent;

    NetworkBundleServiceProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public BundleService get() {
      return Preconditions.checkNotNullFromComponent(networkComponent.bundleService());
    }
  }

  private static class NetworkExternalServiceProvider implements Provider<ExternalService> {
    private final NetworkComponent networkComponent;

    NetworkExternalServiceProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public ExternalService get() {
      return Preconditions.checkNotNullFromComponent(networkComponent.externalService());
    }
  }

  // Like the other adapters, it keeps only the component reference, so whether repeated get()
  // calls return the same service depends entirely on the NetworkComponent.
  private static class NetworkSearchServiceProvider implements Provider<SearchService> {
    private final NetworkComponent networkComponent;

    NetworkSearchServiceProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public SearchService get() {
      return Preconditions.checkNotNullFromComponent(networkComponent.searchService());
    }
  }
}
