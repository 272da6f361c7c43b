package mm.c;

import java.util.function.Predicate;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * An expression: a Symja IExpr and its text. Symja's EvalEngine is per thread
 * (EvalEngine.get()), so every call works on the calling thread's engine.
 */
public class k {

	public enum a { EQUATION, VARIABLE, INTEGRAL, DIFFERENTATION, CONSTANT, EXPRESSION }

	/** The Symja expression. */
	public final IExpr x;
	final String t;

	k(IExpr x, String t) {
		this.x = x;
		this.t = t;
	}

	/** Reads Symja's relaxed syntax, a single = as Equal; text that does not parse holds Null. */
	public static k parse(String text) {
		IExpr x;
		try {
			x = EvalEngine.get().parse(text.replaceAll("(?<![=<>!])=(?!=)", "=="));
		} catch (RuntimeException e) {
			x = S.Null;
		}
		return w(x, text);
	}

	/** Wraps a Symja expression (e.g. a result) as the right subclass, with Symja's output text. */
	public static k w(IExpr x) {
		return w(x, x.toString());
	}

	static k w(IExpr x, String t) {
		switch (t(x)) {
		case INTEGRAL: return new o(x, t);
		case DIFFERENTATION: return new j(x, t);
		case VARIABLE: return new ag(x, t);
		case CONSTANT: return new d(x, t);
		default: return x.isNumber() ? new e(x, t) : new k(x, t);
		}
	}

	static a t(IExpr x) {
		return x.isAST(S.Equal) ? a.EQUATION : x.isAST(S.Integrate) ? a.INTEGRAL
				: x.isAST(S.D) ? a.DIFFERENTATION : x.isConstantAttribute() ? a.CONSTANT
				: v(x) ? a.VARIABLE : a.EXPRESSION;
	}

	/** A variable is a one-letter user symbol. */
	static boolean v(IExpr x) {
		return x.isSymbol() && !x.isBuiltInSymbol() && x.toString().length() == 1;
	}

	/** The first part, depth first, matching p. */
	static IExpr find(IExpr x, Predicate<IExpr> p) {
		if (p.test(x)) return x;
		if (x.isAST()) for (IExpr y : (IAST) x) {
			IExpr r = find(y, p);
			if (r != null) return r;
		}
		return null;
	}

	public a f() {
		return t(x);
	}

	public k a(int i) {
		return w(x.getAt(i + 1));
	}

	public k b(a type) {
		IExpr r = type == a.VARIABLE ? find(x, p -> v(p) && p.toString().equals("x")) : null;
		if (r == null) r = find(x, p -> t(p) == type);
		return r == null ? null : w(r);
	}

	public boolean c(a type) {
		return b(type) != null;
	}

	public String g() {
		return t;
	}

	public float b() {
		try {
			return (float) x.evalDouble();
		} catch (RuntimeException e) {
			return Float.NaN;
		}
	}

	public boolean h() {
		return x.isNumber();
	}

	public boolean F() {
		return x.has(IExpr::isTrigFunction, true);
	}

	public boolean I() {
		return !c(a.VARIABLE);
	}

	@Override
	public String toString() {
		return t;
	}
}
