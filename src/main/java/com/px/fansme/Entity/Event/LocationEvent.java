package com.px.fansme.Entity.Event;

/**
 * Posted when the city of the category lists is located or picked.
 */
public class LocationEvent {

    private String province;
    private String city;

    public LocationEvent(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
