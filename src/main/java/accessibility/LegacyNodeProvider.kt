package accessibility

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeProvider
import app.core.TaggedWrapper

open class LegacyNodeProvider(val wrapper: TaggedWrapper) : AccessibilityNodeProvider() {

	override fun createAccessibilityNodeInfo(virtualViewId: Int) = wrapper.createAccessibilityNodeInfo(virtualViewId)?.info

	override fun findFocus(focus: Int) = wrapper.findFocus()?.info

	override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?) =
		wrapper.performAction(virtualViewId, action, arguments)
}
