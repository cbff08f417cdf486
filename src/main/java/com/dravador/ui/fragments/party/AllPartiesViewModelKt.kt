/*
 * Turns a list of party events into sectioned rows relative to a given moment. Each start time is
 * parsed, and each duration is read as seconds. Every event then goes into a current, future or
 * past bucket, and each non-empty bucket is emitted after its header in that order.
 */
@file:JvmName("AllPartiesViewModelKt")

package com.dravador.ui.fragments.party

import com.dravador.data.models.PartyEvent
import com.dravador.utils.isWithinTimeFrame
import java.time.Duration
import java.time.ZonedDateTime

fun List<PartyEvent>.toAllPartyListItems(currentDate: ZonedDateTime): List<AllPartyListItem> {
    val finalList = mutableListOf<AllPartyListItem>()

    val currentsTemp = mutableListOf<AllPartyListItem>()
    val futuresTemp = mutableListOf<AllPartyListItem>()
    val pastTemp = mutableListOf<AllPartyListItem>()

    this.forEach {
        val startDate = ZonedDateTime.parse(it.startTime)
        val item = AllPartyListItem.ListItem(it)
        val duration = Duration.ofSeconds(it.duration.toLong())

        when {
            currentDate.isWithinTimeFrame(startDate, duration) -> currentsTemp.add(item)
            // Future events are inserted at the front, which reverses input order; with futures A,
            // B, C and D the bucket holds D, C, B and A.
            currentDate.isBefore(startDate) -> futuresTemp.add(0, item)
            else -> pastTemp.add(item)
        }
    }

    if (currentsTemp.isNotEmpty()) {
        finalList.add(AllPartyListItem.Header(AllPartyListItem.Section.CURRENT))
        finalList.addAll(currentsTemp)
    }
    if (futuresTemp.isNotEmpty()) {
        finalList.add(AllPartyListItem.Header(AllPartyListItem.Section.FUTURE))
        // Only three future rows are kept, which in the example above are D, C and B.
        finalList.addAll(futuresTemp.take(3))
    }
    if (pastTemp.isNotEmpty()) {
        finalList.add(AllPartyListItem.Header(AllPartyListItem.Section.PAST))
        finalList.addAll(pastTemp)
    }

    return finalList
}
