package com.px.fansme.Utils;

/**
 * The app's name for the library's status bar helper (setColor, setLightMode, setTranslucent…);
 * both names stand for the same code.
 */
public class StatusBarUtil extends com.dorverel.app.common_util.util.StatusBarUtil {
}
