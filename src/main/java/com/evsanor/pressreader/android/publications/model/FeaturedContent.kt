package com.evsanor.pressreader.android.publications.model

/** An entry of the featured-content (hot spot) feed. */
sealed class FeaturedContent {
    data class FeaturedContentDocument(val data: Document) : FeaturedContent()
    data class FeaturedContentPublication(val cid: String) : FeaturedContent()
}
