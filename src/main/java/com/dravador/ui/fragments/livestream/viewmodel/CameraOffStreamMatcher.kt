/*
 * Predicate that is true for an active video stream whose videoStreamId equals the given uid.
 */
package com.dravador.ui.fragments.livestream.viewmodel

private class CameraOffStreamMatcher(private val uid: Int)
    : (LiveStreamVideoUseCase.ActiveVideoStream) -> Boolean {
    override fun invoke(stream: LiveStreamVideoUseCase.ActiveVideoStream): Boolean = stream.videoStreamId == uid
}
