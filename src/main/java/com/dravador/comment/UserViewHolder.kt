/*
 * Binds one user reference into a suggestion row, showing the avatar image, the full name and the
 * formatted handle. Taps anywhere on the row are forwarded to the supplied callback.
 */
package com.dravador.comment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.ui.customviews.PMGlideImageView

class UserViewHolder(
    itemView: View,
    private val userHandleClick: (UserReference) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Views are looked up once when the holder is created and reused on every bind.
     */
    private val userImage = itemView.findViewById<PMGlideImageView>(R.id.user_handle_image)
    private val userName = itemView.findViewById<TextView>(R.id.user_handle_name)
    private val userHandle = itemView.findViewById<TextView>(R.id.user_handle_handle)

    fun onBind(userReference: UserReference) {
        val context = itemView.context
        userImage.setTransformation(2)
        userImage.loadImage(userReference.avatar)
        userName.text = userReference.fullName
        userHandle.text = context.getString(
            com.dravador.resources.R.string.user_handle_format,
            userReference.displayHandle
        )

        // The listener is set again on every bind, so a recycled row reports the reference it
        // currently shows, not one it showed earlier.
        itemView.setOnClickListener {
            userHandleClick(userReference)
        }
    }

}
