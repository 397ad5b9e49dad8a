package app.events;

/** The catalog's sections changed. */
public final class SectionsEvent {
}
