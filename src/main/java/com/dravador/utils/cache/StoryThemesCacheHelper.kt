/*
 * Keeps the story themes JSON in a cache named story_themes, seeded from a bundled asset and
 * refreshable from the API. On construction it saves the asset when there is no cache, when the
 * asset's meta.updatedAt doesn't parse, or when the cached date is older. getData parses the cache
 * lazily into storyThemes. refreshStoryThemesList clears that field after saving a response, so
 * the next read reparses. The cached date comes from the parsed JSON's meta, not from file
 * metadata.
 */
package com.dravador.utils.cache

import android.app.Application
import com.google.gson.Gson
import com.dravador.http.api.PMApiResponse
import com.dravador.http.api.PMApiResponseHandler
import com.dravador.http.api.v2.PMApiV2
import com.dravador.utils.DateUtils
import com.dravador.utils.StringUtils
import com.dravador.utils.meta_data.StoryThemes
import com.dravador.utils.meta_data.Theme
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Date
import okhttp3.ResponseBody

class StoryThemesCacheHelper(application: Application) : CacheHelper("story_themes") {


    init {
        try {
            val jsonText = application.applicationContext.resources
                .assets
                .open("stories_meta/themes.json")
                .bufferedReader().use { it.readText() }

            if (isCacheAvailable()) {
                val instance = Gson().fromJson(jsonText, StoryThemes::class.java)
                val lastUpdatedAt = DateUtils.getDateFromString(instance?.meta?.updatedAt)
                if (lastUpdatedAt != null) {
                    // Also true when the cache has no date, so the asset replaces it.
                    if (lastUpdatedBefore(lastUpdatedAt)) {
                        save(jsonText)
                    }
                } else {
                    save(jsonText)
                }
            }else{
                save(jsonText)
            }

        }
        catch (exception: FileNotFoundException) {
            // FileNotFoundException is an IOException too; either way nothing is saved.
            exception.printStackTrace()
        }
        catch (exception: IOException) {
            exception.printStackTrace()
        }

    }

    /**
     * Declared after init, so this null initializer runs after init and discards whatever getData
     * parsed during the date check.
     */
    private var storyThemes: StoryThemes? = null

    fun getData(): StoryThemes? {
        if (storyThemes == null && isCacheAvailable()) {
            storyThemes = StringUtils.fromJson(getCache(), StoryThemes::class.java)
        }
        return storyThemes
    }

    fun getStoryThemes(): List<Theme> {
        storyThemes = getData()
        // Empty when there is no cache or no data list.
        return storyThemes?.data ?: emptyList()
    }

    // Refresh Cache
    fun refreshStoryThemesList() {
        PMApiV2.getStoryThemes(object : PMApiResponseHandler<ResponseBody> {
            override fun handleResponse(response: PMApiResponse<ResponseBody?>) {
                // Runs in a callback; on error the existing cache and parsed copy stay.
                if (!response.hasError()) {
                    save(response.responseString)
                    storyThemes = null
                }
            }
        })
    }

    fun lastUpdatedBefore(lastUpdatedAt: Date): Boolean {
        getUpdatedAt()?.let {
            // True only when the cached date is strictly earlier; equal dates give false, so an
            // unchanged asset isn't saved again.
            return it.before(lastUpdatedAt)
        }
        return true
    }

    private fun getUpdatedAt(): Date? {
        return getLastCachedDate()
    }

    /**
     * Linear scan returning the first theme with that id, or null.
     */
    fun findTheme(id: String): Theme? {

        getStoryThemes().forEach {
            if (it.id == id) {
                return it
            }
        }
        return null
    }

    override fun getLastCachedDate(): Date? {
        getData()?.let {
            storyThemes = it
        }
        // A blank updatedAt gives null rather than a parse attempt.
        return storyThemes?.meta?.updatedAt?.takeIf { it.isNotEmpty() }
            ?.let { DateUtils.getDateFromString(it) }
    }
}
