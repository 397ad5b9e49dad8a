package app.interests.model

/** A reading interest (topic) offered in search: its id, name, optional description and image. */
data class Interest(val id: String, val name: String?, val description: String?, val imageUrl: String?)
