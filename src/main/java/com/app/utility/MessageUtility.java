/*
 * Shows modal bottom sheets and a tooltip popup. The message and custom sheets reuse a
 * BottomSheetFragment found by tag in the activity's support fragment manager, or create one. Each
 * sheet gets a callback that binds the view it receives, is configured, and is shown under the
 * same tag, and user choices come back through the CallbackListener's fields and its callback
 * method. The context must be an AppCompatActivity, otherwise the cast fails and the exception is
 * only printed.
 */
package com.app.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.app.extension.R;
import com.app.extension.databinding.WarningBottomsheetBinding;
import com.app.generic.BottomSheetFragment;
import com.app.generic.CallbackListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class MessageUtility {
    public static void showMessage(Context context, String msg, CallbackListener callback) {
        // Two-button form, with labels taken from the yes and no string resources.
        showMessage(context, msg, context.getString(R.string.yes), context.getString(R.string.no), callback);
    }
    public static void showMessage(Context context, String msg, String yes) {
        // An empty No label hides the No button, giving a single-button sheet. With a null
        // callback, the button only closes the sheet.
        showMessage(context, msg, yes, "", null);
    }
    public static void showMessage(Context context, String msg, String yes, CallbackListener callback) {
        showMessage(context, msg, yes, "", callback);
    }

    private static final int warningLayout = R.layout.warning_bottomsheet;
    public static void showMessage(Context context, String msg, String yes, String no, CallbackListener callback) {
        try {
            // Looking up the tag first reuses a sheet already in the fragment manager instead of
            // creating a second one.
            BottomSheetFragment warningBottomSheetFragment = (BottomSheetFragment) ((AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag("WarningBottomSheet");
            if (warningBottomSheetFragment == null)
                warningBottomSheetFragment = new BottomSheetFragment();
            // Effectively final copy, so the click lambdas can capture the fragment.
            BottomSheetFragment finalWarningBottomSheetFragment = warningBottomSheetFragment;
            warningBottomSheetFragment.viewCallback(view -> {
                WarningBottomsheetBinding binding = DataBindingUtil.bind(view);
                if (binding == null)
                    return;
                binding.tvWarningMesssage.setText(msg);
                binding.tvNo.setText(no);
                // A null or empty label removes its button with GONE.
                binding.btnNo.setVisibility(no != null && !no.isEmpty() ? View.VISIBLE : View.GONE);
                // Each button dismisses the sheet before invoking the callback, and booleanvalue
                // tells the callback which one was pressed: false for No, true for Yes.
                binding.btnNo.setOnClickListener(view1 -> {
                    finalWarningBottomSheetFragment.dismiss();
                    if (callback != null) {
                        callback.booleanvalue = false;
                        callback.callback();
                    }
                });
                binding.tvYes.setText(yes);
                binding.btnYes.setVisibility(yes != null && !yes.isEmpty() ? View.VISIBLE : View.GONE);
                binding.btnYes.setOnClickListener(view1 -> {
                    finalWarningBottomSheetFragment.dismiss();
                    if (callback != null) {
                        // Only Yes stores the sheet's view in callback.view, so after No the field
                        // keeps any earlier value.
                        callback.view = view;
                        callback.booleanvalue = true;
                        callback.callback();
                    }
                });
            });
            warningBottomSheetFragment.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Not cancelable, so back presses and outside touches do not close the sheet.
            warningBottomSheetFragment.setCancelable(false);
            warningBottomSheetFragment.inflate(warningLayout);
            warningBottomSheetFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "WarningBottomSheet");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showCustom(Context context, int fragment, CallbackListener callback) {
        showCustom(context, fragment, callback, false, "CustomBottomSheet");
    }
    public static void showCustom(Context context, int fragment, CallbackListener callback, String tag) {
        showCustom(context, fragment, callback, false, tag);
    }
    /**
     * callback is used without a null check and receives the view in callback.view, so the caller
     * can wire up its own layout. The shorter overloads pass false for cancelable, and the
     * two-argument one passes "CustomBottomSheet" as the tag.
     */
    public static void showCustom(Context context, int fragment, CallbackListener callback, Boolean cancelable, String tag) {
        try {
            BottomSheetFragment customBottomSheetFragment = (BottomSheetFragment) ((AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag(tag);
            if (customBottomSheetFragment == null)
                customBottomSheetFragment = new BottomSheetFragment();
            customBottomSheetFragment.viewCallback(view -> {
                callback.view = view;
                callback.callback();
            });
            customBottomSheetFragment.setState(BottomSheetBehavior.STATE_EXPANDED);
            customBottomSheetFragment.setCancelable(cancelable);
            customBottomSheetFragment.inflate(fragment);
            customBottomSheetFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismiss(Context context, String tag){
        try {
            if (tag == null || tag.isEmpty())
                tag = "CustomBottomSheet";

            BottomSheetFragment customBottomSheetFragment = (BottomSheetFragment) ((AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag(tag);
            customBottomSheetFragment.dismiss();
        }catch (RuntimeException e){
            e.printStackTrace();
        }
    }

    public static void DisplayPopupWindow(View anchorView, String text) {
        // A new popup is built on each call and no reference is kept, so it closes only by an
        // outside touch or back, which its focusable setting allows.
        final PopupWindow popup = new PopupWindow(anchorView.getContext());
        LayoutInflater layoutInflater = (LayoutInflater) anchorView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View layout = layoutInflater.inflate(R.layout.tooltip_content, null);
        TextView tooltipTv = layout.findViewById(R.id.tooltip_tv);
        tooltipTv.setText(text);
        popup.setContentView(layout);
        // Set content width and height
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // Closes the popup window when touch outside of it - when looses focus
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(null);
        // Show anchored to the view
        popup.showAsDropDown(anchorView, 0, 0, Gravity.CENTER);
    }
}
