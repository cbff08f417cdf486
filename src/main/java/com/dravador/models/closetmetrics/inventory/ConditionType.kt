/*
 * Pairs each item condition with its server code and its display label.
 */
package com.dravador.models.closetmetrics.inventory

enum class ConditionType(val server: String, val display: String) {
    NOT_NWT("not_nwt", "Not NWT"),
    NWT("nwt", "NWT"),
    BOUTIQUE("ret", "Boutique"),
    WHOLESALE("wlsl", "Wholesale")
}
