/*
 * Holds the URIs for an image at three stages, together with rendering attributes, a list of
 * adjustments and a filter type, and carries them across Android Parcels. writeToParcel and the
 * Parcel constructor must stay in the same field order: the three URIs, the attributes, the
 * adjustment list, then the filter ordinal. equals and hashCode both use all six fields, so two
 * instances match only when every stage and setting matches.
 */
package com.dravador.data_model.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.dravador.ui.fragments.imagefilters.Adjustment;
import com.dravador.ui.fragments.imagefilters.ImageFilterType;
import com.dravador.utils.ImageRenderingAttributes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImagePickerInfo implements Parcelable {

    /**
     * Stays null after any constructor other than the five-argument or Parcel ones, unless
     * setAdjustments is called.
     */
    private List<Adjustment> adjustments;
    /**
     * Defaults to ORIGINAL, but the five-argument constructor and the setter can overwrite it with
     * any value, including null.
     */
    private ImageFilterType filterType = ImageFilterType.ORIGINAL;

    public Uri image;
    public Uri croppedImage;
    public Uri croppedAndFilteredImage;
    public ImageRenderingAttributes attribs;

    public ImagePickerInfo() {
    }

    public ImagePickerInfo(Uri image) {
        this.image = image;
    }

    public ImagePickerInfo(Uri image, Uri croppedImage) {
        this.image = image;
        this.croppedImage = croppedImage;
    }

    public ImagePickerInfo(Uri image, Uri croppedImage, Uri croppedAndFilteredImage) {
        this.image = image;
        this.croppedImage = croppedImage;
        this.croppedAndFilteredImage = croppedAndFilteredImage;
    }

    public ImagePickerInfo(Uri image,
                           Uri croppedImage,
                           Uri croppedAndFilteredImage,
                           List<Adjustment> adjustments,
                           ImageFilterType filterType) {
        this.image = image;
        this.croppedImage = croppedImage;
        this.croppedAndFilteredImage = croppedAndFilteredImage;
        this.adjustments = adjustments;
        this.filterType = filterType;
    }

    public List<Adjustment> getAdjustments() {
        return adjustments;
    }

    public void setAdjustments(List<Adjustment> adjustments) {
        this.adjustments = adjustments;
    }

    public ImageFilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(ImageFilterType filterType) {
        this.filterType = filterType;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, so adding a field means
     * changing both methods at the same position.
     */
    public ImagePickerInfo(Parcel in) {
        this.image = in.readParcelable(Uri.class.getClassLoader());
        this.croppedImage = in.readParcelable(Uri.class.getClassLoader());
        this.croppedAndFilteredImage = in.readParcelable(Uri.class.getClassLoader());
        this.attribs = in.readParcelable(ImageRenderingAttributes.class.getClassLoader());
        // A fresh ArrayList is always installed before reading, so an instance restored from a
        // Parcel never has null adjustments.
        adjustments = new ArrayList<>();
        in.readList(adjustments, Adjustment.class.getClassLoader());
        int ordinal = in.readInt();
        // Restores the enum from its ordinal: for example, ordinal 0 gives the first
        // ImageFilterType constant. This assumes the enum order is the same where it was written,
        // and an ordinal outside the array's range throws.
        this.filterType = ImageFilterType.values()[ordinal];
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.croppedImage, flags);
        dest.writeParcelable(this.croppedAndFilteredImage, flags);
        dest.writeParcelable(this.attribs, flags);
        dest.writeList(adjustments);
        // filterType must not be null here, because ordinal() is called on it.
        dest.writeInt(this.filterType.ordinal());
    }

    /**
     * Android rebuilds instances through this static CREATOR, which delegates to the Parcel
     * constructor.
     */
    public static final Creator<ImagePickerInfo> CREATOR = new Creator<ImagePickerInfo>() {
        @Override
        public ImagePickerInfo createFromParcel(Parcel source) {
            return new ImagePickerInfo(source);
        }

        @Override
        public ImagePickerInfo[] newArray(int size) {
            return new ImagePickerInfo[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals a plain
        // ImagePickerInfo.
        if (o == null || getClass() != o.getClass()) return false;

        ImagePickerInfo that = (ImagePickerInfo) o;

        if (!Objects.equals(image, that.image)) return false;
        if (!Objects.equals(croppedImage, that.croppedImage)) return false;
        if (!Objects.equals(croppedAndFilteredImage, that.croppedAndFilteredImage)) return false;
        if (!Objects.equals(attribs, that.attribs)) return false;
        if (!Objects.equals(adjustments, that.adjustments)) return false;
        return filterType == that.filterType;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, which keeps the two consistent for use
        // in hash-based collections.
        return Objects.hash(image, croppedImage, croppedAndFilteredImage, attribs, adjustments, filterType);
    }
}
