/*
 * Crops a list of picked images off the UI thread, saves each result to disk and stores the saved
 * file's Uri in that image's ImagePickerInfo. For each image, rendering attributes are built from
 * defaults when missing or not initialized, and their derived values are computed. The crop comes
 * either from the caller's merged bitmap at the same index or from decoding the file with those
 * attributes. The crop is then scaled to the target width, rotated and saved, and the listener's
 * onComplete runs on the UI thread after every image is done.
 */
package com.dravador.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;

import com.dravador.data_model.models.ImagePickerInfo;

import java.util.ArrayList;

public class ImagePickerCropTask extends AsyncTask<Void, Void, Void> {

    public interface Listener {
        void onComplete();
        void onFailure();
    }

    ArrayList<ImagePickerInfo> images;
    /**
     * Target width in pixels before rotation; the height follows the crop's aspect ratio.
     */
    int croppedImageWidth;
    Rect cropRect;
    Listener listener;
    // Per image, the view's merged (zoomed-out, padded) bitmap when there is one; it is saved
    // in place of a crop from the file.
    Bitmap[] mergedBitmaps;

    public ImagePickerCropTask(ArrayList<ImagePickerInfo> images, int w, Rect cropRect, Listener l) {
        this(images, w, cropRect, null, l);
    }

    /**
     * mergedBitmaps may be null or shorter than images; any index without an entry falls back to
     * cropping from the file.
     */
    public ImagePickerCropTask(ArrayList<ImagePickerInfo> images, int w, Rect cropRect, Bitmap[] mergedBitmaps, Listener l) {
        this.mergedBitmaps = mergedBitmaps;
        this.images = images;
        this.croppedImageWidth = w;
        this.cropRect = cropRect;
        this.listener = l;
    }

    @Override
    protected Void doInBackground(Void ... params) {
        // The list's entries are changed in place on the background thread: attribs and
        // croppedImage are written for each one.
        for (int i =0; i < images.size(); ++i) {
            ImagePickerInfo imageInfo = images.get(i);

            // Initialized attributes are reused so the user's adjustments are kept; otherwise
            // defaults come from cropRect and the file path.
            if (imageInfo.attribs == null || !imageInfo.attribs.bIsInitialized) {
                imageInfo.attribs = new ImageRenderingAttributes();
                imageInfo.attribs.setupDefaultAttributes(cropRect, images.get(i).image.getPath());
            }

            imageInfo.attribs.computeValues();
            imageInfo.croppedImage = getCroppedImage(imageInfo, i);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    private Uri getCroppedImage(ImagePickerInfo pickerImage, int index) {
        BitmapFactory.Options options =  new BitmapFactory.Options();
        options.inSampleSize = pickerImage.attribs.initialInSampleSize;
        Bitmap bitmap;
        // The length check lets a short array cover only the first images.
        Bitmap merged = mergedBitmaps != null && index < mergedBitmaps.length ? mergedBitmaps[index] : null;
        Bitmap croppedBitmap = merged != null ? merged : ImageUtils.getCroppedBitmapFromFile(pickerImage.attribs.scaledBitmapWidth, pickerImage.attribs.scaledBitmapHeight, pickerImage.attribs.currentMatrix, pickerImage.attribs.cropSpace, pickerImage.attribs.initialInSampleSize, pickerImage.attribs.initialRotateAngle, pickerImage.image.getPath());
        // With a target width of 1080 and a crop 2160 wide, scale is 0.5 on both axes, so the
        // aspect ratio is kept.
        float scale = (float)croppedImageWidth/(float) croppedBitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Rotation comes after scaling, so with 90 degrees the saved image's height, not its
        // width, ends up as 1080.
        matrix.postRotate(pickerImage.attribs.initialRotateAngle);
        bitmap = Bitmap.createBitmap(croppedBitmap, 0, 0, croppedBitmap.getWidth(), croppedBitmap.getHeight(), matrix, true);
        String filename = ImageUtils.generateFileName(index);
        Uri uri = ImageUtils.saveBitmapToDisk(bitmap, filename, ImageUtils.IMAGE_ACCESSIBILITY.EXTERNAL);
        // Both bitmaps are recycled after saving, so native memory does not pile up while the loop
        // handles many images.
        // A merged bitmap still belongs to the view, so it is not recycled here.
        if (merged == null) {
            croppedBitmap.recycle();
        }
        // createBitmap can return the source itself when the matrix changes nothing; this check
        // keeps that same object from being recycled twice or, for a merged bitmap, at all.
        if (bitmap != croppedBitmap) {
            bitmap.recycle();
        }
        // Only asks the runtime to collect; it may be ignored.
        System.gc();

        return uri;
    }
}
