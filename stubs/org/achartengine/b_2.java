// Stand-in for the chart library (not served by any registry): the chart view.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import org.achartengine.b.c;
import org.achartengine.c.d;
import org.achartengine.c.e;

/** Draws each series i as a line in renderer i's colour, mapped from the renderer's range. */
public class b_2 extends View {
	public final c dataset;
	public final d renderer;
	private final double[] o;
	private final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

	b_2(Context context, c dataset, d renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
		o = renderer.r.clone();
		p.setStrokeWidth(3);
	}

	public void d() { invalidate(); }
	public void zoomIn() { zoom(1 / 1.5); }
	public void zoomOut() { zoom(1.5); }
	public void zoomReset() { renderer.r = o.clone(); invalidate(); }
	/** {xMin, xMax, yMin, yMax} */
	public double[] getRange() { return renderer.r.clone(); }

	private void zoom(double k) {
		double[] r = renderer.r;
		for (int i = 0; i < 4; i += 2) {
			double m = (r[i] + r[i + 1]) / 2, h = (r[i + 1] - r[i]) * k / 2;
			r[i] = m - h;
			r[i + 1] = m + h;
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int w, int h) {
		int x = MeasureSpec.getMode(w) == MeasureSpec.UNSPECIFIED ? 400 : MeasureSpec.getSize(w);
		setMeasuredDimension(x, MeasureSpec.getMode(h) == MeasureSpec.UNSPECIFIED ? x : MeasureSpec.getSize(h));
	}

	/**
	 * The library's chart view draws through a chart object that also renders axes, labels and a
	 * legend; this stub draws only the optional grid and each series' line and fill, with no axes
	 * or text.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		double[] r = renderer.r;
		float w = getWidth(), h = getHeight();
		double sx = w / (r[1] - r[0]), sy = h / (r[3] - r[2]);
		p.setStyle(Paint.Style.STROKE);
		if (renderer.m()) {
			p.setColor(0xFFDDDDDD);
			for (int a = 0; a < 4; a += 2) {
				double g = Math.pow(10, Math.floor(Math.log10((r[a + 1] - r[a]) / 4)));
				for (double v = Math.ceil(r[a] / g) * g; v <= r[a + 1]; v += g) {
					float q = (float) (a == 0 ? (v - r[0]) * sx : h - (v - r[2]) * sy);
					if (a == 0) canvas.drawLine(q, 0, q, h, p);
					else canvas.drawLine(0, q, w, q, p);
				}
			}
		}
		float y0 = (float) (h + r[2] * sy);
		for (int i = 0; i < dataset.s.size(); i++) {
			Path line = new Path(), fill = new Path();
			boolean on = false;
			float lx = 0;
			for (double[] q : dataset.s.get(i).p) {
				if (q[1] == Double.MAX_VALUE) {
					if (on) fill.lineTo(lx, y0);
					on = false;
					continue;
				}
				float x = (float) ((q[0] - r[0]) * sx), y = (float) (h - (q[1] - r[2]) * sy);
				if (on) {
					line.lineTo(x, y);
				} else {
					line.moveTo(x, y);
					fill.moveTo(x, y0);
				}
				fill.lineTo(x, y);
				on = true;
				lx = x;
			}
			if (on) fill.lineTo(lx, y0);
			e s = renderer.s.get(i);
			if (s.f != null) {
				p.setStyle(Paint.Style.FILL);
				p.setColor(s.f.c);
				canvas.drawPath(fill, p);
				p.setStyle(Paint.Style.STROKE);
			}
			p.setColor(s.c);
			canvas.drawPath(line, p);
		}
	}
}
