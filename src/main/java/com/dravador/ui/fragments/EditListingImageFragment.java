/*
 * Shows one listing image full screen and lets the user delete it, replace it through the camera
 * screen, or open the filter editor. Each outcome goes back to the host activity as an Intent
 * whose EDITMODE extra is DELETEIMAGE, NEWIMAGE or RESET_EDITOR_IMAGE_INFO. Child screens are
 * launched for a result under request codes, and onActivityResult routes each one. Picked files
 * are decoded by ImageUtils.BitmapDownloader, which calls back onStartDownload and
 * handleDownloadedImages; those lead to cropImages. The crop result is either passed back or, for
 * a cover shot, sent on into the filter editor, with the images list carrying the work between
 * these steps.
 */
package com.dravador.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravador.app.R;
import com.dravador.core.util.BottomNavBarColorHandler;
import com.dravador.core.util.DarkBottomNavBarColorHandler;
import com.dravador.core.util.DarkStatusBarColorHandler;
import com.dravador.core.util.StatusBarColorHandler;
import com.dravador.data_model.models.ImagePickerInfo;
import com.dravador.data_model.models.ListingEditorImageInfo;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;
import com.dravador.ui.fragments.camera.photo.PhotoCaptureFragment;
import com.dravador.ui.fragments.imagefilters.ImageEditorContainerFragment;
import com.dravador.ui.fragments.imagefilters.ImageFilterType;
import com.dravador.utils.ImageDownloadCompletionListener;
import com.dravador.utils.ImageUtils;
import com.dravador.utils.ListingFlowType;
import com.dravador.utils.StringUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class EditListingImageFragment extends PMFragment implements ImageDownloadCompletionListener {
    /**
     * Bound in onCreateView; shows either a decoded local file or an image loaded from a URL.
     */
    PMGlideImageView image;

    /**
     * Request codes for screens launched for a result; onActivityResult chooses its branch by
     * comparing against these.
     */
    public static final int CROP_IMAGE = 5;
    public static final int FILTER_IMAGE = 2;
    public static final int CAPTURE_IMAGE =3;
    /**
     * Values written to the EDITMODE extra of the Intent returned to the caller, telling it
     * whether to delete, replace or reset the image.
     */
    public static final int DELETEIMAGE = 0;
    public static final int NEWIMAGE = 1;
    public static final int PICK_IMAGE = 4;
    public static final int RESET_EDITOR_IMAGE_INFO = 6;
    public static final int PICK_IMAGE_CUSTOM = 6;
    /**
     * The image being previewed. onCreateView dereferences it without a null check, so onCreate
     * must have set it from the fragment data map or from saved state.
     */
    ListingEditorImageInfo editorImageInfo;
    /**
     * Working list of picked, cropped or filtered images that passBackImages returns. Capture,
     * crop and filter results replace it, a cancelled crop clears it, and decoded downloads are
     * appended to it.
     */
    ArrayList<ImagePickerInfo> images = new ArrayList<>();
    /**
     * Loading overlay bound in onViewCreated, shown by onStartDownload and hidden again by
     * cropImages.
     */
    RelativeLayout loadingBitmapProgressBarLayout;
    /**
     * Set from the COVERSHOT argument. A cover shot hides the delete button, and after cropping it
     * continues into the filter editor instead of returning at once.
     */
    private boolean bIsCovershot = false;
    /**
     * Set from the flow_type argument and read only by isFlowEditable.
     */
    private ListingFlowType listingFlowType = ListingFlowType.NEW_LISTING;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the info comes from the fragment data map; on recreation it is rebuilt
        // from the JSON that onSaveInstanceState stored under EDIT_MODE_IMAGEINFO.
        if(savedInstanceState == null) {
            //Restore data stored in the fragment data map.
            Object tmp = getFragmentDataOfType(ListingEditorImageInfo.class);
            if(tmp != null)
                editorImageInfo = (ListingEditorImageInfo)tmp;
        } else {
            editorImageInfo = StringUtils.fromJson(savedInstanceState.getString("EDIT_MODE_IMAGEINFO"), ListingEditorImageInfo.class);
            // A restored info that was uploading or had failed when state was saved is set back to
            // NOT_UPLOADED, so it carries no in-flight or failed state into the new instance.
            if (editorImageInfo != null &&
                    (editorImageInfo.state == ListingEditorImageInfo.UPLOAD_STATE.UPLOAD_IN_PROGRESS || editorImageInfo.state == ListingEditorImageInfo.UPLOAD_STATE.UPLOAD_FAILED)) {
                editorImageInfo.state = ListingEditorImageInfo.UPLOAD_STATE.NOT_UPLOADED;
            }
        }

        // getArguments() is dereferenced directly, so the fragment must be created with arguments;
        // a missing COVERSHOT key reads as false.
        bIsCovershot = getArguments().getBoolean("COVERSHOT");
        listingFlowType = (ListingFlowType) getArguments().getSerializable("flow_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.edit_listing_image_fragment, container, false);
        image = (PMGlideImageView) root.findViewById(R.id.editListingImage);
        // A local file wins over the URL: when both are present the file at imageUri is decoded
        // rather than loading the URL. When neither is set, the view is left empty.
        if(editorImageInfo.url != null && editorImageInfo.imageUri != null){
            image.setImageBitmap(BitmapFactory.decodeFile(editorImageInfo.getImageUri().getPath()));
        }
        else if (editorImageInfo.url != null) {
            image.loadImage(editorImageInfo.url);
        } else if (editorImageInfo.imageUri != null) {
            image.setImageBitmap(BitmapFactory.decodeFile(editorImageInfo.getImageUri().getPath()));
        }

        PMTextView userNameText = root.findViewById(R.id.image_creator_userName);
        View blackOverlayView = root.findViewById(R.id.overlay_edit_image);
        // When the info carries a creator username, the overlay is given the image's layout params
        // so it covers the same area, and the photo-by caption is shown. Otherwise both are
        // hidden.
        if(editorImageInfo.getCreatorUsername() != null){
            blackOverlayView.setLayoutParams(image.getLayoutParams());
            blackOverlayView.setVisibility(View.VISIBLE);
            userNameText.setText(getContext().getString(R.string.creator_photo_by_format, editorImageInfo.getCreatorUsername()));
            userNameText.setVisibility(View.VISIBLE);
            blackOverlayView.setVisibility(View.VISIBLE);
        } else {
            userNameText.setVisibility(View.GONE);
            blackOverlayView.setVisibility(View.GONE);
        }

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPhotoEditViews(view);
        // Looked up after the buttons are wired; getView() here returns the view that was just
        // created.
        loadingBitmapProgressBarLayout = (RelativeLayout)getView().findViewById(R.id.loadingBitmapProgressBarLayout);
    }

    @Override
    protected StatusBarColorHandler getStatusBarColorHandler(Activity activity) {
        return new DarkStatusBarColorHandler(activity);
    }

    @Override
    protected BottomNavBarColorHandler getBottomNavBarColorHandler(Activity activity) {
        return new DarkBottomNavBarColorHandler(activity);
    }

    /**
     * Wires the delete, replace and edit buttons. For a cover shot, delete is always hidden and
     * edit is shown only when the image is editable. Otherwise edit is hidden when not editable,
     * and delete keeps its layout visibility.
     */
    private void setupPhotoEditViews(View mainView) {
        View trashView = mainView.findViewById(R.id.delete_view);
        trashView.setOnClickListener(v -> {
            showDeleteConfirmationDialog();
        });

        View replaceView = mainView.findViewById(R.id.replace_view);
        replaceView.setOnClickListener(v -> {
            fireCameraActivity();
        });

        View editView = mainView.findViewById(R.id.edit_view);
        editView.setOnClickListener(v -> onEditClicked());

        if (bIsCovershot) {
            if (isImageEditable()) {
                editView.setVisibility(View.VISIBLE);
            } else {
                editView.setVisibility(View.GONE);
            }
            trashView.setVisibility(View.GONE);
        } else {
            if (!isImageEditable()) {
                editView.setVisibility(View.GONE);
            }
        }
    }

    private boolean isImageEditable() {
        // An image counts as editable only when it has no creator username.
        return editorImageInfo.getCreatorUsername() == null;
    }

    private boolean isCoverShotEditable() {
        // True when there is no creator username and the flow allows editing, or whenever a local
        // file is set. For example, an image with a creator username but a non-null imageUri still
        // returns true.
        return ((editorImageInfo.getCreatorUsername() == null && isFlowEditable()) || (editorImageInfo.imageUri != null));
    }

    public boolean isFlowEditable() {
        // True only for the new, relist and list-similar flows; any other flow type, or null,
        // gives false.
        return (
                listingFlowType == ListingFlowType.NEW_LISTING ||
                listingFlowType == ListingFlowType.RELIST_LISTING ||
                listingFlowType == ListingFlowType.LIST_SIMILAR_LISTING);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle(R.string.preview);
        PMToolbar toolbar = getToolbar();
        toolbar.makeDark();
        toolbar.addBackArrow(getResources().getColor(R.color.borderColorWhite));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result){
        super.onActivityResult(requestCode, resultCode, result);

        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code is ignored.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == CAPTURE_IMAGE) {
                // The camera screen returns its list under IMAGE_LIST, and it is passed straight
                // back with no crop step.
                images = result.getParcelableArrayListExtra("IMAGE_LIST");
                passBackImages();
            } else if (requestCode == FILTER_IMAGE) {
                handleImageFilterResult(result);
            } else if (requestCode == PICK_IMAGE) {
                // A standard pick returns a single Uri in getData, which is wrapped in a one-item
                // list for the decoder.
                if (result != null) {
                    List<Uri> croppedList = new ArrayList<>();
                    Uri file = result.getData();
                    croppedList.add(file);
                    getCroppedBitmapListFromCropper(croppedList);
                }
            } else if (requestCode == CROP_IMAGE) {
                images = result.getParcelableArrayListExtra("IMAGE_LIST");
                // For a cover shot, the first cropped Uri becomes the editor's original image and
                // the filter editor opens on it. Otherwise the cropped list goes back to the
                // caller.
                if (bIsCovershot) {
                    if (images != null && !images.isEmpty() && images.get(0).croppedImage != null) {
                        this.editorImageInfo.setOriginalImageUri(images.get(0).croppedImage);
                    }
                    fireImageEditorFragment(this.editorImageInfo);
                } else {
                    passBackImages();
                }
            } else if (requestCode == PICK_IMAGE_CUSTOM) {
                // The custom picker returns Uri strings, which are parsed before being decoded.
                ArrayList<String> imageListStr = result.getStringArrayListExtra("IMAGE_LIST");
                if (imageListStr != null && !imageListStr.isEmpty()) {
                    List<Uri> croppedList = new ArrayList<>();
                    for (String file : imageListStr) { croppedList.add(Uri.parse(file)); }
                    getCroppedBitmapListFromCropper(croppedList);
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == CROP_IMAGE) {
                // Dropping the pending images means the next pick starts from an empty list
                // instead of appending to stale entries.
                images.clear();
            } else if (requestCode == FILTER_IMAGE) {
                // Leaving the filter editor with images still pending, as in the cover-shot crop
                // path, reopens the crop screen.
                if (!images.isEmpty()) {
                    cropImages();
                } else {
                    // For a remote image with no local file, originalImageUri points to the
                    // temporary copy written by loadListingImage, so that copy is deleted here.
                    if (this.editorImageInfo.url != null && this.editorImageInfo.imageUri == null && this.editorImageInfo.originalImageUri != null) {
                        File originalFile = new File(editorImageInfo.getOriginalImageUri().getPath());
                        if (originalFile.exists()) {
                            originalFile.delete();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outstate){
        super.onSaveInstanceState(outstate);
        if(editorImageInfo != null)
            outstate.putString("EDIT_MODE_IMAGEINFO", StringUtils.toJson(editorImageInfo));
    }

    @Override
    public List<String> permissionsToAskFor(){
        // Asks only for write access to external storage, which the image files saved to disk rely
        // on.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissions;
    }

    private void showDeleteConfirmationDialog(){
        // Tracks the button click and the popup view before the dialog appears. The positive
        // button tracks a confirm click and returns a delete result; any other button only
        // dismisses the dialog.
        EventTrackingManager.getInstance().track("click",
                Event.getActionObject("button", "delete_image"),
                getEventScreenInfo(), getEventScreenProperties());

        EventTrackingManager.getInstance().track("view",
                Event.getScreenObject("popup", "delete_image_confirm"),
                getEventScreenInfo(), getEventScreenProperties());

        showConfirmationMessage(getString(R.string.remove_this_photo),
                getString(R.string.remove_this_photo_msg),
                getString(R.string.yes), getString(R.string.cancel),
                            (dialog, which) -> {
                                if(which == DialogInterface.BUTTON_POSITIVE){
                                    EventTrackingManager.getInstance().track("click",
                                            Event.getActionObject("button", "delete_image"),
                                            Event.getScreenObject("popup", "delete_image_confirm"),
                                            getEventScreenProperties());

                                    dialog.dismiss();
                                    returnDataToDelete();

                                } else {
                                    dialog.dismiss();
                                }
                            });
    }


    private void returnDataToDelete(){
        // Sends back only EDITMODE set to DELETEIMAGE and finishes the activity; no image data is
        // included.
        trackButtonClick("delete_image");
        Bundle retval = new Bundle();
        retval.putInt("EDITMODE", DELETEIMAGE);
        Intent result = new Intent();
        result.putExtras(retval);
        finishActivityWithResult(Activity.RESULT_OK, result);
    }

    /**
     * Needs originalImageUri set beforehand, by a crop result, by loadListingImage, or already
     * present in the info. The adjustments are copied into a new ArrayList, or passed as null, and
     * the editor's result returns under FILTER_IMAGE.
     */
    private void fireImageEditorFragment(ListingEditorImageInfo imageInfo) {
        Bundle fragArgs = new Bundle();
        fragArgs.putParcelable("ORIGINAL_CROPPED_URI", Uri.parse(imageInfo.originalImageUri));
        fragArgs.putSerializable("FILTER_TYPE", imageInfo.filterType);
        fragArgs.putParcelableArrayList("ADJUSTMENTS", imageInfo.adjustments != null ? new ArrayList<>(imageInfo.adjustments) : null);

        PMActivity activity = (PMActivity) requireActivity();
        activity.launchFragmentInNewActivityForResult(fragArgs, ImageEditorContainerFragment.class, null, this, FILTER_IMAGE);
    }

    private void fireCameraActivity(){
        trackButtonClick("camera");
        // Replacement is limited to one image. Filtering in the camera flow is allowed when the
        // info's own isCovershot flag is set, which is read separately from the COVERSHOT
        // argument.
        PMActivity activity = (PMActivity) getLifecycleActivity();
        Bundle fragArgs = new Bundle();
        fragArgs.putInt("CREATION_MODE", ImageUtils.CREATE_LISTING_IMAGE);
        fragArgs.putInt("MAX_ALLOWED_IMAGES", 1);
        if (editorImageInfo.isCovershot) {
            fragArgs.putBoolean("ALLOW_IMAGE_FILTERING", true);
        }
        activity.launchFragmentInNewActivityForResult(fragArgs, PhotoCaptureFragment.class, null, this, CAPTURE_IMAGE);
    }


    private void handleImageFilterResult(Intent result) {
        // Rebuilds an ImagePickerInfo from the editor's extras, keeping the cropped original, the
        // filtered file, the filter type and the adjustments.
        Bundle bundle = result.getExtras();

        ImagePickerInfo info = new ImagePickerInfo();
        info.croppedImage = (Uri) bundle.getParcelable("ORIGINAL_CROPPED_URI");
        info.croppedAndFilteredImage = (Uri) bundle.getParcelable("FILTERED_URI");
        info.setFilterType((ImageFilterType) bundle.getSerializable("FILTER_TYPE"));
        info.setAdjustments(bundle.getParcelableArrayList("ADJUSTMENTS"));

        // Example: url set, imageUri null, adjustments null and filter ORIGINAL means the remote
        // image came back unchanged, so its temporary files are deleted and a reset is returned
        // instead of a new image.
        if (editorImageInfo.url != null && editorImageInfo.imageUri == null && info.getAdjustments() == null && info.getFilterType() == ImageFilterType.ORIGINAL) {
            deleteDownloadedImage(info);
            returnDataToReset();
        } else {
            images = new ArrayList<>();
            images.add(info);

            passBackImages();
        }
    }

    private void deleteDownloadedImage(ImagePickerInfo info) {
        // Deletes both the cropped copy and the filtered copy when they exist and logs whether
        // each delete succeeded; both Uris are dereferenced, so both must be non-null.
        File originalFile = new File(info.croppedImage.getPath());
        File filteredFile = new File(info.croppedAndFilteredImage.getPath());

        if (originalFile.exists()) {
            boolean originalDeleted = originalFile.delete();
            Timber.d("originalDeleted: " + originalDeleted);
        }

        if (filteredFile.exists()) {
            boolean filteredDeleted = filteredFile.delete();
            Timber.d("filteredDeleted: " + filteredDeleted);
        }
    }

    private void onEditClicked() {
        trackButtonClick("edit_image");
        // An image that exists only as a URL has to be downloaded to a local file before the
        // editor can open it. Otherwise the editor opens straight away on the existing
        // originalImageUri.
        if(this.editorImageInfo.url != null && this.editorImageInfo.imageUri == null) {
            loadListingImage(this.editorImageInfo.url);
        } else {
            fireImageEditorFragment(this.editorImageInfo);
        }
    }

    private void loadListingImage(String url) {
        // Loads the URL as a bitmap with no view target. On success the bitmap is saved as a
        // temporary JPEG, recorded as the original image, and the editor is launched.
        Glide.with(requireContext())
                .asBitmap()
                .load(url)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure normally; nothing else
                        // happens, so the editor does not open.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Uri file = ImageUtils.saveBitmapToDisk(resource, ImageUtils.generateImageName(), ImageUtils.IMAGE_ACCESSIBILITY.TEMP, Bitmap.CompressFormat.JPEG);
                        EditListingImageFragment.this.editorImageInfo.setOriginalImageUri(file);
                        EditListingImageFragment.this.fireImageEditorFragment(EditListingImageFragment.this.editorImageInfo);

                        // Returning true marks the resource as handled by this listener.
                        return true;
                    }
                }).submit();
    }

    private void trackButtonClick(String elementName) {
        // Sends a click event for a button with the given element name, using this screen's
        // tracking info.
        EventTrackingManager.getInstance().track("click",
                Event.getActionObject("button", elementName),
                getEventScreenInfo(), getEventScreenProperties());
    }

    private void getCroppedBitmapListFromCropper(List<Uri> croppedFileList) {
        // An empty list starts no decoder. Otherwise BitmapDownloader reports to this fragment
        // through onStartDownload and handleDownloadedImages.
        if (!croppedFileList.isEmpty()) {
            new ImageUtils.BitmapDownloader(this, croppedFileList).execute();

        }
    }

    public void cropImages(){
        // Hides the loading overlay shown by onStartDownload, then opens the multi-image crop
        // screen with the current images under FILES; its result returns under CROP_IMAGE.
        this.loadingBitmapProgressBarLayout.setVisibility(View.GONE);
        PMActivity activity = (PMActivity) getLifecycleActivity();
        Bundle fragArgs = new Bundle();
        fragArgs.putInt("CREATION_MODE", ImageUtils.CREATE_LISTING_IMAGE);
        fragArgs.putParcelableArrayList("FILES", images);
        activity.launchFragmentInNewActivityForResult(fragArgs, CropMultiImageFragment.class, null, this, CROP_IMAGE);
    }

    private void passBackImages(){
        Intent result = new Intent();
        Bundle retval = new Bundle();
        // EDITMODE NEWIMAGE plus the current images under IMAGE_LIST, sent through passBackResults
        // rather than finishActivityWithResult.
        retval.putInt("EDITMODE", NEWIMAGE);
        retval.putParcelableArrayList("IMAGE_LIST", images);

        result.putExtras(retval);

        passBackResults(Activity.RESULT_OK, result);
    }

    // An already uploaded image that comes back from the filter screen without any filter or adjustment
    // needs no change, so only a reset of the editor image info is returned.
    private void returnDataToReset() {
        // Only EDITMODE is set; no image list is included.
        Bundle retval = new Bundle();
        retval.putInt("EDITMODE", RESET_EDITOR_IMAGE_INFO);

        Intent result = new Intent();
        result.putExtras(retval);

        finishActivityWithResult(Activity.RESULT_OK, result);
    }

    @Override
    public void onStartDownload() {
        // Shown while picked files are decoded, and hidden again when cropImages runs.
        this.loadingBitmapProgressBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleDownloadedImages(ArrayList<ImagePickerInfo> croppedImages) {
        // Skipped entirely when the fragment is not visible. Otherwise the decoded images are
        // appended to any already pending, and the crop screen opens even if the list was null.
        if (isFragmentVisible()) {
            if (croppedImages != null) {
                images.addAll(croppedImages);
            }
            cropImages();
        }
    }

    @Override
    public String getTrackingScreenName() {
        // Screen name that this fragment reports for event tracking.
        return "image_preview";
    }
}
