/*
 * Runs one day's workout of seven timed exercises. The day is chosen by the int "id" extra of the
 * starting intent. onCreate loads all title and detail texts, then an if-chain on the id shows the
 * first exercise and builds a CountDownTimer of 72 000 ms with 4000 ms ticks. Each tick moves the
 * progress bar and counter and plays a sound. Each finish advances frameIndex, restarts the same
 * timer, swaps the animation and texts, and saves the reached exercise in a per-day preferences
 * file. Back, Up and back4 finish and cancel the timer, and onDestroy cancels it and releases the
 * last player.
 */
package com.melsania.loseweight;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * All callbacks here run on the main thread, the timer's included. The timers are built in
 * onCreate and deliver their ticks and finishes through a handler on that thread. The fields below
 * are therefore shared between the activity and its timer callbacks without any locking.
 */
public class AnimActivity extends AppCompatActivity {
    /**
     * Shows the running exercise as its background drawable. Each setBackgroundResource puts in a
     * new drawable, so the code fetches and starts the AnimationDrawable again after every change.
     * Without that restart, the new exercise would show only its first frame.
     */
    ImageView imageView;
    TextView titleText;
    TextView detailText;
    /**
     * Shows secondsLeft as plain text, and each tick lowers it by one before writing it here.
     */
    TextView counterText;
    /**
     * Shows the position in the day's sequence as "n / 7", where n is frameIndex + 1, so it runs
     * from "1 / 7" to "7 / 7".
     */
    TextView countLabel;
    /**
     * Set on each tick to millisUntilFinished / 700 and set to 0 on each finish, so it drains over
     * the course of one exercise and refills when the next one starts.
     */
    ProgressBar progressBar;
    /**
     * Holds the one player that may still be alive. onCreate fills it with an unstarted player,
     * each tick swaps in a new one, and onDestroy releases whichever is left, so the activity owns
     * exactly one player at any moment.
     */
    MediaPlayer mediaPlayer;
    /**
     * Day number from the intent. Values 1 to 30 each select one branch in onCreate. Any other
     * value, including 0 when the extra is absent, selects none.
     */
    int exerciseId;

    /**
     * Titles for days 1 and 4. Every title array is indexed by frameIndex from 0 to 6, so each
     * resource array needs at least seven entries to pair with the seven frames of its day.
     */
    String[] titles1to4;
    /**
     * Arrays named for one day serve only that day. Those named for a range, such as titles5to8,
     * serve the first and last day of that range: 5 and 8 here, 9 and 12, and so on.
     */
    String[] titles2;
    String[] titles3;
    String[] titles5to8;
    String[] titles6;
    String[] titles7;
    String[] titles9to12;
    String[] titles10;
    String[] titles11;
    String[] titles13to16;
    String[] titles14;
    String[] titles15;
    String[] titles17to20;
    String[] titles18;
    String[] titles19;
    String[] titles21to24;
    String[] titles22;
    String[] titles23;
    String[] titles25to28;
    String[] titles26;
    String[] titles27;
    String[] titles29;
    String[] titles30;
    /**
     * The detail texts that every onFinish reads at frameIndex. onCreate first fills it with the
     * day 1 texts, and the branches for days 1 and 4 keep those. Every other branch points it at
     * its own local array before the first finish.
     */
    private String[] details;

