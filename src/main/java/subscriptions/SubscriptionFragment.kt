package subscriptions

import app.base.ReaderFragment

/** The subscribe offer; without a listener its button opens the subscription options. */
open class SubscriptionFragment : ReaderFragment() {
    interface Listener {
        fun onSubscribeClick()
    }

    var listener: Listener? = null
}
