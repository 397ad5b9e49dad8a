/*
 * Implements several unrelated callback interfaces, each reading the same receiver and argument
 * fields. Only onItemClick checks kind. It chooses between toggling the article view, showing all
 * home items, putting the publications toolbar in list mode, and selecting an article from an
 * actions popup. The other callbacks ignore kind and cast receiver and argument straight to their
 * own types. An instance must therefore be built with the pair that matches the interface it is
 * registered under, or the cast throws ClassCastException.
 */
package app.events;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.account.AccountPrompt;
import app.article.Article;
import app.article.Page;
import app.ixnotor.IxnoTorFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import app.di4.AppContainer;
import app.dispatch.CallbackAdapter;

import app.analytics.AnalyticsTracker;

import articlemenu.ArticleActionsPopup;

import billing.ProductQuery;

import bo.app.h4_2;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar;

import translation.LanguageSelector;

import subscriptions.Subscription;

import app.viewmodel.IxnoTorViewModel;

import io.reactivex.rxjava3.functions.BiConsumer;

import app.home.HomeFragment;

import app.library.Issue;

import java.util.LinkedHashMap;
import java.util.List;

import annotations.LanguageSource;

import launcher.IntentLauncher;

import layouts.ViewMode;

import locale.LocaleRegistry;

import menu.MenuItem2;

import operators.CreateOperation;

import jl.PopupMenu;

import purchases.BillingRepository;

import reactive.EmitterSource;
import reactive.ResultEmitter;

import search.ArticleMenuFragment;

import app.config.Settings;

import textmodel.TextModel;

import textstyle.TitleFormatter;

import textview.TextViewFragment;
import textview.TranslationResultHandler;

import translator.TranslationPrompt;

import kotlin.jvm.internal.Intrinsics;

public final class DialogActions implements OnCompleteListener<Object>, OnSuccessListener<Object>, MenuItem2.ClickListener, AccountPrompt.Listener, LocaleRegistry.Listener, EmitterSource, BiConsumer {
   public final int kind;
   public final Object receiver;
   public final Object argument;

   public DialogActions(Object receiver, Object argument, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
   }

   /**
    * Fixes kind at 5 and stores the SKU list as argument and the repository as receiver, the pair
    * that subscribe reads.
    */
   public DialogActions(List skuList, BillingRepository repository) {
      this.kind = 5;
      this.argument = skuList;
      this.receiver = repository;
   }

   @Override
   public final void onComplete(Task<Object> task) {
      IntentLauncher.onTaskComplete((IntentLauncher)this.receiver, (Intent)this.argument, task);
   }

   @Override
   public final void onSuccess(Object result) {
      h4_2.b((Context)this.receiver, (List)this.argument, (Void)result);
   }

   @Override
   public final void onConfirmed() {
      IxnoTorFragment fragment = (IxnoTorFragment)this.receiver;
      Subscription item = (Subscription)this.argument;
      int flag = IxnoTorFragment.FLAG_NONE;
      IxnoTorViewModel viewModel = fragment.viewModel;
      viewModel.unsubscribe(item);
   }

   @Override
   public final void subscribe(ResultEmitter emitter) {
      List skuList = (List)this.argument;
      BillingRepository repository = (BillingRepository)this.receiver;
      LinkedHashMap details = new LinkedHashMap();
      // An empty SKU list, or a client that is not ready, skips the query and emits an empty map
      // at once. That branch casts the emitter to CreateOperation.Sink, so it must be one.
      if(!skuList.isEmpty() && repository.client.isReady()) {
         List<ProductQuery.Product> products = repository.toProducts(skuList, "inapp");
         ProductQuery.Builder builder = new ProductQuery.Builder();
         builder.setProducts(products);
         ProductQuery query = new ProductQuery(builder);
         // On this path this method emits nothing itself; the emitter and the details map are
         // handed to a CallbackAdapter with kind 4.
         repository.client.queryProducts(query, new CallbackAdapter(emitter, details, 4));
      } else {
         ((CreateOperation.Sink)emitter).onResult(details);
      }
   }

