/*
 * Shows a picker with one tappable text row per size system passed in the fragment arguments and
 * reports the chosen system to a listener. onCreate must run first, because it reads the display
 * list, the default selection and the listener that onViewCreated relies on. onViewCreated builds
 * each row, colouring the default one differently. It also stores the raw system string in the
 * row's tag, which is the value the click handler sends to the listener after logging a click
 * event. After reporting, the dialog is dismissed, so a single tap ends the selection.
 */
package com.dravador.size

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

class SizeSystemSelectionDialog : PMFragment() {

    val binding: SizeSystemDialogBinding by viewBinding(SizeSystemDialogBinding::bind)

    /**
     * Raw size system strings: each becomes the row's tag, and they are passed back unformatted on
     * selection.
     */
    private lateinit var sizeSystemsDisplay: ArrayList<String>
    /**
     * The entry drawn in the highlight colour, compared by exact string equality with each entry
     * in sizeSystemsDisplay.
     */
    private lateinit var defaultSelectedSystem: String
    private lateinit var listener: SizeSystemSelectionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
        val args = requireArguments()
        sizeSystemsDisplay = args.getStringArrayList("SIZE_SYSTEM_DISPLAY_STRINGS")
            ?: throw IllegalArgumentException("Required value was null.")
        // With no default in the arguments, the first entry is used, so an empty list throws here.
        defaultSelectedSystem = args.getString("DEFAULT_SELECTED_SIZE_SYSTEM") ?: sizeSystemsDisplay[0]
        // Throws if the fragment data is missing or does not implement
        // SizeSystemSelectionListener, so a host must supply it before this fragment is created.
        listener = getFragmentDataOfType(SizeSystemSelectionListener::class.java) as? SizeSystemSelectionListener
            ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.size_system_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sizeSystemsDisplay.forEach { sizingSystem ->
            val sizingSystemView = layoutInflater
                .inflate(R.layout.size_system_view,
                    binding.sizingSystemParent, false) as PMTextView
            // Each row is inflated separately, so each one gets a fresh id to avoid duplicate ids
            // among its siblings.
            sizingSystemView.id = View.generateViewId()
            val displayText = requireContext().getString(
                StringResArgs(com.dravador.resources.R.string.size_system_sizing, *arrayOf(sizingSystem))
            )
            sizingSystemView.text = displayText
            // Only rows whose string equals the default get burgundy; all others get black500.
            if (sizingSystem == defaultSelectedSystem) {
                sizingSystemView.setTextColor(ContextCompat.getColor(requireContext(), com.dravador.resources.R.color.burgundy))
            } else {
                sizingSystemView.setTextColor(ContextCompat.getColor(requireContext(), com.dravador.resources.R.color.black500))
            }
            sizingSystemView.visibility = View.VISIBLE
            sizingSystemView.tag = sizingSystem
            // Builds the accessibility label from the formatted text, for example "Foo Bar"
            // becomes "foo_bar".
            sizingSystemView.contentDescription = displayText.lowercase(Locale.getDefault()).replace(" ", "_")
            sizingSystemView.setOnClickListener {
                // The action name is the tag lowercased in a fixed locale plus a suffix, for
                // example tag "UK" yields "uk_sizes".
                EventTrackingManager.getInstance().track(
                    "click",
                    Event.getActionObject(
                        "button",
                        (it.tag as String).lowercase(Locale.US) + "_sizes"
                    ),
                    eventScreenInfo,
                    eventScreenProperties
                )
                listener.onSizeSystemSelected(it.tag as String)
                // Dismisses only when a dialog is present; the listener has already been told at
                // this point.
                dialog?.dismiss()
            }
            binding.sizingSystemParent.addView(sizingSystemView)
        }
    }

    interface SizeSystemSelectionListener {
        fun onSizeSystemSelected(selectedSystem: String)
    }

    override fun getTrackingScreenName(): String = "size_system_switcher"

}
