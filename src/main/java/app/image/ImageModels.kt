package app.image

import com.bumptech.glide.load.model.GlideUrl

/** An image model for this URL plus query; Glide caches it by both, so each query (a title's issue) keeps its own image. */
fun String.toImageModel(query: String): GlideUrl = GlideUrl(this + query)
