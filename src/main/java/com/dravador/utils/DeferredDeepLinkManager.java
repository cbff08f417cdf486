/*
 * Keeps deep links that arrive before the app can act on them, one per source, in a single shared
 * instance. Organic and deferred-login links are saved from Uris. A Branch link is added when the
 * Branch session reports a clicked link while no one is logged in. getDeeplinkInfo later picks one
 * entry by a fixed priority, and static helpers pull the link path out of Branch or AppsFlyer JSON
 * payloads.
 */
package com.dravador.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.http.api.v2.PMApiV2;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeferredDeepLinkManager {

    /**
     * All callers share this one instance and its map.
     */
    public static final DeferredDeepLinkManager INSTANCE = new DeferredDeepLinkManager();


    public enum DEEP_LINK_TYPE
    {
        ORGANIC,
        BRANCH,
        APPSFLYER,
        DEFERRED_LOGIN
    };

    /**
     * The map holds at most one entry per type, so saving a type again replaces its earlier link.
     */
    HashMap<DEEP_LINK_TYPE, DeferredDeepLinkInfo> dlInfo = new HashMap<DEEP_LINK_TYPE, DeferredDeepLinkInfo>();

    public void saveDeferredLoginDeepLink(Uri deepLink)
    {
       saveDeferredDeepLink(deepLink, DEEP_LINK_TYPE.DEFERRED_LOGIN);
    }

    /**
     * The DEFERRED_LOGIN entry can be read only here, because getDeeplinkInfo never looks at it.
     */
    public DeferredDeepLinkInfo getDeferredLoginDeepLink()
    {
        return dlInfo.get(DEEP_LINK_TYPE.DEFERRED_LOGIN);
    }

    public void clearDeferredLoginDeepLink()
    {
        // Removes only the login entry, whereas clearDeferredDeepLinkInfo empties every type.
        dlInfo.remove(DEEP_LINK_TYPE.DEFERRED_LOGIN);
    }

    public void saveOrganicDeepLink(Uri deepLink)
    {
        saveDeferredDeepLink(deepLink, DEEP_LINK_TYPE.ORGANIC);
    }

    private void saveDeferredDeepLink(Uri deepLink, DEEP_LINK_TYPE type)
    {
        // A null Uri is ignored, so any earlier link of that type stays in place.
        if (deepLink != null)
        {
            // This local variable shadows the map field, which is why the put goes through
            // this.dlInfo.
            DeferredDeepLinkInfo dlInfo = new DeferredDeepLinkInfo();
            dlInfo.dlType = type;
            dlInfo.isValid = true;
            dlInfo.deepLink = deepLink.toString();
            this.dlInfo.put(type, dlInfo);
        }
    }

    public DeferredDeepLinkInfo getOrganicDeepLink()
    {
        return dlInfo.get(DEEP_LINK_TYPE.ORGANIC);
    }

    /**
     * Checks BRANCH first, then APPSFLYER, then ORGANIC. For example, with both an organic and a
     * Branch link stored, the Branch one is returned. If only a DEFERRED_LOGIN entry exists, the
     * result is null.
     */
    public DeferredDeepLinkInfo getDeeplinkInfo()
    {
        DeferredDeepLinkInfo info = null;

        if (dlInfo.containsKey(DEEP_LINK_TYPE.BRANCH))
        {
            info = dlInfo.get(DEEP_LINK_TYPE.BRANCH);
            return info;
        }

        if (dlInfo.containsKey(DEEP_LINK_TYPE.APPSFLYER))
        {
            info = dlInfo.get(DEEP_LINK_TYPE.APPSFLYER);
            return info;
        }

        if (dlInfo.containsKey(DEEP_LINK_TYPE.ORGANIC))
        {
            info = dlInfo.get(DEEP_LINK_TYPE.ORGANIC);
            return info;
        }

        return null;
    }

    public void clearDeferredDeepLinkInfo()
    {
        dlInfo.clear();
    }

    /**
     * isValid starts false, and every save path in this class sets it to true.
     */
    public static class DeferredDeepLinkInfo
    {
        public DEEP_LINK_TYPE dlType;
        public boolean isValid;
        public String deepLink;
        public Map<String, Object> hash;
        public DeferredDeepLinkInfo()
        {
            this.isValid = false;
        }
    }

    /**
     * Stores the entry as given and replaces any entry of that type. Unlike saveDeferredDeepLink,
     * it does not skip null.
     */
    public void addDeepLinkToMap( DEEP_LINK_TYPE type, DeferredDeepLinkInfo info)
    {
        dlInfo.put(type, info);
    }

    public void setupBranchListener(final Context context, final Activity activity)
    {
        final Branch branch = Branch.getInstance();

        // Branch calls this listener once it finishes initializing the session for the given
        // activity.
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Gson gson = new GsonBuilder().create();
                    // The whole referring-params JSON becomes the stored deepLink, not just a
                    // path. It uses the same key format that BranchDeepLinkInfo reads.
                    String deepLink = referringParams.toString();
                    BranchDeepLinkStatus status =  gson.fromJson(deepLink, BranchDeepLinkStatus.class);
                    // params are the deep linked params associated with the link that the user clicked before showing up
                    if (status != null && status.clicked_branch_link)
                    {
                        // Only a logged-out user has the link stored and the referral code
                        // recorded. The click is tracked in both cases.
                        if (! PMApplicationSession.GetPMSession().isLoggedIn())
                        {
                            DeferredDeepLinkManager.DeferredDeepLinkInfo dlInfo = new DeferredDeepLinkManager.DeferredDeepLinkInfo();
                            dlInfo.deepLink = deepLink;
                            dlInfo.isValid = true;
                            dlInfo.dlType = DeferredDeepLinkManager.DEEP_LINK_TYPE.BRANCH;
                            DeferredDeepLinkManager.INSTANCE.addDeepLinkToMap(DeferredDeepLinkManager.DEEP_LINK_TYPE.BRANCH, dlInfo);
                            PMApplication.getApplicationObject(context).getApplicationComponent().getReferralCodeContainer().setReferralCode(status.referralCode);
                        }
                        PMApiV2.trackBranchDeepLinkClick(deepLink);
                    }
                }
            }
        }, activity);
    }

    public static String getBranchDeepLink(String bundleString)
    {
        try{
            Gson gson = new Gson();
            BranchDeepLinkInfo info = gson.fromJson(bundleString, BranchDeepLinkInfo.class);

            // The Android-specific path wins. When it is null or empty, the generic $deeplink_path
            // is used. Malformed JSON returns null.
            return (TextUtils.isEmpty(info.deepLinkAndroid)) ? info.deepLink : info.deepLinkAndroid;
        }
            catch (JsonSyntaxException jse)
        {
            return  null;
        }
    }

    public static String getAppsFlyerDeepLink(String bundleString)
    {
        try{
            Gson gson = new Gson();
            AppsFlyerDeepLinkInfo info = gson.fromJson(bundleString, AppsFlyerDeepLinkInfo.class);

            // deep_link_value is used whenever it is present, even if empty. Only a missing value
            // falls back to af_dp.
            return  (info.deepLink != null) ? info.deepLink : info.fallBackDeepLink ;
        }
        catch (JsonSyntaxException jse)
        {
            return  null;
        }
    }

    public static class BranchDeepLinkInfo
    {
        @SerializedName("$deeplink_path")
        String deepLink;

        @SerializedName("android_deeplink_path")
        String deepLinkAndroid;
    }
    /**
     * Gson leaves a boolean false when its key is missing, so a payload without
     * +clicked_branch_link is not treated as a click.
     */
    public static class BranchDeepLinkStatus
    {
        @SerializedName("rfcode")
        String referralCode;

        @SerializedName("+clicked_branch_link")
        boolean clicked_branch_link;

        @SerializedName("+is_first_session")
        boolean is_first_session;
    }

    public static class AppsFlyerDeepLinkInfo
    {
        @SerializedName("deep_link_value")
        String deepLink;

        @SerializedName("af_dp")
        String fallBackDeepLink;
    }
}
