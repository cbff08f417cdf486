/*
 * Binds items from the shared recycler helper into ThumbnailSliderViewHolder rows. Each row gets
 * the mode fixed at construction, the selection listener and the index of the selected image, so
 * it can draw itself for cropping or cover-shot picking.
 */
package com.dravador.data_model.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.utils.view_holders.ThumbnailSliderViewHolder;

public class ThumbnailSliderAdapter extends PMRecyclerAdapter<ThumbnailSliderViewHolder> {


    public enum MODE { CROP, COVERSHOT_PICKER };


    public PMClickListener itemSelectListener;
    int currentSelectedImage = 0;
    MODE currentMode;

    public ThumbnailSliderAdapter(PMFragment fragment, PMRecyclerAdapterHelper rcHelper, MODE mode) {
        super(fragment.getContext(), rcHelper);
        currentMode = mode;
    }

    @Override public ThumbnailSliderViewHolder onCreateViewHolder(final ViewGroup parent, final int i) {

        // The view type is used directly as the layout resource to inflate, so the helper's view
        // types must be layout ids.
        View v = inflater.inflate(i, parent, false);
        ThumbnailSliderViewHolder vh = new ThumbnailSliderViewHolder(v, currentMode);
        return vh;
    }

    @Override
    public void onBindViewHolder(ThumbnailSliderViewHolder holder, int position) {
        holder.itemSelectListener(itemSelectListener);
        // The selected index is pushed into a row only when it is bound. After
        // setCurrentSelectedImage, rows already on screen keep the old value until they are
        // rebound.
        holder.setCurrentSelectedImage(currentSelectedImage);
        holder.update(getItem(position), position);
    }

    public void setItemSelectListner(PMClickListener listener) {
        this.itemSelectListener = listener;
    }

    public void setCurrentSelectedImage(int i) {
        this.currentSelectedImage = i;
    }
}
