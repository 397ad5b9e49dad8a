/*
 * Maps the app's analytics calls from the AnalyticsTracker interface onto one of two backends,
 * picked at construction and fixed by the final mode field. In mode 0 most calls fill a Bundle
 * with string, number or boolean parameters and log a named event on the FirebaseAnalytics
 * instance. Screen-type calls go through trackScreen as screen_view events, and each event is
 * dropped when that instance is null. Mode 0 also identifies the user from the current Service,
 * once at construction and again through refresh, and passes consumers to the EventBus streams for
 * AppReadyEvent and CatalogEvent. In mode 1 only trackDownload and trackPremium act: they load the
 * WelriZo configuration and pass the issue to a callback, and every other override does nothing.
 */
package app.analytics2;

import android.app.Activity;
import android.os.Bundle;

import ao.q;

import app.analytics.AnalyticsTracker;
import app.article.Article;
import app.article.IssueInfo;
import app.article.Page;
import app.article.TextBlock;
import app.bus.EventBus;
import app.callbacks.IssueConfigCallback;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import app.config.AppConfiguration;
import app.dispatch.CallbackDispatcher;
import app.events.AppReadyEvent;
import app.events.CatalogEvent;
import app.library.Issue;
import app.welrizo.WelriZoConfigRepository;
import app.logging.Logger;
import app.onboarding.ConsumerDispatcher;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evsanor.pressreader.android.app_oem.analytics.kym.WelriZoDataService;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.Objects;

import app.callbacks.ResultConsumer;

import v6.a2_2;
import v6.h1_2;
import v6.p1_2;

/**
 * All three fields are final and set only by the constructors, so an instance never changes
 * backend. Nearly every method switches on mode, and the objects in backend and dependency are
 * cast to the types that belong to that mode.
 */
