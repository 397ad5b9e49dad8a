package articlemenu;

/** Whether a menu action may be taken now. */
public interface Permission {
    boolean isAllowed();
}
