/*
 * Extends ArrayAdapter so that the base class inflates or reuses each list_single row and fills in
 * its name, while getView only adds the flag from the parallel imageId array.
 */
package com.norralor.favouritefifa2014_wc;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * List adapter over the team names: each row (layout list_single) shows a name and the flag at
 * the same index.
 */
public class Adapter extends ArrayAdapter<String> {
	/**
	 * Parallel to teams by index, so it needs at least as many entries as teams, or getView throws
	 * for the rows past its end.
	 */
	private final Integer[] imageId;

	public Adapter(Activity context, String[] teams, Integer[] imageId) {
		super(context, R.layout.list_single, R.id.txt, teams);
		this.imageId = imageId;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The base call may return a recycled row, so the flag is set on every call rather than
		// only when a row is first inflated.
		view = super.getView(position, view, parent);
		((ImageView) view.findViewById(R.id.img)).setImageResource(imageId[position]);
		return view;
	}
}
