/*
 * A loop builds each activity from the intent the previous screen started, idles it for up to five
 * seconds and hands it to show. It then uses up start.taps until a tap yields a new intent. The
 * walk ends after ten screens, or when a screen has started nothing and no taps are left. Tap ids
 * that resolve to nothing or to a hidden view are dropped and the next one is tried. find and show
 * both walk the view tree through all, which lists it breadth-first.
 */
package com.nordator.credit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (the host's part): launches the launcher activity through WorkApp as a user's tap does, follows the
 * activities it starts, prints each screen's class and visible texts and writes a PNG of it under target/screens.
 * Where a screen starts nothing by itself, it taps the next view named in -Dstart.taps (ids, comma-separated),
 * paging a ViewPager to its end first as a user swipes.
 * Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestCase {

    @Test
    public void start() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The first activity answering MAIN and LAUNCHER in the app's package is used; get(0)
        // throws if there is none.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(context, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Defaults to the single id guidr_txt; it is copied into a mutable list because taps are
        // used up with remove(0).
        List<String> taps = new ArrayList<>(List.of(System.getProperty("start.taps", "guidr_txt").split(",")));
        File dir = new File("target/screens");
        dir.mkdirs();
        // At most ten screens, so a cycle of screens cannot loop forever.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            show(screen, activity, dir);
            intent = shadowOf(activity).getNextStartedActivity();
            while (intent == null && !taps.isEmpty()) {
                // getIdentifier returns 0 for an unknown name, which find maps to null, so a bad
                // id is simply skipped.
                View view = find(activity, context.getResources().getIdentifier(taps.remove(0), "id", context.getPackageName()));
                if (view == null) continue;
                view.performClick();
                ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The activity class must be on the test classpath; a missing class fails the test.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static View find(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        for (View pager : all(root)) {
            if (pager instanceof ViewPager && ((ViewPager) pager).getAdapter() != null) {
                ViewPager viewPager = (ViewPager) pager;
                // Each pager is stepped one page at a time, with idling in between, up to its last
                // page (count - 1).
                while (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    ShadowLooper.idleMainLooper();
                }
            }
        }
        View view = id == 0 ? null : root.findViewById(id);
        // Only a view that is shown counts, so a tap never lands on something hidden.
        return view != null && view.isShown() ? view : null;
    }

    private static void show(int screen, Activity activity, File dir) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + screen + ": " + activity.getClass().getName());
        for (View view : all(root)) {
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                System.out.println("   " + ((TextView) view).getText());
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            System.out.println("   dialog:");
            for (View view : all(dialog.getWindow().getDecorView())) {
                if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                    System.out.println("     " + ((TextView) view).getText());
                }
            }
        }
        // Width and height are at least 1 because createBitmap rejects zero sizes, as happens for
        // a root that has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // File names start with the screen number, so the pictures sort in the order the screens
        // were visited.
        File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    private static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        // The list grows while it is being iterated, which gives breadth-first order without a
        // separate queue.
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int j = 0; j < group.getChildCount(); j++) views.add(group.getChildAt(j));
            }
        }
        return views;
    }
}
