/*
 * Keeps a stack of live activities as Entry records, bottom first, and gives each Android
 * lifecycle step to its Robolectric controller. Work always ends in settle, which idles the main
 * looper, starts the activities the app asked for through start (which checks toFront for
 * singleTask) and closes finishing ones through finish, handing results back to callers. run and
 * runUntil advance in 10 ms steps that sleep real time, idle the looper for the same time, and let
 * scrolling views compute their scroll. The hand methods search only the topmost window of the top
 * activity, found by reflection on WindowManagerGlobal, and each call settles before it returns.
 */
package com.velvotor.cn.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part of running the app under Robolectric, as Android would: it starts the activities the app
 * asks for, stops and destroys the ones that finish, hands results back, keeps the main looper's clock moving
 * with real time, and offers the user's hands: screen, tap, type, back. It touches the app only through views,
 * intents and the looper. The start and the tests both drive the app through it.
 */
public final class Host {
    /**
     * One live activity together with the activity that started it and its intent, so a result can
     * be handed back when it finishes.
     */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        /**
         * Null for the launcher activity, which nothing in the app started.
         */
        final Activity caller;
        final Intent intent;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent intent) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
        }
    }

    /**
     * Bottom first: the last entry is the top activity, the one that is resumed.
     */
    private final List<Entry> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final WebPages webPages = new WebPages();
    /**
     * Counts the toasts already printed, so each shown toast is reported exactly once.
     */
    private int toastsSeen;
    /**
     * Numbers the screenshot files from 1 up, each call taking the next number.
     */
    private int shots;
    /** Intents the app started for other apps (the installer, a browser...), in order. */
    public final List<Intent> otherApps = new ArrayList<>();
    /**
     * When true, say() prints each lifecycle step, toast and missed match.
     */
    public boolean verbose = true;

    /** Starts the manifest's launcher activity, as the home screen does. */
    public Activity launch() {
        // Resolved through the package manager, so the launcher activity comes from the manifest
        // rather than being named here.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        intent.setComponent(new ComponentName(app.getPackageName(), info.activityInfo.name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent, null);
        // Settling lets the launcher activity's own start requests run before top() is returned.
        settle();
        return top();
    }

    /** Ends every activity, top first, as the system does when the user removes the app's task. */
    public void close() {
        while (!stack.isEmpty()) {
            Entry entry = stack.remove(stack.size() - 1);
            try {
                ActivityController<? extends Activity> controller = entry.controller;
                // Only a resumed activity is paused; those below the top were already stopped when
                // something covered them.
                if (controller.get().isResumed()) {
                    controller.pause();
                }
                controller.stop().destroy();
            } catch (RuntimeException e) {
                say("while closing: " + e);
            }
        }
        settle();
    }

    /** How many activities are alive. */
    public int depth() {
        return stack.size();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Runs the main looper for ms of real time: background work (network) goes on meanwhile. */
    public void run(long ms) {
        // A do-while, so even run(0) takes one 10 ms step.
        long end = System.currentTimeMillis() + ms;
        do {
            step(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs until the condition holds or ms of real time pass; returns the condition. */
    public boolean runUntil(BooleanSupplier condition, long ms) {
        // The condition is checked before each step, so one already true returns at once without
        // running anything, and false comes only after the deadline.
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            step(10);
        }
        return true;
    }

    /**
     * Sleeping lets background threads such as network calls progress while the looper's clock
     * moves by the same amount; run(300) makes about 30 steps of 10 ms, so delays posted by the
     * app fall due close to real time.
     */
    private void step(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        for (View root : windows()) {
            // Each window's scrolling views advance as on a display frame, and each root is given
            // to WebPages.
            frame(root);
            webPages.check(root);
        }
        // Anything the step's messages started or finished is handled before the next step.
        settle();
    }

    /** What a display frame does for scrolling views: lets each one advance its scroll (pagers, scrollers). */
    private static void frame(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                frame(group.getChildAt(i));
            }
        }
    }

    /** Handles what the app asked for: activities to start and activities that finished. */
    public void settle() {
        // At most 50 rounds; each idles the looper, starts every queued intent and finishes at
        // most one finishing activity, and returns once a round changes nothing, so a chain of
        // starts that never ends is cut off.
        for (int guard = 0; guard < 50; guard++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // The caller is the current top, so in one batch a second intent is credited to
                // the activity the first one just created.
                start(next, top());
                changed = true;
            }
            // Searches from the top and stops after one finish, since finishing shifts indices and
            // may resume another; the next round finds the rest.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().isFinishing()) {
                    finish(i);
                    changed = true;
                    break;
                }
            }
            reportToasts();
            if (!changed) {
                return;
            }
        }
    }

    private void start(Intent intent, Activity caller) {
        // An intent no activity of this app answers is kept in otherApps instead of being started.
        Class<? extends Activity> cls = resolve(intent);
        if (cls == null) {
            otherApps.add(intent);
            say("intent for another app, not handled here: " + describe(intent));
            return;
        }
        if (toFront(cls, intent)) {
            return;
        }
        Activity previous = top();
        // The old top is paused before the new activity is created, and stopped only after the new
        // one is set up, in Android's order.
        if (previous != null) {
            stack.get(stack.size() - 1).controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(new Entry(controller, caller, intent));
        say("start " + cls.getName());
        // setup runs create, start, postCreate, resume and visible in turn.
        controller.setup();
        // A previous activity that already called finish is not stopped here; settle finishes it
        // instead.
        if (previous != null && !previous.isFinishing()) {
            stopQuietly(stack.get(stack.size() - 2).controller);
        }
    }

    /**
     * A singleTask activity (its manifest entry) that is alive is not started again, as on Android: the
     * activities above it finish, and it gets the intent through onNewIntent before it resumes.
     */
    private boolean toFront(Class<? extends Activity> cls, Intent intent) {
        // Ends at the highest matching entry, the instance nearest the top.
        int at = -1;
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).controller.get().getClass() == cls) {
                at = i;
            }
        }
        try {
            // Any launch mode other than singleTask returns false, and the caller creates another
            // instance.
            if (at < 0 || app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).launchMode
                    != ActivityInfo.LAUNCH_SINGLE_TASK) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // Every activity above the target is torn down, top first.
        while (stack.size() - 1 > at) {
            Entry entry = stack.remove(stack.size() - 1);
            Activity activity = entry.controller.get();
            say("finish " + activity.getClass().getName());
            try {
                entry.controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                say("while finishing: " + e);
            }
            // A caller still alive gets RESULT_CANCELED, as Android gives to an activity finished
            // by clearing the task above.
            if (entry.caller != null && stack.stream().anyMatch(e -> e.controller.get() == entry.caller)) {
                try {
                    shadowOf(entry.caller).receiveResult(entry.intent, Activity.RESULT_CANCELED, null);
                } catch (RuntimeException notForResult) {
                    // started with plain startActivity: nothing to hand back
                }
            }
        }
        say("to front " + cls.getName());
        ActivityController<? extends Activity> target = stack.get(at).controller;
        // The target is already resumed only if it was itself the top; Android pauses it to
        // deliver onNewIntent, then resumes it.
        if (target.get().isResumed()) {
            target.pause().newIntent(intent).resume();
        } else {
            // Otherwise it was stopped, so it gets the intent, then restarts, resumes and shows.
            target.newIntent(intent).restart().resume().visible();
        }
        return true;
    }

    /** A finger down and up at the centre of the view, dispatched to its window as the system does. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the centre: a 80×40 view at (100, 200) is touched at (140, 220).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up follows 50 ms after the down, well short of a long press.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    private void finish(int index) {
        Entry entry = stack.remove(index);
        Activity activity = entry.controller.get();
        // Computed after removal: the index equals the new size only when the removed entry was
        // the last.
        boolean wasTop = index == stack.size();
        say("finish " + activity.getClass().getName());
        try {
            entry.controller.pause().stop().destroy();
        } catch (RuntimeException e) {
            say("while finishing: " + e);
        }
        if (entry.caller != null && stack.stream().anyMatch(e -> e.controller.get() == entry.caller)) {
            try {
                // The caller gets the code and data the finishing activity set, as
                // onActivityResult would.
                shadowOf(entry.caller).receiveResult(entry.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started with plain startActivity: nothing to hand back
            }
        }
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1).controller;
            // Only when the top finished does the one below come back to the front; a finish lower
            // in the stack leaves the top as it is.
            below.restart().resume().visible();
        }
        if (stack.isEmpty()) {
            say("no activity left: the app is closed");
        }
    }

    private static void stopQuietly(ActivityController<? extends Activity> controller) {
        try {
            // Saves instance state before stopping, as Android does; if saving throws, the
            // activity is still stopped.
            controller.saveInstanceState(new android.os.Bundle()).stop();
        } catch (RuntimeException e) {
            controller.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> resolve(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            // An implicit intent is resolved through the package manager and kept only if it lands
            // in this app's own package; anything else returns null and goes to otherApps.
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            ActivityInfo activityInfo = info == null ? null : info.activityInfo;
            if (activityInfo == null || !app.getPackageName().equals(activityInfo.packageName)) {
                return null;
            }
            component = new ComponentName(activityInfo.packageName, activityInfo.name);
        }
        try {
            // A class that cannot be loaded is also treated as belonging to another app.
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static String describe(Intent intent) {
        // A nested EXTRA_INTENT, as in a chooser, is described recursively after "of", so the log
        // shows both actions.
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (intent.getAction() == null) {
            return intent.toString();
        }
        String text = intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "");
        if (inner != null) {
            text += " of " + describe(inner);
        }
        CharSequence extra = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        return extra != null ? text + " text=" + extra : text;
    }

    private void reportToasts() {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Prints only toasts shown since the last call.
        while (toastsSeen < toasts.size()) {
            say("toast: " + textOf(toasts.get(toastsSeen)));
            toastsSeen++;
        }
    }

    private static String textOf(Toast toast) {
        try {
            // The toast's own text lives in a private field of its shadow and is read by
            // reflection; if that fails, the latest toast's text is used instead.
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            return String.valueOf(text.get(shadowOf(toast)));
        } catch (ReflectiveOperationException e) {
            return ShadowToast.getTextOfLatestToast();
        }
    }

    private void say(String line) {
        if (verbose) {
            System.out.println("host: " + line);
        }
    }

    // ---- windows -------------------------------------------------------------------------------------

    /** The root views of the windows that belong to the top activity, bottom first (activity, dialogs, popups). */
    public List<View> windows() {
        List<View> result = new ArrayList<>();
        Activity activity = top();
        if (activity == null) {
            return result;
        }
        for (View root : allRoots()) {
            // Keeps roots that are attached, visible and whose context unwraps to the top
            // activity, so dialogs and popups of covered activities are left out.
            if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE && activityOf(root.getContext()) == activity) {
                result.add(root);
            }
        }
        // The activity's decor view is always first, even when the window list does not hold it.
        View decor = activity.getWindow().getDecorView();
        if (!result.contains(decor)) {
            result.add(0, decor);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static List<View> allRoots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // A copy, so windows opened or closed while the caller iterates don't change the
            // returned list.
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity activityOf(Context context) {
        // Unwraps ContextWrapper layers until an Activity is found; a dialog's themed wrapper
        // around the activity yields the activity, and a context with no activity yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public String describeScreen() {
        StringBuilder out = new StringBuilder();
        Activity activity = top();
        if (activity == null) {
            return "no activity: the app is closed\n";
        }
        out.append("activity: ").append(activity.getClass().getName()).append('\n');
        List<View> windows = windows();
        for (View root : windows) {
            String kind = root == activity.getWindow().getDecorView() ? "activity window" : "window " + root.getClass().getSimpleName()
                    + " (" + root.getWidth() + "x" + root.getHeight() + ")";
            out.append("== ").append(kind).append('\n');
            listViews(root, out, 1);
        }
        return out.toString();
    }

    private void listViews(View view, StringBuilder out, int depth) {
        // Views that are hidden or have no part on screen are skipped together with their
        // children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // Only views with an id name or non-empty text get a line; others are passed through
        // without indenting.
        if (id != null || (text != null && !text.isEmpty())) {
            out.append("  ".repeat(depth)).append(id == null ? "-" : id).append(' ').append(view.getClass().getSimpleName());
            if (text != null && !text.isEmpty()) {
                out.append(" \"").append(text.replace("\n", "\\n")).append('"');
            }
            if (view.isSelected()) {
                out.append(" [selected]");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children go one level deeper under a view with an id name or any TextView.
                listViews(group.getChildAt(i), out, id != null || text != null ? depth + 1 : depth);
            }
        }
    }

    private static String idName(View view) {
        // The top byte of a resource id is its package: 0x7f for the app, 0x01 for the framework;
        // ids made at run time get no name.
        int packageId = view.getId() >>> 24;
        if (packageId != 0x7f && packageId != 0x01) {
            return null;
        }
        try {
            // An id with no entry in the resources gets no name rather than an error.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Draws the top activity's window and the windows above it into a PNG; returns the file. */
    public File screenshot(File dir) throws Exception {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return null;
        }
        View base = windows.get(0);
        // At least 1×1, since a bitmap cannot have zero size before the window is laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        base.draw(canvas);
        for (int i = 1; i < windows.size(); i++) {
            View w = windows.get(i);
            // Each window above the base first dims everything under it, then is drawn centred
            // over the base.
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((base.getWidth() - w.getWidth()) / 2f, (base.getHeight() - w.getHeight()) / 2f);
            w.draw(canvas);
            canvas.restore();
        }
        dir.mkdirs();
        File file = new File(dir, "screen-" + (++shots) + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }

    // ---- hands ---------------------------------------------------------------------------------------

    /** Finds a shown view in the topmost window by id name, then exact text, then contained text. */
    public View find(String key) {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return null;
        }
        // Only the topmost window is searched, so an open dialog hides the activity's views.
        View root = windows.get(windows.size() - 1);
        // Each pass searches the whole tree before the next starts, so an id name match anywhere
        // wins over an exact text match, and that over contained text.
        for (int pass = 0; pass < 3; pass++) {
            View found = find(root, key, pass, false);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** find(key), or else a view out of sight further along a scrolling page or list, scrolled into sight as a user would. */
    private View reach(String key) {
        View found = find(key);
        List<View> windows = windows();
        // The three passes run again over views out of sight; requestRectangleOnScreen returns
        // true only when a parent scrolled, and only then is the view returned.
        for (int pass = 0; found == null && !windows.isEmpty() && pass < 3; pass++) {
            View hidden = find(windows.get(windows.size() - 1), key, pass, true);
            if (hidden != null && hidden.requestRectangleOnScreen(new Rect(0, 0, hidden.getWidth(), hidden.getHeight()), true)) {
                settle();
                found = hidden;
            }
        }
        return found;
    }

    private static View find(View view, String key, int pass, boolean beyondSight) {
        // isShown needs every ancestor visible; unless beyondSight, part of the view must also be
        // on screen.
        if (!view.isShown() || !beyondSight && !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (pass == 0 && key.equals(idName(view))) {
            return view;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            // && binds tighter than ||, so pass 1 needs exact text and pass 2 contained text.
            if (pass == 1 && text.equals(key) || pass == 2 && text.contains(key)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key, pass, beyondSight);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what find(key) finds: a link inside text, else the nearest clickable view, else an item of a list. */
    public boolean tap(String key) {
        View view = reach(key);
        if (view == null) {
            say("nothing shown matches \"" + key + "\"");
            return false;
        }
        // When the key lies inside spanned text, the first clickable span over it is clicked, as a
        // finger on a link would be, instead of the whole view.
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            int at = text.toString().indexOf(key);
            if (at >= 0) {
                ClickableSpan[] spans = text.getSpans(at, at + key.length(), ClickableSpan.class);
                if (spans.length > 0) {
                    spans[0].onClick(view);
                    settle();
                    return true;
                }
            }
        }
        // Walks up from the match: an item of an AdapterView goes to the list, otherwise the first
        // clickable and enabled view, nearest first, gets the click.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            ViewParent parent = v.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                // performItemClick returns false when the list has no item listener.
                if (!list.performItemClick(v, position, list.getItemIdAtPosition(position))) {
                    // The list has no item listener: the finger's touch goes to what lies under it.
                    touch(view);
                }
                settle();
                return true;
            }
            if (v.isClickable() && v.isEnabled()) {
                v.performClick();
                settle();
                return true;
            }
        }
        // With no clickable ancestor, the matched view itself is clicked.
        view.performClick();
        settle();
        return true;
    }

    public boolean longTap(String key) {
        // Walks up from the match to the first long-clickable view, nearest first.
        for (View v = reach(key); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isLongClickable()) {
                v.performLongClick();
                settle();
                return true;
            }
        }
        say("nothing long-clickable matches \"" + key + "\"");
        return false;
    }

    /**
     * The user's swipe to a view out of sight in a scrolling list or page of the topmost window (by id name, then
     * exact text, then contained text): its scrolling parents, themselves on screen, scroll it into sight.
     */
    public boolean scrollTo(String key) {
        List<View> windows = windows();
        // Same pass order as find: id name, then exact text, then contained text.
        for (int pass = 0; pass < 3 && !windows.isEmpty(); pass++) {
            View found = findBelowFold(windows.get(windows.size() - 1), key, pass);
            if (found != null) {
                // Scrolls the view's parents until the whole view is in sight.
                found.requestRectangleOnScreen(new Rect(0, 0, found.getWidth(), found.getHeight()), true);
                settle();
                return true;
            }
        }
        say("nothing in a scrolling view matches \"" + key + "\"");
        return false;
    }

    private static View findBelowFold(View view, String key, int pass) {
        if (!view.isShown()) {
            return null;
        }
        boolean match = pass == 0 && key.equals(idName(view)) || view instanceof TextView
                && (pass == 1 && ((TextView) view).getText().toString().equals(key) || pass == 2 && ((TextView) view).getText().toString().contains(key));
        if (match) {
            // A match counts only if some ancestor can scroll in any direction and is itself on
            // screen.
            for (View v = view; v.getParent() instanceof View; ) {
                v = (View) v.getParent();
                if ((v.canScrollVertically(1) || v.canScrollVertically(-1) || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1))
                        && v.getGlobalVisibleRect(new Rect())) {
                    return view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findBelowFold(group.getChildAt(i), key, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public boolean type(String id, String text) {
        View view = reach(id);
        if (!(view instanceof EditText)) {
            say("no text field \"" + id + "\"");
            return false;
        }
        // Focus first, as a tap on the field gives it, so focus listeners run before the text
        // changes.
        view.requestFocus();
        ((EditText) view).setText(text);
        settle();
        return true;
    }

    /** The Back key, sent to the topmost window as the system sends it. */
    public void back() {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return;
        }
        View root = windows.get(windows.size() - 1);
        // A down then an up, sent to the topmost window so an open dialog handles Back before the
        // activity.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }
}
