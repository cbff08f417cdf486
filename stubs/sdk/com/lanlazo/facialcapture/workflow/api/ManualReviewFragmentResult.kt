/*
 * Stand-in for the facial-capture workflow's review outcome (the SDK is not served).
 */
package com.lanlazo.facialcapture.workflow.api

enum class ManualReviewFragmentResult { ACCEPTED, RETAKE }
