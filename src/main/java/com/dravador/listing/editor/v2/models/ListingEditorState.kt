/*
 * Models the listing editor as a chain of immutable states, each advanced by adding an
 * ActionResult with the + operator. The chain runs Init, ListingIdCreated, ImagesUploading,
 * ImagesUploaded, VideosUploaded, ListingUpdated, ListingPublished and Completed, and carries the
 * id, images and videos forward at each step. A Kicked result leaves every state but Init
 * unchanged, and a result a state does not expect throws, so results must arrive in this order.
 * rewind() sends the states from ImagesUploaded to ListingUpdated back to ImagesUploading, and
 * Failed hands back the state it wraps on the next result. Each state writes its fields to a
 * Parcel in a fixed order that its CREATOR reads back in the same order.
 */
package com.dravador.listing.editor.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.models.listing.Id
import kotlinx.parcelize.parcelableCreator

/**
 * Init's whole parcel payload is this int, so the object leaves a value in the parcel;
 * Init.CREATOR reads it back and ignores it.
 */
private const val ListingEditorInitState = 1

sealed class ListingEditorState : Parcelable {

    /**
     * Returns the next state for a result. Unexpected results throw IllegalStateException through
     * error(), except in Init, where the cast throws, and in Failed, which accepts anything.
     */
    abstract operator fun plus(actionResult: ActionResult): ListingEditorState

    /**
     * Returns the state to fall back to. Mid-chain states delegate step by step until
     * ImagesUploading returns itself.
     */
    abstract fun rewind(): ListingEditorState

    object Init : ListingEditorState(), Parcelable {

        /**
         * Accepts only ActionResult.ListingId. Any other result, Kicked included, fails the cast
         * with ClassCastException before a state is built.
         */
        override fun plus(actionResult: ActionResult): ListingEditorState =
            ListingIdCreated((actionResult as ActionResult.ListingId).id)

        override fun rewind(): ListingEditorState = this


        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(ListingEditorInitState)
        }

