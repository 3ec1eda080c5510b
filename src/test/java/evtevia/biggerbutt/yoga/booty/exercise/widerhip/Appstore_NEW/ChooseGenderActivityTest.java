/*
 * Checks the launcher's gender chooser. A tapped gender is highlighted, and Next stores the chosen
 * label and a selected flag, finishes the screen and starts the matching store. launch and choose
 * are also called by the store tests and the app host, so they must keep working for any caller.
 */
package evtevia.biggerbutt.yoga.booty.exercise.widerhip.Appstore_NEW;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import evtevia.biggerbutt.yoga.booty.exercise.widerhip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.Constants;
import unnamed.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class ChooseGenderActivityTest {

    /** The launcher activity, started as the manifest launches it. */
    static Activity launch() throws Exception {
        // The launch intent is resolved from the manifest, so the test follows whichever activity
        // the manifest marks as the launcher.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("evtevia.biggerbutt.yoga.booty.exercise.widerhip");
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    static Intent choose(Activity activity, int button) {
        // A button of 0 taps no gender and only presses Next.
        if (button != 0) {
            activity.findViewById(button).performClick();
        }
        activity.findViewById(R.id.btnnxt).performClick();
        // Null when Next started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void femaleThenNextSavesTheLabelAndOpensTheFemaleStore() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.btn_female).performClick();
        // Selecting shows the female marker and recolors its label.
        assertTrue(activity.findViewById(R.id.femalesele).isShown());
        assertEquals(activity.getColor(R.color.tbtncolor),
                ((TextView) activity.findViewById(R.id.txt_female)).getCurrentTextColor());
        Intent started = choose(activity, 0);
        assertEquals(AppstoreActivity.class.getName(), started.getComponent().getClassName());
        PrefManager prefs = new PrefManager(activity);
        // The gender is stored as the label string, not as a code.
        assertEquals(activity.getString(R.string.female), prefs.getString(Constants.GENDER));
        assertTrue(prefs.getBoolean(Constants.GENDER_SELECTED));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void maleThenNextOpensTheMaleStore() throws Exception {
        Intent started = choose(launch(), R.id.btn_male);
        assertEquals(MaleAppstoreActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void nextWithNothingChosenOnlyAsks() throws Exception {
        Activity activity = launch();
        // With nothing chosen, Next only shows the select-gender toast. No screen starts, nothing
        // is stored and the chooser stays open.
        assertNull(choose(activity, 0));
        assertEquals(activity.getString(R.string.select_gender), ShadowToast.getTextOfLatestToast());
        PrefManager prefs = new PrefManager(activity);
        assertNull(prefs.getString(Constants.GENDER));
        assertFalse(prefs.getBoolean(Constants.GENDER_SELECTED) || activity.isFinishing());
    }
}
