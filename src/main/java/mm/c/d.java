package mm.c;

import org.matheclipse.core.interfaces.IExpr;

/** A named constant such as Pi or E. */
public class d extends k {
	d(IExpr x, String text) {
		super(x, text);
	}

	public double n() {
		return x.evalDouble();
	}
}
