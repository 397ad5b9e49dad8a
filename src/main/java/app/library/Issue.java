package app.library;

import app.account.StorageUtils;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import com.evsanor.pressreader.android.core.ixnotor.manager.DQSyncWorker;

import download.DownloadCallback;

import files.FileReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An issue in the user's library: the issue's data (info), its title, and its download, access and
 * reading state. Its files live in root/issues/id on internal storage or in copyDir.
 */
public class Issue implements Cloneable {

    public interface StateListener {
        void onStateChanged(int state);
    }

    public interface DownloadListener {
        void notifyDownloadFinished(int result);
    }

    public long id;
    public app.article.Issue info;
    public app.article.PageBuilder document;
    public Newspaper newspaper;
    public String serviceName;
    public Newspaper.Category category;
    public String hash;
    /** The issue's code from its data, whitespace taken out. */
    public String code;
    public int currentPage = 1;
    /** The page last picked in the issue's page list. */
    public int selectedPageNumber;
    public int openCount;
    public int coverWidth;
    public int coverHeight;
    public int backgroundColor;
    public Integer screenLockMode;
    public boolean articleDataLoaded;
    public Date lastOpened;
    public File copyDir;
    public int downloadProgress;
    public boolean downloading;
    public boolean owned;
    public boolean trialLocked;
    public boolean preview;
    public boolean read;
    public boolean archived;
    public boolean removed;
    public boolean hidden;
    public boolean rightToLeft;
    public boolean radioSupported;
    /** The address the issue's file is fetched from; null when there is nothing to fetch. */
    public String downloadInfo;
    /** The stored form of an issue that keeps its data as JSON (a book); flags are its kind bits. */
    public String json;
    public int flags;
    public DownloadCallback downloadCallback = new DownloadCallback(this);
    private final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private transient java.util.concurrent.locks.ReentrantLock fileLock = new java.util.concurrent.locks.ReentrantLock();

    public app.article.Issue getIssueInfo() {
        return info;
    }

    public app.article.Issue getIssue() {
        return info;
    }

    public Newspaper getNewspaper() {
        return newspaper;
    }

    public Newspaper getPublication() {
        return newspaper;
    }

    public String getIssueId() {
        return getIssue().getId();
    }

    public String getCid() {
        return getIssue().getCid();
    }

    public Date getIssueDate() {
        return getIssue().getDate();
    }

    public String getTitle() {
        return getIssue().getTitle();
    }

    public int getPageCount() {
        return getIssue().getPageCount();
    }

    public String getServiceName() {
        return serviceName;
    }

    /** The issue's date as text. */
    public String getSubtitle() {
        Date date = getIssueDate();
        return date != null ? java.text.DateFormat.getDateInstance().format(date) : "";
    }

    public String getDescription() {
        return getTitle() + ", " + getSubtitle();
    }

    public int getIssueVersion() {
        return newspaper != null ? newspaper.getIssueVersion() : 0;
    }

    public String getCategory() {
        return category != null ? category.getAnalyticsName() : "";
    }

    public String getPreviewUrl() {
        return newspaper != null ? newspaper.getPreviewUrl() : null;
    }

    /** Takes the issue out of the device's library. */
    public void deleteFromDatabase() {
        app.di4.AppContainer.getInstance().getDeviceInfo().removeIssue(this);
    }

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    public boolean isRadioSupported() {
        return radioSupported;
    }

