// Stand-in for the NCalendar library (com.necer.ncalendar 5.x, not served by any registry here):
// why the checked date changed.
package com.necer.enumeration;

public enum DateChangeBehavior {
    /** The calendar was first shown. */
    INITIALIZE,
    /** A date was tapped. */
    CLICK,
    /** The calendar was paged to another month or week. */
    PAGE
}
