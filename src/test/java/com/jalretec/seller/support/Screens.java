/*
 * Keeps a stack of Robolectric activity controllers and moves screens through their lifecycle as
 * the app starts and finishes them. start pushes a screen, and follow repeatedly idles the main
 * looper, closes finishing screens and pushes newly started ones until a pass changes nothing.
 * close hands a result back to the screen below when the closed one was on top and had been
 * started for a result, then restarts and resumes that screen. waitFor and pause call follow in 20
 * ms steps so background replies get delivered. click, type, clickText and back each end with
 * follow.
 */
package com.jalretec.seller.support;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's screens the way Android would: activities the app starts are created on top,
 * finished ones are destroyed, their results handed back to the screen that started them for a
 * result, and the main looper runs while background requests answer.
 */
public class Screens {
    /**
     * The three lists are parallel: index i of each belongs to the same screen, and push, close
     * and closeAll keep them aligned.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> startIntents = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();

    public <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Class<T> type, Intent intent) {
        // -1 because a screen the test starts itself has no requester to hand a result to.
        push(Robolectric.buildActivity(type, intent), intent, -1);
        follow();
        return (T) current();
    }

    public Activity current() {
        // Null when no screen is open; view, clickText and back expect at least one.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            list.add(c.get());
        }
        return list;
    }

    private void push(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
        // The old top is paused before the new screen is set up (created, started, resumed) and
        // stopped only after, following Android's order.
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        stack.add(controller);
        startIntents.add(intent);
        requestCodes.add(requestCode);
        controller.setup();
        if (stack.size() > 1) {
            stack.get(stack.size() - 2).stop();
        }
    }

    /** Runs the main looper, opens started activities and closes finished ones until nothing changes. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void follow() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = true;
        while (changed) {
            changed = false;
            // Runs tasks posted to the main thread, such as callbacks of background requests.
            shadowOf(Looper.getMainLooper()).idle();
            // Goes top down so removing index i never shifts the indices still to be checked,
            // which are all lower.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing()) {
                    close(i);
                    changed = true;
                }
            }
            // Only one started intent is taken per pass; changed makes the loop run again for the
            // next one.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class type = Class.forName(next.getComponent().getClassName());
                    // A component that is not an Activity is consumed without being pushed.
                    if (Activity.class.isAssignableFrom(type)) {
                        push(Robolectric.buildActivity(type, next), next, requestCode(next));
                    }
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                changed = true;
            }
        }
    }

    /** The request code Robolectric recorded for the start of this intent; -1 for a plain startActivity. */
    private int requestCode(Intent intent) {
        if (stack.isEmpty()) {
            return -1;
        }
        // Reads the for-result records through the bottom screen's shadow and matches the exact
        // Intent object, not an equal one. Records read before the match are consumed.
        ShadowActivity shadow = shadowOf(stack.get(0).get());
        for (ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult(); started != null;
                started = shadow.getNextStartedActivityForResult()) {
            if (started.intent == intent) {
                return started.requestCode;
            }
        }
        return -1;
    }

    private void close(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        Intent startIntent = startIntents.remove(index);
        int requestCode = requestCodes.remove(index);
        // After removal, index equal to size means the removed screen was on top, e.g. three
        // screens and close(2) leave size 2.
        boolean wasTop = index == stack.size();
        Activity finished = controller.get();
        controller.pause().stop().destroy();
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            Activity requester = below.get();
            // A screen below that is itself finishing is not resumed; the descending loop in
            // follow closes it in the same pass.
            if (!requester.isFinishing()) {
                if (requestCode >= 0) {
                    // Delivers the finished screen's result code and data to the requester's
                    // onActivityResult; a plain start (-1) gets nothing.
                    shadowOf(requester).receiveResult(startIntent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
                below.restart().resume();
            }
        }
    }

    /** Follows the app until the condition holds; fails after the timeout. */
    public void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            // The condition is checked after follow, and before the deadline test, so it is always
            // checked at least once.
            follow();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The sleep gives background threads time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets background work go on for a while. */
    public void pause(long millis) {
        // Unlike waitFor there is no condition; a zero or negative time runs follow not at all.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public <T extends Activity> T waitForScreen(Class<T> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(current()));
        return type.cast(current());
    }

    /** A view of the top screen or of the dialog shown over it. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        // A matching id inside a shown dialog wins over one on the screen below.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View found = dialog.getWindow().getDecorView().findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        View found = current().findViewById(id);
        if (found == null) {
            // Names the missing id by its resource entry name and the top screen's class.
            throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)
                    + " on " + current().getClass().getSimpleName());
        }
        return (T) found;
    }

    public void click(int id) {
        View v = view(id);
        v.performClick();
        follow();
    }

    public void type(int id, String text) {
        TextView v = view(id);
        v.setText(text);
        follow();
    }

    /** Clicks the first shown view whose text is the given text, in the dialog shown if any, else on the top screen. */
    public void clickText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() && dialog.getWindow() != null
                ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
        View found = findText(root, text);
        // When the dialog was searched and lacks the text, the screen underneath is searched too.
        if (found == null && root != current().getWindow().getDecorView()) {
            found = findText(current().getWindow().getDecorView(), text);
        }
        if (found == null) {
            throw new AssertionError("no view with text " + text);
        }
        found.performClick();
        follow();
    }

    private static View findText(View view, String text) {
        View clickable = Views.labelled(view, text);
        // Climbs from the matching text view to its nearest clickable ancestor, such as a
        // clickable row around a label; without one it stops at the topmost View parent and clicks
        // that.
        while (clickable != null && !clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        return clickable;
    }

    public void back() {
        // A back press that finishes the screen is turned by follow into its close and the resume
        // of the one below.
        current().onBackPressed();
        follow();
    }

    /** Closes every open screen. */
    public void closeAll() {
        // Destroys top down, handing back no results and resuming nothing, unlike close.
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).pause().stop().destroy();
        }
        stack.clear();
        startIntents.clear();
        requestCodes.clear();
    }
}