    public void setCurrentPage(int page) {
        currentPage = page;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public boolean isDownloaded() {
        return downloadProgress >= 100;
    }

    public boolean isDownloadComplete() {
        return isDownloaded();
    }

    public boolean isDownloading() {
        return downloading;
    }

    public boolean isOwned() {
        return owned;
    }

    /** Can be opened from storage now. */
    public boolean isAvailable() {
        return isDownloaded() && !removed;
    }

    public boolean isNew() {
        return !read;
    }

    public boolean isArchived() {
        return archived;
    }

    public void markAsRead() {
        read = true;
    }

    /** This issue's folder under the given storage root. */
    public File getCopyFile(File root, boolean create) {
        File dir = new File(new File(root, "issues"), getIssueId());
        if (create) dir.mkdirs();
        return dir;
    }

    /** The issue's own folder, where its files are now. */
    public File getOwnDir() {
        return getDir(false);
    }

    /** The folder the files are in: copyDir when moved to other storage, else the own folder. */
    public File getDir(boolean create) {
        if (copyDir == null) return getCopyFile(StorageUtils.getDataDir(create), create);
        if (create) copyDir.mkdirs();
        return copyDir;
    }

    public void addListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public void removeListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public void notifyStateChanged(int state) {
        for (StateListener listener : stateListeners) {
            listener.onStateChanged(state);
        }
    }

    /** A finished download is kept in the device's library. */
    public boolean shouldCache() {
        return isDownloadComplete();
    }

    /** A finished download is announced for issues the library shows (not hidden). */
    public boolean shouldNotify() {
        return !hidden;
    }

    /** The file the download is written to. */
    public File getDownloadFile(boolean create) {
        return new File(getDir(create), "issue.zip");
    }

    /** The id of the issue's download notification. */
    public Long getMessageId() {
        return id;
    }

    /** False while a document built on the spot is not yet ready to open. */
    public boolean isReady = true;

    /** Takes the issue off the download queue and stops its download. */
    public void cancelDownload() {
        removeFromQueue();
        downloading = false;
        notifyStateChanged(downloadProgress);
    }

    public boolean requiresDownload() {
        return !isDownloadComplete();
    }

    /** Queues the issue for the download worker. */
    public void startDownload() {
        if (!DQSyncWorker.QUEUE.items.contains(this)) DQSyncWorker.QUEUE.items.add(this);
        downloading = true;
        notifyStateChanged(downloadProgress);
    }

    public void removeFromQueue() {
        DQSyncWorker.QUEUE.items.remove(this);
    }

    /** Fetches downloadInfo into the download file; downloadCallback hears the result (0 done, 1 failed). */
    public void onDownloadStarted() {
        downloading = true;
        int result = 0;
        try (InputStream in = new URL(downloadInfo).openStream()) {
            Files.copy(in, getDownloadFile(true).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            result = 1;
        }
        downloadCallback.notifyDownloadFinished(result);
    }

    /** The issue's pages came as a PDF (see PdfDocumentProvider). */
    public boolean isPdfAvailable() {
        return new File(getDir(false), "issue.pdf").isFile();
    }

    /** The archive of the pages' word positions, one entry a page. */
    public File getWordsArchive() {
        return new File(getDir(false), "words.zip");
    }

    public File getLogoFile() {
        return new File(getOwnDir(), "logo.png");
    }

    /** Files of the old layout, directly under the root and named by the issue id. */
    public boolean isLegacy() {
        return new File(StorageUtils.getDataDir(false), getIssueId()).exists();
    }

    public void clear() {
        FileReader.delete(new File(StorageUtils.getDataDir(false), getIssueId()));
    }

    /** Whether the caller must still take the lock on this issue's files (this thread does not hold it). */
    public boolean hasOwnLock() {
        return !fileLock.isHeldByCurrentThread();
    }

    public void lock() {
        fileLock.lock();
    }

    public void unlock() {
        fileLock.unlock();
    }

    @Override
    public Object clone() {
        try {
            Issue copy = (Issue) super.clone();
            copy.fileLock = new java.util.concurrent.locks.ReentrantLock();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The issue's page layout, made again when asked to read it from storage or not made yet. */
    public zm.u_2<app.article.PageBuilder> loadArticles(boolean fromStorage) {
        return new zm.u_2.W<>(io.reactivex.rxjava3.core.Single.fromCallable(() -> fromStorage || document == null ? app.article.PageBuilder.create(this) : document).subscribeOn(vn.a_2.c));
    }

    /** The first article of the page shown now. */
    public app.article.Article getArticle() {
        List<app.article.Article> articles = document.getPage(currentPage).articles;
        return articles == null || articles.isEmpty() ? null : articles.get(0);
    }

    /** The view showing this issue's selection, if one is open. */
    public transient app.selection.SelectionView selectionView;
}
