package links;

/** Where a link found in an article leads, as ScreenFactory.resolveLink works it out. */
public interface ResolvedLink {
}
