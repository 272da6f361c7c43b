/*
 * A numeric expression; the float constructor keeps Symja's number with Float.toString as its
 * text, so 2.5f gives "2.5".
 */
package mm.c;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

/** A number. */
public class e extends k {
	e(IExpr x, String text) {
		super(x, text);
	}

	public e(float value) {
		this(F.num(value), Float.toString(value));
	}
}
