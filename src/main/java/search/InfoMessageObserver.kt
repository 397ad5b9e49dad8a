package search

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/**
 * Shows the search screen's info message as a short toast; a null or empty message shows nothing.
 * SearchFragment builds it as ConsumerObserver(this, 10); kind is not read.
 */
class InfoMessageObserver(private val fragment: Fragment, kind: Int) : Observer<String?> {
    override fun onChanged(t: String?) {
        if (!t.isNullOrEmpty()) Toast.makeText(fragment.activity, t, Toast.LENGTH_SHORT).show()
    }
}
