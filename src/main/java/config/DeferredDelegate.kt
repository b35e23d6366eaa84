package config

import android.os.Bundle
import deferred.PendingAction
import java.util.LinkedList
import maps.MapDelegate

class DeferredDelegate {

	var delegate: MapDelegate? = null
	val pendingActions = LinkedList<PendingAction>()
	var savedState: Bundle? = null
}
