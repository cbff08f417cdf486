/*
 * Hosts the story overlay editor: it inflates the overlay layout, wires the toolbar buttons, and
 * places text, user and brand stickers on an OverlayView canvas. Sticker selection and removal
 * events from that canvas pass through this view to an OverlayCreationCallback. Text editing works
 * in two steps: editTextMode stashes a sticker and hides the controls, and handleTextStickerUpdate
 * puts it back and shows the controls again. The controls also hide while a sticker is being
 * dragged and reappear when the drag ends. The finished overlays are read back with getOverlays
 * and getOverlayBitmap.
 */
package com.dravador.stories.overlay.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.dravador.app.R
import com.dravador.application.PMApplication
import com.dravador.data_model.models.video.Overlay
import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.font.Fonts
import com.dravador.overlay.stickers.creation.Sticker
import com.dravador.overlay.stickers.creation.StyledSticker
import com.dravador.overlay.stickers.creation.TextSticker
import com.dravador.overlay.stickers.layer.StyleLayer
import com.dravador.overlay.view.OverlayView
import com.dravador.stories.overlay.model.Typeface

class OverlayCreationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyle, defStyleRes), OverlayView.StickerCallback {

    /**
     * The cast requires the application context to be a PMApplication; otherwise construction
     * throws ClassCastException.
     */
    private val fonts: Fonts = (context.applicationContext as PMApplication).applicationComponent.fonts
    /**
     * Must be assigned before any sticker is selected or removed, including by addTextSticker,
     * which selects its sticker directly; otherwise UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var overlayCreationCallback: OverlayCreationCallback
    lateinit var themeClickListener: View.OnClickListener

    private val overlayView: OverlayView
    private val overlayContainer: View

    private val back: ImageView
    private val sound: ImageView

    val addText: ImageView
    val addUser: ImageView
    val addListing: ImageView
    private val addBrand: ImageView
    private val postStoryButton: ImageView

    private val numListingsContainer: MaterialCardView

    private val numListingsCount: TextView
    val listingsAnimation: LottieAnimationView

    init {
        // Attaching to this view lets the findViewById calls below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.stories_overlay_layout, this, true)
        overlayView = findViewById(R.id.overlay_view)
        // Routes the canvas's sticker selection, removal and move events to the overrides in this
        // class.
        overlayView.stickerCallback = this
        overlayContainer = findViewById(R.id.overlay_container)
        back = findViewById(R.id.back)
        sound = findViewById(R.id.sound)
        addText = findViewById(R.id.add_text)
        addUser = findViewById(R.id.add_user)
        addListing = findViewById(R.id.add_listing)
        addBrand = findViewById(R.id.add_brand)
        postStoryButton = findViewById(R.id.post_story)
        numListingsContainer = findViewById(R.id.listings_count_container)
        numListingsCount = findViewById(R.id.listings_count)
        listingsAnimation = findViewById(R.id.tagged_listings_view)
    }

    /**
     * The sticker is sized from overlayView's view width and height, which are 0 before layout.
     * User and brand stickers use canvasWidth and canvasHeight instead.
     */
    fun addTextSticker() {
        val textStickerStyles = StyleLayer()
        val textSticker = TextSticker(
            textStickerStyles,
            OverlayContentType.TEXT,
            overlayView.width,
            overlayView.height,
            fonts,
            context
        )
        overlayView.addStickerWithInitialTranslationToCenter(textSticker)
        // Selecting the new sticker right away notifies the callback, so the host can react as
        // soon as the sticker exists.
        onStickerSelected(textSticker)
    }

    fun addUserSticker(userId: String, userHandle: String, updateUi: Boolean) {
        val userStyles = StyleLayer()
        userStyles.text = "@$userHandle"
        userStyles.font.color = ContextCompat.getColor(context, com.dravador.resources.R.color.textColorWhite)
        userStyles.font.typeface = Typeface.GOTHAM
        val user = StyledSticker(
            context,
            fonts,
            userStyles,
            OverlayContentType.USER,
            userId,
            overlayView.getCanvasWidth(),
            overlayView.getCanvasHeight()
        )
        overlayView.addStickerWithInitialTranslationToBottomLeft(user)
        if (updateUi) {
            overlayView.invalidate()
        }
    }

    /**
     * Styled like the user sticker but with black text and the raw brand name. No invalidate is
     * requested here.
     */
    fun addBrandSticker(brandId: String, brandName: String) {
        val brandStyles = StyleLayer()
        brandStyles.text = brandName
        brandStyles.font.color = ContextCompat.getColor(context, com.dravador.resources.R.color.textColorBlack)
        brandStyles.font.typeface = Typeface.GOTHAM
        val brand = StyledSticker(
            context,
            fonts,
            brandStyles,
            OverlayContentType.BRAND,
            brandId,
            overlayView.getCanvasWidth(),
            overlayView.getCanvasHeight()
        )
        overlayView.addStickerWithInitialTranslationToBottomLeft(brand)
    }

