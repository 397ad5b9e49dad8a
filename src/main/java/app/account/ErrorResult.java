/*
 * Error case of Result carrying one value of any type, with equality and hashing over that value
 * alone.
 */
package app.account;

public final class ErrorResult<T> extends Result {
   public final T value;

   @Override
   public String toString() {
      return "Error(error=" + this.value + ')';
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ErrorResult)) {
            return false;
         }

         ErrorResult result = (ErrorResult) other;
         if (!mo.i_2.a(this.value, result.value)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      T value = this.value;
      // A null value hashes to 0, so any two null-valued errors share hash 0.
      return value != null ? value.hashCode() : 0;
   }

   public ErrorResult(T value) {
      this.value = value;
   }
}
