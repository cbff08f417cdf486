/*
 * Converts user references and their lists between the older data-model types and the newer
 * models. toNew derives first and last names by splitting the full name at spaces, while toOld
 * copies only the identity, picture and follow fields, and the list toOld works from deDupUsers.
 */
package com.dravador.utils

import com.dravador.data.models.toNew
import com.dravador.models.user.UserReference
import com.dravador.models.user.UserReferenceList

fun com.dravador.data_model.models.inner_models.UserReference.toNew(): UserReference {
    return UserReference(
        id = this.userId,
        username = this.userName,
        displayHandle = this.displayHandle,
        firstName = this.fullName.split(" ")[0],
        // a single-word name has no last part
        lastName = this.fullName.split(" ").getOrElse(1) { "" },
        fullName = this.fullName,
        pictureUrl = this.pictureUrl,
        callerIsFollowing = this.isCallerFollowing,
        feedContext = this.feedContext?.toNew()
    )
}

fun UserReference.toOld(): com.dravador.data_model.models.inner_models.UserReference {
    return com.dravador.data_model.models.inner_models.UserReference().also {
        it.userId = id
        it.fullName = fullName
        // Username and follow flag are set through setter methods rather than property assignment.
        it.setUsername(username)
        it.displayHandle = displayHandle
        it.pictureUrl = pictureUrl
        it.setCallerFollowing(callerIsFollowing)
    }
}

fun com.dravador.data_model.models.UserReferenceList.toNew(): UserReferenceList {
    return UserReferenceList(
        users = this.data.map { it.toNew() }
    )
}

fun UserReferenceList.toOld(): com.dravador.data_model.models.UserReferenceList {
    return com.dravador.data_model.models.UserReferenceList().also {
        // Built from deDupUsers rather than the full user list, then each entry converted with
        // UserReference.toOld.
        it.data = this.deDupUsers.map { u -> u.toOld() }
    }
}
