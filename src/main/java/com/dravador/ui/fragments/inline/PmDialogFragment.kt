/*
 * Hosts a dialog without a view of its own. It reads a fragment class name from its arguments and
 * asks the hosting PMActivity to open that class as an action-sheet dialog, keeping the returned
 * fragment. It shows and hides that dialog as it resumes and pauses, takes screen tracking details
 * from pmTargetFragment, and passes back results that carry data. onCreate must set fragmentClass
 * before createDialog runs.
 */
package com.dravador.ui.fragments.inline

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf

class PmDialogFragment : PMFragment() {
    private lateinit var fragmentClass: String
    private var pmDialogFragment: PMFragment? = null

    override fun setupToolbar() {
        // We dont have a toolbar so avoid setting up a toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or non-String "FRAGMENT_CLASS" argument makes this cast throw, so callers must
        // always supply it.
        fragmentClass = arguments?.get("FRAGMENT_CLASS") as String
        createDialog()
    }

    private fun createDialog() {
        // If there is no activity, pmDialogFragment stays null and the resume and pause calls do
        // nothing; an activity that is not a PMActivity makes the cast throw.
        pmDialogFragment = (activity as PMActivity?)?.launchAsDialog(arguments, requireNotNull(Class.forName(fragmentClass)), fragmentData, this, targetRequestCode, PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET, true)
    }

    override fun onResume() {
        super.onResume()
        pmDialogFragment?.dialog?.show()
    }

    override fun onPause() {
        super.onPause()
        // hide() keeps the dialog alive, so the next onResume can show the same one again.
        pmDialogFragment?.dialog?.hide()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returning null leaves this fragment with no view; only the launched dialog is seen.
        return null
    }

    override fun fireOnResumeViewTracking(): Boolean {
        return false
    }

    override fun getEventScreenInfo(): Event.EventDetails? {
        return pmTargetFragment?.getEventScreenInfo()
    }

    override fun getEventScreenProperties(): EventProperties<String, Any> {
        return pmTargetFragment?.getEventScreenProperties() ?: eventPropertiesOf()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that come back with no Intent are dropped and not passed back.
        data?.let {
            passBackResultsV2(resultCode, it)
        }
    }

}
