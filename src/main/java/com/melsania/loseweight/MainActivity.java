/*
 * Shows a 30-row list of workout days, and each row has a progress bar whose width comes from that
 * day's stored progress. onCreate opens one private SharedPreferences file per day, reads the int
 * stored under "progress" (0 if absent), multiplies it by 14 and appends the result to
 * progressWidths, so list index i always belongs to day i + 1. DayProgressAdapter receives
 * dayNames and that list. onRestart refreshes the same list in place and asks the adapter to
 * redraw. Tapping a row stores the 1-based day in the static selectedDay and opens
 * DaysDetailActivity.
 */
package com.melsania.loseweight;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Per-day state is kept in thirty numbered fields and thirty numbered preference handles rather
 * than in arrays. Fields with the same number always refer to the same day.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Bound to R.id.lvDays in onCreate. The adapter and the click listener are attached to it
     * there.
     */
    ListView dayList;
    /**
     * Created once in onCreate. onRestart reuses it and depends on it still holding the
     * progressWidths list built at creation.
     */
    DayProgressAdapter dayAdapter;
    /**
     * Raw stored progress per day, before scaling to a width. Only onCreate assigns these fields,
     * so onRestart refreshes progressWidths but leaves them at their creation values.
     */
    int dayProgress1;
    int dayProgress2;
    int dayProgress3;
    int dayProgress4;
    int dayProgress5;
    int dayProgress6;
    int dayProgress7;
    int dayProgress8;
    int dayProgress9;
    int dayProgress10;
    int dayProgress11;
    int dayProgress12;
    int dayProgress13;
    int dayProgress14;
    int dayProgress15;
    int dayProgress16;
    int dayProgress17;
    int dayProgress18;
    int dayProgress19;
    int dayProgress20;
    int dayProgress21;
    int dayProgress22;
    int dayProgress23;
    int dayProgress24;
    int dayProgress25;
    int dayProgress26;
    int dayProgress27;
    int dayProgress28;
    int dayProgress29;
    int dayProgress30;
    //Array list of ints
    ArrayList<Integer> progressWidths;

    //list of day names
    String[] dayNames = {"Day 1",
            "Day 2",
            "Day 3",
            "Day 4",
            "Day 5",
            "Day 6",
            "Day 7",
            "Day 8",
            "Day 9",
            "Day 10",
            "Day 11",
            "Day 12",
            "Day 13",
            "Day 14",
            "Day 15",
            "Day 16",
            "Day 17",
            "Day 18",
            "Day 19",
            "Day 20",
            "Day 21",
            "Day 22",
            "Day 23",
            "Day 24",
            "Day 25",
            "Day 26",
            "Day 27",
            "Day 28",
            "Day 29",
            "Day 30"};
    /**
     * One handle per day, opened with MODE_PRIVATE. Each file holds that day's value under the key
     * "progress".
     */
    SharedPreferences progressPrefs1;
    SharedPreferences progressPrefs2;
    SharedPreferences progressPrefs3;
    SharedPreferences progressPrefs4;
    SharedPreferences progressPrefs5;
    SharedPreferences progressPrefs6;
    SharedPreferences progressPrefs7;
    SharedPreferences progressPrefs8;
    SharedPreferences progressPrefs9;
    SharedPreferences progressPrefs10;
    SharedPreferences progressPrefs11;
    SharedPreferences progressPrefs12;
    SharedPreferences progressPrefs13;
    SharedPreferences progressPrefs14;
    SharedPreferences progressPrefs15;
    SharedPreferences progressPrefs16;
    SharedPreferences progressPrefs17;
    SharedPreferences progressPrefs18;
    SharedPreferences progressPrefs19;
    SharedPreferences progressPrefs20;
    SharedPreferences progressPrefs21;
    SharedPreferences progressPrefs22;
    SharedPreferences progressPrefs23;
    SharedPreferences progressPrefs24;
    SharedPreferences progressPrefs25;
    SharedPreferences progressPrefs26;
    SharedPreferences progressPrefs27;
    SharedPreferences progressPrefs28;
    SharedPreferences progressPrefs29;
    SharedPreferences progressPrefs30;
    /**
     * Rebuilt on every row tap, so the field holds only the most recent intent.
     */
    private Intent dayIntent;
    /**
     * Static, so the chosen day is visible to other classes without being put into the intent as
     * an extra. It is 1-based: the first row gives 1.
     */
    public static int selectedDay;

    /**
     * The single View parameter matches the signature that a layout's android:onClick attribute
     * requires. The method only closes this screen.
     */
    public void back3(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        // Must be bound before setAdapter and setOnItemClickListener further down, or those calls
        // would fail on a null list.
        dayList = (ListView) findViewById(R.id.lvDays);

        // Entries are appended in day order below. That order is what lets onRestart map index i
        // to file "sp" + (i + 1).
        progressWidths = new ArrayList<Integer>();
        // Each day has its own preferences file, "sp1" to "sp30".
        progressPrefs1 = getSharedPreferences("sp1", MODE_PRIVATE);
        progressPrefs2 = getSharedPreferences("sp2", MODE_PRIVATE);
        progressPrefs3 = getSharedPreferences("sp3", MODE_PRIVATE);
        progressPrefs4 = getSharedPreferences("sp4", MODE_PRIVATE);
        progressPrefs5 = getSharedPreferences("sp5", MODE_PRIVATE);
        progressPrefs6 = getSharedPreferences("sp6", MODE_PRIVATE);
        progressPrefs7 = getSharedPreferences("sp7", MODE_PRIVATE);
        progressPrefs8 = getSharedPreferences("sp8", MODE_PRIVATE);
        progressPrefs9 = getSharedPreferences("sp9", MODE_PRIVATE);
        progressPrefs10 = getSharedPreferences("sp10", MODE_PRIVATE);
        progressPrefs11 = getSharedPreferences("sp11", MODE_PRIVATE);
        progressPrefs12 = getSharedPreferences("sp12", MODE_PRIVATE);
        progressPrefs13 = getSharedPreferences("sp13", MODE_PRIVATE);
        progressPrefs14 = getSharedPreferences("sp14", MODE_PRIVATE);
        progressPrefs15 = getSharedPreferences("sp15", MODE_PRIVATE);
        progressPrefs16 = getSharedPreferences("sp16", MODE_PRIVATE);
        progressPrefs17 = getSharedPreferences("sp17", MODE_PRIVATE);
        progressPrefs18 = getSharedPreferences("sp18", MODE_PRIVATE);
        progressPrefs19 = getSharedPreferences("sp19", MODE_PRIVATE);
        progressPrefs20 = getSharedPreferences("sp20", MODE_PRIVATE);
        progressPrefs21 = getSharedPreferences("sp21", MODE_PRIVATE);
        progressPrefs22 = getSharedPreferences("sp22", MODE_PRIVATE);
        progressPrefs23 = getSharedPreferences("sp23", MODE_PRIVATE);
        progressPrefs24 = getSharedPreferences("sp24", MODE_PRIVATE);
        progressPrefs25 = getSharedPreferences("sp25", MODE_PRIVATE);
        progressPrefs26 = getSharedPreferences("sp26", MODE_PRIVATE);
        progressPrefs27 = getSharedPreferences("sp27", MODE_PRIVATE);
        progressPrefs28 = getSharedPreferences("sp28", MODE_PRIVATE);
        progressPrefs29 = getSharedPreferences("sp29", MODE_PRIVATE);
        progressPrefs30 = getSharedPreferences("sp30", MODE_PRIVATE);

        // A day with no stored value reads 0, which gives a width of 0. For example, a stored
        // progress of 5 gives 5 * 14 = 70.
        dayProgress1 = progressPrefs1.getInt("progress", 0);
        progressWidths.add(dayProgress1 * 14);

        dayProgress2 = progressPrefs2.getInt("progress", 0);
        progressWidths.add(dayProgress2* 14);

        dayProgress3 = progressPrefs3.getInt("progress", 0);
        progressWidths.add(dayProgress3 * 14);

        dayProgress4 = progressPrefs4.getInt("progress", 0);
        progressWidths.add(dayProgress4 * 14);

        dayProgress5 = progressPrefs5.getInt("progress", 0);
        progressWidths.add(dayProgress5* 14);

        dayProgress6 = progressPrefs6.getInt("progress", 0);
        progressWidths.add(dayProgress6 * 14);

        dayProgress7 = progressPrefs7.getInt("progress", 0);
        progressWidths.add(dayProgress7 * 14);

        dayProgress8 = progressPrefs8.getInt("progress", 0);
        progressWidths.add(dayProgress8 * 14);

        dayProgress9 = progressPrefs9.getInt("progress", 0);
        progressWidths.add(dayProgress9 * 14);

        dayProgress10 = progressPrefs10.getInt("progress", 0);
        progressWidths.add(dayProgress10 * 14);

        dayProgress11 = progressPrefs11.getInt("progress", 0);
        progressWidths.add(dayProgress11 * 14);

        dayProgress12 = progressPrefs12.getInt("progress", 0);
        progressWidths.add(dayProgress12 * 14);

        dayProgress13 = progressPrefs13.getInt("progress", 0);
        progressWidths.add(dayProgress13 * 14);

        dayProgress14 = progressPrefs14.getInt("progress", 0);
        progressWidths.add(dayProgress14 * 14);

        dayProgress15 = progressPrefs15.getInt("progress", 0);
        progressWidths.add(dayProgress15 * 14);

        dayProgress16 = progressPrefs16.getInt("progress", 0);
        progressWidths.add(dayProgress16 * 14);

        dayProgress17 = progressPrefs17.getInt("progress", 0);
        progressWidths.add(dayProgress17 * 14);

        dayProgress18 = progressPrefs18.getInt("progress", 0);
        progressWidths.add(dayProgress18 * 14);

        dayProgress19 = progressPrefs19.getInt("progress", 0);
        progressWidths.add(dayProgress19 * 14);

        dayProgress20 = progressPrefs20.getInt("progress", 0);
        progressWidths.add(dayProgress20 * 14);

        dayProgress21 = progressPrefs21.getInt("progress", 0);
        progressWidths.add(dayProgress21 * 14);

        dayProgress22 = progressPrefs22.getInt("progress", 0);
        progressWidths.add(dayProgress22 * 14);

        dayProgress23 = progressPrefs23.getInt("progress", 0);
        progressWidths.add(dayProgress23 * 14);

        dayProgress24 = progressPrefs24.getInt("progress", 0);
        progressWidths.add(dayProgress24 * 14);

        dayProgress25 = progressPrefs25.getInt("progress", 0);
        progressWidths.add(dayProgress25 * 14);

        dayProgress26 = progressPrefs26.getInt("progress", 0);
        progressWidths.add(dayProgress26 * 14);

        dayProgress27 = progressPrefs27.getInt("progress", 0);
        progressWidths.add(dayProgress27 * 14);

        dayProgress28 = progressPrefs28.getInt("progress", 0);
        progressWidths.add(dayProgress28 * 14);

        dayProgress29 = progressPrefs29.getInt("progress", 0);
        progressWidths.add(dayProgress29 * 14);

        dayProgress30 = progressPrefs30.getInt("progress", 0);
        progressWidths.add(dayProgress30 * 14);

        //instantiate custom adapter
        dayAdapter = new DayProgressAdapter(MainActivity.this, dayNames, progressWidths);

        //set the adapter 
        dayList.setAdapter(dayAdapter);

        //set the item click listener
        dayList.setOnItemClickListener(new DayItemClickListener());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs when this stopped activity comes back to the foreground. onCreate does not run again
     * then, so without this step the bars would keep the widths read at creation.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads each day's progress, which a workout may have saved meanwhile, and redraws the
        // rows.
        for (int i = 0; i < progressWidths.size(); i++) {
            // Rebuilds each file name from the index to match onCreate: i = 0 opens "sp1" and i =
            // 29 opens "sp30". The list keeps its 30 entries because set only replaces values.
            progressWidths.set(i, getSharedPreferences("sp" + (i + 1), MODE_PRIVATE).getInt("progress", 0) * 14);
        }
        // The list was changed in place, so the adapter is told to refresh its rows rather than
        // being replaced.
        dayAdapter.notifyDataSetChanged();
    }

    /**
     * Handles row taps. It is an inner class so that it can write dayIntent and start the activity
     * through MainActivity.this.
     */
    final class DayItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            dayIntent = new Intent(MainActivity.this, DaysDetailActivity.class);
            // ListView positions start at 0 while days start at 1. Tapping the third row gives
            // position 2, so selectedDay becomes 3.
            selectedDay = position + 1;
            // selectedDay is set before this call, so it already holds the tapped day when
            // DaysDetailActivity starts.
            MainActivity.this.startActivity(dayIntent);
        }

    }

}
