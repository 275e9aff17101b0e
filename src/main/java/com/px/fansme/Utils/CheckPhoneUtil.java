package com.px.fansme.Utils;

import java.util.regex.Pattern;

/**
 * Checks a mainland China mobile number: 11 digits, 1 then 3-9.
 */
public class CheckPhoneUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
