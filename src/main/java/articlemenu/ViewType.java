package articlemenu;

/** Where an article list or article view is shown; menus and the details view adapt to it. */
public enum ViewType {
    TopNews, Category, Similar, SmartFlow, TextView
}
