/*
 * Renders one party row, choosing between a happening-now style and a past-or-future style from
 * the event's flags. Both branches set the background and every text color, so a recycled row does
 * not keep the other branch's look. Taps on the cover image and on the details area go to the same
 * callback, told apart by the string passed with the event.
 */
package com.dravador.utils.view_holders.party

import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.app.databinding.PartyListItemBinding
import com.dravador.data_model.models.PartyEvent
import com.dravador.time.TimeFormatter
import com.dravador.ui.fragments.party.AllPartyListItem
import com.dravador.utils.DateUtils
import com.dravador.utils.time.toZonedDateTime
import java.time.Duration

class PartyListItemViewHolder(
    private val binding: PartyListItemBinding,
    private val timeFormatter: TimeFormatter,
    private val onPartyClick: (event: PartyEvent, startPayLoad: String) -> Unit,
) : BasePartyListViewHolder(binding) {

    fun bind(item: AllPartyListItem.ListItem) {
        val context = itemView.context
        val event = item.partyEvent

        // Clear the previous image before loading the new one.
        binding.partyCovershot.setImageBitmap(null)
        binding.partyCovershot.loadImage(event.covershot)

        // All-caps is set on every bind rather than in the layout, so the title is always shown
        // upper-cased whatever the view held before.
        binding.partyTitle.isAllCaps = true
        binding.partyTitle.text = event.title

        // A happening-now event is checked first, ahead of the past and future flags, and its
        // detail line shows the time remaining instead of a date or a listing count.
        if (event.isHappeningNow) {
            itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.bgColorLightBurgundy
                )
            )
            binding.partyTitle.setTextColor(ContextCompat.getColor(context, R.color.textColorWhite))
            binding.partyDetail.setTextColor(ContextCompat.getColor(context, R.color.textColorWhite))

            // If the start time string cannot be parsed, startTime is null, so timeLeft is null
            // and the detail text is cleared rather than keeping a recycled row's old value.
            val startTime = DateUtils.getDateFromString(event.startTime)?.toZonedDateTime()
            val duration = Duration.ofSeconds(event.duration)
            val timeLeft = startTime?.let { timeFormatter.partyTimeLeft(it, duration) }

            binding.partyDetail.text = timeLeft?.let {
                context.getString(R.string.ends_in, it)
            }

            binding.partyHosts.setTextColor(ContextCompat.getColor(context, R.color.textColorWhite))
            // While the event is live, the hosts line shows a join prompt instead of host names.
            binding.partyHosts.setText(R.string.join_now_all_caps)
        } else {
            itemView.background = ContextCompat.getDrawable(context, R.drawable.bg_table_row_middle)
            binding.partyTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.bgColorLightBurgundy
                )
            )
            binding.partyDetail.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorDarkGray
                )
            )
            binding.partyHosts.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorDarkGray
                )
            )

            // The host count picks the plural form, while the formatted argument is the
            // comma-joined names; for example, two hosts select the plural label filled with both
            // names.
            val host: String = context.resources.getQuantityString(
                R.plurals.host_label,
                event.hosts.size,
                event.getCommaSeparatedHostNames()
            )

            binding.partyHosts.text = host

            // An event that is not live must be past or future; if neither flag is set, binding
            // throws.
            when {
                event.isPastEvent -> {
                    val count = event.listingCount
                    val pastPartyLabel: String =
                        if (count == 0) {
                            context.getString(R.string.no_listings)
                        } else {
                            context.resources.getQuantityString(
                                R.plurals.party_listings,
                                count, count
                            )
                        }
                    binding.partyDetail.text = pastPartyLabel
                }
                event.isFutureEvent -> {
                    binding.partyDetail.text =
                        event.getStartDateTimeString(
                            context, timeFormatter
                        )
                }
                else -> throw IllegalStateException("Unknown state..")
            }
        }

        // Listeners are replaced on every bind, so a recycled row reports its current event; the
        // second argument tells which area was tapped.
        binding.partyCovershot.setOnClickListener {
            onPartyClick(event, "image")
        }

        binding.partyDetailsContainer.setOnClickListener {
            onPartyClick(event, "link")
        }
    }
}
