package search

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.account.Resource

/**
 * Shows the message of a failed search (the view model's infoMessage) as a short toast; other
 * states and empty messages show nothing. SearchFragment builds it as ConsumerObserver(this, 10);
 * kind is not read.
 */
class InfoMessageObserver(private val fragment: Fragment, kind: Int) : Observer<Resource<*>?> {
    override fun onChanged(t: Resource<*>?) {
        val message = (t as? Resource.Error<*>)?.message
        if (!message.isNullOrEmpty()) Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show()
    }
}
