/*
 * The header and footer rows of PMRecyclerAdapter reach the list's observers at the rows they stand on.
 */
package com.dravador.data_model.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies the Application context that the adapter's constructor takes.
 */
@RunWith(RobolectricTestRunner::class)
class PMRecyclerAdapterTest {

    @Test
    fun footerAddedAndRemovedIsReportedAtItsRow() {
        // The subclass only creates and binds empty holders, so every event the observer sees
        // comes from the adapter's own notify calls.
        val adapter = object : PMRecyclerAdapter<RecyclerView.ViewHolder>(RuntimeEnvironment.getApplication(), null) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        val events = mutableListOf<String>()
        // Each callback is recorded as text, so one assertion can check both the kind of
        // notification and its row, in order.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "removed $positionStart" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { events += "changed $positionStart" }
        })
        // Two content rows fill positions 0 and 1, so the footer's row is 2.
        adapter.setContent(listOf("a", "b"))
        val footer = Any()
        adapter.addFooterItemAndNotify(footer)
        adapter.removeFooterItemAndNotify(footer)
        // Adding the footer is expected as a change at row 2 rather than an insert, and removing
        // it as a removal at that same row.
        assertEquals(listOf("changed 2", "removed 2"), events)
    }

    @Test
    fun headerRemovedIsReportedAsRemovedAtItsRow() {
        val adapter = object : PMRecyclerAdapter<RecyclerView.ViewHolder>(RuntimeEnvironment.getApplication(), null) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "removed $positionStart" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { events += "changed $positionStart" }
        })
        // With one content row and two headers, the header removed below is expected to be
        // reported at row 1.
        adapter.setContent(listOf("a"))
        val header = Any()
        // No event is expected from addHeaderItem, so the events list holds only what the removal
        // reports.
        adapter.addHeaderItem(Any())
        adapter.addHeaderItem(header)
        adapter.removeHeaderItemAndNotify(header)
        assertEquals(listOf("removed 1"), events)
    }
}
