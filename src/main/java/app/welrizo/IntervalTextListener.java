/*
 * Stores element text by type: a config read threshold, an item path that is then loaded, the text
 * of a block or a flag, a token, or a plain list entry.
 */
package app.welrizo;

import android.sax.EndTextElementListener;
import android.text.TextUtils;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.article.ItemBase;
import app.article.TextBlock;

import app.feed.TextFlag;
import feed.TokenHolder;

public final class IntervalTextListener implements EndTextElementListener {
    public final int type;
    public final Object target;

    @Override // android.sax.EndTextElementListener
    public final void end(String str) {
        switch (type) {
            case 0: {
                WelriZoConfig welriZoConfig = (WelriZoConfig) this.target;
                Intrinsics.checkNotNullParameter(welriZoConfig, "$result");
                Intrinsics.checkNotNullExpressionValue(str, "body");
                // Minutes to milliseconds.
                welriZoConfig.readTrackThreshold = Integer.parseInt(str) * 60 * 1000;
                return;
            }
            case 1: {
                ItemBase.Loader loader = (ItemBase.Loader) this.target;
                // Only spaces are encoded: "a b.jpg" becomes "a%20b.jpg". Base URL and path are
                // then loaded together.
                loader.item.path = str.replace(" ", "%20");
                ItemBase.load(loader.item.baseUrl + loader.item.path);
                return;
            }
            case 2:
                ((TextBlock.TextParser) this.target).block.text = str;
                return;
            case 3:
                ((TextFlag) this.target).text = str;
                return;
            case 4: {
                TokenHolder tokenHolder = (TokenHolder) this.target;
                byte[] bArr = TokenHolder.DEFAULT_BYTES;
                Objects.requireNonNull(tokenHolder);
                // Empty or null text keeps the previous token.
                if (!TextUtils.isEmpty(str)) {
                    tokenHolder.token = str;
                }
                return;
            }
            default:
                ((List) this.target).add(str);
                return;
        }
    }

    public IntervalTextListener(Object obj, int i) {
        type = i;
        target = obj;
    }
}
