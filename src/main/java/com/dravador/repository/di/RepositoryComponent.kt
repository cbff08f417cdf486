/*
 * Builds the repository object graph with Dagger from RepositoryModule, taking the bindings it
 * needs from the network layer from a NetworkComponent given at creation. Callers get a Factory
 * from factory(), call create with an Android Context and that NetworkComponent, and then read
 * each repository through the accessor methods.
 */
package com.dravador.repository.di

import android.content.Context

import com.dravador.network.di.NetworkComponent
import com.dravador.repository.media.ImageRepository
import com.dravador.repository.media.VideoRepository
import com.dravador.repository.metadata.NoAuthRepository
import com.dravador.repository.payment.OrderRepository
import com.dravador.repository.styles.StylesRepository
import com.dravador.repository.v2.bundle.BundleRepository
import com.dravador.repository.v2.external.ExternalRepository
import com.dravador.repository.v2.listing.ListingRepository
import com.dravador.repository.v2.search.SearchRepository
import com.dravador.repository.v2.user.UserRepository

import dagger.BindsInstance
import dagger.Component

import kotlin.jvm.JvmStatic

@RepositoryScope
@Component(
        modules = arrayOf(RepositoryModule::class),
        dependencies = arrayOf(NetworkComponent::class))
interface RepositoryComponent {
    @Component.Factory
    interface Factory {
        /**
         * The Context is bound straight into the graph, which is where RepositoryModule's
         * providers get the ContentResolver and Resources; from NetworkComponent, only what it
         * exposes through its own accessors is visible here.
         */
        fun create(@BindsInstance context: Context,
                   networkComponent: NetworkComponent): RepositoryComponent
    }

    companion object {
        @JvmStatic
        fun factory(): Factory {
            return DaggerRepositoryComponent.factory()
        }
    }

    /**
     * Each accessor returns whatever RepositoryModule binds to that interface, for example
     * ImageRepositoryImpl for ImageRepository.
     */
    fun imageRepository(): ImageRepository
    fun videoRepository(): VideoRepository
    fun stylesRepository(): StylesRepository
    fun bundleRepository(): BundleRepository
    fun listingRepository(): ListingRepository
    fun noAuthRepository(): NoAuthRepository
    fun searchRepository(): SearchRepository
    fun externalRepository(): ExternalRepository
    fun userRepository(): UserRepository
    fun orderRepository(): OrderRepository
}
