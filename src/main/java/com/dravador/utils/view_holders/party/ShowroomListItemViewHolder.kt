/*
 * Renders one showroom row for a single party event that is fixed when the holder is created. The
 * default showroom shows that event's cover image, while other showrooms hide it and show a tinted
 * icon instead. Visibility is set both ways on each bind, so recycled rows stay consistent. A tap
 * reports the showroom and the holder's adapter position at tap time.
 */
package com.dravador.utils.view_holders.party

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.data_model.models.PartyEvent
import com.dravador.data_model.models.inner_models.PartyRoomInfo
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.party.PartyShowroomListItem

class ShowroomListItemViewHolder(
    itemView: View,
    private val partyEvent: PartyEvent,
    private val onShowroomClick: (showroomInfo: PartyRoomInfo, position: Int) -> Unit
) : BaseShowroomListViewHolder(itemView) {

    private val coverShot: PMGlideImageView = itemView.findViewById(R.id.partyCovershotImageView)
    private val showroomIcon: ImageView = itemView.findViewById(R.id.showroomCovershotIconView)
    private val title: PMTextView = itemView.findViewById(R.id.showroomTitleTextView)
    private val description: PMTextView = itemView.findViewById(R.id.showroomDescriptionTextView)

    init {
        // Set once at creation, since the same cover image view is reused across binds.
        coverShot.setTransformation(2)
    }

    fun bind(item: PartyShowroomListItem) {
        // Items bound here must carry a showroom; a null one throws IllegalArgumentException.
        val showroomInfo = requireNotNull(item.partyShowroom)
        // Despite its name, this holds the Resources object, used here only to look up strings.
        val context = itemView.resources

        title.text = context.getString(R.string.named_showroom, showroomInfo.name)
        description.text = showroomInfo.description

        if (showroomInfo.isDefault) {
            coverShot.visibility = View.VISIBLE
            coverShot.loadImage(partyEvent.covershot)
            showroomIcon.visibility = View.GONE
        } else {
            coverShot.visibility = View.GONE
            showroomIcon.visibility = View.VISIBLE

            val iconRes = showroomInfo.iconDrawable
            // The tint is reapplied on every bind, with the color resolved through the icon view's
            // context.
            val colorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(showroomIcon.context, R.color.black700))
            showroomIcon.imageTintList = colorStateList
            showroomIcon.setImageResource(iconRes)
        }

        itemView.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time, so it reflects moves
            // since binding; it can be RecyclerView.NO_POSITION while the row is being removed.
            onShowroomClick(showroomInfo, adapterPosition)
        }
    }
}
