/*
 * Supplies VideoResolver instances to Dagger. Each get() pulls a FileManager, ContentResolver and
 * CoroutineDispatcher from their Providers and passes them to newInstance, which calls the
 * constructor directly.
 */
package com.dravador.repository.file

import android.content.ContentResolver
import com.dravador.repository.file.manager.FileManager
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "RedundantVisibilityModifier",
    "UNCHECKED_CAST"
)
public class VideoResolver_Factory(
    private val fileManager: Provider<FileManager>,
    private val contentResolver: Provider<ContentResolver>,
    private val dispatcher: Provider<CoroutineDispatcher>
) : Factory<VideoResolver> {
    /**
     * Every call asks all three Providers again rather than reusing values from an earlier call.
     */
    public override fun `get`(): VideoResolver = newInstance(fileManager.`get`(),
          contentResolver.`get`(), dispatcher.`get`())

    public companion object {
        // create only stores the Providers, and no dependency is fetched until get() runs.
        @JvmStatic
        public fun create(
            fileManager: Provider<FileManager>,
            contentResolver: Provider<ContentResolver>,
            dispatcher: Provider<CoroutineDispatcher>
        ): VideoResolver_Factory = VideoResolver_Factory(fileManager, contentResolver,
            dispatcher)

        // newInstance skips the Providers and takes dependencies that are already resolved.
        @JvmStatic
        public fun newInstance(
            fileManager: FileManager,
            contentResolver: ContentResolver,
            dispatcher: CoroutineDispatcher
        ): VideoResolver = VideoResolver(fileManager, contentResolver, dispatcher)
    }
}
