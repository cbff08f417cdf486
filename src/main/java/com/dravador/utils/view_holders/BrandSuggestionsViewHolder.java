/*
 * Recycler row for a brand picker with four layouts: section header, brand row, my-brands row and
 * all-brands row. The constructor caches child views by viewType, and update switches on
 * getItemViewType, so the two must match. The follow-button flag, the selected brand and the
 * listeners are set through setters and read at update time, so they must be set before binding.
 * Brand rows store the item itself as the view tag, so a shared click listener can recover it.
 */
package com.dravador.utils.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.data_model.adapters.SectionHeader;
import com.dravador.models.listing.brand.BrandSearchItem;
import com.dravador.data_model.models.MetaItem;
import com.dravador.font.Fonts;
import com.dravador.ui.customviews.BrandFollowButtonLayout;

public class BrandSuggestionsViewHolder extends PMRecyclerViewHolder {

    private TextView dataTextView;
    private ImageView checkMarkImage;
    private LinearLayout followButtonContainer;
    private TextView sectionHeaderTextView;
    private View.OnClickListener myBrandsClickListener;
    private View.OnClickListener brandItemClickListener;
    /**
     * Follow and follow/unfollow callbacks passed to each brand row's follow button layout, only
     * while follow buttons are shown.
     */
    BrandFollowButtonLayout.BrandFollowListener listener;
    BrandFollowButtonLayout.BrandFollowUnFollowListener followUnFollowListener;

    private BrandFollowButtonLayout followFollowingButtonLayout;
    /**
     * While false, brand rows hide the whole follow container and skip setting up the button.
     */
    private boolean showFollowButton = false;
    /**
     * Brand to highlight. Brand rows compare its display text with their name, and the all-brands
     * row is highlighted only while this is null.
     */
    private MetaItem currentSelected =  null;
    private Fonts fonts;

    public BrandSuggestionsViewHolder(View view, Fonts mFonts, int viewType) {
        super(view);
        fonts = mFonts;

        switch (viewType) {

            case R.layout.list_section_view_legacy:
                sectionHeaderTextView = view.findViewById(R.id.sectionHeader);
                break;

            case R.layout.meta_list_item_legacy:
                dataTextView = view.findViewById(R.id.metaItemTextView);
                followButtonContainer = view.findViewById(R.id.followButtonContainer);
                followFollowingButtonLayout = followButtonContainer.findViewById(R.id.followFollowingButtonLayout);
                checkMarkImage = view.findViewById(R.id.checkMarkImage);
                break;

            case R.layout.my_brands_row:
                //Nothing to do if you are here
                break;

            case R.layout.all_brands_list_item:
                checkMarkImage = view.findViewById(R.id.checkMarkImage);
                break;
        }
    }

    @Override
    public void update(Object item, int position) {
        // The base class update runs first. The cast of item must match the layout: a
        // SectionHeader for the header and a BrandSearchItem for a brand row.
        super.update(item, position);
        int viewType = getItemViewType();
        switch (viewType) {
            case R.layout.list_section_view_legacy:
                SectionHeader sectionHeader = (SectionHeader) item;
                sectionHeaderTextView.setText(sectionHeader.getSectionText());
                break;

            case R.layout.meta_list_item_legacy:
                BrandSearchItem metaItem = (BrandSearchItem) item;
                String brandName = metaItem.getBrandName();
                String brandId = metaItem.getBrandId();
                dataTextView.setText(brandName);
                itemView.setContentDescription(brandName);
                itemView.setOnClickListener(brandItemClickListener);
                // With the item as tag, brandItemClickListener reads the BrandSearchItem back from
                // the clicked view.
                itemView.setTag(item);
                if (showFollowButton) {
                    followButtonContainer.setVisibility(View.VISIBLE);
                    // Colour, brand, description and listeners are set again on every bind, as a
                    // row view can be bound to other brands in turn.
                    followFollowingButtonLayout.setFollowingButtonColor(R.drawable.bg_btn_curved_gray, R.color.textColorLightGray);

                    followFollowingButtonLayout.setBrand(brandName, brandId);
                    // Example: a brand named "Acme" gets the description "Acme-follow_button".
                    followFollowingButtonLayout.setContentDescription(String.format("%s-follow_button", brandName));

                    followFollowingButtonLayout.setFollowBrandListener(listener);
                    followFollowingButtonLayout.setBrandFollowUnfollowListener(followUnFollowListener);
                } else {
                    followButtonContainer.setVisibility(View.GONE);
                }

                // The match is on display text, not id. A match gets the check mark, burgundy text
                // and a semibold font, and every other row is reset to black regular text.
                if (currentSelected != null && currentSelected.getDisplay().equals(brandName)) {
                    checkMarkImage.setVisibility(View.VISIBLE);
                    dataTextView.setTextColor(itemView.getContext().getResources().getColor(R.color.textColorLightBurgundy));
                    dataTextView.setTypeface(fonts.getQuasimoda().getSemiBold());
                } else {
                    checkMarkImage.setVisibility(View.GONE);
                    dataTextView.setTextColor(itemView.getContext().getResources().getColor(R.color.textColorBlack));
                    dataTextView.setTypeface(fonts.getQuasimoda().getRegular());
                }
                break;

            case R.layout.my_brands_row:
                itemView.setContentDescription(itemView.getContext().getString(R.string.my_brands));
                itemView.setOnClickListener(myBrandsClickListener);
                break;

            case R.layout.all_brands_list_item:
                // Looked up on each bind, because the constructor keeps no reference to the title
                // for this layout.
                TextView tv = itemView.findViewById(R.id.brandTitle);

                // The check mark and a burgundy semibold title show only while no brand is
                // selected. Any selection hides the mark and sets black regular text.
                if (currentSelected != null) {
                    checkMarkImage.setVisibility(View.GONE);
                    tv.setTextColor(itemView.getContext().getResources().getColor(R.color.textColorBlack));
                    tv.setTypeface(fonts.getQuasimoda().getRegular());
                } else {
                    checkMarkImage.setVisibility(View.VISIBLE);
                    tv.setTextColor(itemView.getContext().getResources().getColor(R.color.textColorLightBurgundy));
                    tv.setTypeface(fonts.getQuasimoda().getSemiBold());
                }
                itemView.setContentDescription(itemView.getContext().getString(R.string.all_brands));
                itemView.setOnClickListener(brandItemClickListener);
                break;
        }
    }

    public void setMyBrandsClickListener(View.OnClickListener clickListener) {
        myBrandsClickListener = clickListener;
    }

    public void setBrandItemClickListener(View.OnClickListener clickListener) {
        brandItemClickListener = clickListener;
    }


    public void setShowFollowButton(boolean show) {
        showFollowButton = show;
    }

    /**
     * Takes effect on the next update; rows already bound keep their highlight until rebound.
     */
    public void setCurrentSelected(MetaItem brand) {
        currentSelected = brand;
    }

    public void setFollowBrandButtonListener(BrandFollowButtonLayout.BrandFollowListener followBrandListener) {
        listener = followBrandListener;
    }

    public void setBrandFollowUnfollowListener(BrandFollowButtonLayout.BrandFollowUnFollowListener followUnFollowListener) {
        this.followUnFollowListener = followUnFollowListener;
    }
}
