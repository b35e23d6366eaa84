package webview

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

interface ProviderFactory {

	fun supportedFeatures(): Array<String>

	fun getStatics(): StaticsBoundaryInterface

	fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
}
