/*
 * The looks of a follow button: "Follow" on the filled follow background in white, "Following"
 * on a white background with a grey border in dark grey, or "Following" in white on a filled
 * grey background (for buttons over pictures or dark headers).
 */
@file:JvmName("FollowButtonsKt")

package com.dravador.utils

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravador.app.R

fun TextView.setFollowButton() {
    setBackgroundResource(R.drawable.bg_btn_closet_follow)
    setTextColor(ContextCompat.getColor(context, R.color.textColorWhite))
    setText(R.string.follow)
}

fun TextView.setFollowingButton() {
    setBackgroundResource(R.drawable.bg_btn_curved_white_with_gray_border)
    setTextColor(ContextCompat.getColor(context, R.color.textColorDarkGray))
    setText(R.string.following)
}

fun TextView.setFollowingButtonWhiteText() {
    setBackgroundResource(R.drawable.bg_btn_curved_gray_filled)
    setTextColor(ContextCompat.getColor(context, R.color.textColorWhite))
    setText(R.string.following)
}
