/*
 * View visibility helpers and a null-or-empty string check.
 */
package extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun String?.hasValue(): Boolean = !isNullOrEmpty()
