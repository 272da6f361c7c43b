/*
 * Checks the math layer without Android: solving, evaluation at points through ad, the parts of
 * parsed inputs the graph relies on, and that every generated problem gets a result. solve joins
 * each result's h() text with a trailing semicolon, so two roots read -2;2;.
 */
package mm;

import static org.junit.Assert.*;

import java.util.List;

import mm.b.b.l;
import mm.b.b.m;
import mm.c.ag;
import mm.c.j;
import mm.c.k;
import mm.c.o;
import mm.core.Problem;
import mm.e.b.ad;

import org.junit.Test;

public class EngineTest {

	private static String solve(String text) throws Exception {
		k e = k.parse(text);
		StringBuilder s = new StringBuilder();
		for (l r : m.a(e, (ag) e.b(k.a.VARIABLE), null)) s.append(r.h()).append(';');
		return s.toString();
	}

	@Test
	public void solvesDifferentiatesAndIntegrates() throws Exception {
		assertEquals("-2;2;", solve("x^2-4=0"));
		assertEquals("3*x^2;", solve("D(x^3,x)"));
		assertEquals("9;", solve("Integrate(x^2,{x,0,3})"));
	}

	@Test
	public void badInputGivesNoResult() {
		assertTrue(m.a(k.parse(""), null, null).isEmpty());
		assertTrue(m.a(k.parse("x+"), null, null).isEmpty());
	}

	@Test
	public void evaluatesAtPoints() throws Exception {
		k f = k.parse("x^2+1");
		// x^2+1 at 0.5 gives 0.25 + 1 = 1.25.
		assertEquals(1.25f, new ad(f, (ag) f.b(k.a.VARIABLE), new mm.c.e(0.5f)).h().b(), 1e-6);
		k g = k.parse("1/x");
		// 1/x at 0 must give NaN rather than throw y.
		assertTrue(Float.isNaN(new ad(g, (ag) g.b(k.a.VARIABLE), new mm.c.e(0)).h().b()));
	}

	@Test
	public void partsUsedByTheGraph() {
		o i = (o) k.parse("Integrate(x^2,{x,0,2})");
		assertEquals(k.a.INTEGRAL, i.f());
		assertEquals("x^2", i.p().toString());
		assertTrue(i.r());
		assertEquals(0f, i.o().b(), 0);
		assertEquals(2f, i.q().b(), 0);
		assertFalse(((o) k.parse("Integrate(x^2,x)")).r());
		j d = (j) k.parse("D(sin(x),x)");
		assertTrue(d.q().F());
		k eq = k.parse("2*x=6");
		assertEquals(k.a.EQUATION, eq.f());
		assertEquals(6f, eq.a(1).b(), 0);
		assertEquals("x", eq.a(0).b(k.a.VARIABLE).toString());
		assertEquals("x", k.parse("y+x").b(k.a.VARIABLE).toString());
		assertTrue(k.parse("2*Pi").I());
		// 2*Pi evaluated with Math.PI passed in gives 2π, to within 1e-5.
		assertEquals(Math.PI * 2, mm.base.e.a(k.parse("2*Pi"), Math.PI).b(), 1e-5);
	}

	@Test
	public void everyProblemCanBeWorked() {
		// Covers 5 problem types by 3 levels, 15 cases; the failing problem's text becomes the
		// assertion message.
		for (int type = 0; type < 5; type++)
			for (int level = 0; level < 3; level++) {
				String text = new Problem(type, level).getText();
				List<l> r = m.a(k.parse(text), null, null);
				assertFalse(text, r.isEmpty());
			}
	}
}
