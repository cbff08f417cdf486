/*
 * Converts user data between two parallel model families: the newer com.dravador.models.user types
 * and the older types in com.dravador.data.models and com.dravador.user. The public entry points
 * are the two toUserShareData builders, UserProfile.toOld and CoverShot.toNew. The private toOld
 * extensions are helpers that UserProfile.toOld reaches through UserInfoDetails.toOld, which hands
 * each nested object (service infos, profiles, aggregates, cover shot, header image, settings, AB
 * segment) to its own converter. Nullable flags and counters in the newer models mostly become
 * false or 0 in the older objects, while missing nested objects stay null. Every conversion builds
 * a fresh target object rather than updating an existing one.
 */
package com.dravador.utils

import android.net.Uri
import com.dravador.data_model.models.inner_models.CoverShot
import com.dravador.data_model.models.inner_models.Picture
import com.dravador.data.models.nested.Profile_V2
import com.dravador.data_model.models.news.Parameters
import com.dravador.data.models.toOld
import com.dravador.models.presentation.banner.PromoBanner
import com.dravador.models.target.Target
import com.dravador.models.user.ABSegment
import com.dravador.models.user.ExternalServiceInfo
import com.dravador.models.user.Profile
import com.dravador.models.user.ProfileHeaderImage
import com.dravador.models.user.ProfileV2
import com.dravador.models.user.Settings
import com.dravador.models.user.UserAggregates
import com.dravador.models.user.UserInfoPresentation
import com.dravador.models.user.profile.UserProfile
import com.dravador.ui.fragments.usershares.UserSharesFragment
import com.dravador.user.User
import com.dravador.user.UserInfoDetails
import java.util.Date

/**
 * Builds share-screen data from the older UserInfoDetails, converting its cover shot to the newer
 * type through CoverShot.toNew defined at the end of this file.
 */
fun UserInfoDetails.toUserShareData(): UserSharesFragment.UserShareData {
    return UserSharesFragment.UserShareData.CREATOR.create(
        pmUserId = this.pmUserId,
        userName = this.userName,
        displayHandle = this.displayHandle,
        displayStatus = this.displayStatus,
        coverShot = this.coverShot.toNew(),
        callerIsFollowing = this.isCallerFollowing
    )

}

/**
 * Overload for the newer UserInfoDetails; its cover shot is already the newer type, so it passes
 * through, and a null callerIsFollowing counts as not following.
 */
fun com.dravador.models.user.UserInfoDetails.toUserShareData(): UserSharesFragment.UserShareData {
    return UserSharesFragment.UserShareData(
        this.id,
        this.username,
        this.displayHandle,
        this.displayStatus,
        this.coverShot,
        this.callerIsFollowing ?: false
    )
}

/**
 * Wraps the converted user data and the converted presentation into the older User; a null
 * presentation stays null.
 */
fun UserProfile.toOld(): User {
    val userProfile = this
    return User(userProfile.data.toOld(), userProfile.presentation?.toOld())
}

private fun UserInfoPresentation.toOld(): com.dravador.data_model.models.inner_models.UserInfoPresentation {
    // Only the ib banner is carried over, converted with PromoBanner.toOld, and stays null when
    // absent.
    return com.dravador.data_model.models.inner_models.UserInfoPresentation(this.ib?.toOld())
}

private fun PromoBanner.toOld(): com.dravador.data_model.models.PromoBanner {
    // Inside apply, bare names refer to the banner being built, so this@toOld is needed to read
    // from the source PromoBanner.
    return com.dravador.data_model.models.PromoBanner().apply {
        name = this@toOld.name
        text = this@toOld.text
        text_color = this@toOld.textColor
        bg_color = this@toOld.bgColor
        // Each image becomes a Picture that holds only the URI in string form.
        icon_image = this@toOld.imageIcon?.uri?.let { iconUri -> Picture().apply { pictureUrl = iconUri.toString() } }
        right_image = this@toOld.rightIcon?.uri?.let { rightUri -> Picture().apply { pictureUrl = rightUri.toString() } }
        target = this@toOld.target?.toOld()
        destination_url = this@toOld.destinationUri.toString()

    }
}

