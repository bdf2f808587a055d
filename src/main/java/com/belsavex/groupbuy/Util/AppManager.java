package com.belsavex.groupbuy.Util;

import android.app.Activity;
import android.content.Context;

import com.belsavex.groupbuy.Activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The stack of open screens. BaseActivity adds each screen in onCreate and removes it in
 * onDestroy; the top of the stack is the current screen and the bottom the first one opened.
 */
public class AppManager {

    /**
     * Static, so the stack is shared by every caller; the manager instance holds no state of its
     * own.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // A screen already in the stack is not added again, so each screen is listed once and the
        // loops below finish it once.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * The H5 "updateBack" event: toRoot "true" goes back to the main screen, otherwise the top
     * returnNum screens are closed.
     */
    public void addActivity(Context context, int returnNum, String toRoot) {
        // Only the exact text "true" goes back to the root; null or any other text closes
        // returnNum screens instead.
        if ("true".equals(toRoot)) {
            finishActivitys();
        } else {
            finishActivitys(returnNum);
        }
    }

    /** The first screen still open (the bottom of the stack), or null. */
    public Activity getfristActivity() {
        return activityStack.isEmpty() ? null : activityStack.firstElement();
    }

    /** Finishes the current screen (the top of the stack). */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed before finish() so the stack stops listing it at once; the removal from
            // onDestroy then finds nothing left to remove.
            activityStack.remove(activity);
            // A screen that is already closing is not told to finish a second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every open screen of this class. */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because finishActivity removes from the stack; changing the stack
        // while looping over it directly would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Exact class only: subclasses of cls stay open.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /** Back to the root: finishes every screen except MainActivity. */
    public void finishActivitys() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!(activity instanceof MainActivity)) {
                finishActivity(activity);
            }
        }
    }

    /** Closes the top num screens, never MainActivity. */
    public void finishActivitys(Integer num) {
        // A null count closes nothing.
        int count = num == null ? 0 : num;
        List<Activity> list = new ArrayList<>(activityStack);
        // Works from the top down and stops at the first MainActivity even if count is left. For
        // example, with [Main, A, B] and num 5, B and A close and Main stays.
        for (int i = list.size() - 1; i >= 0 && count > 0; i--) {
            Activity activity = list.get(i);
            if (activity instanceof MainActivity) {
                break;
            }
            finishActivity(activity);
            count--;
        }
    }

    /** Closes every screen opened over MainActivity. */
    public void mainfinishActivity() {
        finishActivitys();
    }

    private void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        activityStack.clear();
    }

    /** Leaves the app: finishes every screen, then ends the process. */
    public void appExit() {
        try {
            finishAllActivity();
        } finally {
            // In finally, so the process ends even if finishing a screen throws.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
