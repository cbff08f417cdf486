/*
 * Stand-in for the facial-capture SDK's per-frame analysis (the SDK is not served): the action the
 * user is asked for after a frame.
 */
package com.lanlazo.facialcapture.controller.api

class AnalyzedFrameResult(val userAction: UserAction)
