package com.obnovan.maths;

import android.view.View;

/**
 * The graph's buttons: zoom in, zoom out, back to normal, and the input's details.
 */
class ZoomClickListener implements View.OnClickListener {
	final GraphFragment fragment;

	ZoomClickListener(GraphFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.graph_zoom_in) {
			fragment.chartView.zoomIn();
		} else if (id == R.id.graph_zoom_out) {
			fragment.chartView.zoomOut();
		} else if (id == R.id.graph_zoom_normal) {
			fragment.chartView.zoomReset();
		} else {
			fragment.showInputDetails();
		}
	}
}
