/*
 * Offers Google Places address predictions while the user types, and fills an Address when one is
 * picked. initSuggestions must run first, because until it sets placesClient the text watcher only
 * refreshes the right drawable. Text that grows goes through shouldFireSearch to
 * fireAddressSuggetions, whose results reach showSuggestions and a ListPopupWindow. A tap goes to
 * setAddress, which fetches the postal code and hands the result to the AutoAddressListener.
 * oldText, the session token and the popup are shared across these steps.
 */
package com.dravador.ui.customviews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.dravador.app.R
import com.dravador.data_model.models.inner_models.Address
import com.dravador.ui.fragments.PMFragment
import timber.log.Timber

class PMEditTextAutoSuggestAddress(context: Context, attr:AttributeSet) : PMEditTextClear(context, attr) {

    fun initSuggestions(fragment: PMFragment, domain:String, listener: AutoAddressListener) {
        // The fragment's context is cast to non-null, so this must be called while the fragment is
        // attached. One session token is created here and reused for every prediction request this
        // view makes.
        placesClient = Places.createClient(fragment.context as Context)
        token = AutocompleteSessionToken.newInstance()
        this.fragment = fragment
        this.domain = domain
        this.listener = listener
    }

    override fun initTextWatcher() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Nothing searches before initSuggestions, and oldText is updated after each edit
                // so the next edit is compared against it.
                if (placesClient != null) {
                    if (shouldFireSearch(s?.toString() ?: "")) {
                        fireAddressSuggetions(s.toString())
                    } else {
                        hideSuggestions()
                    }
                    oldText = s.toString()
                }
                showRightDrawable()
            }
        }
    }

    /**
     * A search runs only when the text grew and is longer than three characters or ends in a
     * space. Going from "12 M" to "12 Ma" fires a search, and so does reaching "12 ". Deleting a
     * character hides the popup instead.
     */
    private fun shouldFireSearch(newText: String) = newText.length > oldText.length && (newText.length > 3 || newText.endsWith(" "))

    private fun fireAddressSuggetions(query:String) {
        val builder = FindAutocompletePredictionsRequest.builder()
            .setCountries(listOfNotNull(domain))
            .setTypesFilter(listOf(PlaceTypes.ADDRESS))
            .setSessionToken(token)
            .setQuery(query)
            .build()
        placesClient?.findAutocompletePredictions(builder)
            ?.addOnSuccessListener { response ->
                if (fragment?.isFragmentVisible() == true && query == text.toString()) {
                    showSuggestions(response.autocompletePredictions, query)
                }
            }
            ?.addOnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    Timber.log(101, exception)
                }
            }
    }

    private fun showSuggestions(predictionList: List<AutocompletePrediction>?, query: String) {
        val actualList = ArrayList<Suggestion>()
        if (predictionList != null && predictionList.size > 0) {
            for (prediction in predictionList) {

                val street = prediction.getPrimaryText(null).toString()
                val rawCityState = prediction.getSecondaryText(null).toString()
                val display = "$street $rawCityState"
                val address = Address()
                address.street = street

                // The secondary text is split on commas, so "Springfield, IL, USA" gives city
                // "Springfield" and state "IL". Trailing empty pieces are dropped, and missing
                // pieces leave city or state unset.
                val list = rawCityState.split(",")
                val splitList = list.dropLastWhile { it.isEmpty() }.toTypedArray()
                   if (splitList.isNotEmpty()) {
                       address.city = splitList[0].trim()
                   }
                   if (splitList.size > 1) {
                       address.state = splitList[1].trim()
                   }
                val id = prediction.placeId
                actualList.add(Suggestion(id, display, address))
            }
        }
        // Any earlier popup is closed first, so an empty result list also leaves no stale
        // suggestions showing.
        hideSuggestions()
        if (actualList.size > 0) {
            val adapter =
                object : GenericSpinnerAdapter<Suggestion>(fragment?.parentActivity ?: context, R.layout.custom_list_spinner_item,
                    actualList, query) {
                    override fun getDisplay(item: Suggestion): String =  item.display

                }
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            val popWindow = ListPopupWindow(context)
            popWindow.anchorView = editText
            // The popup is non-modal and does not need the keyboard, so the user can keep typing
            // while it is open.
            popWindow.inputMethodMode = ListPopupWindow.INPUT_METHOD_NOT_NEEDED
            popWindow.verticalOffset = -30
            popWindow.isModal = false
            popWindow.setAdapter(adapter)
            popWindow.setOnItemClickListener { _: AdapterView<*>?, _: View?, i: Int, _: Long ->
                val selectSuggestion = adapter.getItem(i)
                setAddress(i, selectSuggestion as Suggestion)
                popWindow.dismiss()
            }
            popWindow.show()
            listPopupWindow = popWindow
        }
    }

    private fun setAddress(position:Int,suggestion: Suggestion) {
        val address = suggestion.address
        // The watcher is detached so that putting the street into the field does not start a new
        // search, and the overridden setText also resets oldText.
        removeTextChangedListener(textWatcher)
        setText(address.street)
        val placeFields = listOf(Place.Field.ADDRESS_COMPONENTS)
        val request = FetchPlaceRequest.builder(suggestion.id, placeFields)
            .build()
        placesClient?.fetchPlace(request)
            ?.addOnSuccessListener {  response: FetchPlaceResponse ->
                val place = response.place
                val addressComponents = place.getAddressComponents()
                // Take the zip code from the place's postal_code component
                for (c in addressComponents.asList()!!) {
                    val types = c.types
                    for (type in types) {
                        if ("postal_code" == type) {
                            address.zip = c.shortName
                            break
                        }
                    }
                }
                // The listener is called on success and on failure alike, and zip is filled only
                // on success.
                listener?.newAddress(position,text.toString(),address) }
            ?.addOnFailureListener { _: Exception ->
                listener?.newAddress(position,text.toString(),address)
            }
        // The watcher is reattached right away, before the fetch callbacks run.
        addTextChangedListener(textWatcher)
        hideKeyboard()
    }

    /**
     * Holds the place id that setAddress uses to fetch details, the popup label, and the partly
     * filled Address.
     */
    class Suggestion(val id: String, val display: String, val address: Address)

    fun interface AutoAddressListener {
        fun newAddress(position: Int, orignalText:String, address: Address)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideSuggestions()
    }

    /**
     * Keeps oldText in step with text set in code, so the next edit is compared with it. Null
     * becomes an empty string.
     */
    override fun setText(text:CharSequence?) {
        oldText = text ?: ""
        super.setText(text ?: "")
    }

    fun hideSuggestions() {
        if ((listPopupWindow != null) && listPopupWindow!!.isShowing) {
            listPopupWindow?.dismiss()
        }
    }

    var placesClient:PlacesClient? = null
    var token: AutocompleteSessionToken? = null
    var fragment: PMFragment? = null
    var domain: String? = null
    var listPopupWindow: ListPopupWindow? = null
    var listener: AutoAddressListener? = null
    var oldText:CharSequence = ""
}
