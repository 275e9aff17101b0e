/*
 * Formats a double with at least one integer digit and exactly two decimals.
 */
package com.px.fansme.Utils;

import java.text.DecimalFormat;

public class MathUtil {
    public static String DoublePoint2(double count){
        DecimalFormat df = new DecimalFormat("#######0.00");
        return df.format(count);
    }
}
