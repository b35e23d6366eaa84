/*
 * Runs five uses in sequence and prints rather than asserts. It shows heatmap options, a version 3
 * settings parse with the real clock, the store's version rule, the player counters, and a
 * messaging token.
 */
package example

import android.os.Bundle
import app.core.TaggedWrapper
import app.dispatch.DispatchingCallback
import heatmap.HeatmapBuilder
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storestate.DataState
import tasks.TaskSource
import timing.SystemTimeSource

// Calls a handful of jobs as a caller would, and prints what each returns.
@RunWith(RobolectricTestRunner::class)
class Example {

	@Test
	fun run() {
		val heatmap = TaggedWrapper(4)
		heatmap.setRadius(30)
		heatmap.setOpacity(0.5)
		// target holds the builder that the setters changed; max intensity was never set, so
		// whatever it holds by default is printed.
		val options = heatmap.target as HeatmapBuilder
		println("heatmap: radius ${options.radius}, opacity ${options.opacity}, max intensity ${options.maxIntensity}")

		val settings = TaggedWrapper(27, SystemTimeSource)
			.parseSettings(JSONObject("""{"settings_version": 3, "cache_duration": 3600}"""))
		println("settings: version ${settings.settingsVersion}, cache ${settings.cacheDuration} s")

		val store = TaggedWrapper(26)
		println("store: ${store.getState()::class.simpleName}")
		store.updateState(DataState("first", 1))
		store.updateState(DataState("older", 0))
		println("store after versions 1 and 0: ${(store.getState() as DataState).data}")

		val analytics = D2.k_2()
		// Tag 14 adds 3 and 2 to the counters, as traced in DispatchingCallbackTasksTest.
		DispatchingCallback(14, C2.f_2(3, 2)).invoke(analytics)
		println("player counters: dropped ${analytics.x}, skipped ${analytics.y}")

		val task = TaskSource<Any?>()
		task.trySetResult(Bundle().apply { putString("registration_id", "token-1") })
		// then returns the registration_id from the bundle, so this prints token-1.
		println("messaging: ${DispatchingCallback(0, null).then(task.task)}")
	}
}
