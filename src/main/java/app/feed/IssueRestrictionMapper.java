/*
 * Implements a two-mode mapping function whose constructor arguments are stored untyped and take
 * their meaning from the mode. Mode 0 reads the first entry of a JSON array response. When that
 * entry's issue matches the target cid, it saves the restrictions JSON to a per-cid file and
 * builds an IssueRestriction. Any other mode takes IssueContents and combines the subscriptions,
 * the catalog source load, the wishlist and the contents into a single stream, then maps that
 * stream with ResultMapper.combine.
 */
package app.feed;

import catalog.CatalogLoader;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import app.account.StorageUtils;
import content.IssueContents;
import files.FileReader;
import app.library.Issue;
import mapping.ResultMapper;
import restrictions.IssueRestriction;
import app.util.DateFormats;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Mapper functions. Type 0 returns the restrictions object if the response's issue matches the target issue's cid
 */

public final class IssueRestrictionMapper implements cn.h_2 {
    public final int mapperType;
    /**
     * The target cid in mode 0 and the CatalogLoader in any other mode.
     */
    public final Object firstArg;
    /**
     * The target Issue in mode 0 and the subscriptions stream in any other mode.
     */
    public final Object secondArg;
    public final Service service;

    public IssueRestrictionMapper(Object firstArg, Object secondArg, Service service, int type) {
        this.mapperType = type;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.service = service;
    }

    @Override
    public final Object apply(Object input) {
        switch(this.mapperType) {
            case 0: {
                String targetCid = (String) firstArg;
                Issue targetIssue = (Issue) secondArg;
                Service service = this.service;
                // The response must be a non-empty array; an empty one makes get(0) throw
                // IndexOutOfBoundsException.
                JsonObject jResp = ((JsonElement) input).getAsJsonArray().get(0).getAsJsonObject();
                JsonElement jIssue = jResp.get("issue");
                IssueRestriction issueRestriction = null;
                if (jIssue.getAsString().equals(targetCid)) {
                    JsonObject jRestrictions = jResp.get("restrictions").getAsJsonObject();

                    try {
                        File restrictionsFile = new File(StorageUtils.getSubDir("restrictions"), targetCid);
                        // createNewFile returns false when the file exists, so an existing
                        // restrictions file for this cid is never overwritten. Write failures are
                        // swallowed and do not prevent parsing.
                        if (restrictionsFile.createNewFile()) {
                            FileReader.writeText(jRestrictions.toString(), restrictionsFile);
                        }
                    } catch (IOException ignored) {
                    }

                    issueRestriction = IssueRestriction.fromJson(jRestrictions, targetIssue, service);
                }

                // Null when the response is for a different issue.
                return issueRestriction;
            }
            default: {
                CatalogLoader loader = (CatalogLoader)this.firstArg;
                zm.u_2 subs = (zm.u_2)this.secondArg;
                Service service = this.service;
                IssueContents it = (IssueContents)input;
                mo.i_2.f(loader, "this$0");
                mo.i_2.f(subs, "$subscriptions");
                mo.i_2.f(service, "$service");
                mo.i_2.f(it, "it");
                // Wraps the incoming contents so they can join the other sources in the
                // combination below.
                zm.u_2 obsIssueContents = zm.u_2.s(it);
                zm.u_2 obsWishlist;
                // The wishlist is loaded only when both extras and the catalog are enabled;
                // otherwise kotlin.collections.MapsKt.emptyMap() is used.
                if (loader.extrasEnabled && loader.config.catalog.enabled) {
                    List<String> subsIds = loader.subscriptions().getIds();
                    obsWishlist = loader.repository.load(subsIds);
                } else {
                    obsWishlist = zm.u_2.s(kotlin.collections.MapsKt.emptyMap());
                }

                SimpleDateFormat dateFormat = DateFormats.defaultFormat;
                // Passes the four sources, together with a combiner built from the loader, to
                // zm.u_2.J. The result is then wrapped with ResultMapper.combine.
                zm.u_2 combined = zm.u_2.J(
                        subs.F(vn.a_2.c),
                        loader.source.load(service, true, true),
                        obsWishlist,
                        obsIssueContents,
                        new com.appboy.ui.inappmessage.a_2(loader, 11));

                ResultMapper mapper = ResultMapper.combine;
                return new mn.j_2<>(combined, mapper);
            }
        }
    }

}
