package app.common;

/** A shared value the issue-info mapper reads before its request; nothing sets it yet. */
public final class Constants {
    public static int value;
}
