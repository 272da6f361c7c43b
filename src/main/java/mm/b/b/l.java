/*
 * Wraps one result expression of the solver; h returns it unchanged.
 */
package mm.b.b;

import mm.c.k;
import mm.e.y;

/** One solution. */
public class l {
	private final k result;

	l(k result) {
		this.result = result;
	}

	public k h() throws y {
		return result;
	}
}
