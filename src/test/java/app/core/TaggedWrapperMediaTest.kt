package app.core

import android.media.MediaCodec
import android.os.Handler
import android.os.Looper
import android.view.Surface
import common.EncoderErrorForwarder
import encoder.ErrorSink
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import video.VideoEventDispatcher
import video.VideoRenderer
import videosession.EncoderSession

@RunWith(RobolectricTestRunner::class)
class TaggedWrapperMediaTest {

	@Test
	fun encoderAndFutureErrors() {
		val session = EncoderSession()
		val error = IllegalStateException("boom")
		TaggedWrapper(17, session).onError(error)
		assertTrue(session.failed)
		assertEquals("VideoEncoder configuration failed.", ShadowLog.getLogsForTag("VideoEncoderSession")[0].msg)
		val sink = ErrorSink()
		val forwarder = TaggedWrapper(5, EncoderErrorForwarder(sink))
		forwarder.onError(error)
		assertEquals(listOf(0, "boom", error), listOf(sink.code, sink.message, sink.cause))
		val codecError = MediaCodec.CodecException::class.java.getDeclaredConstructor(Int::class.java, Int::class.java, String::class.java)
			.apply { isAccessible = true }.newInstance(0, 0, "codec") as Exception
		forwarder.onError(codecError)
		forwarder.accept("result")
		assertEquals(listOf(1, "codec", codecError), listOf(sink.code, sink.message, sink.cause))
	}

	@Test
	fun frameEvents() {
		val heard = ArrayList<Any?>()
		val surface = Surface()
		val renderer = VideoRenderer(surface, VideoEventDispatcher(Handler(Looper.getMainLooper())) { shown, _ -> heard += shown })
		val wrapper = TaggedWrapper(8, renderer)
		wrapper.notifyFrameRendered()
		assertTrue(renderer.firstFrameRendered && heard.isEmpty())
		shadowOf(Looper.getMainLooper()).idle()
		assertEquals(listOf(surface), heard)
		val unhandled = VideoRenderer(surface, VideoEventDispatcher(null) { _, _ -> })
		TaggedWrapper(8, unhandled).notifyFrameRendered()
		assertTrue(unhandled.firstFrameRendered)
		renderer.displaySurface = null
		assertThrows(NullPointerException::class.java) { wrapper.notifyFrameRendered() }
		wrapper.onOutputBufferDropped()
		assertEquals(listOf(0, 1), listOf(renderer.droppedInputBuffers, renderer.droppedOutputBuffers))
	}
}
