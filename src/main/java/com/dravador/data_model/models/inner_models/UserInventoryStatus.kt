/*
 * Whether a user's closet is for sale ("a") or not for sale ("nfs"), as the user aggregates carry
 * it; UserInventoryStatusSerializer reads the server's codes.
 */
package com.dravador.data_model.models.inner_models

enum class UserInventoryStatus {
    AVAILABLE,
    NOT_FOR_SALE
}
