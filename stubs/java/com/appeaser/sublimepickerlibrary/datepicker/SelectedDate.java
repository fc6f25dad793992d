// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary:sublimepickerlibrary, not served):
// datepicker.SelectedDate.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

/** The date, or date range, the user picked. */
public class SelectedDate {

    private final Calendar startDate;
    private final Calendar endDate;

    public SelectedDate(Calendar date) {
        this(date, date);
    }

    public SelectedDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }
}
