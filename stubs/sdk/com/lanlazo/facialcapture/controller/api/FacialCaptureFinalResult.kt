/*
 * Stand-in for the facial-capture SDK's final result (the SDK is not served): the accepted frame
 * and the warnings met on the way.
 */
package com.lanlazo.facialcapture.controller.api

import com.lanlazo.facialcapture.science.api.Frame

class FacialCaptureFinalResult(val finalFrame: Frame, val warnings: List<UserAction>)
