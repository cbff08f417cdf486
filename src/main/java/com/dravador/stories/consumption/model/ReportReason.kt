/*
 * Lists the fixed set of reasons for reporting content.
 */
package com.dravador.stories.consumption.model

enum class ReportReason {
    OFFENSIVE_CONTENT,
    SPAM,
    HARASSMENT,
    PROMOTING_REPLICAS,
    TRANSACTION_OFF_DRAVADOR,
}
