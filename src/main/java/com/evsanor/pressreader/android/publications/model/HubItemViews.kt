package com.evsanor.pressreader.android.publications.model

/** One publication row per newspaper entry; other entries have no publication row. */
fun List<HubItem>.toHubItemViewPublications(): List<HubItemView> =
  filterIsInstance<HubItem.Newspaper>().map { HubItemView.Publication(it) }
