/*
 * Starts the app from its launcher entry, follows each screen it opens to the last one and prints
 * the text visible there, so the result of a start can be read from the test output. TestApp
 * supplies the network, the application and activity starting; open turns the launch intent into a
 * started activity, and print walks the view tree. Only the latest dialog and notice are printed,
 * and only when they are visible or have a view.
 */
package com.dralaria.gestiongpivc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The start (README: mvn -q -B test -Dtest=StartApp). Android is the host and Robolectric stands in
 * for it: this launches the activity that the manifest names as launcher with a MAIN/LAUNCHER
 * intent, with a network up, lets the splash's 2 s pass, and prints the screen that opened.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestApp.network();
        Application app = TestApp.app();
        // The package manager's launch intent targets the launcher activity declared in the
        // manifest.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(intent);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Follows each newly started activity until one starts nothing more, so screen ends on the
        // last one opened.
        while (shadowOf(screen).peekNextStartedActivity() != null) {
            screen = TestApp.follow(screen);
        }

        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView(), "  ");
        // Only the most recent dialog is considered, and it is printed only if it is still
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        Toast toast = ShadowToast.getLatestToast();
        // A notice is printed only when it has a view to walk.
        if (toast != null && toast.getView() != null) {
            System.out.println("Notice:");
            print(toast.getView(), "  ");
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded from the intent's component name, so the intent itself,
        // with its MAIN/LAUNCHER data, is passed to the activity.
        return TestApp.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass, such as a Button or an EditText, prints its text; empty text
        // prints nothing.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.println(indent + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the same indent, so the output is a flat list of texts in tree
                // order.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