private fun Target.toOld(): com.dravador.data_model.models.news.Target {
    // Arguments are positional, so their order must match the older Target constructor; params are
    // wrapped in Parameters rather than passed directly.
    return com.dravador.data_model.models.news.Target(
        this.route,
        this.isMappEnabled,
        this.data,
        Parameters(this.params),
        this.url,
        this.externalUrl,
        this.openInApp
    )
}

private fun com.dravador.models.user.UserInfoDetails.toOld(): UserInfoDetails {
    // userDetails names the source because, inside the apply block below, this refers to the
    // object being built.
    val userDetails = this
    return UserInfoDetails().apply {
        // Social Integrations
        fb_info = userDetails.fbInfo?.toOld()
        tw_info = userDetails.twInfo?.toOld()
        tm_info = userDetails.tmInfo?.toOld()
        pn_v2_info = userDetails.pnV2Info?.toOld()
        ig_info = userDetails.igInfo?.toOld()
        gp_info = userDetails.gpInfo?.toOld()

        // Profile
        profile = userDetails.profile?.toOld()
        profileV2 = userDetails.profileV2?.toOld()

        //aggregates
        aggregates = userDetails.aggregates?.toOld()
        aggregates = userDetails.aggregates?.toOld()

        // Cover Shot
        cover_shot = userDetails.coverShot.toOld()

        // Header Image
        header_image = userDetails.headerImage?.toOld()

        // Settings
        settings = userDetails.settings?.toOld()

        // AB Segment
        ab_segment = userDetails.abSegment?.toOld()
        id = userDetails.id
        email = userDetails.email
        username = userDetails.username
        display_handle = userDetails.displayHandle
        full_name = userDetails.fullName
        first_name = userDetails.firstName
        last_name = userDetails.lastName
        fb_user_id = userDetails.fbInfo?.extUserId
        gp_user_id = userDetails.gpUserId
        home_domain = userDetails.homeDomain
        status = userDetails.status
        // Lists become arrays for the older model; a null list stays null.
        devices = userDetails.devices?.toTypedArray()
        roles = userDetails.roles?.toTypedArray()
        created_at = userDetails.createdAt
        reg_method = userDetails.regMethod
        // The gender enum is stored by its name string.
        gender = userDetails.gender?.name
        display_status = userDetails.displayStatus
        reg_app = userDetails.regApp
        last_viewed_notification = userDetails.lastViewedNotification
        last_viewed_notification_time = userDetails.lastViewedNotificationTime
        // From here on, missing counters and flags fall back to 0 or false, as the older fields
        // expect plain values.
        last_viewed_notification_number = userDetails.lastViewedNotificationNumber ?: 0
        vacation_hold_enabled = userDetails.vacationHoldEnabled
        vacation_hold_end_at = userDetails.vacationHoldEndAt
        vacation_hold_start_at = userDetails.vacationHoldStartAt
        caller_is_following = userDetails.callerIsFollowing ?: false
        search_visibility = userDetails.searchVisibility ?: false
        blocked = userDetails.blocked ?: false
        // The field is set only when a visit time exists; the value is turned into java.util.Date
        // through its Instant, otherwise the new object's default is kept.
        userDetails.callerJustInVisitAt?.let { caller_just_in_visit_at = Date.from(it.toInstant()) }
        last_active_at = userDetails.lastActiveAt
        externalUserId = userDetails.externalUserId
        suggestedUserLevel = userDetails.suLevel
        collectionStatus = userDetails.callerStoryStatus
    }
}

private fun Settings.toOld(): UserInfoDetails.Settings {
    val userSetting = this
    return UserInfoDetails.Settings().apply {
        // Each missing setting flag becomes false; the nested default_exp_obj and pins are
        // converted only when present.
        search_visibility = userSetting.searchVisibility ?: false
        twitter_implicit_share_enabled = userSetting.twitterImplicitShareEnabled ?: false
        tumblr_implicit_share_enabled = userSetting.tumblrImplicitShareEnabled ?: false
        default_exp_obj = userSetting.defaultExpObj?.toOld()
        isDataSaleBlocked = userSetting.dataSaleBlocked ?: false
        pins = userSetting.pins?.toOld()
    }
}

private fun ProfileHeaderImage.toOld(): com.dravador.data.models.nested.ProfileHeaderImage {
    val headerImage = this
    return com.dravador.data.models.nested.ProfileHeaderImage().apply {
        id = headerImage.id
        content_type = headerImage.contentType
        created_at = headerImage.createdAt
        // The header image URI is stored in string form.
        url = headerImage.uri.toString()
    }
}

