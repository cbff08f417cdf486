/*
 * Lets the user adjust the crop of each picked image, one at a time, and then returns the whole
 * list to the caller. The arguments supply the images, an optional video, a creation mode and a
 * maximum count. The creation mode chooses a landscape, portrait or square crop area, and the
 * maximum count drives a limit popup. Once the view is laid out, a crop rectangle is computed from
 * its size, and the active image's rendering attributes are built or reused and handed to the
 * cropper view; tapping a thumbnail switches the active index and repeats that setup. Next runs a
 * background crop task over all images and returns them with RESULT_OK, while back asks for
 * confirmation and returns RESULT_CANCELED.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.bar.nav.DarkNavBarColorHandler;
import com.dravador.bar.nav.NavBarColorHandler;
import com.dravador.bar.status.DarkStatusBarColorHandler;
import com.dravador.bar.status.StatusBarColorHandler;
import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.data_model.adapters.ThumbnailSliderAdapter;
import com.dravador.data_model.models.ImagePickerInfo;
import com.dravador.ui.customviews.CameraViewportRectView;
import com.dravador.ui.customviews.ImageCropperView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.ToolTipPopup;
import com.dravador.ui.fragments.picker.VideoDatum;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.ImagePickerCropTask;
import com.dravador.utils.ImageRenderingAttributes;
import com.dravador.utils.ImageUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.ArrayList;

public class CropMultiImageFragment extends PMFragment {

    /**
     * Set only inside the runnable posted from onViewCreated, so setupCropView and the rotate
     * listener depend on layout having finished first.
     */
    Rect cropRect;
    LinearLayoutManager layoutManager;
    RelativeLayout rotateView;

    private FeatureManager featureManager;
    private boolean isNoSquareListingImageEnabled;
    /**
     * One slot per image, sized in onCreate from the argument list so its indices line up with
     * images; handed to the cropper view and to the crop task when square-fit mode is on.
     */
    private Bitmap[] mergedBitmaps;

    PMRecyclerView thumbnailRecylerView;
    CameraViewportRectView croppable_space;
    ThumbnailSliderAdapter adapter;
    ImageCropperView croppable_view;
    /**
     * Stops a second tap on Next from starting another crop task; it is reset only when the crop
     * task fails, so the user can try again.
     */
    boolean isNextClicked = false;
    ArrayList<ImagePickerInfo> images = new ArrayList<>();
    /**
     * Index into images of the image currently loaded in the cropper; starts at the first image.
     */
    int currentActiveImageIndex = 0;
    /**
     * Target width handed to ImagePickerCropTask for every image in the list.
     */
    int croppedImageWidth = 1024;
    int maxAllowedCount = 0;
    /**
     * Restored from saved state, so the limit popup appears at most once even when the fragment is
     * recreated.
     */
    boolean showMaxAllowedPopup = true;
    /**
     * Becomes true when the user confirms the cancel alert; after that handleBack no longer
     * consumes the back press.
     */
    boolean confirmCancellation = false;
    private VideoDatum listingVideo = null;
    /**
     * Compared against ImageUtils constants to pick both the crop overlay view and the crop rect
     * type; any other value falls back to square.
     */
    private int CREATION_MODE;
    /**
     * Once true, handleBack returns false, so no cancel alert can interrupt delivery of a result.
     */
    private boolean resultBeingPassed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = this.getArguments();
        bShouldHideActionBar = true;
        // Without arguments, images stays the empty list created at its declaration and
        // mergedBitmaps stays null.
        if (b != null) {
            images = b.getParcelableArrayList("FILES");
            mergedBitmaps = new Bitmap[images.size()];
            listingVideo = b.getParcelable("selected_video");
            CREATION_MODE = b.getInt("CREATION_MODE");
            maxAllowedCount = b.getInt("MAX_ALLOWED_IMAGES");
        }
        // The adapter is built before any view exists; it is attached to the recycler only in
        // setupThumbnails, which runs on resume.
        adapter = new ThumbnailSliderAdapter(this, multiImageSilderAdapterHelper, ThumbnailSliderAdapter.MODE.CROP);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.featureManager = getFragmentComponent().getFeatureManager();
        isNoSquareListingImageEnabled = featureManager.isSquareFitListingImageEnabled();
        // Only the popup flag is restored; everything else is rebuilt from the arguments.
        if (savedInstanceState != null)
            showMaxAllowedPopup = savedInstanceState.getBoolean("SHOW_EXTRA_IMAGE_POPUP");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout v = (FrameLayout) inflater.inflate(R.layout.multi_image_cropper, container, false);
        // Picks the overlay for the mode: landscape for a closet background, portrait for a
        // livestream cover shot, square otherwise. This must match the crop type chosen in
        // onViewCreated, or the overlay and the computed crop rect would differ.
        if (CREATION_MODE == ImageUtils.CREATE_CLOSET_BACKGROUND) {
            croppable_space = v.findViewById(R.id.rectangular_landscape_croppable_space);
        } else if (CREATION_MODE == ImageUtils.CREATE_LIVESTREAM_COVERSHOT) {
            croppable_space = v.findViewById(R.id.rectangular_portrait_croppable_space);
        } else {
            croppable_space = v.findViewById(R.id.square_croppable_space);
        }
        croppable_space.setVisibility(View.VISIBLE);
        croppable_view = v.findViewById(R.id.croppable_view);
        croppable_view.setVisibility(View.VISIBLE);
        croppable_view.setMode(CREATION_MODE);
        croppable_view.setFragment(CropMultiImageFragment.this);
        thumbnailRecylerView = v.findViewById(R.id.images_thumbnail_container);
        thumbnailRecylerView.setLayoutManager(layoutManager);
        adapter.setItemSelectListner(itemSelectListener);
        // The rotate bar is inflated on its own and layered on top; it stays invisible until
        // cropRect is known, because its position depends on the crop area.
        rotateView = (RelativeLayout) inflater.inflate(R.layout.rotate_image_view, container, false);
        rotateView.setVisibility(View.INVISIBLE);
        rotateView.findViewById(R.id.rotate_button).setOnClickListener(rotateListener);
        v.addView(rotateView);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View header = view.findViewById(R.id.new_crop_image_action_bar_view);
        header.setVisibility(View.VISIBLE);

        // Picks the plural form of the title from the image count, using zero when images is null.
        int imageCount = images != null ? images.size() : 0;
        ((PMTextView) header.findViewById(R.id.titleTextView)).setText(getResources().getQuantityText(com.dravador.resources.R.plurals.crop_photo, imageCount));
        ((ImageView) header.findViewById(R.id.leftNavButton)).setOnClickListener(v -> handleBackAction());
        ((com.dravador.ui.customviews.PMButton) view.findViewById(R.id.nextButton)).setOnClickListener(v -> handleOnNextAction());

        // Posted so it runs after layout, when the view has real width and height for getCropRect
        // to work from.
        view.post(() -> {
            ImageUtils.CROP_RECT_TYPE cropType;
            if (CREATION_MODE == ImageUtils.CREATE_CLOSET_BACKGROUND)
                cropType = ImageUtils.CROP_RECT_TYPE.RECTANGULAR_CROP_RECT_LANDSCAPE;
            else if (CREATION_MODE==ImageUtils.CREATE_LIVESTREAM_COVERSHOT)
                cropType= ImageUtils.CROP_RECT_TYPE.RECTANGULAR_CROP_RECT_PORTRAIT;
            else
                cropType= ImageUtils.CROP_RECT_TYPE.SQUARE_CROP_RECT;

            cropRect = ImageUtils.getCropRect(view.getWidth(), view.getHeight(), cropType);
            setupCropView(view);
            // Puts the rotate bar's top edge at the crop rect's bottom, so it sits directly below
            // the crop area.
            rotateView.setY(cropRect.bottom);
            rotateView.setX(0);
            rotateView.setVisibility(View.VISIBLE);

        });
    }

    @Override
    protected StatusBarColorHandler getStatusBarColorHandler(FragmentActivity activity) {
        return new DarkStatusBarColorHandler(activity);
    }

    @Override
    protected NavBarColorHandler getBottomNavBarColorHandler(FragmentActivity activity) {
        return new DarkNavBarColorHandler(activity);
    }

    private void handleOnNextAction() {
        // The click is tracked on every tap, but only the first tap starts cropping.
        EventTrackingManager.getInstance().track("click",
                Event.getActionObject("button", "next"),
                getEventScreenInfo(), getEventScreenProperties());
        if (!isNextClicked) {
            isNextClicked = true;
            cropAllImagesAndPassResults();
        }
    }

    PMClickListener itemSelectListener = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            // The position comes from the tag that the adapter set on the thumbnail view.
            int pos = (Integer) v.getTag(com.dravador.resources.R.id.ITEM_POSITION);
            int prevImagePos=currentActiveImageIndex;
            // Tapping the thumbnail that is already active does nothing, not even tracking.
            if (currentActiveImageIndex != pos) {
                currentActiveImageIndex = pos;
                adapter.setCurrentSelectedImage(currentActiveImageIndex);
                // Both the new and the previous rows are notified, so the selection highlight
                // moves from one to the other.
                adapter.notifyItemChanged(pos);
                adapter.notifyItemChanged(prevImagePos);

                if(isNoSquareListingImageEnabled){
                    // Asks the cropper for the merged bitmap of the image being left, by its
                    // index, before the view is loaded with the newly tapped image.
                    croppable_view.getMergedBitmap(prevImagePos);
                }
                // The thumbnail view is passed along; setupCropView uses it only to get a Context.
                setupCropView(v);
                EventProperties<String,Object>properties=new EventProperties<>();
                // Tapping the item whose tag holds 2 sends content_position 2, merged over the
                // screen's usual properties.
                properties.put("content_position",pos);
                EventProperties<String,Object> eventProperties = Event.merge(getEventScreenProperties(),properties);
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "photo_icon"),
                        getEventScreenInfo(),
                        eventProperties);
            }
        }
    };

    private void handleBackAction() {
        EventTrackingManager.getInstance().track("click",
                Event.getActionObject("button", "back"),
                getEventScreenInfo(), getEventScreenProperties());
        showCancelAlert();
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the popup flag is saved; it is read back in onCreate.
        outState.putBoolean("SHOW_EXTRA_IMAGE_POPUP", showMaxAllowedPopup);
    }

    public void onResume() {
        super.onResume();
        // Runs on every resume, so the adapter is rebound to the current images each time.
        setupThumbnails();
        // The limit popup takes precedence, and its dismiss listener shows the tooltip afterwards;
        // without the popup, the tooltip appears only when there is more than one image.
        if (showMaxAllowedPopup && maxAllowedCount > 0) {
            showMaxAllowedPopup = false;
            showExtraImagesPopup();
        } else if(images.size()>1) {
            showToolTipPopup();
        }
    }

    private void setupThumbnails() {
        // With a single image, the thumbnail strip is hidden and the adapter is never attached.
        if (images.size() > 1) {
            thumbnailRecylerView.setup(adapter, null);
            thumbnailRecylerView.setListData(images);
            if (listingVideo != null) {
                // The footer is removed before being added, so repeated resumes do not stack the
                // video footer twice.
                adapter.removeFooterItem(listingVideo);
                adapter.addFooterItem(listingVideo);
            } else {
                adapter.removeFooterItem(listingVideo);
            }
            thumbnailRecylerView.updateList();
        } else {
            thumbnailRecylerView.setVisibility(View.GONE);
        }
    }

    private void setupCropView(View v) {
        // Shows a loading dialog before the active image is loaded into the cropper.
        showProgressDialogWithMessage(v.getContext().getString(com.raltetia.roktsdk.R.string.loading));
        ImagePickerInfo pi = images.get(currentActiveImageIndex);

        // Attributes live on each ImagePickerInfo, so an image's crop state survives switching
        // between thumbnails; defaults fitted to cropRect are built only on the first visit or
        // when they are uninitialized.
        if (pi.attribs == null || !pi.attribs.bIsInitialized) {
            pi.attribs = new ImageRenderingAttributes();
            pi.attribs.setupDefaultAttributes(cropRect, images.get(currentActiveImageIndex).image.getPath());
            Matrix original = new Matrix();
            original.set(pi.attribs.currentMatrix);
        }
        // Recomputed on every visit, including when existing attributes are reused.
        pi.attribs.computeValues();
        if(isNoSquareListingImageEnabled) {
            croppable_view.setZoomOutActionAttribs(mergedBitmaps);
        }
        croppable_view.setNoSquareListingImageEnabled(isNoSquareListingImageEnabled);
        // Loads the active image's file with its attributes; because cropRect must already be set,
        // this path runs only after the posted layout runnable.
        croppable_view.setBitmapFileName(images.get(currentActiveImageIndex).image.getPath(), pi.attribs );
        croppable_view.setTrackingInformation(getEventScreenInfo(), getEventScreenProperties());

    }

    private void cropAllImagesAndPassResults() {
        showProgressDialogWithMessage(getString(com.dravador.resources.R.string.cropping));
        // Captures the merged bitmap for the image still showing; the others were captured when
        // the user switched away from them.
        if(isNoSquareListingImageEnabled){
            croppable_view.getMergedBitmap(currentActiveImageIndex);
        }
        // Hands the images, the target width, the crop rect and the merged bitmaps to the crop
        // task, which reports back through the listener.
        new ImagePickerCropTask(images, croppedImageWidth,cropRect,mergedBitmaps, new ImagePickerCropTask.Listener() {
            @Override
            public void onComplete() {
                // The result is delivered only if the fragment is still visible when the task
                // finishes.
                if (isFragmentVisible()) {
                    hideProgressDialog();
                    Intent result=new Intent();
                    result.putParcelableArrayListExtra("IMAGE_LIST", images);
                    // Returns the same images list under IMAGE_LIST, together with the cropper's
                    // didResizeSmall flag as has_zoomout_photo.
                    result.putExtra("has_zoomout_photo", croppable_view.didResizeSmall);
                    // Set before passing results, so a back press during delivery is not
                    // intercepted.
                    resultBeingPassed = true;
                    passBackResultsV2(Activity.RESULT_OK, result);
                }
            }

            @Override
            public void onFailure() {
               // On failure the dialog is hidden and the user stays on this screen;
               // isNextClicked is cleared so Next can be tapped again.
               hideProgressDialog();
               isNextClicked = false;
            }
        }).execute();
    }

    private void showExtraImagesPopup() {
        Event.EventDetails alertDetails = Event.getScreenObject("alert", "max_photos", null);
        EventTrackingManager.getInstance().track("view",
                alertDetails,
                getEventScreenInfo(), getEventScreenProperties());
        // Fills the limit message with maxAllowedCount.
        String message = String.format(getString(com.dravador.resources.R.string.multi_image_selection_limit), maxAllowedCount);
        showAlertMessage("", message, new DialogInterface.OnDismissListener(){
            public void onDismiss(DialogInterface dialogInterface) {
                showToolTipPopup();
            }

        });
    }
    private void showToolTipPopup() {
        // The session flag is set before posting, so repeated resumes cannot queue a second
        // tooltip; once it is set, this method shows nothing.
        if(PMApplicationSession.GetPMSession().isCropPhotoPopupShown()==false) {
            PMApplicationSession.GetPMSession().setCropPhotoPopupShown(true);
            // Posted so the recycler is laid out before the popup anchors itself to it.
            thumbnailRecylerView.post(new Runnable() {
                @Override
                public void run() {
                    new ToolTipPopup(CropMultiImageFragment.this,null, R.layout.crop_image_tooltip_popup).
                            showPopup(thumbnailRecylerView, Gravity.LEFT | Gravity.TOP);
                }
            });
         }

    }

    @Override
    public boolean handleBack() {
        // While a result is being delivered, back falls through to default handling.
        if(resultBeingPassed)
            return false;

        // The first back press shows the alert and consumes the event; after the user confirms,
        // false is returned.
        if (!confirmCancellation) {
            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("button", "back"),
                    getEventScreenInfo(), getEventScreenProperties());
            showCancelAlert();
            return true;
        } else {
            return false;
        }
    }

    private void showCancelAlert() {
        Event.EventDetails alertDetails = Event.getScreenObject("alert", "user_confirmation", null);
        EventTrackingManager.getInstance().track("view",
                alertDetails,
                getEventScreenInfo(), getEventScreenProperties());

        showConfirmationMessage("", getString(com.dravador.resources.R.string.crop_images_cancel_alert),new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch(which) {
                            // Cancel only tracks the click; the dialog was already dismissed
                            // above.
                            case DialogInterface.BUTTON_NEGATIVE:
                                EventTrackingManager.getInstance().track("click",
                                        Event.getActionObject("button", "cancel"),
                                        alertDetails,
                                        getEventScreenProperties());
                                break;

                            case DialogInterface.BUTTON_POSITIVE:
                                // Set before the result is passed, so a following back press goes
                                // through handleBack without another alert.
                                confirmCancellation = true;
                                EventTrackingManager.getInstance().track("click",
                                        Event.getActionObject("button", "yes"),
                                        alertDetails,
                                        getEventScreenProperties());
                                Intent intent = new Intent();
                                Bundle result = new Bundle();
                                // The cancel result always carries the portrait crop type under
                                // crop_ratio, wrapped in a RETURNED_RESULTS bundle, whatever the
                                // creation mode.
                                result.putSerializable("crop_ratio", ImageUtils.CROP_RECT_TYPE.RECTANGULAR_CROP_RECT_PORTRAIT);
                                intent.putExtra("RETURNED_RESULTS", result);
                                resultBeingPassed = true;
                                passBackResultsV2(Activity.RESULT_CANCELED, intent);
                                break;
                        }
                    }
                }
        );
    }

    View.OnClickListener rotateListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ImagePickerInfo pi = images.get(currentActiveImageIndex);
            // Reads the new rotation degree from the old attributes, then replaces them with fresh
            // ones that keep only that degree and are refitted to cropRect.
            int lastRotateDegree = pi.attribs.rotate();
            pi.attribs = new ImageRenderingAttributes();
            pi.attribs.setAdjustedRotatedDegree(lastRotateDegree);
            pi.attribs.setupDefaultAttributes(cropRect, images.get(currentActiveImageIndex).image.getPath());
            pi.attribs.computeValues();
            if(isNoSquareListingImageEnabled) {
                croppable_view.setZoomOutActionAttribs(mergedBitmaps);
            }
            croppable_view.setBitmapFileName(images.get(currentActiveImageIndex).image.getPath(), pi.attribs);
        }
    };

    /**
     * Headers and empty views get type 0, while footer and content items both use
     * image_selection_item, so the video footer is drawn with the same item layout as the images.
     */
    PMRecyclerAdapter.PMRecyclerAdapterHelper multiImageSilderAdapterHelper =new PMRecyclerAdapter.PMRecyclerAdapterHelper() {
        @Override
        public int getEmptyViewType(int position) {
            return 0;
        }

        @Override
        public int getHeaderViewType(int headerPosition) {
            return 0;
        }

        @Override
        public int getFooterViewType(int footerPosition) {
            return R.layout.image_selection_item;
        }

        @Override
        public int getContentViewType(int contentPosition) {
            return R.layout.image_selection_item;
        }
    };

    /**
     * Screen name reported with this fragment's tracking events.
     */
    public String getTrackingScreenName() {
        return "crop_multi_photo";
    }
}
