package com.dravador.ui.fragments.party

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.data_model.models.PartyEvent
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.StringUtils

/**
 * Shows a party theme's rules. The event comes from fragment data on first creation, or from the
 * JSON saved in onSaveInstanceState.
 */
class PartyGuidelinesFragment : PMFragment() {
    private lateinit var viewModel: PartyGuidelinesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty event is used if the saved bundle lacks the key or holds an empty string.
        var partyEvent: PartyEvent = PartyEvent()
        if (savedInstanceState != null) {
            val savedJson = savedInstanceState.getString("FRAGMENT_DATA")
            if (!savedJson.isNullOrEmpty()) {
                partyEvent = StringUtils.fromJson(savedJson, PartyEvent::class.java)
            }
        } else {
            // First creation needs fragment data; if it is absent, this throws.
            partyEvent = requireNotNull(getFragmentDataOfType(PartyEvent::class.java))
        }

        // setup our view model for providing/keeping/storing data for our fragment as updated/used.
        val factory: PartyGuidelinesViewModelFactory = PartyGuidelinesViewModelFactory(partyEvent)
        // The provider returns an existing view model after configuration changes, so the
        // factory's event is only used on first creation.
        viewModel = ViewModelProvider(this, factory).get(PartyGuidelinesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.party_guidelines_fragment, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate; the event is stored as JSON so it survives
        // process recreation.
        outState.putString("FRAGMENT_DATA", StringUtils.toJson(viewModel.getPartyEvent()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // get the party event info for populating views.
        val partyEvent = viewModel.getPartyEvent()
        // start setting up the text views and such with the info from the party.
        val v = requireNotNull(this.view)
        val themeNameTextView: PMTextView = v.findViewById(R.id.themeNameTextView)
        themeNameTextView.text = getString(R.string.theme_label) + partyEvent.title
        // we'll use this for some tricky formatting later
        var wasCategoryHidden = false
        val categoriesLayout: LinearLayout = v.findViewById(R.id.categoriesLayout)
        val sizesLayout: LinearLayout = v.findViewById(R.id.sizesLayout)
        val conditionsLayout: LinearLayout = v.findViewById(R.id.conditionsLayout)
        val theme = partyEvent.theme
        // if no theme, then there is nothing to display.. so we can set up defaults here.
        if (theme == null) {
            sizesLayout.visibility = View.GONE
            // Returning early leaves the other rows with their layout defaults and skips the
            // bottom-row styling below.
            return
        }
        // set our brands
        val brandsValueTextView: PMTextView = v.findViewById(R.id.brandsValueTextView)
        brandsValueTextView.text = theme.getCommaSeparatedBrands(parentActivity)
        // set our categories as per returned parameters
        val categoriesValueTextView: PMTextView = v.findViewById(R.id.categoriesValueTextView)
        categoriesValueTextView.text = theme.getCommaSeparatedCategories(parentActivity)
        // set our conditions if relevant
        val conditions = theme.conditions
        if (conditions.isNullOrEmpty()) {
            // hide the row if no conditions are set
            conditionsLayout.visibility = View.GONE
            // With conditions hidden, categories becomes the last visible row unless sizes are
            // shown.
            wasCategoryHidden = true
        } else {
            // set the text otherwise
            conditionsLayout.visibility = View.VISIBLE
            val conditionValueTextView: PMTextView = v.findViewById(R.id.conditionValueTextView)
            // "ret" shows the closet label; any other value shows the all-types label.
            conditionValueTextView.text = conditions.joinToString(
                separator = ", ",
                transform = { item ->
                    if (item == "ret") getString(R.string.closet) else getString(
                        R.string.all_types
                    )
                })
        }
        // set our sizes if relevant
        val sizeTags = theme.sizeSetTags
        if (sizeTags.isNullOrEmpty()){
            // hide the size views if no sizes are applied
            sizesLayout.visibility = View.GONE
        } else {
            // get our views and show our sizes in list
            val sizesValueTextView: PMTextView = v.findViewById(R.id.sizesValueTextView)
            sizesValueTextView.text = theme.getCommaSeparatedSizeSetTags(parentActivity)
            // reset the flag because there are sizes, so the categories row keeps its formatting.
            wasCategoryHidden = false
        }
        // right, looks like we have some tricky stuffs now because some are hidden and others are shown.
        if(wasCategoryHidden){
            // we need to reset all our grid rows
            categoriesLayout.background = resources.getDrawable(R.drawable.bg_table_row_bottom)
            // Give the categories row the bottom-row look: uniform padding and no margins.
            val padding = resources.getDimension(R.dimen.table_row_padding).toInt()
            categoriesLayout.setPadding(padding, padding, padding, padding)
            // The cast assumes the row's parent is a LinearLayout.
            val params: LinearLayout.LayoutParams = categoriesLayout.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            categoriesLayout.layoutParams = params
        }
        // Runs whenever a theme exists, even if the sizes row is GONE.
        sizesLayout.background = resources.getDrawable(R.drawable.bg_table_row_bottom)
        val padding = resources.getDimension(R.dimen.table_row_padding).toInt()
        sizesLayout.setPadding(padding, padding, padding, padding)
        val params: LinearLayout.LayoutParams = sizesLayout.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        sizesLayout.layoutParams = params
    }

}
