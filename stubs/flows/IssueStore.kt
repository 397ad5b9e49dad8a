// Stand-in: kotlinx.coroutines Flow under the obfuscated name flows.IssueStore; hands on to the Flow it wraps.
package flows

import kotlinx.coroutines.flow.Flow

class IssueStore(f: Flow<Any?>) : Flow<Any?> by f
