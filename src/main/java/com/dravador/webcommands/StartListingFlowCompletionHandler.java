/*
 * Handles the result of the start-listing-flow command by reading the image file URI from the
 * returned intent's extras.
 */
package com.dravador.webcommands;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dravador.ui.fragments.MappPageFragment;

public class StartListingFlowCompletionHandler extends CommandCompletionHandler {
    public StartListingFlowCompletionHandler(){
        // The handler type is set here, so the instance reports START_LISTINGS_FLOW.
        type = HandlerType.START_LISTINGS_FLOW;
    }

    @Override
    public void handleCommandResults(MappPageFragment fragment, WebCommand command, Intent data) {
        Bundle b = data.getExtras();
        Uri imageFileUri = b.getParcelable("IMAGE_FILE_URI");
    }
}
