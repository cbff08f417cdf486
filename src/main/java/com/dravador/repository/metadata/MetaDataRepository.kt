/*
 * App-side meta data the server sends with its feature settings: for now the order status
 * filters that the order lists offer. Read from the feature manager each time, so the newest
 * settings count.
 */
package com.dravador.repository.metadata

import android.app.Application
import com.dravador.data_model.models.AppOrderStatusFilter
import com.dravador.utils.FeatureManager

class MetaDataRepository private constructor(
    private val application: Application,
    private val featureManager: FeatureManager
) {

    /**
     * The filters the settings list; none when the settings carry no order filters.
     */
    val appOrderStatusFilters: List<AppOrderStatusFilter>
        get() = featureManager.appOrderStatusFilters?.filters.orEmpty()

    companion object {
        @Volatile
        private var instance: MetaDataRepository? = null

        /**
         * One repository for the app; the arguments of a later call are ignored.
         */
        @JvmStatic
        fun getInstance(application: Application, featureManager: FeatureManager): MetaDataRepository =
            instance ?: synchronized(this) {
                instance ?: MetaDataRepository(application, featureManager).also { instance = it }
            }
    }
}
