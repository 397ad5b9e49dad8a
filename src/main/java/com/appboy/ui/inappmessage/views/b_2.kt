/*
 * Routes a click to one of many screen actions, picked by the integer given at construction, on
 * the object given with it. Each click casts the stored object to the type its case expects and
 * calls into it, so the pair must be created together and must match. Most cases delegate at once:
 * they dismiss, go back, close or forward to a listener or presenter. The page-selection case
 * derives a section from the list position before showing a popup. The issue case builds a
 * purchase offer from the catalog bundles. The collection case picks one of four request paths and
 * observes the result on the main thread.
 */
package com.appboy.ui.inappmessage.views

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import app.di4.AppContainer as ServiceLocator
import articles.ArticleFragment
import auth.SignInFragment
import bookmarks.BookmarksAction
import bookmarks.BookmarksFragment
import callbacks.SuccessCallback
import publications.CatalogFragment
import collectionsapi.UpdateCollectionCallable
import com.google.gson.JsonObject
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView
import com.evsanor.pressreader.android.accounts.registration.view.RequestUserInfoView
import com.evsanor.pressreader.android.core.GetIssuesResponse
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle as CatalogBundle
import com.evsanor.pressreader.android.core.net.ApiRequest
import com.evsanor.pressreader.android.iap.IapProduct
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo
import com.evsanor.pressreader.android.oem.Main
import com.evsanor.pressreader.android.pageslider.PageSliderView
import com.evsanor.pressreader.android.publications.adapter.SearchResultsArticlesAdapter
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView
import com.evsanor.pressreader.android.reading.nativeflow.comments.RawCommentsThreadView
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock
import com.evsanor.pressreader.android.v2.thumbnail.view.DownloadProgressView
import common.ApiSettings
import common.ResultMapper
import consumers.RepositoryConsumer
import details.DetailsView
import dialogs.MessageDialogFragment
import downloads.DownloadsAction
import downloads.DownloadsFragment
import headers.HeaderView
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import issues.IssueFragment
import library.LibraryFragment
import mappers.CollectionMapper
import app.navigation.ActivityFinder as NavigationController
import onboarding.LocalUpdateAction
import onboarding.OnboardingFragment
import pagelisteners.PopupDismissListener
import pagemodels.PageItem
import pagemodels.SectionItem
import pages.PageSelectionListener
import pages.PagesFragment
import popups.PageSelectionPopup
import app.base.ReaderFragment
import requests.CreateCollectionRequest
import requests.UpdateCollectionRequest
import screens.BackNavigationFragment
import services.ServiceFragment
import services.ServicesFragment
import subscriptions.SubscriptionFragment
import toolbar.ToolbarModel
import usercollections.EditCollectionView
import usercollections.ErrorCallback
import app.util.DisplayUtils as Utils
import widgets.ActionView
import kotlin.system.exitProcess

/**
 * Click listener shared by several screens: [a] selects the action, [b] is the object it acts on.
 */
class b_2(target: Any, actionIndex: Int) : View.OnClickListener {
    /**
     * Cases 0 through 27 are matched explicitly; any other value, including a negative one, falls
     * to the ActionView branch.
     */
    @JvmField
    val a: Int = actionIndex

    /**
     * Each case casts this with `as`, so a target whose type does not match its index throws
     * ClassCastException on click, not when the listener is built.
     */
    @JvmField
    val b: Any = target

