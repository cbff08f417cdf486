/*
 * Pins the section header over a RecyclerView's rows. On each draw, onDrawOver takes the first
 * child's adapter position and getHeaderViewForItem finds the nearest header at or above it,
 * reusing the cached holder or creating, binding and measuring a new one. getChildInContact then
 * finds the row under the header's bottom edge, so that a following header can push this one up.
 * The cache is dropped on adapter onChanged and on every layout pass.
 */
package com.dravador.ui.customviews

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Runs action after every layout change of the view, not only the next one, because the listener
 * is never removed.
 */
fun View.doOnEachNextLayout(action: (view: View) -> Unit) {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        action(view)
    }
}

/**
 * Keeps a list's section header stuck to the top while its section scrolls under it: for the
 * first visible row it finds the header above (rows for which isHeader is true), binds a copy of
 * that header and draws it at the top, pushed up by the next header as that one arrives.
 */
class HeaderItemDecoration(
    private val parent: RecyclerView,
    private val isHeader: (itemPosition: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    private var currentHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    init {
        // The observer is registered only if an adapter is already set at construction, and only
        // onChanged clears the cache here.
        parent.adapter?.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                currentHeader = null
            }
        })
        // Any relayout clears the cache, so the next draw rebinds the header.
        parent.doOnEachNextLayout { currentHeader = null }
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) return

        val headerView = getHeaderViewForItem(topChildPosition, parent) ?: return
        // The header is laid out at 0, so contactPoint is its height below the top padding: a
        // height of 40 with padding 8 gives 48.
        val contactPoint = headerView.bottom + parent.paddingTop
        val childInContact = getChildInContact(parent, contactPoint) ?: run {
            drawHeader(c, headerView, parent.paddingTop)
            return
        }
        val contactPosition = parent.getChildAdapterPosition(childInContact)
        if (contactPosition != RecyclerView.NO_POSITION && isHeader(contactPosition)) {
            // The next header pushes this one up: with a top of 30 and a height of 40, the header
            // is drawn at -10.
            drawHeader(c, headerView, childInContact.top - headerView.height)
        } else {
            drawHeader(c, headerView, parent.paddingTop)
        }
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? {
        val adapter = parent.adapter ?: return null
        // Scans back to the nearest header, so item 7 with headers at 0 and 5 gives 5; if there is
        // no header, nothing is drawn.
        val headerPosition = (itemPosition downTo 0).firstOrNull { isHeader(it) } ?: return null
        val headerType = adapter.getItemViewType(headerPosition)
        // The holder is reused only when both the position and the view type match.
        currentHeader?.let { (position, holder) ->
            if (position == headerPosition && holder.itemViewType == headerType) return holder.itemView
        }
        @Suppress("UNCHECKED_CAST")
        val typedAdapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is created and bound outside the RecyclerView, so it is never attached and
        // must be measured and laid out by hand.
        val holder = typedAdapter.createViewHolder(parent, headerType)
        typedAdapter.onBindViewHolder(holder, headerPosition)
        fixLayoutSize(parent, holder.itemView)
        currentHeader = headerPosition to holder
        return holder.itemView
    }

    private fun drawHeader(c: Canvas, header: View, top: Int) {
        c.save()
        c.translate(0f, top.toFloat())
        header.draw(c)
        c.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? =
        (0 until parent.childCount).map { parent.getChildAt(it) }
            .firstOrNull { it.bottom > contactPoint && it.top <= contactPoint }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        // Width is exactly the parent's width and height is unspecified, so the header takes its
        // natural height, minus padding, through getChildMeasureSpec.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
