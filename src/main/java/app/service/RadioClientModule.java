package app.service;

/** Module of the radio client binding; it holds no state. */
public final class RadioClientModule {
}
