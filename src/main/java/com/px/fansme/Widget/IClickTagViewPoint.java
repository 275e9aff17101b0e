/*
 * Callback the tag views call when their pulsing point is tapped.
 */
package com.px.fansme.Widget;

public interface IClickTagViewPoint {
    void clickPoint();
}