private fun ABSegment.toOld(): UserInfoDetails.AB_Segment {
    val segment = this
    return UserInfoDetails.AB_Segment().apply {
        // Only the sign-up segment is carried over.
        sign_up = segment.signUp
    }
}

private fun com.dravador.models.user.CoverShot.toOld(): CoverShot {
    val coverShot = this
    // Positional arguments in the older constructor's order: id, url, the small and large URIs as
    // strings, then the creator username; the other cover shot fields are not passed.
    return CoverShot(
        coverShot.id,
        coverShot.url,
        coverShot.uriSmall.toString(),
        coverShot.uriLarge?.toString(),
        coverShot.creatorUsername
    )
}

private fun ProfileV2.toOld(): Profile_V2 {
    val profile = this
    // Copies the location, website and college fields one for one, nulls included.
    return Profile_V2().apply {
        city = profile.city
        state = profile.state
        zip = profile.zip
        city_state_id = profile.cityStateId
        website = profile.website
        college_id = profile.collegeId
        college_name = profile.collegeName
        college_year = profile.collegeYear
    }
}

private fun ExternalServiceInfo.toOld(): com.dravador.data_model.models.ExternalServiceInfo {
    val serviceInfo = this
    // Copies every service field by name; only a missing blog follower count is replaced, with 0.
    return com.dravador.data_model.models.ExternalServiceInfo().apply {
        id = serviceInfo.id
        ext_user_id = serviceInfo.extUserId
        ext_access_token = serviceInfo.extAccessToken
        fetched_at = serviceInfo.fetchedAt
        ext_token_expr = serviceInfo.extTokenExpr
        ext_username = serviceInfo.extUsername
        picture_url = serviceInfo.pictureUrl
        ext_blog_hostname = serviceInfo.extBlogHostname
        ext_blog_followers = serviceInfo.extBlogFollowers ?: 0
    }
}

private fun Profile.toOld(): com.dravador.data.models.nested.Profile {
    // Uses also rather than apply, so the target is reached as it and the source stays this.
    return com.dravador.data.models.nested.Profile().also {
        it.zip = this.zip
        it.shoe_size = this.shoeSize
        it.website = this.website
        it.state = this.state
        it.dress_size = this.dressSize
        it.city = this.city
    }
}

private fun UserAggregates.toOld(): com.dravador.data_model.models.inner_models.UserAggregates {
    val userAggregates = this
    // Missing counts become 0 and a missing wholesale flag becomes false; lastActiveDate and
    // itemsSoldDisplay pass through unchanged.
    return com.dravador.data_model.models.inner_models.UserAggregates().apply {
        followers = userAggregates.followers ?: 0
        following = userAggregates.following ?: 0
        posts = userAggregates.posts ?: 0
        shares = userAggregates.shares ?: 0
        wholesaleSeller = userAggregates.wholesaleSeller ?: false
        resalePosts = userAggregates.resalePosts ?: 0
        wholesalePosts = userAggregates.wholesalePosts ?: 0
        retailPosts = userAggregates.retailPosts ?: 0
        lastActiveDate = userAggregates.lastActiveDate
        sellerOrdersShipped = userAggregates.sellerOrdersShipped ?: 0
        sellerOrderShipTime = userAggregates.sellerOrderShipTime ?: 0
        seller5StarRatingCommentCount = userAggregates.seller5StarRatingCommentCount ?: 0
        itemsSoldDisplay = userAggregates.itemsSoldDisplay
    }
}

fun CoverShot.toNew(): com.dravador.models.user.CoverShot {
    val coverShot = this
    // Turns the older string URLs into URIs: urlSmall is always parsed, while a null urlLarge
    // stays null instead of being parsed.
    return com.dravador.models.user.CoverShot.CREATOR.create(
        id = coverShot.id,
        createdAt = coverShot.createdAt,
        uriSmall = Uri.parse(coverShot.urlSmall),
        uriLarge = coverShot.urlLarge?.let { Uri.parse(it) },
        contentType = coverShot.contentType,
        url = coverShot.url,
        urlThumb = coverShot.urlThumb,
        creatorUserName = coverShot.creatorUserName,
        defaultType = coverShot.defaultType
    )
}
