/*
 * Lists a department's categories on the category tab: one row a category with its name, a check
 * mark and burgundy bold text on the picked one, and, when showAllSubText is on, the picked
 * subcategories (or "All") under it. Also styles the tab's "All" header row and clears the picks.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravador.app.R;
import com.dravador.app.databinding.CategoryListItemBinding;
import com.dravador.data_model.models.MetaItem;
import com.dravador.utils.meta_data.CategorySubCategorySelectionModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends ArrayAdapter<MetaItem> {
    private final CategorySubCategorySelectionModel model;
    private final boolean showAllSubText;
    private ColorStateList defaultTextColors;

    public CategoryAdapter(Context context, int resource, CategorySubCategorySelectionModel model, boolean showAllSubText) {
        super(context, resource, model.categoryFacetList == null ? new ArrayList<>() : model.categoryFacetList);
        this.model = model;
        this.showAllSubText = showAllSubText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryListItemBinding binding;
        if (convertView == null) {
            binding = CategoryListItemBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (CategoryListItemBinding) convertView.getTag();
        }
        MetaItem item = getItem(position);
        boolean selected = item != null && model.currentCategory != null
                && TextUtils.equals(item.getId(), model.currentCategory.getId());
        binding.categoryLabel.setText(item != null ? item.getDisplay() : "");
        setRowState(binding.categoryLabel, selected);
        binding.checkMarkImage.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        if (selected && showAllSubText) {
            binding.subCategoryLabel.setText(subCategoryText());
            binding.subCategoryLabel.setVisibility(View.VISIBLE);
        } else {
            binding.subCategoryLabel.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    /** Marks the "All" row of the header as picked (check mark, burgundy bold) or not. */
    public void setAllItemsRowState(View headerView, boolean selected) {
        TextView allItems = headerView.findViewById(R.id.allItemsTextView);
        if (allItems == null) return;
        setRowState(allItems, selected);
        allItems.setCompoundDrawablesWithIntrinsicBounds(null, null,
                selected ? ContextCompat.getDrawable(getContext(), R.drawable.ic_checkmark_burgundy) : null, null);
    }

    /** Drops the picked category and subcategories, so no row shows as picked. */
    public void removeAllSelections() {
        model.currentCategory = null;
        if (model.currentSubCategorySelection != null) model.currentSubCategorySelection.clear();
    }

    private void setRowState(TextView label, boolean selected) {
        if (defaultTextColors == null) defaultTextColors = label.getTextColors();
        if (selected) {
            label.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorLightBurgundy));
            label.setTypeface(null, Typeface.BOLD);
        } else {
            label.setTextColor(defaultTextColors);
            label.setTypeface(null, Typeface.NORMAL);
        }
    }

    private String subCategoryText() {
        List<MetaItem> picks = model.currentSubCategorySelection;
        if (picks == null || picks.isEmpty()) return "All";
        List<String> names = new ArrayList<>();
        for (MetaItem pick : picks) names.add(pick.getDisplay());
        return TextUtils.join(", ", names);
    }
}
