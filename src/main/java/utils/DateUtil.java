package utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * The date in seconds since the epoch, 0 when it does not fit the pattern.
     */
    public static long parseSeconds(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000L;
        } catch (ParseException e) {
            return 0L;
        }
    }
}
