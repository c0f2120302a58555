// Stand-in for CalendarView (com.haibin:calendarview, not served by any registry): shows the current
// month as a grid of day cells, marks the days of the scheme map in their colour and reports taps.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        build();
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    /** 1 to 12. */
    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Keys are Calendar.toString() (yyyyMMdd); replaces the marks shown. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) {
            schemes.putAll(map);
        }
        build();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    private void build() {
        removeAllViews();
        java.util.Calendar first = (java.util.Calendar) today.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < lead + days || cell % 7 != 0; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 12, 0, 12);
            tv.setTextColor(Color.DKGRAY);
            int day = cell - lead + 1;
            if (day >= 1 && day <= days) {
                final Calendar calendar = new Calendar();
                calendar.setYear(getCurYear());
                calendar.setMonth(getCurMonth());
                calendar.setDay(day);
                Calendar scheme = schemes.get(calendar.toString());
                if (scheme != null) {
                    calendar.setScheme(scheme.getScheme());
                    calendar.setSchemeColor(scheme.getSchemeColor());
                    tv.setBackgroundColor(scheme.getSchemeColor());
                    tv.setTextColor(Color.WHITE);
                }
                tv.setText(String.valueOf(day));
                tv.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCalendarSelect(calendar, true);
                    }
                });
            }
            row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
