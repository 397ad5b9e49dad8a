/*
 * Connects a PublicationSelector to a CatalogFragment's PublicationsViewModel. Whether an item is
 * selected comes from the model's selectedNewspapers, a selection toggles a subscription, and
 * thumbnails are loaded with Glide into a bitmap target. Each call that reaches viewModel needs it
 * set, or an UninitializedPropertyAccessException is thrown.
 */
package publications;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.account.IssueInfo;

import publications.list.BitmapTargetAdapter;
import publications.list.PublicationsViewModel;

import kotlin.jvm.internal.Intrinsics;


import thumbnail.ThumbnailRequest;

import ui.widget.PublicationSelector;

public final class PublicationCallbacks implements PublicationSelector.PublicationSelectionListener {
    public final CatalogFragment owner;
    /**
     * Fixed when the listener is built and passed with every toggle.
     */
    public final boolean selectedOnly;

    public PublicationCallbacks(CatalogFragment catalogFragment, boolean selectedOnly) {
        this.owner = catalogFragment;
        this.selectedOnly = selectedOnly;
    }

    @Override
    public final boolean isSelected(IssueInfo issueInfo) {
        Intrinsics.checkNotNullParameter(issueInfo, "publication");
        PublicationsViewModel publicationsViewModel = this.owner.viewModel;
        if (publicationsViewModel != null) {
            // The IssueInfo is cast to Newspaper, so any other IssueInfo type throws
            // ClassCastException.
            return publicationsViewModel.selectedNewspapers.contains((Newspaper) issueInfo);
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void onPublicationSelected(IssueInfo issueInfo) {
        PublicationsViewModel publicationsViewModel = this.owner.viewModel;
        if (publicationsViewModel != null) {
            publicationsViewModel.toggleSubscription(this.selectedOnly, (Newspaper) issueInfo);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final void render(ThumbnailRequest thumbnailSource, Function1<? super Bitmap, Unit> function1) {
        FragmentActivity activity = this.owner.getActivity();
        // When the fragment has no activity, no request is made and function1 is not called.
        if (activity != null) {
            PublicationsViewModel publicationsViewModel = this.owner.viewModel;
            if (publicationsViewModel != null) {
                com.bumptech.glide.RequestBuilder request = thumbnailSource.createRequest(activity);
                // The target gets the callback together with the size from the thumbnail request.
                request.into(new BitmapTargetAdapter(function1, thumbnailSource.getSize()));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
