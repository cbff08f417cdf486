/*
 * Tells Dagger which implementation backs each repository and file-handling interface, and
 * supplies the platform objects they need. Most entries are @Binds aliases from an interface to
 * its Impl class, so Dagger must be able to build each Impl from the graph. The two FileResolver
 * bindings are told apart only by their qualifiers. The Context comes from the component factory,
 * ContentResolver and Resources are taken from it, and the file creator and saver are chosen by
 * Android version each time they are provided.
 */
package com.dravador.repository.di

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.os.Build

import com.dravador.repository.file.FileRepository
import com.dravador.repository.file.FileRepositoryImpl
import com.dravador.repository.file.FileResolver
import com.dravador.repository.file.ImageResolver
import com.dravador.repository.file.VideoResolver
import com.dravador.repository.file.manager.FileManager
import com.dravador.repository.file.manager.FileManagerImpl
import com.dravador.repository.file.manager.creator.DirectoryProvider
import com.dravador.repository.file.manager.creator.DirectoryProviderImpl
import com.dravador.repository.file.manager.creator.FileCreator
import com.dravador.repository.file.manager.creator.FileCreatorImpl
import com.dravador.repository.file.manager.creator.FileCreatorLegacy
import com.dravador.repository.file.manager.saver.FileSaver
import com.dravador.repository.file.manager.saver.FileSaverImpl
import com.dravador.repository.file.manager.saver.FileSaverLegacyImpl
import com.dravador.repository.media.ImageRepository
import com.dravador.repository.media.ImageRepositoryImpl
import com.dravador.repository.media.VideoRepository
import com.dravador.repository.media.VideoRepositoryImpl
import com.dravador.repository.metadata.NoAuthRepository
import com.dravador.repository.metadata.NoAuthRepositoryImpl
import com.dravador.repository.payment.OrderRepository
import com.dravador.repository.payment.OrderRepositoryImpl
import com.dravador.repository.styles.StylesRepository
import com.dravador.repository.styles.StylesRepositoryImpl
import com.dravador.repository.v2.bundle.BundleRepository
import com.dravador.repository.v2.bundle.BundleRepositoryImpl
import com.dravador.repository.v2.external.ExternalRepository
import com.dravador.repository.v2.external.ExternalRepositoryImpl
import com.dravador.repository.v2.listing.ListingRepository
import com.dravador.repository.v2.listing.ListingRepositoryImpl
import com.dravador.repository.v2.search.SearchRepository
import com.dravador.repository.v2.search.SearchRepositoryImpl
import com.dravador.repository.v2.user.UserRepository
import com.dravador.repository.v2.user.UserRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
internal abstract class RepositoryModule {
    @Binds
    internal abstract fun noAuthRepository(noAuthRepositoryImpl: NoAuthRepositoryImpl): NoAuthRepository

    @Binds
    internal abstract fun imageRepository(repositoryImpl: ImageRepositoryImpl): ImageRepository

    @Binds
    internal abstract fun videoRepository(repositoryImpl: VideoRepositoryImpl): VideoRepository

    @Binds
    internal abstract fun fileRepository(repositoryImpl: FileRepositoryImpl): FileRepository

    @Binds
    internal abstract fun fileManager(fileManager: FileManagerImpl): FileManager

    @Binds
    internal abstract fun directoryProvider(directoryProvider: DirectoryProviderImpl): DirectoryProvider

    @Binds
    @ImageResolverQualifier
    internal abstract fun imageResolver(fileResolver: ImageResolver): FileResolver

    @Binds
    @VideoResolverQualifier
    internal abstract fun videoResolver(fileResolver: VideoResolver): FileResolver

    @Binds
    internal abstract fun bundleRepository(repositoryImpl: BundleRepositoryImpl): BundleRepository

    @Binds
    internal abstract fun listingRepository(repositoryImpl: ListingRepositoryImpl): ListingRepository

    @Binds
    internal abstract fun orderRepository(repositoryImpl: OrderRepositoryImpl): OrderRepository

    @Binds
    internal abstract fun searchRepository(searchRepositoryImpl: SearchRepositoryImpl): SearchRepository

    @Binds
    internal abstract fun stylesRepository(repositoryImpl: StylesRepositoryImpl): StylesRepository

    @Binds
    internal abstract fun externalRepository(externalRepositoryImpl: ExternalRepositoryImpl): ExternalRepository

    @Binds
    internal abstract fun userRepository(repositoryImpl: UserRepositoryImpl): UserRepository

    companion object {
        /**
         * Every CoroutineDispatcher injected without a qualifier from this graph is
         * Dispatchers.IO, the pool meant for blocking file and network work.
         */
        @Provides
        fun backgroundDispatcher(): CoroutineDispatcher = Dispatchers.IO

        @Provides
        fun contentResolver(context: Context): ContentResolver {
            // This provider has no scope, so the lookup on the bound Context runs again on each
            // request.
            return context.contentResolver
        }

        @Provides
        fun resources(context: Context): Resources {
            // Also without a scope; it reads from the same Context that the component was created
            // with.
            return context.resources
        }

        // Scoped storage (MediaStore) is used from Android Q on
        @Provides
        fun fileCreator(contentResolver: ContentResolver,
                        directoryProvider: DirectoryProvider): FileCreator
                = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            /**
             * On API 29 (Q) and above, the MediaStore-backed creator gets both the
             * DirectoryProvider and the ContentResolver; below that, FileCreatorLegacy gets only
             * the DirectoryProvider, so a device on API 28 never touches the ContentResolver here.
             */
            FileCreatorImpl(directoryProvider, contentResolver)
        else
            FileCreatorLegacy(directoryProvider)

        @Provides
        fun fileSaver(contentResolver: ContentResolver): FileSaver
                = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            /**
             * Uses the same Q cutoff as fileCreator, so on one device the creator and saver always
             * use the same storage path: API 29 and above gets FileSaverImpl with the
             * ContentResolver, older devices get FileSaverLegacyImpl with no arguments.
             */
            FileSaverImpl(contentResolver)
        else
            FileSaverLegacyImpl()
    }
}
