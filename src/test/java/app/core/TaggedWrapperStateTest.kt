/*
 * Covers three more roles of TaggedWrapper, each chosen by the constructor's tag and argument. Tag
 * 26 with no argument is a versioned state store. Tag 9 with a provider forwards the WebView
 * boundary getters. Tag 10 with a class loader bridges window-layout listeners onto a component
 * object. Every test builds its own wrapper, so no state carries over between them.
 */
package app.core

import android.app.Activity
import java.lang.reflect.InvocationHandler
import java.util.function.Consumer
import kotlin.jvm.internal.ClassReference
import layoutcallbacks.LayoutConsumer
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storestate.DataState
import storestate.FinalState
import storestate.ReadFailedState
import storestate.UninitializedState

@RunWith(RobolectricTestRunner::class)
class TaggedWrapperStateTest {

	@Test
	fun updateStateFollowsTheStoreRules() {
		val wrapper = TaggedWrapper(26)
		assertSame(UninitializedState.INSTANCE, wrapper.getState())
		val failed = ReadFailedState(5)
		val data = DataState("a", 2)
		val final = FinalState(3)
		// Each update, and the state it leaves.
		for ((update, expected) in listOf(failed to failed, data to data, DataState("b", 2) to data, final to final, DataState("c", 9) to final)) {
			wrapper.updateState(update)
			assertSame(expected, wrapper.getState())
		}
	}

	@Test
	fun providerFactoryReachesTheProvider() {
		// Each handler answers any call with one fixed string, so the toString checks below pass
		// only if the wrapper's results route calls to these handlers.
		val provider = object : WebViewProviderFactoryBoundaryInterface {
			override val supportedFeatures = arrayOf("FEATURE")
			override val statics = InvocationHandler { _, _, _ -> "statics" }
			override val webkitToCompatConverter = InvocationHandler { _, _, _ -> "converter" }
		}
		val wrapper = TaggedWrapper(9, provider)
		assertArrayEquals(arrayOf("FEATURE"), wrapper.supportedFeatures())
		assertEquals("statics", wrapper.getStatics().toString())
		assertEquals("converter", wrapper.getWebkitToCompatConverter().toString())
	}

	@Test
	fun windowLayoutListenerSubscribesAndUnsubscribes() {
		// Declares no interface, so the wrapper can reach these two methods only by their names.
		// It keeps each consumer so the test can fire it and then see that it is removed.
		val component = object {
			val listeners = ArrayList<Consumer<Any>>()
			fun addWindowLayoutInfoListener(activity: Activity, consumer: Consumer<Any>) = listeners.add(consumer)
			fun removeWindowLayoutInfoListener(consumer: Consumer<Any>) = listeners.remove(consumer)
		}
		val received = ArrayList<Any?>()
		val subscription = TaggedWrapper(10, javaClass.classLoader)
			.addWindowLayoutListener(component, ClassReference(String::class.java), Activity(), LayoutConsumer { received.add(it) })
		// Fires every registered consumer, which must forward the value to the LayoutConsumer.
		component.listeners.forEach { it.accept("layout") }
		subscription.unsubscribe()
		// Empty only if unsubscribe passes back the same consumer object it registered.
		assertTrue(component.listeners.isEmpty())
		assertEquals(listOf("layout"), received)
	}
}
