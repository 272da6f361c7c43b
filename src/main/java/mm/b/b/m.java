package mm.b.b;

import java.util.ArrayList;
import java.util.List;

import mm.c.ag;
import mm.c.k;
import mm.component.ResultTabs;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/** The solver: Solve for equations, Simplify (which also runs D, Integrate, Limit) otherwise. */
public class m {
	/** Never throws; an empty list when nothing comes out (input that does not parse). tabs is not used. */
	public static List<l> a(k expression, ag variable, ResultTabs tabs) {
		List<l> r = new ArrayList<>();
		try {
			EvalEngine en = EvalEngine.get();
			if (expression.f() == k.a.EQUATION) {
				IExpr s = en.evaluate(F.Solve(expression.x,
						(variable != null ? variable : expression.b(k.a.VARIABLE)).x));
				if (s.isListOfLists()) for (IExpr rules : (IAST) s) r.add(new l(k.wrap(rules.first().second())));
			} else if (expression.x != S.Null) {
				r.add(new l(k.wrap(en.evaluate(F.Simplify(expression.x)))));
			}
		} catch (RuntimeException e) {
		}
		return r;
	}
}
