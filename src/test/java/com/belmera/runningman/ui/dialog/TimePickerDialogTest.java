/*
 * Drives the delivery-time dialog inside a Robolectric activity and reads what its confirm
 * listener receives. Each test opens a fresh dialog and sets the day, hour and minute wheels by
 * position. It then taps the confirm button and checks the string recorded, or checks that nothing
 * was recorded and the dialog stayed open.
 */
package com.belmera.runningman.ui.dialog;

import static com.belmera.runningman.RunningManScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import android.app.Activity;

import com.belmera.runningman.R;
import com.belmera.runningman.wheel.WheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

/**
 * The delivery time of an order (job 77): "立即发货" unless a day and hour are picked; a time
 * already past today is not taken.
 */
@RunWith(RobolectricTestRunner.class)
public class TimePickerDialogTest {

    /**
     * Holds every string the confirm listener is called with, in order. Each test gets a new
     * instance, so index 0 is always the first confirm of that test.
     */
    private final List<String> picked = new ArrayList<>();

    private TimePickerDialog open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimePickerDialog dialog = new TimePickerDialog(activity);
        dialog.setConfirmListener(time -> {
            picked.add(time);
            return Unit.INSTANCE;
        });
        dialog.show();
        // The wheels are looked up only once the dialog reports itself showing.
        waitFor(dialog::isShowing);
        return dialog;
    }

    private static WheelPicker wheel(TimePickerDialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void withoutAPickTheOrderGoesAtOnce() {
        TimePickerDialog dialog = open();
        dialog.findViewById(R.id.tvAffirm).performClick();
        assertEquals("立即发货", picked.get(0));
    }

    @Test
    public void tomorrowAtAnHourGivesTheDateAndTwoDigitTime() {
        TimePickerDialog dialog = open();
        // Day position 1 is tomorrow. Hour position 10 gives 09 and minute position 5 gives 05, as
        // the expected string shows.
        wheel(dialog, R.id.wheelViewDay).setSelectedItemPosition(1, true);
        wheel(dialog, R.id.wheelViewHour).setSelectedItemPosition(10, true);
        wheel(dialog, R.id.wheelViewMinute).setSelectedItemPosition(5, true);
        dialog.findViewById(R.id.tvAffirm).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()) + " 09:05", picked.get(0));
    }

    @Test
    public void aTimePastTodayMovesTheWheelsToNowAndStaysOpen() {
        Calendar now = Calendar.getInstance();
        // Hour position 1 is 00 today. That is in the past at every moment except exactly 00:00,
        // so the test is skipped at that minute.
        assumeFalse(now.get(Calendar.HOUR_OF_DAY) == 0 && now.get(Calendar.MINUTE) == 0);
        TimePickerDialog dialog = open();
        wheel(dialog, R.id.wheelViewHour).setSelectedItemPosition(1, true);
        dialog.findViewById(R.id.tvAffirm).performClick();
        assertTrue(picked.isEmpty());
        assertTrue(dialog.isShowing());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The wheel position is the hour plus one, so at 14:xx the hour wheel is expected at
        // position 15.
        assertEquals(hour + 1, wheel(dialog, R.id.wheelViewHour).getCurrentItemPosition());
    }
}
