package app.mirovik.model;

import holders.TextHolder;

/**
 * Texts of a mirovik zone from get-mirovik-info: first the brought-to-you message, second the
 * sponsored-by message, third the zone name.
 */
public final class MirovikInfo extends TextHolder {
}
