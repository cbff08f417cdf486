/*
 * Shows a story's contextual menu of remove, report and block, and returns the chosen StoryOption
 * to the target fragment. The arguments must supply the options to show and the creator's
 * username. onViewCreated puts that name into the block label and turns on only the listed rows.
 * One click listener maps the row id to an option and a tracking element title, logs a click with
 * the target's screen properties, and passes RESULT_OK with the option. resultsPassed makes
 * onDismiss send RESULT_CANCELED only when no option was sent.
 */
package com.dravador.stories.consumption.ui.item.options

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.dravador.app.R
import com.dravador.stories.consumption.model.StoryOption
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.eventPropertiesOf

class StoryOptionsBottomSheet : PMFragment() {

    private var resultsPassed = false

    private lateinit var trackingManager: EventTrackingManager

    /**
     * Each row maps to a pair of the returned option and the element title used in the click
     * event; for example, the report row gives REPORT and "report".
     */
    private val storyOptionsOnClickListener = View.OnClickListener { view ->
        val storyOptionAndElementTitle = when (view.id) {
            R.id.block_option -> StoryOption.BLOCK_USER to "block_user"
            R.id.remove_option -> StoryOption.REMOVE to "remove_story"
            R.id.report_option -> StoryOption.REPORT to "report"
            else -> null

        }

        // A null pair means the id is not one of the three rows, so the sheet is simply dismissed.
        storyOptionAndElementTitle?.let { (storyOption, title) ->
            trackingManager.track(
                "click",
                Event.getActionObject("list_item", title),
                eventScreenInfo,
                (pmTargetFragment?.eventScreenProperties ?: eventPropertiesOf())
            )

            // Raised before passing back, so a following onDismiss will not send a second,
            // cancelled result.
            resultsPassed = true

            val intent = Intent()
            intent.putExtra(RESULT_SELECTED_STORY_OPTION, storyOption)
            passBackResultsV2(Activity.RESULT_OK, intent)
        } ?: dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackingManager = EventTrackingManager.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        hideActionBar(true)
        return inflater.inflate(R.layout.fragment_story_options_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the sheet was opened without arguments.
        val args = requireArguments()

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val options: List<StoryOption> = args.getSerializable(ARGS_STORY_OPTIONS) as ArrayList<StoryOption>

        // A missing username fails right away with IllegalArgumentException.
        val userName = args.getString(ARGS_CREATOR_USERNAME)
            ?: throw IllegalArgumentException("String for \"$ARGS_CREATOR_USERNAME\" not found.")

        val removeOption = view.findViewById<TextView>(R.id.remove_option)
        val reportOption = view.findViewById<TextView>(R.id.report_option)
        val blockStoryOption = view.findViewById<TextView>(R.id.block_option)

        blockStoryOption.text = requireContext().getString(com.dravador.resources.R.string.block_user_format, userName)

        removeOption.setOnClickListener(storyOptionsOnClickListener)
        reportOption.setOnClickListener(storyOptionsOnClickListener)
        blockStoryOption.setOnClickListener(storyOptionsOnClickListener)

        // The loop only sets rows visible; a row whose option is absent keeps the layout's
        // visibility. Duplicate options just set the same flag again.
        for (option in options) {
            when (option) {
                StoryOption.REMOVE -> removeOption.isVisible = true
                StoryOption.REPORT -> reportOption.isVisible = true
                StoryOption.BLOCK_USER -> blockStoryOption.isVisible = true
            }
        }
    }

    /**
     * Reports RESULT_CANCELED with an empty Intent when the sheet closes before any option was
     * sent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!resultsPassed) {
            resultsPassed = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
        }
    }

    companion object {
        const val RESULT_SELECTED_STORY_OPTION = "RESULT_SELECTED_STORY_OPTION"
        /**
         * Argument key for the serialized ArrayList of StoryOption that selects which rows appear.
         */
        const val ARGS_STORY_OPTIONS = "ARGS_STORY_OPTIONS"
        /**
         * Argument key for the creator's username shown in the block row; it is required.
         */
        const val ARGS_CREATOR_USERNAME = "ARGS_CREATOR_USERNAME"
    }

    override fun getTrackingScreenName(): String = "story_contextual_menu"
}
