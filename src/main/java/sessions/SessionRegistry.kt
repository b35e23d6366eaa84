package sessions

import common.CacheEntry
import keys.CacheKey

class SessionRegistry(val entries: Map<CacheKey, CacheEntry>)
