/*
 * Gives the activity graph the social presenter's factory: SocialInteraction.Factory is served by
 * SocialInteractionImpl's assisted factory.
 */
package com.dravador.social

import dagger.Binds
import dagger.Module

@Module
interface SocialModule {
    @Binds
    fun bindSocialInteractionFactory(factory: SocialInteractionImpl.Factory): SocialInteraction.Factory
}
