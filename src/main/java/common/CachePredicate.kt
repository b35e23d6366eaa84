package common

import keys.CacheKey

interface CachePredicate {
	fun isCached(key: CacheKey): Boolean
}
