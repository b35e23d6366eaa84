package accessibility

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import app.core.TaggedWrapper

// For API 26 and up, which also asks for extra data.
class NodeProvider(wrapper: TaggedWrapper) : LegacyNodeProvider(wrapper) {

	override fun addExtraDataToAccessibilityNodeInfo(virtualViewId: Int, info: AccessibilityNodeInfo, extraDataKey: String, arguments: Bundle?) =
		wrapper.addExtraDataToAccessibilityNodeInfo(virtualViewId, NodeInfo(info), extraDataKey, arguments)
}
