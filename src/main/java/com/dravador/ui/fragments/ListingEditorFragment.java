/*
 * The older listing editor (fragment_listing_editor), opened with a listing's id under "ID" (a
 * draft from the drafts list) or with none for a new listing. It holds its photo grid: the
 * pictures in order (the first is the cover shot), a "next" slot that opens the camera screen for
 * more, and a tap on a picture that opens the picture editor (replace or delete). Each new
 * picture of a listing that has an id goes up through the older uploader (UploadManager_v2),
 * whose notifications mark it uploaded with the server's image id, or failed.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dravador.app.databinding.FragmentListingEditorBinding;
import com.dravador.data_model.adapters.ListingImagesDragDropAdapter_II;
import com.dravador.data_model.models.ImagePickerInfo;
import com.dravador.data_model.models.ListingEditorImageInfo;
import com.dravador.listing.editor.v2.ui.ListingEditor;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMActivity;
import com.dravador.ui.fragments.camera.photo.PhotoCaptureFragment;
import com.dravador.utils.ImageUtils;
import com.dravador.utils.async_uploader.UploadManager_v2;
import com.dravador.utils.async_uploader.UploadTask;

import java.util.ArrayList;
import java.util.List;

public class ListingEditorFragment extends PMFragment {

    private static final int ADD_IMAGES = 1;
    private static final int EDIT_IMAGE = 2;
    private static final String UPLOAD_COMPLETED = "UPLOAD_TASK_COMPLETED";
    private static final String UPLOAD_FAILED = "UPLOAD_TASK_FAILED";

    private final List<ListingEditorImageInfo> imageInfoList = new ArrayList<>();
    private ListingImagesDragDropAdapter_II adapter;
    private int editedPosition = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PMNotificationManager.getNotificationManager().registerForEvent(UPLOAD_COMPLETED, this);
        PMNotificationManager.getNotificationManager().registerForEvent(UPLOAD_FAILED, this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentListingEditorBinding binding = FragmentListingEditorBinding.inflate(inflater, container, false);
        binding.listingImagesRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), ListingEditor.MEDIA_PER_ROW));
        adapter = new ListingImagesDragDropAdapter_II(binding.listingImagesRecyclerView, this);
        binding.listingImagesRecyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        PMNotificationManager.getNotificationManager().unregisterAllEvents(this);
        super.onDestroy();
    }

    public List<ListingEditorImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    /** The pictures, the next slot while there is room, and blank slots that fill the last row. */
    public int getVisibleImageHoldersCount() {
        int used = Math.min(imageInfoList.size() + 1, ListingEditor.MAX_IMAGES);
        int rows = (used + ListingEditor.MEDIA_PER_ROW - 1) / ListingEditor.MEDIA_PER_ROW;
        return Math.min(rows * ListingEditor.MEDIA_PER_ROW, ListingEditor.MAX_IMAGES);
    }

    public boolean isNewListing() {
        return getListingId() == null;
    }

    @Nullable
    public String getListingId() {
        return getArguments() != null ? getArguments().getString("ID") : null;
    }

    @Override
    public String getTrackingScreenName() {
        return "listing_editor";
    }

    /** A picture opens the picture editor; the next slot opens the camera screen for more. */
    public void handleImageClick(int position) {
        PMActivity activity = (PMActivity) requireActivity();
        if (position < imageInfoList.size()) {
            editedPosition = position;
            Bundle args = new Bundle();
            args.putBoolean("COVERSHOT", position == 0);
            args.putBoolean("NEWLISTING", isNewListing());
            activity.launchFragmentForResult(args, EditListingImageFragment_v2.class, imageInfoList.get(position), this, EDIT_IMAGE);
        } else if (position == imageInfoList.size() && position < ListingEditor.MAX_IMAGES) {
            Bundle args = new Bundle();
            args.putInt("CREATION_MODE", ImageUtils.CREATE_LISTING_IMAGE);
            args.putInt("MAX_ALLOWED_IMAGES", ListingEditor.MAX_IMAGES - imageInfoList.size());
            activity.launchFragmentForResult(args, PhotoCaptureFragment.class, null, this, ADD_IMAGES);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == ADD_IMAGES) {
            ArrayList<ImagePickerInfo> images = data.getParcelableArrayListExtra("IMAGE_LIST");
            if (images != null) {
                for (ImagePickerInfo image : images) {
                    if (imageInfoList.size() < ListingEditor.MAX_IMAGES) {
                        imageInfoList.add(newImage(image));
                    }
                }
            }
        } else if (requestCode == EDIT_IMAGE && editedPosition >= 0 && editedPosition < imageInfoList.size()) {
            int mode = data.getIntExtra("EDITMODE", -1);
            ArrayList<ImagePickerInfo> images = data.getParcelableArrayListExtra("PICK_IMAGES");
            if (mode == EditListingImageFragment_v2.DELETEIMAGE) {
                imageInfoList.remove(editedPosition);
            } else if (mode == EditListingImageFragment_v2.NEWIMAGE && images != null && !images.isEmpty()) {
                imageInfoList.set(editedPosition, newImage(images.get(0)));
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** An entry for a picked picture (its filtered copy when there is one), queued for upload. */
    private ListingEditorImageInfo newImage(ImagePickerInfo image) {
        Uri picture = image.croppedAndFilteredImage != null ? image.croppedAndFilteredImage
                : image.croppedImage != null ? image.croppedImage : image.image;
        ListingEditorImageInfo info = new ListingEditorImageInfo();
        info.setImageUri(picture);
        info.setOriginalImageUri(image.croppedImage != null ? image.croppedImage : picture);
        if (!isNewListing() && picture != null) {
            info.listingId = getListingId();
            info.state = ListingEditorImageInfo.UPLOAD_STATE.IN_QUEUE;
            UploadManager_v2.getInstance().addTaskToQueue(new UploadTask(info.listingId, info.localImageId, picture.toString()));
        }
        return info;
    }

    /** Marks the picture whose upload ended: uploaded with the server's image id, or failed. */
    @Override
    public void handleNotification(Intent intent) {
        Bundle result = intent.getBundleExtra(PMNotificationManager.RESULT);
        String localId = result != null ? result.getString("LOCAL_ID") : null;
        for (ListingEditorImageInfo info : imageInfoList) {
            if (info.localImageId.equals(localId)) {
                if (UPLOAD_COMPLETED.equals(intent.getAction())) {
                    info.imageId = result.getString("REMOTE_ID");
                    info.state = ListingEditorImageInfo.UPLOAD_STATE.UPLOAD_COMPLETE;
                } else {
                    info.state = ListingEditorImageInfo.UPLOAD_STATE.UPLOAD_FAILED;
                }
            }
        }
    }
}
