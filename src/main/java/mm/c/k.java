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
	final String text;

	k(IExpr x, String text) {
		this.x = x;
		this.text = text;
	}

	/** Reads Symja's relaxed syntax, a single = as Equal; text that does not parse holds Null. */
	public static k parse(String text) {
		IExpr x;
		try {
			x = EvalEngine.get().parse(text.replaceAll("(?<![=<>!])=(?!=)", "=="));
		} catch (RuntimeException e) {
			x = S.Null;
		}
		return wrap(x, text);
	}

	/** Wraps a Symja expression (e.g. a result) as the right subclass, with Symja's output text. */
	public static k wrap(IExpr x) {
		return wrap(x, x.toString());
	}

	static k wrap(IExpr x, String text) {
		switch (typeOf(x)) {
		case INTEGRAL: return new o(x, text);
		case DIFFERENTATION: return new j(x, text);
		case VARIABLE: return new ag(x, text);
		case CONSTANT: return new d(x, text);
		default: return x.isNumber() ? new e(x, text) : new k(x, text);
		}
	}

	static a typeOf(IExpr x) {
		return x.isAST(S.Equal) ? a.EQUATION : x.isAST(S.Integrate) ? a.INTEGRAL
				: x.isAST(S.D) ? a.DIFFERENTATION : x.isConstantAttribute() ? a.CONSTANT
				: isVariable(x) ? a.VARIABLE : a.EXPRESSION;
	}

	/** A variable is a one-letter user symbol. */
	static boolean isVariable(IExpr x) {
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
		return typeOf(x);
	}

	public k a(int i) {
		return wrap(x.getAt(i + 1));
	}

	public k b(a type) {
		IExpr r = type == a.VARIABLE ? find(x, p -> isVariable(p) && p.toString().equals("x")) : null;
		if (r == null) r = find(x, p -> typeOf(p) == type);
		return r == null ? null : wrap(r);
	}

	public boolean c(a type) {
		return b(type) != null;
	}

	public String g() {
		return text;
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
		return text;
	}
}
