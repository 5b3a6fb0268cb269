/*
 * Builds one list row per exercise name, showing the name and the repetition text at the same
 * index.
 */
package com.melsania.loseweight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public final class ExerciseAdapter extends BaseAdapter {
	Context context;
	String[] exerciseNames;
	String[] reps;

	/**
	 * The second argument is stored as reps and the third as the names, so callers pass the counts
	 * before the names.
	 */
	public ExerciseAdapter(Context context, String[] countArray, String[] exerciseNames) {
		this.context = context;
		this.reps = countArray;
		this.exerciseNames = exerciseNames;
	}

	@Override
	public final int getCount() {
		return exerciseNames.length;
	}

	@Override
	public final Object getItem(int i) {
		return 0;
	}

	@Override
	public final long getItemId(int i) {
		return 0;
	}

	/**
	 * A new row is inflated on each call. reps must be at least as long as exerciseNames, because
	 * getCount uses only the names.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from((parent.getContext()));
		View view = inflater.inflate(R.layout.exercise_custom_layout, parent, false);
		TextView tvReps = (TextView) view.findViewById(R.id.tvReps);
		TextView tvExerciseName = (TextView) view.findViewById(R.id.tvExercise);

		tvExerciseName.setText(exerciseNames[position]);
		tvReps.setText(reps[position]);

		return view;
	}

}
