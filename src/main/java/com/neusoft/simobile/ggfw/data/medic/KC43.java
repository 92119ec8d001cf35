/*
 * Holds six string values under their field names as they stand, each reached only through a
 * getter and setter pair. No checks, defaults or conversions apply, so a field that was never set
 * reads back as null.
 */
package com.neusoft.simobile.ggfw.data.medic;

public class KC43 {

    private String aac001;
    private String aae003;
    private String aae018;
    private String aae020;
    private String aae021;
    private String aae022;

    public String getAae003() {
        return aae003;
    }

    public void setAae003(String aae003) {
        this.aae003 = aae003;
    }


    public String getAae018() {
        return aae018;
    }

    public void setAae018(String aae018) {
        this.aae018 = aae018;
    }

    public String getAae020() {
        return aae020;
    }

    public void setAae020(String aae020) {
        this.aae020 = aae020;
    }

    public String getAae021() {
        return aae021;
    }

    public void setAae021(String aae021) {
        this.aae021 = aae021;
    }

    public String getAae022() {
        return aae022;
    }

    public void setAae022(String aae022) {
        this.aae022 = aae022;
    }

    public String getAac001() {
        return aac001;
    }

    public void setAac001(String aac001) {
        this.aac001 = aac001;
    }
}
