package stateflow

object StateFlows {

	fun create(initial: Any?) = MutableState(initial)
}
