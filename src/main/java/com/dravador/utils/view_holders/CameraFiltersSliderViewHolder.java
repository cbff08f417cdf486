/*
 * Binds one camera filter option into a slider row. It sets the label, the thumbnail image and the
 * click listener, and highlights the row whose position equals the selected filter index. The
 * owner must set the listener and the selected index before update runs for them to take effect.
 * Position and option are stored as tags on the thumbnail, the view the click listener is attached
 * to.
 */
package com.dravador.utils.view_holders;

import android.view.View;
import android.widget.LinearLayout;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.CameraFilterOption;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.listener.PMClickListener;

public class CameraFiltersSliderViewHolder extends PMRecyclerViewHolder {

	PMGlideImageView thumbnailImage;
	PMTextView filterlabel;
	PMClickListener itemSelectListener;
	LinearLayout imageContainer;
	/**
	 * Defaults to 0, so the first row is highlighted until setCurrentSelectedFilter is called.
	 */
	int currentSelectedFilter;

	public CameraFiltersSliderViewHolder(View itemView) {
		super(itemView);
		this.thumbnailImage = (PMGlideImageView) itemView.findViewById(R.id.filter_image);
		this.imageContainer = (LinearLayout) itemView.findViewById(R.id.image_container);
		this.filterlabel = (PMTextView) itemView.findViewById(R.id.filter_label);
	}

	@Override
	public void update(Object data, int itemPosition) {
		super.update(data, itemPosition);
		CameraFilterOption option = (CameraFilterOption) data;
		this.thumbnailImage.setTag(R.id.ITEM_POSITION, itemPosition);
		this.thumbnailImage.setTag(R.id.DATA, option);
		filterlabel.setText(option.getLabel());
		thumbnailImage.setOnClickListener(this.itemSelectListener);
		// Both branches set the colour and the background because view holders are reused. A
		// recycled row must clear any highlight left from its previous position.
		if (itemPosition == this.currentSelectedFilter) {
			filterlabel
					.setTextColor(PMApplication.getContext().getResources().getColor(R.color.textColorBlack));
			imageContainer.setBackgroundResource(R.drawable.selected_thumbnail_image);
		} else {
			filterlabel
					.setTextColor(PMApplication.getContext().getResources().getColor(R.color.textColorGray));
			imageContainer.setBackgroundResource(android.R.color.transparent);
		}

		this.thumbnailImage.loadImage(option.getResourceId());
	}

	public void itemSelectListener(PMClickListener listener) {
		this.itemSelectListener = listener;
	}

	/**
	 * Changing this does not restyle rows that are already bound. They change only on their next
	 * update call.
	 */
	public void setCurrentSelectedFilter(int currentSelectedFilter) {
		this.currentSelectedFilter = currentSelectedFilter;
	}
}
