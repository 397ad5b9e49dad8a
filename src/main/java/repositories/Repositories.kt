package repositories

/** The hub's issues: the latest issues of each title. */
typealias IssueRepository = app.issues.LatestIssuesRepository

/** The user's subscriptions, as the service's books list them. */
typealias SubscriptionsRepository = app.books.ServiceBookCache

/** The user's profiles. */
typealias UserProfileRepository = profile.ProfileHolder
