/*
 * Binds the fragment_search layout. inflate creates the root LinearLayout, and the constructor
 * looks up the search bar, results container, tabs, pager and suggestions view by id once, when
 * the binding is built.
 */
package com.evsanor.pressreader.android.publications.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.evsanor.chinapress.android.R
import com.google.android.material.tabs.TabLayout
import search.InterceptFrameLayout
import search.SearchBarView
import search.SuggestionsView

/** The search screen (fragment_search): search bar, result tabs and pages, suggestions over them. */
class FragmentSearchBinding(private val rootView: LinearLayout) : ViewBinding {
  val searchView: SearchBarView = rootView.findViewById(R.id.search_view)
  val searchResultsContainer: InterceptFrameLayout = rootView.findViewById(R.id.search_results_container)
  val searchResultsTabLayout: TabLayout = rootView.findViewById(R.id.search_results_tab_layout)
  val viewPager: ViewPager2 = rootView.findViewById(R.id.view_pager)
  val suggestionsView: SuggestionsView = rootView.findViewById(R.id.suggestions_view)

  override fun getRoot() = rootView

  companion object {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSearchBinding {
      // Inflated without attaching so the root can be cast; the cast fails if the layout root is
      // not a LinearLayout. It is then added to parent only when asked, and a null parent just
      // skips that step.
      val root = inflater.inflate(R.layout.fragment_search, parent, false) as LinearLayout
      if (attachToParent) parent?.addView(root)
      return FragmentSearchBinding(root)
    }
  }
}
