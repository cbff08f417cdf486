/*
 * Extension functions map an ActiveUserInfo and its nested deep-link, local-notification and
 * push-notification records onto network payload objects. The top-level mapper calls each nested
 * mapper only when that part is non-null, and leaves the matching payload field null otherwise.
 */
package com.dravador.data_model.models

import com.dravador.network.payload.user.ActiveUserInfoPayload
import com.dravador.network.payload.user.DeepLinkInfoPayload
import com.dravador.network.payload.user.LocalNotificationInfoPayload
import com.dravador.network.payload.user.PushNotificationInfoPayload
import com.dravador.network.payload.user.PushPayload

internal fun ActiveUserInfo.toPayload(): ActiveUserInfoPayload = ActiveUserInfoPayload(
        type = type,
        deeplink = deep_link?.toPayload(),
        localNotificationInfo = local_ntf?.toPayload(),
        pushNotificationInfo = push_ntf?.toPayload()
)

internal fun ActiveUserInfo.DeepLinkInfo.toPayload(): DeepLinkInfoPayload = DeepLinkInfoPayload(
        deeplink = deep_link,
        sourceApp = source_app
)

internal fun ActiveUserInfo.LocalNotificationInfo.toPayload(): LocalNotificationInfoPayload = LocalNotificationInfoPayload(
        oi = oi,
        vb = vb,
        ot = ot
)

/**
 * The aps values alert, type and badge are regrouped into a new PushPayload, while type and id are
 * copied to the outer payload unchanged.
 */
internal fun ActiveUserInfo.PushNotificationInfo.toPayload(): PushNotificationInfoPayload = PushNotificationInfoPayload(
        pushPayload = PushPayload(
                alert = aps.alert,
                type = aps.type,
                badge = aps.badge
        ),
        type = type,
        id = id
)
