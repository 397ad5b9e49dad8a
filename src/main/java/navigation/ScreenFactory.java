/*
 * Declares the screen factory used for navigation. Some methods build fragments for articles,
 * bookmarks, history, issues, sections, settings and the home feed. Others report the Fragment
 * classes for articles, bookmarks, downloads, home and issues, or load catalog lists and apply
 * NewspaperFilter choices, each returning a ReaderFragment. Calls for progress, errors, selection,
 * titles, view teardown and cache clearing sit on the same interface, so one implementation
 * carries both building and display state.
 */
package navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.article.Article;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import links.ResolvedLink;

import app.base.ReaderFragment;
import reader.ReaderPresenter;

/**
 * Every method is abstract, so all behaviour, including what the boolean flags mean, comes from
 * the implementation.
 */
public interface ScreenFactory {
    Fragment createArticleFragment(Bundle bundle);

    Fragment createBookmarksFragment(Bundle bundle);

    Fragment createDefaultFragment();

    Fragment createEmptyFragment();

    Fragment createHistoryFragment(Bundle bundle);

    Fragment createHomeFeed(Bundle bundle);

    Fragment createIssuesFragment(Bundle bundle);

    Fragment createLibraryFragment();

    Fragment createSectionsFragment(Bundle bundle);

    ReaderFragment createSettingsFragment(Bundle bundle);

    Fragment createTitleFragment(String title);

    ReaderFragment filterByType(NewspaperFilter newspaperFilter, boolean flag);

    ReaderFragment filterPublications(NewspaperFilter newspaperFilter);

    Class<?> getArticleFragmentClass();

    Class<?> getBookmarksFragmentClass();

    Class<?> getDownloadsFragmentClass();

    Class<?> getHomeFragmentClass();

    Class<?> getIssuesFragmentClass();

    void hideError();

    void hideProgress();

    ReaderFragment loadIssues(Bundle bundle);

    ReaderFragment loadSections(Bundle bundle);

    void onBackPressed();

    void onDestroyView();

    void recycleViews();

    void refreshContent();

    void resetSelection();

    void showError();

    void showProgress();

    void updateTitle();

    ReaderFragment applyFilter(NewspaperFilter newspaperFilter, boolean flag, boolean otherFlag);

    void clearCache();

    ReaderPresenter createAdapter();

    ReaderPresenter createPresenter(Bundle bundle);

    ReaderFragment loadAll();

    ReaderFragment loadArchive(Bundle bundle);

    ReaderFragment loadBookmarks();

    ReaderFragment loadCategory(Bundle bundle);

    ReaderFragment loadDownloads(Bundle bundle);

    ReaderFragment loadFavorites();

    ReaderFragment loadHistory(Bundle bundle);

    ReaderFragment loadLibrary();

    ReaderFragment loadNewest(Bundle bundle);

    ReaderFragment loadPopular();

    ReaderFragment loadPublication(Long id);

    ReaderFragment loadPublications(Bundle bundle);

    ReaderFragment loadRecent();

    ResolvedLink resolveLink(Article article, String link, boolean flag);
}
