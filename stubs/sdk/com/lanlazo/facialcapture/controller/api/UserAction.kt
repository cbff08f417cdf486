/*
 * Stand-in for the facial-capture SDK's user actions (the SDK is not served): what the user is
 * asked to do for the next frame.
 */
package com.lanlazo.facialcapture.controller.api

enum class UserAction { NONE, NO_FACE_FOUND, MOVE_CLOSER, MOVE_FARTHER, CENTER_FACE, HOLD_STILL, SMILE, STOP_SMILE }
