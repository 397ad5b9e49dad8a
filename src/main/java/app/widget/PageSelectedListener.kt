package app.widget

import androidx.viewpager.widget.ViewPager

/** Runs onSelected whenever a pager page becomes the selected one. */
class PageSelectedListener(val onSelected: () -> Unit) : ViewPager.SimpleOnPageChangeListener() {
  override fun onPageSelected(position: Int) = onSelected()
}
