package com.evsanor.pressreader.android;

import app.article.Article;
import app.bus.EventBus;
import cj.FlowEvent;

/** Tells the reader which article the smart flow shows, so that the page view follows it. */
public final class SmartFlowListener {
    public void onArticleShown(Article article) {
        EventBus.INSTANCE.post(new FlowEvent(article));
    }
}
