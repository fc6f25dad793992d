// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary:sublimepickerlibrary, not served):
// the SublimePicker view that a picker dialog fragment hosts.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

/**
 * A date picker above a time picker, with Cancel and OK. OK reports the picked day (at midnight),
 * hour and minute, with no recurrence; Cancel reports a cancel.
 */
public class SublimePicker extends FrameLayout {

    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final Button cancelButton;
    private final Button okButton;
    private SublimeListenerAdapter listener;

    public SublimePicker(Context context) {
        this(context, null);
    }

    public SublimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        buttons.addView(cancelButton);
        buttons.addView(okButton);
        column.addView(datePicker);
        column.addView(timePicker);
        column.addView(buttons);
        addView(column);

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelled();
                }
            }
        });
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                Calendar day = Calendar.getInstance();
                day.clear();
                day.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                // This stub always reports DOES_NOT_REPEAT and a null rule; the library's picker
                // can also let the user pick a recurrence when its options allow it.
                listener.onDateTimeRecurrenceSet(SublimePicker.this, new SelectedDate(day),
                        timePicker.getHour(), timePicker.getMinute(),
                        SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
            }
        });
    }

    /** Opens on the options' date and time and reports to the listener. */
    public void initializePicker(SublimeOptions options, SublimeListenerAdapter listener) {
        this.listener = listener;
        if (options == null) {
            options = new SublimeOptions();
        }
        Calendar date = options.getDateParams();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH));
        int[] time = options.getTimeParams();
        timePicker.setIs24HourView(options.is24HourView());
        timePicker.setHour(time[0]);
        timePicker.setMinute(time[1]);
        // The stub shows both pickers at once and only moves focus for TIME_PICKER; the library
        // shows the chosen picker and lets the user switch between them.
        if (options.getPickerToShow() == SublimeOptions.Picker.TIME_PICKER) {
            timePicker.requestFocus();
        }
    }
}
