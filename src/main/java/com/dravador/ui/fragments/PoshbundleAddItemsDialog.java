/*
 * Shows an action sheet that offers two sources of items for a bundle, a closet or a set of likes,
 * and reports the chosen source back to the caller. onCreate reads the mode from the arguments and
 * the seller and buyer from the fragment's shared data container. onCreateView then builds the
 * sheet from that state, so the container must already hold the seller and buyer. The mode decides
 * the header wording and whose handle appears in each row. A click on either row logs a tracking
 * event and passes back RESULT_OK with an action code, and the sheet dismisses itself whenever it
 * pauses.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dravador.app.R;
import com.dravador.data_model.models.PoshBundleDataContainer;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class PoshbundleAddItemsDialog extends PMFragment
{
    LinearLayout closetContainer;
    LinearLayout likesContainer;
    /**
     * Stays null when the fragment has no arguments; setupView then treats it as neither BUYER nor
     * SELLER.
     */
    PoshBundleFragment.Mode currentMode;

    PoshBundleDataContainer dataContainer;
    UserReference seller;
    UserReference buyer;

    PMTextView label;
    PMTextView userLabel;
    PMGlideImageView userImage;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            currentMode = (PoshBundleFragment.Mode)bundle.getSerializable("MODE");
        }
        // Seller and buyer are read here, before any view exists, because setupView needs the
        // seller's avatar and one of the two handles.
        dataContainer = (PoshBundleDataContainer)(this.getFragmentDataOfType(PoshBundleDataContainer.class));
        seller = dataContainer.getSeller();
        buyer = dataContainer.getBuyer();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View v = inflater.inflate(R.layout.posh_bundle_add_items_action_sheet, container, false);
        setupView(v);
        // Tapping outside the sheet cancels it, and neither row listener runs, so no action code
        // is passed back.
        this.getDialog().setCanceledOnTouchOutside(true);
        return v;
    }

    public void onPause(){
        super.onPause();
        // Dismissing on pause closes the sheet whenever the screen leaves the foreground, so it is
        // not still showing when the user returns.
        this.dismiss();
    }

    @Override
    public void setupToolbar()
    {
        super.setupToolbar();
        // The base class sets up a toolbar; hiding it leaves only the sheet's own header on
        // screen.
        this.getToolbar().setVisibility(View.GONE);
    }

    private void setupView(View view)
    {
        PMGlideImageView user_image = (PMGlideImageView)(view.findViewById(R.id.header_user_image));
        PMTextView headerUserLabel = (PMTextView)(view.findViewById(R.id.header_user_label));
        user_image.loadImage(seller.getAvatar());
        // Only BUYER gets the add wording; SELLER and a null mode both get the share wording.
        String user_label = (currentMode == PoshBundleFragment.Mode.BUYER) ? getString(R.string.add_to_bundle) : getString(R.string.share_to_bundle);
        headerUserLabel.setText(user_label);
        closetContainer = (LinearLayout)view.findViewById(R.id.closet_container);
        label = (PMTextView)view.findViewById(R.id.label);
        userLabel = (PMTextView)view.findViewById(R.id.user_label);
        likesContainer = (LinearLayout)view.findViewById(R.id.likes_container);
        // Both the header image and this row image show the seller's avatar, whatever the mode.
        PMGlideImageView userImage = (PMGlideImageView) view.findViewById(R.id.user_image);
        closetContainer.setOnClickListener(closetListener);
        likesContainer.setOnClickListener(likesListener);
        userImage.loadImage(seller.getAvatar());

        // In SELLER mode the likes row names the buyer, whose handle fills from_likes_template,
        // and the closet row is the user's own. Any other mode, null included, flips this: the
        // likes are the user's own and the closet row names the seller.
        if(currentMode == PoshBundleFragment.Mode.SELLER)
        {
            String from_likes = String.format(getString(R.string.from_likes_template), buyer.getDisplayHandle());
            userLabel.setText(from_likes);
            label.setText(R.string.from_my_closet);
        }
        else
        {
            userLabel.setText(getString(R.string.from_my_likes));
            String from_closet = String.format(getString(R.string.from_closet_template), seller.getDisplayHandle());
            label.setText(from_closet);
        }
    }

    // Returns action code 156 (add from likes) to the caller
    View.OnClickListener likesListener = new PMClickListener()
    {
        @Override
        public void onPMClick(View view) {
            // The click is tracked before the result is passed back, so the event is logged even
            // if handling the result closes this screen.
            EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "my_likes"), getEventScreenInfo(), getEventScreenProperties());
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The caller tells the two rows apart only by this integer under ACTION, inside the
            // RETURNED_RESULTS bundle. closetListener uses the same shape with 155.
            bundle.putInt("ACTION", 156);
            intent.putExtra("RETURNED_RESULTS", bundle);
            passBackResultsV2(Activity.RESULT_OK, intent);
        }
    };

    // Returns action code 155 (add from seller's closet) to the caller
    View.OnClickListener closetListener = new PMClickListener()
    {
        @Override
        public void onPMClick(View view) {
            EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "sellers_closet"), getEventScreenInfo(), getEventScreenProperties());
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("ACTION", 155);
            intent.putExtra("RETURNED_RESULTS", bundle);
            passBackResultsV2(Activity.RESULT_OK, intent);
        }
    };

    @Override
    public String getTrackingScreenName()
    {
        return "add_items_to_bundle";
    }

    @Override
    protected String getTrackingType() {
        return "action_sheet";
    }
}
