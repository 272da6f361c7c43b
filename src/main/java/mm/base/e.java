package mm.base;

import mm.c.k;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.expression.F;

/** Constant substitution. */
public class e {
	/** The function with value in place of its first named constant, evaluated. */
	public static k a(k function, double value) {
		return k.wrap(EvalEngine.get().evaluate(
				F.ReplaceAll(function.x, F.Rule(function.b(k.a.CONSTANT).x, F.num(value)))));
	}
}
