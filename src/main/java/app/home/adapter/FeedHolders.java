package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evsanor.chinapress.android.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import app.articlepreview.*;
import app.articles.holders.*;
import article.feed.ArticleParser;
import articlelist.ArticleHolder;
import feed.ListItem;
import feed.Story;
import feed.StoryGroup;

/**
 * The feed's view holders and their slot layouts. A feed item with "Articles" is a StoryGroup,
 * drawn by a holder with as many slots as it has stories ("Template" picks among them; seven go to
 * the eight-story holder on seven slots; past eight, the stories go on in further groups of eight
 * at most; an empty group goes to the grid holder); any other item is one Story ("Template" 1 shows it in an
 * image container). "Layout" is the parts of each preview shown (Story.IMAGE | Story.SUMMARY).
 */
public final class FeedHolders {
    private static final List<Function<View, ArticleHolder>> STORY = Arrays.asList(SingleArticleHolder::new, ImageContainerHolder::new);
    private static final List<List<Function<View, ArticleHolder>>> BY_SLOTS = Arrays.asList(
            null,
            Arrays.asList(OneArticleHolder::new),
            Arrays.asList(TwoArticlesHolder::new, TwoArticlesLeftHolder::new, TwoArticlesMixedHolder::new, TwoArticlesOffsetHolder::new),
            Arrays.asList(ThreeArticlesHolder::new, ThreeArticlesAltHolder::new, ThreeArticlesPlainHolder::new, ThreeArticlesStyledHolder::new,
                    ThreeArticlesWideHolder::new, ThreeArticleHolderH::new, ThreeArticleHolderI::new, ThreeArticleHolderJ::new,
                    ThreeArticleHolderK::new, ThreeArticleHolderL::new, ThreeArticleHolderM::new),
            Arrays.asList(FourArticlesHolder::new, FourArticleHolderC::new, FourArticleHolderD::new, FourArticleHolderE::new, FourArticleHolderF::new),
            Arrays.asList(FiveArticlesHolder::new, FiveArticleHolder::new),
            Arrays.asList(SixArticlesHolder::new, SixArticleHolder::new),
            Arrays.asList(EightArticleHolder::new),
            Arrays.asList(EightArticleHolder::new));
    private static final int[] SLOT_LAYOUTS = {0, R.layout.feed_slots_1, R.layout.feed_slots_2, R.layout.feed_slots_3, R.layout.feed_slots_4,
            R.layout.feed_slots_5, R.layout.feed_slots_6, R.layout.feed_slots_7, R.layout.feed_slots_8};
    /** View types: stories first, then each slot count's holders in order, the grid holder last. */
    private static final int GRID = 999;

    /** The view type of an item: 1000 + template for a story, slots * 100 + template for a group. */
    public static int viewType(ListItem item, int template) {
        if (item instanceof Story) return 1000 + template % STORY.size();
        int slots = ((StoryGroup) item).stories.size();
        List<Function<View, ArticleHolder>> holders = slots < BY_SLOTS.size() ? BY_SLOTS.get(slots) : null;
        return holders == null ? GRID : slots * 100 + template % holders.size();
    }

    public static ArticleHolder create(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType >= 1000) return STORY.get(viewType - 1000).apply(inflater.inflate(R.layout.feed_story, parent, false));
        if (viewType == GRID) return new ArticleGridHolder(inflater.inflate(R.layout.feed_slots_3, parent, false));
        View view = inflater.inflate(SLOT_LAYOUTS[viewType / 100], parent, false);
        return BY_SLOTS.get(viewType / 100).get(viewType % 100).apply(view);
    }

    /** The feed's items, each with its view type in types. */
    public static List<ListItem> parse(JsonElement json, List<Integer> types) {
        List<ListItem> list = new ArrayList<>();
        JsonElement items = json.isJsonObject() ? json.getAsJsonObject().get("FeedItems") : json;
        if (items == null || !items.isJsonArray()) return list;
        for (JsonElement element : items.getAsJsonArray()) {
            if (!element.isJsonObject()) continue;
            JsonObject item = element.getAsJsonObject();
            int template = item.has("Template") ? item.get("Template").getAsInt() : 0;
            int layout = item.has("Layout") ? item.get("Layout").getAsInt() : Story.IMAGE | Story.SUMMARY;
            ListItem entry;
            if (item.has("Articles")) {
                List<Story> stories = new ArrayList<>();
                for (JsonElement article : item.getAsJsonArray("Articles")) {
                    stories.add(new Story(ArticleParser.parseArticle(article.getAsJsonObject()), layout));
                }
                for (int most = BY_SLOTS.size() - 1; stories.size() > most; stories = new ArrayList<>(stories.subList(most, stories.size()))) {
                    StoryGroup group = new StoryGroup(new ArrayList<>(stories.subList(0, most)));
                    list.add(group);
                    types.add(viewType(group, template));
                }
                entry = new StoryGroup(stories);
            } else {
                JsonElement article = item.get("article");
                entry = new Story(ArticleParser.parseArticle((article != null && article.isJsonObject() ? article : item).getAsJsonObject()), layout);
            }
            list.add(entry);
            types.add(viewType(entry, template));
        }
        return list;
    }
}
