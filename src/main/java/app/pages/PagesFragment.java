/*
 * onCreateView only builds an empty list on the theme's background. onViewCreated then sends one
 * v2/search request built from the arguments and turns the reply's Items into Articles. On success
 * it swaps them into the articles list that the adapter reads. Failures go to dt.a_2::a and leave
 * the list as it was. The request's subscription is added to disposables, on which onDestroyView
 * calls d().
 */
package app.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.flow.base.FlowRouterFragment;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import app.article.Article;
import app.article.TextBlock;
import app.di4.AppContainer;
import app.navigation.ActivityFinder;
import article.feed.ArticleParser;

/**
 * A category's articles (arguments arg_service, arg_section, arg_category): what the service's
 * search finds for the category's name, or the section's without one (in the articles' section
 * when there is a section), newest first, as a list of titles. A tap opens the article in the
 * category's reading flow.
 */
public class PagesFragment extends Fragment {
    public final bn.a_2 disposables = new bn.a_2();
    /**
     * Changed only when a search result arrives, and each change is followed by
     * notifyDataSetChanged, since the adapter reads it by position.
     */
    public final List<Article> articles = new ArrayList<>();
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // 16 dp in pixels, cut down to an int: density 1.5 gives 24 px.
            int padding = (int) (16 * app.util.DisplayUtils.density);
            view.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Article article = articles.get(position);
            TextBlock title = article.getTitle(true);
            ((TextView) holder.itemView).setText(title != null ? title.text : article.getDisplayName());
            // Each tap opens the article with no arguments through the parent fragment, which must
            // be a FlowRouterFragment.
            holder.itemView.setOnClickListener(v -> ((FlowRouterFragment) getParentFragment()).openArticle(article, null, null));
        }

        @Override
        public int getItemCount() {
            return articles.size();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // the theme's background, under the theme's text colour
        android.util.TypedValue background = new android.util.TypedValue();
        // With resolveRefs true, a colour reference is followed, so data holds the colour itself
        // for setBackgroundColor.
        inflater.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        list.setBackgroundColor(background.data);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        HomeFeedSection section = args.getParcelable("arg_section");
        // A missing or null category becomes an empty string, so the test below never meets null.
        String category = args.getString("arg_category", "");
        ApiRequest request = new ApiRequest((Service) args.get("arg_service"), "v2/search");
        // The section's name is the query only when the category is empty and a section exists. An
        // empty category with a section named Sports searches Sports, while the category Tennis
        // searches Tennis whatever the section.
        request.addParameter("Query", category.isEmpty() && section != null ? section.name : category);
        request.addParameter("DocumentsType", "1");
        if (section != null) request.addParameter("ArticleSearchFields", "Section");
        request.addParameter("SortOrder", "Date");
        // Only the first batch, up to 50 items, is requested; no later batch is asked for.
        request.addParameter("ContinuationToken", "0");
        request.addParameter("Limit", "50");
        disposables.b(request.build().<List<Article>>t(json -> {
            // A reply without an Items array gives an empty list, which on success empties the
            // screen.
            List<Article> found = new ArrayList<>();
            JsonElement items = json.getAsJsonObject().get("Items");
            if (items != null && items.isJsonArray()) {
                for (JsonElement item : items.getAsJsonArray()) {
                    // Items keep the reply's order, so rows appear as the service sorted them, by
                    // date.
                    found.add(ArticleParser.parseArticle(item.getAsJsonObject()));
                }
            }
            return found;
        }).u(an.a_2.a()).D(found -> {
            // Clearing first makes a new result replace the old rows rather than add to them.
            articles.clear();
            articles.addAll(found);
            adapter.notifyDataSetChanged();
        }, dt.a_2::a));
    }

    @Override
    public void onDestroyView() {
        disposables.d();
        super.onDestroyView();
    }
}
