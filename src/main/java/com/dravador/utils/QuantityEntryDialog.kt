/*
 * Fragment that collects a quantity and an optional item SKU for a given size, prefilled from its
 * arguments. Every exit path ends in done(): the OK button, the keyboard done action, and back
 * from either field. done() reads both fields and passes them back with RESULT_OK inside a
 * RETURNED_RESULTS bundle. A learn-more link opens an info dialog about item SKUs.
 */
package com.dravador.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import com.dravador.app.R
import com.dravador.app.databinding.DialogQuantityEntryBinding
import com.dravador.info.InfoDialog
import com.dravador.info.InfoMode
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.viewBinding

class QuantityEntryDialog : PMFragment() {
    private val binding by viewBinding(DialogQuantityEntryBinding::bind)
    private lateinit var size: String
    private var quantityValue: Int = 0
    private var sku: String? = null

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        with(requireArguments()) {
            // The PLACEHOLDER argument is read as the size. Its empty default keeps the lateinit
            // field set before onViewCreated reads it.
            this@QuantityEntryDialog.size = getString("PLACEHOLDER", "")
            // The default of 0 leaves the quantity field blank in onViewCreated.
            quantityValue = getInt("QUANTITY_SELECTED", 0)
            sku = getString("SKU")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_quantity_entry, container)
    }

    /**
     * Left empty, so this screen sets up no toolbar.
     */
    override fun setupToolbar() {}

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The qualified name is needed because inside with(binding), size resolves to the
            // binding's size view.
            size.text = getString(R.string.size_label, this@QuantityEntryDialog.size)
            if (quantityValue > 0) {
                quantity.setText(quantityValue.toString())
            }

            ok.setOnClickListener { done() }

            quantity.requestFocus()
            // Focusing the field and selecting its text lets typing replace a prefilled quantity.
            quantity.editText?.selectAll()
            quantity.editText?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    done()
                }
                // Returning false leaves the action unconsumed, so default editor handling still
                // runs after done().
                return@setOnEditorActionListener false
            }

            quantity.setOnBackListener { done() }

            itemSku.setText(sku)
            itemSku.setOnBackListener { done() }
            // The optional-SKU hint shows only when the field is unfocused and empty; otherwise
            // the plain SKU hint shows.
            itemSku.setOnFocusListener { hasFocus ->
                itemSku.hint = when {
                    hasFocus -> getString(R.string.item_sku)
                    itemSku.text.isNullOrEmpty() -> getString(R.string.item_sku_hint_optional)
                    else -> getString(R.string.item_sku)
                }
            }
            // The link launches InfoDialog in ITEM_SKU mode through the host activity; the cast
            // requires the host to be a PMActivity.
            itemSkuLearnMore.setLinkString(
                R.string.learn_more_item_sku,
                listOf(""),
                { _, _ ->
                    (requireActivity() as PMActivity).launchAsDialog(
                        bundleOf(Pair("MODE", InfoMode.ITEM_SKU)),
                        InfoDialog::class.java,
                        null,
                        this@QuantityEntryDialog,
                        0
                    )
                }
            )
        }
    }

    private fun done() {
        // An empty quantity field yields 0; otherwise its text is parsed as an integer.
        val quantity = with(binding.quantity) { if (text.isNotEmpty()) text.toString().toInt() else 0 }
        // An empty SKU is returned as null rather than an empty string.
        val sku = binding.itemSku.text.toString().ifEmpty { null }
        val intent = Intent()
        val data = Bundle().apply {
            putInt("QUANTITY", quantity)
            putString("SKU", sku)
        }
        // Results are nested in a Bundle stored under RETURNED_RESULTS, with the keys QUANTITY and
        // SKU.
        intent.putExtra("RETURNED_RESULTS", data)
        passBackResultsV2(Activity.RESULT_OK, intent)
    }

    /**
     * The screen name and type are reported for tracking.
     */
    override fun getTrackingScreenName() = "quantity"

    override fun getTrackingType() = "popup"
}
