/*
 * Lets the user choose which of the given images becomes the cover shot and sends the chosen index
 * back. onCreate reads the images from the arguments and builds a horizontal thumbnail adapter,
 * and onCreateView binds the large preview and the thumbnail strip. Tapping a thumbnail moves the
 * selection, redraws the old and new rows and reloads the preview. Next sends the index with
 * RESULT_OK, and the first back press sends RESULT_CANCELED. resultBeingPassed makes sure only one
 * result is sent, so a later back press goes to the default handling.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravador.app.R;
import com.dravador.bar.nav.DarkNavBarColorHandler;
import com.dravador.bar.nav.NavBarColorHandler;
import com.dravador.bar.status.DarkStatusBarColorHandler;
import com.dravador.bar.status.StatusBarColorHandler;
import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.data_model.adapters.ThumbnailSliderAdapter;
import com.dravador.data_model.models.ImagePickerInfo;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMToolbar;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.ArrayList;

public class CovershotPickerFragment extends PMFragment {

    PMGlideImageView covershotView;
    PMRecyclerView thumbnailRecylerView;
    LinearLayoutManager layoutManager;
    ThumbnailSliderAdapter adapter;
    boolean isNextClicked = false;
    ArrayList<ImagePickerInfo> images = new ArrayList<>();
    /**
     * Starts at 0, so the first image is selected at first; images must not be empty, because
     * setupCovershotView reads this index when the view is created.
     */
    int currentActiveImageIndex = 0;
    /**
     * Set once a result has been sent, so handleBack stops sending RESULT_CANCELED and falls
     * through to the base handling.
     */
    private boolean resultBeingPassed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without FILES makes this null, replacing the empty default list.
            images = bundle.getParcelableArrayList("FILES");
        }

        // The adapter is built once for each fragment instance and attached again in each
        // onCreateView, which also builds a fresh layout manager for each new view.
        adapter = new ThumbnailSliderAdapter(this, multiImageSilderAdapterHelper, ThumbnailSliderAdapter.MODE.COVERSHOT_PICKER);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    /**
     * Every content row uses the image_selection_item layout; the empty, header and footer types
     * all return 0.
     */
    PMRecyclerAdapter.PMRecyclerAdapterHelper multiImageSilderAdapterHelper = new PMRecyclerAdapter.PMRecyclerAdapterHelper() {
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
            return 0;
        }

        @Override
        public int getContentViewType(int contentPosition) {
            return R.layout.image_selection_item;
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.covershot_picker_fragment_layout, container, false);
        covershotView = v.findViewById(R.id.covershot);
        thumbnailRecylerView = v.findViewById(R.id.images_thumbnail_container);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        thumbnailRecylerView.setLayoutManager(layoutManager);

        adapter.setItemSelectListner(itemSelectListener);
        setupThumbnails();
        setupCovershotView();
        return v;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle(com.dravador.resources.R.string.pick_covershot);
        PMToolbar toolbar = getToolbar();
        toolbar.setNextActionButton(getString(com.dravador.resources.R.string.next), new PMClickListener() {
            @Override
            public void onPMClick(View v) {
                Intent i1 = new Intent();
                // The result is the position in images of the chosen cover shot, under
                // COVER_SHOT_INDEX.
                i1.putExtra("COVER_SHOT_INDEX", currentActiveImageIndex);
                // The flag is set before the result is sent, so a back press afterwards does not
                // send a second, cancelled result.
                CovershotPickerFragment.this.resultBeingPassed = true;
                passBackResultsV2(Activity.RESULT_OK, i1);
                EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "next"), CovershotPickerFragment.this.getEventScreenInfo(), getEventScreenProperties());
            }
        });
        toolbar.makeDark();
        // A white back arrow on the dark toolbar matches the dark status and navigation bar
        // handlers below.
        toolbar.addBackArrow(getResources().getColor(com.dravador.resources.R.color.borderColorWhite));
    }

    @Override
    protected StatusBarColorHandler getStatusBarColorHandler(FragmentActivity activity) {
        return new DarkStatusBarColorHandler(activity);
    }

    @Override
    protected NavBarColorHandler getBottomNavBarColorHandler(FragmentActivity activity) {
        return new DarkNavBarColorHandler(activity);
    }

    @Override
    public boolean handleBack() {
        // The first back press is handled here and records a back click; after any result has been
        // sent, back goes to the base handling.
        if(!resultBeingPassed){
            EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "back"), getEventScreenInfo(), getEventScreenProperties());
            CovershotPickerFragment.this.resultBeingPassed = true;
            CovershotPickerFragment.this.passBackResultsV2(Activity.RESULT_CANCELED, new Intent());
            return true;
        }
        return super.handleBack();
    }

    private void setupThumbnails() {
        thumbnailRecylerView.setup(adapter, null);
        thumbnailRecylerView.setListData(images);
        thumbnailRecylerView.updateList();
    }

    PMClickListener itemSelectListener = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            // The tapped thumbnail's position is read from its ITEM_POSITION view tag.
            int pos = (int) v.getTag(com.dravador.resources.R.id.ITEM_POSITION);
            int oldActiveImage = currentActiveImageIndex;
            // Tapping the active thumbnail does nothing. Moving the selection from 0 to 2 updates
            // the adapter, refreshes rows 2 and 0 so the highlight moves, then reloads the
            // preview.
            if (currentActiveImageIndex != pos) {
                currentActiveImageIndex = pos;
                adapter.setCurrentSelectedImage(currentActiveImageIndex);
                adapter.notifyItemChanged(pos);
                adapter.notifyItemChanged(oldActiveImage);
                setupCovershotView();
            }
        }
    };

    private void setupCovershotView() {
        // The preview shows the cropped image path of the active entry, not the original file.
        ImagePickerInfo image = images.get(currentActiveImageIndex);
        covershotView.loadImage(image.croppedImage.getPath());
    }

    @Override
    public String getTrackingScreenName() {
        return "select_cover_shot";
    }
}
