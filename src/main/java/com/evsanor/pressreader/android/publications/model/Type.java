package com.evsanor.pressreader.android.publications.model;

/** What a publications hub section lists. */
public enum Type {
    All,
    Categories,
    TopMagazines,
    TopNewspapers
}
