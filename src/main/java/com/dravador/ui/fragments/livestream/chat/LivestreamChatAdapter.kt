/*
 * The chat list of a live show. Each row shows the writer's picture and one text: the writer's
 * name in bold, then the message, with @mentions of the viewer highlighted in bold and accent
 * colour and other mentions in bold. A tap on a row hands its message to onMessageClicked.
 */
package com.dravador.ui.fragments.livestream.chat

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.ChatItemBinding
import com.dravador.core.string.getString
import com.dravador.font.Fonts

/**
 * Each bind builds the row's text from scratch as a spannable: the writer's name, one space, then
 * the message. Bold and colour spans are laid over that text at offsets taken from the message's
 * mention matches. DIFF lets the list animate only the rows whose message or content changed when
 * a new list is submitted.
 */
class LivestreamChatAdapter(
    private val fonts: Fonts,
    private val onMessageClicked: (ChatMessageUiModel) -> Unit,
) : ListAdapter<ChatMessageUiModel, LivestreamChatAdapter.ChatViewHolder>(DIFF) {

    /**
     * The row is inflated without attaching it to the parent, because RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder =
        ChatViewHolder(ChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Holders are reused for other messages, so bind resets everything: text, typeface, avatar and
     * click listener.
     */
    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ChatViewHolder(private val binding: ChatItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(chatMessage: ChatMessageUiModel) {
            val context = binding.root.context
            val name = context.getString(chatMessage.userName)
            val body = context.getString(chatMessage.message)
            // For example, name "ann" and body "hi @bob" give "ann hi @bob", which is 11
            // characters long, and the name spans offsets 0 to 3.
            val text = SpannableStringBuilder().append(name).append(' ').append(body)
            text.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Mentions were found in "name message", the same text as shown here.
            val accent = ContextCompat.getColor(context, R.color.burgundy)
            // Each entry pairs a mention type with all its matches. Their ranges index this
            // combined text, not the body alone.
            chatMessage.mentions.forEach { (type, matches) ->
                matches.forEach { match ->
                    val end = minOf(match.range.last + 1, text.length)
                    // This returns only from the inner lambda, so only this match is skipped. A
                    // range that starts at or past its clamped end, such as 12..13 in 11
                    // characters, gets no span.
                    if (match.range.first >= end) return@forEach
                    text.setSpan(StyleSpan(Typeface.BOLD), match.range.first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // A mention of the viewer gets the accent colour on top of bold; other
                    // mentions stay bold only.
                    if (type == ChatMessageUiModel.MentionType.LOGGED_IN_USER) {
                        text.setSpan(ForegroundColorSpan(accent), match.range.first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            binding.message.typeface = fonts.quasimoda.regular
            binding.message.text = text
            val imageUrl = chatMessage.userImageUrl
            // Without the default image, a reused row with no URL would keep the previous writer's
            // picture.
            if (imageUrl != null) binding.userAvatar.loadImage(imageUrl) else binding.userAvatar.loadDefaultImage()
            // The listener captures this bind's message, so a tap reports the row's current
            // message.
            binding.root.setOnClickListener { onMessageClicked(chatMessage) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ChatMessageUiModel>() {
            // && binds tighter than ||. Two messages count as the same row when they share a
            // non-null id, or when they are the very same instance. Two messages that both have a
            // null id match only by identity.
            override fun areItemsTheSame(oldItem: ChatMessageUiModel, newItem: ChatMessageUiModel) =
                oldItem.id != null && oldItem.id == newItem.id || oldItem === newItem

            // When equals says the message changed, the row is rebound in place rather than
            // replaced.
            override fun areContentsTheSame(oldItem: ChatMessageUiModel, newItem: ChatMessageUiModel) = oldItem == newItem
        }
    }
}
