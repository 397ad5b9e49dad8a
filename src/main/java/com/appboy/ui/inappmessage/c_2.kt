/*
 * A single View.OnClickListener type serves many unrelated screens: each instance holds a target
 * object in b and a kind code in a, and onClick picks the handler by a. The handler casts b to the
 * type that kind expects, so a mismatched pair fails with a ClassCastException at click time. Most
 * kinds only forward the click to a method, listener or view model on the target. The added logic
 * sits in the image picker, playback, search focus and calendar day-selection kinds.
 */
package com.appboy.ui.inappmessage

import android.content.ActivityNotFoundException
import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import catalog.CatalogAction
import publications.CatalogFragment
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.home.view.PublicationsHomeView
import com.evsanor.pressreader.android.newspaperview.NewspaperViewNavigationPanel
import com.evsanor.pressreader.android.oem.fragment.kym.KymWebViewerFragment
import com.evsanor.pressreader.android.publications.view.PublicationsFilterView
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView
import com.evsanor.pressreader.android.view.SearchView
import com.evsanor.pressreader.android.settings.ui.view.SettingsItemView
import com.evsanor.pressreader.android.view.CalendarView
import dialogs.MessageDialogFragment
import filters.FilterPanel
import forms.FormFragment
import items.ItemView
import java.util.Date
import java.util.HashSet
import app.logging.Logger as ErrorReporter
import app.navigation.ActivityFinder
import app.home.MultipleRssHomeFragment
import pages.PagesFragment
import playback.PlaybackController
import popups.PopupDialogFragment
import reading.ReadingAction
import screens.ClosableScreenFragment
import screens.DialogScreenFragment
import sections.ContainerFragment
import sections.SectionFragment
import sections.SectionListFragment
import selection.SelectionFragment
import startup.StartupActivity
import toolbar.ToolbarActionModel
import toolbar.ToolbarViewModel
import viewer.ViewerActivity

/**
 * Click listener whose behaviour is chosen by [a]; [b] is the object the click is handled by.
 */
