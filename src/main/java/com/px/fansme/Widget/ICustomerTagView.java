/*
 * Callback pair for taps on a circle or a tag, each identified by a string id.
 */
package com.px.fansme.Widget;

public interface ICustomerTagView {
    void clickCircle(String id);
    void clickTag(String id);
}
