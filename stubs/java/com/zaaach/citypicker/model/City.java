// Small working replacement for com.zaaach.citypicker (CityPicker), which no registry serves.
// Written from the app's calls.
package com.zaaach.citypicker.model;

/**
 * A city the picker offers: its name, its province and its code.
 */
public class City {

    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }
}
