// Stand-in: androidx ViewBindings under the name utils.ViewBindingUtils; hands on to androidx.viewbinding.ViewBindings.
package utils;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewBindingUtils {
    public static View findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
