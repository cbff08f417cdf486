/*
 * Runs the tag and untag buttons in listing rows. setButtonInfo stores the callback, the listing
 * and the current tagged state as view tags, and it installs one shared click listener. A click
 * flips the state through the callback and updates the text and the check mark. The shared clicked
 * flag is set by toggleTaggedButton and cleared by setButtonInfo. While it is set, the listener
 * skips the next click and only clears the flag.
 */
package com.dravador.stories.overlay.utils

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dravador.app.R
import com.dravador.data_model.models.ListingSummary
import kotlin.jvm.JvmStatic

object TagActionHelper {
    private var clicked = false
    private val clickListener = View.OnClickListener { v ->
        if (!clicked) {
            val tvText = v.findViewById<TextView>(R.id.tag_listing_text)
            val cImage = v.findViewById<ImageView>(R.id.icon_check_mark)
            // These tags are present only after setButtonInfo has run on this view; otherwise the
            // casts throw.
            val callback = v.getTag(R.id.CALLBACK) as TagListingCallback
            val item = v.getTag(R.id.DATA) as ListingSummary
            var isTagged = v.getTag(R.id.TAGGED) as Boolean
            if (isTagged) {
                callback.removeTag(item)
            } else {
                callback.addTag(item)
            }
            isTagged = !isTagged
            v.setTag(R.id.TAGGED, isTagged)
            toggleTaggedButton(isTagged, tvText, cImage)
        } else clicked = false
    }

    @JvmStatic
    fun setTaggedButton(isTagged: Boolean, textView: TextView, imageView: ImageView) {
        // This matches toggleTaggedButton but leaves clicked alone, so it suits plain binding.
        textView.setText(if (isTagged) R.string.tagged else R.string.tag_listing)
        imageView.visibility = if (isTagged) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun toggleTaggedButton(isTagged: Boolean, textView: TextView, imageView: ImageView) {
        textView.setText(if (isTagged) R.string.tagged else R.string.tag_listing)
        imageView.visibility = if (isTagged) View.VISIBLE else View.GONE
        clicked = true
    }

    @JvmStatic
    fun setButtonInfo(
        view: LinearLayout,
        item: ListingSummary,
        callback: TagListingCallback
    ) {
        clicked = false
        view.setTag(R.id.CALLBACK, callback)
        view.setTag(R.id.DATA, item)
        view.setOnClickListener(clickListener)
        // The starting state comes from the callback, so it reflects tags already made elsewhere.
        view.setTag(R.id.TAGGED, callback.isTagged(item))
    }
}
