/*
 * Binds each DrawerItem to one TextView row with its icon on the left. A tap sends the row's
 * adapter position to the callbacks, and setSelectedPosition moves the highlight by rebinding
 * every row.
 */
package com.obnovan.maths;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The drawer's rows: a tap reports the row's position to the callbacks, and the selected row is
 * highlighted.
 */
class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.RowHolder> {
	/**
	 * The caller's list itself; changes to it show only after a notify call.
	 */
	final List<DrawerItem> items;
	DrawerCallbacks callbacks;
	/**
	 * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
	 */
	int selectedPosition;

	DrawerAdapter(List<DrawerItem> items) {
		this.items = items;
	}

	void setCallbacks(DrawerCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself.
		return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_row, parent, false));
	}

	@Override
	public void onBindViewHolder(RowHolder holder, int position) {
		DrawerItem item = items.get(position);
		holder.text.setText(item.getTitle());
		holder.text.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
		holder.text.setBackgroundColor(position == selectedPosition
				? holder.text.getResources().getColor(R.color.selectedRow) : Color.TRANSPARENT);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		final TextView text;

		RowHolder(View view) {
			super(view);
			// The root of drawer_row must be a TextView, or this cast fails.
			text = (TextView) view;
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// setCallbacks must have run before the first tap, since callbacks is read here
			// without a check.
			callbacks.onDrawerItemSelected(getAdapterPosition());
		}
	}
}
