/*
 * Holds the editor state for one media item in the listing editor and tracks its upload status. It
 * keeps three URIs as strings: the current image, the original and the uncropped original. The Uri
 * getters and setters convert between Uri and String on each call. It also carries the chosen
 * filter, the adjustment list, an optional video datum and upload identifiers. An item counts as
 * an image unless a video datum is set.
 */
package com.dravador.data_model.models;

import android.net.Uri;

import com.dravador.ui.fragments.imagefilters.Adjustment;
import com.dravador.ui.fragments.imagefilters.ImageFilterType;
import com.dravador.ui.fragments.picker.VideoDatum;

import java.util.List;
import java.util.UUID;

public class ListingEditorImageInfo {
    private VideoDatum videoDatum;
    public String imageUri;
    public String originalImageUri;
    public List<Adjustment> adjustments;
    public boolean isCovershot = false;
    /**
     * A new item starts with no filter effect applied. The setter accepts any value, including
     * null.
     */
    public ImageFilterType filterType = ImageFilterType.ORIGINAL;
    public String originalImageUri_uncropped;
    private String creatorUsername;

    /**
     * Every item starts as NOT_UPLOADED. No transitions happen in this class; callers assign the
     * public field directly.
     */
    public UPLOAD_STATE state = UPLOAD_STATE.NOT_UPLOADED;
    public String url;
    public String imageId;
    /**
     * Each new instance gets its own random UUID string, so items can be told apart locally. The
     * field is public and can be reassigned.
     */
    public String localImageId = UUID.randomUUID().toString();
    public String listingId;

    public enum UPLOAD_STATE {
        NOT_UPLOADED,
        IN_QUEUE,
        UPLOAD_IN_PROGRESS,
        UPLOAD_COMPLETE,
        UPLOAD_FAILED
    }

    public VideoDatum getVideoDatum() {
        return videoDatum;
    }

    public void setVideoDatum(VideoDatum videoData) {
        this.videoDatum = videoData;
    }

    /**
     * URIs are kept as strings. Each getter call parses the string into a new Uri, or returns null
     * when no string is stored.
     */
    public Uri getImageUri() {
        return imageUri == null ? null : Uri.parse(imageUri);
    }

    /**
     * A null argument clears the stored string; otherwise the toString form is stored, which
     * getImageUri parses back.
     */
    public void setImageUri(Uri imageUri) {
        if (imageUri != null) {
            this.imageUri = imageUri.toString();
        }
        else {
            this.imageUri = null;
        }
    }

    public Uri getOriginalImageUri() {
        return originalImageUri == null ? null : Uri.parse(originalImageUri);
    }

    public void setOriginalImageUri(Uri originalImageUri) {
        if (originalImageUri != null) {
            this.originalImageUri = originalImageUri.toString();
        }
        else {
            this.originalImageUri = null;
        }
    }

    public Uri getOriginalImageUriUncropped() {
        return originalImageUri_uncropped == null ? null : Uri.parse(originalImageUri_uncropped);
    }

    /**
     * Stores into the underscore-named field, which getOriginalImageUriUncropped reads.
     */
    public void setOriginalImageUriUncropped(Uri originalImageUriUncropped) {
        if (originalImageUriUncropped != null) {
            this.originalImageUri_uncropped = originalImageUriUncropped.toString();
        }
        else {
            this.originalImageUri_uncropped = null;
        }
    }

    public String getCreatorUsername() {
        return creatorUsername;
    }

    public void setCreatorUsername(String creatorUsername) {
       this.creatorUsername = creatorUsername;
    }
    public ImageFilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(ImageFilterType filterType) {
        this.filterType = filterType;
    }

    public List<Adjustment> getAdjustments() {
        return this.adjustments;
    }

    public void setAdjustments(final List<Adjustment> adjustments) {
        this.adjustments = adjustments;
    }

    /**
     * Setting a video datum turns the item into a video, and setVideoDatum(null) turns it back
     * into an image.
     */
    public boolean isImage() {
        return this.videoDatum == null;
    }
}
