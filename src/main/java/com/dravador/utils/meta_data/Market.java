/*
 * Describes one market as Gson fills it from JSON, with SerializedName mapping the wire names, and
 * adds static helpers that look markets up by id through MarketListCacheHelper and answer
 * questions about their department id lists. A market is enabled at two levels: the raw flag on
 * its own, or the flag together with a case-insensitive match of a domain in supportedDomains.
 * Most static helpers use the cached market directly, so the id they are given must resolve to a
 * cached market. Two markets are equal when their ids match, ignoring case.
 */
package com.dravador.utils.meta_data;

import com.google.gson.annotations.SerializedName;
import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.Domain;
import com.dravador.db.DbApi;
import com.dravador.utils.cache.MarketListCacheHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Market {

    public final static String ALL = "all";
    public final static String MEN = "men";
    public final static String WHOLESALE = "wholesale";

    @SerializedName("short_name")
    private String id;
    /**
     * The six-argument constructor leaves this at true; the longer constructor sets it explicitly.
     */
    private boolean enabled = true;
    private String display_name;
    @SerializedName("possessive_display_name")
    private String loadingName; //possessive_display_name
    private String short_display_name;
    private String img_url_small;
    @SerializedName("img_url_large")
    private String icon_url;
    /**
     * Only the six-argument constructor sets this; otherwise it keeps the int default of zero
     * unless Gson fills it.
     */
    private int icon_id;
    @SerializedName("applicable_department_ids")
    private List<String> depts;
    @SerializedName("caller_authorized")
    private boolean isAuthorized;
    @SerializedName("supported_domains")
    private List<String> supportedDomains;
    private String created_at;
    private String updated_at;

    /**
     * Builds a market that has a local icon resource id but no image urls, and isAuthorized stays
     * false.
     */
    public Market(String id, String display_name, String loadingName, int icon_id, List<String> depts, List<String> supportedDomains) {

        this.id = id;
        this.display_name = display_name;
        this.loadingName = loadingName;
        this.icon_id = icon_id;
        this.depts = depts;
        this.supportedDomains = supportedDomains;
    }

    public Market(String id, boolean enabled, String display_name, String loadingName, String short_display_name, String img_url_small, String icon_url, List<String> depts, boolean isAuthorized, List<String> supportedDomains) {
        this.id = id;
        this.enabled = enabled;
        this.display_name = display_name;
        this.loadingName = loadingName;
        this.short_display_name = short_display_name;
        this.img_url_small = img_url_small;
        this.icon_url = icon_url;
        this.depts = depts;
        this.isAuthorized = isAuthorized;
        this.supportedDomains = supportedDomains;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Needs both the enabled flag and a case-insensitive match of the domain's name in
     * supportedDomains, so a market with a null supportedDomains list is disabled for every
     * domain; currentDomain must be non-null.
     */
    public boolean isEnabled(Domain currentDomain){
        boolean isEnabled = this.enabled && this.isASupportedDomain(currentDomain.getName());
       return isEnabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getDisplayName() {
        return display_name;
    }

    public String getShortDisplayName() {
        return short_display_name;
    }

    public List<String> getSupportedDomains(){
        return this.supportedDomains;
    }

    public String getLoadingName() {
        return loadingName;
    }

    public String getIconUrl() {
        return icon_url;
    }

    public String getSmallIconUrl() {
        return img_url_small;
    }

    public int getIconId() {
        return icon_id;
    }

    public List<String> getDepts() {
        return this.depts;
    }

    public boolean isMarketAuthorized() {
        return isAuthorized;
    }

    public boolean isWholesaleMarket() {
        return isWholesaleMarket(id);
    }

    /**
     * Stops at the first case-insensitive match; for example, supportedDomains ["us", "ca"] with
     * "US" gives true, and a null list gives false.
     */
    public boolean isASupportedDomain(String domain) {
        boolean isSupportedDomain = false;
        if (supportedDomains != null) {
            for (String s : supportedDomains) {
                if (s.equalsIgnoreCase(domain)) {
                    isSupportedDomain = true;
                    break;
                }
            }
        }
        return isSupportedDomain;
    }

    /**
     * The constant is the receiver, so a null id simply gives false, and "Wholesale" matches.
     */
    public static boolean isWholesaleMarket(String marketID){
       return  WHOLESALE.equalsIgnoreCase(marketID);
    }

    /** The "all" market, which spans every department; null is no market. */
    public static boolean isMarketAll(String marketID) {
        return ALL.equalsIgnoreCase(marketID);
    }

    /**
     * Filters only on the raw enabled flag and ignores domains; it returns null when the cache has
     * no list, and an empty list when every market is disabled.
     */
    public static List<Market> getEnabledMarkets() {
        List<Market> enabledMarkets = null;
        List<Market> marketList = MarketListCacheHelper.getMarkets();
        if (marketList != null) {
            enabledMarkets = new ArrayList<>();
            for (Market market : marketList) {
                if(market.enabled) {
                    enabledMarkets.add(market);
                }
            }
        }

            return enabledMarkets;
    }

    /**
     * Unlike getEnabledMarkets, this applies the domain check and never returns null, so an empty
     * cache gives an empty map. Markets are keyed by their id exactly as stored, so a later market
     * with the same id replaces an earlier one.
     */
    public static HashMap<String,Market> getEnabledMarketsMap(Domain currentDomain) {
        HashMap<String,Market> marketsMap = new HashMap<>();
        List<Market> marketList = MarketListCacheHelper.getMarkets();
        if (marketList != null && marketsMap.isEmpty()) {
            for (Market market : marketList) {
                if(market.isEnabled(currentDomain)) {
                    marketsMap.put(market.id,market);
                }
            }
        }

        return marketsMap;
    }

    /**
     * Falls back to the localized "all" string when the cache returns no market for the id.
     */
    public static String getLoaderMessage(final String id){
        final Market m = MarketListCacheHelper.getMarket(id);
        String txt;
        if(m != null){
            txt = m.loadingName;
        } else {
            txt = PMApplication.getContext().getString(R.string.all);
        }

        return txt;
    }

    /**
     * Has no fallback, unlike getLoaderMessage: the id must resolve to a cached market.
     */
    public static String getMarketLabel(final String id) {
        Market m = MarketListCacheHelper.getMarket(id);
        return m.display_name;
    }

    public static List<String> getDepartmentsForMarket(final String id){
        Market m = MarketListCacheHelper.getMarket(id);
        return m.depts;
    }

    /**
     * Uses exact list containment of a fixed department id, so the market's depts must be
     * non-null.
     */
    public static boolean containsWomenDept(final String id){
        Market m = MarketListCacheHelper.getMarket(id);
        // women's department id
        return m.depts.contains("000e8975d97b4e80ef00a955");
    }

    public static boolean containsMenDept(final String id){
        Market m = MarketListCacheHelper.getMarket(id);
        // men's department id
        return m.depts.contains("01008c10d97b4e1245005764");
    }

    /**
     * Returns the first entry of depts in list order; a null or empty list falls through to the
     * fixed id below.
     */
    public static String getFirstDepartmentInMarket(final String id){
        Market m = MarketListCacheHelper.getMarket(id);
        List<String> depts = m.depts;
        if(depts != null && !depts.isEmpty()){
            return depts.get(0);
        }

        // fall back to the women's department
        return "000e8975d97b4e80ef00a955";
    }

    /**
     * The literal "ALL" is matched case-sensitively and returns before any cache lookup, unlike
     * isMarketAll, which ignores case. Otherwise the result is true only when the market's depts
     * contain deptId; a null or empty list gives false.
     */
    public static Boolean isDeptPresentInCurrentMarket(final String deptId, String marketId) {
        if(deptId.equals("ALL")) {
            return true;
        }
        boolean ret = false;
        Market m = MarketListCacheHelper.getMarket(marketId);
        List<String> depts = m.depts;
        if (depts != null && !depts.isEmpty()) {
            if (depts.contains(deptId)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Returns true at once when the cache gives back the very instance held in DbApi.allMarket,
     * compared by reference. Otherwise it is true only if every department of the cached "all"
     * market also appears in this market's depts, so a market whose departments are a superset
     * also passes.
     */
    public static boolean isInAllDepatment(final String id){
        boolean ret = true;
        final Market m = MarketListCacheHelper.getMarket(id);
        if(m == DbApi.allMarket){
            return ret;
        }

        Market allMarket = MarketListCacheHelper.getMarket(Market.ALL);

        List<String> allDepts = allMarket.depts;
        for(String dept : allDepts){
            if(!m.depts.contains(dept)){
                ret = false;
                break;
            }
        }

        return ret;
    }

    /**
     * Needs at least two departments: a single department, a null list or an empty list all give
     * false.
     */
    public static boolean isMultiDepartmentMarket(String ID){
        boolean ret = false;
        Market m = MarketListCacheHelper.getMarket(ID);
        List<String> depts = m.depts;
        if(depts != null && !depts.isEmpty()){
             ret = depts.size() > 1;
        }
        return ret;
    }

    /**
     * Ids are compared ignoring case, so "Men" equals "men"; this market's id must be non-null,
     * and a null or non-Market argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if(o != null && o instanceof Market) {
            Market p = (Market)o;
            if(this.id.equalsIgnoreCase(p.getId())){
                return true;
            }
        }
            return false;
    }
}
