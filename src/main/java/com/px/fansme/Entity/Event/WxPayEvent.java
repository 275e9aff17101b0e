/*
 * Bundles a result code and a response string, both set once by the constructor.
 */
package com.px.fansme.Entity.Event;

public class WxPayEvent {

    private int resultCode;
    private String responseStr;

    public WxPayEvent(int resultCode, String responseStr) {
        this.resultCode = resultCode;
        this.responseStr = responseStr;
    }

}