        /**
         * @JvmField on the object's CREATOR makes it the static CREATOR field that Parcel looks up
         * in readParcelable, which is how Failed restores its prevState.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<Init> {
            /**
             * Always returns the single Init instance. The int is read only to move past what
             * writeToParcel wrote, so later reads from a shared parcel stay aligned.
             */
            override fun createFromParcel(parcel: Parcel) = Init.also {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<Init?> = arrayOfNulls(size)
        }
    }

    data class ListingIdCreated(val id: Id) : ListingEditorState() {
        /**
         * The first uploaded image starts a one-element list; for example, image a gives
         * ImagesUploading(id, [a]).
         */
        override fun plus(actionResult: ActionResult) = when (actionResult) {
            is ActionResult.ImageUploaded -> ImagesUploading(id, listOf(actionResult.image))
            is ActionResult.Kicked -> this
            else -> error("un expected action result $actionResult on $this")
        }

        override fun rewind(): ListingEditorState = this


        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The id is the only payload. It is written with its class name so that CREATOR can
            // rebuild it with readParcelable.
            dest.writeParcelable(id, flags)
        }

        companion object CREATOR : Parcelable.Creator<ListingIdCreated> {
            override fun createFromParcel(parcel: Parcel): ListingIdCreated {
                // !! turns a null id in the parcel into a NullPointerException instead of a state
                // without an id.
                return ListingIdCreated(parcel.readParcelable(ListingIdCreated::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<ListingIdCreated?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gathers images while uploads arrive; each ImageUploaded result adds exactly one.
     */
    data class ImagesUploading(
        val id: Id,
        val images: List<MediaState.Image.Remote>
    ) : ListingEditorState() {
        /**
         * On ImagesUploaded, the next state takes its images from this state, not from the result.
         */
        override fun plus(actionResult: ActionResult) = when (actionResult) {
            is ActionResult.Kicked -> this
            is ActionResult.ImageUploaded -> {
                // Builds a new list rather than mutating: with images [a], result b gives
                // ImagesUploading(id, [a, b]), and the old state still holds [a].
                ImagesUploading(id, images + actionResult.image)
            }

            is ActionResult.ImagesUploaded -> ImagesUploaded(id, images)
            else -> error("un expected action result $actionResult on $this")
        }

        /**
         * Every later rewind() ends here, so this must return itself to stop the chain.
         */
        override fun rewind(): ListingEditorState = this

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The image count comes first. Each image is then written inline with its own
         * writeToParcel, with no class name or null marker, so CREATOR must read it with
         * Remote.CREATOR in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(id, flags)
            dest.writeInt(images.size)
            images.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<ImagesUploading> {
            /**
             * Reads the id, then the count, then exactly that many images. A count of zero yields
             * an empty list, while a negative count makes the ArrayList constructor throw
             * IllegalArgumentException.
             */
            override fun createFromParcel(parcel: Parcel) =
                ImagesUploading(
                    parcel.readParcelable(ImagesUploading::class.java.classLoader)!!,
                    parcel.readInt().let { count ->
                        ArrayList<MediaState.Image.Remote>(count).apply {
                            repeat(count) {
                                add(parcelableCreator<MediaState.Image.Remote>().createFromParcel(parcel))
                            }
                        }
                    }
                )

            override fun newArray(size: Int): Array<ImagesUploading?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Images are fixed here; the next expected result is VideosCreated, whose videos join them.
     */
    data class ImagesUploaded(
        val id: Id,
        val images: List<MediaState.Image.Remote>
    ) : ListingEditorState() {
        override fun plus(actionResult: ActionResult) = when (actionResult) {
            is ActionResult.Kicked -> this
            is ActionResult.VideosCreated -> {
                VideosUploaded(id, images, actionResult.videos)
            }

            else -> error("un expected action result $actionResult $this")
        }

        /**
         * ImagesUploading.rewind() returns itself, so this yields ImagesUploading(id, images),
         * ready to take more ImageUploaded results.
         */
        override fun rewind(): ListingEditorState = ImagesUploading(id, images).rewind()


        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(id, flags)
            dest.writeInt(images.size)
            images.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<ImagesUploaded> {
            override fun createFromParcel(parcel: Parcel) =
                ImagesUploaded(
                    parcel.readParcelable(ImagesUploaded::class.java.classLoader)!!,
                    parcel.readInt().let { count ->
                        ArrayList<MediaState.Image.Remote>(count).apply {
                            repeat(count) {
                                add(parcelableCreator<MediaState.Image.Remote>().createFromParcel(parcel))
                            }
                        }
                    }
                )

            override fun newArray(size: Int) = arrayOfNulls<ImagesUploaded>(size)
        }
    }

    data class VideosUploaded(
        val id: Id,
        val images: List<MediaState.Image.Remote>,
        val videos: List<MediaState.Video>
    ) : ListingEditorState() {
        /**
         * On ListingUpdated, all three fields are copied across; the result's own contents are not
         * read.
         */
        override fun plus(actionResult: ActionResult) = when (actionResult) {
            is ActionResult.Kicked -> this
            is ActionResult.ListingUpdated -> {
                ListingUpdated(id, images, videos)
            }

            else -> error("un expected action result $actionResult $this")
        }

        /**
         * Goes back through ImagesUploaded and drops the videos: VideosUploaded(id, [a], [v])
         * becomes ImagesUploading(id, [a]).
         */
        override fun rewind(): ListingEditorState = ImagesUploaded(id, images).rewind()

        override fun describeContents() = 0

        /**
         * Layout is the id with its class name, the image count, the inline images, the video
         * count, then each video. For example, two images and one video write id, 2, image, image,
         * 1, video.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(id, flags)
            dest.writeInt(images.size)
            images.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeInt(videos.size)
            videos.forEach {
                // Unlike images, each video goes through writeParcelable with its class name, so
                // the reader needs readParcelable and a class loader, not a fixed CREATOR.
                dest.writeParcelable(it, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<VideosUploaded> {
            /**
             * Fields are read strictly in writeToParcel's order. Reading the videos before the
             * images would misparse the whole stream.
             */
            override fun createFromParcel(p: Parcel) =
                VideosUploaded(
                    p.readParcelable(VideosUploaded::class.java.classLoader)!!,
                    p.readInt().let { count ->
                        ArrayList<MediaState.Image.Remote>(count).apply {
                            repeat(count) {
                                add(parcelableCreator<MediaState.Image.Remote>().createFromParcel(p))
                            }
                        }
                    },
                    p.readInt().let { count ->
                        ArrayList<MediaState.Video>(count).apply {
                            repeat(count) {
                                // This class's loader resolves the video class named in the
                                // parcel, and a null entry throws NullPointerException through !!.
                                add(p.readParcelable<MediaState.Video>(VideosUploaded::class.java.classLoader)!!)
                            }
                        }
                    }
                )

            override fun newArray(size: Int) = arrayOfNulls<VideosUploaded>(size)
        }
    }

    data class ListingUpdated(
        val id: Id,
        val images: List<MediaState.Image.Remote>,
        val videos: List<MediaState.Video>
    ) : ListingEditorState() {
        /**
         * Only ListingPublished moves forward, copying id, images and videos; Kicked keeps this
         * state.
         */
        override fun plus(actionResult: ActionResult) = when (actionResult) {
            is ActionResult.Kicked -> this

            is ActionResult.ListingPublished ->
                ListingPublished(id, images, videos)

            else -> error("un expected action result $actionResult $this")
        }

        /**
         * Goes through VideosUploaded and ImagesUploaded, ending at ImagesUploading(id, images)
         * with the videos dropped.
         */
        override fun rewind(): ListingEditorState = VideosUploaded(id, images, videos).rewind()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(id, flags)
            dest.writeInt(images.size)
            images.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeInt(videos.size)
            videos.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<ListingUpdated> {
            /**
             * Reads in the same order as VideosUploaded's CREATOR, because the two write identical
             * layouts.
             */
            override fun createFromParcel(parcel: Parcel) =
                ListingUpdated(
                    parcel.readParcelable(ListingUpdated::class.java.classLoader)!!,
                    parcel.readInt().let { count ->
                        ArrayList<MediaState.Image.Remote>(count).apply {
                            repeat(count) {
                                add(parcelableCreator<MediaState.Image.Remote>().createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readInt().let { count ->
                        ArrayList<MediaState.Video>(count).apply {
                            repeat(count) {
                                add(parcel.readParcelable<MediaState.Video>(ListingUpdated::class.java.classLoader)!!)
                            }
                        }
                    }
                )

            override fun newArray(size: Int) = arrayOfNulls<ListingUpdated>(size)
        }
    }

    /**
     * Wraps the state that was current when a step failed. The wrapped state is parcelled with its
     * class name, so a Failed inside a Failed nests recursively.
     */
    data class Failed(val prevState: ListingEditorState) : ListingEditorState() {

        /**
         * Ignores the result and resumes prevState. Failed(ImagesUploaded(...)) plus any result,
         * even Completed, returns that ImagesUploaded unchanged.
         */
        override fun plus(actionResult: ActionResult): ListingEditorState {
            return prevState
        }

        /**
         * Returns itself rather than rewinding prevState, so stepping back from a failure needs
         * prevState read out first.
         */
        override fun rewind(): ListingEditorState = this

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writing the class name lets CREATOR restore whichever subclass prevState was, Init
            // included.
            dest.writeParcelable(prevState, flags)
        }

        companion object CREATOR : Parcelable.Creator<Failed> {
            override fun createFromParcel(parcel: Parcel) =
                Failed(parcel.readParcelable(Failed::class.java.classLoader)!!)

            override fun newArray(size: Int) = arrayOfNulls<Failed>(size)
        }
    }

    /**
     * Final state, holding the id, images and videos the listing ended with.
     */
    data class Completed(
        val id: Id,
        val images: List<MediaState.Image.Remote>,
        val videos: List<MediaState.Video>
    ) : ListingEditorState() {
        /**
         * Only Kicked is accepted; every other result throws IllegalStateException.
         */
        override fun plus(actionResult: ActionResult): ListingEditorState {
            return when (actionResult) {
                is ActionResult.Kicked -> this
                else -> error("We cannot call a result after its completed $actionResult")
            }
        }

        override fun rewind(): ListingEditorState = this


        override fun describeContents() = 0

        /**
         * Uses the same field order as ListingPublished, so both CREATORs read id, images and
         * videos alike.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(id, flags)
            dest.writeInt(images.size)
            images.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeInt(videos.size)
            videos.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Completed> {
            /**
             * A count read here must match the one written. Otherwise the video reads start
             * mid-image and fail or misparse.
             */
            override fun createFromParcel(parcel: Parcel) =
                Completed(
                    parcel.readParcelable(Completed::class.java.classLoader)!!,
                    parcel.readInt().let { count ->
                        ArrayList<MediaState.Image.Remote>(count).apply {
                            repeat(count) {
                                add(parcelableCreator<MediaState.Image.Remote>().createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readInt().let { count ->
                        ArrayList<MediaState.Video>(count).apply {
                            repeat(count) {
                                add(parcel.readParcelable<MediaState.Video>(Completed::class.java.classLoader)!!)
                            }
                        }
                    }
                )

            override fun newArray(size: Int) = arrayOfNulls<Completed>(size)
        }
    }

    /**
     * The listing is published but not yet completed; this state waits for ActionResult.Completed.
     */
    data class ListingPublished(
        val id: Id,
        val images: List<MediaState.Image.Remote>,
        val videos: List<MediaState.Video>
    ) : ListingEditorState() {
        /**
         * Completed copies all three fields into the final state.
         */
        override fun plus(actionResult: ActionResult) = when (actionResult) {
            is ActionResult.Completed -> Completed(id, images, videos)
            is ActionResult.Kicked -> this
            else -> error("un expected action result $actionResult $this")
        }

        /**
         * Returns itself, so once published, rewind() no longer goes back to ImagesUploading.
         */
        override fun rewind(): ListingEditorState = this


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(id, flags)
            dest.writeInt(images.size)
            images.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeInt(videos.size)
            videos.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<ListingPublished> {
            /**
             * Reads id, images, then videos, matching writeToParcel; any change to one side must
             * be made on the other.
             */
            override fun createFromParcel(parcel: Parcel) =
                ListingPublished(
                    parcel.readParcelable(ListingPublished::class.java.classLoader)!!,
                    parcel.readInt().let { count ->
                        ArrayList<MediaState.Image.Remote>(count).apply {
                            repeat(count) {
                                add(parcelableCreator<MediaState.Image.Remote>().createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readInt().let { count ->
                        ArrayList<MediaState.Video>(count).apply {
                            repeat(count) {
                                add(parcel.readParcelable<MediaState.Video>(ListingPublished::class.java.classLoader)!!)
                            }
                        }
                    }
                )

            override fun newArray(size: Int) = arrayOfNulls<ListingPublished>(size)
        }

    }
}
