/*
 * Holds the drawer's selected filter position and announces changes through two LiveData streams
 * of Event wrappers. newsFilterSelected stores the position and publishes the chosen NewsInfo.
 * resetDrawerSelection publishes a reset and then selects the all filter at position 0.
 */
package com.dravador.ui.fragments.news.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.annotation.UiThread

import com.dravador.core.Event
import com.dravador.news.NewsFilter
import com.dravador.news.NewsInfo
import com.dravador.news.newsInfoAll

class NewsFilterDrawerViewModel : ViewModel() {

    private val _drawerFilterSelectionLiveData = MutableLiveData<Event<NewsInfo>>()
    val drawerFilterSelectionLiveData: LiveData<Event<NewsInfo>> = _drawerFilterSelectionLiveData

    private val _resetDrawerSelectionLiveData = MutableLiveData<Event<NewsFilter>>()
    val resetDrawerSelectionLiveData: LiveData<Event<NewsFilter>> = _resetDrawerSelectionLiveData

    /**
     * Changed only through newsFilterSelected; the fragment reads it when building its adapter.
     */
    var selectedPosition: Int = 0
        private set

    @UiThread
    fun newsFilterSelected(newsInfo: NewsInfo, selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        _drawerFilterSelectionLiveData.value = Event(newsInfo)
    }

    @UiThread
    fun resetDrawerSelection() {
        // Reset the drawer selection and select the default "all" filter.
        val filterType = NewsFilter.ALL
        // Set before the selection, so observers of the reset are notified first.
        _resetDrawerSelectionLiveData.value = Event(filterType)
        newsFilterSelected(newsInfoAll, 0)
    }
}
