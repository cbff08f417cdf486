/*
 * Holds the integer destination ids and string bundle keys for the livestream editor flow, plus
 * the Parcelable types that describe the editor's mode and its text styling. Mode splits into New,
 * Ended and the sealed Edit branch, and every variant except New carries a show id. Each UI state
 * type supplies one style resource. Because both families are Parcelable, they can be placed in a
 * Bundle under the keys below.
 */
package com.dravador.ui.fragments.livestream.create

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StyleRes
import com.dravador.resources.R
import kotlinx.parcelize.Parcelize

/**
 *
 * This object holds the destination ids used in building the navigation
 * graph, as well as the keys used to pass data between fragments
 *
 * */
object LivestreamEditor {

    /**
     * Destination ids are plain Int constants, and all the values here differ, so each destination
     * in the graph stays distinct.
     */
    const val LIVESTREAM_EDITOR = 1614590655

    const val SHOW_TYPE_SELECTION = 1662342321
    const val MEDIA_CAPTURE = 1614590622

    const val START_TIME_PICKER = 1614590611

    const val CROP_IMAGES = 1614590633

    /**
     * Each key's string equals its constant name, so a value stored under one constant can be read
     * back only through that same constant.
     */
    const val KEY_MODE = "KEY_MODE"
    const val KEY_TILE = "KEY_TILE"
    const val KEY_VIDEOS = "KEY_VIDEOS"
    const val KEY_START_TIME = "KEY_START_TIME"
    const val KEY_SHOW_TAGS = "KEY_SHOW_TAGS"
    const val KEY_IMAGES = "KEY_IMAGES"
    const val KEY_SHOW_TYPE = "KEY_SHOW_TYPE"
    const val KEY_UI_STATE = "KEY_UI_STATE"
    const val KEY_SHOW_ID = "KEY_SHOW_ID"
    const val KEY_SHOW_DETAILS = "KEY_SHOW_DETAILS"

    /** This sealed class is what informs the fragment how it should handle itself */
    sealed class Mode : Parcelable {

        /** New indicates that we're creating a brand new livestream */
        @Parcelize
        object New : Mode()

        /** Ended mode indicates that the livestream itself has ended */
        @Parcelize
        data class Ended(val showId: String) : Mode()


        /** Indicates that we're editing an existing livestream */
        sealed class Edit : Mode() {

            /**
             * Declared abstract so code holding any Edit can read showId without checking the
             * subclass. Ended keeps its own showId outside this branch, and New has none.
             */
            abstract val showId: String

            /** In this case the livestream itself is actively happening */
            @Parcelize
            data class InProgress(override val showId: String) : Edit()

            /** For this one we're in edit mode, but the livestream has yet to happen */
            @Parcelize
            data class Scheduled(override val showId: String) : Edit()
        }
    }

    /** Base type holding the UI properties, such as the text style, for the Livestream editor */
    interface LivestreamEditorUiState : Parcelable {

        @get:StyleRes
        val textStyle: Int

        /** This is an instance used for when the livestream has ended */
        @Parcelize
        data class EndedUiState(
            @StyleRes override val textStyle: Int = R.style.TextAppearance_Dravador_InputAppearance_LivestreamForm_Disabled
        ) : LivestreamEditorUiState

        /** This state indicates that we're in progress mode without the livestream having ended. */
        @Parcelize
        data class InProgressUiState(
            @StyleRes override val textStyle: Int = R.style.TextAppearance_Dravador_InputAppearance_LivestreamForm_Disabled
        ) : LivestreamEditorUiState

        /** This is for when we're creating a brand new livestream */
        @Parcelize
        data class NewUiState(
            @StyleRes override val textStyle: Int = R.style.TextAppearance_Dravador_InputAppearance_LivestreamForm
        ) : LivestreamEditorUiState

        /** Unlike InProgressUiState, this one uses the enabled form text style */
        @Parcelize
        data class ScheduledUiState(
            @StyleRes override val textStyle: Int = R.style.TextAppearance_Dravador_InputAppearance_LivestreamForm
        ) : LivestreamEditorUiState
    }
}
