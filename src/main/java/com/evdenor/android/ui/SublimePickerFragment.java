/*
 * Builds the picker view in code in onCreateView, reading its options from the fragment arguments.
 * Both picker outcomes go through one listener, which forwards them to the Callback set by
 * setCallback and then dismisses the dialog. The Callback is a plain field and is not saved in the
 * fragment's state, so a recreated fragment has none until the host sets it again.
 */
package com.evdenor.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

/**
 * Dialog that hosts a SublimePicker, opened with the SublimeOptions passed under "SUBLIME_OPTIONS",
 * and hands the user's choice to the Callback before it closes.
 */
public class SublimePickerFragment extends DialogFragment {

    /**
     * Optional: with no callback, a choice or a cancel still closes the dialog but reports
     * nothing.
     */
    private Callback mCallback;

    /**
     * Created with the fragment and handed to initializePicker, so the picker reports its outcome
     * through this listener.
     */
    private final SublimeListenerAdapter mListener = new SublimeListenerAdapter() {
        @Override
        public void onCancelled() {
            if (mCallback != null) {
                mCallback.onCancelled();
            }
            dismiss();
        }

        @Override
        public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker,
                                            SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            if (mCallback != null) {
                mCallback.onDateTimeRecurrenceSet(selectedDate, hourOfDay, minute, recurrenceOption, recurrenceRule);
            }
            dismiss();
        }
    };

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        SublimePicker picker = new SublimePicker(requireContext());
        // Without arguments, or without that key, the picker is initialized with null options.
        SublimeOptions options = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            options = arguments.getParcelable("SUBLIME_OPTIONS");
        }
        picker.initializePicker(options, mListener);
        // The picker itself is the dialog's whole content view.
        return picker;
    }

    /**
     * Mirrors the listener's two outcomes, without the picker instance.
     */
    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                     String recurrenceRule);
    }
}
