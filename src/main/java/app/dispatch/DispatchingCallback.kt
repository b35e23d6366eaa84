/*
 * Sends calls from several callback interfaces through one object: `kind` picks the branch, and
 * `payload` is cast to whatever type that branch expects. The branches cover image-available
 * handling, a channel message handler, listener invocation, completer attachment, channel reply
 * handling, and the completion and continuation of messaging tasks. No state is kept beyond the
 * two constructor values, so each call depends only on them and its arguments. The kind and the
 * payload type must agree, because a mismatch throws ClassCastException at the branch's first
 * cast.
 */
package app.dispatch

import A.B_2
import A.d_2
import A.m0_2
import A.s0_2
import A.u_2
import A.x0_2
import android.content.Intent
import android.os.Bundle
import android.util.Log
import c5.L4_2
import c5.M4_2
import java.io.IOException
import java.util.concurrent.ScheduledFuture

class DispatchingCallback(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : I1.j_2<Any?>,
    G.m0_2,
    w2.h_2<Any?>,
    s5.c_2<Any?>,
    s5.e_2<Any?, Any?>,
    A7.c_2<Any?>,
    A7.b_2<Any?> {

    /**
     * Every argument except `data` is dropped, and kind is fixed at 15, which matches no case in
     * invoke and so falls to its else branch, reading `data` as M2.v_2.
     */
    constructor(source: D2.a?, info: M2.q?, data: M2.v_2?, error: IOException?, flag: Boolean) : this(15, data)

    /**
     * The value becomes the payload and the kind passes through unchanged, so the argument order
     * differs from the primary constructor.
     */
    constructor(source: D2.a?, value: Any?, kind: Int) : this(kind, value)

    /**
     * Kind 1 forwards to the payload's reader, and every other kind treats the payload as t.w0_2
     * and pulls the newest image itself.
     */
    override fun b(reader: G.n0_2) {
        when (kind) {
            1 -> {
                val imageReader = payload as x0_2
                // C is incremented while holding A's monitor, so other code that updates C under
                // the same lock cannot lose counts; the call to e then runs outside the lock.
                synchronized(imageReader.A) {
                    imageReader.C++
                }
                imageReader.e(reader)
            }
            else -> {
                val capture = payload as t.w0_2
                try {
                    // acquireLatestImage can return null when nothing is queued; that case is
                    // reported as a failure only when a_2 holds a pending request, otherwise it is
                    // silently ignored.
                    val image: s0_2? = reader.acquireLatestImage()
                    if (image != null) {
                        capture.z(image)
                    } else {
                        val request = capture.a_2 as F.o_2?
                        if (request != null) {
                            val error = m0_2("Failed to acquire latest image", null)
                            capture.E(F.e_2(request.a, error))
                        }
                    }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException from acquiring produces the same failure report as
                    // the null case, now carrying the exception as cause; with no pending request
                    // it is swallowed.
                    val request = capture.a_2 as F.o_2?
                    if (request != null) {
                        val error = m0_2("Failed to acquire latest image", e)
                        capture.E(F.e_2(request.a, error))
                    }
                }
            }
        }
    }

    /**
     * The message must be a list whose first element is a Long identifier. Any Throwable from the
     * lookup becomes an error value instead of escaping, so the reply is always sent.
     */
    override fun d(message: Any?, reply: A0.s_2) {
        val manager = payload as F7.c_2
        val args = message as List<*>
        val identifier = args[0] as Long
        val list = try {
            manager.a.c.a(F7.b_2(manager), identifier)
            d5.I_2.d(null)
        } catch (e: Throwable) {
            if (e is F7.n_2) {
                // An F7.n_2 keeps its own A, B and C fields as the code, message and details.
                d5.I_2.e(e.A, e.B, e.C)
            } else {
                // For any other throwable the code is the class's simple name, the message is
                // toString, and the details combine the cause with the full stack trace.
                d5.I_2.e(
                    e.javaClass.simpleName,
                    e.toString(),
                    u_2.e("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e))
                )
            }
        }
        reply.o(list)
    }

    /**
     * Kinds 2 to 7 call a notification method on a t2.K_2 listener with the payload; kind 13, kind
     * 14 and all other kinds write fields of a D2.k_2 instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: Any?) {
        when (kind) {
            2 -> (listener as t2.K_2).onMediaMetadataChanged(payload as t2.B_2?)
            3 -> (listener as t2.K_2).onTrackSelectionParametersChanged(payload as t2.X_2?)
            4 -> (listener as t2.K_2).onCues(payload as v2.c_2?)
            // Kind 5 does not pass the payload itself but reads o0 from the payload's A.
            5 -> (listener as t2.K_2).onMediaMetadataChanged((payload as C2.D_2).A.o0)
            6 -> (listener as t2.K_2).onMetadata(payload as t2.D_2?)
            7 -> (listener as t2.K_2).onCues(payload as List<Nothing>?)
            13 -> (listener as D2.k_2).n = payload as t2.G_2?
            14 -> {
                val state = listener as D2.k_2
                val counters = payload as C2.f_2
                // Both counters accumulate rather than being replaced; for example x = 10 with g =
                // 3 becomes 13, and y = 4 with e = 2 becomes 6.
                state.x += counters.g
                state.y += counters.e
            }
            else -> {
                val state = listener as D2.k_2
                state.v = (payload as M2.v_2).a
            }
        }
    }

    /**
     * The returned string only labels the operation; the completer is settled later by the
     * callbacks attached here, not by this return.
     */
    override fun k(completer: I1.i<Any?>): Any {
        when (kind) {
            0 -> {
                val cameraX = payload as B_2
                // n.e() runs before the repository lock is taken, so it always happens even when
                // there are no cameras to release.
                cameraX.n.e()
                val repository = cameraX.a
                val future = synchronized(repository.a) {
                    // With no cameras left, any stored d future is reused, and only if none exists
                    // is K.m_2.C returned in its place.
                    if (repository.b.isEmpty()) {
                        repository.d ?: K.m_2.C
                    } else {
                        var deinitFuture = repository.d
                        // The future is created once and stored in d, so later shutdown calls made
                        // while release is still running share the same future.
                        if (deinitFuture == null) {
                            deinitFuture = L4_2.a(F7.d0_2(19, repository))
                            repository.d = deinitFuture
                        }
                        // Cameras are copied into c before their release starts, and b is cleared
                        // only after the loop, so the map is never changed while its values are
                        // being iterated.
                        repository.c.addAll(repository.b.values)
                        for (camera in repository.b.values) {
                            camera.release().a(d_2(repository, 22, camera), M4_2.a())
                        }
                        repository.b.clear()
                        deinitFuture
                    }
                }
                // The callback that receives the completer runs on the executor cameraX.d once the
                // future from the synchronized block finishes.
                future.a(d_2(cameraX, 1, completer), cameraX.d)
                return "CameraX shutdownInternal"
            }
            else -> {
                // A completion handler is registered on the deferred with the completer, so the
                // completer is settled when the deferred finishes.
                val deferred: E8.k0_2 = payload as E8.D_2
                deferred.t(C0.g_2(completer, 4, deferred))
                return "Deferred.asListenableFuture"
            }
        }
    }

    /**
     * A List response means the reply arrived: more than one element is an error triple of code,
     * message and nullable details, and one element or fewer counts as success and does nothing.
     * Any non-list response, null included, means the channel could not be reached. For example,
     * ["x", "y", null] becomes F7.n_2("x", "y", null), while [null] is ignored.
     */
    override fun o(response: Any?) {
        when (kind) {
            // Kind 19 reports through d5.D_2.a and logs the identifier in both the error and the
            // unreachable case.
            19 -> {
                val isList = response is List<*>
                val identifier = (payload as F7.y_2).B
                if (isList) {
                    val list = response as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?
                        d5.D_2.a(F7.n_2(code, message, details))
                        Log.e(
                            "PigeonProxyApiRegistrar",
                            "Failed to remove Dart strong reference with identifier: " + identifier
                        )
                    }
                } else {
                    d5.D_2.a(
                        F7.n_2(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference'.",
                            ""
                        )
                    )
                    Log.e(
                        "PigeonProxyApiRegistrar",
                        "Failed to remove Dart strong reference with identifier: " + identifier
                    )
                }
            }
            // Kinds 21 to 28, and the else branch, pass a type label and the payload's B to u_2.i
            // for an error reply or to u_2.l for an unreachable channel. Kinds 24, 25, 26 and 28
            // expect an F7.w_2 payload; the others expect F7.v_2.
            21 -> {
                val isList = response is List<*>
                val instance = (payload as F7.v_2).B
                if (isList) {
                    val list = response as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?
                        u_2.i(F7.n_2(code, message, details), "AspectRatioStrategy", instance)
                    }
                } else {
                    u_2.l(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_newInstance'.",
                        "", "AspectRatioStrategy", instance
                    )
                }
            }
            22 -> {
                val isList = response is List<*>
                val instance = (payload as F7.v_2).B
                if (isList) {
                    val list = response as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?
                        u_2.i(F7.n_2(code, message, details), "Camera", instance)
                    }
                } else {
                    u_2.l(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera.pigeon_newInstance'.",
                        "", "Camera", instance
                    )
                }
            }
            23 -> {
                val isList = response is List<*>
                val instance = (payload as F7.v_2).B
                if (isList) {
                    val list = response as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?
                        u_2.i(F7.n_2(code, message, details), "Camera2CameraControl", instance)
                    }
                } else {
                    u_2.l(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraControl.pigeon_newInstance'.",
                        "", "Camera2CameraControl", instance
                    )
                }
            }
            24 -> {
                val isList = response is List<*>
                val instance = (payload as F7.w_2).B
                if (isList) {
                    val list = response as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?
                        u_2.i(F7.n_2(code, message, details), "Camera2CameraInfo", instance)
                    }
                } else {
                    u_2.l(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.pigeon_newInstance'.",
                        "", "Camera2CameraInfo", instance
                    )
                }
            }
            25 -> {
                val isList = response is List<*>
                val instance = (payload as F7.w_2).B
                if (isList) {
                    val list = response as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?
                        u_2.i(F7.n_2(code, message, details), "CameraCharacteristics", instance)
                    }
                } else {
                    u_2.l(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.pigeon_newInstance'.",
                        "", "CameraCharacteristics", instance
                    )
                }
            }
            26 -> {
                val isList = response is List<*>
                val instance = (payload as F7.w_2).B
                if (isList) {
                    val list = response as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?
                        u_2.i(F7.n_2(code, message, details), "CameraCharacteristicsKey", instance)
                    }
                } else {
                    u_2.l(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraCharacteristicsKey.pigeon_newInstance'.",
                        "", "CameraCharacteristicsKey", instance
                    )
                }
            }
            27 -> {
                val isList = response is List<*>
                val instance = (payload as F7.v_2).B
                if (isList) {
                    val list = response as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?
                        u_2.i(F7.n_2(code, message, details), "CameraControl", instance)
                    }
                } else {
                    u_2.l(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraControl.pigeon_newInstance'.",
                        "", "CameraControl", instance
                    )
                }
            }
            28 -> {
                val isList = response is List<*>
                val instance = (payload as F7.w_2).B
                if (isList) {
                    val list = response as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?
                        u_2.i(F7.n_2(code, message, details), "CameraInfo", instance)
                    }
                } else {
                    u_2.l(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraInfo.pigeon_newInstance'.",
                        "", "CameraInfo", instance
                    )
                }
            }
            else -> {
                val isList = response is List<*>
                val instance = (payload as F7.v_2).B
                if (isList) {
                    val list = response as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val message = list[1] as String
                        val details = list[2] as String?
                        u_2.i(F7.n_2(code, message, details), "CameraIntegerRange", instance)
                    }
                } else {
                    u_2.l(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraIntegerRange.pigeon_newInstance'.",
                        "", "CameraIntegerRange", instance
                    )
                }
            }
        }
    }

    /**
     * The task's own result is ignored; only kind decides what happens on completion.
     */
    override fun onComplete(task: s5.j_2<Any?>) {
        when (kind) {
            10 -> C6.N_2.b(payload as Intent?)
            // Kind 11 passes null to d on the payload's b.
            11 -> (payload as C6.P_2).b.d(null)
            else -> (payload as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Turns a task's Bundle result into a string or an IOException, checking keys in a fixed
     * order: registration_id, then unregistered, then error. A bundle holding both registration_id
     * "abc" and an error still returns "abc". A null bundle, or one with none of the three keys,
     * throws SERVICE_NOT_AVAILABLE.
     */
    @Throws(IOException::class)
    override fun then(task: s5.j_2<Any?>): Any? {
        val bundle = task.l() as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        val registrationId = bundle.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = bundle.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = bundle.getString("error")
        // The error value "RST" is mapped to INSTANCE_ID_RESET, and any other error string becomes
        // the exception message unchanged, for example an error of "X" throws IOException("X").
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        // The new Throwable is passed only so the log shows the stack at this point; nothing
        // throws it.
        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
}
