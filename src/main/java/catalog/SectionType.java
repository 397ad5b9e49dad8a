/*
 * Catalog section kinds whose constant names are lowercase, so name() returns them as written.
 */
package catalog;

public enum SectionType {
    featured,
    newreleases,
    justadded
}
