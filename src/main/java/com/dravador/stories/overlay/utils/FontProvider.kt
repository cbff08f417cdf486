package com.dravador.stories.overlay.utils

import android.content.res.Resources
import android.graphics.Typeface

import com.dravador.stories.overlay.model.FontName

/**
 * Responsible for loading and providing fonts for [FontName]s.
 */
class FontProvider(private val resources: Resources) {

    private val typefaces = mutableMapOf<FontName, Typeface>()

    /**
     * Returns the [FontName]'s associated [android.graphics.Typeface].
     * Caches all loaded typefaces.
     */
    fun getTypeface(typefaceName: FontName): Typeface {
        // Each font is read from the "fonts/" asset folder only on its first request for that
        // name. Later calls return the same cached Typeface.
        var typeface = typefaces[typefaceName]
        if (typeface == null) {
            typeface = Typeface.createFromAsset(resources.assets, "fonts/${typefaceName.fontFilePath}")
            typefaces[typefaceName] = typeface
        }
        return typeface
    }

}
