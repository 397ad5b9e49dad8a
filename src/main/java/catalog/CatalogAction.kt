package catalog

/** What the catalog screen is asked to do. */
sealed class CatalogAction {
    /** Load the publications again from the services. */
    class Refresh : CatalogAction()
}
