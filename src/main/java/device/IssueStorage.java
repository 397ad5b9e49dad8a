package device;

import app.account.StorageUtils;

import io.reactivex.Completable;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** The downloaded issues' folder; moveTo carries it to another data folder. */
public final class IssueStorage {
    public File getIssuesDir() {
        return new File(StorageUtils.getDataDir(false), "issues");
    }

    /** Copies the issues into target/issues, then deletes the old copy. */
    public Completable moveTo(File target) {
        return Completable.fromAction(() -> {
            Path from = getIssuesDir().toPath();
            Path to = new File(target, "issues").toPath();
            if (!Files.isDirectory(from) || from.toAbsolutePath().equals(to.toAbsolutePath())) return;
            List<Path> paths;
            try (Stream<Path> walk = Files.walk(from)) {
                paths = walk.collect(Collectors.toList());
            }
            for (Path p : paths) {
                Path dest = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(dest);
                else Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
            }
            paths.sort(Comparator.reverseOrder());
            for (Path p : paths) {
                try {
                    Files.delete(p);
                } catch (IOException e) {
                    p.toFile().deleteOnExit();
                }
            }
        });
    }
}
