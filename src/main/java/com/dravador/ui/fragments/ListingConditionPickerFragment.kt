/*
 * The listing editor's condition picker: new with tags, not new with tags, or boutique (retail),
 * from the MetaItemPickerInfo the editor launches it with, the current condition checked. Picking
 * a row (or turning the boutique switch on) returns that condition; the barcode button returns new
 * with tags and asks the editor to take the tag's photo. The result goes back under
 * RETURNED_RESULTS: the chosen MetaItem, and TAKE_GTIN_PHOTO.
 */
package com.dravador.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.app.databinding.ListingConditionPickerBinding
import com.dravador.data.meta.NWTOptionsMetaData
import com.dravador.data_model.models.MetaItem
import com.dravador.utils.meta_data.MetaItemPickerInfo
import com.dravador.utils.view.viewBinding

/**
 * The three options come only from the launch info; an option it lacks has no label and no click
 * effect.
 */
class ListingConditionPickerFragment : PMFragment() {

    private val binding by viewBinding(ListingConditionPickerBinding::bind)

    private var items: List<MetaItem> = emptyList()
    private var selected: MetaItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = getFragmentDataOfType(MetaItemPickerInfo::class.java)
        // Without launch info the list is empty, so every option is null and the retail row and
        // barcode button are hidden.
        items = info?.allItems.orEmpty()
        selected = info?.currentSelection
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.listing_condition_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Options are found by id; a duplicate id resolves to its first entry.
        val nwt = item(NWTOptionsMetaData.NWT)
        val notNwt = item(NWTOptionsMetaData.NOT_NWT)
        val retail = item(NWTOptionsMetaData.RETAIL)

        with(binding) {
            nwtYesLabel.text = nwt?.display
            nwtNoLabel.text = notNwt?.display
            nwtRetailLabel.text = retail?.display
            nwtRetailContainer.visibility = if (retail != null) View.VISIBLE else View.GONE
            gtinTakePhoto.visibility = if (nwt != null) View.VISIBLE else View.GONE

            // INVISIBLE rather than GONE keeps each row's layout the same whether checked or not.
            checkMarkImageNwt.visibility = if (isSelected(nwt)) View.VISIBLE else View.INVISIBLE
            checkMarkImageNoNwt.visibility = if (isSelected(notNwt)) View.VISIBLE else View.INVISIBLE
            // The switch is set before its listener is attached, so showing a current retail
            // condition does not return it straight away.
            nwtRetailSwitch.isChecked = isSelected(retail)

            // Picking returns immediately; there is no separate confirm step.
            nwtYesContainer.setOnClickListener { nwt?.let { returnCondition(it, false) } }
            nwtNoContainer.setOnClickListener { notNwt?.let { returnCondition(it, false) } }
            gtinTakePhoto.setOnClickListener { nwt?.let { returnCondition(it, true) } }
            nwtRetailSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) retail?.let { returnCondition(it, false) }
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.condition)
    }

    override fun getTrackingScreenName(): String = "listing_condition"

    private fun item(id: String): MetaItem? = items.firstOrNull { it.id == id }

    /**
     * Matched by id, so a different instance with the same id counts as selected; with nothing
     * selected every option is false.
     */
    private fun isSelected(item: MetaItem?): Boolean = item != null && item.id == selected?.id

    private fun returnCondition(condition: MetaItem, takeGtinPhoto: Boolean) {
        selected = condition
        val results = Bundle().apply {
            putParcelable("RETURNED_RESULTS", condition)
            putBoolean("TAKE_GTIN_PHOTO", takeGtinPhoto)
        }
        // The condition and the photo flag are put in a bundle, which is itself the intent extra
        // named RETURNED_RESULTS.
        passBackResultsV2(Activity.RESULT_OK, Intent().putExtra("RETURNED_RESULTS", results))
    }
}
