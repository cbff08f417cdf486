/*
 * Picture files of the app: where captures, crops and share images go (kept pictures, temporary
 * files, share files), their names, saving bitmaps and drawables there, decoding at a sample size
 * that fits a target, cropping a picked image as the crop screen framed it, EXIF rotation, Base64
 * for web commands, and copying picked images to local files in the background. The CREATE_ modes
 * say what a capture is for, the _SIZE values the width in pixels it is made at.
 */
package com.dravador.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.dravador.application.PMApplication;
import com.dravador.data_model.models.ImagePickerInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ImageUtils {

    public static final int CREATE_THUMBNAIL = 1;
    public static final int CREATE_LISTING_IMAGE = 2;
    public static final int CREATE_PROFILE_COVERSHOT = 3;
    public static final int CREATE_CLOSET_BACKGROUND = 4;
    public static final int CREATE_LISTING_COVERSHOT_TEST = 5;
    public static final int CREATE_LIVESTREAM_COVERSHOT = 6;

    public static final int CREATE_THUMBNAIL_SIZE = 320;
    public static final int CREATE_LISTING_IMAGE_SIZE = 1280;
    public static final int CREATE_PROFILE_COVERSHOT_SIZE = 640;
    public static final int CREATE_CLOSET_BACKGROUND_SIZE = 1600;

    private static final int JPEG_QUALITY = 90;

    /** Where a picture is kept: with the app's pictures, in the cache until used, or for sharing. */
    public enum IMAGE_ACCESSIBILITY {EXTERNAL, TEMP, SHARE}

    public enum IMG_COMPRESSION_TYPE {JPEG, PNG}

    /** The frame of the crop screen: a square, or a rectangle across (3:2) or upright (2:3). */
    public enum CROP_RECT_TYPE {SQUARE_CROP_RECT, RECTANGULAR_CROP_RECT_LANDSCAPE, RECTANGULAR_CROP_RECT_PORTRAIT}

    /** The folder for that kind of picture, made where missing. */
    public static File getDirectory(Context context, IMAGE_ACCESSIBILITY accessibility) {
        File directory;
        switch (accessibility) {
            case EXTERNAL:
                File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                directory = pictures != null ? pictures : new File(context.getFilesDir(), "pictures");
                break;
            case SHARE:
                File externalCache = context.getExternalCacheDir();
                directory = new File(externalCache != null ? externalCache : context.getCacheDir(), "share");
                break;
            default:
                directory = new File(context.getCacheDir(), "temp");
                break;
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            Timber.w("Could not make %s", directory);
        }
        return directory;
    }

    public static String generateImageName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    public static String generateVideoName() {
        return "VID_" + System.currentTimeMillis() + ".mp4";
    }

    /** A picture name unique to this moment and the picture's index in its batch. */
    public static String generateFileName(int index) {
        return "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg";
    }

    public static Uri saveBitmapToDisk(Bitmap bitmap, IMAGE_ACCESSIBILITY accessibility) {
        return saveBitmapToDisk(bitmap, generateImageName(), accessibility, Bitmap.CompressFormat.JPEG);
    }

    public static Uri saveBitmapToDisk(Bitmap bitmap, String fileName, IMAGE_ACCESSIBILITY accessibility) {
        return saveBitmapToDisk(bitmap, fileName, accessibility, Bitmap.CompressFormat.JPEG);
    }

    /** Writes the bitmap to a file of that name in the folder of that kind; null where it cannot be written. */
    public static Uri saveBitmapToDisk(Bitmap bitmap, String fileName, IMAGE_ACCESSIBILITY accessibility,
                                       Bitmap.CompressFormat format) {
        File file = new File(getDirectory(PMApplication.getContext(), accessibility), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, JPEG_QUALITY, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            Timber.e(e, "Could not save %s", file);
            return null;
        }
    }

    /** Draws the drawable at its own size and saves it like saveBitmapToDisk. */
    public static Uri saveDrawableToDisk(Drawable drawable, IMAGE_ACCESSIBILITY accessibility, IMG_COMPRESSION_TYPE type) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        boolean png = type == IMG_COMPRESSION_TYPE.PNG;
        String name = "IMG_" + System.currentTimeMillis() + (png ? ".png" : ".jpg");
        return saveBitmapToDisk(bitmap, name, accessibility, png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
    }

    /** Removes the files made for sharing once a share is over. */
    public static void deleteExternalCacheFiles() {
        File[] files = getDirectory(PMApplication.getContext(), IMAGE_ACCESSIBILITY.SHARE).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && !file.delete()) {
                Timber.w("Could not delete %s", file);
            }
        }
    }

    /** The largest power of two that keeps the decoded picture at least reqWidth by reqHeight. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /** As calculateInSampleSize, by the width alone. */
    public static int calculateInSampleSizeToFitWidth(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public static Bitmap scaleBitmap(int width, int height, Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The drawable decoded no larger than it needs to be for width by height, then scaled to that
     * size where exactSize is set.
     */
    public static Bitmap loadScaledBitmapFromResource(Resources resources, int resId, int width, int height, boolean exactSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId, options);
        if (bitmap == null || !exactSize) {
            return bitmap;
        }
        return scaleBitmap(width, height, bitmap);
    }

    /** Opens the system picker for images, for one or several. */
    public static void launchImagePicker(Fragment fragment, int requestCode, boolean allowMultiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        fragment.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }

    /** True for a file or content that is an image by its type (or, for a file, its extension). */
    public static boolean isImageContent(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            String path = uri.getPath();
            return path != null && path.toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|heic|bmp)$");
        }
        String type = PMApplication.getContext().getContentResolver().getType(uri);
        return type != null && type.startsWith("image/");
    }

    /** The crop frame centred in a view of that size, as large as it fits. */
    public static Rect getCropRect(int viewWidth, int viewHeight, CROP_RECT_TYPE type) {
        int width;
        int height;
        switch (type) {
            case RECTANGULAR_CROP_RECT_LANDSCAPE:
                width = viewWidth;
                height = viewWidth * 2 / 3;
                if (height > viewHeight) {
                    height = viewHeight;
                    width = viewHeight * 3 / 2;
                }
                break;
            case RECTANGULAR_CROP_RECT_PORTRAIT:
                height = viewHeight;
                width = viewHeight * 2 / 3;
                if (width > viewWidth) {
                    width = viewWidth;
                    height = viewWidth * 3 / 2;
                }
                break;
            default:
                width = Math.min(viewWidth, viewHeight);
                height = width;
                break;
        }
        int left = (viewWidth - width) / 2;
        int top = (viewHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /**
     * The part of the picture that the crop screen showed in cropSpace: the file decoded at the
     * sample size, turned by the EXIF angle, scaled to the size it was shown at and moved by the
     * user's matrix, then cut to the crop frame. The caller turns the result back.
     */
    public static Bitmap getCroppedBitmapFromFile(int scaledWidth, int scaledHeight, Matrix currentMatrix, Rect cropSpace,
                                                  int inSampleSize, int rotateAngle, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        Matrix orient = new Matrix();
        orient.postRotate(rotateAngle);
        Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), orient, true);
        Bitmap scaled = Bitmap.createScaledBitmap(rotated, scaledWidth, scaledHeight, true);
        Bitmap cropped = Bitmap.createBitmap(cropSpace.width(), cropSpace.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        canvas.translate(-cropSpace.left, -cropSpace.top);
        canvas.drawBitmap(scaled, currentMatrix, null);
        return cropped;
    }

    /** How far the camera turned the picture, in degrees, by its EXIF orientation; 0 where there is none. */
    public static int exifOrientationDegrees(String fileName) {
        try {
            int orientation = new ExifInterface(fileName)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** The picture as JPEG of that quality in Base64 (no line breaks); null where it cannot be read. */
    public static String getBitmapAsBase64String(Uri uri, int quality) {
        try (InputStream in = PMApplication.getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            Timber.e(e, "Could not read %s", uri);
            return null;
        }
    }

    /**
     * Copies picked images (content or remote) to local temporary files off the main thread, then
     * hands the listener one ImagePickerInfo a copied image; images that cannot be read are left out.
     */
    public static class BitmapDownloader extends AsyncTask<Void, Void, ArrayList<ImagePickerInfo>> {
        private final WeakReference<ImageDownloadCompletionListener> listener;
        private final List<Uri> images;

        public BitmapDownloader(ImageDownloadCompletionListener listener, List<Uri> images) {
            this.listener = new WeakReference<>(listener);
            this.images = new ArrayList<>(images);
        }

        @Override
        protected void onPreExecute() {
            ImageDownloadCompletionListener l = listener.get();
            if (l != null) {
                l.onStartDownload();
            }
        }

        @Override
        protected ArrayList<ImagePickerInfo> doInBackground(Void... voids) {
            Context context = PMApplication.getContext();
            ArrayList<ImagePickerInfo> result = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                Uri image = images.get(i);
                File file = new File(getDirectory(context, IMAGE_ACCESSIBILITY.TEMP), generateFileName(i));
                try (InputStream in = open(context, image); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    result.add(new ImagePickerInfo(Uri.fromFile(file)));
                } catch (IOException e) {
                    Timber.e(e, "Could not copy %s", image);
                }
            }
            return result;
        }

        private static InputStream open(Context context, Uri image) throws IOException {
            String scheme = image.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                return new java.net.URL(image.toString()).openStream();
            }
            InputStream in = context.getContentResolver().openInputStream(image);
            if (in == null) {
                throw new IOException("No stream for " + image);
            }
            return in;
        }

        @Override
        protected void onPostExecute(ArrayList<ImagePickerInfo> result) {
            ImageDownloadCompletionListener l = listener.get();
            if (l != null) {
                l.handleDownloadedImages(result);
            }
        }
    }
}
