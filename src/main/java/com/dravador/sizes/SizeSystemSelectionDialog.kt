/*
 * Builds a picker of size systems from the fragment arguments, showing one tappable row per
 * display string with the default one highlighted. onCreate must run before onViewCreated, because
 * it fills the lateinit fields the rows are built from. A tap logs a click event, passes the row's
 * raw display string to the listener and dismisses the dialog.
 */
package com.dravador.sizes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.app.databinding.SizeSystemDialogBinding
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.getString
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding
import java.util.Locale

/**
 * Dialog to select sizing system type
 */
class SizeSystemSelectionDialog : PMFragment() {
    /**
     * Bound to the view returned by onCreateView, so it is usable only from onViewCreated on.
     */
    val binding by viewBinding(SizeSystemDialogBinding::bind)
    private lateinit var sizeSystemsDisplay: ArrayList<String>
    private lateinit var defaultSelectedSystem: String
    private lateinit var listener: SizeSystemSelectionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
        requireArguments().apply {
            // A missing list throws here. An empty list with no default also throws, at index 0 on
            // the next line.
            sizeSystemsDisplay = requireNotNull(
                this.getStringArrayList(
                    "SIZE_SYSTEM_DISPLAY_STRINGS"
                )
            )
            defaultSelectedSystem = this.getString(
                "DEFAULT_SELECTED_SIZE_SYSTEM"
            ) ?: sizeSystemsDisplay[0]
        }
        // The cast throws if the fragment data is not a SizeSystemSelectionListener.
        listener = getFragmentDataOfType(SizeSystemSelectionListener::class.java) as SizeSystemSelectionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = super.onCreateView(inflater, container, savedInstanceState).let {
        // The view from super is dropped. The dialog's own layout is inflated unattached, and the
        // framework adds it to the container.
        inflater.inflate(R.layout.size_system_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows are added in the same order as the argument list.
        for (displayString in this.sizeSystemsDisplay) {
            val tv = layoutInflater.inflate(
                R.layout.size_system_view,
                binding.sizingSystemParent,
                false
            ) as PMTextView
            tv.id = View.generateViewId()
            tv.text = getString(
                requireContext(), StringResArgs(
                    resId = R.string.size_system_sizing,
                    displayString
                )
            )

            // Plain string equality: a default that is missing from the list highlights no row,
            // and duplicates all get highlighted.
            if (displayString == defaultSelectedSystem) {
                tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.burgundy))
            } else {
                tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.black500))
            }

            tv.apply {
                visibility = View.VISIBLE
                // The tag keeps the raw display string, because the visible text is wrapped in the
                // size_system_sizing resource. The click handler reads the tag back.
                tag = displayString
                // Lowercases the shown text and replaces its spaces with underscores, so "A B"
                // becomes "a_b".
                contentDescription = tv.text.toString().lowercase(Locale.getDefault())
                    .replace(" ", "_") // tag the text view is the size display text
                setOnClickListener {
                    // The action name is the lowercased tag plus "_sizes", so tag "US" gives
                    // "us_sizes".
                    EventTrackingManager.getInstance().track(
                        "click",
                        Event.getActionObject(
                            "button",
                            "${(it.tag as String).lowercase(Locale.US)}_sizes"
                        ),
                        eventScreenInfo,
                        eventScreenProperties
                    )
                    listener.onSizeSystemSelected((it.tag as String))
                    // Does nothing when the fragment is not shown as a dialog, because dialog is
                    // then null.
                    this@SizeSystemSelectionDialog.dialog?.dismiss()
                }
            }
            binding.sizingSystemParent.addView(tv)
        }
    }

    interface SizeSystemSelectionListener {
        fun onSizeSystemSelected(selectedSystem: String)
    }

    override fun getTrackingScreenName() = "size_system_switcher"

}
