/*
 * Holds one hotspot access state, read from an XML element's attributes into immutable fields. The
 * SAX constructor reads each attribute by name and turns is-active into an integer level. The
 * no-argument constructor gives the status with all strings null and level 0. Activity depends
 * only on level, but equality and hashing compare every field, so two active statuses with
 * different zones or messages are unequal.
 */
package app.mirovik.model;

import org.xml.sax.Attributes;

import java.util.Objects;

/**
 * The hotspot access of the device, as the account-status element of get-hotspot-status gives
 * it. The empty status (no attributes) is inactive.
 */
public final class Subscription {
    public final int level;
    public final String zoneId;
    public final String message;
    public final String sponsorMessage;
    public final String industry;
    /** The zone's country and tag (reported with analytics hits). */
    public final String country;
    public final String tag;

    public Subscription() {
        this(0, null, null, null, null, null, null);
    }

    public Subscription(Attributes attributes) {
        this(parseLevel(attributes.getValue("is-active")), attributes.getValue("zone-id"),
                attributes.getValue("message"), attributes.getValue("sponsor-message"), attributes.getValue("industry"),
                attributes.getValue("country"), attributes.getValue("tag"));
    }

    private Subscription(int level, String zoneId, String message, String sponsorMessage, String industry, String country, String tag) {
        this.level = level;
        this.zoneId = zoneId;
        this.message = message;
        this.sponsorMessage = sponsorMessage;
        this.industry = industry;
        this.country = country;
        this.tag = tag;
    }

    /**
     * A missing or non-numeric is-active reads as level 0. For example, null gives 0, " 2 " trims
     * to 2, and "yes" throws inside and falls back to 0.
     */
    private static int parseLevel(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Any level of 0 or below counts as inactive, so is-active="1" is active and "-1" is not.
     */
    public boolean isActive() {
        return level > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Subscription)) return false;
        Subscription s = (Subscription) o;
        return level == s.level && Objects.equals(zoneId, s.zoneId) && Objects.equals(message, s.message)
                && Objects.equals(sponsorMessage, s.sponsorMessage) && Objects.equals(industry, s.industry)
                && Objects.equals(country, s.country) && Objects.equals(tag, s.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(level, zoneId, message, sponsorMessage, industry, country, tag);
    }
}