   @Override
   public final void onLanguageSelected(LanguageSelector.LanguageOption selected) {
      TextViewFragment fragment = (TextViewFragment)this.receiver;
      LanguageSelector.LanguageOption original = (LanguageSelector.LanguageOption)this.argument;
      int defaultId = TextViewFragment.DEFAULT_ID;
      TextModel model = fragment.getTextModel();
      // Only a real change of language clears languageConfirmed; areEqual treats two nulls as
      // equal, and picking the current language again keeps the flag.
      if(!Intrinsics.areEqual(model.getLanguage(), selected)) {
         model.languageConfirmed = false;
      }

      model.setLanguageCode(selected.language);
      fragment.post(new androidx.activity.g_2(fragment, 7));
      // The prompt appears only when the translation policy approves going from the original
      // option to the selected one for the TEXT_VIEW source; its result goes to a
      // TranslationResultHandler bound to this fragment.
      if(AppContainer.getInstance().components.translationPolicy.shouldTranslate(original, selected, LanguageSource.TEXT_VIEW)) {
         Context context = fragment.requireContext();
         TranslationResultHandler handler = new TranslationResultHandler(fragment);
         (new TranslationPrompt()).show(context, new TranslationPrompt.Request(original, selected), AnalyticsTracker.OfflineEvent.DOWNLOADED_ISSUE, handler);
      }

   }

   /**
    * Takes a title and a Throwable, and applies the title with the newspaper's text style whether
    * or not a Throwable arrives. Nothing happens once the fragment's titleView is null.
    */
   @Override
   public final void accept(Object first, Object second) {
      ArticleMenuFragment fragment = (ArticleMenuFragment)this.receiver;
      Newspaper newspaper = (Newspaper)this.argument;
      String title = (String)first;
      Throwable error = (Throwable)second;
      TextView titleView = fragment.titleView;
      if(titleView != null) {
         TitleFormatter.format(titleView, title, newspaper.textStyle);
      }

   }

   @Override
   public final void onItemClick(int position) {
      // The clicked position has no effect; kind alone picks the action. Each case reads receiver
      // and argument as different types, and case 6 takes the popup as receiver rather than as
      // argument.
      switch(this.kind) {
      case 2: {
         NewspaperView view = (NewspaperView)this.receiver;
         PopupMenu menu = (PopupMenu)this.argument;
         String restoredName = NewspaperView.pendingArticleId;
         view.dismissPopup(menu);
         Settings userSettings = view.userSettings;
         // The article-view setting is flipped, and the new value is passed to a_2.g with the key
         // new_article_view.
         boolean newArticleView = !userSettings.isNewArticleView();
         android.support.v4.media.a_2.g(userSettings.preferences, "new_article_view", newArticleView);
         Article article = view.getCurrentRenderView() != null ? view.getCurrentRenderView().getCurrentArticle() : null;
         Page page;
         // keep the current article only if it is on the page shown now
         if(article == null || (page = article.startPage) == null || page.number != view.issue.currentPage) {
            article = null;
         }

         if(article == null) {
            Issue issue = view.issue;
            List<Article> articles = issue.document.getPage(issue.currentPage).articles;
            if(articles != null && !articles.isEmpty()) {
               article = articles.get(0);
            }
         }

         // When no article is found, pendingArticleId keeps its previous value and recreate still
         // runs.
         if(article != null) {
            NewspaperView.pendingArticleId = article.getDisplayName();
         }

         view.recreate();
         return;
      }
      case 6: {
         PopupMenu menu = (PopupMenu)this.receiver;
         HomeFragment fragment = (HomeFragment)this.argument;
         HomeFragment.Companion companion = HomeFragment.Companion;
         menu.dismiss();
         fragment.getViewModel().setShowAll(true);
         return;
      }
      case 8: {
         PublicationsListToolbar toolbar = (PublicationsListToolbar)this.receiver;
         NewspaperFilter filter = (NewspaperFilter)this.argument;
         PopupMenu modePopup = toolbar.popup;
         if(modePopup != null) {
            modePopup.dismiss();
         }

         // viewMode is set to List before applyFilter runs, and the listener, if one is set, gets
         // that same List mode.
         ViewMode mode = toolbar.viewMode = ViewMode.List;
         toolbar.applyFilter(filter);
         PublicationsListToolbar.DetailsListener listener = toolbar.getDetailsListener();
         if(listener != null) {
            listener.onViewModeChanged(mode);
         }

         return;
      }
      default: {
         // Every kind other than 2, 6 and 8 comes here: the actions popup is dismissed before the
         // article goes to its listener.
         ArticleActionsPopup actionsPopup = (ArticleActionsPopup)this.receiver;
         Article article = (Article)this.argument;
         int flag = ArticleActionsPopup.DEFAULT_FLAG;
         actionsPopup.dismiss();
         actionsPopup.listener.onArticleSelected(article);
         return;
      }
      }
   }
}
