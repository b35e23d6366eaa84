/*
 * Robolectric tests of DispatchingCallback, whose first argument picks what it does with the
 * second. Tags 5 to 7 forward player events to a listener. Tags 13 and 14, and the five-argument
 * form, update analytics fields. Tag 0 with a CameraX shuts it down. Tag 1 bridges a deferred
 * value into a future. Tags 10 to 12 act in onComplete. then decodes a messaging result and
 * ignores the tag, so it is used here with (0, null). The task helper gives an already finished
 * task, so every call settles synchronously.
 */
package app.dispatch

import android.content.Intent
import android.os.Bundle
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
class DispatchingCallbackTasksTest {

    /**
     * A finished task lets onComplete and then read the value at once, without waiting.
     */
    private fun task(result: Any?) = tasks.TaskSource<Any?>().also { it.trySetResult(result) }.task

    @Test
    fun playerEvents() {
        val heard = ArrayList<Any?>()
        val listener = object : t2.K_2 {
            override fun onMediaMetadataChanged(metadata: t2.B_2?) { heard.add(metadata) }
            override fun onCues(cues: List<*>?) { heard.add(cues) }
            override fun onMetadata(metadata: t2.D_2?) { heard.add(metadata) }
        }
        val metadata = t2.B_2()
        val cues = listOf("cue")
        // Tag 5 unwraps two layers and passes the inner metadata object to onMediaMetadataChanged.
        DispatchingCallback(5, C2.D_2(C2.a0_2(metadata))).invoke(listener)
        DispatchingCallback(7, cues).invoke(listener)
        val other = t2.D_2()
        DispatchingCallback(6, other).invoke(listener)
        assertEquals(listOf(metadata, cues, other), heard)

        val state = D2.k_2()
        // Starting values that make the additions below visible: x=10 and y=4.
        state.x = 10
        state.y = 4
        val value = t2.G_2()
        // Tag 13 stores the value in n.
        DispatchingCallback(13, value).invoke(state)
        // Tag 14 adds the pair to the counters: x becomes 10 + 3 = 13 and y becomes 4 + 2 = 6.
        DispatchingCallback(14, C2.f_2(3, 2)).invoke(state)
        // The five-argument form sets v from the M2.v_2 value, 9.
        DispatchingCallback(null, null, M2.v_2(9), null, false).invoke(state)
        assertSame(value, state.n)
        assertEquals(listOf(13, 6, 9), listOf(state.x, state.y, state.v))
    }

    @Test
    fun shutdownSettlesAfterEveryCameraRelease() {
        val releases = ArrayList<I1.l_2<Any?>>()
        val camera = object : A.z_2 {
            // Each release hands back a future that the test completes later, to control when
            // shutdown may settle.
            override fun release() = I1.l_2<Any?>().also { releases.add(it) }
        }
        val repository = A.y_2()
        repository.b["0"] = camera
        repository.b["1"] = object : A.z_2 {
            override fun release() = I1.l_2<Any?>().also { releases.add(it) }
        }
        val cameraX = A.B_2(A.w_2(), repository, c5.M4_2.a())
        // A pending runnable that shutdown is expected to clear.
        cameraX.n.a.add(Runnable {})
        val shutdown = c5.L4_2.a(DispatchingCallback(0, cameraX))
        // Pending work and the camera map are cleared at once, before any release future
        // completes.
        assertTrue(cameraX.n.a.isEmpty() && repository.b.isEmpty())
        releases[0].set(null)
        // The shutdown future waits for every release, so it is still open after only one.
        assertFalse(shutdown.isDone)
        releases[1].set(null)
        assertTrue(shutdown.isDone)
        // d is null after shutdown settles.
        assertNull(repository.d)

        // A second shutdown finds no cameras left, so its future is already done.
        assertTrue(c5.L4_2.a(DispatchingCallback(0, cameraX)).isDone)
    }

    @Test
    fun deferredSettlesFuture() {
        val deferred = E8.D_2()
        // Tag 1 forwards the CompletableFuture's outcome. A value arrives through get, and an
        // exception arrives as the cause of the ExecutionException.
        val future = c5.L4_2.a(DispatchingCallback(1, deferred))
        deferred.a.complete("value")
        assertEquals("value", future.get())

        val failing = E8.D_2()
        val failed = c5.L4_2.a(DispatchingCallback(1, failing))
        val error = IllegalStateException("failed")
        failing.a.completeExceptionally(error)
        try {
            failed.get()
            fail()
        } catch (e: java.util.concurrent.ExecutionException) {
            assertSame(error, e.cause)
        }
    }

    @Test
    fun taskCompletion() {
        val intent = Intent()
        // Starts the intent with a wake lock, which tag 10's onComplete must release.
        C6.N_2.a(RuntimeEnvironment.getApplication(), intent)
        val lock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(lock.isHeld)
        DispatchingCallback(10, intent).onComplete(task(null))
        assertFalse(lock.isHeld)

        val request = C6.P_2()
        DispatchingCallback(11, request).onComplete(task(null))
        // Tag 11 completes the task held in request.b once the given task finishes.
        assertTrue(request.b.task.a)

        val scheduler = Executors.newSingleThreadScheduledExecutor()
        // The one-hour delay keeps the job from running, so isCancelled can only come from tag 12.
        val scheduled = scheduler.schedule({}, 1, TimeUnit.HOURS)
        DispatchingCallback(12, scheduled).onComplete(task(null))
        assertTrue(scheduled.isCancelled)
        // Stops the executor's thread so it does not outlive the test.
        scheduler.shutdown()
    }

    @Test
    fun messagingResult() {
        val callback = DispatchingCallback(0, null)
        // registration_id is returned even when an error is also present.
        assertEquals("abc", callback.then(task(Bundle().apply { putString("registration_id", "abc"); putString("error", "X") })))
        // With no registration_id, the unregistered value is returned.
        assertEquals("gone", callback.then(task(Bundle().apply { putString("unregistered", "gone") })))
    }

    @Test
    fun messagingErrors() {
        val callback = DispatchingCallback(0, null)
        // "RST" maps to INSTANCE_ID_RESET, and other error codes pass through as they are. A null
        // bundle, or one with none of the keys, becomes SERVICE_NOT_AVAILABLE.
        val cases = listOf(
            Bundle().apply { putString("error", "RST") } to "INSTANCE_ID_RESET",
            Bundle().apply { putString("error", "TOO_MANY") } to "TOO_MANY",
            null to "SERVICE_NOT_AVAILABLE",
            Bundle() to "SERVICE_NOT_AVAILABLE",
        )
        for ((bundle, message) in cases) {
            try {
                callback.then(task(bundle))
                fail(message)
            } catch (e: IOException) {
                assertEquals(message, e.message)
            }
        }
        // Across the four failing cases, exactly one line is logged under FirebaseMessaging.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseMessaging").size)
    }
}
