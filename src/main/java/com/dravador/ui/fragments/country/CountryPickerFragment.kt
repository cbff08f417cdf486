/*
 * Lists the countries the app knows (from the i18n store) and hands the tapped one back to the
 * caller: an Intent whose "RETURNED_RESULTS" bundle holds the Country under "DATA_SELECTED". The
 * caller's preferred countries ("PREFERRED_COUNTRY_CODES") come first, in the order given, and the
 * country under "SELECTED_COUNTRY_CODE" is ticked.
 */
package com.dravador.ui.fragments.country

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.CountryItemBinding
import com.dravador.app.databinding.CountryPickerFragmentBinding
import com.dravador.models.i18n.Country
import com.dravador.ui.fragments.PMFragment

class CountryPickerFragment : PMFragment() {

    /**
     * Stays null when the "SELECTED_COUNTRY_CODE" argument is missing, so no row gets a tick.
     */
    private var selectedCountryCode: String? = null
    private var preferredCountryCodes: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedCountryCode = arguments?.getString("SELECTED_COUNTRY_CODE")
        // A missing list becomes empty, which leaves the countries in the order the i18n store
        // gives them.
        preferredCountryCodes = arguments?.getStringArrayList("PREFERRED_COUNTRY_CODES").orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is not kept here; onViewCreated binds the same root view again to reach the
        // list.
        return CountryPickerFragmentBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = CountryPickerFragmentBinding.bind(view).countryListRecyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets this ordered list once and never updates it.
        list.adapter = CountryAdapter(orderedCountries(fragmentComponent.i18nStore.i18n.countries))
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(com.dravador.resources.R.string.country)
    }

    override fun getTabBarVisibilityMode(): TAB_BAR_VISIBILITY = TAB_BAR_VISIBILITY.HIDE

    /**
     * Preferred codes that match no country are dropped by mapNotNull, and the rest keep the
     * store's order. For example, countries [FR, US, DE] with preferred codes [US, XX] give [US,
     * FR, DE]. A code given twice puts its country twice at the top.
     */
    private fun orderedCountries(countries: List<Country>): List<Country> {
        val preferred = preferredCountryCodes.mapNotNull { code -> countries.firstOrNull { it.countryCode == code } }
        return preferred + countries.filter { it !in preferred }
    }

    private fun onCountryPicked(country: Country) {
        val results = Bundle()
        results.putParcelable("DATA_SELECTED", country)
        val intent = Intent()
        intent.putExtra("RETURNED_RESULTS", results)
        // The country sits inside a nested bundle, so the caller reads "RETURNED_RESULTS" first
        // and then "DATA_SELECTED".
        passBackResultsV2(Activity.RESULT_OK, intent)
    }

    /**
     * It is inner so rows can read selectedCountryCode and call onCountryPicked on this fragment.
     */
    private inner class CountryAdapter(private val countries: List<Country>) :
        RecyclerView.Adapter<CountryAdapter.Holder>() {

        inner class Holder(val binding: CountryItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(CountryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = countries.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val country = countries[position]
            holder.binding.countryTitle.text = country.displayName
            holder.binding.countryIcon.loadImage(country.imageUrlSmall)
            // Visibility is set on every bind, both ways, because recycled holders may still show
            // a tick from an earlier row.
            holder.binding.countryCheckmark.visibility = if (country.countryCode == selectedCountryCode) View.VISIBLE else View.GONE
            // The listener is set again on each bind so a reused row reports its current country.
            holder.itemView.setOnClickListener { onCountryPicked(country) }
        }
    }
}
