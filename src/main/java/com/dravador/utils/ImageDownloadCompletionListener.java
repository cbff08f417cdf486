/*
 * Callback that reports when an image download starts and then receives the downloaded image
 * entries.
 */
package com.dravador.utils;

import com.dravador.data_model.models.ImagePickerInfo;

import java.util.ArrayList;

public interface ImageDownloadCompletionListener {

    public void onStartDownload();
    public void handleDownloadedImages(ArrayList<ImagePickerInfo> localFilePaths);
}
