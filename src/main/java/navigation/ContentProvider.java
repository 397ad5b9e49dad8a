package navigation;

/** Reports which screens the user views. */
public final class ContentProvider {
}
