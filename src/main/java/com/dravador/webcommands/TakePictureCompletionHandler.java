/*
 * After a camera command, turns the first returned image into a Base64 string and passes it to the
 * page's OnSuccess JavaScript callback. The command's Quality parameter sets the encoding quality.
 */
package com.dravador.webcommands;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dravador.ui.fragments.MappPageFragment;
import com.dravador.utils.ImageUtils;

import java.util.ArrayList;

public class TakePictureCompletionHandler extends CommandCompletionHandler {
    public TakePictureCompletionHandler(){
        this.type = HandlerType.PICTURE;
    }

    @Override
    public void handleCommandResults(MappPageFragment fragment, WebCommand command, Intent data) {
        Bundle extras = data.getExtras();
        ArrayList<Uri> imgUris = extras.getParcelableArrayList("RESULT");

        // A missing or empty result list ends the call, and no callback is fired.
        if (imgUris == null || imgUris.isEmpty()) {
            return;
        }

        // Only the first URI is used, even when several are returned.
        Uri imgUri = imgUris.get(0);

        String quality = command.parameters.get("Quality");
        // Default quality is 60 when the command gives no Quality value.
        int actualQuality = 60;
        if (quality != null) {
            // Quality arrives as a fraction: "0.5" becomes 50. The cast truncates any remainder.
            actualQuality = (int) (Float.parseFloat(quality) * 100);
        }
        String base64EncodedImage = ImageUtils.getBitmapAsBase64String(imgUri, actualQuality);

        // The encoded image is placed inside single quotes as the only argument, e.g.
        // "onPic('<base64>')".
        String callback = command.parameters.get("OnSuccess") + "('" + base64EncodedImage + "')";
        fragment.fireJSCallback(callback);
    }
}
