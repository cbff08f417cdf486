/*
 * Stand-in for the MiSnap capture SDK's shutdown event (the SDK is not served): asks the capture to
 * stop, with the reason code, posted on the EventBus.
 */
package com.lanlazo.misnap.events

class ShutdownEvent(val reason: Int)
