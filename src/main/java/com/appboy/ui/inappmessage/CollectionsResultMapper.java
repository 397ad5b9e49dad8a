package com.appboy.ui.inappmessage;

import collections.CollectionsViewModel;
import com.google.gson.JsonElement;
import grouping.CollectionGroup;

import io.reactivex.rxjava3.functions.Function;

/** Turns a collections reply into the view model's group, named with the view model's collectionName; kind is the caller's mapper kind. */
public final class CollectionsResultMapper implements Function<JsonElement, CollectionGroup> {
    public final CollectionsViewModel viewModel;
    public final int kind;

    public CollectionsResultMapper(CollectionsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public CollectionGroup apply(JsonElement reply) {
        CollectionGroup group = CollectionGroup.fromJson(reply);
        group.collectionName = viewModel.collectionName;
        return group;
    }
}
