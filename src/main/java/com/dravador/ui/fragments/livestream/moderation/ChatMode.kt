/*
 * Describes who a live-stream chat action targets as a closed set of Parcelable cases: how the
 * action began (mention, user or comment) crossed with the target's role (viewer, co-host or
 * host). Because both levels are sealed, a `when` over ChatMode must cover every case, and
 * `@Parcelize` lets each case travel in an Android Bundle.
 */
package com.dravador.ui.fragments.livestream.moderation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ChatMode : Parcelable {
    val username: String
    /**
     * Nullable here only because Mention cases allow a missing id; the User and Comment cases
     * narrow it to a non-null String, so code holding those types needs no null check.
     */
    val userId: String?
    val userImageUrl: String?

    sealed interface Mention : ChatMode {
        // Mention cases take userId as nullable, so callers must handle a target known only by
        // username.
        @Parcelize
        data class Viewer(
            override val username: String,
            override val userId: String?,
            override val userImageUrl: String?
        ) : Mention

        @Parcelize
        data class CoHost(
            override val username: String,
            override val userId: String?,
            override val userImageUrl: String?
        ) : Mention

        // Only the Host case in each group carries isCoHostInvited and isSilentShow, and each
        // group repeats both flags.
        @Parcelize
        data class Host(
            override val username: String,
            override val userId: String?,
            override val userImageUrl: String?,
            val isCoHostInvited: Boolean,
            val isSilentShow: Boolean
        ) : Mention
    }

    sealed interface User : ChatMode {
        @Parcelize
        data class Viewer(
            override val username: String,
            override val userId: String,
            override val userImageUrl: String?
        ) : User

        @Parcelize
        data class CoHost(
            override val username: String,
            override val userId: String,
            override val userImageUrl: String?
        ) : User

        @Parcelize
        data class Host(
            override val username: String,
            override val userId: String,
            override val userImageUrl: String?,
            val isCoHostInvited: Boolean,
            val isSilentShow: Boolean
        ) : User
    }

    sealed interface Comment : ChatMode {
        /**
         * Only a viewer's comment carries message and commentId; the CoHost and Host comment cases
         * carry neither.
         */
        @Parcelize
        data class Viewer(
            override val username: String,
            override val userId: String,
            val message: String,
            val commentId: String,
            override val userImageUrl: String?
        ) : Comment

        @Parcelize
        data class CoHost(
            override val username: String,
            override val userId: String,
            override val userImageUrl: String?
        ) : Comment

        @Parcelize
        data class Host(
            override val username: String,
            override val userId: String,
            override val userImageUrl: String?,
            val isCoHostInvited: Boolean,
            val isSilentShow: Boolean
        ) : Comment
    }
}
