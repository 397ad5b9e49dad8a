/*
 * Kinds of related-link relation, each carrying its string value; Unknown carries null.
 */
package app.article;

public enum RelationType {
   Continuation("continuation"),
   Unknown((String)null);

   private final String value;

   private RelationType(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
