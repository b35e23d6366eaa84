package app.core

import android.os.Bundle
import config.DeferredDelegate
import gradients.ColorGradient
import heatmap.HeatmapBuilder
import heatmap.HeatmapProvider
import maps.MapDelegate
import maps.MapOptions
import maps.OptionHolder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaggedWrapperOptionsTest {

	@Test
	fun heatmapDefaultsAndSetters() {
		val wrapper = TaggedWrapper(4)
		val builder = wrapper.target as HeatmapBuilder
		val fields = { with(builder) { listOf(radius, gradient, opacity, maxIntensity, points) } }
		assertEquals(listOf(20, HeatmapProvider.DEFAULT_GRADIENT, 0.7, 0.0, null), fields())
		val gradient = ColorGradient(intArrayOf(0), floatArrayOf(1f))
		val points = arrayListOf("point")
		wrapper.setRadius(50)
		wrapper.setPoints(points)
		wrapper.setGradient(gradient)
		wrapper.setThreshold(5.0)
		wrapper.setOpacity(0.0)
		assertEquals(listOf(50, gradient, 0.0, 5.0, points), fields())
	}

	@Test
	fun heatmapRangeErrors() {
		val wrapper = TaggedWrapper(4)
		val builder = wrapper.target as HeatmapBuilder
		val points = arrayListOf("point")
		wrapper.setPoints(points)
		listOf({ wrapper.setRadius(9) }, { wrapper.setPoints(ArrayList<Any>()) }, { wrapper.setOpacity(1.1) })
			.forEach { assertThrows(IllegalArgumentException::class.java) { it() } }
		// A rejected value leaves the builder as it was.
		assertEquals(listOf(20, 0.7, points), listOf(builder.radius, builder.opacity, builder.points))
	}

	@Test
	fun setEnabledSetsTheFlag() {
		val options = MapOptions()
		val wrapper = TaggedWrapper(7, OptionHolder(options, 3))
		wrapper.setEnabled(true)
		assertTrue(options.flags[3])
		wrapper.setEnabled(false)
		assertFalse(options.flags[3])
	}

	@Test
	fun attachDelegateRunsQueuedActionsOnce() {
		val deferred = DeferredDelegate()
		val ran = ArrayList<Int>()
		deferred.pendingActions.add { ran.add(1) }
		deferred.pendingActions.add { ran.add(2) }
		deferred.savedState = Bundle()
		val delegate = object : MapDelegate {}
		TaggedWrapper(8, deferred).attachDelegate(delegate)
		assertSame(delegate, deferred.delegate)
		assertEquals(listOf(1, 2), ran)
		assertTrue(deferred.pendingActions.isEmpty())
		assertNull(deferred.savedState)
	}
}
