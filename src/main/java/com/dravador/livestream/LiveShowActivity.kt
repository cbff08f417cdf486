/*
 * An activity that hosts the live show container fragment and connects picture-in-picture and back
 * navigation to two view models scoped to this activity. A user-leave hint goes to the
 * picture-in-picture view model, and mode changes go to the shared live show view model. Back
 * press first brings the app's launcher task forward. A new intent replaces the current task: this
 * task is finished and removed, the shared view model is released, and the fragment is launched
 * again with the intent's bundle.
 */
package com.dravador.livestream

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.livestream.container.LiveShowContainerFragment
import com.dravador.ui.fragments.livestream.container.LiveShowSharedViewModel
import com.dravador.utils.PictureInPictureViewModel

class LiveShowActivity: PMContainerActivity() {

    private lateinit var pictureInPictureViewModel: PictureInPictureViewModel
    private lateinit var sharedViewModel: LiveShowSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeTask = true
        pictureInPictureViewModel = ViewModelProvider(this).get(PictureInPictureViewModel::class.java)
        val sharedViewModelFactory = LiveShowSharedViewModel.Factory(this)
        sharedViewModel =
            ViewModelProvider(this, sharedViewModelFactory).get(LiveShowSharedViewModel::class.java)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // The system calls this when the user chooses to leave, such as by pressing home. It does
        // not run when the activity is closed some other way.
        pictureInPictureViewModel.onUserLeaving()
    }

    override fun onBackPressCallback() {
        // This runs before super, so the launcher task is already in front when the default back
        // handling proceeds.
        navToLauncherTask(this.applicationContext)
        super.onBackPressCallback()
    }

    // Brings the app task started from the launcher to the front.
    private fun navToLauncherTask(appContext: Context) {
        val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // appTasks lists only this app's tasks. The first task whose base intent has the launcher
        // category is moved, and break stops the search after that one.
        for (task in activityManager.appTasks) {
            val baseIntent = task.taskInfo.baseIntent
            val categories = baseIntent.categories
            if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
                // From Q onward, the task is moved through ActivityManager with
                // MOVE_TASK_WITH_HOME. Earlier versions use AppTask.moveToFront.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activityManager.moveTaskToFront(
                        task.taskInfo.taskId,
                        ActivityManager.MOVE_TASK_WITH_HOME)
                } else {
                    task.moveToFront()
                }
                break
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without this bundle throws instead of being ignored. Inside apply, this refers
        // to the bundle.
        intent.getBundleExtra("FRAGMENT_DATA")
            ?.apply {
                // The shared view model is released before the launch, so the new container
                // fragment does not reuse the old show's state.
                finishAndRemoveTask()
                sharedViewModel.release()
                launchFragmentInActivity(
                    this,
                    LiveShowContainerFragment::class.java,
                    LiveShowActivity::class.java
                )
            }
            ?: throw IllegalArgumentException("Serializable for \"FRAGMENT_DATA\" not found.")
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The shared view model receives every change, so fragments can adapt their layout to
        // picture-in-picture.
        sharedViewModel.setPictureInPictureMode(isInPictureInPictureMode)
    }
}
