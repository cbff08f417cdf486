/*
 * Anvil merges this interface into the component for AppComponent scope. It exposes the HTTP
 * clients, the connectivity manager and the livestream converters to code that reads them from the
 * component rather than through constructor injection.
 */
package com.dravador.network.di

import com.dravador.di.scope.AppComponent
import com.dravador.network.connectivity.ConnectionManager
import com.dravador.network.livestream.ChannelMetaConverter
import com.dravador.network.livestream.ChatMessageConverter
import com.dravador.network.livestream.ShowFilterRequestConverter
import com.squareup.anvil.annotations.ContributesTo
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
}
