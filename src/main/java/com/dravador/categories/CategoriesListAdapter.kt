/*
 * Shows a mixed list of category rows in a RecyclerView, with one row type for each item subtype.
 * Each item's layoutId is used as its view type. onCreateViewHolder maps that layout id to the
 * matching binding and holder. onBindViewHolder then casts the item at that position to the
 * subtype the holder expects. Every holder gets the same fonts and click callback, so a tap
 * reports the bound item back through clickAction.
 */
package com.dravador.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.AllCategoriesListItemBinding
import com.dravador.app.databinding.CategoryListItemV1Binding
import com.dravador.app.databinding.DepartmentListItemBinding
import com.dravador.app.databinding.GroupListItemV1Binding
import com.dravador.app.databinding.SubCategoryListItemBinding
import com.dravador.font.Fonts

class CategoriesListAdapter(val items: List<CategoryViewHolderItem>,
                            val fonts: Fonts,
                            private val clickAction:(CategoryViewHolderItem)->Unit) : RecyclerView.Adapter<CategoriesViewHolder<out CategoryViewHolderItem>>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The layout id is the view type, so it must be one of the five layouts handled in
        // onCreateViewHolder. Any other value makes that method throw.
        return item.layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesViewHolder<out CategoryViewHolderItem> {
        // Each branch inflates with attachToRoot false, because the RecyclerView attaches the row
        // itself.
        return when (viewType) {
            R.layout.all_categories_list_item -> {
                AllCategoriesViewItemHolder(AllCategoriesListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),fonts,clickAction)
            }
            R.layout.category_list_item_v1 -> {
                CategoryViewItemHolder(CategoryListItemV1Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),fonts,clickAction)
            }
            R.layout.department_list_item -> {
                DepartmentViewItemHolder(DepartmentListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),fonts,clickAction)
            }
            R.layout.group_list_item_v1 -> {
                GroupViewItemHolder(GroupListItemV1Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),fonts,clickAction)
            }
            R.layout.sub_category_list_item -> {
                SubCategoryViewItemHolder(SubCategoryListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),fonts,clickAction)
            }
            else -> throw IllegalStateException("Unexpected viewType")
        }
    }

    override fun onBindViewHolder(holder: CategoriesViewHolder<out CategoryViewHolderItem>, position: Int) {
        // Each cast relies on the item at this position being the subtype whose layoutId created
        // this holder. An item whose layoutId names a layout belonging to another subtype fails
        // here with a ClassCastException.
        when (holder) {
            is AllCategoriesViewItemHolder -> {
                holder.update(items[position] as CategoryViewHolderItem.AllCategories)
            }
            is DepartmentViewItemHolder -> {
                holder.update(items[position] as CategoryViewHolderItem.DepartmentItem)
            }
            is GroupViewItemHolder -> {
                holder.update(items[position] as CategoryViewHolderItem.GroupItem)
            }
            is CategoryViewItemHolder -> {
                holder.update(items[position] as CategoryViewHolderItem.CategoryItem)
            }
            is SubCategoryViewItemHolder -> {
                holder.update(items[position] as CategoryViewHolderItem.SubCategoryItem)
            }
            else -> {
                // This is reached only if a holder type is added to onCreateViewHolder without a
                // matching branch here.
                throw IllegalStateException("UnExpected Holder $holder")
            }
        }
    }
}
