/*
 * Shows one mixed list of search rows: suggestions, server results and saved searches. addContent
 * picks a layout resource for each model type and adds it with the item through addContentItem,
 * and onCreateViewHolder treats the view type as that layout id, inflating it and choosing the
 * matching holder. onBindViewHolder passes each item and its position to the holder's update. The
 * shared base holder wires the row click to onSearchItemClicked before each subclass fills its own
 * views. Saved rows also receive the delete callback, and server rows read the adapter's
 * hideBrandLabel flag.
 */
package com.dravador.search.searchfragment.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.core.string.Format
import com.dravador.core.string.getString
import com.dravador.data_model.adapters.PMRecyclerAdapterV2
import com.dravador.search.searchfragment.ui.model.SavedSearchResultUiModel
import com.dravador.search.searchfragment.ui.model.SearchUiModel
import com.dravador.search.searchfragment.ui.model.ServerSearchResultUiModel
import com.dravador.search.searchfragment.ui.model.SuggestedSearchUiModel
import com.dravador.ui.customviews.TrimmedTextView
import com.dravador.ui.customviews.TrimmedTextView.Companion.ellipsizeTextAtEnd
import com.dravador.utils.view_holders.PMRecyclerViewHolder

/**
 * hideBrandLabel reaches only server-result holders, where it can hide a label the item asks for;
 * saved-search rows ignore it.
 */
