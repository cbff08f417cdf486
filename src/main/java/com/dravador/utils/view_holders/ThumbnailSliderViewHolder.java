/*
 * Binds one thumbnail cell in a horizontal slider that can show either picked images or videos.
 * For an image it highlights the cell and may show a checkmark when its position matches the
 * selected index, and picks the cropped or original path by mode. For a video it shows the
 * duration and a dark overlay. The owning adapter must call itemSelectListener and
 * setCurrentSelectedImage before update, since update reads both fields when it runs.
 */
package com.dravador.utils.view_holders;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravador.app.R;
import com.dravador.data_model.adapters.ThumbnailSliderAdapter;
import com.dravador.data_model.models.ImagePickerInfo;
import com.dravador.design.helpers.ColorHelpers;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.fragments.picker.VideoDatum;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.utils.time.DateTimeUtilsKt;

public class ThumbnailSliderViewHolder extends PMRecyclerViewHolder {

    /**
     * Defaults to 0, so the first position is drawn as selected until setCurrentSelectedImage is
     * called.
     */
    int currentSelectedImage;
    PMGlideImageView thumbnailImage;
    FrameLayout imageContainer;

    ImageView photoSelectCheckmark;
    ThumbnailSliderAdapter.MODE currentMode;
    PMClickListener imageSelectListener;
    private TextView duration;

    public ThumbnailSliderViewHolder(View itemView, ThumbnailSliderAdapter.MODE mode) {
        super(itemView);
        currentMode = mode;
        thumbnailImage = itemView.findViewById(R.id.thumbnail_image);
        imageContainer = itemView.findViewById(R.id.image_container);
        photoSelectCheckmark = itemView.findViewById(R.id.photo_select_checkmark);
        // Video duration label; image rows hide it and video rows show it.
        duration = itemView.findViewById(R.id.video_duration);
    }

    @Override
    public void update(Object itemContent, int position) {
        super.update(itemContent, position);
        if (itemContent instanceof ImagePickerInfo) {
            ImagePickerInfo img = (ImagePickerInfo) itemContent;
            // The position is stored on the view under ITEM_POSITION before the shared listener is
            // attached, so one listener instance serves every cell.
            thumbnailImage.setTag(R.id.ITEM_POSITION, position);
            thumbnailImage.setOnClickListener(imageSelectListener);
            // Example: with currentSelectedImage 2, only the cell bound at position 2 gets the
            // white background; every other image cell is reset to transparent.
            if (position == currentSelectedImage) {
                int bgColorWhite = ColorHelpers.getColorCompat(itemView.getContext(),R.color.bgColorWhite);
                imageContainer.setBackgroundColor(bgColorWhite);
                // The checkmark appears only in COVERSHOT_PICKER mode; in other modes the white
                // background alone marks the selection.
                if (currentMode == ThumbnailSliderAdapter.MODE.COVERSHOT_PICKER) {
                    photoSelectCheckmark.setVisibility(View.VISIBLE);
                } else {
                    photoSelectCheckmark.setVisibility(View.GONE);
                }
            } else {
                imageContainer.setBackgroundResource(android.R.color.transparent);
                photoSelectCheckmark.setVisibility(View.GONE);
            }

            // COVERSHOT_PICKER shows the cropped image, and every other mode shows the original
            // image.
            String imagePath = currentMode == ThumbnailSliderAdapter.MODE.COVERSHOT_PICKER
                    ? img.croppedImage.getPath()
                    : img.image.getPath();

            // Skipping the load when the view already holds this path avoids reloading the image
            // each time the same item is rebound.
            if (!TextUtils.equals(thumbnailImage.getImageURL(), imagePath)) {
                thumbnailImage.loadImage(imagePath);
            }
            // Holders are reused between image and video items, so the video label and overlay
            // must be cleared here.
            duration.setVisibility(View.GONE);
            imageContainer.setForeground(null);
        } else if (itemContent instanceof VideoDatum) {
            VideoDatum video = (VideoDatum) itemContent;
            Uri uri = video.getVideoUri();
            // Video cells always load and never set the position tag or click listener.
            thumbnailImage.loadImage(uri.getPath());

            duration.setText(DateTimeUtilsKt.toDisplayString(video.getDuration()));
            duration.setVisibility(View.VISIBLE);
            photoSelectCheckmark.setVisibility(View.GONE);
            // The dark overlay is set as the container's foreground so it covers the video
            // thumbnail.
            imageContainer.setForeground(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.black_overlay_dark)));
        }
    }

    public void itemSelectListener(PMClickListener listener) {
        imageSelectListener = listener;
    }

    public void setCurrentSelectedImage(int currentSelectedImage) {
        this.currentSelectedImage = currentSelectedImage;
    }
}
