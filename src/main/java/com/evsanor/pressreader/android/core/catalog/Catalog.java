package com.evsanor.pressreader.android.core.catalog;

import app.feed.IssueInfoRequest;
import app.feed.IssueRequests;

import com.evsanor.pressreader.android.core.Service;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * One service's catalog of titles, loaded from the server's get-catalog reply: one newspaper
 * element a title, with cid, title, type, latest-issue (yyyy-MM-dd), issue-version, radio ("1":
 * its issues can be read aloud), for a supplement, its parent's parent-cid and, for a regional
 * edition, edition-of: the cid of the title whose variants it is among.
 */
public class Catalog extends CatalogSource {
    private List<Newspaper> newspapers;

    public Catalog(Service service) {
        super(service);
    }

    /** Loads the catalog once; true when it has no titles. A failed request throws. */
    public synchronized Boolean load() {
        if (newspapers == null) {
            List<Newspaper> list = new ArrayList<>();
            java.util.Map<Newspaper, String> editionsOf = new java.util.HashMap<>();
            IssueInfoRequest request = new IssueInfoRequest("get-catalog", true);
            request.root.getChild("newspaper").setStartElementListener(attrs -> {
                Newspaper n = new Newspaper();
                n.cid = attrs.getValue("cid");
                n.title = attrs.getValue("title");
                n.parentCid = attrs.getValue("parent-cid");
                if (attrs.getValue("edition-of") != null) editionsOf.put(n, attrs.getValue("edition-of"));
                n.serviceName = service.name;
                n.serviceId = service.getServiceId();
                n.services.add(service);
                n.radioSupported = "1".equals(attrs.getValue("radio"));
                String type = attrs.getValue("type");
                for (Newspaper.Category c : Newspaper.Category.values()) {
                    if (c.name().equalsIgnoreCase(type)) n.category = c;
                }
                String version = attrs.getValue("issue-version");
                if (version != null) n.issueVersion = Integer.parseInt(version);
                String latest = attrs.getValue("latest-issue");
                try {
                    n.latestIssueDate = n.issueDate = latest == null ? null : IssueRequests.isoDateFormat().parse(latest);
                } catch (ParseException e) {
                    dt.a_2.a(e);
                }
                list.add(n);
            });
            try {
                request.execute(service, null);
                // The server's favourites (GET favorites/) mark the titles each time the catalog loads.
                List<subscriptions.Subscription> favorites = app.viewmodel.IxnoTorViewModel.parse(new com.evsanor.pressreader.android.core.net.ApiRequest(service, "favorites/").call("GET"), service.getName());
                for (Newspaper n : list) n.isFavorite = favorites.stream().anyMatch(favorite -> n.cid.equals(favorite.id));
            } catch (Exception e) {
                throw new IllegalStateException("Catalog of " + service.name + " not loaded", e);
            }
            newspapers = list;
            for (java.util.Map.Entry<Newspaper, String> edition : editionsOf.entrySet()) {
                Newspaper title = findNewspaper(null, edition.getValue());
                if (title == null) continue;
                if (title.variants == null) title.variants = new ArrayList<>();
                title.variants.add(edition.getKey());
            }
        }
        return newspapers.isEmpty();
    }

    public synchronized boolean isEmpty() {
        return newspapers == null || newspapers.isEmpty();
    }

    /** Drops the loaded titles and loads them again. */
    public void refresh() {
        synchronized (this) {
            newspapers = null;
        }
        load();
    }

    public boolean isSignedIn() {
        return service.m();
    }

    /** The title with the cid; a service name other than this catalog's finds none. */
    public synchronized Newspaper findNewspaper(String serviceName, String cid) {
        if (newspapers == null || (serviceName != null && !serviceName.equals(service.name))) return null;
        for (Newspaper n : newspapers) {
            if (n.cid != null && n.cid.equals(cid)) return n;
        }
        return null;
    }

    /** The loaded titles that match the filter, in the given order or else the filter's sort. */
    public synchronized List<Newspaper> query(NewspaperFilter filter, Comparator<Newspaper> order) {
        List<Newspaper> result = new ArrayList<>();
        if (newspapers == null) return result;
        String text = filter.text == null ? "" : filter.text.toLowerCase(Locale.ROOT);
        for (Newspaper n : newspapers) {
            if ((filter.cid == null || filter.cid.equals(n.cid))
                    && (filter.cids == null || filter.cids.isEmpty() || filter.cids.contains(n.cid))
                    && (filter.category == null || filter.category == n.category)
                    && (filter.types == null || filter.types.stream().anyMatch(t -> t.matches(n.category)))
                    && (filter.mode != NewspaperFilter.Mode.Favorites || n.isFavorite)
                    && (filter.supplementsOf == null || filter.supplementsOf.cid.equals(n.parentCid))
                    && (filter.regionalEditionsOf == null || (filter.regionalEditionsOf.variants != null && filter.regionalEditionsOf.variants.stream().anyMatch(v -> n.cid != null && n.cid.equals(v.cid))))
                    && (text.isEmpty() || (n.title != null && n.title.toLowerCase(Locale.ROOT).contains(text)))) {
                result.add(n);
            }
        }
        if (order == null && filter.sort == NewspaperFilter.Sort.Title) {
            order = (a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title));
        } else if (order == null && filter.sort == NewspaperFilter.Sort.Date) {
            order = (a, b) -> a.latestIssueDate == null && b.latestIssueDate == null ? 0 : b.latestIssueDate == null ? -1 : a.latestIssueDate == null ? 1 : b.latestIssueDate.compareTo(a.latestIssueDate);
        }
        if (order != null) Collections.sort(result, order);
        return result;
    }
}