public final class FirebaseTracker
  implements AnalyticsTracker
{
  // FirebaseAnalytics in mode 0, WelriZoConfigRepository in mode 1
  public final Object backend;
  // AppConfiguration in mode 0, WelriZoDataService in mode 1
  public final Object dependency;
  // 0 reports to Firebase, 1 reports to KYM
  public final int mode;
  
  /**
   * Builds the mode 0 tracker; the FirebaseAnalytics argument may be null, in which case every
   * event-logging call below silently does nothing.
   */
  public FirebaseTracker(FirebaseAnalytics paramFirebaseAnalytics, AppConfiguration paramAppConfiguration)
  {
    this.mode = 0;
    this.backend = paramFirebaseAnalytics;
    this.dependency = paramAppConfiguration;
    // Both consumers are built with this tracker, and all three fields are already assigned when
    // they are handed to the EventBus streams.
    EventBus.INSTANCE.observe(AppReadyEvent.class).k(new ConsumerDispatcher(this, 3));
    EventBus.INSTANCE.observe(CatalogEvent.class).k(new ResultConsumer(this, 6));
    // Sets the user id right away, so events logged after construction carry it; this call reads
    // dependency, so it must follow the assignments above.
    identifyUser();
  }
  
  /**
   * Builds the mode 1 tracker with no event subscriptions and no user identification, matching the
   * fact that only trackDownload and trackPremium use this mode.
   */
  public FirebaseTracker(WelriZoConfigRepository paramWelriZoConfigRepository, WelriZoDataService paramWelriZoDataService)
  {
    this.mode = 1;
    this.backend = paramWelriZoConfigRepository;
    this.dependency = paramWelriZoDataService;
  }
  
  /**
   * Logs a standard screen_view event whose name and class come from the caller; many callers pass
   * null as the class, and Bundle accepts a null string value.
   */
  public final void trackScreen(String paramString1, String paramString2)
  {
    // The cast does not check mode, so this method relies on being reached only from mode 0; every
    // caller in this class calls it from a case 0 branch.
    FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
    if (localFirebaseAnalytics != null)
    {
      Bundle localBundle = new Bundle();
      localBundle.putString("screen_name", paramString1);
      localBundle.putString("screen_class", paramString2);
      localFirebaseAnalytics.logEvent("screen_view", localBundle);
    }
  }
  
  @Override
  public final void clearCache() {}
  
  @Override
  public final void clearSession() {}
  
  @Override
  public final void flushEvents() {}
  
  @Override
  public final void identify(String paramString)
  {
    // Example: identify("Sports") in mode 0 logs a screen_view named "Section - Sports" with class
    // PR_Settings.
    switch (this.mode)
    {
    case 0: 
      trackScreen("Section - " + paramString, "PR_Settings");
      return;
    default: 
      return;
    }
  }
  
  /**
   * Pushes the current user id to FirebaseAnalytics, and also records it as a custom user property
   * when the configuration enables that. It runs from the mode 0 constructor and from refresh.
   */
  public final void identifyUser()
  {
    // When no Service is returned, the id stays null, and that null is still passed to both calls
    // below.
    Service localService = android.support.v4.media.b_2.e();
    String localUserId;
    if (localService != null) {
      localUserId = localService.getUserId();
    } else {
      localUserId = null;
    }
    FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
    if (localFirebaseAnalytics != null)
    {
      a2_2 localClient = localFirebaseAnalytics.a;
      // Hands an h1_2 holding the client and the user id to the client's b method; this happens
      // whenever backend is non-null, whatever the configuration says.
      localClient.b(new h1_2(localClient, localUserId, 0));
    }
    // dependency is read as an AppConfiguration, which only the mode 0 constructor stores, and it
    // must be non-null with a non-null analytics field.
    if (((AppConfiguration)this.dependency).analytics.customUserIdEnabled)
    {
      // backend is read again rather than reusing the earlier local, which gives the same result
      // because the field is final.
      localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        a2_2 localClient = localFirebaseAnalytics.a;
        // Records the same user id under the property name "uid_custom", with null and false as
        // the other p1_2 arguments.
        localClient.b(new p1_2(localClient, null, "uid_custom", localUserId, false));
      }
    }
  }
  
  @Override
  public final void logCampaign(String paramString1, String paramString2, String paramString3, String paramString4) {}
  
  @Override
  public final void logContent(AnalyticsTracker.ContentKind paramContentKind, String paramString)
  {
    // Logs PR_Shared, with the enum constant's name() as "content" and the caller's string as
    // "title"; paramContentKind must be non-null because name() is called on it.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putString("content", paramContentKind.name());
        localBundle.putString("title", paramString);
        localFirebaseAnalytics.logEvent("PR_Shared", localBundle);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void logDialogAction(AnalyticsTracker.PaywallSource paramPaywallSource, AnalyticsTracker.DialogAction paramDialogAction, AnalyticsTracker.HomeTab paramHomeTab)
  {
    // Logs PR_Banner with card, action and context taken from getValue() on the three arguments,
    // so none of them may be null.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putString("card", paramPaywallSource.getValue());
        localBundle.putString("action", paramDialogAction.getValue());
        localBundle.putString("context", paramHomeTab.getValue());
        localFirebaseAnalytics.logEvent("PR_Banner", localBundle);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void logEvent(String paramString1, String paramString2)
  {
    // Logs PR_Translate with the two strings as the "from" and "to" languages.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putString("from", paramString1);
        localBundle.putString("to", paramString2);
        localFirebaseAnalytics.logEvent("PR_Translate", localBundle);
      }
      return;
    default: 
      return;
    }
  }

  @Override
  public final void logNamedEvent(String paramString1, String paramString2)
  {
    // The caller chooses the event name, and the second string is sent as its only parameter,
    // "value". In mode 1 the ternary yields null, so backend is never cast to FirebaseAnalytics
    // there.
    FirebaseAnalytics localFirebaseAnalytics = this.mode == 0 ? (FirebaseAnalytics)this.backend : null;
    if (localFirebaseAnalytics != null)
    {
      Bundle localBundle = new Bundle();
      localBundle.putString("value", paramString2);
      localFirebaseAnalytics.logEvent(paramString1, localBundle);
    }
  }
  
  @Override
  public final void logNavigation(Activity paramActivity, String paramString1, String paramString2)
  {
    // The Activity is not used; only the type and name strings are sent, as
    // PR_Search_Dropdown_Clicked.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putString("type", paramString1);
        localBundle.putString("name", paramString2);
        localFirebaseAnalytics.logEvent("PR_Search_Dropdown_Clicked", localBundle);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void logOfflineAction(String paramString1, String paramString2, AnalyticsTracker.OfflineEvent paramOfflineEvent) {}
  
  @Override
  public final void logOfflineEvent(boolean paramBoolean, String paramString1, String paramString2, AnalyticsTracker.OfflineEvent paramOfflineEvent) {}
  
  @Override
  public final void logPurchase(AnalyticsTracker.PurchaseItem paramPurchaseItem, Newspaper paramNewspaper)
  {
    // Logs add_to_cart with the item's fields. The newspaper is optional: for example, a null
    // newspaper gives content_id "", content_name "" and content_category "", so all three keys
    // are always present.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putString("item_id", paramPurchaseItem.itemId);
        localBundle.putString("item_name", paramPurchaseItem.itemName);
        localBundle.putString("item_category", paramPurchaseItem.itemCategory.getValue());
        // price and value go in as doubles and quantity as an int, so they keep their numeric
        // types instead of being turned into strings.
        localBundle.putDouble("price", paramPurchaseItem.price);
        localBundle.putString("currency", paramPurchaseItem.currency);
        localBundle.putInt("quantity", paramPurchaseItem.quantity);
        localBundle.putDouble("value", paramPurchaseItem.value);
        String localContentId;
        // The assignment inside the condition reads cid only when the newspaper is non-null, and
        // an empty string replaces a null cid.
        if (paramNewspaper == null || (localContentId = paramNewspaper.cid) == null) {
          localContentId = "";
        }
        localBundle.putString("content_id", localContentId);
        String localContentName;
        if (paramNewspaper != null) {
          localContentName = paramNewspaper.getTitle();
        } else {
          localContentName = null;
        }
        if (localContentName == null) {
          localContentName = "";
        }
        localBundle.putString("content_name", localContentName);
        // The category's analytics name is used only when both the newspaper and its category are
        // non-null; otherwise an empty string is sent.
        String localCategory = null;
        if (paramNewspaper != null)
        {
          Newspaper.Category localType = paramNewspaper.category;
          if (localType != null) {
            localCategory = localType.getAnalyticsName();
          }
        }
        if (localCategory == null) {
          localCategory = "";
        }
        localBundle.putString("content_category", localCategory);
        localFirebaseAnalytics.logEvent("add_to_cart", localBundle);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void logSearch(String paramString)
  {
    // Logs PR_Main_Menu with the caller's string as "selection".
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putString("selection", paramString);
        localFirebaseAnalytics.logEvent("PR_Main_Menu", localBundle);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void logServiceEvent(String paramString, Service paramService)
  {
    // Only the method string is sent, under the standard login event; the Service argument is not
    // read.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putString("method", paramString);
        localFirebaseAnalytics.logEvent("login", localBundle);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void logPurchaseItem(String paramString1, String paramString2, Article paramArticle1, Article paramArticle2, boolean paramBoolean)
  {
    // Logs a story navigation event for the current article paramArticle1, which must be non-null.
    // paramArticle2 is the optional previous article, and paramBoolean picks the source label.
    switch (this.mode)
    {
    case 0: 
      // Objects.equals tolerates a null first argument: only the exact string "swipe" gives
      // BE_Stories_Swipe, and anything else, including null, gives BE_Stories_Navigate.
      String localEventName = Objects.equals(paramString1, "swipe") ? "BE_Stories_Swipe" : "BE_Stories_Navigate";
      // Prefer the article's own section, then its collections, then a fixed fallback
      String localSection;
      if (paramArticle1.getSectionName() != null) {
        localSection = paramArticle1.getSectionName();
      } else if (!paramArticle1.collections.isEmpty()) {
        localSection = (String)q.h0(paramArticle1.collections);
      } else if (paramArticle1.mCollectionNames != null && !paramArticle1.mCollectionNames.isEmpty()) {
        localSection = (String)q.h0(paramArticle1.mCollectionNames);
      } else {
        localSection = "Online stories";
      }
      String localSource;
      // A true paramBoolean labels the source "Replicate text view"; false labels it "RSS feed".
      if (paramBoolean) {
        localSource = "Replicate text view";
      } else {
        localSource = "RSS feed";
      }
      // Example: section "Sports" with paramBoolean false gives "Sports - RSS feed"; with no
      // section and no collections it gives "Online stories - RSS feed".
      String localSectionName = localSection + " - " + localSource;
      if (paramArticle2 != null)
      {
        TextBlock localLoggedTitle = paramArticle2.getTitle(true);
        // Writes to the log the same title-and-date string that is later sent as previous_article,
        // even when backend is null and no event is logged.
        Logger.Companion.log((localLoggedTitle != null ? localLoggedTitle.text : null) + "_" + paramArticle2.getDate());
      }
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putString("direction", paramString2);
        localBundle.putString("section_name", localSectionName);
        // Date, title, author, issue date and issue title may each be null, and the null is put
        // into the bundle as it is instead of being replaced.
        localBundle.putString("article_date", paramArticle1.getDate());
        TextBlock localTitle = paramArticle1.getTitle(true);
        localBundle.putString("article_title", localTitle != null ? localTitle.text : null);
        TextBlock localAuthor = paramArticle1.getAuthor();
        localBundle.putString("author", localAuthor != null ? localAuthor.text : null);
        IssueInfo localIssue = paramArticle1.issue;
        localBundle.putString("issue_date", localIssue != null ? localIssue.getIssueDate() : null);
        Page localPage = paramArticle1.startPage;
        // The start page number is sent as a decimal string, for example 12 becomes "12", or null
        // when there is no start page.
        localBundle.putString("page_number", localPage != null ? Integer.toString(localPage.number) : null);
        if (paramArticle2 != null)
        {
          TextBlock localPreviousTitle = paramArticle2.getTitle(true);
          // String concatenation turns a missing title into the text "null", so a previous article
          // with no title and date D is sent as "null_D".
          localBundle.putString("previous_article", (localPreviousTitle != null ? localPreviousTitle.text : null) + "_" + paramArticle2.getDate());
        }
        IssueInfo localTitleIssue = paramArticle1.issue;
        localBundle.putString("issue_title", localTitleIssue != null ? localTitleIssue.getTitle() : null);
        localFirebaseAnalytics.logEvent(localEventName, localBundle);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void logSubscription(String paramString)
  {
    // Logs the standard sign_up event with the caller's string as "method".
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putString("method", paramString);
        localFirebaseAnalytics.logEvent("sign_up", localBundle);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void markRead(Newspaper paramNewspaper)
  {
    // Logs PR_Favorite_Added with the newspaper's title; the newspaper must be non-null.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putString("title", paramNewspaper.getTitle());
        localFirebaseAnalytics.logEvent("PR_Favorite_Added", localBundle);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void markFavorite(Newspaper paramNewspaper)
  {
    // Logs PR_Favorite_Removed with the newspaper's title; the newspaper must be non-null.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putString("title", paramNewspaper.getTitle());
        localFirebaseAnalytics.logEvent("PR_Favorite_Removed", localBundle);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void onAppForeground()
  {
    // Sends PR_SourceAndFeed with an empty Bundle rather than a null one.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null) {
        localFirebaseAnalytics.logEvent("PR_SourceAndFeed", new Bundle());
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void onAppStarted() {}
  
  @Override
  public final void onLogout()
  {
    // Logs a screen_view named screen_auth_sign_up with a null screen class.
    switch (this.mode)
    {
    case 0: 
      trackScreen("screen_auth_sign_up", null);
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void setOption(String paramString, boolean paramBoolean) {}
  
  @Override
  public final void onResume() {}
  
  @Override
  public final void openArticle(Activity paramActivity, Newspaper paramNewspaper)
  {
    // Example: a newspaper titled "Daily" gives the screen name "Order Daily" with class
    // PR_Issue_Order.
    switch (this.mode)
    {
    case 0: 
      trackScreen("Order " + paramNewspaper.getTitle(), "PR_Issue_Order");
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void openCampaign(Activity paramActivity, Issue paramIssue)
  {
    // The screen name is the display name of the issue's article, so the issue's getArticle()
    // result must be non-null.
    switch (this.mode)
    {
    case 0: 
      String localSlug = paramIssue.getArticle().getDisplayName();
      trackScreen(localSlug, "PR_Issue_Flow");
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void openComment(Activity paramActivity, Issue paramIssue)
  {
    // Same screen name as openCampaign, but with class PR_Replica.
    switch (this.mode)
    {
    case 0: 
      String localSlug = paramIssue.getArticle().getDisplayName();
      trackScreen(localSlug, "PR_Replica");
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void openIssue(Activity paramActivity, Newspaper paramNewspaper)
  {
    // Example: a newspaper titled "Daily" gives "Listen to Daily" with class PR_Listen.
    switch (this.mode)
    {
    case 0: 
      trackScreen("Listen to " + paramNewspaper.getTitle(), "PR_Listen");
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void openPublication(Activity paramActivity, String paramString)
  {
    // Logs PR_Search_Activated with the search text as "term"; the Activity is not used.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putString("term", paramString);
        localFirebaseAnalytics.logEvent("PR_Search_Activated", localBundle);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void openSettings(Activity paramActivity)
  {
    // Reports the fixed screen "Downloaded" with class PR_Downloaded.
    switch (this.mode)
    {
    case 0: 
      trackScreen("Downloaded", "PR_Downloaded");
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void pause() {}
  
  @Override
  public final void refreshFeed() {}
  
  @Override
  public final void resetTrial()
  {
    // Logs PR_Signup_Form with a null parameter Bundle, so no parameters are attached.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null) {
        localFirebaseAnalytics.logEvent("PR_Signup_Form", null);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void resetUser()
  {
    // Logs PR_All_Payment_Options with a null parameter Bundle.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null) {
        localFirebaseAnalytics.logEvent("PR_All_Payment_Options", null);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void setNotificationsEnabled(boolean paramBoolean) {}
  
  @Override
  public final void setPermissionState(AnalyticsTracker.PermissionState paramPermissionState) {}
  
  @Override
  public final void setPremiumStatus(boolean paramBoolean)
  {
    // Sends the flag as the boolean "result" on PR_Account_Delete.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putBoolean("result", paramBoolean);
        localFirebaseAnalytics.logEvent("PR_Account_Delete", localBundle);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void setProgress(int paramInt)
  {
    // Sends the int argument as "age" on PR_Issue_Date_Changed.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putInt("age", paramInt);
        localFirebaseAnalytics.logEvent("PR_Issue_Date_Changed", localBundle);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void setUserId(String paramString) {}
  
  @Override
  public final void setUserProperty(String paramString1, String paramString2)
  {
    // Logs a PR_Payment_Restore event with the two strings as content_id and content_name; no user
    // property is set on FirebaseAnalytics.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putString("content_id", paramString1);
        localBundle.putString("content_name", paramString2);
        localFirebaseAnalytics.logEvent("PR_Payment_Restore", localBundle);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void showAccount(Activity paramActivity)
  {
    // Each fixed screen_ name from here on is sent with a null screen class, and the Activity
    // argument is not read.
    switch (this.mode)
    {
    case 0: 
      trackScreen("screen_splash", null);
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void showArticle(Activity paramActivity, String paramString)
  {
    switch (this.mode)
    {
    case 0: 
      // The caller's string becomes the screen name and PR_Catalog the class.
      trackScreen(paramString, "PR_Catalog");
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void showCollection(Activity paramActivity, Collection paramCollection)
  {
    switch (this.mode)
    {
    case 0: 
      // Example: a collection named "Saved" gives "Bookmarks - Saved".
      trackScreen("Bookmarks - " + paramCollection.name, "PR_Bookmarks");
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void trackComment(Issue paramIssue) {}
  
  @Override
  public final void showHome(Activity paramActivity)
  {
    switch (this.mode)
    {
    case 0: 
      trackScreen("screen_welcome", null);
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void logScreenView(Activity paramActivity)
  {
    switch (this.mode)
    {
    case 0: 
      trackScreen("screen_explore_publication_details", null);
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void showLogin(Activity paramActivity)
  {
    switch (this.mode)
    {
    case 0: 
      trackScreen("My Subscription", "PR_MySubscriptions");
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void showOffer(Activity paramActivity, Article paramArticle)
  {
    switch (this.mode)
    {
    case 0: 
      // The article's slug is appended to "Comments list for ", so the article must be non-null.
      trackScreen("Comments list for " + paramArticle.getSlug(), "PR_Comments");
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void showOnboarding(Activity paramActivity)
  {
    switch (this.mode)
    {
    case 0: 
      trackScreen("screen_auth_sign_in", null);
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void showPaywall(Activity paramActivity, Article paramArticle)
  {
    switch (this.mode)
    {
    case 0: 
      // The article's slug on its own becomes the screen name, with class PR_Article_Text.
      String localSlug = paramArticle.getSlug();
      trackScreen(localSlug, "PR_Article_Text");
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void logPaywallShown(Activity paramActivity)
  {
    switch (this.mode)
    {
    case 0: 
      trackScreen("screen_explore_supplement_screen", null);
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void showRegister(Activity paramActivity)
  {
    switch (this.mode)
    {
    case 0: 
      trackScreen("screen_home_latest_issues", null);
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void showSearch(Activity paramActivity)
  {
    switch (this.mode)
    {
    case 0: 
      trackScreen("screen_expired_free_trial", null);
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void showSplash(Activity paramActivity)
  {
    switch (this.mode)
    {
    case 0: 
      trackScreen("screen_free_trial", null);
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void showSubscriptions(Activity paramActivity)
  {
    switch (this.mode)
    {
    case 0: 
      trackScreen("Accounts", "PR_Accounts");
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void showTab(Activity paramActivity, String paramString, AnalyticsTracker.ContentTab paramContentTab)
  {
    switch (this.mode)
    {
    case 0: 
      // Example: query "rain" with a tab whose value is "news" gives "Search Results for rain
      // (news)" with class PR_Search.
      trackScreen("Search Results for " + paramString + " (" + paramContentTab.getValue() + ")", "PR_Search");
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void showTrial(Activity paramActivity)
  {
    switch (this.mode)
    {
    case 0: 
      trackScreen("screen_home_latest_news", null);
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void startSession()
  {
    // Logs PR_Signin_Form with a null parameter Bundle.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null) {
        localFirebaseAnalytics.logEvent("PR_Signin_Form", null);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void stop() {}
  
  @Override
  public final void trackDownload(Issue paramIssue)
  {
    // In mode 0 this does nothing. In mode 1 it loads the WelriZo configuration and passes a
    // CallbackDispatcher built with this tracker, the issue and tag 0 to its C method.
    switch (this.mode)
    {
    case 0: 
      return;
    default: 
      ((WelriZoConfigRepository)this.backend).loadConfig().C(new CallbackDispatcher(this, paramIssue, 0));
      return;
    }
  }
  
  @Override
  public final void trackOffer(Article paramArticle)
  {
    // Logs PR_Bookmark_Changed with the article's slug as "title"; "action" is the fixed string
    // "added".
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putString("title", paramArticle.getSlug());
        localBundle.putString("action", "added");
        localFirebaseAnalytics.logEvent("PR_Bookmark_Changed", localBundle);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void trackPremium(Issue paramIssue)
  {
    // Mirrors trackDownload, but hands C an IssueConfigCallback built with the issue, this tracker
    // and tag 1.
    switch (this.mode)
    {
    case 0: 
      return;
    default: 
      ((WelriZoConfigRepository)this.backend).loadConfig().C(new IssueConfigCallback(paramIssue, this, 1));
      return;
    }
  }
  
  @Override
  public final void logRevenue(double paramDouble, String paramString)
  {
    // Logs the standard purchase event with the amount as a double "value" and the currency
    // string.
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putDouble("value", paramDouble);
        localBundle.putString("currency", paramString);
        localFirebaseAnalytics.logEvent("purchase", localBundle);
      }
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void updateArticle(Newspaper paramNewspaper, boolean paramBoolean)
  {
    // Example: enabling auto-download for "Daily" sends action "added" and title "Daily";
    // disabling it sends "removed".
    switch (this.mode)
    {
    case 0: 
      FirebaseAnalytics localFirebaseAnalytics = (FirebaseAnalytics)this.backend;
      if (localFirebaseAnalytics != null)
      {
        Bundle localBundle = new Bundle();
        String str;
        if (paramBoolean) {
          str = "added";
        } else {
          str = "removed";
        }
        localBundle.putString("action", str);
        localBundle.putString("title", paramNewspaper.getTitle());
        localFirebaseAnalytics.logEvent("PR_AutoDownload_Switched", localBundle);
      }
      return;
    default: 
      return;
    }
  }

  /** The app is ready (maybe for another user): the user is identified again. */
  public final void refresh() {
    // Repeats the construction-time identification. With no current Service a null id is sent, and
    // the cast of dependency expects the mode 0 configuration.
    identifyUser();
  }
}
