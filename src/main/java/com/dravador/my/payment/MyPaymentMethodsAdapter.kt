/*
 * The rows of the payment methods screen: a saved method (its icon, text, an edit button when it
 * can be edited, a check when it is the selection), an "add" row per method type, the Affirm
 * promo, a spacer and the footer note. Taps go to onInteraction with the row's position.
 */
package com.dravador.my.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.PaymentMethodAddItemBinding
import com.dravador.app.databinding.PaymentMethodAffirmItemBinding
import com.dravador.app.databinding.PaymentMethodExistingItemBinding
import com.dravador.app.databinding.PaymentMethodFooterItemBinding
import com.dravador.core.string.getString

/**
 * Maps each MyPaymentUiModel kind to its own view type and inflates the matching layout for it.
 * Each bind rebinds that layout from the row's view, since holders keep no binding of their own.
 * Every tap reports a MyPaymentMethodInteraction with the row's position, read when the tap
 * happens.
 */
class MyPaymentMethodsAdapter(
    private val onInteraction: (MyPaymentMethodInteraction) -> Unit
) : ListAdapter<MyPaymentUiModel, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Each model kind maps to one of the five type constants, and onCreateViewHolder must use the
     * same mapping.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MyPaymentUiModel.Info -> TYPE_INFO
        is MyPaymentUiModel.Add -> TYPE_ADD
        is MyPaymentUiModel.Affirm -> TYPE_AFFIRM
        is MyPaymentUiModel.FooterNote -> TYPE_FOOTER
        MyPaymentUiModel.Spacer -> TYPE_SPACER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val root = when (viewType) {
            TYPE_INFO -> PaymentMethodExistingItemBinding.inflate(inflater, parent, false).root
            TYPE_ADD -> PaymentMethodAddItemBinding.inflate(inflater, parent, false).root
            TYPE_AFFIRM -> PaymentMethodAffirmItemBinding.inflate(inflater, parent, false).root
            TYPE_FOOTER -> PaymentMethodFooterItemBinding.inflate(inflater, parent, false).root
            else -> View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SPACER_HEIGHT_PX)
            }
        }
        // The holder keeps only the root view; onBindViewHolder calls bind(view) to reach the
        // child views each time.
        return object : RecyclerView.ViewHolder(root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val context = view.context
        // Read when the tap happens, so a row that moved after binding reports its current
        // position. RecyclerView gives NO_POSITION (-1) once the row has been removed.
        val at = { holder.bindingAdapterPosition }
        when (val model = getItem(position)) {
            is MyPaymentUiModel.Info -> PaymentMethodExistingItemBinding.bind(view).run {
                // Loads a remote image when a URL is given, otherwise the bundled default icon.
                if (model.imageUrl != null) icon.loadImage(model.imageUrl) else icon.setImageResource(model.defaultIconRes)
                details.text = context.getString(model.methodText)
                edit.visibility = if (model.isEditable) View.VISIBLE else View.GONE
                edit.setOnClickListener { onInteraction(MyPaymentMethodInteraction.OnEditClick(at())) }
                // A null or false value hides the check but keeps its space; only true shows it.
                selected.visibility = if (model.isSelected == true) View.VISIBLE else View.INVISIBLE
                // Disabled rows draw at 40% opacity.
                root.alpha = if (model.enabled) 1f else DISABLED_ALPHA
                // A null isSelected marks a row that can't be selected. The listener is cleared
                // explicitly because a recycled view may still hold one from an earlier row.
                root.setOnClickListener(
                    if (model.isSelected == null) null
                    else View.OnClickListener { onInteraction(MyPaymentMethodInteraction.OnSelection(at())) }
                )
            }
            is MyPaymentUiModel.Add -> PaymentMethodAddItemBinding.bind(view).run {
                icon.setImageResource(model.iconRes)
                details.text = context.getString(model.methodText)
                root.setOnClickListener { onInteraction(MyPaymentMethodInteraction.OnAddClick(at())) }
            }
            is MyPaymentUiModel.Affirm -> PaymentMethodAffirmItemBinding.bind(view).run {
                icon.setImageResource(model.iconRes)
                // Set as given, without the string lookup the other rows use.
                details.text = model.methodText
                root.setOnClickListener { onInteraction(MyPaymentMethodInteraction.OnAffirmClick(at())) }
            }
            is MyPaymentUiModel.FooterNote -> PaymentMethodFooterItemBinding.bind(view).footerText.text = model.footerNote
            MyPaymentUiModel.Spacer -> Unit
        }
    }

    private companion object {
        const val TYPE_INFO = 0
        const val TYPE_ADD = 1
        const val TYPE_AFFIRM = 2
        const val TYPE_FOOTER = 3
        const val TYPE_SPACER = 4
        /**
         * Pixels, not dp, so the gap's physical size varies with screen density.
         */
        const val SPACER_HEIGHT_PX = 24
        const val DISABLED_ALPHA = 0.4f

        /**
         * Equality decides both checks, so any changed model replaces its row instead of updating
         * it.
         */
        val DIFF = object : DiffUtil.ItemCallback<MyPaymentUiModel>() {
            override fun areItemsTheSame(oldItem: MyPaymentUiModel, newItem: MyPaymentUiModel) = oldItem == newItem
            override fun areContentsTheSame(oldItem: MyPaymentUiModel, newItem: MyPaymentUiModel) = oldItem == newItem
        }
    }
}
