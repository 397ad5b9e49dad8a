/*
 * Holds featured-content state: two resources, one for publications and one for featured items, a
 * memory cache, a JSON codec for hot-spot responses and a hot-spot key. When hot spots are enabled
 * in config, construction subscribes onUpdate to app updates and keeps that subscription in
 * disposables. reset returns both resources to Empty, and resolveService picks the service to
 * query.
 */
package app.issues;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.publications.model.Document;
import com.evsanor.pressreader.android.publications.model.FeaturedContent;
import com.evsanor.pressreader.android.publications.model.FeaturedContentHotSpotResponse;

import java.util.List;

import api.FeedApiFactory;

import app.account.Resource;

import caching.MemoryCache;

import collections.ListUtils;

import di.Components;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import json.JsonCodec;

import io.reactivex.rxjava3.disposables.Disposable;

import updates.UpdateListener;

public final class FeaturedContentRepository {
  public static List<Document> documents;
  public final MemoryCache cache = new MemoryCache();
  public final CompositeDisposable disposables = new CompositeDisposable();
  public Resource<List<FeaturedContent.FeaturedContentPublication>> featuredContent = new Resource.Empty<>();
  public Resource<List<FeaturedContent>> featuredContent1 = new Resource.Empty<>();
  public Disposable featuredContentRepository;
  public final JsonCodec<FeaturedContentHotSpotResponse> hotSpotAdapter = FeedApiFactory.INSTANCE.create(FeaturedContentHotSpotResponse.class);
  public String hotSpotKey = "";
  public final UpdateListener onUpdate = new UpdateListener(this, 1);

  public FeaturedContentRepository() {
    // Checked once, at construction. Turning the feature on later does not subscribe an existing
    // instance.
    if (Components.get().config().features.hotSpotsEnabled) {
      this.disposables.add(Components.get().updates().observe(this.onUpdate));
    }
  }

  public final Service resolveService() {
    // Authorized sessions take the result of ListUtils.firstOrNullOf over the authorized services;
    // all other sessions use b_2.e().
    return Components.get().userSession().isAuthorized() ? ListUtils.firstOrNullOf(Components.get().serviceManager().getAuthorizedServices()) : android.support.v4.media.b_2.e();
  }

  public final void reset() {
    this.featuredContent = new Resource.Empty<>();
    this.featuredContent1 = new Resource.Empty<>();
  }
}
