package mm.c;

import org.matheclipse.core.interfaces.IExpr;

/** A derivative, D(f,x). */
public class j extends k {
	j(IExpr x, String t) {
		super(x, t);
	}

	public k q() {
		return a(0);
	}
}