class SearchAdapter(
    val context: Context,
    private val hideBrandLabel: Boolean,
    private val onSearchItemClicked: (SearchUiModel, Int) -> Unit,
    private val onDeleteItemClicked: (SavedSearchResultUiModel, Int) -> Unit
): PMRecyclerAdapterV2<PMRecyclerViewHolder>(context, null) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PMRecyclerViewHolder {
        // Passing parent with attachToRoot false gives the view the parent's layout params, while
        // RecyclerView attaches the view itself later.
        val view = LayoutInflater
            .from(parent.context)
            .inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.saved_search_list_item -> SavedSearchResultViewHolder(
                view,
                onSearchItemClicked,
                onDeleteItemClicked
            )
            R.layout.server_search_list_item -> ServerSearchResultViewHolder(
                view,
                hideBrandLabel,
                onSearchItemClicked
            )
            R.layout.suggested_search_list_item -> SearchSuggesterViewHolder(
                view,
                onSearchItemClicked
            )
            else -> throw IllegalStateException("This adapter must contain only above view types")
        }
    }

    override fun onBindViewHolder(holder: PMRecyclerViewHolder, position: Int) {
        // Each holder casts the item to its own model class, so an item must have been added with
        // the layout that addContent pairs with its type, or the cast throws.
        holder.update(getItem(position), position)
    }


    fun addContent(searchUiModel: SearchUiModel) {
        // A model that matches none of these branches is not added to the adapter.
        when(searchUiModel) {
            is SuggestedSearchUiModel -> {
                addContentItem(searchUiModel, R.layout.suggested_search_list_item)
            }
            is ServerSearchResultUiModel -> {
                addContentItem(searchUiModel, R.layout.server_search_list_item)
            }
            is SavedSearchResultUiModel -> {
                addContentItem(searchUiModel, R.layout.saved_search_list_item)
            }
        }
    }

    /**
     * Every subclass calls super.update first, so the row click is rewired on each bind before the
     * subclass sets its text.
     */
    open class SearchViewHolder(
        itemView: View,
        val onSearchItemClicked: (SearchUiModel, Int) -> Unit
    ): PMRecyclerViewHolder(itemView) {
        private val container: ViewGroup = itemView.findViewById(R.id.container)

        override fun update(content: Any?, position: Int) {
            super.update(content, position)
            val data = content as SearchUiModel
            // The listener is replaced on every bind and captures this bind's item and position,
            // so a recycled view reports the item it shows now.
            container.setOnClickListener {
                onSearchItemClicked(data, position)
            }
        }
    }

    class SearchSuggesterViewHolder(
        itemView: View,
        onSearchItemClicked: (SearchUiModel, Int) -> Unit
    ): SearchViewHolder(itemView, onSearchItemClicked) {

        private val title: TrimmedTextView = itemView.findViewById(R.id.title)

        override fun update(content: Any?, position: Int) {
            super.update(content, position)
            val content = content as SuggestedSearchUiModel
            // The title is ellipsized first and the subtitle appended after it, so the colored
            // part always sits at the end.
            val spannable = SpannableStringBuilder()
                .append(
                    content.title.ellipsizeTextAtEnd()
                )
            val context = title.context
            val subTitle = context.getString(content.subTitle)
            spannable.append(subTitle)
            // The start index is taken from the end rather than from the title length. If the
            // ellipsized title is 8 characters and the subtitle 6, the length is 14 and index is
            // 8, so the span covers exactly the subtitle whatever ellipsizing did to the title.
            val index = spannable.length - subTitle.length
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.textColorBurgundy
                    )
                ),
                index,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            title.text = spannable
        }
    }

    class ServerSearchResultViewHolder(
        itemView: View,
        private val hideBrandLabel: Boolean = false,
        onSearchItemClicked: (SearchUiModel, Int) -> Unit
    ): SearchViewHolder(itemView, onSearchItemClicked) {

        private val title: TextView = itemView.findViewById(R.id.title)
        private val brandLabel: TextView = itemView.findViewById(R.id.brand_label)

        override fun update(content: Any?, position: Int) {
            super.update(content, position)
            val data = content as ServerSearchResultUiModel
            title.text = data.title
            brandLabel.visibility = if(data.showBrandLabel && hideBrandLabel.not()) {
                View.VISIBLE
            } else {
                // INVISIBLE, unlike GONE, still reserves the label's space in the row.
                View.INVISIBLE
            }
        }
    }

    class SavedSearchResultViewHolder(
        itemView: View,
        onSearchItemClicked: (SearchUiModel, Int) -> Unit,
        val onDeleteItemClicked: (SavedSearchResultUiModel, Int) -> Unit
    ): SearchViewHolder(itemView, onSearchItemClicked) {

        private val title: TrimmedTextView = itemView.findViewById(R.id.title)
        private val subTitle: TextView = itemView.findViewById(R.id.sub_title)
        private val deleteIcon: ImageView = itemView.findViewById(R.id.delete_icon)
        private val brandLabel: View = itemView.findViewById(R.id.brand_label)


        override fun update(content: Any?, position: Int) {
            super.update(content, position)
            val data = content as SavedSearchResultUiModel
            val spannable = SpannableStringBuilder()
                .append(
                    data.title.ellipsizeTextAtEnd()
                )
            val spunDepartment = data.deptName

            // With no department the title is shown alone and no gray span is set.
            if (spunDepartment != null) {
                val context = title.context
                val subTitle = context.getString(spunDepartment)
                spannable.append(subTitle)
                // Same end-based index as in the suggestion row: the gray span starts where the
                // appended department text begins.
                val index = spannable.length - subTitle.length
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.textColorGray
                        )
                    ),
                    index,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            title.text = spannable

            // A null filterUiText leaves sub null, and the check below then hides the subtitle.
            val sub = data.filterUiText?.let {
                val c = subTitle.context
                c.getString(it)
            }

            // The filter subtitle and the brand label never show together: a row that shows its
            // brand label drops the subtitle, even when filter text exists.
            if (sub.isNullOrEmpty().not() && data.showBrandLabel.not()) {
                subTitle.visibility = View.VISIBLE
                subTitle.text = sub
            } else {
                subTitle.visibility = View.GONE
            }

            deleteIcon.visibility = View.GONE
            // Here a hidden brand label is GONE and frees its space, unlike the INVISIBLE label in
            // server rows.
            brandLabel.visibility =  if(data.showBrandLabel) View.VISIBLE else View.GONE
        }
    }
}
