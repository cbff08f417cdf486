/*
 * Declares a feed view model that adds no members of its own. Every dependency is passed straight
 * through to BaseFeedViewModel, so all of its behaviour comes from that base class.
 */
package com.dravador.ui.fragments.userschannel

import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.user.UserRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.ui.fragments.feed.BaseFeedViewModel
import com.dravador.utils.FeatureManager

/**
 * Constructor parameters are forwarded by position, so their order must match BaseFeedViewModel's
 * constructor. localExperience is a plain string handed on unchanged.
 */
class UsersChannelViewModel(
    featureManager: FeatureManager,
    session: PMApplicationSession,
    sessionStore: SessionStore,
    localExperience: String,
    recentBrandsRepository: RecentBrandsRepository,
    userRepository: UserRepository,
    livestreamRepository: LiveStreamRepository,
    globalDbController: GlobalDbController,
    environment: Environment
) : BaseFeedViewModel(
    featureManager, session, sessionStore, localExperience, recentBrandsRepository, userRepository,
    livestreamRepository, globalDbController, environment
)
