/*
 * Reuses the launch, choose and open helpers of the other two tests, so it follows the same path
 * they check. Native graphics mode makes drawing into a bitmap produce real pixels at the fixed
 * screen size.
 */
package evtevia.biggerbutt.yoga.booty.exercise.widerhip.Appstore_NEW;

import static android.os.Looper.getMainLooper;
import static evtevia.biggerbutt.yoga.booty.exercise.widerhip.Appstore_NEW.AllApp_ActivityTest.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import evtevia.biggerbutt.yoga.booty.exercise.widerhip.R;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's host on this machine (README): starts the launcher, taps the gender of -Dgender
 * (Female by default) and Next, opens the screen that Next started, saves target/gender.png
 * and target/store.png, prints what each list shows and taps the first card.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class AppStart {

    /**
     * Runs 25 ms of pending main looper work first so the latest layout is drawn. The PNG goes to
     * target/ under the working directory, which must already exist for the stream to open.
     */
    static void screenshot(Activity activity, String name) throws Exception {
        shadowOf(getMainLooper()).idleFor(25, TimeUnit.MILLISECONDS);
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        Activity chooser = ChooseGenderActivityTest.launch();
        // Only the exact value "Male" picks the male button; an unset or any other value picks
        // female.
        boolean male = "Male".equals(System.getProperty("gender"));
        Intent next = ChooseGenderActivityTest.choose(chooser, male ? R.id.btn_male : R.id.btn_female);
        screenshot(chooser, "gender");
        AllApp_Activity store = AllApp_ActivityTest.open(
                Class.forName(next.getComponent().getClassName()).asSubclass(AllApp_Activity.class));
        // Forty more rounds of 25 ms sleep plus looper time give work still in flight, such as
        // icon loads, a chance to finish before the screenshot.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idleFor(25, TimeUnit.MILLISECONDS);
        }
        screenshot(store, "store");
        System.out.println(store.getClass().getSimpleName() + " apps: " + texts(store.appListView, R.id.tvappname)
                + "; related: " + texts(store.subAppListView, R.id.tvappname)
                + "; trending: " + texts(store.tradingAppListView, R.id.tvappname));
        store.appListView.getChildAt(0).findViewById(R.id.appsdetails).performClick();
        Thread.sleep(1000);
    }
}
