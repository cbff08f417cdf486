/*
 * Keeps the soft keyboard from pushing the story creation screen around: while the screen's view
 * is resumed the window resizes for the keyboard and is anchored with the given gravity; when it
 * pauses the window gets back the soft input mode it had before the screen opened.
 */
package com.dravador.stories.utils

import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class SoftInputManager(
    private val window: Window,
    private val originalSoftInputMode: Int,
    private val gravity: Int
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window.setGravity(gravity)
    }

    override fun onPause(owner: LifecycleOwner) {
        window.setSoftInputMode(originalSoftInputMode)
    }
}
