/*
 * An action sheet listing the gender choices, with a check mark on the one passed in under
 * "GENDER". Tapping a choice returns it to the caller under the same key and closes the sheet.
 */
package com.dravador.ui.fragments.signup

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.ActionSheetGenderBinding
import com.dravador.app.databinding.GenderItemBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.viewBinding

class GenderActionSheet : PMFragment() {

    private val binding by viewBinding(ActionSheetGenderBinding::bind)

    /**
     * Read once, on first use. From Android 13 on the typed getSerializable is used, before that
     * the deprecated untyped one with a cast. With no arguments or no GENDER entry it is null, and
     * then no row shows a check mark.
     */
    private val selected: GenderFilter? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("GENDER", GenderFilter::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("GENDER") as GenderFilter?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.action_sheet_gender, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pmToolBar.title = getString(com.dravador.resources.R.string.select_gender)
        binding.pmToolBar.setCloseIcon()
        // The adapter takes no data: it lists every GenderFilter value on its own.
        binding.genderList.layoutManager = LinearLayoutManager(requireContext())
        binding.genderList.adapter = GenderAdapter()
    }

    override fun getTrackingScreenName(): String = "select_gender"

    /**
     * Sends the picked enum back as a Serializable extra under GENDER, the same key the sheet
     * reads its current choice from.
     */
    private fun onGenderPicked(gender: GenderFilter) {
        passBackResultsV2(Activity.RESULT_OK, Intent().putExtra("GENDER", gender))
    }

    private inner class GenderAdapter : RecyclerView.Adapter<GenderViewHolder>() {
        /**
         * Rows follow the enum's declaration order: female, male, unspecified.
         */
        private val choices = GenderFilter.values()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GenderViewHolder(GenderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = choices.size

        override fun onBindViewHolder(holder: GenderViewHolder, position: Int) {
            val gender = choices[position]
            holder.binding.label.text = getString(gender.labelRes())
            // INVISIBLE rather than GONE keeps the check mark's space, so the labels line up
            // whether or not a row is the selected one.
            holder.binding.checkmark.visibility = if (gender == selected) View.VISIBLE else View.INVISIBLE
            // The listener is set again on every bind because a recycled holder may now show a
            // different choice.
            holder.itemView.setOnClickListener { onGenderPicked(gender) }
        }
    }

    private class GenderViewHolder(val binding: GenderItemBinding) : RecyclerView.ViewHolder(binding.root)
}

/** The label shown for a gender choice. */
fun GenderFilter.labelRes(): Int = when (this) {
    // The when has no else branch, so a new GenderFilter value will not compile until it is given
    // a label here.
    GenderFilter.FEMALE -> com.dravador.resources.R.string.female
    GenderFilter.MALE -> com.dravador.resources.R.string.male
    GenderFilter.UNSPECIFIED -> com.dravador.resources.R.string.unspecified
}
