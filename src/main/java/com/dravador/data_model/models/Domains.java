/*
 * Deprecated holder for a list of domains and a meta block carrying an updated_at string. getData
 * returns the list as deserialized. The deprecation annotation names
 * com.dravador.models.domains.Domains as the class to use instead.
 */
package com.dravador.data_model.models;

import java.util.List;

import kotlin.ReplaceWith;

/**
 * Old Class
 **/
@kotlin.Deprecated(message = "Use new data Model Class Domains", replaceWith = @ReplaceWith(expression = "", imports = "com.dravador.models.domains.Domains"))
public class Domains {
    public List<Domain> data;
    public Meta meta;

    public List<Domain> getData() {
        return data;
    }

    public class Meta {
        public String updated_at;
    }
}