    /**
     * Expects editTextMode to have stashed a TextSticker first; any other restored type makes the
     * cast throw. If the edited text is empty, the sticker is not added back, and resetting the
     * temp slot drops it.
     */
    fun handleTextStickerUpdate() {
        val sticker = overlayView.restoreTempSticker() as TextSticker
        if (sticker.layer.text.isNotEmpty()) {
            sticker.updateSticker()
            overlayView.addStickerAndRedraw(sticker)
        }
        overlayView.resetTempSticker()
        // Undoes the hiding done in editTextMode.
        overlayContainer.visibility = View.VISIBLE
    }

    fun editTextMode(textSticker: TextSticker) {
        // INVISIBLE keeps the controls' layout space while they are hidden.
        overlayContainer.visibility = View.INVISIBLE
        overlayView.stashSticker(textSticker)
    }

    fun getOverlays(): List<Overlay> {
        return overlayView.getOverlays()
    }

    /**
     * Returns null when the canvas yields no bitmap.
     */
    fun getOverlayBitmap(): Bitmap? {
        val overlayBitmap = overlayView.createOverlayBitmap()
        // scaled to the story video size
        return overlayBitmap?.let {
            // The output is always 720x1280 with filtering, whatever the source aspect; a
            // 1080x1920 canvas is scaled by two thirds.
            Bitmap.createScaledBitmap(it, 720, 1280,
                true)
        }
    }

    fun soundVisibility(isVisible: Boolean) {
        // GONE removes the sound button from layout instead of only hiding it.
        if (isVisible) sound.visibility = View.VISIBLE else sound.visibility = View.GONE
    }

    fun setMute(isMute: Boolean) {
        val soundId =
            if (isMute) com.dravador.resources.R.drawable.ic_sound_off else com.dravador.resources.R.drawable.ic_sound_on
        sound.setImageResource(soundId)
    }

    fun clearOverlayViewStickers() {
        overlayView.clearStickers()
    }

    override fun onStickerSelected(sticker: Sticker) {
        overlayCreationCallback.onStickerSelected(sticker)
    }

    override fun onStickerRemoved(sticker: Sticker) {
        overlayCreationCallback.removeTag(sticker)
    }

    /**
     * Hides the controls on the first move event; the visibility check skips redundant sets on
     * later events.
     */
    override fun onMove(x: Float, y: Float, rotationOrScaleInProgress: Boolean) {
        if (overlayContainer.visibility == View.VISIBLE) {
            overlayContainer.visibility = View.INVISIBLE
        }
    }

    override fun onMoveEnd(x: Float, y: Float) {
        // Restores the controls unconditionally when a drag ends.
        overlayContainer.visibility = View.VISIBLE
    }

    // adaptor functions
    fun setBackClickListener(listener: OnClickListener) {
        back.setOnClickListener(listener)
    }

    fun setSoundClickListener(listener: OnClickListener) {
        sound.setOnClickListener(listener)
    }

    fun setAddTextClickListener(listener: OnClickListener) {
        addText.setOnClickListener(listener)
    }

    fun setAddUserClickListener(listener: OnClickListener) {
        addUser.setOnClickListener(listener)
    }

    fun setAddListingClickListener(listener: OnClickListener) {
        addListing.setOnClickListener(listener)
    }

    fun setAddBrandClickListener(listener: OnClickListener) {
        addBrand.setOnClickListener(listener)
    }

    fun setShopListingsClickListener(listener: OnClickListener) {
        listingsAnimation.setOnClickListener(listener)
    }

    fun setPostClickListener(listener: OnClickListener) {
        postStoryButton.setOnClickListener(listener)
    }

    /**
     * For 0 or fewer listings, the badge and animation become INVISIBLE and the count text is left
     * as is. For 1 listing, both show and the animation is paused. For 3 listings, "3" is shown
     * and the animation plays.
     */
    fun updateListingAnimation(numCoverShots: Int) {
        if (numCoverShots >= 1) {
            numListingsContainer.visibility = View.VISIBLE
            numListingsCount.text = numCoverShots.toString()
            listingsAnimation.visibility = View.VISIBLE
            if (numCoverShots > 1) {
                listingsAnimation.playAnimation()
            } else {
                listingsAnimation.pauseAnimation()
            }
        } else {
            numListingsContainer.visibility = View.INVISIBLE
            listingsAnimation.visibility = View.INVISIBLE
        }
    }

    /**
     * Implemented by the host; onStickerSelected and onStickerRemoved in this class forward to it.
     */
    interface OverlayCreationCallback {
        fun onStickerSelected(sticker: Sticker)
        fun removeTag(sticker: Sticker)
    }

}
