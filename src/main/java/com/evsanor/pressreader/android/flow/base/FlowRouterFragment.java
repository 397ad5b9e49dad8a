package com.evsanor.pressreader.android.flow.base;

import android.content.Context;
import android.graphics.Point;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;

import app.article.Article;
import articlemenu.ArticleActionsPopup;
import articlemenu.ViewType;
import ci.ArticleCommentListener;
import ej.Comment;
import translation.LanguageSelector;

/** The router of the reading flow's screens; its view model keeps the flow's page size in step with the router's view. */
public class FlowRouterFragment extends RouterFragment {
    public static final int DEFAULT_STATE = 0;
    /** The service the flow's articles come from. */
    public Service service;
    /** Hears comment picks in the flow's screens. */
    public ArticleCommentListener articleCommentListener;
    private ViewType viewType;

    /** The flow's page size in dp. */
    public static final class PageSize extends MutableLiveData<Point> {
        public void update(Context context, int width, int height) {
            float density = context.getResources().getDisplayMetrics().density;
            setValue(new Point(Math.round(width / density), Math.round(height / density)));
        }
    }

    /** The flow's translation: its policy and the language the text is translated to. */
    public static final class Translation {
        public final translationrules.TranslationPolicy policy = new translationrules.TranslationPolicy();
        public final MutableLiveData<LanguageSelector.LanguageOption> language = new MutableLiveData<>();
    }

    public static final class FlowViewModel extends ViewModel {
        public final PageSize pageSize = new PageSize();
        public final Translation translation = new Translation();
    }

    public FlowViewModel getViewModel() {
        return getFlowViewModel();
    }

    public of.NavigationListener getActivityAsMain() {
        return getActivity() instanceof of.NavigationListener ? (of.NavigationListener) getActivity() : null;
    }

    /** Translates the flow's text from one language to the other; onDone (may be null) runs after. */
    public void translateArticle(LanguageSelector.LanguageOption from, LanguageSelector.LanguageOption to, Runnable onDone) {
        if (!to.language.equals(from.language)) getViewModel().translation.language.setValue(to);
        if (onDone != null) onDone.run();
    }

    /** Opens the article again in the language. */
    public void openTranslated(Article article, LanguageSelector.LanguageOption language, ViewType viewType) {
        android.os.Bundle articleContext = new android.os.Bundle();
        articleContext.putString("language", language.language);
        openArticle(article, articleContext, viewType);
    }

    public FlowViewModel getFlowViewModel() {
        return new ViewModelProvider(this).get(FlowViewModel.class);
    }

    public ViewType getViewType() {
        return viewType;
    }

    /** Sets what the flow shows; onSet runs after. */
    public void setViewType(ViewType viewType, kotlin.jvm.functions.Function0<kotlin.Unit> onSet) {
        this.viewType = viewType;
        onSet.invoke();
    }

    public void setArticleCommentListener(ArticleCommentListener listener) {
        articleCommentListener = listener;
    }

    /** Opens the article's comments at the comment, in the article menu window. */
    public void openComment(Article article, Comment comment) {
        ArticleActionsPopup popup = new ArticleActionsPopup(requireContext(), viewType, article != null ? article.issue : null, service, null);
        popup.setListener(new articlemenu.PopupActions(requireContext()));
        popup.openComments(article, comment != null ? comment.id : null);
    }

    public void showFragment(Fragment fragment) {
        showFragment(fragment, null, () -> { });
    }

    public void pushFragment(Fragment fragment) {
        showFragment(fragment);
    }

    private flow.listener.FlowState flowState;

    /** The reading flow's state; a new one on each initFlow. */
    public flow.listener.FlowState getFlowState() {
        if (flowState == null) flowState = new flow.listener.FlowState();
        return flowState;
    }

    /** Starts a reading flow of the kind over the source. */
    public void initFlow(ViewType viewType, p4.IssueFlowSource source) {
        flowState = new flow.listener.FlowState();
        flowState.source = source;
        this.viewType = viewType;
    }

    /** Shows the article as text; articleContext carries the screen it came from, viewType the flow (null: the current one). */
    public void openArticle(Article article, android.os.Bundle articleContext, ViewType viewType) {
        if (article == null) return;
        if (viewType != null) this.viewType = viewType;
        detailview.DetailFragment details = new detailview.DetailFragment();
        details.setArticle(article);
        details.setArguments(articleContext);
        showFragment(details);
    }

    public void showDialogFragment(Fragment fragment, String tag, bb.DialogTransition transition) {
        getChildFragmentManager().beginTransaction().setCustomAnimations(transition.enter, transition.exit, transition.enter, transition.exit)
                .add(getId(), fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }
}
