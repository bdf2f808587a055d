package com.belsavex.groupbuy.Util;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * An iOS-style loading box: a spinner over "加载中..." on a dark rounded square. It can be shown
 * and dismissed any number of times; a second show while showing and a dismiss while hidden do
 * nothing.
 */
public class IOSLoadingDialog extends DialogFragment {

    /**
     * Read in onCreateDialog, so a change takes effect at the next show.
     */
    private boolean onTouchOutside = true;
    /** A show was asked for and no dismiss since. */
    private boolean requested;

    public IOSLoadingDialog setOnTouchOutside(boolean onTouchOutside) {
        this.onTouchOutside = onTouchOutside;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(onTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // No dimming of the screen behind.
            window.setDimAmount(0f);
        }
        return dialog;
    }

    /** The box is the fragment's view, so isVisible() tells whether it is on screen. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;

        LinearLayout box = new LinearLayout(getActivity());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int size = (int) (110 * density);
        box.setMinimumWidth(size);
        box.setMinimumHeight(size);
        int padding = (int) (16 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // 80% opaque black.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(10 * density);
        box.setBackground(background);

        ProgressBar progressBar = new ProgressBar(getActivity());
        box.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        TextView text = new TextView(getActivity());
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (10 * density);
        box.addView(text, textParams);
        return box;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The flag blocks a second show before the first commit has run; isAdded() is still false
        // during that time.
        if (requested) {
            return;
        }
        requested = true;
        // executePendingTransactions may only run on the main thread, so it is skipped on other
        // threads.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                // Lets a removal from the last dismiss finish first, so the box is added afresh.
                manager.executePendingTransactions();
            } catch (IllegalStateException e) {
                // Already inside a transaction: the show below still queues.
            }
        }
        try {
            // The first tag stays: a fragment's tag cannot change while it is still held.
            super.show(manager, getTag() != null ? getTag() : tag);
        } catch (IllegalStateException e) {
            // The screen is already saving its state or gone: nothing is shown.
            requested = false;
        }
    }

    @Override
    public void dismiss() {
        if (!requested) {
            return;
        }
        requested = false;
        // Allowing state loss lets a dismiss that comes after the screen saved its state go
        // through without throwing.
        dismissAllowingStateLoss();
    }

    /** Closed by the user (back, or outside when allowed). */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialog != getDialog()) {
            // The late notice of a dialog from an earlier show must not close the current one.
            return;
        }
        super.onDismiss(dialog);
        // Cleared so the next show is not ignored.
        requested = false;
    }
}
