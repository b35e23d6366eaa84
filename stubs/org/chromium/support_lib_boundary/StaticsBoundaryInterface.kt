// Stand-in for the WebView provider's StaticsBoundaryInterface.
package org.chromium.support_lib_boundary

interface StaticsBoundaryInterface
