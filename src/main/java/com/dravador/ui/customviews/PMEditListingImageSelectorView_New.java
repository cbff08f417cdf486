/*
 * One slot of the older listing editor's photo grid (the root of listingeditor_image_list_row): it
 * shows a picked or uploaded picture with its edit mark, the "cover shot" text under the first
 * picture, a video's length and the picture's creator; an empty slot right after the pictures is
 * the "next" slot that adds one. A tap on the slot goes to its ImageClickListener.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dravador.app.R;
import com.dravador.data_model.models.ListingEditorImageInfo;

public class PMEditListingImageSelectorView_New extends RelativeLayout {

    public interface ImageClickListener {
        void onImageClick(PMEditListingImageSelectorView_New view);
    }

    private PMTextView covershotTextView;
    private PMTextView creatorUserName;
    private ImageView editImageIcon;
    private PMEditListingImageView listingImageView;
    private PMTextView videoDuration;

    private int position;
    private boolean imageSet;
    private boolean nextSelector;
    private ImageClickListener imageClickListener;

    public PMEditListingImageSelectorView_New(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Finds the slot's views; called once the row is inflated. */
    public void setupView() {
        covershotTextView = findViewById(R.id.covershotTextView);
        creatorUserName = findViewById(R.id.creator_userName);
        editImageIcon = findViewById(R.id.edit_image_icon);
        listingImageView = findViewById(R.id.listingImageView);
        videoDuration = findViewById(R.id.video_duration);
        covershotTextView.setText(R.string.cover_shot);
        setOnClickListener(v -> {
            if (imageClickListener != null) {
                imageClickListener.onImageClick(this);
            }
        });
    }

    public void setImageClickListener(ImageClickListener listener) {
        imageClickListener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Shows the entry's picture: the local file while it has one, else its uploaded url. */
    public void setImageInfo(ListingEditorImageInfo info) {
        Object source = info.imageUri != null ? info.getImageUri() : info.url;
        Glide.with(this).load(source).into(listingImageView);
        listingImageView.setContentDescription(null);
        imageSet = true;
        nextSelector = false;
    }

    /** Empties the slot: no picture, no edit mark, not the next slot. */
    public void resetImageView() {
        Glide.with(this).clear(listingImageView);
        listingImageView.setImageDrawable(null);
        listingImageView.setContentDescription(null);
        editImageIcon.setVisibility(GONE);
        imageSet = false;
        nextSelector = false;
    }

    /** Marks the slot as the one that adds a picture, shown as a plain "add photo" square. */
    public void setAsNextSelector(boolean isNext) {
        nextSelector = isNext;
        if (isNext) {
            listingImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.color.gray300));
            listingImageView.setContentDescription(getContext().getString(R.string.add_photo));
        }
    }

    public boolean isNextSelector() {
        return nextSelector;
    }

    public boolean isImageSet() {
        return imageSet;
    }

    /** The shown picture, for drawing the slot while it is dragged; null while it has none. */
    public Bitmap getImageBitmap() {
        Drawable drawable = listingImageView.getDrawable();
        return imageSet && drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** The cover shot's slot is drawn in its selected state. */
    public void setIsCoverShot(boolean isCoverShot) {
        setSelected(isCoverShot);
    }

    public void showBottomText() {
        covershotTextView.setVisibility(VISIBLE);
    }

    public void hideBottomText() {
        covershotTextView.setVisibility(GONE);
    }

    public void showEditIcon() {
        editImageIcon.setVisibility(VISIBLE);
    }

    public void setVideoDuration(String duration) {
        videoDuration.setText(duration);
        videoDuration.setVisibility(VISIBLE);
    }

    public void hideVideoDuration() {
        videoDuration.setVisibility(GONE);
    }

    public void showCreatorText(String username) {
        creatorUserName.setText(username);
        creatorUserName.setVisibility(VISIBLE);
    }

    public void hideCreatorText() {
        creatorUserName.setVisibility(GONE);
    }
}
