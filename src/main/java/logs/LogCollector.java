/*
 * Runs logcat once in dump mode with timestamped lines and returns everything it printed as one
 * string. The output is read line by line, each line ending with a newline, and the process is
 * destroyed once reading ends. As a Callable, it can run wherever the caller chooses.
 */
package logs;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

/** The app's log so far, as logcat dumps it. */
public final class LogCollector implements Callable<String> {
    public static final LogCollector INSTANCE = new LogCollector();

    @Override
    public String call() throws Exception {
        // The -d flag makes logcat print the current buffer and exit, so readLine eventually
        // returns null and the loop ends. An exec failure propagates out of call().
        Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time"});
        StringBuilder log = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) log.append(line).append('\n');
        } finally {
            // This runs even when reading throws, so the child process is always destroyed.
            process.destroy();
        }
        return log.toString();
    }
}
