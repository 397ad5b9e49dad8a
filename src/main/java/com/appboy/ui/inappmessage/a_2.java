package com.appboy.ui.inappmessage;

import android.view.View;

import app.search.PublicationViewModel;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shrunk lambdas under this name: kind 14, a tap on the article body dismisses its text
 * selection; kind 8, a publication's related titles without the publication itself; kind 6 runs
 * the action it holds once the issue opened; kind 11 (a catalog.CatalogLoader's) puts an issue page's
 * subscriptions, offers and wishlist on its contents.
 */
public final class a_2 implements View.OnClickListener, Runnable, cn.h_2<List<Newspaper>, List<Newspaper>>,
        io.reactivex.rxjava3.functions.Function4<Object, Object, Object, Object, content.IssueContents> {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((ArticleDetailsView) target).articleText.dismissSelection();
    }

    @Override
    public void run() {
        ((kotlin.jvm.functions.Function0<?>) target).invoke();
    }

    @Override
    public List<Newspaper> apply(List<Newspaper> newspapers) {
        if (kind != 8) throw new IllegalStateException("kind " + kind);
        String cid = ((PublicationViewModel) target).cid;
        List<Newspaper> others = new ArrayList<>();
        for (Newspaper newspaper : newspapers) {
            if (cid == null || !cid.equals(newspaper.cid)) others.add(newspaper);
        }
        return others;
    }

    @Override
    public content.IssueContents apply(Object subscriptions, Object offers, Object wishlist, Object page) {
        content.IssueContents contents = (content.IssueContents) page;
        contents.subscriptions = subscriptions;
        contents.offers = (android.util.SparseArray) offers;
        contents.wishlist = (java.util.Map) wishlist;
        return contents;
    }
}
