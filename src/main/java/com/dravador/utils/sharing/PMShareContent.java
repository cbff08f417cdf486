package com.dravador.utils.sharing;

import android.net.Uri;

import com.dravador.data_model.models.Brand;
import com.dravador.data_model.models.BrandShareMessages;
import com.dravador.data_model.models.ChannelShareMeta;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.PartyEvent;
import com.dravador.user.UserInfoDetails;
import com.dravador.utils.sharing.share_states.Payload;

/*
 * What one share carries through the share states: the shared item (listing, closet owner, brand,
 * party or channel, by its id), the short URLs and images the states fetch or make on the way, and
 * the server's share payload for the chosen service, whose message, URL, title and the rest the
 * sharing states send.
 */
public class PMShareContent {
    private final String id;
    private ListingSummary listing;
    private final UserInfoDetails user;
    private final Brand brand;
    private final PartyEvent party;
    private final ChannelShareMeta channel;
    private String closetShortUrl;
    private BrandShareMessages brandShareMessages;
    private String instagramImageUri;
    private Uri localImageUri;
    private Payload payload;

    /** id names the shared item; the items that do not take part in this share are null. */
    public PMShareContent(String id, ListingSummary listing, UserInfoDetails user, Brand brand,
                          PartyEvent party, ChannelShareMeta channel) {
        this.id = id;
        this.listing = listing;
        this.user = user;
        this.brand = brand;
        this.party = party;
        this.channel = channel;
    }

    public String getId() { return id; }

    public ListingSummary getListing() { return listing; }

    public void setListing(ListingSummary listing) { this.listing = listing; }

    public UserInfoDetails getUser() { return user; }

    public Brand getBrand() { return brand; }

    public PartyEvent getParty() { return party; }

    public ChannelShareMeta getChannel() { return channel; }

    public String getClosetShortUrl() { return closetShortUrl; }

    public void setclosetShortUrl(String url) { closetShortUrl = url; }

    public void setBrandShareMessages(BrandShareMessages messages) { brandShareMessages = messages; }

    public String getInstagramImageUri() { return instagramImageUri; }

    public void setInstagramImageUri(String uri) { instagramImageUri = uri; }

    public Uri getLocalImageUri() { return localImageUri; }

    public void setLocalImageUri(Uri uri) { localImageUri = uri; }

    public void setPayload(Payload payload) { this.payload = payload; }

    public String getShareMessage() { return payload == null ? null : payload.message; }

    public String getShareTitle() { return payload == null ? null : payload.title; }

    public String getShareDescription() { return payload == null ? null : payload.description; }

    public String getPlaceHolderString() { return payload == null ? null : payload.placeholder; }

    public String getSubject() { return payload == null ? null : payload.subject; }

    public String getBody() { return payload == null ? null : payload.body; }

    public String getImageUrl() { return payload == null ? null : payload.image_url; }

    /** The server's URL for the share; before it came, the short URL fetched for the closet or listing. */
    public String getShareUrl() {
        if (payload != null && payload.url != null) return payload.url;
        if (closetShortUrl != null) return closetShortUrl;
        return listing == null ? null : listing.getShortURL();
    }
}
