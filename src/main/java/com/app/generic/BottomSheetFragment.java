/*
 * Bottom-sheet dialog fragment that inflates the layout id given to inflate(), or an empty sheet
 * layout when none was given, and hands the inflated view to a callback. The sheet state, expanded
 * by default, is stored in a field; setState applies it at once if the dialog exists, and the show
 * listener applies it again when the dialog appears, so it may be called before or after showing.
 * The callback fires from onActivityCreated, after onCreateView has stored the view in v.
 */
package com.app.generic;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.extension.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetFragment extends BottomSheetDialogFragment {
    BottomSheetViewListener listener;
    Integer bottomSheetState = BottomSheetBehavior.STATE_EXPANDED;

    View v;
    /**
     * -1 marks that no layout was chosen.
     */
    int res = -1;


    /**
     * Must be called before the fragment is shown, since onCreateView reads res.
     */
    public void inflate(int res) {
        this.res = res;
    }

    public void setState(int state) {
        bottomSheetState = state;
        // getDialog is null before the dialog is created; then the state is only stored for the
        // show listener.
        final BottomSheetDialog dialog = ((BottomSheetDialog) getDialog());
        if (dialog != null)
            dialog.getBehavior().setState(bottomSheetState);
    }

    public void viewCallback(BottomSheetViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public interface BottomSheetViewListener {
        void onCreateView(View v);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Needed because setState may run before the dialog exists, when only the field holds the
        // wanted state.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                final BottomSheetDialog bottomSheetDialog = ((BottomSheetDialog) getDialog());

                // Apply the stored state once the dialog is shown
                if (bottomSheetDialog != null)
                    bottomSheetDialog.getBehavior().setState(bottomSheetState);


            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back to the empty sheet layout so a fragment with no layout set still shows.
        if (res == -1)
            return inflater.inflate(R.layout.empty_bottom_sheet, container, false);

        else {
            v = inflater.inflate(res, container, false);
            // The Test logs trace lifecycle order: onCreateView logs 1, onViewCreated logs 3, and
            // onActivityCreated logs 2 last.
            Log.i("Test", "1");
            return v;
        }


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("Test", "2");
        // The callback fires only for a custom layout; the empty sheet gives the listener nothing.
        if (res != -1) {
            if (listener != null)
                listener.onCreateView(v);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i("Test", "3");
    }
}
