/*
 * Carries no data, so an instance signals only by its type.
 */
package com.px.fansme.Entity.Event;

public class RedBagShareSuccess {
}
