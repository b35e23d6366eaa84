package keys

data class CacheKey(val name: String)
