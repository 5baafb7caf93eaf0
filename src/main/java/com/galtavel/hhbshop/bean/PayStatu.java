/*
 * Holds one pstype string that is readable both as a public field and through its getter and
 * setter.
 */
package com.galtavel.hhbshop.bean;

public class PayStatu {
    public String pstype;

    public String getPstype() {
        return pstype;
    }

    public void setPstype(String pstype) {
        this.pstype = pstype;
    }
}
