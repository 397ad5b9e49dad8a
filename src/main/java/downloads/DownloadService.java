package downloads;

/** Downloads issues for the reader. */
public final class DownloadService {
}
