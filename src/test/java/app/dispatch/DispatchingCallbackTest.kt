/*
 * Tests three DispatchingCallback entry points. b handles an image-available event, d removes a
 * strong reference and replies, and o handles a channel reply, logging failures under
 * PigeonProxyApiRegistrar. The reader helper builds an image reader whose acquireLatestImage runs
 * the given lambda on each call. This lets one callback see an image, a null or an exception in
 * turn.
 */
package app.dispatch

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DispatchingCallbackTest {

    private val image = object : A.s0_2 {}

    private fun reader(next: () -> A.s0_2?) = object : G.n0_2 {
        override fun acquireLatestImage() = next()
    }

    /**
     * Only messages under this tag count, so failures logged elsewhere do not affect the checks.
     */
    private fun errors() = ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").map { it.msg }

    @Test
    fun imageAvailable() {
        val taken = ArrayList<A.s0_2>()
        val imageReader = A.x0_2 { taken.add(it) }
        // Tag 1 passes the acquired image to the x0_2 consumer and raises its counter C to 1.
        DispatchingCallback(1, imageReader).b(reader { image })
        assertEquals(1, imageReader.C)
        assertEquals(listOf(image), taken)

        val capture = t.w0_2()
        val callback = DispatchingCallback(0, capture)
        // No request has been set on capture yet, so a null image must pass without error.
        callback.b(reader { null })
        val request = F.o_2(7)
        capture.a_2 = request
        // Once a request is set, the image is stored in that request's b.
        callback.b(reader { image })
        assertSame(image, request.b)

        val failed = F.o_2(8)
        capture.a_2 = failed
        callback.b(reader { null })
        // A null image records an error on the request, and the error's a carries the request's
        // number, 8.
        assertEquals(8, failed.c!!.a)
        assertEquals("Failed to acquire latest image", failed.c!!.b.message)
        val thrown = F.o_2(9)
        capture.a_2 = thrown
        val cause = IllegalStateException("closed")
        callback.b(reader { throw cause })
        // An exception from acquireLatestImage is kept as the cause of the recorded error, not
        // rethrown.
        assertSame(cause, thrown.c!!.b.cause)
    }

    @Test
    fun removeStrongReference() {
        val instances = F7.z_2()
        instances.a[3L] = "camera"
        val callback = DispatchingCallback(0, F7.c_2(F7.a_2(instances)))
        val replies = ArrayList<Any?>()
        val reply = object : A0.s_2 {
            override fun o(reply: Any?) { replies.add(reply) }
        }
        callback.d(listOf(3L), reply)
        // The first call removes id 3 and replies [null]. The second finds the id gone and replies
        // with an error list: the exception class name first, and at index 2 a text starting
        // "Cause: null, Stacktrace: ".
        callback.d(listOf(3L), reply)
        assertEquals(listOf(null), replies[0])
        assertTrue(instances.a.isEmpty())
        val error = replies[1] as List<*>
        assertEquals("IllegalStateException", error[0])
        assertTrue((error[2] as String).startsWith("Cause: null, Stacktrace: "))
    }

    @Test
    fun channelReplies() {
        // A reply of [null] counts as success and logs nothing. A three-element list or a null
        // reply logs the failure with the identifier.
        DispatchingCallback(19, F7.y_2(4)).o(listOf(null))
        assertEquals(emptyList<String>(), errors())
        DispatchingCallback(19, F7.y_2(4)).o(listOf("code", "message", null))
        DispatchingCallback(19, F7.y_2(5)).o(null)
        assertEquals(
            listOf("Failed to remove Dart strong reference with identifier: 4", "Failed to remove Dart strong reference with identifier: 5"),
            errors()
        )
        // Clearing makes the indexes 0 and 1 below refer only to the next two calls.
        ShadowLog.clear()
        DispatchingCallback(22, F7.v_2("cam")).o(listOf("code", "message", "details"))
        // A reply that is not a list is logged with text that mentions the channel.
        DispatchingCallback(24, F7.w_2("info")).o("unreachable")
        val logs = errors()
        assertTrue(logs[0], logs[0].startsWith("Failed to create new Dart proxy instance of Camera: cam."))
        assertTrue(logs[1], logs[1].contains("Camera2CameraInfo: info") && logs[1].contains("channel"))
    }
}
