/*
 * What the show editor's form takes from its screen: the cover image, title, start time, show
 * tags and show type. The editor's view model implements it by handing each value to its
 * LivestreamFormModel.
 */
package com.dravador.ui.fragments.livestream.create.form

import com.dravador.models.livestream.ShowType
import com.dravador.ui.fragments.livestream.create.media.LivestreamEditorMediaState
import java.time.ZonedDateTime

interface BaseLivestreamForm {
    fun setImages(images: List<LivestreamEditorMediaState.Image>)
    fun setShowTags(showTags: List<String>?)
    fun setStartTime(time: ZonedDateTime?)
    fun setTitle(title: String?)
    fun setType(showType: ShowType?)
}
