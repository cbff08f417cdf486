/*
 * Predicate that is true for an active video stream whose videoStreamId equals uid.
 */
package com.dravador.ui.fragments.livestream.viewmodel

private class CameraOnStreamMatcher(private val uid: Int)
    : (LiveStreamVideoUseCase.ActiveVideoStream) -> Boolean {
    override fun invoke(stream: LiveStreamVideoUseCase.ActiveVideoStream): Boolean = stream.videoStreamId == uid
}
