/*
 * A derivative; q returns the function being differentiated, D's first argument.
 */
package mm.c;

import org.matheclipse.core.interfaces.IExpr;

/** A derivative, D(f,x). */
public class j extends k {
	j(IExpr x, String text) {
		super(x, text);
	}

	public k q() {
		return a(0);
	}
}
