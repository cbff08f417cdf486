package com.dravador.utils.sharing;

import com.dravador.utils.sharing.share_states.Payload;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/*
 * The server's share content for one item: a payload (message, url, title, image and the rest) for
 * each external service id asked for, as ext_share_content answers {"data": {"sms": {...}}}.
 */
public class ServerShareMessages {
    @SerializedName("data")
    public Map<String, Payload> data;

    /** The payload for the service, or null when the server sent none for it. */
    public Payload getPayload(String externalServiceId) {
        return data == null ? null : data.get(externalServiceId);
    }
}
