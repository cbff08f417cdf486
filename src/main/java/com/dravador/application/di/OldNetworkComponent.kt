/*
 * Adds legacy networking accessors to the merged application component through Anvil: the @Old
 * Retrofit, Gson, and repositories for users, stories, shows, listings and timestamps. Their
 * providers live in modules such as OldNetworkModule.
 */
package com.dravador.application.di

import com.google.gson.Gson
import com.dravador.di.scope.AppComponent
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.shows.ShowRepository
import com.dravador.repository.stories.StoryRepository
import com.dravador.repository.timestamps.TimeStampRepository
import com.dravador.repository.user.UserRepository
import com.squareup.anvil.annotations.ContributesTo

import retrofit2.Retrofit

@ContributesTo(AppComponent::class)
interface OldNetworkComponent {

    @Old
    val oldApiRetrofit: Retrofit
    val gson: Gson

    val userRepository: UserRepository
    val storyRepository: StoryRepository
    val showRepository: ShowRepository
    val listingRepository: ListingRepository

    val timeStampRepository: TimeStampRepository
}
