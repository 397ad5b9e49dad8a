package hashing;

import app.library.Issue;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The SHA-1 hash (hex) of a library issue's id and category, which tells a saved entry apart. */
public final class HashCalculator {
    public static String computeHash(Issue issue) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest((issue.getIssueId() + "|" + issue.category).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
