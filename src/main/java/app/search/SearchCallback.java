/*
 * Reports the outcome of a paged load back to a PublicationViewModel, and both callbacks clear
 * isLoading first. onNoResults sets isDownloading or isAccessDenied, but only when isLoadingMore
 * is set. onResult updates the favorite status, sets errorMessage, and allows a retry only when
 * isLoadingMore is false.
 */
package app.search;

import androidx.lifecycle.h0_2;

import app.account.Paging;
import app.state.ApplicationState;

public final class SearchCallback implements ApplicationState.Callback {
  public final PublicationViewModel owner;
  public final boolean isFirstPage;
  public final boolean isLoadingMore;
  public final Paging.Request pageRequest;

  /**
   * The constructor takes loadingMore before firstPage, the reverse of the field declaration
   * order.
   */
  public SearchCallback(PublicationViewModel publicationViewModel, boolean loadingMore, boolean firstPage, Paging.Request request) {
    owner = publicationViewModel;
    isLoadingMore = loadingMore;
    isFirstPage = firstPage;
    pageRequest = request;
  }

  @Override
  public final void onNoResults() {
    owner.isLoading.m(Boolean.FALSE);
    if (isLoadingMore) {
      // With isLoadingMore true, isFirstPage true sets isDownloading and false sets
      // isAccessDenied. With isLoadingMore false nothing beyond isLoading changes.
      if (isFirstPage) {
        owner.isDownloading.m(Boolean.TRUE);
      } else {
        owner.isAccessDenied.m(Boolean.TRUE);
      }
    }
  }

  @Override
  public final void onResult(String str) {
    owner.isLoading.m(Boolean.FALSE);
    pageRequest.allowRetry = !isLoadingMore;
    owner.updateFavoriteStatus();
    h0_2<String> message = owner.errorMessage;
    // A null message becomes the empty string, so errorMessage never receives null here.
    if (str == null) {
      str = "";
    }
    message.m(str);
  }
}
