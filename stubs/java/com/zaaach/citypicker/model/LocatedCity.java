// Small working replacement for com.zaaach.citypicker (CityPicker), which no registry serves.
// Written from the app's calls.
package com.zaaach.citypicker.model;

/**
 * The city the device is in, as reported to the picker by locateComplete.
 */
public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
