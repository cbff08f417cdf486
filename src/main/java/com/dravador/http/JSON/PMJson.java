/*
 * The one Gson the former HTTP stack parses response bodies with.
 */
package com.dravador.http.JSON;

import com.google.gson.Gson;

public final class PMJson {
    private static final PMJson INSTANCE = new PMJson();

    private final Gson gson = new Gson();

    private PMJson() {
    }

    public static PMJson getInstance() {
        return INSTANCE;
    }

    public Gson gson() {
        return gson;
    }
}
