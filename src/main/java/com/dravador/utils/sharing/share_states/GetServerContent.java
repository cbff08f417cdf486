/*
 * Fetches share messages from the server and replaces the manager's share content with them. It
 * builds a three-slot parameter array that depends on the share mode and turns it into an
 * endpoint. If the fragment is attached, it shows a loading dialog. It then calls the API. A
 * response without error stores the data and reports completion; any error reports failure.
 */
package com.dravador.utils.sharing.share_states;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.PMShareContent;
import com.dravador.utils.sharing.ServerShareMessages;
import com.dravador.utils.sharing.ShareContentHelper;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

public class GetServerContent extends ShareState {

    public static UUID id =UUID.randomUUID();
    public GetServerContent(StateCompletionListener _listener, ShareManager _shareManager){
        super(_listener, _shareManager);
    }

    @Override
    public void executeState() {
        ShareManager.SHARE_MODE mode = shareManager.getShareMode();
        String getContentEndPoint;
        String externalShareCode = shareManager.getExternalShareCode();
        PMShareContent shareContent = shareManager.getShareContent();
        String[] params;
        // In channel mode the slots are channel group, external share code and channel type.
        if ( mode == ShareManager.SHARE_MODE.SHARE_MODE_CHANNEL ) {
            params = new String[3];
            params[0] = shareContent.getChannel().getChannelGroup();
            params[1] = externalShareCode;
            params[2] = shareContent.getChannel().getChannelType();
        } else {
            // In other modes the slots are content id and share code, and the third slot stays
            // null.
            params = new String[3];
            params[0] = shareContent.getId();
            params[1] = externalShareCode;
        }
        getContentEndPoint = ShareContentHelper.prepareGetShareMessagesEndPoint(mode,params);
        if (shareManager.getFragment()!=null && shareManager.getFragment().isAdded()){
            shareManager.getFragment().showProgressDialogWithMessage(PMApplication.getContext().getString(R.string.loading));
        }
        PMApiV2.getShareMessagesFromServer(getContentEndPoint, new PMApiResponseHandler<ServerShareMessages>() {
            @Override
            public void handleResponse(PMApiResponse<ServerShareMessages> response) {
                // The dialog is hidden before either outcome is reported.
                shareManager.getFragment().hideProgressDialog();
                if (!response.hasError()){
                    shareManager.setShareContent(response.data);
                    ((StateCompletionListener)listener).stateCompleted();
                } else {
                    ((StateCompletionListener)listener).stateFailed();
                }
            }
        });
    }

    @Override
    public UUID getId() {
        return id;
    }
}
