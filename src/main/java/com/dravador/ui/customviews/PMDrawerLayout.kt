/*
 * The app's drawer layout: one side drawer (start unless set otherwise) that opens, closes and
 * toggles without naming its side, and can be locked shut while a screen doesn't want it swiped
 * open.
 */
package com.dravador.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout

class PMDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DrawerLayout(context, attrs, defStyleAttr) {

    /** The side the drawer opens from. */
    private var currentGravity: Int = Gravity.START

    fun setCurrentGravity(gravity: Int) {
        currentGravity = gravity
    }

    fun isDrawerOpen(): Boolean = isDrawerOpen(currentGravity)

    fun openDrawer() = openDrawer(currentGravity)

    fun closeDrawer() = closeDrawer(currentGravity)

    fun toggleDrawer() {
        if (isDrawerOpen()) closeDrawer() else openDrawer()
    }

    /** locked = true keeps the drawer shut (no swipe); false lets it be swiped again. */
    fun toggleLockMode(locked: Boolean) {
        setDrawerLockMode(
            if (locked) LOCK_MODE_LOCKED_CLOSED else LOCK_MODE_UNLOCKED,
            currentGravity
        )
    }
}
