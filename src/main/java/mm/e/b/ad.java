package mm.e.b;

import mm.c.ag;
import mm.c.k;
import mm.e.y;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.generic.UnaryNumerical;
import org.matheclipse.core.interfaces.ISymbol;

/**
 * A function evaluated at one value of its variable. The numeric form of the last function is
 * kept, so plotting many points of one function is fast.
 */
public class ad {
	private static k last;
	private static UnaryNumerical numeric;
	private final k function;
	private final ag variable;
	private final k value;

	public ad(k function, ag variable, k value) {
		this.function = function;
		this.variable = variable;
		this.value = value;
	}

	/** The value, NaN at a pole; throws y when the function cannot be evaluated there. */
	public k h() throws y {
		try {
			return k.wrap(F.num(numeric(function, variable).value(value.x.evalDouble())));
		} catch (RuntimeException e) {
			throw new y(e);
		}
	}

	private static synchronized UnaryNumerical numeric(k f, ag v) {
		if (f != last) {
			numeric = new UnaryNumerical(f.x, (ISymbol) v.x, EvalEngine.get());
			last = f;
		}
		return numeric;
	}
}
