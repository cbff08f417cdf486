/*
 * Shows the active story themes as buttons in a full-screen bottom sheet and returns the user's
 * pick to the screen that opened it. The current theme id and a position come from the arguments
 * in onCreate, the flow layout is found in onViewCreated, and updateView rebuilds the buttons on
 * every onResume. Tapping a button logs an event and passes back a bundle whose "THEME" list holds
 * the tapped theme, or is empty when the already-selected theme is tapped again.
 */
package com.dravador.stories.overlay.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dravador.app.R
import com.dravador.application.PMApplication
import com.dravador.ui.customviews.PMButton
import com.dravador.ui.customviews.PMFlowLayout
import com.dravador.utils.PMFullScreenDialogFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.meta_data.Theme

class ThemeSelectorDialogFragment : PMFullScreenDialogFragment() {

    private var currentThemeId: String? = null
    private var position: Int = 0

    private lateinit var themesContainer: PMFlowLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be created with an arguments bundle; requireNotNull throws
        // IllegalArgumentException when it is missing.
        val args = requireNotNull(arguments)
        // When no "THEME_ID" is given this stays null, so no button is highlighted and every tap
        // counts as a select.
        currentThemeId = args.getString("THEME_ID")
        // A missing "POSITION" key reads as 0.
        position = args.getInt("POSITION")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // The dialog built by super is discarded and this BottomSheetDialog is returned in its
        // place.
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog).also {
            val bottomSheetLayout = RelativeLayout(lifecycleActivity)
            bottomSheetLayout.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setContentView(bottomSheetLayout)
            // A fill gravity, a transparent background, a match-parent size and the fullscreen
            // flag together let the sheet cover the whole screen.
            it.window?.setGravity(Gravity.FILL)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.stories_theme_selection_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // themesContainer is lateinit, so calling updateView before this line throws
        // UninitializedPropertyAccessException.
        themesContainer = view.findViewById(R.id.themes_container)
    }

    override fun onResume() {
        super.onResume()
        // Because the buttons are rebuilt each time the dialog resumes, the list shows the cache's
        // current contents.
        updateView()
    }

    fun updateView() {
        // Clearing first keeps repeated updateView calls from adding duplicate buttons.
        themesContainer.removeAllViews()

        val storyThemeCacheHelper =
            PMApplication.getStoryThemesCacheHelper(requireContext())
        // Inactive themes are skipped, and the buttons keep the order the cache returns them in.
        storyThemeCacheHelper.getStoryThemes().asSequence().filter { it.active }
            .forEach { theme ->
                val item: View =
                    LayoutInflater.from(context).inflate(R.layout.stories_theme_selection_flowlayout_item, null)
                item.findViewById<PMButton>(R.id.theme_item).also {
                    it.text = theme.hashTag
                    // The Theme is stored in the tag so that the shared click listener can tell
                    // which theme was tapped.
                    it.tag = theme
                    // Only the matching theme gets the selected background; the other buttons keep
                    // the layout's default background.
                    if (currentThemeId == theme.id) {
                        it.setBackgroundResource(R.drawable.bg_stories_theme_selector_item_selected)
                        it.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorLightBlue))
                    } else {
                        it.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorGray))
                    }
                    it.setOnClickListener(themeItemClickListener)
                    themesContainer.addView(item)
                }
            }
    }

    /**
     * If the current id is "a", tapping "b" sends THEME=[b] and logs "theme_select", while tapping
     * "a" sends an empty list and logs "theme_deselect".
     */
    private val themeItemClickListener = View.OnClickListener { v ->
        val theme = v.tag as Theme
        val data = Bundle()
        if (currentThemeId != theme.id) {
            trackEvent("theme_select")
            val themes = ArrayList<Theme>()
            themes.add(theme)
            data.putSerializable("THEME", themes)
        } else {
            trackEvent("theme_deselect")
            data.putSerializable("THEME", ArrayList<Theme>())
        }
        data.putInt("POSITION", position) // Always return to the one used to show this fragment
        passBackDialogResults(data, Activity.RESULT_OK)
    }

    private fun trackEvent(elementType: String) {
        EventTrackingManager.getInstance().track(
            "click",
            Event.getActionObject("button", elementType),
            eventScreenInfo,
            eventScreenProperties
        )
    }

    override fun getTrackingScreenName(): String = "theme_list"

    override fun getTrackingType(): String = "action_sheet"
}
