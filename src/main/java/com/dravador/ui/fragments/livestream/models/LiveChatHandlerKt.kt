/*
 * Error code and description for failing to create the RTM channel.
 */
@file:JvmName("LiveChatHandlerKt")

package com.dravador.ui.fragments.livestream.models

const val RTM_CHANNEL_ERROR_CODE = 1

const val RTM_CHANNEL_ERROR_DESCRIPTION = "Error while creating the RTM channel"
