/*
 * Robolectric tests that drive TaggedWrapper.invokeRemote against a local Binder standing in for
 * the remote service, and that test its location-availability check. The invoke helper builds that
 * Binder. For each transaction it records the code in heard and checks the "test.Service" token.
 * It then lets the test's read lambda pull the arguments and the callback binder from the parcel,
 * and transacts code 1 on that callback with a parcel holding the chosen status. The helper
 * returns the task of the TaskSource passed to invokeRemote. Status 0 leaves a result on it, and
 * status 8 leaves an error reading "Status 8".
 */
package app.core

import android.location.LocationManager
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import binder.BinderProxy
import com.google.android.gms.location.LocationAvailability
import geo.LocationCallbackHandler
import geo.LocationClient
import locationrequest.LocationRequestData
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playapi.Request
import playapi.ServiceApi
import playapi.ServiceApiClient
import s5.j_2
import tasks.TaskSource

@RunWith(RobolectricTestRunner::class)
class TaggedWrapperRemoteTest {

	/**
	 * Shared, ordered log of transaction codes and the values the read lambdas pull out. Each test
	 * must read fields in the exact order the wrapper wrote them, or the parcel reads return wrong
	 * values.
	 */
	private val heard = ArrayList<Any?>()

	// Plays Play services: notes the code, reads the call with read(), which gives the callback
	// binder, and calls that back with status.
	private fun invoke(wrapper: TaggedWrapper, status: Int, read: (Parcel) -> IBinder): j_2<Any?> {
		val remote = object : Binder() {
			override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
				heard.add(code)
				data.enforceInterface("test.Service")
				val back = Parcel.obtain()
				back.writeInt(status)
				// read(data) runs before this transact, so the test's reads land in heard right
				// after the code, and the callback gets the status before invokeRemote returns the
				// task.
				return read(data).transact(1, back, null, 0)
			}
		}
		val source = TaskSource<Any?>()
		wrapper.invokeRemote(ServiceApiClient(BinderProxy(remote, "test.Service")), source)
		return source.task
	}

	@Test
	fun requestBranchSucceeds() {
		val task = invoke(TaggedWrapper(ServiceApi(), Request("ping")), 0) {
			val callback = it.readStrongBinder()
			heard.addAll(listOf(it.readInt(), it.readString()))
			callback
		}
		// Transaction code 1, then the int 1 and the string "ping" that the wrapper writes after
		// the callback binder.
		assertEquals(listOf(1, 1, "ping"), heard)
		assertTrue(task.a && task.c == null)
	}

	@Test
	fun locationBranchFails() {
		val task = invoke(TaggedWrapper(3, LocationRequestData(5000)), 8) {
			heard.addAll(listOf(it.readInt(), it.readLong()))
			val callback = it.readStrongBinder()
			heard.add(it.readString())
			callback
		}
		// Transaction code 63, the int 1, the 5000 interval as a long, then the string written
		// after the callback, which is null here.
		assertEquals(listOf<Any?>(63, 1, 5000L, null), heard)
		assertEquals("Status 8", task.c?.message)
	}

	@Test
	fun locationAvailability() {
		val context = RuntimeEnvironment.getApplication()
		val codes = ArrayList<Int>()
		val handler = LocationCallbackHandler(context, LocationClient { codes += it })
		val check = { status: Int, handler: LocationCallbackHandler ->
			TaggedWrapper(9, LocationAvailability(status)).checkLocationAvailability(handler)
		}
		val manager = shadowOf(context.getSystemService(LocationManager::class.java))
		manager.setLocationEnabled(false)
		// Each later call changes one input from this first one (location off, status 1000,
		// handler with a client): status 999, a null client, then location on. Across all four
		// calls the client must get exactly one report, code 3.
		check(1000, handler)
		check(999, handler)
		check(1000, LocationCallbackHandler(context, LocationClient(null)))
		manager.setLocationEnabled(true)
		check(1000, handler)
		assertEquals(listOf(3), codes)
	}
}
