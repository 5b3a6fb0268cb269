/*
 * Builds one list row per entry in names, pairing names[i] with percentages.get(i). Each row's
 * progress bar is set to that number, and its label shows the number with a percent sign. The row
 * count comes from names alone.
 */
package com.melsania.loseweight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

public final class DayProgressAdapter extends BaseAdapter {
	Context context;
	String[] names;
	private StringBuilder percentText;
	ArrayList<Integer> percentages;

	public DayProgressAdapter(Context context, String[] names, ArrayList<Integer> percentages) {
		this.context = context;
		this.names = names;
		this.percentages = percentages;
	}

	@Override
	public final int getCount() {
		return names.length;
	}

	@Override
	public final Object getItem(int i) {
		return null;
	}

	@Override
	public final long getItemId(int i) {
		return 0;
	}

	/**
	 * A fresh row is inflated on each call, and convertView is never reused. percentages must hold
	 * at least as many entries as names, or get(position) throws IndexOutOfBoundsException.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from((parent.getContext()));
		View view = inflater.inflate(R.layout.days_custom_layout, parent, false);
		ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		TextView tvPercentage = (TextView) view.findViewById(R.id.tvPercent);
		TextView tvName = (TextView) view.findViewById(R.id.tvName);

		tvName.setText(names[position]);

		progressBar.setProgress(percentages.get(position));

		// For a value of 45, the bar is set to 45 and the label reads "45%".
		percentText = new StringBuilder();
		percentText.append(percentages.get(position));
		percentText.append("%");

		tvPercentage.setText(percentText.toString());
		return view;
	}
}
