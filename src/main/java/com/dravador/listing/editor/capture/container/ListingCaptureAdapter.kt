/*
 * Supplies the pages of a ViewPager2 on the capture screen: a single image or video page for the
 * single-media modes, and an image page plus a video page when the mode is Both. The page count
 * and the page content both switch on the same mode, so the two methods must stay in step.
 */
package com.dravador.listing.editor.capture.container

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dravador.listing.editor.capture.items.image.ListingCaptureImageFragment
import com.dravador.listing.editor.capture.items.video.ListingCaptureVideoFragment

class ListingCaptureAdapter(
    fragment: Fragment,
    private val mode: CaptureMode
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return when (mode) {
            is CaptureMode.Image,
            is CaptureMode.CoverShot,
            is CaptureMode.Video -> 1
            is CaptureMode.Both -> 2
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (mode) {
            is CaptureMode.CoverShot,
            is CaptureMode.Image -> {
                // Single-page modes only ever ask for position 0; any other index fails with
                // IllegalArgumentException.
                require(position == 0) {
                    "Position should always be 0"
                }
                ListingCaptureImageFragment()
            }
            is CaptureMode.Video -> {
                require(position == 0) {
                    "Position should always be 0"
                }
                ListingCaptureVideoFragment()
            }
            is CaptureMode.Both -> {
                // In Both mode, position 0 is the photo tab and position 1 is the video tab.
                when (position) {
                    PHOTO_TAB_POSITION -> ListingCaptureImageFragment()
                    VIDEO_TAB_POSITION -> ListingCaptureVideoFragment()
                    else -> throw IllegalStateException("There should be only 2 tabs.")
                }
            }
        }

    }

    companion object {
        const val PHOTO_TAB_POSITION = 0
        const val VIDEO_TAB_POSITION = 1
    }
}
