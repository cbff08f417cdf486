/*
 * Builds the video player's data source chain: a download cache on disk (least recently used
 * videos are evicted past MAX_CACHE_BYTES), read through a cache data source whose network side
 * is an HTTP source that names the app and device, with local files and content URIs served
 * directly, and whose sink writes what was fetched into the same cache.
 */
package com.dravador.video

import android.content.Context
import com.dravador.application.AppInfo
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSink
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheEvictor
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

private const val CACHE_FOLDER = "video_cache"
private const val MAX_CACHE_BYTES = 100L * 1024 * 1024

fun provideCacheLocation(context: Context): File = File(context.cacheDir, CACHE_FOLDER)

fun provideCacheEvictor(): CacheEvictor = LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES)

fun provideDatabaseProvider(context: Context): DatabaseProvider = StandaloneDatabaseProvider(context)

/**
 * A folder may be held by one SimpleCache only, so the app builds this once.
 */
fun provideDownloadCache(
    cacheLocation: File,
    cacheEvictor: CacheEvictor,
    databaseProvider: DatabaseProvider
): Cache = SimpleCache(cacheLocation, cacheEvictor, databaseProvider)

fun provideHttpDataSourceFactory(appInfo: AppInfo): HttpDataSource.Factory =
    DefaultHttpDataSource.Factory()
        .setUserAgent("Dravador/${appInfo.versionName} (Android; ${appInfo.brand} ${appInfo.model})")
        .setAllowCrossProtocolRedirects(true)

/**
 * Plays http(s) through the given factory and files, assets and content URIs from the device.
 */
fun provideUpStreamDataSourceFactory(
    context: Context,
    httpDataSourceFactory: HttpDataSource.Factory
): DataSource.Factory = DefaultDataSource.Factory(context, httpDataSourceFactory)

fun provideFileDataSourceFactory(): DataSource.Factory = FileDataSource.Factory()

fun provideDataSinkFactory(cache: Cache): DataSink.Factory = CacheDataSink.Factory().setCache(cache)

/**
 * A read that the cache cannot serve goes upstream and is written into the cache as it plays;
 * when the cache fails, playback goes on from upstream.
 */
fun provideCacheDataSourceFactory(
    cache: Cache,
    upstreamDataSourceFactory: DataSource.Factory,
    fileDataSourceFactory: DataSource.Factory,
    cacheWriteDataSinkFactory: DataSink.Factory
): DataSource.Factory =
    CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
        .setCacheReadDataSourceFactory(fileDataSourceFactory)
        .setCacheWriteDataSinkFactory(cacheWriteDataSinkFactory)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
