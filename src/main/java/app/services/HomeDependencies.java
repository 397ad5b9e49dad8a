package app.services;

/** What the home screen takes from the container; its screens read their services from AppContainer. */
public final class HomeDependencies {
}