    /**
     * Animation resources for days 1 and 4, in the order they are performed: slot i is shown with
     * title i and detail text i of the same day. Every frames array holds exactly seven ids, to
     * match frameIndex 0 to 6 and the "/ 7" label.
     */
    int[] frames1 = {
            R.drawable.squat,
            R.drawable.wall_push_up,
            R.drawable.side_leg_lift_left,
            R.drawable.side_leg_lift_right,
            R.drawable.butt_bridge,
            R.drawable.arm_raises,
            R.drawable.plank
    };
    /**
     * Day 2 sequence. The fire hydrant takes two slots, left then right, so slots 3 and 4 are
     * separate timed runs of 72 000 ms each.
     */
    int[] frames2 = {
            R.drawable.adductor_stretch_in_standing,
            R.drawable.wall_push_up,
            R.drawable.clapping_crunch,
            R.drawable.fire_hydrant_left,
            R.drawable.fire_hydrant_right,
            R.drawable.arm_raises,
            R.drawable.plank
    };
    /**
     * Day 3 sequence, with the donkey kick taking slots 1 and 2 for its two sides and the plank
     * last.
     */
    int[] frames3 = {
            R.drawable.heel_touch,
            R.drawable.donkey_kick_left,
            R.drawable.donkey_kick_right,
            R.drawable.clapping_crunch,
            R.drawable.flutter_kicks,
            R.drawable.bicycle_crunch,
            R.drawable.plank
    };
    /**
     * Sequence for days 5 and 8. It begins with heel touch and puts the squat in the last slot.
     */
    int[] frames5 = {
            R.drawable.heel_touch,
            R.drawable.adductor_stretch_in_standing,
            R.drawable.wall_push_up,
            R.drawable.butt_bridge,
            R.drawable.arm_raises,
            R.drawable.plank,
            R.drawable.squat
    };
    /**
     * Day 6 sequence, with the side leg lifts in slots 2 and 3 and heel touch in the last slot.
     */
    int[] frames6 = {
            R.drawable.adductor_stretch_in_standing,
            R.drawable.swimmer_and_superman,
            R.drawable.side_leg_lift_left,
            R.drawable.side_leg_lift_right,
            R.drawable.flutter_kicks,
            R.drawable.plank,
            R.drawable.heel_touch
    };
    /**
     * Day 7 sequence, opening with the side lunge and ending with the squat after the plank.
     */
    int[] frames7 = {
            R.drawable.side_lunge,
            R.drawable.swimmer_and_superman,
            R.drawable.clapping_crunch,
            R.drawable.flutter_kicks,
            R.drawable.bicycle_crunch,
            R.drawable.plank,
            R.drawable.squat
    };
    /**
     * Sequence for days 9 and 12, opening with the lunge and with the two donkey kick sides in
     * slots 2 and 3.
     */
    int[] frames9 = {
            R.drawable.lunge,
            R.drawable.heel_touch,
            R.drawable.donkey_kick_left,
            R.drawable.donkey_kick_right,
            R.drawable.wall_push_up,
            R.drawable.butt_bridge,
            R.drawable.plank
    };
    /**
     * Day 10 sequence. It matches frames13 in every slot but 5, where it has the bicycle crunch
     * instead of the butt bridge.
     */
    int[] frames10 = {
            R.drawable.adductor_stretch_in_standing,
            R.drawable.clapping_crunch,
            R.drawable.fire_hydrant_left,
            R.drawable.fire_hydrant_right,
            R.drawable.arm_raises,
            R.drawable.bicycle_crunch,
            R.drawable.plank
    };
    /**
     * Day 11 sequence. Like frames9 it opens with the lunge and heel touch, then has the wall push
     * up, the two side leg lifts and the butt bridge.
     */
    int[] frames11 = {
            R.drawable.lunge,
            R.drawable.heel_touch,
            R.drawable.wall_push_up,
            R.drawable.side_leg_lift_left,
            R.drawable.side_leg_lift_right,
            R.drawable.butt_bridge,
            R.drawable.plank
    };
    /**
     * Sequence for days 13 and 16, with the butt bridge in slot 5 and the fire hydrant sides in
     * slots 2 and 3.
     */
    int[] frames13 = {
            R.drawable.adductor_stretch_in_standing,
            R.drawable.clapping_crunch,
            R.drawable.fire_hydrant_left,
            R.drawable.fire_hydrant_right,
            R.drawable.arm_raises,
            R.drawable.butt_bridge,
            R.drawable.plank
    };
    /**
     * Day 14 sequence, opening with both donkey kick sides and ending with the butt bridge after
     * the plank.
     */
    int[] frames14 = {
            R.drawable.donkey_kick_left,
            R.drawable.donkey_kick_right,
            R.drawable.swimmer_and_superman,
            R.drawable.clapping_crunch,
            R.drawable.flutter_kicks,
            R.drawable.plank,
            R.drawable.butt_bridge
    };
    /**
     * Day 15 sequence. Slots 5 and 6 repeat the adductor stretch and arm raises ids of slots 0 and
     * 3, and each repeat still runs its own 72 000 ms and gets its own saved progress value.
     */
    int[] frames15 = {
            R.drawable.adductor_stretch_in_standing,
            R.drawable.wall_push_up,
            R.drawable.swimmer_and_superman,
            R.drawable.arm_raises,
            R.drawable.plank,
            R.drawable.adductor_stretch_in_standing,
            R.drawable.arm_raises
    };
    /**
     * Sequence for days 17 and 20, with the side leg lifts in slots 2 and 3.
     */
    int[] frames17 = {
            R.drawable.adductor_stretch_in_standing,
            R.drawable.swimmer_and_superman,
            R.drawable.side_leg_lift_left,
            R.drawable.side_leg_lift_right,
            R.drawable.arm_raises,
            R.drawable.bicycle_crunch,
            R.drawable.plank
    };
    /**
     * Day 18 sequence, with heel touch in both slot 0 and slot 5.
     */
    int[] frames18 = {
            R.drawable.heel_touch,
            R.drawable.squat,
            R.drawable.wall_push_up,
            R.drawable.butt_bridge,
            R.drawable.plank,
            R.drawable.heel_touch,
            R.drawable.bicycle_crunch
    };
    /**
     * Day 19 sequence, with the donkey kick sides in slots 1 and 2 and the butt bridge after the
     * plank.
     */
    int[] frames19 = {
            R.drawable.adductor_stretch_in_standing,
            R.drawable.donkey_kick_left,
            R.drawable.donkey_kick_right,
            R.drawable.arm_raises,
            R.drawable.bicycle_crunch,
            R.drawable.plank,
            R.drawable.butt_bridge
    };
    /**
     * Sequence for days 21 and 24. It has no plank and ends on the two fire hydrant sides in slots
     * 5 and 6.
     */
    int[] frames21 = {
            R.drawable.heel_touch,
            R.drawable.donkey_kick_left,
            R.drawable.donkey_kick_right,
            R.drawable.wall_push_up,
            R.drawable.clapping_crunch,
            R.drawable.fire_hydrant_left,
            R.drawable.fire_hydrant_right
    };
    /**
     * Day 22 sequence, ending with the plank and then the bicycle crunch.
     */
    int[] frames22 = {
            R.drawable.heel_touch,
            R.drawable.squat,
            R.drawable.wall_push_up,
            R.drawable.butt_bridge,
            R.drawable.flutter_kicks,
            R.drawable.plank,
            R.drawable.bicycle_crunch
    };
    /**
     * Day 23 sequence, with the side lunge in slot 1 and the side leg lifts in slots 3 and 4.
     */
    int[] frames23 = {
            R.drawable.adductor_stretch_in_standing,
            R.drawable.side_lunge,
            R.drawable.swimmer_and_superman,
            R.drawable.side_leg_lift_left,
            R.drawable.side_leg_lift_right,
            R.drawable.arm_raises,
            R.drawable.plank
    };
    /**
     * Sequence for days 25 and 28, opening with two two-sided moves that fill slots 0 to 3 before
     * flutter kicks, clapping crunch and plank.
     */
    int[] frames25 = {
            R.drawable.fire_hydrant_left,
            R.drawable.fire_hydrant_right,
            R.drawable.donkey_kick_left,
            R.drawable.donkey_kick_right,
            R.drawable.flutter_kicks,
            R.drawable.clapping_crunch,
            R.drawable.plank
    };
    /**
     * Day 26 sequence. Slots 4 to 6 repeat the side lunge, wall push up and plank of slots 0, 1
     * and 3.
     */
    int[] frames26 = {
            R.drawable.side_lunge,
            R.drawable.wall_push_up,
            R.drawable.clapping_crunch,
            R.drawable.plank,
            R.drawable.side_lunge,
            R.drawable.wall_push_up,
            R.drawable.plank
    };
    /**
     * Day 27 sequence, with the side leg lifts in slots 2 and 3 and the bicycle crunch last.
     */
    int[] frames27 = {
            R.drawable.heel_touch,
            R.drawable.squat,
            R.drawable.side_leg_lift_left,
            R.drawable.side_leg_lift_right,
            R.drawable.arm_raises,
            R.drawable.plank,
            R.drawable.bicycle_crunch
    };
    /**
     * Day 29 sequence, with the clapping crunch in both slot 2 and slot 6.
     */
    int[] frames29 = {
            R.drawable.donkey_kick_left,
            R.drawable.donkey_kick_right,
            R.drawable.clapping_crunch,
            R.drawable.flutter_kicks,
            R.drawable.plank,
            R.drawable.squat,
            R.drawable.clapping_crunch
    };
    /**
     * Day 30 sequence, with the lunge in slots 0 and 5 and the butt bridge in slots 3 and 6.
     */
    int[] frames30 = {
            R.drawable.lunge,
            R.drawable.heel_touch,
            R.drawable.wall_push_up,
            R.drawable.butt_bridge,
            R.drawable.plank,
            R.drawable.lunge,
            R.drawable.butt_bridge
    };

