/*
 * Each step is BACK for the back key, name=text to set a view's text, or a view name to click, and
 * an empty step only prints. After each step the main looper runs five seconds of queued and
 * delayed work. Then the state line and the visible tree of the showing dialog or the activity are
 * printed. Printing also rebuilds the views map that the next step reads names from.
 */
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// The start (see README): starts -Dactivity, takes each -Dclick step, prints the screen after each.
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Maps names to views on the last printed screen: views with ids appear under their resource
     * entry names, and each TextView also appears under its text unless that name is taken.
     */
    private final Map<String, View> views = new HashMap<>();

    @Test
    public void launch() throws Exception {
        Activity activity = Robolectric.setupActivity(
                Class.forName(System.getProperty("activity")).asSubclass(Activity.class));
        // The leading comma yields an empty first step, so the starting screen is printed before
        // any action; without a click property that is the only step.
        for (String step : ("," + System.getProperty("click", "")).split(",")) {
            String[] typed = step.split("=");
            if (step.equals("BACK")) {
                activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            } else if (typed.length == 2) {
                ((TextView) views.get(typed[0])).setText(typed[1]);
            } else if (!step.isEmpty()) {
                views.get(step).performClick();
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("> " + step + ": orientation " + activity.getRequestedOrientation()
                    + ", finishing " + activity.isFinishing() + ", toast " + ShadowToast.getTextOfLatestToast());
            Dialog dialog = ShadowDialog.getLatestDialog();
            views.clear();
            // While a dialog shows, its window is printed instead, so its buttons become the names
            // the next step can use.
            print((dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView(), "");
        }
    }

    private void print(View view, String indent) {
        // An invisible or gone view hides its whole subtree from both the output and the views
        // map.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            String name = view.getResources().getResourceEntryName(view.getId());
            views.put(name, view);
            line += " " + view.getId() + " " + name;
        }
        if (view instanceof TextView) {
            views.putIfAbsent(((TextView) view).getText().toString(), view);
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof ViewAnimator) {
            line += " child " + ((ViewAnimator) view).getDisplayedChild();
        }
        System.out.println(line);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
