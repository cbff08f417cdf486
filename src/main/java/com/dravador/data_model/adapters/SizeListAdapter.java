/*
 * Builds each SizeQuantity row from a view binding, which is cached as the view's tag so recycled
 * views skip inflation. In size-and-availability mode every row shows available and sold counts
 * and its SKU. Otherwise a row is styled by whether its id is in selectedSizeQuantities, and the
 * quantity of the matched entry, not the row's own, drives the emphasis. Home and viewing domains
 * are only passed through to build the size text.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dravador.app.R;
import com.dravador.app.databinding.SizeSetItemBinding;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.SizeQuantity;
import com.dravador.data_model.models.listing.size.SizeSellerPrivateInfo;
import com.dravador.font.Fonts;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SizeListAdapter extends ArrayAdapter<SizeQuantity> {
    /**
     * Keyed by size id. It is empty until replaced, so every row then takes the unselected style.
     */
    private Map<String, SizeQuantity> selectedSizeQuantities = new HashMap<>();

    Context context;
    boolean isSizeAndAvailabilityMode;
    boolean isMultiItem;
    Domain homeDomain;
    private Domain viewingDomain;
    private Fonts fonts;

    public SizeListAdapter(Context context,
                                 Domain homeDomain,
                                 Domain viewingDomain,
                                 int resource,
                                 List<SizeQuantity> objects,
                                 boolean isSizeAndAvailabilityMode,
                                 boolean isMultiItem) {

        super(context, resource, objects);
        this.context = context;
        this.fonts = PMApplication.getApplicationObject(context).getApplicationComponent().getFonts();
        this.isSizeAndAvailabilityMode = isSizeAndAvailabilityMode;
        this.isMultiItem = isMultiItem;
        this.homeDomain = homeDomain;
        this.viewingDomain = viewingDomain;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Throws if the item at this position is null.
        SizeQuantity sizeQuantity = Objects.requireNonNull(getItem(position));

        Context context = parent.getContext();
        View view;
        SizeSetItemBinding binding;
        // A fresh view inflates a new binding. A recycled view reuses the binding stored in its
        // tag at the end of an earlier call.
        if (convertView == null)  {
            binding = SizeSetItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false);
            view = binding.getRoot();
        }
        else {
            view = convertView;
            // Assumes every recycled view came from this method, since only this method sets the
            // tag.
            binding = (SizeSetItemBinding)view.getTag();
        }

        String sizeDisplay;
        if (isSizeAndAvailabilityMode) {
            // All four count views are shown in this mode, reversing the GONE states a recycled
            // view may carry from the other mode.
            binding.availableCount.setVisibility(View.VISIBLE);
            binding.availableLabel.setVisibility(View.VISIBLE);
            binding.soldCount.setVisibility(View.VISIBLE);
            binding.soldLabel.setVisibility(View.VISIBLE);

            sizeDisplay = sizeQuantity.getSizeDisplayWithSizeSet(
                    homeDomain,
                    viewingDomain);
            binding.size.setText(sizeDisplay);

            int quantityAvailable = sizeQuantity.getQuantityAvailable();
            String available = context.getString(R.string.two_digit_number_format, quantityAvailable);
            binding.availableCount.setText(available);

            String sold = context.getString(R.string.two_digit_number_format, sizeQuantity.getQuantitySold());
            binding.soldCount.setText(sold);

            // Example: 3 available gives burgundy bold, while 0 gives gray800 regular.
            if (quantityAvailable > 0) {
                binding.size.setTextColor(context.getResources().getColor(R.color.burgundy));
                binding.size.setTypeface(fonts.getQuasimoda().getBold());
            } else {
                binding.size.setTextColor(context.getResources().getColor(R.color.gray800));
                binding.size.setTypeface(fonts.getQuasimoda().getRegular());
            }

            SizeSellerPrivateInfo sellerPrivateInfo = sizeQuantity.getSizeSellerPrivateInfo();
            // The SKU line is shown only when both the private info and its SKU are non-null, and
            // hidden otherwise.
            String sku = (sellerPrivateInfo != null) ? sellerPrivateInfo.getSku() : null;
            if (sku != null) {
                binding.itemSku.setText(context.getString(R.string.sku_format, sku));
                binding.itemSku.setVisibility(View.VISIBLE);
            } else {
                binding.itemSku.setVisibility(View.GONE);
            }
        } else {
            sizeDisplay = sizeQuantity.getSizeDisplay(
                    homeDomain,
                    viewingDomain);
            binding.size.setText(sizeDisplay);

            String searchId = sizeQuantity.getId();
            // A missing id falls to the last branch, which gives black500 regular text with every
            // extra view hidden.
            SizeQuantity selectedSizeQuantity = selectedSizeQuantities.get(searchId);
            if (selectedSizeQuantity != null) {
                // The SKU comes from the row's own item, but the quantity comes from the selected
                // entry.
                SizeSellerPrivateInfo sellerPrivateInfo = sizeQuantity.getSizeSellerPrivateInfo();
                String sku = (sellerPrivateInfo != null) ? sellerPrivateInfo.getSku() : null;
                int quantityAvailable = selectedSizeQuantity.getQuantityAvailable();
                // Emphasis needs both multi-item mode and a positive selected quantity. Example: a
                // selected entry with quantity 2 in single-item mode still renders gray800 regular
                // with no count.
                if (isMultiItem && quantityAvailable > 0) {
                    binding.size.setTextColor(context.getResources().getColor(R.color.burgundy));
                    binding.size.setTypeface(fonts.getQuasimoda().getBold());
                    binding.availableLabel.setVisibility(View.VISIBLE);
                    binding.availableCount.setVisibility(View.VISIBLE);
                    binding.availableCount.setText(context.getString(R.string.two_digit_number_format, quantityAvailable));

                    if (sku != null) {
                        binding.itemSku.setText(context.getString(R.string.sku_format, sku));
                        binding.itemSku.setVisibility(View.VISIBLE);
                    } else {
                        binding.itemSku.setVisibility(View.GONE);
                    }
                } else {
                    binding.size.setTextColor(context.getResources().getColor(R.color.gray800));
                    binding.size.setTypeface(fonts.getQuasimoda().getRegular());
                    binding.availableLabel.setVisibility(View.GONE);
                    binding.availableCount.setVisibility(View.GONE);
                    binding.itemSku.setVisibility(View.GONE);
                }
                // Sold figures are hidden for every selected row outside availability mode.
                binding.soldLabel.setVisibility(View.GONE);
                binding.soldCount.setVisibility(View.GONE);
            } else {
                binding.size.setTextColor(context.getResources().getColor(R.color.black500));
                binding.size.setTypeface(fonts.getQuasimoda().getRegular());
                binding.availableLabel.setVisibility(View.GONE);
                binding.availableCount.setVisibility(View.GONE);
                binding.soldLabel.setVisibility(View.GONE);
                binding.soldCount.setVisibility(View.GONE);
                binding.itemSku.setVisibility(View.GONE);
            }
        }

        // Set on every call so a later reuse of this view can recover the binding.
        view.setTag(binding);
        // The size text doubles as the content description read by accessibility services.
        view.setContentDescription(sizeDisplay);
        return view;
    }

    /**
     * Keeps the passed map reference as is. Rows pick up changes on their next getView, and a null
     * map would throw on lookup outside availability mode.
     */
    public void setSelectedSizeQuantities(Map<String, SizeQuantity> selectedSizeQuantities) {
        this.selectedSizeQuantities = selectedSizeQuantities;
    }
}
