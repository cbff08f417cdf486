/*
 * Anvil merges this interface into the component for AppComponent scope. It exposes the HTTP
 * clients, the connectivity manager and the livestream converters to code that reads them from the
 * component rather than through constructor injection.
 */
package com.dravador.network.di

import com.dravador.di.scope.AppComponent
import com.dravador.http.api.v3.service.ExternalService
import com.dravador.network.MetaDataService
import com.dravador.network.bundle.BundleService
import com.dravador.network.bundle.BundleServiceV2
import com.dravador.network.connectivity.ConnectionManager
import com.dravador.network.listing.ListingCreationService
import com.dravador.network.listing.ListingService
import com.dravador.network.listing.ListingServiceV2
import com.dravador.network.livestream.ChannelMetaConverter
import com.dravador.network.livestream.ChatMessageConverter
import com.dravador.network.livestream.ShowFilterRequestConverter
import com.dravador.network.orders.OrderService
import com.dravador.network.search.SearchService
import com.dravador.network.tags.style.StyleService
import com.dravador.network.user.UserService
import com.dravador.network.user.UserServiceV2
import com.dravador.network.visitor.VisitorService
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient

@ContributesTo(scope = AppComponent::class)
public interface NetworkComponent {
    public fun apiClient(): OkHttpClient

    public fun uploadClient(): OkHttpClient

    /**
     * Dagger treats these property getters as provision methods, the same as the functions above.
     */
    public val connectionManager: ConnectionManager
    public val showFilterRequestConverter: ShowFilterRequestConverter
    public val channelMetaConverter: ChannelMetaConverter
    public val chatMessageConverter: ChatMessageConverter

    /**
     * The services and the Moshi that RepositoryComponent, which depends on this component, builds
     * its repositories from.
     */
    public fun metaDataService(): MetaDataService
    public fun visitorService(): VisitorService
    public fun styleService(): StyleService
    public fun listingCreationService(): ListingCreationService
    public fun listingService(): ListingService
    public fun listingServiceV2(): ListingServiceV2
    public fun userService(): UserService
    public fun userServiceV2(): UserServiceV2
    public fun bundleService(): BundleService
    public fun bundleServiceV2(): BundleServiceV2
    public fun externalService(): ExternalService
    public fun searchService(): SearchService
    public fun orderService(): OrderService
    public fun moshi(): Moshi
}
