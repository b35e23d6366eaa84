// Stand-in for the WebView provider's WebViewProviderFactoryBoundaryInterface.
package org.chromium.support_lib_boundary

import java.lang.reflect.InvocationHandler

/**
 * Declares only three getters, while the public boundary interface also has others, such as
 * createWebView.
 */
interface WebViewProviderFactoryBoundaryInterface {

	val supportedFeatures: Array<String>
	val statics: InvocationHandler
	val webkitToCompatConverter: InvocationHandler
}
