/*
 * Hosts the story overlay editor: it inflates a layout holding a MotionView canvas, a toolbar of
 * add and close buttons, a theme flow layout, shop and post buttons and a delete target. Text,
 * user and brand entities are built from TextLayers and handed to MotionView. MotionView reports
 * drags back through onMove and onMoveEnd, which hide the toolbar, scale the delete icon, and on
 * release either delete the selected entity or unselect it. Text editing is a stash and restore
 * cycle: editTextMode hides the toolbar and stashes the entity, and handleTextEntityUpdate
 * restores it and re-adds it only if it still has text. The result is exported as a bitmap scaled
 * to 1080x1920 together with a list of Overlay share data.
 */
package com.dravador.stories.overlay.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.dravador.app.R
import com.dravador.data_model.models.story.Overlay
import com.dravador.data_model.models.story.overlay.OverlayContentType
import com.dravador.stories.overlay.model.Typeface
import com.dravador.stories.overlay.ui.TextEditorFragment
import com.dravador.stories.overlay.utils.FontProvider
import com.dravador.stories.overlay.widget.entity.DefinedEntity
import com.dravador.stories.overlay.widget.entity.MotionEntity
import com.dravador.stories.overlay.widget.entity.TextEntity
import com.dravador.stories.overlay.widget.entity.TextLayer
import com.dravador.ui.customviews.PMButton
import com.dravador.ui.customviews.PMFlowLayout
import com.dravador.utils.ImageUtils
import com.dravador.utils.meta_data.Theme
import com.dravador.utils.ViewUtils

/**
 * Implements both callbacks so it receives finished text edits from the editor and drag and
 * selection events from MotionView.
 */
