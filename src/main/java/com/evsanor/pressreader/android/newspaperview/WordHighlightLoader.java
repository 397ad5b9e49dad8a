/*
 * Computes highlight rectangles for a search query on one page when its a method runs with an
 * emitter. The page's word labels come from the word cache or, on a miss, from extracting the
 * page's words XML out of the issue archive into a temp directory and parsing it. Rectangles are
 * then built for each query word in every label whose text matches, stored in the highlight cache
 * under cacheKey, and a() is called on the emitter. Each stage checks isDisposed and stops early.
 */
package com.evsanor.pressreader.android.newspaperview;

import android.graphics.Rect;
import android.graphics.RectF;
import android.sax.RootElement;
import android.util.Xml;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.article.CaptionLabel;
import app.article.Page;
import app.feed.AdLayoutListener;
import app.feed.ElementCollector;
import files.FileReader;
import app.logging.Logger;
import app.account.StorageUtils;

public final class WordHighlightLoader implements zm.e_2 {
    public final WordHighlightCache cache;
    public final Page page;
    public final String query;
    public final String cacheKey;

    public WordHighlightLoader(WordHighlightCache cache, Page page, String query, String cacheKey) {
        this.cache = cache;
        this.page = page;
        this.query = query;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void a(zm.c_2 emitter) {
        List<CaptionLabel> list;
        boolean matches;
        WordHighlightCache wordHighlightCache = this.cache;
        Page page = this.page;
        String query = this.query;
        String cacheKey = this.cacheKey;
        // Word labels are cached per page, so the key is the page number alone, e.g. page 3 gives
        // "3"; the highlight result uses the separate cacheKey.
        String pageKey = "" + page.number;
        // The cache object is the lock, shared with WordHighlightCache.reset.
        synchronized (wordHighlightCache.wordCache) {
            list = wordHighlightCache.wordCache.get(pageKey);
        }
        hn.c_2.a_2 createEmitter = (hn.c_2.a_2) emitter;
        // A disposed emitter at this point ends the call with nothing computed.
        if (!createEmitter.isDisposed()) {
            if (list == null) {
                File archive = page.issue.getWordsArchive();
                File directory = StorageUtils.getDirectory("temp/index_word_highlight");
                // Built from issue id and page number, e.g. issue id abc and page 3 give
                // abc_p3.words.xml.
                File file = new File(directory, String.format(Locale.US, "%s_p%s.words.xml", new Object[]{page.issue.getIssueId(), Integer.valueOf(page.number)}));
                // unpack only this page's word file from the issue archive
                if (archive.exists() && archive.length() != 0) {
                    // An already extracted file is reused; extraction errors are logged, and
                    // whether parsing happens then depends only on whether the file exists.
                    if (!file.exists()) {
                        try {
                            final ArrayList<String> entryNames = new ArrayList<>();
                            entryNames.add(file.getName());
                            FileReader.extractEntries(archive, file.getParentFile(), entryNames, createEmitter);
                        } catch (Throwable th) {
                            Logger.error(th);
                        }
                    }
                }
                // Returning here skips caching, so a later load of the page starts over.
                if (createEmitter.isDisposed()) {
                    return;
                }
                // A missing file or a parse error still leaves a list, empty or holding what was
                // read before the error, and it is cached just the same, so the page is not parsed
                // again while it stays in the one-entry cache.
                final ArrayList<CaptionLabel> labels = new ArrayList<>();
                if (file.exists()) {
                    BufferedInputStream bufferedInputStream = null;
                    try {
                        bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                        RootElement rootElement = new RootElement("words");
                        // The start listeners on word elements and on rect elements nested in them
                        // both receive the shared labels list.
                        rootElement.getChild("word").setStartElementListener(new ElementCollector(labels, 2));
                        rootElement.getChild("word").getChild("rect").setStartElementListener(new AdLayoutListener(labels, 1));
                        Xml.parse(bufferedInputStream, Xml.Encoding.UTF_8, rootElement.getContentHandler());
                    } catch (Throwable th) {
                        Logger.error(th);
                    } finally {
                        FileReader.closeQuietly(bufferedInputStream);
                    }
                }
                synchronized (wordHighlightCache.wordCache) {
                    wordHighlightCache.wordCache.put(pageKey, labels);
                }
                list = labels;
            }
            if (!createEmitter.isDisposed()) {
                final ArrayList<RectF> highlights = new ArrayList<>();
                Iterator<CaptionLabel> labelIterator = list.iterator();
                // Stops at the end of the labels, or returns as soon as the emitter is disposed,
                // leaving the highlight cache untouched.
                while (true) {
                    if (!labelIterator.hasNext()) {
                        break;
                    } else if (createEmitter.isDisposed()) {
                        return;
                    } else {
                        CaptionLabel captionLabel = labelIterator.next();
                        String text = captionLabel.text;
                        // Labels without text or without line rectangles never match.
                        if (text == null || text.length() == 0 || captionLabel.lines.isEmpty()) {
                            matches = false;
                        } else {
                            // A label qualifies if its lowercased text contains any
                            // space-separated query word, e.g. query "Rain fall" matches "Heavy
                            // rainfall" through "rain".
                            String[] words = query.toLowerCase().split(" ");
                            int length = words.length;
                            int index = 0;
                            while (true) {
                                if (index >= length) {
                                    matches = false;
                                    break;
                                } else if (captionLabel.text.toLowerCase().contains(words[index])) {
                                    matches = true;
                                    break;
                                } else {
                                    index++;
                                }
                            }
                        }
                        if (matches) {
                            List<RectF> labelRects = new ArrayList<>();
                            // Rectangles use the query as typed, split on single spaces, with
                            // occurrences found case-insensitively below.
                            for (String word : query.split(" ")) {
                                // Word width in paint units, measured on the query word rather
                                // than on the label's own text.
                                float measureText = CaptionLabel.sharedPaint.measureText(word);
                                if (createEmitter.isDisposed()) {
                                    break;
                                }
                                // repeated spaces give empty words, which would be found at the same index forever
                                if (word.isEmpty()) {
                                    continue;
                                }
                                int searchFrom = 0;
                                while (true) {
                                    int indexOf = searchFrom;
                                    while (indexOf + word.length() <= captionLabel.text.length() && !captionLabel.text.regionMatches(true, indexOf, word, 0, word.length())) indexOf++;
                                    if (indexOf + word.length() > captionLabel.text.length()) indexOf = -1;
                                    if (indexOf == -1) {
                                        break;
                                    } else if (createEmitter.isDisposed()) {
                                        break;
                                    } else {
                                        // The width of the text before the match sets the
                                        // highlight's horizontal start.
                                        float measureText2 = CaptionLabel.sharedPaint.measureText(captionLabel.text, 0, indexOf);
                                        Iterator<Rect> lineIterator = captionLabel.lines.iterator();
                                        while (lineIterator.hasNext()) {
                                            Rect next = lineIterator.next();
                                            RectF rectF = new RectF();
                                            // Paint widths are scaled by textWidth onto the line,
                                            // e.g. line left 100, prefix width 40, word width 30
                                            // and textWidth 0.5 give left 120 and right 135; one
                                            // rectangle is made per line of the label for each
                                            // occurrence.
                                            float left = ((float) next.left) + (measureText2 * captionLabel.textWidth);
                                            rectF.left = left;
                                            rectF.top = (float) next.top;
                                            rectF.bottom = (float) next.bottom;
                                            rectF.right = left + (captionLabel.textWidth * measureText);
                                            labelRects.add(rectF);
                                        }
                                        // Resuming one past the match start lets overlapping
                                        // occurrences be found too, e.g. "aa" in "aaa" at 0 and 1.
                                        searchFrom = indexOf + 1;
                                    }
                                }
                            }
                            highlights.addAll(labelRects);
                        }
                    }
                }
                // Results are stored and a() is called on the emitter only when the work was not
                // disposed.
                if (!createEmitter.isDisposed()) {
                    synchronized (wordHighlightCache.highlightCache) {
                        wordHighlightCache.highlightCache.put(cacheKey, highlights);
                    }
                    createEmitter.a();
                }
            }
        }
    }
}
