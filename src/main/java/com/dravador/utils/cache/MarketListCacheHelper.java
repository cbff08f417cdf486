/*
 * The shopping markets (experiences) as the older screens read them: the list the server offers,
 * kept in the MarketsStore and handed out in the older Market model, a market by its id (the "all"
 * market falls back to DbApi's when the list lacks it), the markets of given ids that the domain
 * supports, the markets the user lately shopped in, and a refresh of the list from the server
 * (MarketListRefresh.kt).
 */
package com.dravador.utils.cache;

import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.Domain;
import com.dravador.db.DbApi;
import com.dravador.models.markets.MarketsContainer;
import com.dravador.utils.meta_data.Market;

import java.util.ArrayList;
import java.util.List;

public class MarketListCacheHelper {

    /** Told on the main thread whether a refresh of the market list worked. */
    public interface MarketLoaderListener {
        void success();

        void failed();
    }

    private static final MarketListCacheHelper INSTANCE = new MarketListCacheHelper();

    public static MarketListCacheHelper GetMarketListCacheHelper() {
        return INSTANCE;
    }

    /** The cached markets in the older model, in the server's order; null when nothing is cached. */
    public static List<Market> getMarkets() {
        MarketsContainer container = PMApplication.getApplicationObject().getApplicationShadowComponent()
                .getMarketsStore().getMarketsContainer().getValue();
        if (container == null) {
            return null;
        }
        List<Market> markets = new ArrayList<>();
        for (com.dravador.models.markets.Market market : container.getData()) {
            markets.add(new Market(market.getId(), market.getEnabled(), market.getDisplayName(),
                    market.getLoadingName(), market.getShortDisplayName(), market.getImgUrlSmall(),
                    market.getImgUrlLarge(), market.getDepartments(), market.isAuthorized(),
                    market.getSupportedDomains()));
        }
        return markets;
    }

    /** The cached market of this id (ids match ignoring case); DbApi's "all" market for "all"; else null. */
    public static Market getMarket(String id) {
        if (id == null) {
            return null;
        }
        List<Market> markets = getMarkets();
        if (markets != null) {
            for (Market market : markets) {
                if (id.equalsIgnoreCase(market.getId())) {
                    return market;
                }
            }
        }
        return Market.ALL.equalsIgnoreCase(id) ? DbApi.allMarket : null;
    }

    /** The cached markets of these ids, in the ids' order, leaving out those the domain doesn't support. */
    public static List<Market> getMarketsInListFromAll(List<String> marketIds, Domain currentDomain) {
        List<Market> markets = new ArrayList<>();
        if (marketIds != null) {
            for (String id : marketIds) {
                Market market = getMarket(id);
                if (market != null && market.isEnabled(currentDomain)) {
                    markets.add(market);
                }
            }
        }
        return markets;
    }

    /**
     * The markets the user lately shopped in: the one browsed now, then the user's own market,
     * once each, leaving out "all" and those the domain doesn't support.
     */
    public List<Market> getRecentMarkets(Domain currentDomain) {
        PMApplicationSession session = PMApplicationSession.GetPMSession();
        List<String> ids = new ArrayList<>();
        for (String id : new String[]{session.getLocalMarket(), session.getGlobalMarket()}) {
            if (id != null && !Market.ALL.equalsIgnoreCase(id) && !ids.contains(id)) {
                ids.add(id);
            }
        }
        return getMarketsInListFromAll(ids, currentDomain);
    }

    /** Fetches the market list from the server into the store, then tells the listener. */
    public static void refreshMarketList(MarketLoaderListener listener) {
        MarketListRefreshKt.refreshMarketList(PMApplication.getApplicationObject(), listener);
    }
}
