// Stand-in for the NCalendar library (com.necer.ncalendar 5.x, not served by any registry here):
// the library's own painter: the day number, the lunar day under it (the month name on the 1st),
// a filled circle behind the checked date; lunar texts and colours can be replaced per date.
package com.necer.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

import com.necer.entity.Lunar;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.Map;

public class InnerPainter implements CalendarPainter {

    private static final int CHECKED_COLOR = 0xFFE53935;

    private final Paint solarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lunarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<LocalDate, String> replaceLunarStrMap = new HashMap<>();
    private final Map<LocalDate, Integer> replaceLunarColorMap = new HashMap<>();

    public InnerPainter(Context context) {
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, context.getResources().getDisplayMetrics());
        solarPaint.setTextAlign(Paint.Align.CENTER);
        solarPaint.setTextSize(18 * sp);
        lunarPaint.setTextAlign(Paint.Align.CENTER);
        lunarPaint.setTextSize(10 * sp);
        checkPaint.setColor(CHECKED_COLOR);
    }

    /** Lunar texts to show instead, keyed by date ("yyyy-MM-dd"). */
    public void setReplaceLunarStrMap(Map<String, String> replaceLunarStrMap) {
        for (Map.Entry<String, String> entry : replaceLunarStrMap.entrySet()) {
            this.replaceLunarStrMap.put(new LocalDate(entry.getKey()), entry.getValue());
        }
    }

    /** Lunar text colours to use instead, keyed by date ("yyyy-MM-dd"). */
    public void setReplaceLunarColorMap(Map<String, Integer> replaceLunarColorMap) {
        for (Map.Entry<String, Integer> entry : replaceLunarColorMap.entrySet()) {
            this.replaceLunarColorMap.put(new LocalDate(entry.getKey()), entry.getValue());
        }
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean currentPage, boolean today, boolean checked) {
        float x = rect.centerX();
        float y = rect.centerY();
        if (checked) {
            canvas.drawCircle(x, y, Math.min(rect.width(), rect.height()) * 0.45f, checkPaint);
        }
        int alpha = currentPage ? 0xFF : 0x60;
        solarPaint.setColor(checked ? Color.WHITE : today ? CHECKED_COLOR : Color.BLACK);
        solarPaint.setAlpha(alpha);
        canvas.drawText(String.valueOf(date.getDayOfMonth()), x, y, solarPaint);

        String lunarText = replaceLunarStrMap.get(date);
        if (lunarText == null) {
            Lunar lunar = CalendarUtil.getCalendarDate(date).lunar;
            lunarText = "初一".equals(lunar.lunarDayStr) ? lunar.lunarMonthStr : lunar.lunarDayStr;
        }
        Integer lunarColor = replaceLunarColorMap.get(date);
        lunarPaint.setColor(checked ? Color.WHITE : lunarColor != null ? lunarColor : Color.GRAY);
        lunarPaint.setAlpha(alpha);
        canvas.drawText(lunarText, x, y + lunarPaint.getTextSize() * 1.4f, lunarPaint);
    }
}
