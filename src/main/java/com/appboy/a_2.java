package com.appboy;

import app.library.Issue;
import bookreader.Presenter;
import java.util.function.Consumer;

/** A book looked up for a preview (kind 2): the presenter's reader opens it unlicensed at the presenter's mode and position. */
public final class a_2 implements Consumer<Issue> {
    public final Presenter presenter;
    public final boolean preview;

    public a_2(Presenter presenter, boolean preview, int kind) {
        this.presenter = presenter;
        this.preview = preview;
    }

    @Override
    public void accept(Issue book) {
        presenter.reader.open(book, presenter.mode, preview, presenter.position, false);
    }
}
