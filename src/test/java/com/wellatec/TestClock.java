package com.wellatec;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * The app reads the real clock (new Date(), System.currentTimeMillis()). A default time zone whose
 * offset is the distance to the wanted local time makes the app see that local time; the offset
 * stays within an int's milliseconds, so the wanted time must lie within about 24 days of now.
 */
final class TestClock {
    private static final TimeZone ORIGINAL = TimeZone.getDefault();

    static void setLocalNow(LocalDateTime local) {
        long wanted = local.toInstant(ZoneOffset.UTC).toEpochMilli();
        TimeZone.setDefault(new SimpleTimeZone((int) (wanted - System.currentTimeMillis()), "TestClock"));
    }

    static LocalDateTime today(int hour, int minute, int second) {
        return LocalDateTime.now(ZoneOffset.UTC).toLocalDate().atTime(hour, minute, second);
    }

    static void reset() {
        TimeZone.setDefault(ORIGINAL);
    }
}
