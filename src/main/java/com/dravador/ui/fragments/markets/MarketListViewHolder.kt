/*
 * Draws one market row with its title, icon, accessibility label and selected mark. The adapter
 * calls the three setters before update(), which reads them. Each bind resets every view it
 * touches because holders are recycled.
 */
package com.dravador.ui.fragments.markets

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dravador.app.R
import com.dravador.utils.meta_data.Market
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.utils.view_holders.PMRecyclerViewHolder

class MarketListViewHolder(itemView: View) : PMRecyclerViewHolder(itemView) {

    private var userMarket: String? = null
    private var clickListener: View.OnClickListener? = null
    private var showFullName = false

    private val marketLayout: RelativeLayout = itemView.findViewById(R.id.market_layout)
    private val marketIcon: PMGlideImageView = itemView.findViewById(R.id.market_icon)
    private val marketTitle: TextView = itemView.findViewById(R.id.market_title)
    private val marketCheck: ImageView = itemView.findViewById(R.id.market_selected_icon)

    override fun update(content: Any, position: Int) {
        val market = content as Market
        marketLayout.visibility = View.VISIBLE
        marketLayout.contentDescription =
            "Market ${market.getId().capitalize()}"
        if (showFullName) {
            marketTitle.text = market.displayName
        } else {
            marketTitle.text = market.shortDisplayName
        }
        // A non-empty icon URL wins; otherwise the bundled icon id is loaded.
        if (!TextUtils.isEmpty(market.iconUrl)) {
            marketIcon.loadImage(market.iconUrl)
        } else {
            marketIcon.loadImage(market.iconId)
        }
        // Only the row whose id equals the user's market shows the check and a gray filter. Other
        // rows clear the filter so a recycled holder does not keep it. INVISIBLE keeps the check's
        // space, so titles stay aligned.
        if (userMarket == market.getId()) {
            marketCheck.visibility = View.VISIBLE
            marketIcon.setColorFilter(itemView.resources.getColor(com.dravador.resources.R.color.bgColorDarkGray))
        } else {
            marketIcon.colorFilter = null
            marketCheck.visibility = View.INVISIBLE
        }
        // The Market goes in the tag so the single shared listener can tell which row was tapped.
        marketLayout.tag = market
        marketLayout.setOnClickListener(clickListener)
        // The icon takes no clicks or focus, so taps land on the layout's listener.
        marketIcon.isClickable = false
        marketIcon.isFocusable = false
    }

    fun setUserMarket(userMarket: String) {
        this.userMarket = userMarket
    }

    fun setShowFullName(fullName: Boolean) {
        showFullName = fullName
    }

    fun setClickListener(clickListener: View.OnClickListener) {
        this.clickListener = clickListener
    }
}
