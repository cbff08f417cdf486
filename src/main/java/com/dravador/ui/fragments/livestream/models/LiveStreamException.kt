package com.dravador.ui.fragments.livestream.models

/**
 * Exceptions related to LiveStream
 */
sealed class LiveStreamException(val errorCode: Int, private val errorDescription: String) :
    Exception(errorDescription)
