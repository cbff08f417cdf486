/*
 * Stand-in for the MiSnap capture SDK's spoken-prompt event (the SDK is not served): the string to
 * speak and the delay before speaking it, posted on the EventBus.
 */
package com.lanlazo.misnap.events

class TextToSpeechEvent @JvmOverloads constructor(val stringResourceId: Int, val delayMillis: Int = 0)
