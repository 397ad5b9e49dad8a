/*
 * Drives the search screen opened from the home's search icon, checking each result tab's list,
 * what a tapped row opens and the analytics line a tab change logs. start only opens the
 * Screens.StandIn; openSearch builds the Main activity that stop later tears down. Queries are
 * typed into the binding's search view or submitted through the androidx SearchView inside it, and
 * each tab's rows are read from the pager's page at positions 0, 1 and 2 for publications, stories
 * and interests. waitFor and waitForRows poll with idle() up to 200 rounds; waitFor asserts its
 * text, while waitForRows returns whatever rows there are.
 */
package search;

import support.Screens;

import static support.Screens.collect;
import static support.Screens.find;
import static support.Screens.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.evsanor.pressreader.android.oem.Main;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home's search icon opens the search: its Publications tab lists the titles a query finds, its Stories tab the stories, its Interests tab the sections; a tapped result opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    private Screens.StandIn standIn;
    /**
     * Assigned by openSearch, not start, so every test must call openSearch before stop runs.
     */
    private org.robolectric.android.controller.ActivityController<Main> activity;

    @Before
    public void start() throws Exception {
        standIn = new Screens.StandIn();
    }

    @After
    public void stop() {
        // The screens go, so nothing of theirs answers later tests' events; the search goes with
        // its activity (it used to throw when its routers were detached first).
        activity.pause().stop().destroy();
        standIn.close();
    }

    @Test
    public void searchIconFindsATitleThatOpensItsIssues() throws Exception {
        SearchFragment search = openSearch();
        // Typed, not submitted: the assertion needs the tab titles, "Morning Post", and no
        // "Evening Star", so the shown list narrows as text is typed.
        search.getBinding().getSearchView().setText("Morning");
        List<String> texts = waitFor(search.getView(), "Morning Post");
        assertTrue(texts.toString(), texts.containsAll(List.of("Publications", "Stories", "Morning Post")) && !texts.contains("Evening Star"));
        // Nothing is downloaded: the titles found are the catalog search's, in its order.
        submit(search, "n");
        // Tab position 0 is Publications.
        RecyclerView titles = waitForRows(search, 0);
        List<String> found = new ArrayList<>();
        collect(titles, found);
        assertEquals(List.of("Morning Post", "Evening Star", "Weekend Extra"), found);
        // Submitted, the query leaves the field: no suggestion stands over the results, and a row opens its title.
        for (int i = 0; i < 5; i++) idle();
        assertEquals(View.GONE, search.getBinding().getSuggestionsView().getVisibility());
        // Child 1 is Evening Star in that order; the issue date text shows the opened title's
        // issues have loaded.
        titles.getChildAt(1).performClick();
        waitFor(activity.get().getWindow().getDecorView(), "April 30, 2024");
        // Back returns to the search so the next submit reaches the same fragment.
        activity.get().onBackPressed();
        // A query that finds nothing says so.
        submit(search, "zzz");
        List<String> none = new ArrayList<>();
        // A plain poll rather than waitForRows, because tab 0 still holds the previous rows and a
        // non-empty list would end that wait too soon.
        for (int i = 0; i < 100 && !none.contains("Nothing found for \"zzz\""); i++) {
            idle();
            none.clear();
            collect(rows(search, 0), none);
        }
        // The list holds only the message, with no title row beside it.
        assertEquals(List.of("Nothing found for \"zzz\""), none);
    }

    @Test
    public void aTappedSuggestionSearches() throws Exception {
        SearchFragment search = openSearch();
        // The binding's search view wraps the androidx SearchView as its first child, the same
        // cast submit uses.
        SearchView field = (SearchView) ((ViewGroup) search.getBinding().getSearchView()).getChildAt(0);
        // A touch through tap, not performClick, so focus and the suggestion list follow the
        // screen's touch path.
        tap(field.findViewById(androidx.appcompat.R.id.search_src_text));
        // setQuery with submit false fills the field without searching, so only the suggestions
        // react.
        field.setQuery("Even", false);
        View suggestion = null;
        // The assignment in the condition keeps the found row for the tap below; up to 100 rounds.
        for (int i = 0; i < 100 && (suggestion = find(search.getBinding().getSuggestionsView(), "Evening Star")) == null; i++) idle();
        // A finger's tap on the row, which stands over the tabs, searches it; the list goes, so the results show.
        tap(suggestion);
        List<String> found = new ArrayList<>();
        collect(waitForRows(search, 0), found);
        assertEquals(List.of("Evening Star"), found);
        // The tapped suggestion's text has replaced the typed "Even" in the field.
        assertEquals("Evening Star", field.getQuery().toString());
        assertEquals(View.GONE, search.getBinding().getSuggestionsView().getVisibility());
    }

    @Test
    public void storiesTabFindsStoriesAndOpensOne() throws Exception {
        SearchFragment search = openSearch();
        // setCurrentItem(1, false) moves to the Stories page without a scroll animation.
        search.getBinding().getViewPager().setCurrentItem(1, false);
        submit(search, "rain");
        assertEquals("Rain expected all week", ((TextView) waitForRows(search, 1).getChildAt(0)).getText().toString());
        // The first page was asked in the screen's page size, as its further pages are.
        assertEquals(search.viewModel.articlesPageSize, search.viewModel.searchRepository.articleSearch.currentRequest.limit);
        // Clearing the text empties the Stories list; waiting for zero rows keeps the next query's
        // rows apart from these.
        search.getBinding().getSearchView().setText("");
        for (int i = 0; i < 50 && rows(search, 1).getChildCount() > 0; i++) idle();
        assertEquals(0, rows(search, 1).getChildCount());
        submit(search, "market");
        RecyclerView stories = waitForRows(search, 1);
        // "market" finds exactly two stories.
        assertEquals(2, stories.getChildCount());
        find(stories, "Night market returns").performClick();
        waitFor(activity.get().getWindow().getDecorView(), "The night market reopens on Saturday.");
    }

    @Test
    public void interestsTabOpensATappedInterestsSection() throws Exception {
        SearchFragment search = openSearch();
        ((View) find(search.getBinding().getSearchResultsTabLayout(), "Interests").getParent()).performClick();
        submit(search, "new");
        RecyclerView interests = waitForRows(search, 2);
        // "new" finds the News section as its first row.
        assertEquals("News", ((TextView) interests.getChildAt(0)).getText().toString());
        interests.getChildAt(0).performClick();
        // Waits for a CategoryFragment on the search's router, then for a story of that section in
        // its view.
        for (int i = 0; i < 50 && !(search.getRouterFragment().getTopFragment() instanceof articles.CategoryFragment); i++) idle();
        waitFor(search.getRouterFragment().getTopFragment().requireView(), "Markets rise on trade news");
    }

    @Test
    public void aTabTappedReachesTheTrackersAsTheirSearchTabEvent() throws Exception {
        SearchFragment search = openSearch();
        submit(search, "market");
        waitForRows(search, 0);
        // Cleared after the first results, so only lines from the tab change are read below.
        org.robolectric.shadows.ShadowLog.clear();
        search.getBinding().getSearchResultsTabLayout().getTabAt(1).select();
        List<String> lines = new ArrayList<>();
        // Each round adds every Analytics message in the log again; duplicates don't matter, as
        // only contains is used.
        for (int i = 0; i < 50 && !lines.contains("PR_Search_Article_Tab_Click"); i++) {
            idle();
            for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) if ("Analytics".equals(item.tag)) lines.add(item.msg);
        }
        // The article tab's event is logged, and no line mentions a translation event.
        assertTrue(lines.toString(), lines.contains("PR_Search_Article_Tab_Click") && !String.join(" ", lines).contains("PR_Translate"));
    }

    private SearchFragment openSearch() throws Exception {
        activity = Robolectric.buildActivity(Main.class).setup();
        Main main = activity.get();
        // Up to 100 rounds until the home shows "Evening Star" before the icon is clicked.
        for (int i = 0; i < 100 && find(main.getWindow().getDecorView(), "Evening Star") == null; i++) idle();
        main.findViewById(com.evsanor.chinapress.android.R.id.icon_search).performClick();
        // Up to 50 rounds over each top-level fragment's children; returns the first
        // SearchFragment found, or fails with an AssertionError.
        for (int i = 0; i < 50; i++) {
            idle();
            for (androidx.fragment.app.Fragment router : main.getSupportFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment screen : router.getChildFragmentManager().getFragments()) {
                    if (screen instanceof SearchFragment) return (SearchFragment) screen;
                }
            }
        }
        throw new AssertionError("no search screen");
    }

    /** A finger's tap at the middle of view, sent to the window as the screen's touches are. */
    private void tap(View view) throws InterruptedException {
        // getLocationInWindow gives the top-left corner; adding half the size gives the centre,
        // e.g. a view at (0, 200) sized 400 by 80 is touched at (200, 240).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // DOWN then UP at one point, 50 ms apart, make a tap; sent to the activity, the window
        // picks whatever view lies under the point.
        activity.get().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        activity.get().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * setQuery with submit true runs the search at once, as a keyboard search key would.
     */
    private static void submit(SearchFragment search, String query) {
        ((SearchView) ((ViewGroup) search.getBinding().getSearchView()).getChildAt(0)).setQuery(query, true);
    }

    /** The result list of the tab at position. */
    private static RecyclerView rows(SearchFragment search, int position) {
        // The pager's first child is a RecyclerView whose items are the tab pages.
        RecyclerView pages = (RecyclerView) search.getBinding().getViewPager().getChildAt(0);
        // The page at position must be bound: findViewHolderForAdapterPosition returns null
        // otherwise, and this line throws.
        return (RecyclerView) pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView waitForRows(SearchFragment search, int position) throws InterruptedException {
        // Ends once the tab has any row, or after 200 rounds, returning the list either way.
        for (int i = 0; i < 200 && rows(search, position).getChildCount() == 0; i++) idle();
        return rows(search, position);
    }

    private static List<String> waitFor(View view, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        // Cleared and recollected each round, so texts holds only what the view shows now.
        for (int i = 0; i < 200 && !texts.contains(text); i++) {
            idle();
            texts.clear();
            collect(view, texts);
        }
        assertTrue(texts.toString(), texts.contains(text));
        return texts;
    }
}
