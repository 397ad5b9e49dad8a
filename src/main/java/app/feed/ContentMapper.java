/*
 * Implements a single mapping function with twelve modes, chosen by an int. One shared static
 * instance exists per mode for use as a stream mapper. Modes 0–5 and 8 convert service JSON, pairs
 * or accounts into app models. Modes 6, 7 and 10 replace a Throwable with a fallback value. Mode 9
 * filters featured content and, as a side effect, writes the kept documents' data into the static
 * FeaturedCache.documents. Mode 11, and any other number, wraps a URL in a web route.
 */
package app.feed;

import book.BookItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.core.usermodel.ExtendedUserProfile;
import com.evsanor.pressreader.android.publications.model.Document;
import com.evsanor.pressreader.android.publications.model.FeaturedContent;
import com.evsanor.pressreader.android.publications.model.FeaturedContentHotSpotResponse;

import app.account.UserAccount;
import app.account.ValueHolder;
import featured.FeaturedCache;
import items.ItemGroup;
import items.PagedItems;
import json.JsonHelper;
import licensing.BookLicensing;
import article.feed.ArticleParser;
import profile.FollowStatus;
import profile.ProfileHolder;
import profile.UserProfile;
import routing.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ContentMapper implements cn.h_2 {

    /**
     * Selects the branch in apply. The input must have the type that branch casts to, or a
     * ClassCastException follows.
     */
    public final int mapperType;

    public ContentMapper(int type) {
        this.mapperType = type;
    }

    @Override
    public final Object apply(Object input) {
        switch (mapperType) {
            case 0: {
                JsonElement element = (JsonElement)input;
                final ArrayList arrayList = ArticleRequests.articles;
                // The element must be a JSON object; getAsJsonObject throws IllegalStateException
                // for arrays or primitives.
                return ArticleParser.parseArticle(element.getAsJsonObject());
            }

            case 1: {
                zn.h_2 pair = (zn.h_2)input;
                mo.i_2.f(pair, "it");
                // The pair's second value must be a JSON array. The first value becomes the
                // group's name after parsing.
                ItemGroup group = ItemGroup.fromJson(((JsonElement)pair.b).getAsJsonArray());
                group.name = (String)pair.a;
                return group;
            }

            case 2: {
                zn.h_2 pair = (zn.h_2)input;
                mo.i_2.f(pair, "it");
                return (String)pair.a;
            }

            case 3: {
                JsonElement response = (JsonElement)input;
                final Object lock = HomeFeed.LOCK;
                // Returns "" when the response has no token.
                String token = JsonHelper.getString(response, "token", "");
                return token;
            }

            case 4:
                return ((UserAccount) input).isPaid;

            case 5: {
                JsonElement response = (JsonElement)input;
                ProfileHolder holder = new ProfileHolder();
                // The social info object is looked up under two key spellings, SocialInfo and
                // socialInfo.
                JsonObject jSocialInfo = JsonHelper.getObject(response, "SocialInfo", "socialInfo");
                ExtendedUserProfile extendedProfile = new ExtendedUserProfile(jSocialInfo);
                holder.profile = extendedProfile;
                FollowStatus status;
                // On the user's own profile, following is forced to false and UserFollowers is not
                // read. For any other profile, the follow status is parsed from the response.
                if (extendedProfile.isOwnProfile) {
                    status = new FollowStatus();
                    status.following = false;
                    new PagedItems<>();
                    new PagedItems<>();
                } else {
                    status = FollowStatus.fromJson(JsonHelper.getChild(response, "UserFollowers"));
                }

                UserProfile profile = holder.profile;
                if (profile != null) {
                    // Copies the follow flag onto the profile, so the profile itself records
                    // whether the current user follows it.
                    profile.followedByCurrentUser = status.following;
                }
                JsonArray jOwned = JsonHelper.getArray(response, "ownedPublications");
                ArrayList owned;
                // An empty ownedPublications array gives an empty list of capacity 0. Otherwise,
                // each element is read as a string in order.
                if (!jOwned.isJsonNull() && jOwned.size() != 0) {
                    owned = new ArrayList<>(jOwned.size());
                    for (int i = 0; i < jOwned.size(); ++i) {
                        owned.add(jOwned.get(i).getAsString());
                    }
                } else {
                    owned = new ArrayList<>(0);
                }

                holder.profiles = owned;
                return holder;
            }

            case 6: {
                final Throwable error = (Throwable) input;
                mo.i_2.f(error, "it");
                // The error is passed on with the tag DefaultBooksRepository before it is replaced
                // by a result holding a new default BookPagedResult.
                dt.a_2.a.c("DefaultBooksRepository", error);
                return zm.u_2.s(new BookPagedResult());
            }

            case 7: {
                final Throwable error = (Throwable) input;
                mo.i_2.f(error, "it");
                // Any error becomes a new empty HashMap, so downstream code sees no entries
                // instead of a failure.
                return new HashMap<>();
            }

            case 8: {
                final zn.h_2 pair = (zn.h_2) input;
                mo.i_2.f(pair, "<name for destructuring parameter 0>");
                BookItem myLibraryBookItem = (BookItem) pair.a;
                BookLicensing.LicenseWithMessage licenseWithMessage = (BookLicensing.LicenseWithMessage) pair.b;
                mo.i_2.e(myLibraryBookItem, "myLibraryBookItem");
                mo.i_2.e(licenseWithMessage, "licenseWithMessage");
                // Both pair members are checked for null before they are combined into a
                // LicensedBook.
                return new BookLicensing.LicensedBook(myLibraryBookItem, licenseWithMessage);
            }

            case 9: {
                FeaturedContentHotSpotResponse hotSpotResponse = (FeaturedContentHotSpotResponse) input;
                mo.i_2.f(hotSpotResponse, "hotSpotResponse");
                final Iterable items = hotSpotResponse.getItems();
                List documents = null;
                ArrayList content;
                if (items != null) {
                    content = new ArrayList<>();
                    for (Object next : items) {
                        FeaturedContent featured = (FeaturedContent) next;
                        boolean keep;
                        // Non-document items are always kept. A document is kept only if at least
                        // one of its formats has content type application/pdf, compared
                        // case-sensitively. For example, formats [text/html, application/pdf] give
                        // a count of 1 and the item is kept, while null or empty formats give 0
                        // and the item is dropped.
                        if (featured instanceof FeaturedContent.FeaturedContentDocument) {
                            List<Document.Format> formats = ((FeaturedContent.FeaturedContentDocument) featured)
                                    .getData().getFormats();
                            int pdfCount;
                            if (formats != null && !formats.isEmpty()) {
                                Iterator<Document.Format> iterator = formats.iterator();
                                pdfCount = 0;
                                while (iterator.hasNext()) {
                                    Document.Format format = iterator.next();
                                    // The < 0 test only becomes true if the counter overflows past
                                    // Integer.MAX_VALUE.
                                    if (kotlin.text.StringsKt.equals(format != null ? format.getContentType() : null, "application/pdf", false) && ++pdfCount < 0) {
                                        mo.d0.P();
                                        throw null;
                                    }
                                }
                            } else {
                                pdfCount = 0;
                            }
                            keep = pdfCount > 0;
                        } else {
                            keep = true;
                        }

                        if (keep) {
                            content.add(next);
                        }
                    }
                } else {
                    content = null;
                }

                // The cache receives the data of the kept document items. When the response has no
                // items, the cache gets kotlin.collections.EmptyList.INSTANCE and null is returned.
                if (content != null) {
                    List pdfDocuments = kotlin.collections.CollectionsKt.filterIsInstance(content, FeaturedContent.FeaturedContentDocument.class);
                    ArrayList data = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pdfDocuments, 10));
                    documents = data;
                    for (FeaturedContent.FeaturedContentDocument document : (List<FeaturedContent.FeaturedContentDocument>) pdfDocuments) {
                        data.add(document.getData());
                    }
                }
                // The cache is static state shared by all callers and is overwritten on every
                // mapping, whether or not items were present.
                FeaturedCache.documents = documents == null ? kotlin.collections.EmptyList.INSTANCE : documents;
                return content;
            }

            case 10: {
                final Throwable error = (Throwable) input;
                mo.i_2.f(error, "it");
                // Any error maps to the shared ValueHolder.EMPTY.
                return ValueHolder.EMPTY;
            }

            default: {
                final String url = (String) input;
                mo.i_2.f(url, "url");
                // The URL is used as given to build a web link route.
                return new Route.Link.Web(url);
            }
        }
    }

    /**
     * The shared instances, one per mode. The field names describe each mode, and 11 reaches the
     * default branch.
     */
    public static final ContentMapper parseItem = new ContentMapper(0);
    public static final ContentMapper toEntry = new ContentMapper(1);
    public static final ContentMapper toText = new ContentMapper(2);
    public static final ContentMapper parseToken = new ContentMapper(3);
    public static final ContentMapper unwrapValue = new ContentMapper(4);
    public static final ContentMapper parseProfile = new ContentMapper(5);
    public static final ContentMapper emptyBookResult = new ContentMapper(6);
    public static final ContentMapper emptyMapOnError = new ContentMapper(7);
    public static final ContentMapper toLicensedBook = new ContentMapper(8);
    public static final ContentMapper filterPdfContent = new ContentMapper(9);
    public static final ContentMapper emptyFallback = new ContentMapper(10);
    public static final ContentMapper toUrlModel = new ContentMapper(11);
}
