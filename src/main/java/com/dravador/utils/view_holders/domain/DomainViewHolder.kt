/*
 * Binds one Domain to a list row by setting its title, an accessibility description and a flag
 * image, and marks the row as chosen when its name matches previousDomain. The view lookups run
 * once, in the constructor, so bind can run again each time the holder is recycled. Every branch
 * sets both the chosen and the plain styling, so no state carries over from an earlier item.
 */
package com.dravador.utils.view_holders.domain

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dravador.app.R
import com.dravador.data_model.models.Domain
import com.dravador.font.Fonts
import com.dravador.ui.customviews.PMGlideImageView

class DomainViewHolder(
    itemView: View,
    private val fonts: Fonts,
    private val onDomainClick: (Domain, Int) -> Unit
) : BaseDomainViewHolder(itemView) {
    private val domainLayout: View = itemView.findViewById(R.id.domain_list_item_layout)
    private val domainIcon: PMGlideImageView = itemView.findViewById(R.id.domain_icon)
    private val domainTitle: TextView = itemView.findViewById(R.id.domain_title)
    private val domainCheck: ImageView = itemView.findViewById(R.id.domain_check_mark)

    fun bind(domain: Domain, position: Int, previousDomain: String?) {
        val context = itemView.context
        // Forced visible on every bind, so a reused row never keeps a hidden state.
        domainLayout.visibility = View.VISIBLE
        // Example: a name of "ca" gives the country label, a space, then "CA".
        domainLayout.contentDescription =
            domainLayout.context.getString(R.string.country) + " " + domain.name.uppercase()
        domainTitle.text = domain.displayName
        val imageUrl = domain.imageUrlLarge
        if (imageUrl.isNullOrBlank()) {
            // No image from the server: fall back to a bundled flag
            if ("ca".equals(domain.name, ignoreCase = true)) {
                domainIcon.loadImage(R.drawable.icon_flag_ca_large)
            } else {
                domainIcon.loadImage(R.drawable.icon_flag_us_large)
            }
        } else {
            domainIcon.loadImage(imageUrl)
        }
        // previousDomain may be null; equals with a null argument returns false, so no row is
        // marked then. Matching ignores case, so "US" matches "us".
        if (domain.name.equals(previousDomain, ignoreCase = true)) {
            domainCheck.visibility = View.VISIBLE
            domainTitle.typeface = fonts.quasimoda.semiBold
            domainTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorLightBurgundy
                )
            )
        } else {
            domainCheck.visibility = View.GONE
            domainTitle.typeface = fonts.quasimoda.regular
            domainTitle.setTextColor(ContextCompat.getColor(context, R.color.textColorBlack))
        }
        // The lambda captures the position passed to this bind, so it reports that value even if
        // the item moves without a rebind.
        itemView.setOnClickListener { onDomainClick(domain, position) }
    }
}
