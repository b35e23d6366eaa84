package accessibility

import android.view.accessibility.AccessibilityNodeInfo

class NodeInfo(val info: AccessibilityNodeInfo)
