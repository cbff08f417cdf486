/*
 * Binds camera filter items to recycler rows, handing each row view holder the shared click
 * listener and the index of the selected filter before the row updates with its item and position.
 * Both values live only in the adapter's fields, so set them before rows are bound.
 */
package com.dravador.data_model.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.utils.view_holders.CameraFiltersSliderViewHolder;

public class CameraFiltersSliderAdapter extends PMRecyclerAdapter<CameraFiltersSliderViewHolder> {

    public PMClickListener itemSelectListener;
    /**
     * Defaults to the first filter; changing it here does not redraw rows, so rows show a new
     * value only when they are bound again.
     */
    int currentSelectedFilter = 0;

    public CameraFiltersSliderAdapter(PMFragment fragment, PMRecyclerAdapterHelper helper) {
        super(fragment.getContext(),helper);
    }

    @Override
    public CameraFiltersSliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is used directly as the layout resource to inflate, so each item's view
        // type must be a layout id.
        View view = inflater.inflate(viewType, parent, false);
        return new CameraFiltersSliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CameraFiltersSliderViewHolder viewHolder, int position) {
        // Listener and selection are pushed before update() so the holder can use them while
        // drawing this item.
        viewHolder.itemSelectListener(itemSelectListener);
        viewHolder.setCurrentSelectedFilter(currentSelectedFilter);
        viewHolder.update(getItem(position), position);
    }

    public void setItemSelectListner(PMClickListener listener) {
        itemSelectListener = listener;
    }

    public void setCurrentSelectedFilter(int selected) {
        currentSelectedFilter = selected;
    }
}
