package com.evsanor.pressreader.android.publications.model

/** A featured document (for example a PDF) offered beside the publications, in its formats. */
data class Document(
    val cid: String,
    val title: String,
    val displayTitle: String?,
    val writingDirection: String?,
    val widgetUrl: String?,
    val previewUrl: String?,
    val fields: Map<String, String>?,
    val id: Int = 0,
    val formats: List<Format>? = null
) {
    data class Format(val contentType: String?)
}
