/*
 * Holds a channel group and a channel type and joins them into a web path. Example: group "g" and
 * type "t" give WEB_SERVER_NAME followed by "/channel_groups/g/channels/t". A null field appears
 * as "null", and the values are not encoded.
 */
package com.dravador.data_model.models;

import com.dravador.config.EnvConfig;

public class ChannelShareMeta extends MetaItem {
    String channelGroup;
    String channelType;

    public String getChannelGroup() {
        return channelGroup;
    }

    public void setChannelGroup(String channelGroup) {
        this.channelGroup = channelGroup;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getConstructedUrl() {
        return EnvConfig.WEB_SERVER_NAME + "/channel_groups/" +
                channelGroup + "/channels/" + channelType;
    }

}
