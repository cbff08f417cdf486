/*
 * Holds the placement of a decoded image inside a crop frame: its sample size, rotation, scaled
 * size, scale, pivot and top-left position, plus the matrix built from them.
 * setupDefaultAttributes reads only the file's bounds and fits the rotated, downsampled image
 * centred in the frame. computeValues rebuilds the matrix from the current scale, pivot and
 * top-left. rotate changes the user's quarter-turn count, which setupDefaultAttributes later folds
 * into the rotation. The object moves between components as a Parcelable; the Parcel constructor
 * reads fields in the same order writeToParcel writes them.
 */
package com.dravador.utils;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class ImageRenderingAttributes implements Parcelable {
  public Point bitmapTopLeft;
  public Point pivot;
  public Matrix currentMatrix;
  public float xCurrentScaleFactor;
  public float defaultScaleFactor;
  public int initialInSampleSize;
  public boolean bIsInitialized;
  public Rect cropSpace;
  public int initialRotateAngle;
  public int initialTopLeftX;
  public int initialTopLeftY;
  public int scaledBitmapWidth;
  public int scaledBitmapHeight;
  /** Quarter turns the user added in the cropper (0, 90, 180 or 270), on top of the file's EXIF rotation. */
  public int adjustedRotatedDegree;

  /**
   * Runs this() first so the Points and the Matrix exist. currentMatrix is not in the parcel, so a
   * restored instance holds an identity matrix until computeValues rebuilds it from the restored
   * scale, pivot and top-left.
   */
  protected ImageRenderingAttributes(Parcel in) {
    this();
    xCurrentScaleFactor = in.readFloat();
    defaultScaleFactor = in.readFloat();
    cropSpace = in.readParcelable(Rect.class.getClassLoader());
    initialRotateAngle = in.readInt();
    initialTopLeftX = in.readInt();
    initialTopLeftY = in.readInt();
    bitmapTopLeft = in.readParcelable(Point.class.getClassLoader());
    pivot = in.readParcelable(Point.class.getClassLoader());
    initialInSampleSize = in.readInt();
    bIsInitialized = in.readByte() != 0;
    scaledBitmapWidth = in.readInt();
    scaledBitmapHeight = in.readInt();
    // Any field added here must be read at the same position it is written in writeToParcel, or
    // every later value is misread.
    adjustedRotatedDegree = in.readInt();
  }

  public ImageRenderingAttributes() {
    xCurrentScaleFactor = 1.0f;
    defaultScaleFactor = 1.0f;
    bitmapTopLeft = new Point();
    pivot = new Point();
    currentMatrix = new Matrix();
    initialInSampleSize = 1;
    bIsInitialized = false;
  }

  public static final Creator<ImageRenderingAttributes> CREATOR = new Creator<ImageRenderingAttributes>() {
    @Override
    public ImageRenderingAttributes createFromParcel(Parcel in) {
      return new ImageRenderingAttributes(in);
    }

    @Override
    public ImageRenderingAttributes[] newArray(int size) {
      return new ImageRenderingAttributes[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(xCurrentScaleFactor);
    dest.writeFloat(defaultScaleFactor);
    dest.writeParcelable(cropSpace, flags);
    dest.writeInt(initialRotateAngle);
    dest.writeInt(initialTopLeftX);
    dest.writeInt(initialTopLeftY);
    dest.writeParcelable(bitmapTopLeft, flags);
    dest.writeParcelable(pivot, flags);
    dest.writeInt(initialInSampleSize);
    dest.writeByte((byte) (bIsInitialized ? 1 : 0));
    dest.writeInt(scaledBitmapWidth);
    dest.writeInt(scaledBitmapHeight);
    dest.writeInt(adjustedRotatedDegree);
  }

  /** One more quarter turn clockwise; returns the user's rotation, which new attributes then take. */
  public int rotate() {
    // The modulo keeps the value in 0..270, so four calls return to 0; for example 270 + 90 = 360
    // becomes 0.
    adjustedRotatedDegree = (adjustedRotatedDegree + 90) % 360;
    return adjustedRotatedDegree;
  }

  public void setAdjustedRotatedDegree(int degree) {
    adjustedRotatedDegree = degree;
  }

  /**
   * With a null fileName only cropSpace changes, and bIsInitialized keeps its previous value.
   */
  public void setupDefaultAttributes(Rect frameRect, String fileName) {
    cropSpace = frameRect;

    if(fileName != null) {
      BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
      bitmapOptions.inJustDecodeBounds = true;
      // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates no
      // pixels, so sizing is cheap even for large files.
      BitmapFactory.decodeFile(fileName, bitmapOptions);
      initialInSampleSize = ImageUtils.calculateInSampleSize(bitmapOptions, cropSpace.width(), cropSpace.height());
      bitmapOptions.inJustDecodeBounds = false;
      bitmapOptions.inSampleSize = initialInSampleSize;
      // The file's own orientation and the user's turns add, wrapped to one circle; for example
      // 270 + 180 = 450 gives 90.
      initialRotateAngle = (ImageUtils.exifOrientationDegrees(fileName) + adjustedRotatedDegree) % 360;

      // A quarter or three-quarter turn swaps the sides. For example, a 4000x3000 file with sample
      // size 4 at 90 degrees gives width 3000/4 = 750 and height 4000/4 = 1000.
      if(initialRotateAngle == 0 || initialRotateAngle == 180) {
        scaledBitmapWidth = bitmapOptions.outWidth / initialInSampleSize;
        scaledBitmapHeight = bitmapOptions.outHeight / initialInSampleSize;
      }
      else {
        scaledBitmapWidth = bitmapOptions.outHeight / initialInSampleSize;
        scaledBitmapHeight = bitmapOptions.outWidth / initialInSampleSize;
      }

      float initialScaleFactor = GestureViewUtils_II.getInitialScaleFactor(cropSpace, scaledBitmapWidth, scaledBitmapHeight);
      defaultScaleFactor = initialScaleFactor;

      xCurrentScaleFactor = defaultScaleFactor;

      // Centres the scaled image in the frame. For a frame with left 0 and width 1000 and an image
      // width of 750, this gives 0 + 500 - 375 = 125.
      initialTopLeftX = cropSpace.left + cropSpace.width() / 2 - scaledBitmapWidth / 2;
      initialTopLeftY = cropSpace.top + cropSpace.height() / 2 - scaledBitmapHeight / 2;


      bitmapTopLeft.x = initialTopLeftX;
      bitmapTopLeft.y = initialTopLeftY;
      // The pivot is in image coordinates, so scaling happens about the image's own centre and the
      // centring above still holds at any scale.
      pivot.x = scaledBitmapWidth / 2;
      pivot.y = scaledBitmapHeight / 2;

      // Scales about the pivot first and then moves the result to the top-left; doing it in the
      // other order would scale the offset too.
      currentMatrix.setScale(xCurrentScaleFactor, xCurrentScaleFactor, pivot.x, pivot.y);
      currentMatrix.postTranslate(bitmapTopLeft.x, bitmapTopLeft.y);
      RectF rfSourceRect = new RectF(0, 0, bitmapOptions.outWidth, bitmapOptions.outHeight);
      currentMatrix.mapRect(rfSourceRect);
      bIsInitialized = true;
    }
  }


  public void computeValues() {
    // reset clears any earlier transform so the matrix depends only on the three current fields.
    currentMatrix.reset();
    currentMatrix.setScale(xCurrentScaleFactor, xCurrentScaleFactor, pivot.x, pivot.y);
    currentMatrix.postTranslate(bitmapTopLeft.x, bitmapTopLeft.y);
  }

}
