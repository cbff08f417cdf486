/*
 * Opens the page a shows screen's view model asks for: a show in its own activity, a closet, a
 * web page, the saved shows, the whole or a tag-filtered shows list, show search results, the
 * shows search page, the show editor (its result returns to the screen under
 * LivestreamEditor.LIVESTREAM_EDITOR) or the push prompt for a bookmarked show.
 */
package com.dravador.ui.fragments.livestream

import androidx.core.os.bundleOf
import com.dravador.livestream.LiveShowActivity
import com.dravador.network.payload.livestream.ShowRequestPayloadJson
import com.dravador.network.payload.livestream.StatusFilterJson
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.feed.popups.allowpush.AllowPushNotificationsDialog
import com.dravador.ui.fragments.livestream.container.LiveShowContainerFragment
import com.dravador.ui.fragments.livestream.create.LivestreamEditor
import com.dravador.ui.fragments.livestream.create.LivestreamEditorFragment
import com.dravador.ui.fragments.livestream.savedshow.MySavedShowsFragment
import com.dravador.ui.fragments.livestream.search.recent.PoshShowPreSearchFragment
import com.dravador.ui.fragments.livestream.search.result.PoshShowSearchResultsFragment

/**
 * Turns a Launch event into a screen through parentActivity. Most pages open in the current
 * activity from a bundle of string keys. A show opens in LiveShowActivity. The editor opens in a
 * new activity, and its result comes back to this fragment under
 * LivestreamEditor.LIVESTREAM_EDITOR, so any screen that sends that event should handle the code
 * in onActivityResult, as AllLivestreamsFragment does by reloading. The two push prompts open as
 * full-screen dialogs with request code 0.
 */
fun PMFragment.launchLivestreamPage(event: LivestreamUIEvents.Launch) {
    // PushPromptDialog and NotificationPermsReason open the same dialog with the BOOKMARK type,
    // and only the first passes tracking info. ShowTag and AllLivestreams reuse
    // AllLivestreamsFragment: the tag becomes a one-item showTags filter in the payload, read
    // together with the FILTERED_LIVESTREAMS mode.
    when (event) {
        is LivestreamUIEvents.Launch.Mapp -> parentActivity.launchFragment(
            bundleOf("URL" to event.url), MappPageFragment::class.java, null
        )
        is LivestreamUIEvents.Launch.LiveShow -> parentActivity.launchFragmentInActivity(
            bundleOf("KEY_SHOW_ID" to event.showId, "container_mode" to event.containerMode),
            LiveShowContainerFragment::class.java,
            LiveShowActivity::class.java
        )
        is LivestreamUIEvents.Launch.MySavedShows -> parentActivity.launchFragment(
            bundleOf("USER_ID" to event.userId), MySavedShowsFragment::class.java, null
        )
        is LivestreamUIEvents.Launch.AllLivestreams -> parentActivity.launchFragment(
            bundleOf(AllLivestreamsViewModel.KEY_MODE to AllLivestreamsFragment.Mode.ALL_LIVESTREAMS),
            AllLivestreamsFragment::class.java,
            null
        )
        // A tag opens the shows list filtered to the shows carrying it.
        is LivestreamUIEvents.Launch.ShowTag -> parentActivity.launchFragment(
            bundleOf(
                AllLivestreamsViewModel.KEY_MODE to AllLivestreamsFragment.Mode.FILTERED_LIVESTREAMS,
                AllLivestreamsViewModel.KEY_PAYLOAD to ShowRequestPayloadJson(
                    filters = StatusFilterJson(showTags = listOf(event.tag))
                )
            ),
            AllLivestreamsFragment::class.java,
            null
        )
        is LivestreamUIEvents.Launch.UserCloset -> parentActivity.launchFragment(
            bundleOf("USER_ID" to event.userId), ClosetContainerFragment::class.java, null
        )
        is LivestreamUIEvents.Launch.PushPromptDialog -> parentActivity.launchAsDialog(
            bundleOf(
                "TYPE_SELECT" to AllowPushNotificationsDialog.PushPromptType.BOOKMARK,
                "TRACKING_INFO" to event.trackingInfo
            ),
            AllowPushNotificationsDialog::class.java,
            null,
            this,
            0,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN,
        )
        is LivestreamUIEvents.Launch.NotificationPermsReason -> parentActivity.launchAsDialog(
            bundleOf("TYPE_SELECT" to AllowPushNotificationsDialog.PushPromptType.BOOKMARK),
            AllowPushNotificationsDialog::class.java,
            null,
            this,
            0,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN,
        )
        is LivestreamUIEvents.Launch.LaunchPoshShowSearch -> parentActivity.launchFragment(
            bundleOf("QUERY" to event.query), PoshShowSearchResultsFragment::class.java, null
        )
        is LivestreamUIEvents.Launch.LaunchPoshShowPreSearch -> parentActivity.launchFragment(
            null, PoshShowPreSearchFragment::class.java, null
        )
        is LivestreamUIEvents.Launch.LivestreamEditor -> parentActivity.launchFragmentInNewActivityForResult(
            bundleOf("KEY_SHOW_ID" to event.showId),
            LivestreamEditorFragment::class.java,
            null,
            this,
            LivestreamEditor.LIVESTREAM_EDITOR
        )
    }
}
