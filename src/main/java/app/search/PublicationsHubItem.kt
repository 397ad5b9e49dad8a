/*
 * Base type for hub entries. EmptyHubItem adds nothing to CollectionProvider.
 */
package app.search

import app.account.CollectionProvider

abstract class PublicationsHubItem : CollectionProvider() {

    class EmptyHubItem : PublicationsHubItem()
}
