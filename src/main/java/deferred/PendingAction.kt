package deferred

fun interface PendingAction {

	fun run()
}
