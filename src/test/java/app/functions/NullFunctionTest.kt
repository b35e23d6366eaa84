/*
 * Checks that calling NullFunction.EMPTY gives null.
 */
package app.functions

import org.junit.Assert.assertNull
import org.junit.Test

class NullFunctionTest {

	@Test
	fun emptyReturnsNull() {
		assertNull(NullFunction.EMPTY())
	}
}
