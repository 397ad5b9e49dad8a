/*
 * Reads SAX element start events and turns each element's attributes into objects in a list that
 * the caller owns, using one of two modes fixed at construction. Mode 0 reads placement and
 * position, builds an inline, interstitial or standard BannerAd, and appends it. Any other mode
 * treats the list as captions: it reads a rectangle from the element and adds it to the most
 * recently added CaptionLabel. The list is shared with the caller and changed in place, so its
 * contents reflect every element seen so far.
 */
package app.feed;

import android.graphics.Rect;
import android.sax.StartElementListener;

import ads.BannerAd;
import ads.BannerPlacement;
import ads.BannerPosition;
import app.article.CaptionLabel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class AdLayoutListener implements StartElementListener {

    /**
     * 0 selects the ad branch; every other value selects the caption-line branch.
     */
    public final int elementType;
    /**
     * Raw list whose element type depends on the mode: BannerAd objects in mode 0, CaptionLabel
     * objects otherwise.
     */
    public final List items;

    public AdLayoutListener(List items, int type) {
        this.elementType = type;
        this.items = items;
    }

    @Override
    public final void start(Attributes attributes) {
        switch (elementType) {
            case 0: {
                List items = this.items;
                mo.i_2.f(attributes, "attributes");
                BannerPlacement.Companion placementCompanion = BannerPlacement.Companion;
                String placementValue = attributes.getValue("placement");
                mo.i_2.e(placementValue, "attributes.getValue(\"placement\")");
                BannerPlacement placement = placementCompanion.fromValue(placementValue);
                BannerPosition.Companion positionCompanion = BannerPosition.Companion;
                String positionValue = attributes.getValue("position");
                mo.i_2.e(positionValue, "attributes.getValue(\"position\")");
                BannerPosition position = positionCompanion.fromValue(positionValue);
                BannerAd ad;
                // Only position INLINE gives an Inline ad. INTERSTITIAL gives an Interstitial ad
                // only when placement is also ARTICLE; an interstitial position with any other
                // placement, and every other position, falls through to a Standard ad.
                if (position == BannerPosition.INLINE) {
                    String unitId = attributes.getValue("unitId");
                    mo.i_2.e(unitId, "attributes.getValue(\"unitId\")");
                    // Integer.valueOf throws NumberFormatException when the attribute is absent or
                    // not a decimal integer, which aborts handling of this element.
                    Number inlinePosition = Integer.valueOf(attributes.getValue("inlinePosition"));
                    mo.i_2.e(inlinePosition, "valueOf(attributes.getValue(\"inlinePosition\"))");
                    ad = new BannerAd.Inline(unitId, placement, position, inlinePosition.intValue());
                } else if (position == BannerPosition.INTERSTITIAL && placement == BannerPlacement.ARTICLE) {
                    String unitId = attributes.getValue("unitId");
                    mo.i_2.e(unitId, "attributes.getValue(\"unitId\")");
                    Number first = Integer.valueOf(attributes.getValue("interstitialFirst"));
                    mo.i_2.e(first, "valueOf(attributes.getValue(\"interstitialFirst\"))");
                    int firstValue = first.intValue();
                    Number between = Integer.valueOf(attributes.getValue("interstitialBetween"));
                    mo.i_2.e(between, "valueOf(attributes.getVa…e(\"interstitialBetween\"))");
                    int betweenValue = between.intValue();
                    Number perSession = Integer.valueOf(attributes.getValue("interstitialPerSession"));
                    mo.i_2.e(perSession, "valueOf(attributes.getVa…interstitialPerSession\"))");
                    int perSessionValue = perSession.intValue();
                    String sizes = attributes.getValue("interstitialSizes");
                    mo.i_2.e(sizes, "it");
                    // The sizes attribute holds comma-separated WxH pairs; for example
                    // "300x250,320x480" gives two parts and so two pairs, (300,250) and (320,480).
                    Iterable sizeParts = kotlin.text.StringsKt.split(sizes, new char[]{','}, false, 0);
                    // Pre-sizes the result from the number of parts, falling back to 10 when the
                    // count is unknown.
                    ArrayList sizeList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sizeParts, 10));
                    for (String size : (Iterable<String>) sizeParts) {
                        List dimensions = kotlin.text.StringsKt.split(size, new char[]{'x'}, false, 0);
                        // Each part needs at least two x-separated integers. A part without an x
                        // throws IndexOutOfBoundsException on get(1), and any parts after the
                        // second are ignored.
                        Integer width = Integer.parseInt((String) dimensions.get(0));
                        Integer height = Integer.parseInt((String) dimensions.get(1));
                        sizeList.add(new zn.h_2(width, height));
                    }
                    ad = new BannerAd.Interstitial(unitId, placement, position, firstValue, betweenValue,
                            perSessionValue, sizeList);
                } else {
                    String unitId = attributes.getValue("unitId");
                    mo.i_2.e(unitId, "attributes.getValue(\"unitId\")");
                    ad = new BannerAd.Standard(unitId, placement, position);
                }
                items.add(ad);
                return;
            }
            default:
                List captions = this.items;
                // Precondition: the list already ends with a CaptionLabel, such as one added by
                // ElementCollector in mode 2. An empty list makes get(-1) throw
                // IndexOutOfBoundsException.
                CaptionLabel caption = (CaptionLabel)captions.get(captions.size() - 1);
                int x = Integer.parseInt(attributes.getValue("x"));
                int y = Integer.parseInt(attributes.getValue("y"));
                // The w and h attributes are added as offsets, so x=10, y=20, w=100, h=12 gives
                // Rect(10, 20, 110, 32).
                Rect line = new Rect(x, y, x + Integer.parseInt(attributes.getValue("w")), y + Integer.parseInt(attributes.getValue("h")));
                caption.lines.add(line);
                // Only the first line sets textWidth, as the first rectangle's width divided by
                // the caption text width measured with the shared paint. For example, a width of
                // 100 over a measured 50.0 gives 2.0. Text that measures 0 makes this float
                // division yield Infinity, or NaN when the width is also 0.
                if (caption.lines.size() == 1) {
                    float w = CaptionLabel.sharedPaint.measureText(caption.text);
                    caption.textWidth = ((Rect)caption.lines.get(0)).width() / w;
                    return;
                }

                return;
        }
    }
}
