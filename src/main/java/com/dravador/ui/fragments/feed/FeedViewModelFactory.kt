/*
 * Builds FeedViewModel from the fragment component (story status, session store, feature
 * manager, repositories, database controller, environment), the app's session and trigger
 * manager's rate-app and push-prompt triggers, and the market, experience handler and
 * notification manager the feed page passes in.
 */
package com.dravador.ui.fragments.feed

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.triggers.PMTriggerManager
import com.dravador.ui.fragments.markets.handlers.UserExperienceHandler

class FeedViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val localExperience: String,
    private val userExperienceHandler: UserExperienceHandler,
    private val notificationManager: NotificationManagerCompat,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(FeedViewModel::class.java)) { "Unknown model class $modelClass" }
        val triggers = PMTriggerManager.getGlobalTriggerManager()
        @Suppress("UNCHECKED_CAST")
        return FeedViewModel(
            fragmentComponent.storyCollectionStatusChecker,
            fragmentComponent.sessionStore,
            userExperienceHandler,
            triggers.rateAppTrigger,
            triggers.pushPromptTrigger,
            notificationManager,
            fragmentComponent.featureManager,
            PMApplicationSession.GetPMSession(),
            localExperience,
            fragmentComponent.recentBrandsRepository,
            fragmentComponent.userRepository,
            fragmentComponent.liveStreamRepository,
            fragmentComponent.globalDbController,
            fragmentComponent.environment,
        ) as T
    }
}
