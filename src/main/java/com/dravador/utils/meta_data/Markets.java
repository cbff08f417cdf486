/*
 * Holds a market-list response: the markets in data, an update timestamp in meta and optional
 * presentation groups. Call hasGroups before getGroups, because getGroups reads presentation
 * without a null check.
 */
package com.dravador.utils.meta_data;

import java.util.List;

public class Markets {

    public Meta meta;

    public List<Market> data;

    public Presentation presentation;

    public List<Market> getMarkets(){
        return data;
    }

    public List<ExperiencePresentationGroup> getGroups() {
        return presentation.groups;
    }

    public Markets(List<Market> data, Presentation presentation, Meta meta) {
        this.data = data;
        this.presentation = presentation;
        this.meta = meta;
    }

    /**
     * True when presentation and its groups list are both non-null; an empty groups list still
     * counts.
     */
    public boolean hasGroups() {
        return presentation != null && presentation.groups != null;
    }

    public static class Meta {
        public String updated_at;

        public Meta(String updated_at) {
            this.updated_at = updated_at;
        }
    }

    public static class Presentation {
        public List<ExperiencePresentationGroup> groups;

        public Presentation(List<ExperiencePresentationGroup> groups) {
            this.groups = groups;
        }
    }
}