class c_2(
    @JvmField val b: Any,
    @JvmField val a: Int
) : View.OnClickListener {

    /**
     * The View argument is used only by kinds 0, 6 and 13 and the calendar branch; the other kinds
     * ignore it.
     */
    override fun onClick(v: View?) {
        // Codes 0 to 27 each have a branch, and every other value, negatives included, falls to
        // the calendar handler in else.
        when (a) {
            0 -> DefaultInAppMessageViewWrapper.d(b as DefaultInAppMessageViewWrapper, v)
            1 -> (b as ClosableScreenFragment).routerFragment?.handleBack()
            2 -> {
                val fragment = b as DialogScreenFragment
                fragment.pageController.showDialog(fragment.dialogRouter)
            }
            3 -> (b as MessageDialogFragment).dismiss()
            4 -> {
                val fragment = b as FormFragment
                fragment.viewModel.submit()
            }
            5 -> {
                val fragment = b as SelectionFragment
                fragment.listener?.onSelectionChanged(fragment.selectionModel().current())
            }
            6 -> {
                val view = b as PublicationsHomeView
                // v!! throws if the click arrives with a null view, so this kind needs the clicked
                // view to be passed.
                view.listener?.onActionClick(v!!)
            }
            7 -> (b as NewspaperViewNavigationPanel).performAction(ReadingAction.ReadingActionType.FontDecrease)
            8 -> (b as PopupDialogFragment).dismiss()
            9 -> {
                val fragment = b as ContainerFragment
                // The back stack is cleared before the open below, so the child router is shown
                // with an empty back stack.
                fragment.childRouterFragment.clearBackStack()
                // An embedded container only has its back stack cleared and is not opened again
                // through the page controller.
                if (!fragment.isEmbedded) {
                    fragment.pageController.openFragment(
                        fragment.childRouterFragment,
                        null
                    )
                }
            }
            10 -> {
                val fragment = b as SectionListFragment
                fragment.callback?.onCloseClick()
            }
            11 -> {
                val fragment = b as SectionFragment
                fragment.routerFragment?.popToRoot()
            }
            12 -> {
                val viewModel = b as ToolbarViewModel
                viewModel.selectTab(0, true)
            }
            13 -> KymWebViewerFragment.handleClick(b as KymWebViewerFragment, v)
            14 -> {
                // The multiple-RSS home's Retry (its only maker) reloads it from scratch, as its swipe does.
                if (b is MultipleRssHomeFragment) { b.refresh(true); return }
                // Any target other than the multiple-RSS home must be a PagesFragment, whose
                // presenter reloads it.
                val fragment = b as PagesFragment
                fragment.presenter().reload()
            }
            15 -> (b as StartupActivity).openPage(0, null)
            16 -> {
                val model = b as ToolbarActionModel
                model.setActive(false)
            }
            17 -> {
                val activity = b as ViewerActivity
                activity.finish()
            }
            18 -> {
                val view = b as ItemView
                view.listener?.onItemClick()
            }
            19 -> {
                val view = b as PublicationsFilterView
                view.listener?.onFilterClick()
            }
            20 -> ArticleDetailsView.handleClick(b as ArticleDetailsView)
            21 -> {
                val view = b as AddCommentView
                // When the view reports that no image can be attached, the click does nothing.
                if (view.canAttachImage()) {
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = "android.intent.action.PICK"
                    intent.putExtra("return-data", true)
                    try {
                        // The result comes back to the hosting activity's onActivityResult with
                        // request code 30001, not to this view.
                        ActivityFinder.getActivity(view.context).startActivityForResult(intent, 30001)
                    } catch (e: ActivityNotFoundException) {
                        // Both failure paths report the exception and show the same toast, so a
                        // missing picker app does not crash the click.
                        ErrorReporter.report(e)
                        Toast.makeText(view.context, R.string.complete_action_faild, Toast.LENGTH_SHORT).show()
                    } catch (e: NullPointerException) {
                        ErrorReporter.report(e)
                        Toast.makeText(view.context, R.string.complete_action_faild, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            22 -> {
                val view = b as FilterPanel
                view.resetFilters()
                view.setSelected(HashSet())
            }
            23 -> {
                val view = b as TextView
                view.callOnClick()
            }
            24 -> {
                // The listener is an inner class; the handling is done by its enclosing controller.
                val controller = (b as PlaybackController.ControlsListener).`this$0`
                // An index of -1 means there is nothing to act on, so no message is posted.
                if (controller.state.index != -1) {
                    val handler = controller.handler
                    // The message goes through the controller's handler, so it is handled on that
                    // handler's thread after this click returns, not inside onClick.
                    handler.sendMessage(handler.obtainMessage(100000, -1, 0))
                }
            }
            25 -> {
                val view = b as SearchView
                // The search view is expanded first so that its query field can take focus.
                view.setIconified(false)
                // The field must have focus before showSoftInput is called, because the input
                // method manager shows the keyboard only for the focused view.
                view.queryEditText.requestFocus()
                (view.context.getSystemService("input_method") as InputMethodManager)
                    .showSoftInput(view.queryEditText, 0)
            }
            26 -> (b as SettingsItemView).clickAction?.invoke()
            27 -> {
                val fragment = b as CatalogFragment
                fragment.dispatch(CatalogAction.Refresh())
            }
            else -> {
                // Each day cell is a TextView whose tag holds its Date, and the cast below needs
                // that tag.
                val calendar = b as CalendarView
                val day = v as TextView
                val previous = calendar.selectedDay
                // On the first pick there is no previous day, so nothing is restyled.
                if (previous != null) {
                    previous.isSelected = false
                    // A deselected day goes back to its normal look: for example, leaving today
                    // gives it CalendarTD_Current, and leaving any other date gives it
                    // CalendarTD_Enabled.
                    if (DateUtils.isToday((previous.tag as Date).time)) {
                        previous.setTextAppearance(R.style.CalendarTD_Current)
                    } else {
                        previous.setTextAppearance(R.style.CalendarTD_Enabled)
                    }
                }
                calendar.selectedDay = day
                day.isSelected = true
                // The new day always gets CalendarTD_Enabled, even when it is today.
                day.setTextAppearance(R.style.CalendarTD_Enabled)
                // The date label is updated only when the calendar is set to show the selected
                // date.
                if (calendar.showSelectedDate) {
                    calendar.dateLabel?.text = calendar.dateFormat.format(day.tag as Date)
                }
                val popup = calendar.popup
                // The popup is dismissed only if it exists and is showing.
                if (popup != null && popup.isShowing) {
                    calendar.popup?.dismiss()
                }
                // The listener is told last, after the selection, styles, label and popup have
                // been updated.
                calendar.listener?.onDateSelected(day.tag as Date)
            }
        }
    }
}
