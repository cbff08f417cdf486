/*
 * Lists the external services, each paired with a short string id.
 */
package com.dravador.ui.fragments.social.connections.manager

enum class ExternalServiceId(val id: String) {
    FACEBOOK("fb"),
    TWITTER("tw"),
    TUMBLR("tm"),
    PINTEREST("pn_v2"),
    INSTAGRAM("ig"),
    SNAPCHAT("sc"),
    GOOGLE("gp"),
    CONTACTS("ct"),
    OTHER("")
}
