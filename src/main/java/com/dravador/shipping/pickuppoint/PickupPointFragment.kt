/*
 * The pickup-point picker of checkout: lists the chosen carrier's pickup points (nearest to what
 * the user searched for), marks the one the checkout already uses, and returns the tapped one to
 * the caller; back returns nothing.
 */
package com.dravador.shipping.pickuppoint

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.FragmentPickupPointBinding
import com.dravador.app.databinding.ItemPickupPointBinding
import com.dravador.core.error.AlertType
import com.dravador.core.string.StringResOnly
import com.dravador.core.toDialogType
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.models.address.Address
import com.dravador.models.domains.Domain
import com.dravador.models.shipping.PickupLocation
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.PoshStatelessDialog
import com.dravador.ui.fragments.base.PoshStatelessHud
import com.dravador.utils.getFirstLine
import com.dravador.utils.getSecondLine
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

/**
 * Callers put a PageInfo under KEY_PAGE_INFO and read the chosen point back with pickupLocationOf.
 */
class PickupPointFragment : PMFragment() {

    /**
     * The carrier whose points are listed, the point the checkout uses now, and the order or
     * offer ("order" or "offer") being checked out with its destination domain.
     */
    @Parcelize
    data class PageInfo(
        val selectedShippingCarrierInfoId: String,
        val shippingLocationId: String?,
        val checkoutId: String,
        val checkoutType: String,
        val destinationDomain: Domain
    ) : Parcelable

    /**
     * The binding is tied to the view that onCreateView returns.
     */
    private val binding by viewBinding(FragmentPickupPointBinding::bind)

