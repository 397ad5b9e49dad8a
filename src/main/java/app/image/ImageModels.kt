package app.image

import com.bumptech.glide.load.model.GlideUrl

/** An image model for this URL plus query; Glide caches it by the URL alone, so a changed query reuses the image. */
fun String.toImageModel(query: String): GlideUrl = object : GlideUrl(this + query) {
    override fun getCacheKey() = this@toImageModel
}
