/*
 * Shows one listing photo in an editor screen and lets the user delete it, replace it from the
 * camera or the gallery, or re-filter a cover shot, returning the outcome to the caller as an
 * activity result tagged with an "EDITMODE" code. The image info comes from fragment data on first
 * creation, or from saved JSON after a restore. A gallery pick goes through a bitmap downloader
 * whose callbacks fill the shared `images` list and launch the cropper. A cover shot's crop result
 * then passes through the filter screen, while other results go straight back through
 * passBackImages. Views and button handlers are bound in onActivityCreated, after onCreateView has
 * built the layout.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dravador.app.R;
import com.dravador.data_model.models.ImagePickerInfo;
import com.dravador.data_model.models.ListingEditorImageInfo;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.fragments.camera.photo.PhotoCaptureFragment;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.ImageDownloadCompletionListener;
import com.dravador.utils.ImageUtils;
import com.dravador.utils.StringUtils;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.ArrayList;
import java.util.List;

public class EditListingImageFragment_v2 extends PMFragment implements ImageDownloadCompletionListener {

    /**
     * Filled in onCreateView from the remote url when there is one, otherwise from the local file.
     */
    PMGlideImageView image;
    private ImageButton recycleButton;
    private ImageButton cameraButton;
    private ImageButton folderButton;
    private ImageButton editButton;
    RelativeLayout loadingBitmapProgressBarLayout;
    /**
     * Read without a null check in onCreateView, onActivityCreated and the edit button, so it must
     * be set by onCreate from fragment data or saved state.
     */
    ListingEditorImageInfo imageInfo;

    private boolean bIsCovershot = false;
    private boolean bIsNewListing = false;

    /**
     * Values placed under "EDITMODE" in every result this screen returns.
     */
    public static final int DELETEIMAGE = 0;
    public static final int EDITIMAGE = 1;
    public static final int NEWIMAGE = 2;
    /**
     * Holds images between the download, crop and filter steps: camera and crop results replace
     * it, handleDownloadedImages appends to it, and filter results rebuild it with one entry.
     */
    ArrayList<ImagePickerInfo> images = new ArrayList<ImagePickerInfo>();
    /**
     * Request codes that let onActivityResult tell the child screens apart.
     */
    private int FILTER_IMAGE = 3;
    private int CAPTURE_IMAGE = 4;
    private int PICK_IMAGE = 5;
    private int CROP_IMAGE = 6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState == null) {
            Object o = getFragmentDataOfType(ListingEditorImageInfo.class);
            if(o != null) {
                imageInfo = (ListingEditorImageInfo)o;
            }
        } else {
            imageInfo = StringUtils.fromJson(savedInstanceState.getString("EDIT_MODE_IMAGEINFO"), ListingEditorImageInfo.class);
            // An upload that was in progress or had failed when state was saved is reset to
            // NOT_UPLOADED, so the restored image counts as not yet sent.
            if((imageInfo!= null) && (imageInfo.state == ListingEditorImageInfo.UPLOAD_STATE.UPLOAD_IN_PROGRESS || imageInfo.state == ListingEditorImageInfo.UPLOAD_STATE.UPLOAD_FAILED)) {
                imageInfo.state = ListingEditorImageInfo.UPLOAD_STATE.NOT_UPLOADED;
            }
        }
        // Arguments must be present; a missing key reads as false.
        bIsCovershot = this.getArguments().getBoolean("COVERSHOT");
        bIsNewListing = this.getArguments().getBoolean("NEWLISTING");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.edit_listing_image_fragment_v2, container, false);
        image = (PMGlideImageView)view.findViewById(R.id.editListingImage);
        if(imageInfo.url != null) {
            image.loadImage(imageInfo.url);
        } else if(imageInfo.imageUri != null) {
            // Decodes the whole file at its full size into one bitmap.
            Bitmap b = BitmapFactory.decodeFile(imageInfo.getImageUri().getPath());
            image.setImageBitmap(b);
        }
        if(bIsCovershot) {
            setTitle(R.string.edit_covershot);
        } else {
            setTitle(R.string.edit_photo);
        }
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The handlers look views up through getView, which is only available once onCreateView
        // has returned the layout.
        setupButtonHandlers();

        // Cover shots cannot be deleted, and their edit button shows only for a new listing or an
        // image that has a local uri; other photos can be deleted but not edited.
        if(bIsCovershot) {
            recycleButton.setVisibility(View.GONE);
            if(bIsNewListing || imageInfo.imageUri != null) {
                editButton.setVisibility(View.VISIBLE);
            } else {
                editButton.setVisibility(View.GONE);
            }
        } else {
            recycleButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
        }

        // Needed by onStartDownload, cropImages and handleDownloadedImages, which all change its
        // visibility.
        loadingBitmapProgressBarLayout = (RelativeLayout) getView().findViewById(R.id.loadingBitmapProgressBarLayout);
    }
    @Override
    public void setupToolbar() {
        super.setupToolbar();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAPTURE_IMAGE) {
                // The camera screen returns a ready list, so it is passed back without cropping.
                images = data.getParcelableArrayListExtra("IMAGE_LIST");
                passBackImages();
            } else if (requestCode == FILTER_IMAGE) {
                Bundle b = data.getExtras();
                b.putInt("EDITMODE", NEWIMAGE);
                ImagePickerInfo info = new ImagePickerInfo();
                info.croppedImage = (Uri) b.getParcelable("ORIGINAL_CROPPED_URI");
                info.croppedAndFilteredImage = (Uri) b.getParcelable("FILTERED_URI");
                images = new ArrayList<ImagePickerInfo>();
                images.add(info);
                passBackImages();
            } else if (requestCode == PICK_IMAGE) {
                if (data != null) {
                    // A single picked uri is downloaded first; the flow resumes in onStartDownload
                    // and handleDownloadedImages.
                    Uri imageUri = data.getData();
                    ArrayList<Uri> uris = new ArrayList<Uri>();
                    uris.add(imageUri);
                    getCroppedBitmapListFromCropper(uris);
                }
            } else if (requestCode == CROP_IMAGE) {
                images = data.getParcelableArrayListExtra("IMAGE_LIST");
                if (bIsCovershot) {
                    // Only the first cropped image goes on to filtering, so the crop result must
                    // hold at least one entry.
                    fireCameraFiltersActivity(images.get(0).croppedImage);
                } else {
                    passBackImages();
                }
            }
        } else {
            if (requestCode == CROP_IMAGE || requestCode == FILTER_IMAGE) {
                // A cancelled crop or filter empties the list, because handleDownloadedImages appends to it
                // and the next pick would otherwise carry the old images along.
                images.clear();
            }
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(imageInfo != null) {
            // Saved under the same key that onCreate reads back on restore.
            outState.putString("EDIT_MODE_IMAGEINFO", StringUtils.toJson(imageInfo));
        }
    }
    private void setupButtonHandlers() {
        recycleButton = (ImageButton)getView().findViewById(R.id.recycleImageButton);
        cameraButton = (ImageButton)getView().findViewById(R.id.cameraButton);
        editButton = (ImageButton)getView().findViewById(R.id.editImageButton);
        folderButton = (ImageButton)getView().findViewById(R.id.folderImageButton);

        recycleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                Bundle b = new Bundle();
                b.putInt("EDITMODE", DELETEIMAGE);
                i.putExtras(b);
                EventTrackingManager.getInstance().track("click", "button", "delete_image", getTrackingScreenName(), "screen", null);
                // A delete ends the hosting activity with just the DELETEIMAGE code and no images.
                finishActivityWithResult(Activity.RESULT_OK, i);
            }
        });

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fireCameraActivity();
                EventTrackingManager.getInstance().track("click", "button", "camera", getTrackingScreenName(), "screen", null);
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reopens the filter screen on the original image; a null uri makes
                // fireCameraFiltersActivity do nothing.
                fireCameraFiltersActivity(imageInfo.getOriginalImageUri());
                EventTrackingManager.getInstance().track("click", "button", "edit_image", getTrackingScreenName(), "screen", null);
            }
        });

        folderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageUtils.launchImagePicker(EditListingImageFragment_v2.this, PICK_IMAGE, false);
            }
        });

    }

    private void fireCameraFiltersActivity(Uri imageUri) {
        // A null uri launches nothing, which also covers a crop result whose first entry has no
        // cropped image.
        if(imageUri == null) {
            return;
        }
        PMActivity activity = (PMActivity)getActivity();
        Bundle b = new Bundle();
        b.putParcelable("ORIGINAL_CROPPED_URI", imageUri);
        // Filtering starts from the ORIGINAL filter type, and the result comes back under
        // FILTER_IMAGE.
        b.putSerializable("FILTER_TYPE", com.dravador.ui.fragments.imagefilters.ImageFilterType.ORIGINAL);
        activity.launchFragmentInNewActivityForResult(b, com.dravador.ui.fragments.imagefilters.ImageEditorContainerFragment.class, null, this, FILTER_IMAGE);
    }
    private void fireCameraActivity() {
        PMActivity activity = (PMActivity)getActivity();

        Bundle b = new Bundle();
        b.putInt("CREATION_MODE", ImageUtils.CREATE_LISTING_IMAGE);
        // Capture is limited to one image because this screen replaces a single photo; filtering
        // is allowed only for cover shots.
        b.putInt("MAX_ALLOWED_IMAGES", 1);
        if(imageInfo.isCovershot) {
            b.putBoolean("ALLOW_IMAGE_FILTERING", true);
        }
        activity.launchFragmentInNewActivityForResult(b, PhotoCaptureFragment.class, null, this, CAPTURE_IMAGE);
    }

    //Crop image
    private void getCroppedBitmapListFromCropper(List<Uri> imageList) {
        // An empty list starts no download, so the progress layout never appears.
        if(!imageList.isEmpty()) {
            new ImageUtils.BitmapDownloader(this, imageList).execute();
        }
    }
    public void cropImages() {
        // Hides the progress shown by onStartDownload before it hands the whole accumulated list
        // to the cropper under "FILES".
        loadingBitmapProgressBarLayout.setVisibility(View.GONE);
        PMActivity activity = (PMActivity)getActivity();
        Bundle b = new Bundle();
        b.putInt("CREATION_MODE", ImageUtils.CREATE_LISTING_IMAGE);
        b.putParcelableArrayList("FILES", images);
        activity.launchFragmentInNewActivityForResult(b, CropMultiImageFragment.class, null, this, CROP_IMAGE);
    }
    private void passBackImages() {
        Intent i = new Intent();
        Bundle b = new Bundle();
        b.putInt("EDITMODE", NEWIMAGE);
        // The caller gets the current list under "PICK_IMAGES" with the NEWIMAGE code.
        b.putParcelableArrayList("PICK_IMAGES", images);
        i.putExtras(b);
        passBackResults(Activity.RESULT_OK, i);
    }
    @Override
    public void onStartDownload() {
        loadingBitmapProgressBarLayout.setVisibility(View.VISIBLE);
    }
    @Override
    public void handleDownloadedImages(ArrayList<ImagePickerInfo> imagePickerInfos) {
        // When the fragment is not visible on completion, the downloaded images are dropped and
        // only the progress layout is hidden.
        if(isFragmentVisible()) {
            if (imagePickerInfos != null) {
                // A null result still opens the cropper with whatever the list already holds.
                images.addAll(imagePickerInfos);
            }
            cropImages();
        } else {
            loadingBitmapProgressBarLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public String getTrackingScreenName() {
        // Passed as the screen name to each tracking call made by the buttons.
        return "image_preview";
    }
}
