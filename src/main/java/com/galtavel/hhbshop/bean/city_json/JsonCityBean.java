/*
 * Three-level address data for a picker: a province holds its cities, and each city holds its
 * areas. Cities and areas carry both a name and a code, while the province has only a name.
 */
package com.galtavel.hhbshop.bean.city_json;

import java.util.List;

/**
 * One province of the asset city_data.json: {name, city:[{name, code, area:[{name, code}]}]}.
 */
public class JsonCityBean {

    private String name;
    private List<City> city;

    /**
     * The province name shown in the picker.
     */
    public String getPickerViewText() {
        // Only the province exposes its name this way. Cities and areas use getName.
        return name;
    }

    public List<City> getCity() {
        return city;
    }

    public static class City {

        private String name;
        private String code;
        /**
         * The areas of this city, at the third level of the picker.
         */
        private List<Area> area;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<Area> getArea() {
            return area;
        }
    }

    public static class Area {

        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
