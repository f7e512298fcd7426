package utils;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtil {

    /**
     * The value with at least minDecimals and at most maxDecimals decimals.
     */
    public static String format(float value, int minDecimals, int maxDecimals) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setMinimumFractionDigits(minDecimals);
        format.setMaximumFractionDigits(maxDecimals);
        format.setGroupingUsed(false);
        return format.format(value);
    }
}
