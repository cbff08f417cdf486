/*
 * Defines, per linked sharing service, what the settings screen shows: whether auto-post exists,
 * its label resource, the toggle tracking prefix, the toolbar title resource and the service id.
 * Each mode is a parcelable singleton, so it can be placed in a Bundle or Intent and compared by
 * identity. In modes without auto-post, autoPostLabel and toggleLabel throw, so callers must check
 * autoPost first, as the fragment does.
 */
package com.dravador.ui.fragments.social.share.unlink

import android.os.Parcelable

import com.dravador.resources.R
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId

import kotlinx.parcelize.Parcelize

/**
 * autoPostLabel and title hold string resource ids. toggleLabel is the prefix that the fragment
 * suffixes with "_on" or "_off" for tracking.
 */
sealed class ShareSettingsUnlinkMode : Parcelable {
    abstract val autoPost: Boolean
    abstract val autoPostLabel: Int
    abstract val toggleLabel: String

    abstract val title: Int
    abstract val service: ExternalServiceId

    @Parcelize
    object Twitter : ShareSettingsUnlinkMode() {
        override val autoPost: Boolean = true
        override val autoPostLabel: Int = R.string.autotweet
        override val title: Int = R.string.twitter_settings_title
        override val service: ExternalServiceId = ExternalServiceId.TWITTER
        override val toggleLabel: String = "tw_autoshare"
    }

    @Parcelize
    object Tumblr : ShareSettingsUnlinkMode() {
        override val autoPost: Boolean = true
        override val autoPostLabel: Int = R.string.autopost
        override val title: Int = R.string.autopost

        override val service: ExternalServiceId = ExternalServiceId.TUMBLR
        override val toggleLabel: String = "tm_autoshare"
    }

    @Parcelize
    object Facebook : ShareSettingsUnlinkMode() {
        override val autoPost: Boolean = false
        /**
         * Written as a getter rather than a stored value, so creating or parcelling the object
         * never throws; only an actual read raises IllegalStateException.
         */
        override val autoPostLabel: Int
            get() = error("Face book doesnt have auto post feature")

        override val title: Int = R.string.facebook_settings_title

        override val service: ExternalServiceId = ExternalServiceId.FACEBOOK

        override val toggleLabel: String
            get() = error("Face book doesnt have auto post feature")
    }

    @Parcelize
    object Instagram : ShareSettingsUnlinkMode() {
        override val autoPost: Boolean = false
        /**
         * Same getter pattern as the Facebook mode: any read throws, and autoPost being false
         * keeps the fragment from reading it.
         */
        override val autoPostLabel: Int
            get() = error("Instagram doesnt have auto post feature")

        override val title: Int = R.string.instagram_settings_title

        override val service: ExternalServiceId = ExternalServiceId.INSTAGRAM

        override val toggleLabel: String
            get() = error("Instagram doesnt have auto post feature")
    }
}
