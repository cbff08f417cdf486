/*
 * Receives the mute action of a live show's picture-in-picture window (the "com.dravador.setmute"
 * broadcast its remote action sends) and hands it to the show's screen, which mutes the show.
 */
package com.dravador.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dravador.ui.fragments.livestream.LiveShowFragment

class PictureInPictureMuteActionBroadcastReceiver(private val fragment: LiveShowFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (fragment.isAdded) {
            fragment.updateMute()
        }
    }
}
