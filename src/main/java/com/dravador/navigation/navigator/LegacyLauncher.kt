/*
 * What the navigator needs from the activity to open a legacy page: put a page fragment into the
 * activity's container, open it for a result or as a dialog, or in an activity of its own. The
 * page that asks for a result is named by its identifier (from), and the result comes back to it
 * under requestCode. PMActivity implements it.
 */
package com.dravador.navigation.navigator

import android.content.Intent
import android.os.Bundle
import com.dravador.ui.fragments.PMFragment
import java.util.UUID

interface LegacyLauncher {

    fun launchFragment(dataForFragment: Bundle?, clazz: Class<*>, data: Any?)

    fun launchFragmentForResult(
        dataForFragment: Bundle?,
        clazz: Class<*>,
        data: Any?,
        from: UUID?,
        requestCode: Int,
        enterAnimation: Int,
        exitAnimation: Int,
        popEnterAnimation: Int,
        popExitAnimation: Int,
    )

    fun launchAsDialog(
        dataForFragment: Bundle?,
        clazz: Class<*>,
        data: Any?,
        from: UUID?,
        requestCode: Int,
        dialogType: PMFragment.FRAGMENT_DIALOG_TYPE,
        expanded: Boolean,
    )

    fun launchFragmentInNewActivityForResult(
        dataForFragment: Bundle?,
        clazz: Class<*>,
        data: Any?,
        from: UUID?,
        requestCode: Int,
    )

    fun launchFragmentInActivity(dataForFragment: Bundle?, clazz: Class<*>, activityClass: Class<*>)

    /** Starts an outside activity (a browser, a store page, a settings screen). */
    fun startActivityFor(intent: Intent)
}
