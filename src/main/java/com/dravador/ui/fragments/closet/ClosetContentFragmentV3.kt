/*
 * The Closet tab of the redesigned closet page (ClosetContainerFragmentV2): the same listings grid
 * as ClosetContentFragmentV2 (its filter model, sort and facets), given the owner's first name,
 * handle and home domain from the profile the container passes ("USER"), as the old closet
 * container passes them to each of its tabs. Its layout (closet_item_fragment_v4) puts the filter
 * bar (Filters, Sort) above the grid, under the page's header and tabs.
 */
package com.dravador.ui.fragments.closet

import android.os.Bundle
import com.dravador.app.R
import com.dravador.models.user.profile.UserProfile
import com.dravador.ui.fragments.ClosetContentFragmentV2

class ClosetContentFragmentV3 : ClosetContentFragmentV2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let { args ->
            args.getParcelable<UserProfile>("USER")?.data?.let { owner ->
                args.putString("USER_NAME", owner.firstName)
                args.putString("DISPLAY_NAME", owner.displayHandle)
                args.putString("DOMAIN_ID", owner.homeDomain)
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun getContentLayout(): Int = R.layout.closet_item_fragment_v4
}
