/*
 * A row of the brand picker in the listing flow: a suggested brand, a section title ("Recent
 * brands", "All"), the picker's title, the row that adds the typed text as a brand of its own,
 * or the empty list. A brand row (and the typed-text row) carries its brand and place as tags
 * (DATA, ITEM_POSITION) for the picker's click listener.
 */
package com.dravador.utils.view_holders;

import android.view.View;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.models.listing.brand.BrandSearchItem;
import com.dravador.data_model.adapters.SectionHeader;

public class ListingFlowBrandSuggestionViewHolder extends PMRecyclerViewHolder {

    private final int viewType;
    private TextView textView;
    private View.OnClickListener itemClickListener;

    public ListingFlowBrandSuggestionViewHolder(View view, int viewType) {
        super(view);
        this.viewType = viewType;
        if (viewType == R.layout.list_section_view) {
            textView = view.findViewById(R.id.sectionHeader);
        } else if (viewType == R.layout.table_section_header_action_bar_bg) {
            textView = view.findViewById(R.id.sticky_header_label);
        } else if (viewType == R.layout.search_suggestions_list_item) {
            textView = view.findViewById(R.id.suggestion);
            View brandLabel = view.findViewById(R.id.brandLabel);
            if (brandLabel != null) {
                brandLabel.setVisibility(View.GONE);
            }
        } else if (viewType == R.layout.add_custom_string_row || viewType == R.layout.add_custom_string_row_alt) {
            textView = view.findViewById(R.id.suggestion);
        }
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void update(Object item, int position) {
        super.update(item, position);
        if (textView == null) {
            return;
        }
        if (item instanceof SectionHeader) {
            textView.setText(((SectionHeader) item).getSectionText());
        } else if (item instanceof Integer) {
            textView.setText((Integer) item);
        } else if (item instanceof BrandSearchItem) {
            BrandSearchItem brand = (BrandSearchItem) item;
            String name = brand.getBrandName();
            textView.setText(viewType == R.layout.search_suggestions_list_item
                    ? name : itemView.getContext().getString(R.string.add_custom_brand_format, name));
            itemView.setContentDescription(name);
            itemView.setTag(R.id.DATA, brand);
            itemView.setTag(R.id.ITEM_POSITION, position);
            itemView.setOnClickListener(itemClickListener);
        }
    }
}
