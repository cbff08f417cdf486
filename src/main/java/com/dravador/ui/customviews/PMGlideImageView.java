/*
 * Loads pictures into a square-by-default image view through Glide, can show HTML text on a white
 * card or on a dark gradient band over the image, draws an optional border, and opens a screen,
 * deep link or custom callback when tapped. Every load builds request options from the current
 * transformationType, so circle, rounded, blur or offset-circle shaping applies both to the loaded
 * image and to the placeholder built from defaultImage. Text and border are painted in onDraw
 * after the image, and the text layout is cached until loadImageWithString clears it. Sizing
 * follows layoutType in onMeasure, and isImageSet suppresses layout requests once an image is
 * loaded.
 */
package com.dravador.ui.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.dravador.design.converters.DimensionConverters;
import com.dravador.font.Fonts;
import com.dravador.glide.transformations.CircleImageOffsetTransformation;
import com.dravador.ui.PMActivity;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.view.ContextUtilsKt;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PMGlideImageView extends AppCompatImageView {

    /**
     * Layout modes (SQUARE, USE_DEFAULT, RECTANGLE, ASPECT_RATIO) and transformation modes use
     * overlapping small ints but live in separate fields, layoutType and transformationType, so
     * the same number means different things in each.
     */
    public static final int SQUARE = 0;
    public static final int USE_DEFAULT = 1;
    public static final int RECTANGLE = 2;
    private String displayString;
    private StaticLayout textLayout;
    /**
     * Set only outside edit mode, so the load methods need a running app rather than the layout
     * preview.
     */
    private RequestManager glide;
    private EventProperties<String, Object> trackingProperties;
    private String trackingLabel;
    private Event.EventDetails trackingScreenInfo;

    /**
     * Values for transformationType, mapped to Glide transformations by getTransformation; any
     * other value, including DEFAULT_TRANSFORMATION, means no transformation.
     */
    public static final int DEFAULT_TRANSFORMATION = 0;
    public static final int ROUNDED_TRANSFORMATION = 1;
    public static final int CIRCULAR_TRANSFORMATION = 2;
    public static final int CIRCULAR_WITH_OFFSET_TRANSFORMATION = 3;
    public static final int BLUR_TRANSFORMATION = 4;
    /**
     * Stored as ordinals because the styled attributes hold enum positions, which the constructor
     * maps back with values()[...].
     */
    private static final int DEFAULT_CORNER_TYPE = RoundedCornersTransformation.CornerType.ALL.ordinal();
    private static final int DEFAULT_BORDER_TYPE = BorderType.DEFAULT_BORDER.ordinal();

    /**
     * These are resource ids, not pixel or color values: the radius is resolved with getDimension
     * and the color with getColor where they are used.
     */
    private static final int DEFAULT_CORNER_RADIUS = com.dravador.resources.R.dimen.dimens_4dp;
    private static final int DEFAULT_STROKE_COLOR = com.dravador.resources.R.color.borderColorGray;
    private static final float DEFAULT_STROKE_WIDTH = 1.0f;
    private static final float DEFAULT_TEXT_SIZE = 14.0f;

    public static final int ASPECT_RATIO = 3;
    private static final float DEFAULT_ASPECT_RATIO = 1.0f;
    private final Fonts fonts;
    private static final FontType DEFAULT_FONT_TYPE = FontType.REGULAR;
    /**
     * One of the layout constants, read by onMeasure on every measure pass.
     */
    private int layoutType = 0;
    private int transformationType = 0;
    private float aspectRatio = DEFAULT_ASPECT_RATIO;
    private float fontSize = DEFAULT_TEXT_SIZE;
    private Drawable defaultImage;
    /**
     * In pixels; used by the rounded transformation and also by the card, the band corners and the
     * rounded border in onDraw.
     */
    private int cornerRadius;
    private RoundedCornersTransformation.CornerType cornerType = RoundedCornersTransformation.CornerType.ALL;
    private BorderType borderType = BorderType.DEFAULT_BORDER;
    private PMGlideImageViewOnClickListener customOnCLickListener;
    private FontType fontType = DEFAULT_FONT_TYPE;

    /**
     * Holds a color resource id, since drawBorder resolves it with getResources().getColor;
     * callers of setBorderColor must pass a resource id.
     */
    private int borderColor = DEFAULT_STROKE_COLOR;
    /**
     * Drawing objects are reused across onDraw calls and reset before each use, so settings from
     * the previous frame don't carry over.
     */
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private final Paint borderPaint = new Paint();
    private final TextPaint textPaint = new TextPaint();
    private final RectF rect = new RectF();
    private final RectF borderRect = new RectF();
    /**
     * URL of the last requested network image; set back to "" whenever a default image, resource
     * or text is shown, and returned by getImageURL.
     */
    private String imgUrl = "";
    /**
     * The cast holds because this listener is private and only this class attaches it, always to
     * itself.
     */
    private final View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((PMGlideImageView) v).launchFragmentOnClick();
            v.requestFocus();
        }
    };
    /**
     * Chooses between the gradient band at the bottom (true) and the full white card (false) in
     * onDraw.
     */
    private boolean isTextOverlay = false;
    /**
     * While true, requestLayout calls are dropped; every URL load sets it, and resetImageSetFlag
     * or a USE_DEFAULT measure clears it.
     */
    private boolean isImageSet = false;
    private boolean showBorder = false;
    /**
     * Border stroke and offset are in dp; getBorderDP and getTransformation convert them to
     * pixels.
     */
    private float borderStrokeWidth = 1.0f;
    private float offsetWidth = 3.0f;
    /**
     * Fragment class opened on click; when null, the click falls back to a deep link in the
     * bundle.
     */
    private Class destination;
    private Class activityToLaunchIn;
    private Bundle bundleForDestinationFragment;

    private Layout.Alignment customAlignment = Layout.Alignment.ALIGN_NORMAL;

    /**
     * In the layout editor the fonts come from a new Fonts object and no Glide manager is made; at
     * run time both come from the app.
     */
    public PMGlideImageView(Context context) {
        super(context);
        if (isInEditMode()) {
            fonts = new Fonts(context);
        }
        else {
            glide = Glide.with(this);
            fonts = ContextUtilsKt.getApplication(context).getApplicationComponent().getFonts();
        }
    }

    public PMGlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            fonts = new Fonts(context);
        }
        else {
            glide = Glide.with(this);
            fonts = ContextUtilsKt.getApplication(context).getApplicationComponent().getFonts();
        }

        // Attributes are read by styleable index; the defaults passed below apply when the layout
        // omits one.
        TypedArray a = context.obtainStyledAttributes(attrs, com.dravador.resources.R.styleable.PMGlideImageView);

        // Clickable defaults to true, so the view opens its destination on tap unless the layout
        // says otherwise.
        final boolean clickable = a.getBoolean(2, true);
        layoutType = a.getInt(8, SQUARE);
        transformationType = a.getInt(10, DEFAULT_TRANSFORMATION);
        aspectRatio = a.getFloat(0, DEFAULT_ASPECT_RATIO);
        fontSize = a.getFloat(7, DEFAULT_TEXT_SIZE);
        defaultImage = a.getDrawable(5);
        showBorder = a.getBoolean(9, false);
        int fontType = a.getInt(6, 0);
        // The int is used as an enum position, so a value past the last FontType throws
        // ArrayIndexOutOfBoundsException; the corner and border types below work the same way.
        this.fontType = FontType.values()[fontType];

        float defaultCornerRadius = context.getResources().getDimension(DEFAULT_CORNER_RADIUS);
        // Rounded because cornerRadius is an int; for example 4dp at density 2.625 is 10.5px and
        // becomes 11.
        cornerRadius = Math.round(a.getDimension(3, defaultCornerRadius));

        int cornerTypeInt = a.getInt(4, DEFAULT_CORNER_TYPE);
        cornerType = RoundedCornersTransformation.CornerType.values()[cornerTypeInt];

        int borderTypeInt = a.getInt(1, DEFAULT_BORDER_TYPE);
        borderType = BorderType.values()[borderTypeInt];

        if (clickable) {
            setOnClickListener(imageClickListener);
        }

        // Recycled only after the last read, as a TypedArray can't be used once returned.
        a.recycle();
    }

    /**
     * Loads an in-memory bitmap with the current transformation and a cross-fade; unlike the URL
     * loaders it changes neither imgUrl, isImageSet nor displayString.
     */
    public void loadBitmap(Bitmap bitmap) {
        glide.load(bitmap).apply(getRequestOptions(transformationType))
                .transition(DrawableTransitionOptions.withCrossFade()).into(this);
    }

    public void loadImageAsBitmap(String imgURL) {
        loadImageAsBitmap(imgURL, null);
    }

    /**
     * Decodes the URL straight to a Bitmap so the listener receives a Bitmap; a null URL shows the
     * default image instead and clears imgUrl.
     */
    public void loadImageAsBitmap(String imgURL, RequestListener<Bitmap> rl) {
        // Set before the request so any requestLayout calls during the load are dropped.
        isImageSet = true;
        displayString = null;

        if (imgURL != null) {
            imgUrl = imgURL;
            glide.asBitmap().load(imgURL).addListener(rl).apply(getRequestOptions(transformationType)).into(this);
        } else {
            imgUrl = "";
            loadDefaultImage();
        }
    }

    public void loadImage(String imgURL) {
        loadImage(imgURL, null);
    }

    /**
     * Drawable variant of the same flow; the request options skip the memory cache and use the
     * transformed default image as placeholder and error image.
     */
    public void loadImage(String imgURL, RequestListener<Drawable> rl) {
        isImageSet = true;
        displayString = null;

        if (imgURL != null) {
            imgUrl = imgURL;
            glide.load(imgURL).addListener(rl).apply(getRequestOptions(transformationType)).into(this);
        } else {
            imgUrl = "";
            loadDefaultImage();
        }
    }

    /**
     * Shared between calls: remembers the URL from the previous loadImageWithCache call so it can
     * serve as the thumbnail for the next one.
     */
    private String previousImageUrl = null;
    /**
     * Unlike loadImage this applies no request options, so there is no transformation, placeholder
     * or memory-cache skipping; the previous image fills the gap instead. For example, after
     * a.jpg, loading b.jpg shows a.jpg fit-centered until b.jpg arrives.
     */
    public void loadImageWithCache(final String imgURL) {
        isImageSet = true;
        displayString = null;

        if (imgURL != null) {
            imgUrl = imgURL;
            glide.load(imgURL)
                    // load previous image if available as a thumbnail until current image is loaded
                    .thumbnail(glide.load(previousImageUrl).fitCenter())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // isFirstResource is true for the thumbnail; returning false lets
                            // Glide set it without a transition.
                            if (isFirstResource) {
                                // If this is a thumbnail, then don't crossFade, as the transition occurs between
                                // the thumbnail and the actual request.
                                return false;
                            }

                            // If we get to this point, then this is the last real request and we can perform the
                            // default crossFade transition
                            return new DrawableCrossFadeFactory.Builder()
                                    .build()
                                    .build(DataSource.REMOTE, false)
                                    .transition(resource, (Transition.ViewAdapter) target);
                        }
                    })
                    .into(this);
        } else {
            imgUrl = "";
            loadDefaultImage();
        }

        // Updated even when imgURL is null, so the next call then builds its thumbnail request
        // from a null model.
        previousImageUrl = imgURL;
    }

    /**
     * Shows a local resource directly, bypassing Glide and any transformation.
     */
    public void loadImage(final int imgId) {
        isImageSet = true;
        imgUrl = "";
        setImageResource(imgId);
    }

    /**
     * Issues a request whose placeholder is the default image after the current transformation, so
     * a missing URL still shows the shaped fallback.
     */
    public void loadDefaultImage() {
        final Drawable backgroundDrawable = getBackgroundDrawable();
        final RequestOptions requestOptions = addTransformationToOptions(RequestOptions.placeholderOf(backgroundDrawable), transformationType);

        glide.load("").apply(requestOptions).into(this);
    }

    private RequestOptions getRequestOptions(final int transformationType) {
        final Drawable backgroundDrawable = getBackgroundDrawable();
        RequestOptions requestOptions = new RequestOptions();
        // Placeholder and error share one drawable, so the fallback looks the same while loading
        // and after a failure; skipMemoryCache makes each load bypass Glide's memory cache.
        requestOptions.skipMemoryCache(true).placeholder(backgroundDrawable).error(backgroundDrawable);

        return addTransformationToOptions(requestOptions, transformationType);
    }

    /**
     * Returns the given options unchanged when transformationType maps to no transformation.
     */
    private RequestOptions addTransformationToOptions(final RequestOptions generalRequestOptions, final int transformationType) {
        final Transformation<Bitmap> transformation = getTransformation(transformationType);

        return transformation != null ? generalRequestOptions.transform(transformation) : generalRequestOptions;
    }

    public void resetImageUrl() {
        imgUrl = "";
    }

    /**
     * Re-enables requestLayout after an image load; no load method clears the flag itself.
     */
    public void resetImageSetFlag() {
        isImageSet = false;
    }

    public String getImageURL() {
        return imgUrl;
    }

    public void setCustomOnClickListener(PMGlideImageViewOnClickListener customOnClickListener) {
        this.customOnCLickListener = customOnClickListener;
    }

    /**
     * Takes effect on the next load only; an image already shown keeps its shape.
     */
    public void setTransformation(int transformation) {
        this.transformationType = transformation;
    }

    /**
     * Read by getTransformation, so it only affects rounded loads started after this call.
     */
    public void setCornerType(RoundedCornersTransformation.CornerType type) {
        this.cornerType = type;
    }

    /**
     * Builds a new transformation on every call from the current fields, so changes to radius,
     * corner type, border or offset are picked up by the next load.
     */
    public Transformation<Bitmap> getTransformation(final int transformationType) {
        Transformation transformation;
        switch (transformationType) {
            case BLUR_TRANSFORMATION:
                transformation = new BlurTransformation();
                break;
            case ROUNDED_TRANSFORMATION:
                transformation = new RoundedCornersTransformation(cornerRadius, 0, cornerType);
                break;
            case CIRCULAR_WITH_OFFSET_TRANSFORMATION:
                // The offset adds border stroke and gap: with the defaults 1dp + 3dp, the circle
                // is inset by 4dp converted to pixels.
                float offset = DimensionConverters.dpToPx(borderStrokeWidth + offsetWidth, getContext());
                transformation = new CircleImageOffsetTransformation(offset);
                break;
            case CIRCULAR_TRANSFORMATION:
                // With a border, the circle is shrunk by the stroke width, matching drawBorder's
                // circle radius of half the width minus the stroke; without one, a plain
                // CircleCrop is used.
                if (showBorder) {
                    float offsetForCircle = DimensionConverters.dpToPx(borderStrokeWidth, getContext());
                    transformation = new CircleImageOffsetTransformation(offsetForCircle);
                } else {
                    transformation = new CircleCrop();
                }
                break;
            default:
                transformation = null;
                break;
        }
        return transformation;
    }

    /**
     * Affects the placeholder of later loads only; nothing is redrawn now.
     */
    public void setDefaultImage(final int drawableId) {
        defaultImage = getResources().getDrawable(drawableId);
    }

    public void setDefaultImage(final Drawable drawable) {
        defaultImage = drawable;
    }

    /**
     * Disabling removes any click listener, not just the default one.
     */
    public void setImageClickable(boolean clicable) {
        if (clicable) {
            setOnClickListener(imageClickListener);
        } else {
            setOnClickListener(null);
        }
    }
    /**
     * A custom listener takes over entirely, so no navigation and no tracking happen. Otherwise
     * the hosting activity is found by unwrapping the context, and nothing happens if there is
     * none.
     */
    public void launchFragmentOnClick() {
        if (customOnCLickListener != null) {
            customOnCLickListener.onClick(this, bundleForDestinationFragment, destination);
        } else {
            // The cast requires the hosting activity to be a PMActivity; getActivity returns null
            // outside an activity.
            PMActivity activity = (PMActivity)getActivity();

            if (activity != null) {
                // this check is needed because the bundle can be a deep link and destination may be null
                if (destination != null) {
                    // An explicit activity class sends the fragment into that activity; otherwise
                    // it opens in the current one.
                    if (activityToLaunchIn != null) {
                        activity.launchFragmentInActivity(bundleForDestinationFragment, destination, activityToLaunchIn);
                    } else {
                        activity.launchFragment(bundleForDestinationFragment, destination, null);
                    }
                } else if (bundleForDestinationFragment != null) {
                    // Deep links are read from the same bundle under the DEEP_LINK key; a
                    // destination class always wins over a deep link.
                    String deepLink = bundleForDestinationFragment.getString("DEEP_LINK", null);
                    if (deepLink != null) {
                        activity.launchDeeplink(deepLink, false);
                    }
                }
                // Tracking fires only when there is an activity and a non-empty label, after
                // navigation has started.
                if (!TextUtils.isEmpty(trackingLabel)) {
                    final Event.EventDetails actionInfo = Event.getActionObject("image", trackingLabel);
                    EventTrackingManager.getInstance().track("click", actionInfo, trackingScreenInfo, trackingProperties);
                }
            }
        }
    }
    /**
     * Applies the current transformation to defaultImage so the placeholder matches the shape of
     * the loaded image. Only BitmapDrawables are transformed; other drawables pass through as they
     * are.
     */
    private Drawable getBackgroundDrawable() {
        if (defaultImage instanceof BitmapDrawable) {
            final Transformation<Bitmap> transformation = getTransformation(transformationType);

            if (transformation != null) {
                Bitmap defaultBitmap = ((BitmapDrawable) defaultImage).getBitmap();
                BitmapPool bitmapPool = Glide.get(getContext()).getBitmapPool();
                // The canvas is square and sized by the bitmap's width, so a 120x80 default image
                // is stretched into a 120x120 bitmap before shaping.
                int size = defaultBitmap.getWidth();

                // The square bitmap comes from Glide's pool and is wrapped as a Resource so the
                // transformation can reuse it or return it to the pool.
                Bitmap bitmapSource = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmapSource);
                // setBounds changes defaultImage's own bounds, and these stay in place after this
                // call.
                defaultImage.setBounds(0, 0, size, size);
                defaultImage.draw(canvas);

                Resource<Bitmap> originalResource = BitmapResource.obtain(bitmapSource, bitmapPool);
                Resource<Bitmap> transformedResource = transformation.transform(getContext(), originalResource, size, size);

                // A transformation may return its input; recycling it then would put a bitmap
                // still in use back into the pool, so the original is freed only when the result
                // differs.
                if (!originalResource.equals(transformedResource)) {
                    originalResource.recycle();
                }
                return new BitmapDrawable(getResources(), transformedResource.get());
            }
        }

        // If the default image is not a BitmapDrawable or if the transformation is null, then
        // return the default image as is.
        return defaultImage;
    }

    /**
     * Cancels any pending request for this view and lets Glide release what it loaded into it.
     */
    public void clear() {
        glide.clear(this);
    }

    public Bundle getBundleForDestinationFragment() {
        return bundleForDestinationFragment;
    }

    /**
     * On click, the bundle is either passed to the destination fragment or read for a DEEP_LINK
     * string.
     */
    public void setBundleForDestinationFragment(Bundle bundleForDestinationFragment) {
        this.bundleForDestinationFragment = bundleForDestinationFragment;
    }

    @Deprecated
    public void setBundle(Bundle bundle) {
        setBundleForDestinationFragment(bundle);
    }

    public Class getDestination() {
        return destination;
    }

    public void setDestination(Class destination) {
        this.destination = destination;
    }

    /**
     * With a non-null activity class, launchFragmentInActivity is used; a null one falls back to
     * launchFragment.
     */
    public void setActivityDestination(Class destination, Class activityToLaunchIn) {
        this.destination = destination;
        this.activityToLaunchIn = activityToLaunchIn;
    }

    public void loadImageWithString(final String str, final boolean overlayOnImage) {
        loadImageWithString(str, overlayOnImage, Layout.Alignment.ALIGN_NORMAL);
    }

    /**
     * When overlayOnImage is false, the current bitmap is removed and the text goes on a white
     * card; when true, the image stays and the text goes on a gradient band. Clearing textLayout
     * forces onDraw to rebuild it for the new string.
     */
    public void loadImageWithString(final String str, final boolean overlayOnImage, Layout.Alignment alignment) {
        if (!overlayOnImage) {
            this.setImageBitmap(null);
        }

        textLayout = null;
        rect.setEmpty();
        // imgUrl is cleared even for an overlay, so getImageURL no longer reports the image
        // underneath.
        imgUrl = "";
        displayString = str;
        isTextOverlay = overlayOnImage;
        customAlignment = alignment;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (displayString == null) {
            drawBorder(canvas);
            return;
        }

        int width = this.getWidth();
        int height = this.getHeight();
        // Built once per string and only when the view is wider than 20px, because 20px is taken
        // off the layout width; a 300px view gets a 280px text block. Narrower views skip the text
        // until a later draw.
        if (textLayout == null && width > 20) {

            textPaint.reset();
            textPaint.setAntiAlias(true);
            Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
            if (isTextOverlay) {
                // Overlay text is one sp smaller than card text and uses customAlignment; card
                // text is always centered.
                textPaint.setTextSize(DimensionConverters.spToPx(fontSize - 1, getContext()));
                alignment = customAlignment;
            } else {
                textPaint.setTextSize(DimensionConverters.spToPx(fontSize, getContext()));
            }
            if (fontType == FontType.REGULAR) {
                textPaint.setTypeface(fonts.getQuasimoda().getRegular());
            } else {
                textPaint.setTypeface(fonts.getQuasimoda().getSemiBold());
            }
            // displayString is parsed as HTML, so markup in it is rendered and entities are
            // decoded.
            Spanned span = Html.fromHtml(displayString);
            // At most four lines are shown; longer text ends with an ellipsis.
            textLayout = StaticLayout.Builder.obtain(span, 0, span.length(), textPaint, width - 20)
                    .setLineSpacing(0.0f, 1.0f)
                    .setIncludePad(false)
                    .setAlignment(alignment)
                    .setMaxLines(4)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .build();
        }


        if (textLayout != null) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            path.reset();

            // Half the stroke width in pixels, used to inset the fills so they meet the middle of
            // the border stroke; a 2px stroke gives a 1px inset.
            float borderWidth = showBorder ? (float) getBorderDP() / 2 : 0f;
            // Top of the overlay band is the text height plus 30px above the bottom; with height
            // 200 and a 40px text block, the band starts at y 130.
            final float tmpHeight = (float)height - textLayout.getHeight() - 30;
            final float tmpWidth = (float)width - borderWidth;
            final float bottom =  (float)height - borderWidth;

            if (isTextOverlay) {
                // Vertical gradient from color 0 at the band top to the parsed color at the
                // bottom, clamped beyond both ends.
                LinearGradient gradient = new LinearGradient(tmpWidth / 2, tmpHeight, tmpWidth / 2, bottom, 0, Color.parseColor("#66000000"), Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                paint.setStyle(Paint.Style.FILL);

                textPaint.setColor(getResources().getColor(com.dravador.resources.R.color.textColorWhite));

                rect.set(borderWidth,
                        height - textLayout.getHeight() - 30,
                        width - borderWidth,
                        height - borderWidth);

                // Outlines the band with a straight top and sides and its two bottom corners
                // rounded by cornerRadius.
                path.moveTo(borderWidth, tmpHeight);  // Top
                path.lineTo(borderWidth, bottom - cornerRadius);  // Left
                // Each cubic uses the corner point as a control, bending the edge round the corner
                // over cornerRadius pixels.
                path.cubicTo(
                        borderWidth, bottom - cornerRadius,
                        borderWidth, bottom,
                        borderWidth + cornerRadius, bottom);
                path.lineTo(tmpWidth - cornerRadius, bottom);  // Bottom

                path.cubicTo(
                        tmpWidth - cornerRadius, bottom,
                        tmpWidth, bottom,
                        tmpWidth, bottom - cornerRadius);
                path.lineTo(tmpWidth, tmpHeight);   // Right
                path.lineTo(borderWidth, tmpHeight); // Top

                canvas.drawPath(path, paint);
            } else {
                // The card fills the whole view inside the half-stroke inset, covering any image
                // below.
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);

                textPaint.setColor(Color.BLACK);

                rect.set(borderWidth,
                        borderWidth,
                        width - borderWidth,
                        height - borderWidth);

                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            }

            if (fontType == FontType.REGULAR) {
                textPaint.setTypeface(fonts.getQuasimoda().getRegular());
            } else {
                textPaint.setTypeface(fonts.getQuasimoda().getSemiBold());
            }

            final float textHeight = textLayout.getHeight();
            final float textWidth = textLayout.getWidth();
            // Centers the text block in rect: for a band from 130 to 200 with 40px of text, y =
            // 130 + (35 - 20) = 145. The width is the layout's requested width, so alignment
            // applies inside that block.
            final float y = rect.top + ((rect.height() / 2f) - (textHeight / 2f));
            final float x = rect.left + ((rect.width() / 2f) - (textWidth / 2f));

            // save and restore limit the translation to the text, so the border is drawn in view
            // coordinates.
            canvas.save();
            canvas.translate(x, y);
            textLayout.draw(canvas);
            canvas.restore();
        }

        drawBorder(canvas);
    }

    /**
     * Draws nothing unless showBorder is set; the color is resolved from its resource id on every
     * call.
     */
    private void drawBorder(Canvas canvas) {
        if (showBorder) {
            borderPaint.reset();
            borderPaint.setColor(getResources().getColor(borderColor));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(getBorderDP());
            borderPaint.setAntiAlias(true);

            int width = getWidth();
            int height = getHeight();

            switch (borderType) {
                case ROUNDED_BORDER:
                    float borderWidth = showBorder ? (float) getBorderDP() / 2 : 0f;
                    // Inset by half the stroke so the whole stroke lies inside the view.
                    borderRect.set(borderWidth, borderWidth, width - borderWidth, height - borderWidth);
                    canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
                    break;
                case CIRCULAR_BORDER:
                case CIRCULAR_BORDER_TO_SHOW_STATE:
                    float halfWidth = (float) width / 2;
                    float halfHeight = (float) height / 2;
                    // Centered in the view with a radius of half the width minus the full stroke,
                    // so a non-square view still gets a circle sized by its width.
                    canvas.drawCircle(halfWidth, halfHeight, halfWidth - getBorderDP(), borderPaint);
                    break;
                case DEFAULT_BORDER:
                default:
                    // The default border follows the view edges with no inset.
                    borderRect.set(0, 0, width, height);
                    canvas.drawRect(borderRect, borderPaint);
                    break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first three modes derive the height from the width spec alone and ignore the height
        // spec.
        switch (layoutType) {
            case SQUARE:
                final int dimension = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
                setMeasuredDimension(dimension, dimension);
                break;
            case RECTANGLE:
                int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
                // For example, 300px wide gives 150px high.
                int height = width / 2;
                setMeasuredDimension(width, height);
                break;
            case ASPECT_RATIO:
                width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
                // aspectRatio is width over height: width 300 with aspectRatio 1.5 gives 200.
                height = (int) (width / aspectRatio);
                setMeasuredDimension(width, height);
                break;

            case USE_DEFAULT:
            default:
                // Clearing isImageSet here lets later requestLayout calls through for views sized
                // by their content.
                isImageSet = false;
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    // layout requests are skipped once an image has been set; the flag is cleared again for USE_DEFAULT measuring
    @Override
    public void requestLayout() {
        if ((!isImageSet)) {
            super.requestLayout();
        }
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void releaseInternalBitmap() {
        clear();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setBorderType(BorderType borderType) {
        this.borderType = borderType;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * Walks the ContextWrapper chain until it finds an Activity; returns null for an application
     * or another non-activity context.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * Restores the border defaults but leaves borderType and the offset width unchanged; nothing
     * is redrawn here.
     */
    public void resetBorder() {
        this.showBorder = false;
        this.borderColor = DEFAULT_STROKE_COLOR;
        this.borderStrokeWidth = DEFAULT_STROKE_WIDTH;
    }

    /**
     * In dp; changes the drawn stroke now and the inset of circular transformations on the next
     * load.
     */
    public void setBorderStrokeWidth(float borderStrokeWidth) {
        this.borderStrokeWidth = borderStrokeWidth;
    }

    public void setOffsetWidth(float offsetWidth) {
        this.offsetWidth = offsetWidth;
    }

    public enum BorderType {DEFAULT_BORDER, ROUNDED_BORDER, CIRCULAR_BORDER, CIRCULAR_BORDER_TO_SHOW_STATE}

    public enum FontType {REGULAR, SEMI_BOLD}

    /**
     * Converts borderStrokeWidth from dp to pixels on each call, using the current context's
     * density.
     */
    private float getBorderDP()
    {
        return DimensionConverters.dpToPx(borderStrokeWidth, getContext());
    }

    /**
     * The screen details, properties and label set here feed the click event sent in
     * launchFragmentOnClick, which needs a non-empty label to track.
     */
    public void setTrackingScreenInfo(Event.EventDetails trackingScreenInfo) {
        this.trackingScreenInfo = trackingScreenInfo;
    }

    public void setTrackingProperties(EventProperties<String, Object> trackingProperties) {
        this.trackingProperties = trackingProperties;
    }

    public void setTrackingLabel(String trackingLabel) {
        this.trackingLabel = trackingLabel;
    }
}
