package app.logging;

import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/** Writes the app's log to rotating files once its handler is open. */
public final class FileLogger {
    public FileHandler fileHandler;

    public void log(String message) {
        FileHandler handler = fileHandler;
        if (handler != null) handler.publish(new LogRecord(Level.INFO, message));
    }
}
