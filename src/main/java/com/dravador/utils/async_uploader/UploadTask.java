/*
 * A single image upload to a listing, with retries. execute posts the file through PMApiV2. Each
 * error response triggers another attempt until MAX_RETRIES retries are used. On success, the
 * returned image id becomes the remote id. The listener, if set, then gets onSuccess or onFailure.
 */
package com.dravador.utils.async_uploader;

import com.dravador.http.api.PMApiError;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.v2.PMApiV2;

public class UploadTask {

    /**
     * INIT is set in the constructor, and PROCESSING at each execute.
     */
    private enum STATE {
        INIT, COMPLETE, PROCESSING, FAILURE
    }


    /**
     * Shape of the upload response data; only id is read here.
     */
    public static class UploadImage {
        String id;
        String path;
        String content_type;
        String created_at;
        String picture;
    }

    public interface UploadTaskStatusListener {
        void onSuccess(UploadTask task);
        void onFailure(UploadTask task);
    }

    private String localId;
    private String remoteId;
    private String listingId;
    private String fileUri;
    private PMApiError error;
    private UploadTaskStatusListener taskStatusListener;
    private static final int MAX_RETRIES = 3;
    private int retryCount = 0;
    private STATE currentState;

    /**
     * The first argument is the listing id, the second the local id, and the third the file URI.
     */
    public UploadTask(String lId, String loId , String fUri) {
        localId = loId;
        fileUri = fUri;
        listingId = lId;
        currentState = STATE.INIT;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public void setTaskStatusListener(UploadTaskStatusListener taskStatusListener) {
        this.taskStatusListener = taskStatusListener;
    }

    public void execute() {
        currentState = STATE.PROCESSING;
        PMApiV2.postImageToListing(this.fileUri, this.listingId, response -> {
            if(response.hasError()) {
                // retryCount goes 0, 1, 2 across three failed attempts, each followed by a retry;
                // the fourth failure, at count 3, ends in FAILURE, making four attempts in all.
                if(retryCount < MAX_RETRIES) {
                    retryCount++;
                    execute();
                } else {
                    currentState = STATE.FAILURE;
                    notifyStatus(response);
                }
            } else {
                // A successful response's data must be an UploadImage.
                UploadImage uploadImage = (UploadImage)response.data;
                currentState = STATE.COMPLETE;
                remoteId = uploadImage.id;
                notifyStatus(response);
            }
        });
    }

    /**
     * The state and the error are recorded even when no listener is set; only the callback is
     * skipped.
     */
    private void notifyStatus(PMApiResponse response) {
        if (taskStatusListener != null) {
            if(currentState == STATE.COMPLETE) {
                taskStatusListener.onSuccess(this);
            } else {
                this.error = response.apiError;
                taskStatusListener.onFailure(this);
            }
        }

    }



}
