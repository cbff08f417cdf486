/*
 * The buyer's last activity on a shopper relationship: a like, a comment or a bundle update.
 */
package com.dravador.models.myshoppers

enum class ActivityType {
    LIKE,
    COMMENT,
    UPDATE_BUNDLE
}
