package app.issues;

import androidx.lifecycle.y0_2;

import app.account.Resource;

/** The tags of the search screen and their load state. */
public final class TagsViewModel extends y0_2 {
    public Resource tagsState = new Resource.Empty<>();
}
