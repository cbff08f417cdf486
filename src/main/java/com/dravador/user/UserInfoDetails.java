/*
 * A user as the older user API returns it (Gson reads the snake_case fields by name): identity,
 * names, home domain, profile and location, settings, counts, cover shot and header image, and the
 * user's linked outside services. The getters give callers the names they read.
 */
package com.dravador.user;

import com.dravador.utils.meta_data.Market;
import com.dravador.data.meta.PinterestSettings;
import com.dravador.data_model.models.ExternalServiceInfo;
import com.dravador.data_model.models.inner_models.CoverShot;
import com.dravador.data.models.nested.Profile;
import com.dravador.data.models.nested.ProfileHeaderImage;
import com.dravador.data.models.nested.Profile_V2;
import com.dravador.data_model.models.inner_models.UserAggregates;
import com.dravador.models.story.StoryCollectionStatus;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class UserInfoDetails {

    /** The settings the user chose, as the older API returns them. */
    public static class Settings {
        /**
         * The JSON key data_sale_blocked is stored under the Java name isDataSaleBlocked.
         */
        @SerializedName("data_sale_blocked")
        public boolean isDataSaleBlocked;
        /**
         * This is separate from the top-level search_visibility field; each is read from its own
         * place in the JSON.
         */
        public boolean search_visibility;
        public boolean twitter_implicit_share_enabled;
        public boolean tumblr_implicit_share_enabled;
        public Market default_exp_obj;
        public PinterestSettings pins;
    }

    /** The test group the user was put in at sign-up. */
    public static class AB_Segment {
        public String sign_up;
    }

    /**
     * There is one entry per outside service. Of these six, only fb, tw, tm and pn_v2 have getters
     * in this class.
     */
    public ExternalServiceInfo fb_info;
    public ExternalServiceInfo tw_info;
    public ExternalServiceInfo tm_info;
    public ExternalServiceInfo pn_v2_info;
    public ExternalServiceInfo ig_info;
    public ExternalServiceInfo gp_info;

    public Profile profile;
    /**
     * The profile_v2 object feeds every college and location getter below.
     */
    @SerializedName("profile_v2")
    public Profile_V2 profileV2;
    /**
     * When this is absent, the follower and listing counts read as 0.
     */
    public UserAggregates aggregates;
    public CoverShot cover_shot;
    public ProfileHeaderImage header_image;
    public Settings settings;
    public AB_Segment ab_segment;

    public String id;
    public String email;
    public String username;
    public String display_handle;
    public String full_name;
    public String first_name;
    public String last_name;
    public String picture_url;
    public String fb_user_id;
    public String gp_user_id;
    public String home_domain;
    public String status;
    public String[] devices;
    public String[] roles;
    public String created_at;
    public String reg_method;
    public String gender;
    public String display_status;
    public String reg_app;
    public String last_viewed_notification;
    public String last_viewed_notification_time;
    /**
     * This is a primitive, so a missing key leaves it at 0.
     */
    public int last_viewed_notification_number;
    public boolean vacation_hold_enabled;
    public String vacation_hold_end_at;
    public String vacation_hold_start_at;
    /**
     * This is writable through setCallerIsFollowing, so a follow or unfollow can update a copy
     * already held.
     */
    public boolean caller_is_following;
    public boolean search_visibility;
    public boolean blocked;
    /**
     * Only whether this is null matters to isJustInVisit.
     */
    public Date caller_just_in_visit_at;
    public String last_active_at;
    @SerializedName("external_user_id")
    public String externalUserId;
    @SerializedName("su_level")
    public String suggestedUserLevel;
    @SerializedName("caller_story_status")
    public StoryCollectionStatus collectionStatus;

    public String getPMUserId() {
        return id;
    }

    public String getUserName() {
        return username;
    }

    /** The closet's web page, as the share messages link it. */
    public String getClosetURL() {
        // The username is appended as is. For example, with username "seller1" the result is
        // WEB_SERVER_NAME + "/closet/seller1", and a null username gives "/closet/null".
        return com.dravador.config.EnvConfig.WEB_SERVER_NAME + "/closet/" + username;
    }

    public String getDisplayHandle() {
        return display_handle;
    }

    public String getDisplayStatus() {
        return display_status;
    }

    public String getUserEmail() {
        return email;
    }

    public String getUserFirstName() {
        return first_name;
    }

    public String getUserLastName() {
        return last_name;
    }

    /** The small picture of the user's cover shot, or the user's picture when there is none. */
    public String getUserSmallPicUrl() {
        // The small cover-shot URL wins whenever it is present. A cover shot without a small URL,
        // or no cover shot at all, falls back to picture_url.
        return cover_shot != null && cover_shot.getUrlSmall() != null ? cover_shot.getUrlSmall() : picture_url;
    }

    public String getGender() {
        return gender;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String[] getRoles() {
        return roles;
    }

    public String getHomeDomain() {
        return home_domain;
    }

    public String getExternalUserId() {
        return externalUserId;
    }

    public AB_Segment getAbSegment() {
        return ab_segment;
    }

    public Settings getSettings() {
        return settings;
    }

    public CoverShot getCoverShot() {
        return cover_shot;
    }

    public Profile_V2 getProfile_v2() {
        return profileV2;
    }

    public String getProfileHeaderImageUrl() {
        // This is null when the user has no header image.
        return header_image != null ? header_image.url : null;
    }

    public ExternalServiceInfo getFbInfo() {
        return fb_info;
    }

    public ExternalServiceInfo getTwitterInfo() {
        return tw_info;
    }

    public ExternalServiceInfo getTumblrInfo() {
        return tm_info;
    }

    public ExternalServiceInfo getPnInfo() {
        return pn_v2_info;
    }

    public boolean isCallerFollowing() {
        return caller_is_following;
    }

    public void setCallerIsFollowing(boolean following) {
        caller_is_following = following;
    }

    /** Whether the caller's visit to this closet counts as a "just in" visit. */
    public boolean isJustInVisit() {
        // Any non-null visit time counts as a just-in visit, whatever its value.
        return caller_just_in_visit_at != null;
    }

    public int getFollowersCount() {
        // A missing aggregates object reads as 0, the same as a real zero.
        return aggregates != null ? aggregates.followers : 0;
    }

    public int getListingCount() {
        // A missing aggregates object reads as 0 here too.
        return aggregates != null ? aggregates.posts : 0;
    }

    // ---- profile: college and location ----

    public String getCollegeId() {
        // Each profile getter from here down returns null when profile_v2 was absent.
        return profileV2 != null ? profileV2.college_id : null;
    }

    public String getCollegeName() {
        return profileV2 != null ? profileV2.college_name : null;
    }

    public String getCollegeGradYear() {
        return profileV2 != null ? profileV2.college_year : null;
    }

    public String getUserCityStateIdV2() {
        return profileV2 != null ? profileV2.city_state_id : null;
    }

    public String getUserCityV2() {
        return profileV2 != null ? profileV2.city : null;
    }

    public String getUserStateV2() {
        return profileV2 != null ? profileV2.state : null;
    }

    public String getUserZipV2() {
        return profileV2 != null ? profileV2.zip : null;
    }

    public String getUserWebsite() {
        return profileV2 != null ? profileV2.website : null;
    }
}
