/*
 * Empty marker class whose type alone identifies the event it signals.
 */
package com.px.fansme.Entity.Event;

public class RedBagMoreEvent {
}
