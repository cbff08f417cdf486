/*
 * A compound view that inflates image_text_item into itself and fills its image and text from the
 * ImageAndTextView styled attributes. setImage and setText replace them later, and setText also
 * caps the line count.
 */
package com.dravador.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.dravador.app.R

class ImageAndTextView(context: Context, attributeSet: AttributeSet): LinearLayout(context, attributeSet) {

    val textView: PMTextView
    val imageView: ImageView
    init {
        View.inflate(getContext(), R.layout.image_text_item, this)
        val attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ImageAndTextView)
        // Index 1 holds the text, index 0 the image
        val text = attributes.getString(1)
        val image = attributes.getDrawable(0)
        textView = findViewById(R.id.text)
        imageView = findViewById(R.id.image)
        textView.text = text
        imageView.setImageDrawable(image)
        // The attributes are recycled only after both values are read.
        attributes.recycle()
    }

    fun setImage(image: Drawable){
        imageView.setImageDrawable(image)
    }

    /**
     * JvmOverloads lets Java callers omit maxLines, which defaults to one line.
     */
    @JvmOverloads
    fun setText(text: CharSequence, maxLines: Int = 1){
        textView.text = text
        textView.maxLines = maxLines
    }
}
