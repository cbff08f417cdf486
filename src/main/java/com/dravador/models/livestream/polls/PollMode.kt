/*
 * What the live show's poll area is doing for this user; NONE once the poll has been ended.
 */
package com.dravador.models.livestream.polls

enum class PollMode {
    NONE,
}
