package com.px.fansme;

/**
 * Values shared by screens while the app runs.
 */
public class AppConstant {

    /** Name of the user in the chat being opened. */
    public static String currentChatName = "";
}
