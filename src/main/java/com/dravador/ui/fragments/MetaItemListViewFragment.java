/*
 * A one-choice picker page: lists the items of the MetaItemPickerInfo it is handed (its fragment
 * data), ticks the current selection, and hands the tapped item back to the caller as JSON under
 * "DATA_SELECTED" and as a parcelable under "RETURNED_RESULTS", in the "RETURNED_RESULTS" bundle. "META_ITEM_MODE" (a META_ITEM_MODES ordinal)
 * says what is being picked, which sets the page title and the screen name it is tracked under.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravador.app.databinding.MetaItemListViewFragmentBinding;
import com.dravador.app.databinding.MetaListItemBinding;
import com.dravador.data_model.models.MetaItem;
import com.dravador.utils.StringUtils;
import com.dravador.utils.meta_data.MetaItemPickerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Only items, currentSelection and mode carry state; onCreate fills them once, and the adapter and
 * click listener read the same items list, so a row's position is always its index in that list.
 */
public class MetaItemListViewFragment extends PMFragment {

    /** What the page picks; callers pass the ordinal under "META_ITEM_MODE". */
    public enum META_ITEM_MODES {
        CATEGORY_MODE,
        CONDITION_MODE,
        AVAILABILITY_MODE,
        SIZE_MODE,
        STYLE_TAGS,
        TYPE_MODE,
        LISTING_FILTER_SORT_MODE,
        PEOPLE_FILTER_SORT_MODE,
        LISTING_QUANTITY_SELECTION_MODE
    }

    /**
     * Default when the arguments are missing or hold an unusable ordinal: the title falls to
     * sort_by and the page is tracked as "listing_filter_sort_mode".
     */
    private META_ITEM_MODES mode = META_ITEM_MODES.LISTING_FILTER_SORT_MODE;
    private final List<MetaItem> items = new ArrayList<>();
    private MetaItem currentSelection;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key yields the current default's ordinal; an out-of-range value such as 9
            // or -1 is skipped, so mode stays LISTING_FILTER_SORT_MODE. For example, 3 picks
            // SIZE_MODE.
            int ordinal = args.getInt("META_ITEM_MODE", mode.ordinal());
            if (ordinal >= 0 && ordinal < META_ITEM_MODES.values().length) {
                mode = META_ITEM_MODES.values()[ordinal];
            }
        }
        // Null when the launch data is absent or of another type; the list then stays empty and
        // nothing is ticked.
        MetaItemPickerInfo info = getFragmentDataOfType(MetaItemPickerInfo.class);
        if (info != null) {
            if (info.getAllItems() != null) {
                items.addAll(info.getAllItems());
            }
            // May be null, in which case no row shows a check mark.
            currentSelection = info.getCurrentSelection();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return MetaItemListViewFragmentBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MetaItemListViewFragmentBinding binding = MetaItemListViewFragmentBinding.bind(view);
        binding.itemListView.setAdapter(new ItemsAdapter());
        // The ListView position indexes items directly, since the list has no header rows.
        binding.itemListView.setOnItemClickListener((parent, itemView, position, id) -> returnItem(items.get(position)));
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // getTitle returns a string resource id, so this goes through setTitle(int), which
        // resolves it with getString.
        setTitle(getTitle());
    }

    @Override
    public TAB_BAR_VISIBILITY getTabBarVisibilityMode() {
        return TAB_BAR_VISIBILITY.HIDE;
    }

    @Override
    public String getTrackingScreenName() {
        // For example, CONDITION_MODE becomes "condition_mode"; Locale.US keeps the lowercasing
        // independent of the device language, such as the Turkish dotless i.
        return mode.name().toLowerCase(java.util.Locale.US);
    }

    private int getTitle() {
        switch (mode) {
            case CATEGORY_MODE:
                return com.dravador.resources.R.string.category;
            case CONDITION_MODE:
                return com.dravador.resources.R.string.condition;
            case AVAILABILITY_MODE:
                return com.dravador.resources.R.string.availability;
            case SIZE_MODE:
                return com.dravador.resources.R.string.size;
            case STYLE_TAGS:
                return com.dravador.resources.R.string.select_a_style_tag;
            case TYPE_MODE:
                return com.dravador.resources.R.string.type;
            case LISTING_QUANTITY_SELECTION_MODE:
                return com.dravador.resources.R.string.select_quantity;
            // Covers both filter sort modes, LISTING_FILTER_SORT_MODE and PEOPLE_FILTER_SORT_MODE.
            default:
                return com.dravador.resources.R.string.sort_by;
        }
    }

    private void returnItem(MetaItem item) {
        Bundle results = new Bundle();
        results.putString("DATA_SELECTED", StringUtils.toJson(item, MetaItem.class));
        results.putParcelable("RETURNED_RESULTS", item);
        Intent intent = new Intent();
        intent.putExtra("RETURNED_RESULTS", results);
        // passBackResultsV2 either finishes a for-result activity whose root is this page, or
        // hands the intent to the caller's onActivityResult and closes the page.
        passBackResultsV2(Activity.RESULT_OK, intent);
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
            // The position doubles as the id; this holds because items is filled only in onCreate.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is re-bound rather than inflated again; either way every field below
            // is set, so nothing carries over from the row's previous item.
            MetaListItemBinding row = convertView != null
                    ? MetaListItemBinding.bind(convertView)
                    : MetaListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            MetaItem item = items.get(position);
            row.metaItemTextView.setText(item.getDisplay());
            // Relies on MetaItem.equals, so the selection needs only to equal an item, not be the
            // same instance.
            row.checkMarkImage.setVisibility(item.equals(currentSelection) ? View.VISIBLE : View.GONE);
            // This picker never shows the row layout's follow button.
            row.followButtonContainer.setVisibility(View.GONE);
            return row.getRoot();
        }
    }
}
