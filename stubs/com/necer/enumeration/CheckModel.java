// Stand-in for the NCalendar library (com.necer.ncalendar 5.x, not served by any registry here):
// the check mode this project uses.
package com.necer.enumeration;

public enum CheckModel {
    /** One date is checked at a time; each page checks one by default (today, or the 1st). */
    SINGLE_DEFAULT_CHECKED
}
