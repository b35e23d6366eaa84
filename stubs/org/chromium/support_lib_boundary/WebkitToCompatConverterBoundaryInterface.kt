// Stand-in for the WebView provider's WebkitToCompatConverterBoundaryInterface.
package org.chromium.support_lib_boundary

interface WebkitToCompatConverterBoundaryInterface
