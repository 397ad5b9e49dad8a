/*
 * Wraps a single Context in a final field.
 */
package app.account;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
    	this.context = context;
    }
}
