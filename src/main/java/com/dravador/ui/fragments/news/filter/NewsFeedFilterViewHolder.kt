/*
 * Draws one filter row and wires its tap. A row counts as selected when its bound position equals
 * the selected position passed in. A selected row gets a burgundy icon tint and label, a medium
 * typeface and a visible check mark. Other rows get black, plain sans serif and a hidden check.
 */
package com.dravador.ui.fragments.news.filter

import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dravador.app.R
import com.dravador.news.NewsInfo
import com.dravador.utils.PMTypeFace
import com.dravador.utils.view.ContextUtils
import com.dravador.utils.view.ImageViewUtils
import com.dravador.utils.ViewUtils

class NewsFeedFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val icon: ImageView = itemView.findViewById(R.id.news_filter_icon)
    private val name: TextView = itemView.findViewById(R.id.news_filter_name)
    private val check: ImageView = itemView.findViewById(R.id.news_filter_check)

    fun onBind(newsInfo: NewsInfo, currentPosition: Int, selectedPosition: Int, onClick: (newsInfo: NewsInfo, position: Int) -> Unit) {
        val context = itemView.context
        val isSelectedFilter = currentPosition == selectedPosition
        val selectedColor = if (isSelectedFilter) {
            ContextUtils.getColorCompat(context, R.color.textColorLightBurgundy)
        } else {
            ContextUtils.getColorCompat(context, R.color.textColorBlack)
        }

        val iconImage = ContextUtils.getDrawableCompat(context, newsInfo.filterIcon)
        // When the drawable cannot be loaded, the icon is left as it was, so a recycled view keeps
        // its earlier image.
        if (iconImage != null) {
            icon.setImageDrawable(ImageViewUtils.setTintCompat(iconImage, selectedColor))
        }

        val labelTypeFace = if (isSelectedFilter) PMTypeFace.SANS_SERIF_MEDIUM else Typeface.SANS_SERIF
        name.typeface = labelTypeFace
        name.setTextColor(selectedColor)
        name.setText(newsInfo.filterNameRes)

        if (isSelectedFilter) {
            ViewUtils.visible(check)
        } else {
            ViewUtils.gone(check)
        }

        // The listener captures the position at bind time and is replaced on every bind, so a
        // recycled holder reports its current row.
        itemView.setOnClickListener { onClick(newsInfo, currentPosition) }
    }
}
