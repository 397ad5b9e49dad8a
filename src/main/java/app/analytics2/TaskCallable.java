/*
 * Wraps six background jobs in one Callable: type chooses the job, and first and second hold that
 * job's two inputs, which are cast inside call(). The jobs send a Spoor event as a JSON POST,
 * request the latest issue info for a list of newspapers, render a page bitmap, build an issue's
 * section layout, delete a saved article row, and pull the items array out of a JSON response.
 * Each job returns its result or Unit.INSTANCE. Depending on the branch, failures either propagate
 * out of call() or are caught and passed to dt.a_2.a.d.
 */
package app.analytics2;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.SparseArray;

import ao.q;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.SpoorEvent;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.newspaperview.RenderLayer;

import ei.ArticleItem;
import ei.IssueLayoutData;
import ei.PageInfo;
import ei.SectionGroup;

import app.config.AppServices;

import app.service.AppUtils;

import lr.b0;
import lr.w_2;
import lr.y_2;

import mo.Intrinsics;

import app.article.Article;
import app.article.Page;
import app.article.PageBuilder;
import app.article.PageSize;

import spoor.Spoor;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import ti.ArticleSaver;
import ti.ItemsParser;

import app.library.Issue;

import yc.ArticleDatabase;

import app.feed.IssueInfoRequest;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    /**
     * Selects the job: values 0 to 4 have their own branch, and 5 or any other value runs the JSON
     * items branch.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public TaskCallable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws Exception {
        int i = this.type;
        if (i == 0) {
            String screen = (String) this.first;
            String referrer = (String) this.second;
            Intrinsics.f(screen, "$screen");
            Spoor spoor = Spoor.instance;
            // A missing Spoor instance is thrown out of call() itself, because this check sits
            // outside the try; a missing id is thrown inside the try and caught below.
            if (spoor == null) {
                throw new RuntimeException("Spoor is not initialized");
            }
            try {
                String spoorId = spoor.id;
                if (spoorId == null) {
                    throw new RuntimeException("Spoor id is not set");
                }
                // The event is built from the screen, referrer, spoor id and spoor config,
                // serialized with spoor.gson, and sent as a POST body with JSON Accept and
                // Content-Type headers.
                SpoorEvent event = AppUtils.createEvent(screen, referrer, spoorId, spoor.config);
                y_2.a_2 requestBuilder = new y_2.a_2();
                requestBuilder.f("https://events.example/ingest");
                requestBuilder.c.a("Accept", "application/json");
                requestBuilder.c.a("Content-Type", "application/json");
                b0.a_2 bodyFactory = b0.a;
                String json = spoor.gson.toJson(event);
                Intrinsics.e(json, "gson.toJson(spoorEvent)");
                requestBuilder.c("POST", bodyFactory.a(json, null));
                y_2 request = requestBuilder.a();
                w_2 httpClient = spoor.client;
                // The request goes through spoor.client with an AppUtils instance passed to H;
                // this branch then returns Unit.INSTANCE, so no response value reaches the caller.
                new pr.e_2(httpClient, request, false).H(new AppUtils());
            } catch (RuntimeException e2) {
                dt.a_2.a.d(e2);
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            List list = (List) this.first;
            Service service = (Service) this.second;
            IssueInfoRequest feedInfoRequest = new IssueInfoRequest("get-latest-issue-info", true);
            StringBuilder sb = new StringBuilder();
            // Example: cids "1001" and "1002" give the body "<cid>1001</cid><cid>1002</cid>"; an
            // empty list sends an empty body.
            for (Newspaper newspaper : (List<Newspaper>) list) {
                sb.append("<cid>");
                sb.append(newspaper.cid);
                sb.append("</cid>");
            }
            feedInfoRequest.body = sb.toString();
            feedInfoRequest.execute(service, null);
            // Returns whatever execute left in feedInfoRequest.result.
            return feedInfoRequest.result;
        } else if (i == 2) {
            RenderLayer renderer = (BaseRenderView.PageRenderer) this.first;
            BaseRenderView.RenderRequest renderRequest = (BaseRenderView.RenderRequest) this.second;
            int flags = BaseRenderView.PageRenderer.flags;
            Objects.requireNonNull(renderer);
            Bitmap bitmap = renderer.render(renderRequest.pageIndex);
            // If the renderer's current page changed while rendering, the bitmap belongs to a page
            // that is no longer shown, so the branch throws instead of returning it.
            if (renderer.current.pageIndex == renderRequest.pageIndex) {
                return bitmap;
            }
            throw new RuntimeException();
        } else if (i == 3) {
            Issue issue = (Issue) this.first;
            Service service2 = (Service) this.second;
            // The page document is created on first use and stored on the issue, so later calls
            // reuse it; a null issue skips this step and yields no pages.
            if ((issue == null ? null : issue.document) == null && issue != null) {
                issue.document = PageBuilder.create(issue);
            }
            IssueLayoutData issueLayoutData = new IssueLayoutData();
            issueLayoutData.issueInfo = issue == null ? null : issue.getIssueInfo();
            issueLayoutData.service = service2;
            issueLayoutData.name = "";
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            PageBuilder pageBuilder = issue == null ? null : issue.document;
            if (pageBuilder != null) {
                // First pass: every page gets a PageInfo keyed by its page number, even pages
                // without articles, but only pages with articles are kept for grouping.
                List<Page> pages = pageBuilder.getPages(false);
                if (pages != null) {
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : (ArrayList) pages) {
                        Page page = (Page) obj2;
                        SparseArray<PageInfo> sparseArray = issueLayoutData.pages;
                        int number = page.number;
                        String valueOf = String.valueOf(number);
                        String str = page.name;
                        Intrinsics.e(str, "page.name");
                        PageSize pageSize = page.size;
                        sparseArray.put(number, new PageInfo(valueOf, str, pageSize.width, pageSize.height));
                        Collection collection = page.articles;
                        if (collection == null || collection.isEmpty()) {
                        } else {
                            arrayList.add(obj2);
                        }
                    }
                    // Pages that share a section name merge into one group in the LinkedHashMap,
                    // kept in first-seen order even when the pages are not adjacent. Example: page
                    // 1 News, page 2 Sports with no articles and page 3 News give a single News
                    // group holding the items from pages 1 and 3.
                    Iterator it = ((ArrayList) arrayList).iterator();
                    while (it.hasNext()) {
                        Page page2 = (Page) it.next();
                        ArrayList arrayList2 = new ArrayList();
                        // The group is looked up before the items are built. Every article takes
                        // its page's section as sectionName, which is also the group's name.
                        SectionGroup sectionGroup = (SectionGroup) linkedHashMap.get(page2.section);
                        Iterable iterable = page2.articles;
                        Intrinsics.e(iterable, "page.articles");
                        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
                        ArrayList arrayList3 = new ArrayList(capacity);
                        for (Article article : (Iterable<Article>) iterable) {
                            // The user id is looked up for each article and is null when
                            // AppServices.current().s() returns null.
                            AppServices appServices = (AppServices) AppServices.current().s();
                            String str2 = appServices != null ? appServices.userId : null;
                            Intrinsics.e(article, "article");
                            ArticleItem articleItem = new ArticleItem(str2, article);
                            articleItem.sectionName = page2.section;
                            arrayList3.add(articleItem);
                        }
                        arrayList2.addAll(q.G0(arrayList3));
                        // A page whose built item list is empty adds no group.
                        if (arrayList2.size() > 0) {
                            if (sectionGroup == null) {
                                String str3 = page2.section;
                                Intrinsics.e(str3, "page.section");
                                String str4 = page2.section;
                                Intrinsics.e(str4, "page.section");
                                linkedHashMap.put(str3, new SectionGroup(str4, arrayList2));
                            } else {
                                sectionGroup.items.addAll(arrayList2);
                            }
                        }
                    }
                }
            }
            ArrayList sections = issueLayoutData.sections;
            Collection values = linkedHashMap.values();
            Intrinsics.e(values, "sectionArticles.values");
            sections.addAll(values);
            // An issue without any articles, including a null issue, ends in this exception
            // instead of returning an empty layout.
            if (issueLayoutData.sections.isEmpty()) {
                throw new RuntimeException("No data");
            }
            return issueLayoutData;
        } else if (i == 4) {
            ArticleSaver articleSaver = (ArticleSaver) this.first;
            Article article2 = (Article) this.second;
            Intrinsics.f(articleSaver, "this$0");
            ArticleDatabase articleDatabase = articleSaver.database;
            String collectionId = articleSaver.collectionId;
            String longArticleId = article2.getLongArticleId();
            Intrinsics.e(longArticleId, "article.longArticleId");
            Objects.requireNonNull(articleDatabase);
            Intrinsics.f(collectionId, "collectionId");
            // Nothing is deleted when openDatabase returns null, a failing delete is caught and
            // passed to dt.a_2.a.d, and Unit is returned either way. The row must match both the
            // long article id and the saver's collection, so the same article saved in other
            // collections stays.
            SQLiteDatabase database = articleDatabase.helper.openDatabase();
            if (database != null) {
                try {
                    database.delete("articles", "article_id=? AND collection_id=?", new String[]{longArticleId, collectionId});
                } catch (Exception e) {
                    dt.a_2.a.d(e);
                }
            }
            return Unit.INSTANCE;
        } else {
            ItemsParser itemsParser = (ItemsParser) this.first;
            JsonElement jsonElement = (JsonElement) this.second;
            // loaded is set before parsing, so it stays true even when the JSON is not an object
            // or lacks an items array and this line throws.
            itemsParser.loaded = true;
            return jsonElement.getAsJsonObject().get("items").getAsJsonArray();
        }
    }
}
