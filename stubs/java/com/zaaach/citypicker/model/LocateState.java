// Small working replacement for com.zaaach.citypicker (CityPicker), which no registry serves.
// Written from the app's calls.
package com.zaaach.citypicker.model;

/**
 * Outcome of a locate, passed to CityPicker.locateComplete. The app also passes the value 132
 * as a literal, so SUCCESS keeps it.
 */
public class LocateState {
    public static final int SUCCESS = 132;
}
