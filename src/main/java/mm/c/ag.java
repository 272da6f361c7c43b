/*
 * An expression that k.wrap classed as a one-letter user symbol.
 */
package mm.c;

import org.matheclipse.core.interfaces.IExpr;

/** A variable. */
public class ag extends k {
	ag(IExpr x, String text) {
		super(x, text);
	}
}
