package com.evsanor.pressreader.android.publications.model;

/** Order of a hub section as configured; see PubHubConfigurationKt.toNewspaperFilterSortType. */
public enum Sort {
    Order,
    Date,
    Rate,
    Title
}
