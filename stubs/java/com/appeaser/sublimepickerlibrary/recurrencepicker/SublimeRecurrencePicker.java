// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary:sublimepickerlibrary, not served):
// recurrencepicker.SublimeRecurrencePicker, of which the app uses only the option type.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {

    /** How the picked date repeats. */
    public enum RecurrenceOption {DOES_NOT_REPEAT, DAILY, WEEKLY, MONTHLY, YEARLY, CUSTOM}

    private SublimeRecurrencePicker() {
    }
}
