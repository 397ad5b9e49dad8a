/*
 * Shows a swipeable gallery of images whose keys arrive as a string list in the fragment
 * arguments, with a bottom control panel for stepping between pages. The pager's adapter is
 * installed only after the first layout pass, once the pager width is known, because each page's
 * image load is sized to that width. The previous and next buttons move the pager with an animated
 * fake drag rather than by setting the current item. A single tap on an image cancels the two
 * pending runnables and fades the panel in or out. Analytics events mark when the first page is
 * built and when the last page is reached.
 */
package com.evsanor.pressreader.android

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.view.TouchImageView
import ed.ImageLoadTask
import ed.ImageTaskExecutor
import app.base.ReaderFragment
import app.article.ItemBase
import t0.CheckReadyRunnable
import t0.HidePanelRunnable
import app.di4.AppContainer

class ArticleImageGalleryFragment : ReaderFragment() {
    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var checkReadyRunnable: CheckReadyRunnable

    /**
     * Stays null when the arguments lack the list, and then no adapter is ever set.
     */
    private val resourceIds: ArrayList<String>? by lazy { arguments?.getStringArrayList("resource_ids") }
    private lateinit var gallery: ViewPager
    private lateinit var bottomPanel: View
    private val issueDate by lazy { arguments?.getString("NEWSPAPER_DATE").orEmpty() }
    private val issueSlug by lazy { arguments?.getString("NEWSPAPER_SLUG").orEmpty() }
    private val issuePage by lazy { arguments?.getString("NEWSPAPER_PAGE").orEmpty() }
    /**
     * Both stay 0 until the first global layout callback fills them in.
     */
    private var galleryWidth = 0
    private var pageCount = 0
    private val analytics = AppContainer.getInstance().analytics
    private val hidePanelRunnable =
        HidePanelRunnable(this, 4)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        checkReadyRunnable = CheckReadyRunnable(this, 4)
        val view = inflater.inflate(R.layout.article_image_gallery, container, false)
        gallery = view.findViewById(R.id.article_gallery)
        // The view has no measured size during onCreateView, so reading gallery.width here would
        // give 0.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    // Removing the listener first keeps the adapter from being rebuilt on later
                    // layout passes.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    galleryWidth = gallery.width
                    resourceIds?.let {
                        pageCount = it.size
                        gallery.adapter = ImagePagerAdapter(it)
                    }
                }
            }
        )
        bottomPanel = view.findViewById(R.id.playback_control_bar)
        view.findViewById<ImageView>(R.id.playback_control_prev).let {
            it.setOnClickListener {
                navigatePage(-1)
            }
        }
        view.findViewById<ImageView>(R.id.playback_control_next).let {
            it.setOnClickListener {
                navigatePage(1)
            }
        }
        view.findViewById<ImageView>(R.id.playback_control_play).let {
            it.setOnClickListener {
            }
        }

        // The safe call tolerates layouts that lack this view.
        view.findViewById<View>(R.id.dialog_background)?.let {
            it.setOnClickListener {
                finish()
            }
        }
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    // Scrolls the pager by one page width with a fake drag; reverse scrolls towards the next page
    private fun animatePager(pager: ViewPager, reverse: Boolean) {
        // The animated value runs from 0 to the full pager width, so the summed drag over 750 ms
        // is exactly one page.
        ValueAnimator.ofInt(0, pager.width)
            .apply {
                addListener(object : Animator.AnimatorListener{
                    override fun onAnimationRepeat(animation: Animator) = Unit

                    // Ending the drag lets ViewPager settle on whichever page is nearest.
                    override fun onAnimationEnd(animation: Animator) {
                        pager.endFakeDrag()
                        pager.adapter?.notifyDataSetChanged()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        pager.endFakeDrag()
                    }

                    override fun onAnimationStart(animation: Animator) = Unit
                })
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener{
                    // Per-frame deltas are needed because fakeDragBy takes a relative offset. For
                    // example, values 0, 120, 300 give drags of 120 and then 180.
                    private var lastValue =  0
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        val value = animation.animatedValue as Int
                        val delta = value - lastValue
                        lastValue = value
                        pager.beginFakeDrag()
                        pager.fakeDragBy(
                            (delta * if(reverse) -1 else 1).toFloat()
                        )
                    }
                })
                duration = 750
                // A fake drag must be active before the first update frame calls fakeDragBy.
                pager.beginFakeDrag()
                start()
            }
    }

    private fun toggleBottomPanel() {
        val alpha = bottomPanel.alpha
        // Only an exactly opaque panel fades out. Any other alpha, including a value partway
        // through a fade, restarts a fade-in from 0.
        val visible = alpha == 1f
        ObjectAnimator.ofFloat(
            bottomPanel,
            "alpha",
            *if (visible) floatArrayOf(1f, 0f) else floatArrayOf(0f, 1f)
        ).setDuration(500).start()
    }

    /**
     * Public entry point for the same page step that the panel buttons use. Its Boolean result is
     * dropped here.
     */
    fun showPage(direction: Int) {
        navigatePage(direction)
    }

    // direction: 1 moves to the next page, -1 to the previous one
    private fun navigatePage(direction: Int): Boolean {
        val page = gallery.currentItem
        // Any direction other than 1 or -1 falls through without animating and still returns true.
        when(direction){
            1 -> {
                // Returning false at either end stops the drag from trying to move past the first
                // or last page.
                if (page == pageCount - 1) {
                    return false
                }
                animatePager(gallery, true)
            }
            -1 -> {
                if (page == 0) {
                    return false
                }
                animatePager(gallery, false)
            }

        }
        return true
    }

    /**
     * Builds one page per link. Each page is its own key object, so isViewFromObject compares by
     * identity.
     */
    private inner class ImagePagerAdapter(private val galleryLinks: ArrayList<String>) :
        PagerAdapter() {
        private var currentView: View? = null
        /**
         * Makes the complete event fire at most once for each adapter instance.
         */
        private var completeTracked = false

        override fun getCount(): Int {
            return galleryLinks.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view =
                LayoutInflater.from(container.context).inflate(R.layout.article_image, container, false)
            container.addView(view)
            // The image view id comes from another library's R class rather than the app's own.
            val image = view.findViewById<TouchImageView>(com.appboy.ui.R.id.image)
            image.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // Clearing both pending callbacks stops them from acting on the panel after
                    // the user has toggled it by hand.
                    mainHandler.removeCallbacks(checkReadyRunnable)
                    mainHandler.removeCallbacks(hidePanelRunnable)
                    toggleBottomPanel()
                    // Returning false from all three callbacks leaves tap handling to
                    // TouchImageView as well.
                    return false
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    return false
                }

                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    return false
                }
            })
            // ViewPager also builds neighbouring pages before they are shown, and rebuilds pages.
            // So this event can fire more than once.
            if (position == 0) {
                analytics.trackIssueEvent(ItemBase.Category.imageGallery, "firstStart", issueDate, issueSlug, issuePage)
            }
            // The load is given the width captured at layout time, so every page is loaded for the
            // same width.
            ImageTaskExecutor.getExecutor()
                .submit(ImageLoadTask(image, galleryLinks[position], galleryWidth))
            return view
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            currentView = `object` as View
            // position > 0 means a one-image gallery never reports complete. With 5 links, the
            // event fires the first time position 4 becomes the primary page.
            if (!completeTracked && position > 0 && position == galleryLinks.size - 1) {
                completeTracked = true
                analytics.trackIssueEvent(ItemBase.Category.imageGallery, "complete", issueDate, issueSlug, issuePage)
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The page view was added to the container in instantiateItem, so it is removed here
            // when ViewPager drops it.
            container.removeView(`object` as View?)
        }
    }

    companion object
}
