package actions

import domain.DomainIntent

/** A domain intent raised on a Compose page and sent to its activity; source names the page. */
class IntentAction(@JvmField val intent: DomainIntent, @JvmField val source: Int)