    /**
     * Only the index and target decide the action; the clicked view is used only by the cases that
     * anchor a popup or menu to it or pass it on.
     */
    override fun onClick(v: View) {
        when (a) {
            0 -> {
                val this0 = b as AppboyInAppMessageModalView
                AppboyInAppMessageModalView.b(this0, v)
            }
            1 -> {
                val this0 = b as ServiceFragment

                val viewModel = this0.viewModel

                // A missing service ends the click silently; otherwise the dialog is dismissed
                // before the selection is handed to the service controller.
                val service = viewModel.service ?: return
                viewModel.dialogController.dismiss()
                viewModel.serviceController.select(service)
            }
            2 -> {
                val this0 = b as CreateAccountView

                this0.presenter.createAccount()
            }
            3 -> {
                val this0 = b as RequestUserInfoView
                this0.presenter.submit()
            }
            4 -> {
                val this0 = b as BackNavigationFragment

                this0.routerFragment.handleBack()
            }
            5 -> {
                val this0 = b as ReaderFragment

                this0.finish()
            }
            6 -> {
                val this0 = b as MessageDialogFragment

                this0.dismiss()
            }
            7 -> {
                val this0 = b as PagesFragment

                val pagesController = this0.viewModel.pagesController

                val themedContext = ContextThemeWrapper(v.context, R.style.Theme_Pressreader)

                val linearLayoutManager = this0.layoutManager

                // The range check below rejects any index outside the adapter, for example -1, so
                // no preselection happens then.
                val index = linearLayoutManager.d1()
                // Preselect the section that holds the page at the current position
                val position = if (index in 0 until this0.adapter.itemCount) {
                    val pages = this0.adapter.data
                    // Takes items 0..index, keeps the page items and picks the last section among
                    // them; with index 5 and sections at 0 and 3, item 3's pageNumber is selected.
                    val mergeBundlesPages = pages.asSequence()
                    (mergeBundlesPages.take(index + 1).filterIsInstance<PageItem>().lastOrNull { it is SectionItem } as SectionItem?)?.pageNumber
                } else null
                if (position != null) {
                    pagesController.selectPage(position)
                }

                // The popup uses a themed context so its styling does not depend on the clicked
                // view's theme.
                val pageSelectionMenu = PageSelectionPopup(themedContext, PageSelectionListener(pagesController, this0))

                if (Utils.isAnimationEnabled()) {
                    pageSelectionMenu.setAnimationStyle(R.style.DropdownPopupAnimation)
                }

                pageSelectionMenu.showAsDropDown(v)

                // The dismiss listener is attached after the popup is shown and receives the same
                // pages controller the selection listener uses.
                pageSelectionMenu.addOnDismissListener(PopupDismissListener(pagesController))
            }
            8 -> {
                val this0 = b as ArticleFragment

                val listener = this0.listener ?: return
                val article = this0.viewModel.article
                listener.onArticleSelected(article)
            }
            9 -> {
                val this0 = b as Main
                // Restart the app in a new task and end the current process
                this0.finish()
                // NEW_TASK lets the activity start in a fresh task; exitProcess then ends the
                // current process right after the start request, so nothing after it runs.
                val intent = Intent(this0, Main::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this0.startActivity(intent)
                exitProcess(0)
            }
            10 -> {
                val this0 = b as CatalogFragment

                this0.getRouterFragment()?.handleBack()
            }
            11 -> {
                val this0 = b as OnboardingFragment

                this0.childRouterFragment.clearHistory()

                // History is cleared first so the services screen becomes the only entry in the
                // child router.
                val fragment = ServicesFragment.newInstance(this0.mode)

                this0.childRouterFragment.openFragment(fragment)
            }
            12 -> {
                val this0 = b as HeaderView

                // A header with no listener ignores the click.
                val model = this0.listener ?: return
                model.onActionClick()
            }
            13 -> {
                val this0 = b as ToolbarModel

                this0.setSearchActive(false)
            }
            14 -> {
                val this0 = b as SubscriptionFragment

                val model = this0.listener
                // A registered listener takes precedence; only without one does the navigation
                // controller open subscription options with an empty bundle and -1, targeting this
                // fragment for the result.
                if (model != null) {
                    model.onSubscribeClick()
                } else {
                    ServiceLocator.getInstance().getNavigationController().openSubscriptionOptions(this0.dialogRouter, Bundle(), -1).setTargetBaseFragment(this0)
                }
            }
            15 -> {
                val this0 = b as PageSliderView

                NavigationController.getActivity(this0.context).onBackPressed()
            }
            16 -> {
                val this0 = b as SignInFragment

                // The router is null when the activity is not the main one, and openSignIn
                // receives that null router as given.
                ServiceLocator.getInstance().getNavigationController().openSignIn(NavigationController.asMainActivity(this0.activity)?.getMainRouter(), null, 2004)
            }
            17 -> {
                val this0 = b as SearchResultsArticlesAdapter

                // The listener is held by reference; once get() returns null, the click does
                // nothing.
                val listener = this0.listenerReference.get() ?: return
                listener.onShowAllClick()
            }
            18 -> {
                val this0 = b as IssueFragment

                // Readers with access open the issue by cid alone; others get the purchase screen
                // and an analytics event.
                if (this0.config.access.canRead) {
                    val newspaperInfo = NewspaperInfo().apply {
                        cid = this0.viewModel.cid
                    }

                    this0.openNewspaper(newspaperInfo, false, true, true)
                } else {
                    ServiceLocator.getInstance().getNavigationController().openIssuesPurchase(this0.dialogRouter, bundleOf(
                            Pair(
                                "get_issues_result",
                                GetIssuesResponse().apply {
                                    // If cid is null or dataOrNull yields null, the chain ends in
                                    // null and setProducts receives null rather than an empty
                                    // list.
                                    setProducts(this0.viewModel.let { viewModel ->
                                        viewModel.cid?.let { cid ->
                                            (Utils.dataOrNull(viewModel.catalog.bundles.current()) as List<CatalogBundle>?)?.let { bundles ->
                                                val cids = listOf(cid)
                                                // && binds tighter than ||, so a bundle is kept when
                                                // it has a productId and is available, or when it
                                                // contains the cid; an unavailable bundle with that
                                                // cid is still kept.
                                                bundles.filter { it.productId != null && it.isAvailable() || it.containsCids(*cids.toTypedArray()) }
                                            }
                                        }
                                    }?.map { IapProduct(it.bundleId, it.productId, it.title, false, it.price, it.description, it.type) })
                                }
                                    )
                            ))
                    // The event is sent after the purchase screen is requested and only on the
                    // no-access path.
                    ServiceLocator.getInstance().analytics.trackEvent("subscribe_to_read")
                }
            }
            19 -> {
                val this0 = b as ArticleDetailsView

                ArticleDetailsView.handleClick(this0)
            }
            20 -> {
                val this0 = b as RawCommentsThreadView

                // The click is ignored when canComment() is false.
                if (this0.canComment()) {
                    this0.commentsListener.onAddComment()
                }
            }
            21 -> {
                val this0 = b as EditCollectionView
                // The name is trimmed first, so input of only spaces counts as empty and shows the
                // error without any request.
                val name = this0.nameInput.editText!!.text.toString().trim()

                if (TextUtils.isEmpty(name)) {
                    this0.nameInput.error = this0.context.getString(R.string.error_collection_name_not_empty)
                } else {
                    // Progress is shown before the request is built; the success and error
                    // callbacks below receive the view.
                    this0.showProgress()

                    val disposables = this0.disposables
                    val repository = this0.repository
                    val collection = this0.collection
                    val isChecked = this0.publicSwitch.isChecked

                    // Create a new collection or update the existing one
                    val observable = if (collection == null) {
                        val collectionsService = repository.collectionsService
                        val service = repository.service
                        if (ApiSettings.useRestApi()) {
                            // The REST create posts a JSON body with name and isPublic to the
                            // collections path.
                            val request = ApiRequest(service, "collections/")
                            val body = JsonObject()
                            body.addProperty("name", name)
                            body.addProperty("isPublic", isChecked)
                            request.body = body.toString()
                            request.post()
                        } else {
                            collectionsService.send(service, CreateCollectionRequest(name, isChecked))
                                    .map(CollectionMapper(name, isChecked, 1))
                                    .map(ResultMapper(collectionsService, 14))
                        }
                    } else {
                        val collectionsService = repository.collectionsService
                        val service = repository.service
                        if (ApiSettings.useRestApi()) {
                            // The update URL embeds the collection id, for example id 42 gives
                            // collections/42/.
                            val request = ApiRequest(service, String.format("collections/%s/", collection.id))
                            val body = JsonObject()
                            body.addProperty("name", name)
                            body.addProperty("isPublic", isChecked)
                            request.body = body.toString()
                            request.put()
                        } else {
                            val updateRequest = UpdateCollectionRequest(collection.id, name, isChecked)
                            // A localId other than -1 marks a locally stored collection, which is
                            // updated through a local action instead of a service call.
                            val updateItems = if (collection.localId != -1L) {
                                Completable.fromAction(LocalUpdateAction(updateRequest, collection, 2))
                            } else {
                                collectionsService.send(service, updateRequest).ignoreElement()
                            }

                            // Both update paths end with the same callable, so the Single emits
                            // the value that callable returns once the update step completes.
                            updateItems.andThen(Single.fromCallable(UpdateCollectionCallable(collectionsService, collection, name, isChecked)))
                        }
                    }

                    // doOnSuccess sits before observeOn, so the repository consumer runs on the
                    // emitting thread and only the callbacks run on the main thread; the
                    // disposable is kept in the view's container.
                    disposables.add(observable.doOnSuccess(RepositoryConsumer(repository, 3))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SuccessCallback(this0, 7), ErrorCallback(this0, 0)))
                }
            }
            22 -> {
                val this0 = b as DetailsView

                this0.close()
            }
            23 -> {
                // The cast is to the nested ToolsHandler type, not to the block.
                val this0 = b as ArticleToolsBlock.ToolsHandler

                this0.onToolsClick()
            }
            24 -> {
                val this0 = b as LibraryFragment

                this0.routerFragment?.handleBack()
            }
            25 -> {
                val this0 = b as BookmarksFragment

                this0.onAction(BookmarksAction.Close)
            }
            26 -> {
                val this0 = b as DownloadsFragment

                this0.viewModel.dispatch(DownloadsAction.Back)
            }
            27 -> {
                val this0 = b as DownloadProgressView

                // A view without a view model ignores the click; if no activity is found or the
                // download state has no current product, return@let ends the lambda and no menu
                // appears.
                val item = this0.viewModel ?: return
                val activity = NavigationController.findActivity(this0.context)
                activity?.let {
                    val product = item.downloadState.current()
                    // The clicked view is passed along, presumably as the menu's anchor.
                    item.downloadController.showMenu(activity, v, product ?: return@let)
                }
            }
            else -> {
                // The fallback branch also receives every unlisted index, so such indices need an
                // ActionView target.
                val this0 = b as ActionView

                this0.actionListener.onAction()
            }
        }
    }
}
