/*
 * An integral; p gives the integrand, and r is true for a definite integral, whose lower and upper
 * bounds o and q read from the {x,a,b} list.
 */
package mm.c;

import org.matheclipse.core.interfaces.IExpr;

/** An integral, Integrate(f,x) or Integrate(f,{x,a,b}). */
public class o extends k {
	o(IExpr x, String text) {
		super(x, text);
	}

	public k p() {
		return a(0);
	}

	public boolean r() {
		return x.second().isList();
	}

	public k o() {
		return wrap(x.second().getAt(2));
	}

	public k q() {
		return wrap(x.second().getAt(3));
	}
}
