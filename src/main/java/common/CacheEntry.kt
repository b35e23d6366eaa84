package common

class CacheEntry(val id: String)
