/*
 * A cached text (a JSON response or bundled data) kept in one file, by name, in the app's cache
 * directory: whether it is there, its text, when it was last saved, saving and clearing it. The
 * named caches (i18n, story themes, feeds) extend it.
 */
package com.dravador.utils.cache;

import com.dravador.application.PMApplication;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import timber.log.Timber;

public class CacheHelper {

    private final String cacheName;

    protected CacheHelper(String cacheName) {
        this.cacheName = cacheName;
    }

    private File cacheFile() {
        return new File(PMApplication.getContext().getCacheDir(), cacheName);
    }

    public boolean isCacheAvailable() {
        return cacheFile().isFile();
    }

    /** The cached text; null where nothing is cached or the file cannot be read. */
    public String getCache() {
        File file = cacheFile();
        if (!file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Timber.e(e, "Could not read cache %s", cacheName);
            return null;
        }
    }

    /** Replaces the cached text; a null text clears the cache. */
    public void save(String data) {
        if (data == null) {
            clearCache();
            return;
        }
        try {
            Files.write(cacheFile().toPath(), data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Timber.e(e, "Could not write cache %s", cacheName);
        }
    }

    public void clearCache() {
        File file = cacheFile();
        if (file.exists() && !file.delete()) {
            Timber.w("Could not delete cache %s", cacheName);
        }
    }

    /** When the text was last saved; null where nothing is cached. */
    public Date getLastCachedDate() {
        File file = cacheFile();
        return file.isFile() ? new Date(file.lastModified()) : null;
    }
}
