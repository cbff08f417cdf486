/*
 * Refreshes the market list for MarketListCacheHelper: asks the server for the markets on the
 * application's scope, stores them in the MarketsStore, and tells the listener on the main thread
 * whether that worked.
 */
package com.dravador.utils.cache

import com.dravador.application.PMApplication
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

fun refreshMarketList(app: PMApplication, listener: MarketListCacheHelper.MarketLoaderListener?) {
    app.applicationShadowComponent.applicationScope.launch {
        val worked = try {
            val markets = app.applicationComponent.userRepositoryV2.getMarkets()
            app.applicationShadowComponent.marketsStore.update(markets)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Could not refresh the market list")
            false
        }
        withContext(Dispatchers.Main) {
            if (worked) listener?.success() else listener?.failed()
        }
    }
}
