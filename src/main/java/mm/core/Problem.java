package mm.core;

import java.util.Locale;
import java.util.Random;

/** A random problem in the engine's syntax, from a table of forms with whole coefficients. */
public class Problem {
	/** [type: algebra, trigonometry, limit, differentiation, integral][easy, medium, advanced] */
	private static final String[][] FORMS = {
			{"%d*x+%d=%d", "x^2+%d*x-%d=0", "%d*x^3+%d*x^2-%d*x=0"},
			{"Sin(x)=1/%d", "%d*Tan(x)*Cos(x)", "%d*Sin(x)^2+%1$d*Cos(x)^2"},
			{"Limit(%d*x+%d,x->%d)", "Limit((x^2+%d*x)/x,x->0)", "Limit((1+%d/x)^x,x->Infinity)"},
			{"D(%d*x^%d,x)", "D(%d*x^%d*Sin(x),x)", "D(Log(x^2+%d)*Exp(%d*x),x)"},
			{"Integrate(%d*x^%d,x)", "Integrate(%d*x^2+%d,{x,0,%d})", "Integrate(x*Exp(%d*x),x)"}};
	private final String text;

	public Problem(int type, int difficulty) {
		Random r = new Random();
		text = String.format(Locale.ROOT, FORMS[type][difficulty],
				2 + r.nextInt(8), 2 + r.nextInt(8), 2 + r.nextInt(8));
	}

	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
