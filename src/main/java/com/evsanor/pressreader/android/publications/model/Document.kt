package com.evsanor.pressreader.android.publications.model

/** A document of the catalog (featured content, opened as a PDF issue). */
data class Document(
    val id: Int = 0,
    val cid: String?,
    val title: String,
    val displayTitle: String?,
    val writingDirection: String?,
    val widgetUrl: String?,
    val previewUrl: String?,
    val fields: Map<String, String>?,
    val formats: List<Format>? = null
) {
    data class Format(val contentType: String?)
}
