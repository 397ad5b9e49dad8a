package download;

import app.library.Issue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Ends an item's download: result 0 unpacks the downloaded archive into the item's folder (issue.pdf,
 * words.zip), takes the cover size from the PDF's first page and marks it downloaded (which the app's trackers
 * hear); the item's state listeners hear the result.
 */
public final class DownloadCallback implements Issue.DownloadListener {
    public final Issue item;

    public DownloadCallback(Issue item) {
        this.item = item;
    }

    @Override
    public void notifyDownloadFinished(int result) {
        item.downloading = false;
        if (result == 0) {
            try {
                unpack(item.getDownloadFile(false), item.getDir(true));
                ep.odyssey.PdfDocument pdf = new ep.odyssey.PdfDocument(new File(item.getDir(false), "issue.pdf"));
                try {
                    item.coverWidth = pdf.getWidth(0);
                    item.coverHeight = pdf.getHeight(0);
                } finally {
                    pdf.close();
                }
                item.downloadProgress = 100;
                app.di4.AppContainer.getInstance().analyticsTracker.trackDownload(item);
            } catch (IOException | RuntimeException e) {
                result = 1;
            }
        }
        item.notifyStateChanged(result);
    }

    private static void unpack(File archive, File dir) throws IOException {
        try (ZipFile zip = new ZipFile(archive)) {
            for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                try (InputStream in = zip.getInputStream(entry)) {
                    Files.copy(in, new File(dir, new File(entry.getName()).getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
