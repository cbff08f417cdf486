package com.dravador.data_model.models;

/**
 * All the data required to correctly display a Listing.
 */
public class ListingDetailsContainer {
    /**
     * References are final, but the wrapped objects themselves are not copied and can still
     * change.
     */
    private final ListingDetails data;
    private final ListingDetailsPresentation presentation;
    private final ListingDetailMeta meta;

    /**
     * Leaves meta null, which is why getMeta may return null.
     */
    public ListingDetailsContainer(final ListingDetails data,
                                   final ListingDetailsPresentation presentation) {
        this(data, presentation, null);
    }

    public ListingDetailsContainer(final ListingDetails model,
                                   final ListingDetailsPresentation presentation,
                                   final ListingDetailMeta meta) {

        this.data = model;
        this.presentation = presentation;
        this.meta = meta;
    }

    /**
     * @return the model data for the listing
     */
    public ListingDetails getData() {
        return data;
    }

    /**
     * @return the presentation parameters for the listing
     */
    public ListingDetailsPresentation getPresentation() {
        return presentation;
    }

    /**
     * @return any meta data to help in displaying listing data.<br>
     * Can be null
     */
    public ListingDetailMeta getMeta() {
        return meta;
    }
}
