/*
 * The server roots for code that reads them statically rather than from the app's Environment
 * (share links, the developer set-IP dialogs). EnvironmentModule sets the web root from its
 * settings when it builds the Environment; until then it is taken from the same system properties
 * (dravador.env.web, else dravador.env.server) with the local backend replacement as default.
 * setupDevIP points it at the developer server typed into the set-IP dialog for this run; the
 * address is also saved (PMApplicationSession.setDevIP), and the next start builds on it.
 */
package com.dravador.config;

public class EnvConfig {
    public static String WEB_SERVER_NAME = trim(System.getProperty("dravador.env.web",
            System.getProperty("dravador.env.server", "http://localhost:8080")));

    public static void setupDevIP(String url) {
        WEB_SERVER_NAME = trim(url);
    }

    private static String trim(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
