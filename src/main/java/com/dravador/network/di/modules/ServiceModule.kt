/*
 * Turns the single Retrofit bound in the graph into implementations of each API interface,
 * covering listings, users, bundles, livestream, commerce, search, trends, tracking and others.
 * Every method calls retrofit.create on an interface class, so all services share that Retrofit's
 * base URL, client, converters and call adapter. Each binding is scoped with
 * @SingleIn(AppComponent::class), so a proxy is built once per AppComponent and then reused.
 * @ContributesTo adds the module to AppComponent through Anvil, so it is not listed in the
 * component by hand.
 */
package com.dravador.network.di.modules

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.network.MetaDataService
import com.dravador.network.bundle.BundleService
import com.dravador.network.bundle.BundleServiceV2
import com.dravador.network.commerce.OfferService
import com.dravador.network.commerce.OrderService
import com.dravador.network.commerce.PaymentMethodService
import com.dravador.network.external.ExternalService
import com.dravador.network.listing.ListingCreationService
import com.dravador.network.listing.ListingService
import com.dravador.network.listing.ListingServiceV2
import com.dravador.network.livestream.LiveStreamService
import com.dravador.network.livestream.LiveStreamServiceV2
import com.dravador.network.livestream.LivestreamUploadService
import com.dravador.network.search.SearchService
import com.dravador.network.tags.style.StyleService
import com.dravador.network.tracking.TrackingService
import com.dravador.network.trends.TrendsService
import com.dravador.network.user.UserService
import com.dravador.network.user.UserServiceV2
import com.dravador.network.visitor.VisitorService
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Declared as an object, so Dagger can call these provider methods without creating a module
 * instance.
 */
@Module
@ContributesTo(AppComponent::class)
object ServiceModule {
    /**
     * retrofit.create throws IllegalArgumentException if the class is not an interface. Each
     * method's annotations are parsed when that method is first called, unless the Retrofit was
     * built with validateEagerly.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun styleService(retrofit: Retrofit): StyleService =
        retrofit.create(StyleService::class.java)

    @Provides
    @SingleIn(AppComponent::class)
    fun metaDataService(retrofit: Retrofit): MetaDataService =
        retrofit.create(MetaDataService::class.java)

    @Provides
    @SingleIn(AppComponent::class)
    fun listingCreationService(retrofit: Retrofit): ListingCreationService =
        retrofit.create(ListingCreationService::class.java)

    @Provides
    @SingleIn(AppComponent::class)
    fun livestreamUploadService(retrofit: Retrofit): LivestreamUploadService =
        retrofit.create(LivestreamUploadService::class.java)

    /**
     * ListingService and ListingServiceV2 are distinct types, so both can be bound at once. Both
     * come from the same Retrofit, so any difference between them lies in their interface
     * declarations.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun listingService(retrofit: Retrofit): ListingService =
        retrofit.create(ListingService::class.java)

    @Provides
    @SingleIn(AppComponent::class)
    fun listingServiceV2(retrofit: Retrofit): ListingServiceV2 =
        retrofit.create(ListingServiceV2::class.java)

    @Provides
    @SingleIn(AppComponent::class)
    fun liveStreamService(retrofit: Retrofit): LiveStreamService =
        retrofit.create(LiveStreamService::class.java)

    @Provides
    @SingleIn(AppComponent::class)
    fun liveStreamServiceV2(retrofit: Retrofit): LiveStreamServiceV2 =
        retrofit.create(LiveStreamServiceV2::class.java)

    @Provides
    @SingleIn(AppComponent::class)
    fun userService(retrofit: Retrofit): UserService =
        retrofit.create(UserService::class.java)

    @Provides
    @SingleIn(AppComponent::class)
    fun userServiceV2(retrofit: Retrofit): UserServiceV2 =
        retrofit.create(UserServiceV2::class.java)

    @Provides
    @SingleIn(AppComponent::class)
    fun bundleService(retrofit: Retrofit): BundleService =
        retrofit.create(BundleService::class.java)

    @Provides
    @SingleIn(AppComponent::class)
    fun bundleServiceV2(retrofit: Retrofit): BundleServiceV2 =
        retrofit.create(BundleServiceV2::class.java)

    @Provides
    @SingleIn(AppComponent::class)
    fun visitorService(retrofit: Retrofit): VisitorService =
        retrofit.create(VisitorService::class.java)

    @Provides
    @SingleIn(AppComponent::class)
    fun externalService(retrofit: Retrofit): ExternalService =
        retrofit.create(ExternalService::class.java)

    @Provides
    @SingleIn(AppComponent::class)
    fun paymentMethodService(retrofit: Retrofit): PaymentMethodService =
        retrofit.create(PaymentMethodService::class.java)

    /**
     * Dagger keys a binding by its return type and qualifiers, not by the method name, so this
     * method binds OrderService. A second unqualified method returning OrderService would be a
     * duplicate-binding error.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun orderServiceV2(retrofit: Retrofit): OrderService =
        retrofit.create(OrderService::class.java)

    /** The older order calls' service (network.orders), beside the commerce one above. */
    @Provides
    @SingleIn(AppComponent::class)
    fun orderService(retrofit: Retrofit): com.dravador.network.orders.OrderService =
        retrofit.create(com.dravador.network.orders.OrderService::class.java)

    @Provides
    @SingleIn(AppComponent::class)
    fun offerService(retrofit: Retrofit): OfferService =
        retrofit.create(OfferService::class.java)

    @Provides
    @SingleIn(AppComponent::class)
    fun searchService(retrofit: Retrofit): SearchService =
        retrofit.create(SearchService::class.java)

    @Provides
    @SingleIn(AppComponent::class)
    fun trendsService(retrofit: Retrofit): TrendsService =
        retrofit.create(TrendsService::class.java)

    /**
     * As with every binding here, the scope gives all injection sites one shared TrackingService
     * proxy. Without the scope, each injection would call retrofit.create again and receive a
     * separate proxy.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun trackingService(retrofit: Retrofit): TrackingService =
        retrofit.create(TrackingService::class.java)
}
