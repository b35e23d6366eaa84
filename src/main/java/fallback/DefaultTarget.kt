package fallback

data class DefaultTarget(val kind: Int)
