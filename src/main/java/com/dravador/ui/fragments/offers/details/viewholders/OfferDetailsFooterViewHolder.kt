/*
 * Binds the footer row of the offer details: an optional colored banner, a help link, and a row of
 * buttons rebuilt from the item's actions on each bind. Each button carries its action in its tag,
 * so one shared listener hands the tapped action to actionListener. The item's flags set whether
 * the banner, buttons and link are visible.
 */
package com.dravador.ui.fragments.offers.details.viewholders

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.data_model.models.Domain
import com.dravador.ui.customviews.PMButton
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.offers.details.models.data.OfferDetailsAction
import com.dravador.ui.fragments.offers.details.models.ui.OfferDetailsAdapterData
import com.dravador.utils.color.ColorUtils
import android.graphics.drawable.GradientDrawable

class OfferDetailsFooterViewHolder(
    itemView: View,
    domain: Domain,
    private val actionListener: (action: OfferDetailsAction) -> Unit,
    private val helpListener: (actions: List<OfferDetailsAction>?) -> Unit
) : OfferDetailsBaseViewHolder<OfferDetailsAdapterData.Footer>(itemView, domain) {

    private val needHelpLink: PMTextView = itemView.findViewById(R.id.need_help_link)
    private val descriptionBanner: PMTextView = itemView.findViewById(R.id.description_banner)
    private val actionButtonsContainer: ViewGroup = itemView.findViewById(R.id.action_buttons_container)
    /**
     * One background drawable is reused across binds, and each banner bind recolors it before
     * setting it as the background.
     */
    private val shapeDrawable = GradientDrawable()

    private val actionClickListener = View.OnClickListener {
        // Reads the action that onBind stored on the tapped button, so only views tagged with an
        // OfferDetailsAction may use this listener.
        actionListener(it.tag as OfferDetailsAction)
    }
    /**
     * The link shows only when the offer has help options; the footer row does not carry them,
     * so the listener gets null and the screen reads them from the offer it shows.
     */
    private val helpClickListener = View.OnClickListener {
        helpListener(null)
    }
    /**
     * Eight dp are converted to pixels for the space on each side of a button, for example 16 px
     * at a density of 2.
     */
    private val margin =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, itemView.context.resources.displayMetrics)
            .toInt()

    init {
        needHelpLink.setOnClickListener(helpClickListener)
    }

    override fun onBind(data: OfferDetailsAdapterData.Footer) {
        // The holder is reused, so the old buttons are cleared first; otherwise each bind would
        // add another set.
        actionButtonsContainer.removeAllViews()
        // One params object serves every button, and weight 1 with wrap width lets the buttons
        // share the row's spare width equally.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.weight = 1f
        layoutParams.marginEnd = margin
        layoutParams.marginStart = margin
        // A missing banner hides the view; blank text also hides it, though colors are still applied.
        if (data.showBanner) {
            descriptionBanner.apply {
                if (!data.bannerText.isNullOrBlank()) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
                setTitleWithHtmlString(data.bannerText, null)
                setTextColor(
                    ColorUtils.hexToColor(
                        data.bannerTextColor,
                        ContextCompat.getColor(itemView.context, R.color.textColorDarkGray)
                    )
                )
                shapeDrawable.setColor(
                    ColorUtils.hexToColor(
                        data.bannerBgColor,
                        ContextCompat.getColor(itemView.context, R.color.bgColorGray)
                    )
                )
                background = shapeDrawable
            }
        } else {
            descriptionBanner.visibility = View.GONE
        }

        actionButtonsContainer.apply {
            // Hiding affects only the container, so the buttons are still added to it below.
            visibility = if (data.showActionButtons) View.VISIBLE else View.GONE
        }
        needHelpLink.visibility = if (data.showHelpLink) View.VISIBLE else View.GONE

        data.actions.forEachIndexed { index, action ->
            val style = if (index == data.actions.size - 1) R.style.PrimaryButton_Blue else R.style.AccessoryButton
            // Wrapping the context applies the chosen style as the button's theme.
            val button = PMButton(ContextThemeWrapper(itemView.context, style), null, 0)
            button.text = action.label
            button.tag = action
            button.layoutParams = layoutParams
            button.setOnClickListener(actionClickListener)
            actionButtonsContainer.addView(button)
        }
    }
}
