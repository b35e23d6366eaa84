package app.core

import accessibility.NodeProvider
import android.view.accessibility.AccessibilityNodeInfo
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import com.google.common.reflect.TypeToken
import common.CacheEntry
import fallback.DefaultTarget
import java.util.EnumSet
import jsonerrors.JsonTypeException
import keys.CacheKey
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quirks.QuirkSet
import sessions.Session
import sessions.SessionHolder
import sessions.SessionRegistry

@RunWith(RobolectricTestRunner::class)
class TaggedWrapperLookupTest {

	@Test
	fun cacheLookup() {
		val key = CacheKey("a")
		val holder = SessionHolder(null, SessionRegistry(mapOf(key to CacheEntry("1"))))
		val wrapper = TaggedWrapper(7, holder)
		assertFalse(wrapper.isCached(key))
		holder.session = Session(setOf("1"))
		assertTrue(wrapper.isCached(key))
		holder.session = Session(setOf("2"))
		assertFalse(wrapper.isCached(key))
		assertThrows(NullPointerException::class.java) { wrapper.isCached(CacheKey("b")) }
	}

	@Test
	fun enumSets() {
		val set = TaggedWrapper(3, object : TypeToken<EnumSet<Thread.State>>() {}.type).createEnumSet()
		assertEquals(EnumSet.allOf(Thread.State::class.java), EnumSet.complementOf(set as EnumSet<Thread.State>))
		for (type in listOf(EnumSet::class.java, object : TypeToken<EnumSet<*>>() {}.type)) {
			assertThrows(JsonTypeException::class.java) { TaggedWrapper(3, type).createEnumSet() }
		}
	}

	@Test
	fun paramsQuirkAndDefaults() {
		val params = TaggedWrapper(15)
		params.addParam(5, "x")
		params.addParam("b", "a")
		assertEquals("[x=5, a=b]", params.toString())
		val quirk = IncorrectJpegMetadataQuirk()
		assertSame(quirk, TaggedWrapper(QuirkSet(listOf("other", quirk))).target)
		assertNull(TaggedWrapper(QuirkSet(listOf("other"))).target)
		assertEquals(DefaultTarget(6), TaggedWrapper(99).target)
		assertNull(TaggedWrapper(99, true).target)
	}

	@Test
	fun accessibilityProvider() {
		val provider = TaggedWrapper(14).target as NodeProvider
		assertNull(provider.createAccessibilityNodeInfo(1))
		assertNull(provider.findFocus(AccessibilityNodeInfo.FOCUS_INPUT))
		assertFalse(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, null))
	}
}
