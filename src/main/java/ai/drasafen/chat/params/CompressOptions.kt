/*
 * Holds the limits for compressing images, thumbnails, video and map bitmaps. Each field has a
 * default, so CompressOptions() works unchanged, and callers change single limits by named
 * argument or setter.
 */
package ai.drasafen.chat.params

/**
 * All properties are constructor vars, so equals, hashCode and copy include every one.
 */
data class CompressOptions(
    /**
     * 压缩-图片：最大宽度
     */
    var imageWidth: Int = 1080,
    /**
     * 压缩-图片：最大高度
     */
    var imageHeight: Int = 1080,
    /**
     * 压缩-图片：质量
     */
    var imageQuality: Float = 0.85f,
    /**
     * 压缩-原图：最大大小
     */
    var maxOriginalImageSize: Int = 200,
    /**
     * 压缩-缩略图：最大值
     */
    var thumbnailMaxSize: Int = 240,
    /**
     * 压缩-缩略图：最小值
     */
    var thumbnailMinSize: Int = 100,
    /**
     * 压缩-缩略图：质量
     */
    var thumbnailQuality: Float = 0.3f,
    /**
     * 压缩-视频：最大宽度
     */
    var sightCompressWidth: Int = 544,
    /**
     * 压缩-视频：最大高度
     */
    var sightCompressHeight: Int = 960,
    /**
     * 压缩-地图bitmap：最大宽度
     */
    var locationImageWidth: Int = 480,
    /**
     * 压缩-地图bitmap：最大高度
     */
    var locationImageHeight: Int = 240,
    /**
     * 压缩-地图bitmap：质量
     */
    var locationImageQuality: Float = 0.7f,
)
