/*
 * A concrete ItemBase with no members of its own; VideoItem builds on it.
 */
package app.article;

public class BaseItem extends ItemBase {
}