    /**
     * Zero-based slot of the running exercise, shared by the timer callbacks and the views. Only
     * onFinish changes it, one step per finished run, and it stops at 6. Since 6 is the last slot
     * of every seven-entry array, indexing never goes past the end.
     */
    int frameIndex = 0;
    /**
     * A tick counter shown in counterText, not a clock: each tick lowers it by one. It starts at
     * 18, so the first tick of the first exercise shows 17. onFinish resets it to 17, so the first
     * tick of each later exercise shows 16.
     */
    int secondsLeft = 18;
    /**
     * The running timer, built by whichever branch matches the day. It stays null when the id
     * matches no branch, which is why back4 and onDestroy test it before cancelling.
     */
    CountDownTimer countDownTimer;


    /**
     * Leaves the workout. Its public void signature taking a View is the shape android:onClick
     * handlers need. finish only schedules the teardown, so the timer is cancelled straight away
     * to stop further ticks and sounds in the meantime.
     */
    public void back4(View v) {
        finish();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Replaces the default Back handling without calling super: finish ends the screen and the
     * timer is cancelled at once. The cancel call expects countDownTimer to have been set by one
     * of the branches for days 1 to 30.
     */
    @Override
    public void onBackPressed() {
        finish();
        countDownTimer.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls further down, which would otherwise
        // return null views.
        setContentView(R.layout.activity_anim);

        // getIntExtra gives 0 when the extra is missing. 0 matches no branch, leaving the screen
        // with no timer, no animation and only the "1 / 7" label set.
        exerciseId = getIntent().getIntExtra("id", 0);

        // This instance is never started; the first onTick releases and replaces it.
        mediaPlayer = new MediaPlayer();
        // Every title array is loaded on each create, whichever day runs. The chosen branch then
        // reads just one of them, both for slot 0 here and for slots 1 to 6 in its onFinish.
        titles1to4 = getResources().getStringArray(R.array.ex_1_4);
        titles2 = getResources().getStringArray(R.array.ex_2);
        titles3 = getResources().getStringArray(R.array.ex_3);
        titles5to8 = getResources().getStringArray(R.array.ex_5_8);
        titles6 = getResources().getStringArray(R.array.ex_6);
        titles7 = getResources().getStringArray(R.array.ex_7);
        titles9to12 = getResources().getStringArray(R.array.ex_9_12);
        titles10 = getResources().getStringArray(R.array.ex_10);
        titles11 = getResources().getStringArray(R.array.ex_11);
        titles13to16 = getResources().getStringArray(R.array.ex_13_16);
        titles14 = getResources().getStringArray(R.array.ex_14);
        titles15 = getResources().getStringArray(R.array.ex_15);
        titles17to20 = getResources().getStringArray(R.array.ex_17_20);
        titles18 = getResources().getStringArray(R.array.ex_18);
        titles19 = getResources().getStringArray(R.array.ex_19);
        titles21to24 = getResources().getStringArray(R.array.ex_21_24);
        titles22 = getResources().getStringArray(R.array.ex_22);
        titles23 = getResources().getStringArray(R.array.ex_23);
        titles25to28 = getResources().getStringArray(R.array.ex_25_28);
        titles26 = getResources().getStringArray(R.array.ex_26);
        titles27 = getResources().getStringArray(R.array.ex_27);
        titles29 = getResources().getStringArray(R.array.ex_29);
        titles30 = getResources().getStringArray(R.array.ex_30);



        // Day 1 and 4 detail texts, stored straight in the field because those two branches read
        // the field without reassigning it. Slots 2 and 3 hold the same string for the left and
        // right leg lift frames.
        details = new String[]{
                getResources().getString(R.string.squat),
                getResources().getString(R.string.wall_push_up),
                getResources().getString(R.string.bottom_leg_lift_left),
                getResources().getString(R.string.bottom_leg_lift_left),
                getResources().getString(R.string.butt_bridge),
                getResources().getString(R.string.arm_raises),
                getResources().getString(R.string.bridge_plank),
        };

        // Like every detail array below, this is a local built on each create whatever the day. It
        // reaches the timer only when its own branch copies it into the details field.
        String[] details2 = new String[]{
                getResources().getString(R.string.adductor_stretch_in_standing),
                getResources().getString(R.string.wall_push_up),
                getResources().getString(R.string.clappingCrunch),
                getResources().getString(R.string.fireHydrant),
                getResources().getString(R.string.fireHydrant),
                getResources().getString(R.string.arm_raises),
                getResources().getString(R.string.bridge_plank),
        };
        // Day 3 texts. Slots 1 and 2 share the donkey kick text for the two sides.
        String[] details3 = new String[]{
                getResources().getString(R.string.heel_touch),
                getResources().getString(R.string.donkeyKick),
                getResources().getString(R.string.donkeyKick),
                getResources().getString(R.string.clappingCrunch),
                getResources().getString(R.string.flutter_kicks),
                getResources().getString(R.string.bicycle_crunch),
                getResources().getString(R.string.bridge_plank),
        };
        // Texts for days 5 and 8, with the squat text in slot 6 beside the squat frame.
        String[] details5to8 = new String[]{
                getResources().getString(R.string.heel_touch),
                getResources().getString(R.string.adductor_stretch_in_standing),
                getResources().getString(R.string.wall_push_up),
                getResources().getString(R.string.butt_bridge),
                getResources().getString(R.string.arm_raises),
                getResources().getString(R.string.bridge_plank),
                getResources().getString(R.string.squat),

        };
        // Day 6 texts. One leg lift string covers slots 2 and 3.
        String[] details6 = new String[]{
                getResources().getString(R.string.adductor_stretch_in_standing),
                getResources().getString(R.string.swimmer_and_superman),
                getResources().getString(R.string.bottom_leg_lift_left),
                getResources().getString(R.string.bottom_leg_lift_left),
                getResources().getString(R.string.flutter_kicks),
                getResources().getString(R.string.bridge_plank),
                getResources().getString(R.string.heel_touch),

        };
        // Day 7 texts, in the same order as frames7, with the squat text last.
        String[] details7 = new String[]{
                getResources().getString(R.string.sideLungs),
                getResources().getString(R.string.swimmer_and_superman),
                getResources().getString(R.string.clappingCrunch),
                getResources().getString(R.string.flutter_kicks),
                getResources().getString(R.string.bicycle_crunch),
                getResources().getString(R.string.bridge_plank),
                getResources().getString(R.string.squat),
        };
        // Texts for days 9 and 12. The donkey kick text fills slots 2 and 3 for the two sides.
        String[] details9to12 = new String[]{
                getResources().getString(R.string.sideLungs),
                getResources().getString(R.string.heel_touch),
                getResources().getString(R.string.donkeyKick),
                getResources().getString(R.string.donkeyKick),
                getResources().getString(R.string.wall_push_up),
                getResources().getString(R.string.butt_bridge),
                getResources().getString(R.string.bridge_plank),
        };
        // Day 10 texts, with the fire hydrant text in slots 2 and 3 and the bicycle crunch text in
        // slot 5.
        String[] details10 = new String[]{
                getResources().getString(R.string.adductor_stretch_in_standing),
                getResources().getString(R.string.clappingCrunch),
                getResources().getString(R.string.fireHydrant),
                getResources().getString(R.string.fireHydrant),
                getResources().getString(R.string.arm_raises),
                getResources().getString(R.string.bicycle_crunch),
                getResources().getString(R.string.bridge_plank),
        };
        // Day 11 texts. Slots 3 and 4 share the leg lift text.
        String[] details11 = new String[]{
                getResources().getString(R.string.sideLungs),
                getResources().getString(R.string.heel_touch),
                getResources().getString(R.string.wall_push_up),
                getResources().getString(R.string.bottom_leg_lift_left),
                getResources().getString(R.string.bottom_leg_lift_left),
                getResources().getString(R.string.butt_bridge),
                getResources().getString(R.string.bridge_plank),
        };
        // Detail texts for days 13 and 16. The entries match details10 but for the sixth, and the
        // arrays are separate, so a change to one does not reach the other.
        String[] details13to16 = new String[]{
                getResources().getString(R.string.adductor_stretch_in_standing),
                getResources().getString(R.string.clappingCrunch),
                getResources().getString(R.string.fireHydrant),
                getResources().getString(R.string.fireHydrant),
                getResources().getString(R.string.arm_raises),
                getResources().getString(R.string.butt_bridge),
                getResources().getString(R.string.bridge_plank),
        };
        // Day 15 texts. They repeat the adductor stretch and arm raises strings in slots 5 and 6,
        // just as frames15 repeats their ids.
        String[] details15 = new String[]{
                getResources().getString(R.string.adductor_stretch_in_standing),
                getResources().getString(R.string.wall_push_up),
                getResources().getString(R.string.swimmer_and_superman),
                getResources().getString(R.string.arm_raises),
                getResources().getString(R.string.bridge_plank),
                getResources().getString(R.string.adductor_stretch_in_standing),
                getResources().getString(R.string.arm_raises),
        };
        // Day 14 texts. The donkey kick string fills slots 0 and 1.
        String[] details14 = new String[]{
                getResources().getString(R.string.donkeyKick),
                getResources().getString(R.string.donkeyKick),
                getResources().getString(R.string.swimmer_and_superman),
                getResources().getString(R.string.clappingCrunch),
                getResources().getString(R.string.flutter_kicks),
                getResources().getString(R.string.bridge_plank),
                getResources().getString(R.string.butt_bridge),
        };
        // Day 18 texts, with the heel touch string in slots 0 and 5.
        String[] details18 = new String[]{
                getResources().getString(R.string.heel_touch),
                getResources().getString(R.string.squat),
                getResources().getString(R.string.wall_push_up),
                getResources().getString(R.string.butt_bridge),
                getResources().getString(R.string.bridge_plank),
                getResources().getString(R.string.heel_touch),
                getResources().getString(R.string.bicycle_crunch),
        };
        // Texts for days 17 and 20, with the leg lift string in slots 2 and 3.
        String[] details17to20 = new String[]{
                getResources().getString(R.string.adductor_stretch_in_standing),
                getResources().getString(R.string.swimmer_and_superman),
                getResources().getString(R.string.bottom_leg_lift_left),
                getResources().getString(R.string.bottom_leg_lift_left),
                getResources().getString(R.string.arm_raises),
                getResources().getString(R.string.bicycle_crunch),
                getResources().getString(R.string.bridge_plank),
        };
        // Day 19 texts, with the donkey kick string in slots 1 and 2.
        String[] details19 = new String[]{
                getResources().getString(R.string.adductor_stretch_in_standing),
                getResources().getString(R.string.donkeyKick),
                getResources().getString(R.string.donkeyKick),
                getResources().getString(R.string.arm_raises),
                getResources().getString(R.string.bicycle_crunch),
                getResources().getString(R.string.bridge_plank),
                getResources().getString(R.string.butt_bridge),
        };
        // Texts for days 21 and 24: donkey kick in slots 1 and 2, fire hydrant in slots 5 and 6,
        // and no plank text.
        String[] details21to24 = new String[]{
                getResources().getString(R.string.heel_touch),
                getResources().getString(R.string.donkeyKick),
                getResources().getString(R.string.donkeyKick),
                getResources().getString(R.string.wall_push_up),
                getResources().getString(R.string.clappingCrunch),
                getResources().getString(R.string.fireHydrant),
                getResources().getString(R.string.fireHydrant),
        };
        // Day 22 texts, with the plank in slot 5 and the bicycle crunch in slot 6.
        String[] details22 = new String[]{
                getResources().getString(R.string.heel_touch),
                getResources().getString(R.string.squat),
                getResources().getString(R.string.wall_push_up),
                getResources().getString(R.string.butt_bridge),
                getResources().getString(R.string.flutter_kicks),
                getResources().getString(R.string.bridge_plank),
                getResources().getString(R.string.bicycle_crunch),
        };
        // Day 23 texts. The leg lift string fills slots 3 and 4.
        String[] details23 = new String[]{
                getResources().getString(R.string.adductor_stretch_in_standing),
                getResources().getString(R.string.sideLungs),
                getResources().getString(R.string.swimmer_and_superman),
                getResources().getString(R.string.bottom_leg_lift_left),
                getResources().getString(R.string.bottom_leg_lift_left),
                getResources().getString(R.string.arm_raises),
                getResources().getString(R.string.bridge_plank),
        };
        // Texts for days 25 and 28: fire hydrant in slots 0 and 1, donkey kick in slots 2 and 3.
        String[] details25to28 = new String[]{
                getResources().getString(R.string.fireHydrant),
                getResources().getString(R.string.fireHydrant),
                getResources().getString(R.string.donkeyKick),
                getResources().getString(R.string.donkeyKick),
                getResources().getString(R.string.flutter_kicks),
                getResources().getString(R.string.clappingCrunch),
                getResources().getString(R.string.bridge_plank),
        };
        // Day 26 texts. Slots 4 to 6 repeat the strings of slots 0, 1 and 3.
        String[] details26 = new String[]{
                getResources().getString(R.string.sideLungs),
                getResources().getString(R.string.wall_push_up),
                getResources().getString(R.string.clappingCrunch),
                getResources().getString(R.string.bridge_plank),
                getResources().getString(R.string.sideLungs),
                getResources().getString(R.string.wall_push_up),
                getResources().getString(R.string.bridge_plank),
        };
        // Day 27 texts, with the leg lift string in slots 2 and 3.
        String[] details27 = new String[]{
                getResources().getString(R.string.heel_touch),
                getResources().getString(R.string.squat),
                getResources().getString(R.string.bottom_leg_lift_left),
                getResources().getString(R.string.bottom_leg_lift_left),
                getResources().getString(R.string.arm_raises),
                getResources().getString(R.string.bridge_plank),
                getResources().getString(R.string.bicycle_crunch),
        };
        // Day 29 texts, with the clapping crunch in slots 2 and 6.
        String[] details29 = new String[]{
                getResources().getString(R.string.donkeyKick),
                getResources().getString(R.string.donkeyKick),
                getResources().getString(R.string.clappingCrunch),
                getResources().getString(R.string.flutter_kicks),
                getResources().getString(R.string.bridge_plank),
                getResources().getString(R.string.squat),
                getResources().getString(R.string.clappingCrunch),
        };
        // Day 30 texts. The strings of slots 0 and 3 are repeated in slots 5 and 6.
        String[] details30 = new String[]{
                getResources().getString(R.string.sideLungs),
                getResources().getString(R.string.heel_touch),
                getResources().getString(R.string.wall_push_up),
                getResources().getString(R.string.butt_bridge),
                getResources().getString(R.string.bridge_plank),
                getResources().getString(R.string.sideLungs),
                getResources().getString(R.string.butt_bridge),
        };

        // These lookups depend on setContentView having run above. Each id must exist in that
        // layout, or the setText calls on the view that was not found throw.
        imageView = findViewById(R.id.ivAnim);
        titleText = findViewById(R.id.tvTitle);
        detailText = findViewById(R.id.tvDetail);
        counterText = findViewById(R.id.tvCounter);
        countLabel = findViewById(R.id.tvCount);
        progressBar = findViewById(R.id.progressBar);
        // Set once before the branch, since every day starts in slot 0. onFinish rewrites it after
        // each step.
        countLabel.setText("1 / 7");
        // Day 1 reads the details field directly, which already holds the day 1 texts, so unlike
        // most branches it never reassigns details.
        if (exerciseId == 1) {
            // getBackground hands back the drawable just set by setBackgroundResource. The cast to
            // AnimationDrawable needs every frames resource to be an animation-list and throws
            // ClassCastException for any other drawable.
            imageView.setBackgroundResource(frames1[0]);
            titleText.setText(titles1to4[0]);
            detailText.setText(details[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Each run lasts 72 000 ms with a tick every 4000 ms, so up to 18 ticks fall in one
            // exercise. The one timer object is reused for all seven runs of the day, giving about
            // 504 s of timed exercise in all.
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Uses integer division by 700. The first tick, at 72 000 ms left, sets 102;
                    // one at 40 000 ms sets 57; one at 4000 ms sets 5. ProgressBar clamps any
                    // value above its maximum.
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    // A new player is created on every tick and replaces the field, once the one
                    // before it, from the last tick or from onCreate, is released.
                    mediaPlayer.release();
                    // MediaPlayer.create both loads and prepares the raw sound, so start can be
                    // called at once. The next tick's release, 4000 ms later, stops any part of
                    // the clip that would run longer than that.
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                // Runs once per exercise when its 72 000 ms are up. It is the only place
                // frameIndex, secondsLeft and the saved progress change, and the only place the
                // timer restarts.
                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    // frameIndex below 6 means another slot remains. After slot 6 finishes nothing
                    // is restarted, so the screen keeps the last exercise with an empty bar until
                    // the user leaves.
                    if (frameIndex < 6) {
                        // Incrementing first makes the restart, the views and the saved value all
                        // refer to the new slot. From 0, the first finish moves to slot 1 and the
                        // label reads "2 / 7".
                        frameIndex += 1;
                        secondsLeft = 17;
                        // start restarts this same instance, so countDownTimer still names the
                        // running timer that back4, Back, Up and onDestroy cancel. start only
                        // posts a message to the main thread, so the view updates below finish
                        // before the new run's first tick.
                        countDownTimer.start();
                        imageView.setBackgroundResource(frames1[frameIndex]);
                        titleText.setText(titles1to4[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        // A new AnimationDrawable came with the new background, so it has to be
                        // started as well, or the next exercise would not animate.
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        // Progress goes to the day's own file, here "sp1", under the key
                        // "progress". The stored value is frameIndex + 1, the 1-based number of
                        // the exercise now on screen, so it ranges from 2 to 7; starting slot 0
                        // and finishing slot 6 write nothing.
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp1",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        // commit writes synchronously on the main thread, and its boolean result
                        // is not checked.
                        ed.commit();
                    }
                }
            };
            // Starts the first run. The first tick arrives without waiting a full interval, so the
            // counter shows 17 and the sound plays as the screen opens.
            countDownTimer.start();
        } else if (exerciseId == 2) {
            // Day 2 uses frames2, titles2 and details2, with progress in "sp2". Every branch below
            // follows this pattern. Editing a branch means keeping one day's frames array, title
            // array, detail array and preferences name together, in both the setup lines and
            // onFinish.
            imageView.setBackgroundResource(frames2[0]);
            titleText.setText(titles2[0]);
            // Day 2 reads details2 here and not the field, because the field still holds the day 1
            // texts until the assignment below.
            detailText.setText(details2[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // onFinish reads the details field, not details2, so this assignment is what makes
            // later exercises show day 2 texts. It only has to run before the first onFinish, 72
            // 000 ms later, which is why it can follow the setText above.
            details = details2;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    // The same stop rule as day 1 applies: the run of slot 6 ends with no restart
                    // and no write.
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        imageView.setBackgroundResource(frames2[frameIndex]);
                        titleText.setText(titles2[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        // Writes to "sp2", so day 2 progress is kept apart from every other day's
                        // file.
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp2",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 3) {
            // Day 3 uses frames3, titles3 and details3, with progress in "sp3".
            imageView.setBackgroundResource(frames3[0]);
            titleText.setText(titles3[0]);
            // Reads the local details3 for slot 0, while the field takes over from slot 1 on.
            detailText.setText(details3[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Points the field at the day 3 texts well before any onFinish can read it.
            details = details3;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // With frameIndex at 1 after the first finish, this shows the left donkey
                        // kick, and details[1] gives the shared donkey kick text.
                        imageView.setBackgroundResource(frames3[frameIndex]);
                        titleText.setText(titles3[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp3",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 4) {
            // Day 4 repeats day 1's frames, titles and texts and, like day 1, leaves the details
            // field as onCreate built it. Only the preferences file differs.
            imageView.setBackgroundResource(frames1[0]);
            titleText.setText(titles1to4[0]);
            detailText.setText(details[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        imageView.setBackgroundResource(frames1[frameIndex]);
                        titleText.setText(titles1to4[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        // Saving to "sp4" and not "sp1" keeps day 4 progress from overwriting day
                        // 1's, though both days show the same sequence.
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp4",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 5) {
            // Day 5 uses frames5, titles5to8 and details5to8, with progress in "sp5".
            imageView.setBackgroundResource(frames5[0]);
            titleText.setText(titles5to8[0]);
            detailText.setText(details5to8[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // From now on each onFinish reads the texts for days 5 and 8.
            details = details5to8;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // After the sixth finish frameIndex is 6, so this shows the squat with
                        // titles5to8[6] and details[6], and the write below stores 7 in "sp5".
                        imageView.setBackgroundResource(frames5[frameIndex]);
                        titleText.setText(titles5to8[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp5",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 6) {
            // Day 6 uses frames6, titles6 and details6, with progress in "sp6".
            imageView.setBackgroundResource(frames6[0]);
            titleText.setText(titles6[0]);
            detailText.setText(details6[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // The field now holds details6, whose slots 2 and 3 are the same leg lift string, so
            // the two sides show one text.
            details = details6;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // The second finish sets frameIndex to 2 and shows the left leg lift; the
                        // third moves to the right side with the same detail text.
                        imageView.setBackgroundResource(frames6[frameIndex]);
                        titleText.setText(titles6[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp6",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 7) {
            // Day 7 uses frames7, titles7 and details7, with progress in "sp7".
            imageView.setBackgroundResource(frames7[0]);
            titleText.setText(titles7[0]);
            detailText.setText(details7[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // From here on the timer reads the day 7 texts, starting with the swimmer text at slot
            // 1 after the first finish.
            details = details7;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        imageView.setBackgroundResource(frames7[frameIndex]);
                        titleText.setText(titles7[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        // Day 7 progress is kept in "sp7", read back under the key "progress".
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp7",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 8) {
            // Day 8 reuses the day 5 frames, titles and texts. Only its preferences file, "sp8",
            // sets it apart.
            imageView.setBackgroundResource(frames5[0]);
            titleText.setText(titles5to8[0]);
            detailText.setText(details5to8[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Reassigning the same array that day 5 uses is still needed, since the field would
            // otherwise hold the day 1 texts.
            details = details5to8;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        imageView.setBackgroundResource(frames5[frameIndex]);
                        titleText.setText(titles5to8[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp8",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 9) {
            // Day 9 uses frames9, titles9to12 and details9to12, with progress in "sp9".
            imageView.setBackgroundResource(frames9[0]);
            titleText.setText(titles9to12[0]);
            detailText.setText(details9to12[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // This array is shared with day 12, and the field now yields the donkey kick text at
            // slots 2 and 3.
            details = details9to12;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        imageView.setBackgroundResource(frames9[frameIndex]);
                        titleText.setText(titles9to12[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        // Stored under "sp9", where the value reaches 7 once the plank in slot 6
                        // begins.
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp9",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 10) {
            // Day 10 uses frames10, titles10 and details10, with progress in "sp10".
            imageView.setBackgroundResource(frames10[0]);
            titleText.setText(titles10[0]);
            detailText.setText(details10[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Gives onFinish the day 10 texts, with the fire hydrant text at slots 2 and 3.
            details = details10;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // After the second finish this shows the left fire hydrant from slot 2,
                        // and the third finish shows the right side.
                        imageView.setBackgroundResource(frames10[frameIndex]);
                        titleText.setText(titles10[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp10",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 11) {
            // Day 11 uses frames11, titles11 and details11, with progress in "sp11".
            imageView.setBackgroundResource(frames11[0]);
            titleText.setText(titles11[0]);
            detailText.setText(details11[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Points the field at the day 11 texts before the first finish reads slot 1.
            details = details11;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // On the fifth finish frameIndex is 5, so this shows the butt bridge and
                        // the write below stores 6 in "sp11".
                        imageView.setBackgroundResource(frames11[frameIndex]);
                        titleText.setText(titles11[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp11",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 12) {
            // Day 12 reruns the day 9 arrays, and its progress goes to "sp12" instead of "sp9".
            imageView.setBackgroundResource(frames9[0]);
            titleText.setText(titles9to12[0]);
            detailText.setText(details9to12[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Needed as in day 9, because the field starts with the day 1 texts.
            details = details9to12;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        imageView.setBackgroundResource(frames9[frameIndex]);
                        titleText.setText(titles9to12[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp12",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 13) {
            // Day 13 uses frames13, titles13to16 and details13to16, with progress in "sp13".
            imageView.setBackgroundResource(frames13[0]);
            titleText.setText(titles13to16[0]);
            detailText.setText(details13to16[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Shared with day 16, this gives onFinish the butt bridge text at slot 5.
            details = details13to16;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // At slot 5 this shows the butt bridge, the one slot where the day 13
                        // sequence differs from day 10's.
                        imageView.setBackgroundResource(frames13[frameIndex]);
                        titleText.setText(titles13to16[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp13",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 14) {
            // Day 14 uses frames14, titles14 and details14, with progress in "sp14".
            imageView.setBackgroundResource(frames14[0]);
            titleText.setText(titles14[0]);
            detailText.setText(details14[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Gives onFinish the day 14 texts, with the donkey kick string in slots 0 and 1.
            details = details14;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // After the first finish frameIndex is 1, the right donkey kick, which
                        // shares its detail text with slot 0.
                        imageView.setBackgroundResource(frames14[frameIndex]);
                        titleText.setText(titles14[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp14",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 15) {
            // Day 15 uses frames15, titles15 and details15, with progress in "sp15".
            imageView.setBackgroundResource(frames15[0]);
            titleText.setText(titles15[0]);
            detailText.setText(details15[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Gives onFinish the day 15 texts, including the repeated strings in slots 5 and 6.
            details = details15;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // At slots 5 and 6 this shows the adductor stretch and arm raises a second
                        // time, and the saved values 6 and 7 still count them as new steps.
                        imageView.setBackgroundResource(frames15[frameIndex]);
                        titleText.setText(titles15[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp15",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 16) {
            // Day 16 reruns the day 13 arrays with its own file, "sp16".
            imageView.setBackgroundResource(frames13[0]);
            titleText.setText(titles13to16[0]);
            detailText.setText(details13to16[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Repeats day 13's assignment, as the field starts out with the day 1 texts.
            details = details13to16;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        imageView.setBackgroundResource(frames13[frameIndex]);
                        titleText.setText(titles13to16[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp16",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        }else if (exerciseId == 17) {
            // Day 17 uses frames17, titles17to20 and details17to20, with progress in "sp17".
            imageView.setBackgroundResource(frames17[0]);
            titleText.setText(titles17to20[0]);
            detailText.setText(details17to20[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Shared with day 20, this gives onFinish the leg lift string at slots 2 and 3.
            details = details17to20;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // The second and third finishes show the two leg lift sides from slots 2
                        // and 3.
                        imageView.setBackgroundResource(frames17[frameIndex]);
                        titleText.setText(titles17to20[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp17",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 18) {
            // Day 18 uses frames18, titles18 and details18, with progress in "sp18".
            imageView.setBackgroundResource(frames18[0]);
            titleText.setText(titles18[0]);
            detailText.setText(details18[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Gives onFinish the day 18 texts, with heel touch in slots 0 and 5.
            details = details18;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // Slot 5 brings back heel touch, with details[5] again the heel touch
                        // text.
                        imageView.setBackgroundResource(frames18[frameIndex]);
                        titleText.setText(titles18[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp18",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        }  else if (exerciseId == 19) {
            // Day 19 uses frames19, titles19 and details19, with progress in "sp19".
            imageView.setBackgroundResource(frames19[0]);
            titleText.setText(titles19[0]);
            detailText.setText(details19[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Gives onFinish the day 19 texts, ending with the butt bridge.
            details = details19;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // The last finish that restarts, moving frameIndex to 6, shows the butt
                        // bridge and stores 7 in "sp19".
                        imageView.setBackgroundResource(frames19[frameIndex]);
                        titleText.setText(titles19[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp19",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        }  else if (exerciseId == 20) {
            // Day 20 reruns the day 17 arrays, and "sp20" keeps its progress apart.
            imageView.setBackgroundResource(frames17[0]);
            titleText.setText(titles17to20[0]);
            detailText.setText(details17to20[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Repeats day 17's assignment, since the field starts out with the day 1 texts.
            details = details17to20;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        imageView.setBackgroundResource(frames17[frameIndex]);
                        titleText.setText(titles17to20[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp20",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        }  else if (exerciseId == 21) {
            // Day 21 uses frames21, titles21to24 and details21to24, with progress in "sp21".
            imageView.setBackgroundResource(frames21[0]);
            titleText.setText(titles21to24[0]);
            detailText.setText(details21to24[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Shared with day 24, this gives onFinish the fire hydrant text for the last two
            // slots.
            details = details21to24;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // Slots 5 and 6 end the day on the two fire hydrant sides, so the last run
                        // is the right side.
                        imageView.setBackgroundResource(frames21[frameIndex]);
                        titleText.setText(titles21to24[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp21",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        }  else if (exerciseId == 22) {
            // Day 22 uses frames22, titles22 and details22, with progress in "sp22".
            imageView.setBackgroundResource(frames22[0]);
            titleText.setText(titles22[0]);
            detailText.setText(details22[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Gives onFinish the day 22 texts, ending with plank and bicycle crunch.
            details = details22;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // After the fourth finish frameIndex is 4, so this shows flutter kicks and
                        // stores 5 in "sp22".
                        imageView.setBackgroundResource(frames22[frameIndex]);
                        titleText.setText(titles22[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp22",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        }  else if (exerciseId == 23) {
            // Day 23 uses frames23, titles23 and details23, with progress in "sp23".
            imageView.setBackgroundResource(frames23[0]);
            titleText.setText(titles23[0]);
            detailText.setText(details23[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Gives onFinish the day 23 texts, with the leg lift string in slots 3 and 4.
            details = details23;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // The first finish moves to the side lunge in slot 1, and the third and
                        // fourth finishes show the two leg lift sides.
                        imageView.setBackgroundResource(frames23[frameIndex]);
                        titleText.setText(titles23[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp23",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        }  else if (exerciseId == 24) {
            // Day 24 repeats the day 21 workout
            details = details21to24;
            imageView.setBackgroundResource(frames21[0]);
            titleText.setText(titles21to24[0]);
            // Reads the field, so the assignment above must stay before this call; if it came
            // after, slot 0 would show the day 1 text.
            detailText.setText(details[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        imageView.setBackgroundResource(frames21[frameIndex]);
                        titleText.setText(titles21to24[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        // Uses "sp24", kept apart from day 21's "sp21" although both days show the
                        // same sequence.
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp24",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        }  else if (exerciseId == 25) {
            // Day 25 uses frames25, titles25to28 and details25to28, with progress in "sp25".
            imageView.setBackgroundResource(frames25[0]);
            titleText.setText(titles25to28[0]);
            detailText.setText(details25to28[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Shared with day 28, this gives onFinish the fire hydrant and donkey kick texts in
            // slots 0 to 3.
            details = details25to28;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // The first three finishes walk through the right fire hydrant and then
                        // both donkey kick sides.
                        imageView.setBackgroundResource(frames25[frameIndex]);
                        titleText.setText(titles25to28[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp25",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        }  else if (exerciseId == 26) {
            // Day 26 uses frames26, titles26 and details26, with progress in "sp26".
            imageView.setBackgroundResource(frames26[0]);
            titleText.setText(titles26[0]);
            detailText.setText(details26[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Gives onFinish the day 26 texts, whose last three slots repeat earlier strings.
            details = details26;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // From slot 4 on this repeats the side lunge, wall push up and plank, each
                        // as its own run with its own saved value.
                        imageView.setBackgroundResource(frames26[frameIndex]);
                        titleText.setText(titles26[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp26",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        }  else if (exerciseId == 27) {
            // Day 27 uses frames27, titles27 and details27, with progress in "sp27".
            imageView.setBackgroundResource(frames27[0]);
            titleText.setText(titles27[0]);
            detailText.setText(details27[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Gives onFinish the day 27 texts, with the leg lift string in slots 2 and 3.
            details = details27;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // Slot 6 ends the day on the bicycle crunch after the plank in slot 5.
                        imageView.setBackgroundResource(frames27[frameIndex]);
                        titleText.setText(titles27[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp27",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        }  else if (exerciseId == 28) {
            // Day 28 reruns the day 25 arrays, saving to "sp28".
            imageView.setBackgroundResource(frames25[0]);
            titleText.setText(titles25to28[0]);
            detailText.setText(details25to28[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Repeats day 25's assignment, since the field starts out with the day 1 texts.
            details = details25to28;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        imageView.setBackgroundResource(frames25[frameIndex]);
                        titleText.setText(titles25to28[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp28",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 29) {
            // Day 29 uses frames29, titles29 and details29, with progress in "sp29".
            imageView.setBackgroundResource(frames29[0]);
            titleText.setText(titles29[0]);
            detailText.setText(details29[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Gives onFinish the day 29 texts, with the clapping crunch in slots 2 and 6.
            details = details29;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // Slot 6 repeats the clapping crunch from slot 2 as the last run.
                        imageView.setBackgroundResource(frames29[frameIndex]);
                        titleText.setText(titles29[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp29",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            countDownTimer.start();
        } else if (exerciseId == 30) {
            // Day 30 uses frames30, titles30 and details30, with progress in "sp30".
            imageView.setBackgroundResource(frames30[0]);
            titleText.setText(titles30[0]);
            detailText.setText(details30[0]);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
            // Gives onFinish the day 30 texts, with repeated strings in slots 5 and 6.
            details = details30;
            countDownTimer = new CountDownTimer(72_000, 4000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressBar.setProgress((int) (millisUntilFinished / 700));
                    secondsLeft--;
                    counterText.setText(String.valueOf(secondsLeft));
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(AnimActivity.this, R.raw.tik_tik);
                    mediaPlayer.start();
                }

                @Override
                public void onFinish() {
                    progressBar.setProgress(0);
                    if (frameIndex < 6) {
                        frameIndex += 1;
                        secondsLeft = 17;
                        countDownTimer.start();
                        // Slots 5 and 6 repeat the lunge and the butt bridge from earlier in the
                        // day.
                        imageView.setBackgroundResource(frames30[frameIndex]);
                        titleText.setText(titles30[frameIndex]);
                        detailText.setText(details[frameIndex]);
                        countLabel.setText((frameIndex+1) + " / 7");
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                        animationDrawable.start();
                        SharedPreferences sharedPref = AnimActivity.this.getSharedPreferences("sp30",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sharedPref.edit();
                        ed.putInt("progress", frameIndex+1);
                        ed.commit();
                    }
                }
            };
            // No else follows, so an id above 30 leaves the timer null.
            countDownTimer.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen destroyed mid-workout, by a rotation or by the system, stops its timer and its
        // last player here.
        if (countDownTimer != null) {
            // Cancelling before the release below stops any tick that would create a new player
            // after the last one is freed.
            countDownTimer.cancel();
        }
        // Releases the player left by the last tick, or the unused one from onCreate when no tick
        // ran.
        mediaPlayer.release();
    }

    /**
     * Handles the action bar's home item like Back: finish, then cancel the timer. The cancel
     * expects a timer from one of the 30 branches.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            countDownTimer.cancel();
        }
        // The item still goes to super, whose result is returned for every item, home included.
        return super.onOptionsItemSelected( item );
    }
}
