package app.events;

/**
 * Marks a value posted as a screen event.
 */
public interface Event {
}
