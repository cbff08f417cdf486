/*
 * Picks the subcategory of the category chosen on a category tab: lists the model's
 * scrubbedSubCategoryList (the category's subcategories narrowed to the search's facets) with a
 * check mark on the current pick, under an optional "All <category>" row. A tap returns at once,
 * under RETURNED_RESULTS, TAGS_LIST: a JSON list holding the picked subcategory, or an empty list
 * for "All".
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.dravador.app.R;
import com.dravador.app.databinding.SubCategoryListItemBinding;
import com.dravador.data_model.models.MetaItem;
import com.dravador.utils.StringUtils;
import com.dravador.utils.meta_data.CategorySubCategorySelectionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The model's lists are copied into items and picked once, in onCreate; the view reads only these
 * copies, so a later change to the model's own lists does not reach a page already built.
 */
public class SubCategoryListFragment extends PMFragment {
    /**
     * Rows in model order; adapter positions index it directly, while ListView click positions are
     * shifted by the header row (see the click listener).
     */
    private final List<MetaItem> items = new ArrayList<>();
    /**
     * The caller's current selection; it only decides which rows get a check mark, matched by id
     * in isPicked.
     */
    private final List<MetaItem> picked = new ArrayList<>();
    private MetaItem category;
    /**
     * From SHOW_ALL_VISIBLE; stays false when the page has no arguments, which hides the All row.
     */
    private boolean showAllVisible;
    /**
     * From SET_SHOW_ALL; it only checks the All row when nothing is picked as well.
     */
    private boolean showAllChecked;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            showAllVisible = args.getBoolean("SHOW_ALL_VISIBLE", false);
            showAllChecked = args.getBoolean("SET_SHOW_ALL", false);
        }
        // Without a model, items stays empty, so the page shows only the header, its text reads
        // plain "All" and the toolbar keeps the base title.
        CategorySubCategorySelectionModel model = getFragmentDataOfType(CategorySubCategorySelectionModel.class);
        if (model != null) {
            category = model.currentCategory;
            if (model.scrubbedSubCategoryList != null) items.addAll(model.scrubbedSubCategoryList);
            if (model.currentSubCategorySelection != null) picked.addAll(model.currentSubCategorySelection);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.style_tags_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView listView = view.findViewById(R.id.itemListView);
        // Inflated against the list for its layout params but not attached; addHeaderView attaches
        // it below.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.list_view_search_bar, listView, false);
        // Both the row's layout and its text view follow showAllVisible, so nothing of the All row
        // shows when it is off.
        header.findViewById(R.id.allItemsLayout).setVisibility(showAllVisible ? View.VISIBLE : View.GONE);
        TextView allItems = header.findViewById(R.id.allItemsTextView);
        allItems.setVisibility(showAllVisible ? View.VISIBLE : View.GONE);
        allItems.setText(category != null ? "All " + category.getDisplay() : "All");
        // Example: SET_SHOW_ALL true with one subcategory picked gives no check on All; the check
        // mark shows on that subcategory's row instead.
        if (showAllChecked && picked.isEmpty()) {
            allItems.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_checkmark_burgundy), null);
        }
        // The header goes in before setAdapter, the order older ListView versions require.
        listView.addHeaderView(header);
        listView.setAdapter(new ItemsAdapter());
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            // Click positions count the header: with one header, position 0 (the All row) gives
            // index -1 and an empty result, and position 3 gives items[2].
            int index = position - listView.getHeaderViewsCount();
            List<MetaItem> result = new ArrayList<>();
            // At most one subcategory is returned, however many were picked before.
            if (index >= 0) result.add(items.get(index));
            returnPicks(result);
        });
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // With no category the base toolbar title stays.
        if (category != null) setTitle(category.getDisplay());
    }

    @Override
    public TAB_BAR_VISIBILITY getTabBarVisibilityMode() {
        return TAB_BAR_VISIBILITY.HIDE;
    }

    @Override
    public String getTrackingScreenName() {
        return "subcategory";
    }

    private void returnPicks(List<MetaItem> result) {
        Bundle results = new Bundle();
        // The TypeToken hands the writer the full List<MetaItem> type, so the list is written as a
        // list of items rather than of raw objects.
        results.putString("TAGS_LIST", StringUtils.toJson(result, new TypeToken<List<MetaItem>>() {}.getType()));
        Intent intent = new Intent();
        intent.putExtra("RETURNED_RESULTS", results);
        // Both a subcategory and All come back as RESULT_OK; the caller tells them apart by
        // whether the list is empty.
        passBackResultsV2(Activity.RESULT_OK, intent);
    }

    private boolean isPicked(MetaItem item) {
        for (MetaItem pick : picked) {
            // TextUtils.equals counts two null ids as equal, so an item without id matches any
            // picked item without id.
            if (TextUtils.equals(pick.getId(), item.getId())) return true;
        }
        return false;
    }

    private class ItemsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public MetaItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids; the adapter does not report stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is re-bound to its existing views instead of being inflated again.
            SubCategoryListItemBinding row = convertView != null
                    ? SubCategoryListItemBinding.bind(convertView)
                    : SubCategoryListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            MetaItem item = items.get(position);
            row.subCategoryListItem.categoryLabel.setText(item.getDisplay());
            // Visibility is set both ways because a recycled row still carries the check state of
            // the item it showed before.
            row.subCategoryListItem.checkMarkImage.setVisibility(isPicked(item) ? View.VISIBLE : View.GONE);
            return row.getRoot();
        }
    }
}