class OverlayView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyle, defStyleRes),
        TextEditorFragment.TextEditorCallback,
        MotionView.MotionViewCallback {

    interface OverlayCallback {
        fun onEntitySelected(entity: MotionEntity)
    }

    companion object {
        /**
         * setThemes adds an empty placeholder button only while fewer themes than this are tagged,
         * so with 1 the placeholder appears only for an empty list.
         */
        const val MAX_TAGGED_THEMES = 1
    }

    /**
     * Must be assigned before any entity is selected, because onEntitySelected forwards to it and
     * reading an unset lateinit throws.
     */
    lateinit var overlayCallback: OverlayCallback
    /**
     * Passed to every entity created here, so each typeface is loaded once and then served from
     * its cache.
     */
    val fontProvider = FontProvider(resources)
    var editable: Boolean = false

    private val motionView: MotionView
    private val overlayContainer: View
    private val close: ImageView
    private val addText: ImageView
    private val addUser: ImageView
    private val addListing: ImageView
    private val addBrand: ImageView
    private val themeContainer: PMFlowLayout
    private val shopListingsButton: PMButton
    private val postStoryButton: PMButton
    private val deleteIcon: ImageView

    /**
     * Must be set before setThemes runs, because every theme button it creates reads it.
     */
    lateinit var themeClickListener: View.OnClickListener

    /**
     * True while the delete icon is scaled up, so animate starts one grow or shrink per crossing
     * of the icon's bounds instead of one per move event.
     */
    private var hasAnimated = false

    init {
        LayoutInflater.from(context).inflate(R.layout.stories_overlay_layout, this, true)

        if (attrs != null) {
            // Reads the styleable entry at index 0 into editable; without attrs, or when that
            // attribute is unset, editable stays false.
            val a = context.obtainStyledAttributes(attrs, R.styleable.OverlayView, 0, 0)
            editable = a.getBoolean(0, false)
            a.recycle()
        }

        motionView = this.findViewById(R.id.main_motion_view)
        // Routes MotionView's selection and drag events into onEntitySelected, onMove and
        // onMoveEnd.
        motionView.setMotionViewCallback(this)

        overlayContainer = this.findViewById(R.id.overlay_container)

        close = this.findViewById(R.id.close)
        addText = this.findViewById(R.id.add_text)
        addUser = this.findViewById(R.id.add_user)
        addListing = this.findViewById(R.id.add_listing)
        addBrand = this.findViewById(R.id.add_brand)
        themeContainer = this.findViewById(R.id.theme_container)
        shopListingsButton = this.findViewById(R.id.shop_listing_button)
        postStoryButton = this.findViewById(R.id.post_story_button)
        deleteIcon = this.findViewById(R.id.delete_tag_icon)
    }

    fun addTextEntity(): MotionEntity {
        val textLayer = TextLayer()
        // 16dp in pixels, which is then doubled: 32 px at density 1.0, 96 px at density 3.0.
        val textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f, resources.displayMetrics
        )

        // Uses the view's width and height, which are 0 before layout, whereas user and brand
        // entities use canvasWidth and canvasHeight.
        val textEntity = TextEntity(textLayer, OverlayContentType.TEXT, motionView.width,
                motionView.height, fontProvider, resources, textSize * 2)

        motionView.addEntityWithInitialTranslation(textEntity)
        // Selects the new entity at once by forwarding it to overlayCallback.
        onEntitySelected(textEntity)
        return textEntity
    }

    fun addUserEntity(userId: String, userHandle: String, updateUi: Boolean) {
        val textLayer = TextLayer().apply {
            this.text = "@$userHandle"
            this.backgroundColor  = ContextCompat.getColor(context, R.color.user_bg_color)
            this.font.color = ContextCompat.getColor(context, R.color.textColorBlack)
            this.font.typeface = Typeface.GOTHAM
        }

        val textEntity = DefinedEntity(context, textLayer, OverlayContentType.USER, userId, motionView.canvasWidth, motionView.canvasHeight, fontProvider)
        motionView.addEntityWithInitialTranslation(textEntity)
        // The redraw happens only when the caller asks for it; addBrandEntity never triggers one.
        if (updateUi) motionView.updateUi()
    }

    fun addBrandEntity(brandId: String, brandName: String) {
        val textLayer = TextLayer().apply {
            this.text = brandName
            this.backgroundColor = ContextCompat.getColor(context, R.color.brand_bg_color)
            this.font.color = ContextCompat.getColor(context, R.color.textColorWhite)
            this.font.typeface = Typeface.GOTHAM
        }

        val textEntity = DefinedEntity(context, textLayer, OverlayContentType.BRAND, brandId, motionView.canvasWidth, motionView.canvasHeight, fontProvider)
        motionView.addEntityWithInitialTranslation(textEntity)
    }

    override fun handleTextEntityUpdate() {
        // Takes back the entity stashed by editTextMode.
        val textEntity = motionView.restoreTextEntity()
        // An entity whose text was cleared is not added back
        if (textEntity.layer.text.length > 0) {
            textEntity.updateEntity()
            motionView.addAndDrawEntity(textEntity)
        }
        // Clears the stash in both cases, so an entity whose text was emptied is simply dropped.
        motionView.resetTempEntity()
        ViewUtils.visible(overlayContainer)
    }

    fun editTextMode(entity: TextEntity) {
        ViewUtils.invisible(overlayContainer)
        motionView.stashTextEntity(entity)
    }

    fun setThemes(themes: List<Theme>) {
        // Rebuilds the buttons from scratch, so repeated calls do not pile them up.
        themeContainer.removeAllViews()
        themes.forEach {
            val themeTextView = LayoutInflater.from(context).inflate(R.layout.stories_overlay_theme_flowlayout_item,
                    null)

            val pmButton = themeTextView.findViewById<PMButton>(R.id.theme_button)
            pmButton.text = it.hashTag
            // Strips compound drawables so tagged buttons show only the hashtag; the placeholder
            // below keeps the layout's default text and drawables.
            pmButton.setCompoundDrawables(null, null, null, null)
            pmButton.setOnClickListener(this.themeClickListener)
            themeContainer.addView(themeTextView)
        }

        if (themes.size < MAX_TAGGED_THEMES) {
            val themeTextView = LayoutInflater.from(context).inflate(R.layout.stories_overlay_theme_flowlayout_item,
                    null)

            val pmButton = themeTextView.findViewById<PMButton>(R.id.theme_button)
            pmButton.setOnClickListener(this.themeClickListener)
            themeContainer.addView(themeTextView)
        }
    }

    fun setShopListingsButtonText(numListings: Int) {
        if (numListings > 0) {
            // numListings is passed as both the plural quantity and the format argument, so 3
            // selects the plural form and inserts 3.
            shopListingsButton.text = resources.getQuantityString(R.plurals.numberOfItems, numListings, numListings)
            ViewUtils.visible(shopListingsButton)
        } else {
            // Zero or a negative count removes the button from layout entirely.
            ViewUtils.gone(shopListingsButton)
        }
    }

    fun getEntityShareInfo(): List<Overlay> {
        return motionView.entityShareInfo
    }

    fun getOverlayBitmap(): Bitmap {
        var bitmap = motionView.createOverlayBitmap()
        // The exported image is always 1080x1920, whatever the canvas size.
        bitmap = ImageUtils.scaleBitmap(1080, 1920, bitmap)
        return bitmap
    }

    private fun pointInDeletionView(x: Int, y: Int): Boolean {
        // The icon's left, top, right and bottom are in its parent's coordinates, so x and y must
        // be in that same space; Rect.contains excludes the right and bottom edges.
        val location = Rect(deleteIcon.left, deleteIcon.top, deleteIcon.right, deleteIcon.bottom)
        return location.contains(x, y)
    }

    private fun animate(view: ImageView, x: Int, y: Int) {
        val pointInDeletionView = pointInDeletionView(x, y)

        // On entering the icon, it grows from 1x to 1.8x around its center over 200 ms, and
        // fillAfter keeps it grown; on leaving, the reverse animation shrinks it back.
        if (pointInDeletionView) {
            if (!hasAnimated) {
                hasAnimated = true
                val translateAnimation = ScaleAnimation(
                        1f, 1.8f, 1f, 1.8f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                translateAnimation.duration = 200
                translateAnimation.fillAfter = true
                view.startAnimation(translateAnimation)
            }
        } else {
            if (hasAnimated) {
                hasAnimated = false
                val translateAnimation = ScaleAnimation(
                        1.8f, 1f, 1.8f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                translateAnimation.duration = 200
                translateAnimation.fillAfter = true
                view.startAnimation(translateAnimation)
            }
        }
    }

    override fun onEntitySelected(entity: MotionEntity) {
        overlayCallback.onEntitySelected(entity)
    }

    override fun onMove(x: Int, y: Int, rotationOrScaleInProgress: Boolean) {
        // Any drag hides the toolbar, and onMoveEnd shows it again.
        if (overlayContainer.visibility == View.VISIBLE) {
            ViewUtils.invisible(overlayContainer)
        }

        // During rotation or scaling the delete target is hidden, so it reacts only to plain
        // moves.
        if (!rotationOrScaleInProgress) {
            ViewUtils.visible(deleteIcon)
            animate(deleteIcon, x, y)
        } else {
            ViewUtils.gone(deleteIcon)
        }
    }

    override fun onMoveEnd(x: Int, y: Int) {
        ViewUtils.visible(overlayContainer)
        // Drops the fill-after scale and resets the flag, so the next drag starts from normal
        // size.
        deleteIcon.clearAnimation()
        hasAnimated = false
        ViewUtils.gone(deleteIcon)

        // Releasing inside the icon's bounds deletes the selected entity; releasing anywhere else
        // only unselects it.
        if (pointInDeletionView(x, y)) {
            motionView.deleteSelectedEntity()
        } else {
            motionView.unselectEntity()
        }
    }

    fun setCloseClickListener(listener: OnClickListener) {
        close.setOnClickListener(listener)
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
        shopListingsButton.setOnClickListener(listener)
    }

    fun setPostClickListener(listener: OnClickListener) {
        postStoryButton.setOnClickListener(listener)
    }
}
