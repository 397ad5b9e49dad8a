/*
 * Events about social sign-in providers: an empty event, a map of providers keyed by string that
 * compares and hashes by that map alone, and a change of service whose provider may be null.
 */
package app.accounts.consent

import app.events.Event
import social.SocialProvider

sealed interface ProviderEvent : Event {

    object EmptyEvent : ProviderEvent

    class SocialOptionProvided(val map: Map<String, SocialProvider>) : ProviderEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SocialOptionProvided) return false

            if (map != other.map) return false
            return true
        }

        override fun hashCode(): Int = map.hashCode()

        override fun toString(): String {
            return "SocialOptionProvided(map=$map)"
        }
    }

    data class OnServiceChanged(
        val provider: SocialProvider? = null
    ) : ProviderEvent
}
