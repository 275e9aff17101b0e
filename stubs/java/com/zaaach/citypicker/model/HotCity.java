// Small working replacement for com.zaaach.citypicker (CityPicker), which no registry serves.
// Written from the app's calls.
package com.zaaach.citypicker.model;

/**
 * A city in the picker's hot-city list.
 */
public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