    /**
     * The factory reads PageInfo from the arguments under KEY_PAGE_INFO when the view model is
     * first created. requireNotNull throws IllegalArgumentException when the arguments have no
     * PageInfo under that key.
     */
    private val viewModel: PickupPointViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PickupPointViewModel(
                fragmentComponent.commerceRepositoryV2,
                fragmentComponent.sessionStore,
                requireNotNull(requireArguments().getParcelable<PageInfo>(KEY_PAGE_INFO))
            ) as T
        }
    }

    /**
     * Becomes true once a result has been passed back, whether from a tapped point or a first back
     * press. Later back presses then go to the base class.
     */
    private var resultPassed = false

    override fun getTrackingScreenName(): String = "pickup_points"

    /**
     * The super call keeps the base fragment's set-up. The inflated layout is returned without
     * attaching it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_pickup_point, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's left button runs the same handleBack as the system back, so both pass
        // RESULT_CANCELED the first time.
        binding.pmToolBar.title = getString(R.string.pickup_points)
        binding.pmToolBar.setLeftButtonOnClickListener { handleBack() }
        // A tapped point is passed back with RESULT_OK as extras built by toResultIntent.
        // resultPassed is set so a later back press does not pass a second result.
        val adapter = PickupPointAdapter { location ->
            resultPassed = true
            passBackResultsV2(Activity.RESULT_OK, location.toResultIntent())
        }
        binding.pickUpPoints.layoutManager = LinearLayoutManager(requireContext())
        binding.pickUpPoints.adapter = adapter
        // The search dialog is filled with the query held in the view model at the moment of the
        // tap.
        binding.searchLaunchView.setOnClickListener { askForSearch(viewModel.uiData.value.query) }

        val hud = PoshStatelessHud(this)
        val dialog = PoshStatelessDialog(this)
        // Every emission redraws the whole screen: label, loading overlay, list, empty message and
        // error dialog.
        viewModel.uiData.onEach { data ->
            binding.searchLaunchView.setLabel(data.query.ifEmpty { getString(R.string.search_pickup_points) })
            if (data.isLoading) hud.show(StringResOnly(R.string.loading)) else hud.hide()
            val locations = data.locations
            // If locations is null, neither the list nor the empty message shows. If it is empty,
            // only the message shows, and if it has entries, only the list shows.
            binding.pickUpPoints.isVisible = !locations.isNullOrEmpty()
            binding.emptyMessage.isVisible = locations != null && locations.isEmpty()
            binding.emptyMessage.setText(R.string.no_pickup_points)
            // The selected id is set before the new list is submitted. Rows that are bound
            // afterwards compare against it.
            adapter.selectedLocationId = data.selectedLocationId
            adapter.submitList(locations.orEmpty())
            val error = data.error
            // An error shows as a cancellable dialog, and closing it calls clearError. With no
            // error, any open dialog is hidden.
            if (error != null) {
                dialog.show(error.toDialogType(AlertType.CANCELLABLE)) { viewModel.clearError() }
            } else {
                dialog.hide()
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    /**
     * OK searches with the trimmed text, which may be empty. Cancel leaves the search as it was.
     */
    private fun askForSearch(current: String) {
        val input = EditText(requireContext()).apply { setText(current) }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.search_pickup_points)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.search(input.text.toString().trim()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The first back press passes RESULT_CANCELED with an empty intent and consumes the press.
     * After any result has been passed, back is left to the base class.
     */
    override fun handleBack(): Boolean = if (resultPassed) {
        super.handleBack()
    } else {
        resultPassed = true
        passBackResultsV2(Activity.RESULT_CANCELED, Intent())
        true
    }

    private class PickupPointAdapter(
        private val onClick: (PickupLocation) -> Unit
    ) : ListAdapter<PickupLocation, PickupPointAdapter.Holder>(DIFF) {

        /**
         * This is compared with each row's externalLocationId to decide whether the check mark
         * shows.
         */
        var selectedLocationId: String? = null

        class Holder(val binding: ItemPickupPointBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemPickupPointBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val location = getItem(position)
            with(holder.binding) {
                // The point's own name is used, falling back to its address's name when it is
                // null.
                addressName.text = location.name ?: location.address.name
                addressLine1.text = location.address.getFirstLine()
                addressLine2.text = location.address.getSecondLine()
                addressLine3.text = location.address.country.displayName
                distance.isVisible = location.distance != null
                // Example: a distance whose value is 1.2 and whose unit is "km" is formatted with
                // value "1.2" and unit "km". With no distance, the text is null and the view is
                // hidden.
                distance.text = location.distance?.let {
                    root.context.getString(R.string.pickup_point_distance, it.value.toString(), it.unit)
                }
                // INVISIBLE, not GONE, keeps the mark's space, so selected and unselected rows
                // line up.
                icSelected.visibility =
                    if (location.externalLocationId == selectedLocationId) View.VISIBLE else View.INVISIBLE
                // The whole location is handed to the adapter's callback, not its position.
                container.setOnClickListener { onClick(location) }
            }
        }

        companion object {
            private val DIFF = object : DiffUtil.ItemCallback<PickupLocation>() {
                // Points are the same row when their externalLocationId matches. They are redrawn
                // only when not fully equal.
                override fun areItemsTheSame(oldItem: PickupLocation, newItem: PickupLocation) =
                    oldItem.externalLocationId == newItem.externalLocationId

                override fun areContentsTheSame(oldItem: PickupLocation, newItem: PickupLocation) =
                    oldItem == newItem
            }
        }
    }

    companion object {
        /**
         * This is public because callers put the PageInfo into this fragment's arguments under
         * this key.
         */
        const val KEY_PAGE_INFO = "page_info"
        /**
         * These keys are shared by toResultIntent, which writes the extras, and pickupLocationOf,
         * which reads them back.
         */
        private const val KEY_LOCATION_ID = "pickup_location_id"
        private const val KEY_LOCATION_NAME = "pickup_location_name"
        private const val KEY_LOCATION_DESCRIPTION = "pickup_location_description"
        private const val KEY_LOCATION_ADDRESS = "pickup_location_address"

        /**
         * The chosen point travels as its id, texts and address (the distance stays behind).
         */
        private fun PickupLocation.toResultIntent(): Intent = Intent()
            .putExtra(KEY_LOCATION_ID, externalLocationId)
            .putExtra(KEY_LOCATION_NAME, name)
            .putExtra(KEY_LOCATION_DESCRIPTION, description)
            .putExtra(KEY_LOCATION_ADDRESS, address)

        /**
         * The point a result intent carries, or null when it carries none.
         */
        @Suppress("DEPRECATION")
        fun pickupLocationOf(intent: Intent?): PickupLocation? {
            // The result is null for a null intent, a missing id or a missing address. Name and
            // description may be null. distance is always null, because the intent does not carry
            // it.
            val id = intent?.getStringExtra(KEY_LOCATION_ID) ?: return null
            val address = intent.getParcelableExtra<Address>(KEY_LOCATION_ADDRESS) ?: return null
            return PickupLocation(
                externalLocationId = id,
                name = intent.getStringExtra(KEY_LOCATION_NAME),
                description = intent.getStringExtra(KEY_LOCATION_DESCRIPTION),
                address = address,
                distance = null
            )
        }
    }
}
