package com.dravador.my.views

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.http.api.PMApi
import com.dravador.http.api.PMApiResponse
import com.dravador.http.api.PMApiResponseHandler
import com.dravador.http.resource.Resource
import com.dravador.core.error.toDravadorException

/**
 * A view model for the MyViewsFragment
 */
class MyViewsViewModel : ViewModel() {

    private val _lastSeenLiveData = MutableLiveData<Resource<List<ListingSummary>>>()
    val lastSeenApiLiveData: LiveData<Resource<List<ListingSummary>>> = _lastSeenLiveData
    var nextPageId: String? = null
    /**
     * Set by the fragment to block overlapping page requests.
     */
    var isPaginating: Boolean = false

    /**
     * Retrieves the most recent listings viewed by the user
     */
    fun retrieveLastSeenListings(userId: String, nextPageId: String?, paginate: Boolean) {
        // Items from the last successful result, empty before the first.
        val resourceData = getResourceData(_lastSeenLiveData) ?: arrayListOf()
        if (resourceData.isNotEmpty() && !paginate) {
            // The results exist and the request is not to paginate data.
            // The response should contain the data already
            _lastSeenLiveData.value = Resource.success(resourceData)
        }
        else {
            // Manage the states
            if (nextPageId == null) {
                // this is a new request, not paging
                _lastSeenLiveData.value = Resource.loading()
            }

            // Requests 50 listings per page.
            PMApi.getLastSeenListings(
                userId, nextPageId, 50, object : PMApiResponseHandler<ListingSummaryCollection> {
                    override fun handleResponse(response: PMApiResponse<ListingSummaryCollection>) {
                        // A failed request posts the error with the items already shown, so a
                        // later page still appends to them.
                        if (!response.hasError()) {
                            response.data.createHashAndRemoveDups()
                            // Stored before posting so observers see the updated cursor; null
                            // stops further paging.
                            this@MyViewsViewModel.nextPageId = response.data.nextPageMaxValue
                            val data = response.data.data ?: emptyList<ListingSummary>()
                            val collection = ArrayList<ListingSummary>()
                            // Earlier items come first, then the new page, e.g. 50 cached plus 50
                            // fetched posts 100. resourceData is captured when the call starts.
                            collection.addAll(resourceData)
                            collection.addAll(data)
                            _lastSeenLiveData.value = Resource.success(collection)
                        } else {
                            _lastSeenLiveData.value = Resource.error(RuntimeException(response.apiError.userMessage, response.apiError.exception).toDravadorException(), resourceData)
                        }
                    }
                }
            )
        }
    }

    /**
     * Get the LiveData value if it exists otherwise return null
     */
    private fun <T> getResourceData(liveData: LiveData<Resource<T>>) : T? {
        return liveData.value?.data
    }
}
