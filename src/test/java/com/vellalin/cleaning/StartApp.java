package com.vellalin.cleaning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's start under Robolectric (the host): launches the manifest's launcher intent as
 * Android would, follows the screens the app opens as time passes until one stays, then prints
 * that screen (activity and visible texts) and saves its screenshot to target/start.png.
 * Run it with the README's start command; it starts the server replacement itself. The property
 * "tap" may name views (ids, comma-separated) to click in turn on the screens reached, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestServer.get();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String[] taps = System.getProperty("tap", "").split(",");
        int tapped = 0;
        Deque<Activity> stack = new ArrayDeque<>();
        Set<Activity> startedForResult = new HashSet<>();
        while (true) {
            if (intent != null) {
                // Read before the new screen is built. It tells whether the screen now on top
                // started this intent for a result. Null when there is no screen yet.
                IntentForResult forResult = stack.isEmpty() ? null : shadowOf(stack.peek()).getNextStartedActivityForResult();
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // Finished screens are dropped before the push, so the stack keeps only live
                // screens under the new one.
                stack.removeIf(Activity::isFinishing);
                stack.push(Robolectric.buildActivity(cls, intent).setup().get());
                // filterEquals compares action, data, type, component and categories, not extras.
                if (forResult != null && forResult.intent.filterEquals(intent)) {
                    startedForResult.add(stack.peek());
                }
            } else if (stack.peek().isFinishing() && stack.size() > 1) {
                Activity finished = stack.pop();
                if (startedForResult.contains(finished)) {
                    // A screen started for a result always hands RESULT_CANCELED with no data to
                    // the one below. It does this whether or not it set a result.
                    shadowOf(stack.peek()).receiveResult(finished.getIntent(), Activity.RESULT_CANCELED, null);
                }
            } else if (tapped < taps.length && !taps[tapped].isEmpty()) {
                System.out.println("Tap " + taps[tapped] + " on " + stack.peek().getClass().getSimpleName());
                // The id is looked up by name among the app's own resources.
                stack.peek().findViewById(stack.peek().getResources().getIdentifier(taps[tapped++], "id", stack.peek().getPackageName())).performClick();
            } else {
                break;
            }
            // Runs on the new top screen, so its timers get the time to open the next one.
            settle(stack.peek());
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Activity activity = stack.peek();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getName() + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Lets time pass for the app (its looper's clock too, so its timers run) until it opens or
     * closes a screen, or 8 s pass.
     */
    private static void settle(Activity current) throws InterruptedException {
        // 80 rounds of 100 ms make 8 s of looper time. The 20 ms real sleep gives the app's
        // background threads time to post their replies.
        for (int i = 0; i < 80 && !current.isFinishing()
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Hidden views and everything under them are skipped, so only what a user sees is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
