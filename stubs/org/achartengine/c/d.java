// Stand-in for the chart library (not served by any registry): the multiple renderer.
package org.achartengine.c;

import android.graphics.Paint;
import java.util.ArrayList;
import java.util.List;

/** Range r = {xMin, xMax, yMin, yMax}, series renderers s, grid flag; other setters do nothing. */
public class d {
	public double[] r = new double[4];
	public final List<e> s = new ArrayList<>();
	private boolean g;

	public void a(e v) { s.add(v); }
	public void a(int i, e v) { s.add(i, v); }
	public void a(double[] v) { r = v; }
	public void a(double v) { r[0] = v; }
	public void b(double v) { r[1] = v; }
	public void c(double v) { r[2] = v; }
	public void d(double v) { r[3] = v; }
	public void e(boolean v) { g = v; }
	public boolean m() { return g; }

	public void a(boolean v) {}
	public void b(boolean v) {}
	public void f(boolean v) {}
	public void g(boolean v) {}
	public void a(boolean v, boolean w) {}
	public void a(String v) {}
	public void b(String v) {}
	public void a(Paint.Align v) {}
	public void b(Paint.Align v) {}
	public void a(float v) {}
	public void b(float v) {}
	public void c(float v) {}
	public void e(float v) {}
	public void f(float v) {}
	public void b(int v) {}
	public void c(int v) {}
	public void f(int v) {}
	public void g(int v) {}
	public void s(int v) {}
	public void u(int v) {}
	public void v(int v) {}
	public void A(int v) {}
	public void a(int i, int v) {}
	public void a(int[] v) {}
	public void b(double[] v) {}
}
