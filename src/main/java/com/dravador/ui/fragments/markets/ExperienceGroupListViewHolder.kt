/*
 * Binds one ExperiencePresentationGroup to a tappable group tile. The group object is stored as
 * the layout's tag, so the shared groupClickListener can tell which group was tapped. The banner
 * image and title are only set when their values are non-empty, so a recycled view keeps its
 * earlier image or title otherwise.
 */
package com.dravador.ui.fragments.markets

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dravador.app.R
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.utils.meta_data.ExperiencePresentationGroup

class ExperienceGroupListViewHolder(itemView: View) : ExperienceListViewHolder(itemView) {


    private val groupBannerImage: PMGlideImageView = itemView.findViewById(R.id.group_banner_image)
    private val chevron: ImageView = itemView.findViewById(R.id.group_chevron)
    private val groupTitle: TextView = itemView.findViewById(R.id.group_title)
    private val groupLayout: View = itemView.findViewById(R.id.group_layout)

    override fun update(content: Any, position: Int) {
        val contentItem=content as ExperiencePresentationGroup
        // A null id is capitalized to null, and the template then prints "Group null".
        groupLayout.contentDescription = "Group ${contentItem.id?.capitalize()}"

        if (!TextUtils.isEmpty(contentItem.imgURL)) {
            groupBannerImage.loadImage(contentItem.imgURL)
        }
        if (!TextUtils.isEmpty(contentItem.displayName)) {
            groupTitle.text = contentItem.displayName
        }
        // The tag has to be set before the listener fires, because the listener gets only the
        // view.
        groupLayout.tag=contentItem
        groupLayout.setOnClickListener(groupClickListener)
        // With the banner unfocusable and unclickable, focus and taps go to groupLayout and its
        // listener.
        groupBannerImage.isFocusable=false
        groupBannerImage.isClickable=false
    }
}
