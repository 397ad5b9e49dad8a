/*
 * Tests three java.io.File filters against real entries in a JUnit temporary folder. Each test
 * makes its own folders and checks accept() case by case.
 */
package app.support;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileFiltersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void issueDirectoriesNeedLongNamesAndTheListDecides() throws IOException {
        File issue = tmp.newFolder("cp01-20240502-000000001");
        File other = tmp.newFolder("cp02-20240502-000000002");
        File shortDir = tmp.newFolder("cp01");
        File file = tmp.newFile("cp01-20240502-000000003");
        // Only a directory whose name starts with a listed prefix and goes on past it passes. The
        // bare "cp01" folder, the "cp02" folder and a file with a matching name are all refused.
        MatchingDirectoryFilter matching = new MatchingDirectoryFilter(List.of("cp01"));
        assertTrue(matching.accept(issue));
        assertFalse(matching.accept(other));
        assertFalse(matching.accept(shortDir));
        assertFalse(matching.accept(file));
        UnlistedDirectoryFilter unlisted = new UnlistedDirectoryFilter(
                List.of(new File(issue.getAbsolutePath().toUpperCase())));
        assertFalse(unlisted.accept(issue));
        assertTrue(unlisted.accept(other));
        assertFalse(unlisted.accept(file));
    }

    @Test
    public void onlyTheThumbnailDirectoryIsKeptOut() throws IOException {
        assertFalse(NonThumbnailFilter.INSTANCE.accept(tmp.newFolder("thumbnail")));
        assertTrue(NonThumbnailFilter.INSTANCE.accept(tmp.newFolder("pages")));
        // This File is never created on disk and reports itself a file, and it is accepted. Only a
        // directory named "thumbnail" is refused.
        assertTrue(NonThumbnailFilter.INSTANCE.accept(new File(tmp.newFolder("x"), "thumbnail") {
            @Override public boolean isFile() { return true; }
        }));
    }
}
