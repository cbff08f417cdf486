/*
 * Describes a media file the app is about to write: its type (which gives the extension and MIME
 * type), where it goes (app cache, shared media or the file provider folder) and an optional name
 * to use instead of a generated one.
 */
package com.dravador.repository.file

sealed class FileMetaInfo(
    val type: Type,
    val where: Where,
    val customFileName: String?,
) {
    val mime: String get() = type.mime

    enum class Type(val extension: String, val mime: String) {
        JPEG("jpg", "image/jpeg"),
        PNG("png", "image/png"),
        MP4("mp4", "video/mp4"),
    }

    enum class Where {
        INTERNAL,
        EXTERNAL,
        FILE_PROVIDER,
    }

    sealed class ImageMetaInfo(type: Type, where: Where, customFileName: String?) :
        FileMetaInfo(type, where, customFileName) {

        class JpegMetaInfo(where: Where = Where.INTERNAL, customFileName: String? = null) :
            ImageMetaInfo(Type.JPEG, where, customFileName)

        class PngMetaInfo(where: Where = Where.INTERNAL, customFileName: String? = null) :
            ImageMetaInfo(Type.PNG, where, customFileName)
    }

    sealed class VideoMetaInfo(type: Type, where: Where, customFileName: String?) :
        FileMetaInfo(type, where, customFileName) {

        class Mp4MetaInfo(where: Where = Where.INTERNAL, customFileName: String? = null) :
            VideoMetaInfo(Type.MP4, where, customFileName)
    }
}
