package construction

interface InstanceFactory {
	fun createEnumSet(): Any
}
