/*
 * Shows the listing editor's image slots in a RecyclerView and lets the user reorder them with a
 * long-press drag. The constructor attaches an ItemTouchHelper that runs the inner callback. The
 * callback lets only draggable slots that hold an image be picked up, moves the bottom text to
 * whichever slot sits at position 0, and calls swap. swap reorders the fragment's image list,
 * notifies the move and sends a tracking event. The parent fragment owns all the data: binding
 * reads getImageInfoList, and the item count comes from getVisibleImageHoldersCount, so positions
 * beyond the list become an "add next" selector or a blank slot.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dravador.app.R;
import com.dravador.data_model.models.ListingEditorImageInfo;
import com.dravador.ui.customviews.PMEditListingImageSelectorView_New;
import com.dravador.ui.fragments.ListingEditorFragment;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.time.DateTimeUtilsKt;

import java.util.Collections;
import java.util.List;

public class ListingImagesDragDropAdapter_II extends RecyclerView.Adapter<ListingImagesDragDropAdapter_II.DragDropViewHolder> {

  ListingEditorFragment parentFragment;
  FeatureManager featureManager = FeatureManager.getGlobalFeatureManager();

  ItemTouchHelper.Callback touchCallback;

  /**
   * The touch helper is bound to the RecyclerView passed in here, and only the callback is kept in
   * a field.
   */
  public ListingImagesDragDropAdapter_II(RecyclerView rv ,ListingEditorFragment fragment) {
    this.parentFragment = fragment;
    touchCallback = new SimpleItemTouchHelper();
    ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallback);
    touchHelper.attachToRecyclerView(rv);
  }


  /**
   * This is an inner class so that onMove can call the outer adapter's swap.
   */
  public class SimpleItemTouchHelper extends ItemTouchHelper.Callback {

    int draggedFrom = -1;
    int draggedTo = -1;

    Canvas canvas = null;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // Zero drag flags mean the slot cannot be picked up, for example the next-selector slot or
      // an empty slot. The swipe flags are always 0, so swiping is never enabled.
      int dragFlags = 0;
      if(viewHolder != null && viewHolder instanceof DragDropViewHolder){
        DragDropViewHolder ddHolder = (DragDropViewHolder) viewHolder;
        if(ddHolder.isDraggable && !ddHolder.imageSelectorView.isNextSelector() && ddHolder.imageSelectorView.isImageSet()) {
          dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
      }
      return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
      super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    }

    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
      draggedTo = target.getAdapterPosition();
      if(target == null || !(target instanceof DragDropViewHolder)) {
        return false;
      }

      // A drop is refused unless the target is draggable, the source is not the next selector, and
      // both slots hold an image.
      DragDropViewHolder tvh = (DragDropViewHolder) target;
      if(tvh.isDraggable == false)
        return false;

      DragDropViewHolder dh = (DragDropViewHolder) source;

      if(dh.imageSelectorView.isNextSelector() || !dh.imageSelectorView.isImageSet() || !tvh.imageSelectorView.isImageSet()) {
        return false;
      }

      int dst = tvh.getAdapterPosition();
      int src = dh.getAdapterPosition();
      // adjust cover shot
      if(tvh.getAdapterPosition() == 0) {
        tvh.imageSelectorView.setIsCoverShot(false);
        tvh.imageSelectorView.hideBottomText();
        dh.imageSelectorView.setIsCoverShot(true);
        dh.imageSelectorView.showBottomText();
      }
      if (dh.getAdapterPosition() == 0) {
        dh.imageSelectorView.setIsCoverShot(false);
        dh.imageSelectorView.hideBottomText();

        DragDropViewHolder nextViewHolder = (DragDropViewHolder) recyclerView.findViewHolderForAdapterPosition(1);
        if(nextViewHolder != null) {
          nextViewHolder.imageSelectorView.setIsCoverShot(true);
          nextViewHolder.imageSelectorView.showBottomText();
        }
      }

      // Both positions are read before swap changes the list. Returning true lets the helper go on
      // tracking the drag.
      int fromPosition = source.getAdapterPosition();
      int toPosition = target.getAdapterPosition();
      ListingImagesDragDropAdapter_II.this.swap(fromPosition, toPosition);
      return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      super.clearView(recyclerView, viewHolder);
      DragDropViewHolder ddvh = (DragDropViewHolder) viewHolder;
      int position = ddvh.getAdapterPosition();
      if(position > 0)
        ddvh.imageSelectorView.hideBottomText();
      if(position == 0)
        ddvh.imageSelectorView.showBottomText();
    }

    @Override
    public void onChildDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
      this.canvas = canvas;
      super.onChildDrawOver(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

      if(actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
        DragDropViewHolder ddvh = (DragDropViewHolder) viewHolder;
        Bitmap image = ddvh.imageSelectorView.getImageBitmap();
        View itemView = viewHolder.itemView;

        if(isCurrentlyActive && image != null){
          canvas.save();
          ddvh.imageSelectorView.hideBottomText();
          canvas.save();


          RectF r = new RectF(itemView.getLeft() + dX, itemView.getTop() + dY,
                            itemView.getRight() + dX, itemView.getBottom() + dY);

          canvas.clipRect(itemView.getLeft() + dX, itemView.getTop() + dY,
                  itemView.getRight() + dX, itemView.getBottom() + dY);
          Rect bitmapRect = canvas.getClipBounds();

          Rect srcRect = new Rect(0,0, image.getWidth(), image.getHeight());

          canvas.drawBitmap(image, srcRect, bitmapRect, null);
          canvas.restore();

        }
      }
    }

    @Override
    public boolean isLongPressDragEnabled() {
      return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) { }
  }

  @NonNull
  @Override
  public DragDropViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.listingeditor_image_list_row, parent, false);
    PMEditListingImageSelectorView_New v = view.findViewById(R.id.editListingImageSelector);
    DragDropViewHolder holder = new DragDropViewHolder(v, this);
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull DragDropViewHolder dragDropViewHolder, int position) {
    // Binding reads the fragment's live list, so it always reflects the latest swap.
    List<ListingEditorImageInfo> imageList =  parentFragment.getImageInfoList();
    dragDropViewHolder.imageSelectorView.setPosition(position);
    ListingEditorImageInfo itemToBind;
    // There are three cases. Inside the list, the slot shows an image and is draggable only if
    // isImage(). Exactly at the list size, it becomes the next selector. Beyond that, it is a
    // blank slot. Example: with 3 images and a visible count of 5, positions 0–2 hold images, 3 is
    // the selector and 4 is blank.
    if(position < imageList.size()){
      itemToBind = imageList.get(position);
      dragDropViewHolder.setIsDraggable(itemToBind.isImage());
      // The view is reset before the new data is set, because a recycled holder may still show a
      // previous slot.
      dragDropViewHolder.imageSelectorView.resetImageView();
      dragDropViewHolder.imageSelectorView.setImageInfo(itemToBind);
      if (itemToBind.getVideoDatum() != null) {
        dragDropViewHolder.imageSelectorView.setVideoDuration(DateTimeUtilsKt.toDisplayString(itemToBind.getVideoDatum().getDuration()));
      } else {
        dragDropViewHolder.imageSelectorView.hideVideoDuration();
      }
      dragDropViewHolder.imageSelectorView.showEditIcon();
      // Only position 0 shows the bottom text.
      if(position > 0)
        dragDropViewHolder.imageSelectorView.hideBottomText();
      else
        dragDropViewHolder.imageSelectorView.showBottomText();
    }else{
      itemToBind = null;
      if(position == imageList.size()) {
        dragDropViewHolder.imageSelectorView.resetImageView();
        dragDropViewHolder.imageSelectorView.setAsNextSelector(true);
      }else {
        dragDropViewHolder.imageSelectorView.resetImageView();
        dragDropViewHolder.imageSelectorView.postInvalidate();
      }
      dragDropViewHolder.imageSelectorView.hideBottomText();
    }

    // Creator text is hidden for empty slots and for items that have no creator username.
    if(itemToBind == null || itemToBind.getCreatorUsername() == null) {
      dragDropViewHolder.imageSelectorView.hideCreatorText();
    } else {
      dragDropViewHolder.imageSelectorView.showCreatorText(itemToBind.getCreatorUsername());
    }
  }

  @Override
  public int getItemCount() {
    // The count comes from the fragment and can be larger than the image list. onBindViewHolder
    // fills the extra positions.
    return parentFragment.getVisibleImageHoldersCount();
  }

  /**
   * Moves the element at firstPosition to secondPosition through adjacent swaps, shifting each
   * element in between by one. Example: [A,B,C,D] with swap(0,2) becomes B,A,C,D and then B,C,A,D.
   * With equal positions nothing is swapped, but the move is still notified and tracked.
   */
  public void swap(int firstPosition, int secondPosition){
    List<ListingEditorImageInfo> imageInfoList = parentFragment.getImageInfoList();
    if (firstPosition < secondPosition) {
      for (int i = firstPosition; i < secondPosition; i++) {
        Collections.swap(imageInfoList,i, i + 1);
      }
    } else {
      for (int i = firstPosition; i > secondPosition; i--) {
        Collections.swap(imageInfoList,i, i - 1);
      }
    }
    notifyItemMoved(firstPosition, secondPosition);
    trackItemMoved(firstPosition, secondPosition);
  }

  private void trackItemMoved(int firstPosition, int secondPosition) {
    EventProperties eventProperties = new EventProperties();
    // listing_id is added only for a listing that already exists.
    if (!parentFragment.isNewListing()) {
      eventProperties.put("listing_id", parentFragment.getListingId());
    }
    EventTrackingManager.getInstance()
            .track(
                    "drag",
                    "image",
                    "thumbnail",
                    parentFragment.getTrackingScreenName(),
                    "screen",
                    eventProperties);
  }

  @Override
  public int getItemViewType(int position) {
    // Returns the default, so every row shares one view type and one layout.
    return super.getItemViewType(position);
  }

  /**
   * The static holder keeps a reference to its adapter so that clicks can reach the parent
   * fragment.
   */
  public static class DragDropViewHolder extends RecyclerView.ViewHolder {

     ListingImagesDragDropAdapter_II adapter;
     /**
      * Starts false and is set on each bind from isImage().
      */
     private boolean isDraggable = false;
     public PMEditListingImageSelectorView_New imageSelectorView;

    public DragDropViewHolder(PMEditListingImageSelectorView_New v, ListingImagesDragDropAdapter_II adapter) {
      super(v);
      this.adapter = adapter;
      imageSelectorView = v;
      imageSelectorView.setupView();
      imageSelectorView.setImageClickListener(selectorView -> {
        int position = getAdapterPosition();

        // -1 (NO_POSITION) means the holder has no current adapter position, so the click is
        // ignored.
        if(position == -1) {
          return;
        }

        DragDropViewHolder.this.adapter.parentFragment.handleImageClick(position);
      });
    }

    public void setIsDraggable(boolean isDraggable){
      this.isDraggable = isDraggable;
    }
  }

}
