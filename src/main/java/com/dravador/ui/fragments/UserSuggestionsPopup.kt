/*
 * Shows a popup fragment listing suggested usernames taken from its arguments. Tapping a
 * suggestion tracks the tap and passes the chosen name back as an OK result. Tapping the cancel
 * button or the surrounding container dismisses the popup. The arguments are read in onCreate,
 * before onViewCreated fills one inflated item per suggestion.
 */
package com.dravador.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.R
import com.dravador.app.databinding.UserSuggestionPopupBinding
import com.dravador.ui.customviews.PMTextView
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding

class UserSuggestionsPopup : PMFragment() {

    private val binding by viewBinding(UserSuggestionPopupBinding::bind)

    /**
     * Both are set in onCreate from the arguments, before any view code reads them.
     */
    private lateinit var userSuggestions:ArrayList<String>
    private lateinit var selectedUserName:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)

        val arguments = requireArguments()
        // A missing list becomes empty, so no suggestion items are added, and a missing name
        // becomes an empty string in the title.
        userSuggestions = arguments.getStringArrayList("USER_SUGGESTIONS") ?: ArrayList()
        selectedUserName = arguments.getString("SELECTED_USERNAME","")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater,container,savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.user_suggestion_popup,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set text properties
        binding.title.setText(getString(com.dravador.resources.R.string.suggested_user_title,selectedUserName))
        binding.subTitle.setText(getString(com.dravador.resources.R.string.suggested_user_sub_title))

        val container = binding.suggestedUsers
        // The container is cleared first so that rebuilding the view does not leave duplicate
        // items from an earlier pass.
        container.removeAllViews()

        // add a view for each suggestion
        for (username in userSuggestions){

            // Each item is inflated without a parent and then added to the container.
            val itemV = LayoutInflater.from(context).inflate(com.dravador.app.R.layout.username_suggestions_flowlayout_item,null)
            val item = itemV.findViewById<View>(com.dravador.app.R.id.item) as PMTextView
            item.text = getString(com.dravador.resources.R.string.suggested_username, username)
            // The tag keeps the raw username, while the text shows it formatted; the click
            // listener reads the tag.
            item.tag = username
            item.setOnClickListener(itemClickListener)
            container.addView(itemV)
        }
        binding.cancelButton.setOnClickListener(cancelListener)

        binding.popupContainer.setOnClickListener(cancelListener)

    }

    /**
     * The listener properties are set when the fragment is constructed, so they already exist when
     * onViewCreated attaches them.
     */
    private val itemClickListener = View.OnClickListener { v: View ->
        EventTrackingManager.getInstance().track("click",Event.getActionObject("link","suggested_username"),eventScreenInfo,eventScreenProperties)
        val results = Bundle()
        val selectedSuggestion = v.tag as String
        // The result is nested: the name goes under "SELECTED_NAME" in a Bundle, and that Bundle
        // goes under "RETURNED_RESULTS" in the Intent.
        results.putString("SELECTED_NAME",selectedSuggestion)
        val returnIntent = Intent()
        returnIntent.putExtra("RETURNED_RESULTS",results)
        passBackResultsV2(Activity.RESULT_OK,returnIntent)
    }

    /**
     * The popup container shares this listener, so it dismisses too, but a close click is tracked
     * only when the tapped view's id equals R.id.cancel_button.
     */
    private val cancelListener = View.OnClickListener { v: View ->
        dismiss()
        if(v.id == R.id.cancel_button) {
            EventTrackingManager.getInstance().track("click",Event.getActionObject("button","close"),eventScreenInfo,eventScreenProperties)
        }
    }


    override fun getTrackingScreenName(): String {
        return "signup_username_error"
    }

    override fun getTrackingType(): String {
        return "alert"
    }

}
