package com.melsania.loseweight;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThankyouActivityTest {

	@Test
	public void thanksTheUserThenClosesTheApp() {
		ThankyouActivity thanks = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
		assertFalse(thanks.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ThankyouActivity.closeDelayMillis));
		assertTrue(thanks.isFinishing());
	}
}
