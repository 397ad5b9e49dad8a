/*
 * Value object pairing an action name with a callback, with equality, hashing and a text form
 * built from both fields.
 */
package app.account;

public final class ErrorAction {
   public final String name;
   public final Runnable callback;

   @Override
   public String toString() {
      return "ErrorAction(name=" + this.name + ", callback=" + this.callback + ')';
   }

   @Override
   public int hashCode() {
      // Uses the 31-multiplier pattern. The name must be non-null, while a null callback counts as
      // 0: a name hash of 5 with no callback gives 155.
      int nameHash = this.name.hashCode() * 31;
      Runnable callback = this.callback;
      return nameHash + (callback != null ? callback.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ErrorAction)) {
            return false;
         }

         ErrorAction action = (ErrorAction) other;
         if (!mo.i_2.a(this.name, action.name)) {
            return false;
         }

         if (!mo.i_2.a(this.callback, action.callback)) {
            return false;
         }
      }

      return true;
   }

   public ErrorAction(String name, Runnable callback) {
      this.name = name;
      this.callback = callback;
   }
}
