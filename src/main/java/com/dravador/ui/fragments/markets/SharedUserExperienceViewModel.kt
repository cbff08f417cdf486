/*
 * Shares the chosen market and domain, plus a one-shot deep link, between screens that use the
 * same ViewModel instance.
 */
package com.dravador.ui.fragments.markets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedUserExperienceViewModel : ViewModel() {

    private val _experienceLiveData = MutableLiveData<ExperienceData>()
    val experienceLiveData: LiveData<ExperienceData> = _experienceLiveData
    private var deepLink: String? = null

    fun setDeepLink(deepLink: String?) {
        this.deepLink = deepLink
    }

    fun getDeepLink(): String? {
        // Returns the stored link and clears it, so only the first caller gets it; later calls
        // return null until set again.
        return deepLink.apply {
            deepLink = null
        }
    }

    fun updateExperience(experienceData: ExperienceData) {
        // Data with the same marketId and domainId as the current value is dropped, so observers
        // are not notified twice for the same experience.
        experienceLiveData.value.let { value: ExperienceData? ->
            if (value != null && value.marketId == experienceData.marketId && value.domainId == experienceData.domainId) {
                // no op
            } else {
                _experienceLiveData.value = experienceData
            }
        }
    }
}
