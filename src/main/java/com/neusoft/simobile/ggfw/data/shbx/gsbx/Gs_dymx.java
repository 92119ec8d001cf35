/*
 * Holds one row of twenty-four text values in a plain mutable bean, filled field by field through
 * setters and read back through matching getters. Each method only stores or returns one field, so
 * the one order that matters is setting a value before reading it, and instances share no state.
 * It has no equals or hashCode and is not Serializable, unlike Gs_jfmxSumBean in the same package.
 */
package com.neusoft.simobile.ggfw.data.shbx.gsbx;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field
 * null. Two instances with identical values are still unequal under equals, and a hash-based
 * collection keeps them as separate entries.
 */
public class Gs_dymx {
    /**
     * Every field is a String with no parsing or format check, so any number or date kept here
     * stays as text, and callers must convert it themselves.
     */
    private String aae140;
    private String baz001;
    private String aac001;
    private String aae002;
    private String aae117;
    private String aic142;
    private String alc020;
    private String ala040;
    private String akc379;
    private String aae145;
    private String bae419;
    private String alc111;
    private String cic433;
    private String cic497;
    private String alc116;
    private String cic443;
    private String cic499;
    private String alb123;
    private String alc129;
    private String alb118;
    private String aic321;
    private String aib019;
    private String alc122;
    private String alc128;

    /**
     * @return the baz001
     */
    public String getBaz001() {
        return baz001;
    }

    /**
     * @param baz001 the baz001 to set
     */
    public void setBaz001(String baz001) {
        // Assigns the reference as passed, with no trimming or null check, and a later getBaz001
        // returns exactly this value.
        this.baz001 = baz001;
    }

    public String getAae140() {
        // Returns null until setAae140 has been called on this instance.
        return aae140;
    }

    public void setAae140(String aae140) {
        // A second call replaces the earlier value, and nothing keeps the old one.
        this.aae140 = aae140;
    }

    public String getAac001() {
        return aac001;
    }

    public void setAac001(String aac001) {
        this.aac001 = aac001;
    }

    public String getAae002() {
        return aae002;
    }

    public void setAae002(String aae002) {
        this.aae002 = aae002;
    }

    public String getAae117() {
        return aae117;
    }

    public void setAae117(String aae117) {
        this.aae117 = aae117;
    }

    public String getAic142() {
        return aic142;
    }

    public void setAic142(String aic142) {
        this.aic142 = aic142;
    }

    public String getAlc020() {
        return alc020;
    }

    public void setAlc020(String alc020) {
        this.alc020 = alc020;
    }

    public String getAla040() {
        return ala040;
    }

    public void setAla040(String ala040) {
        this.ala040 = ala040;
    }

    public String getAkc379() {
        return akc379;
    }

    public void setAkc379(String akc379) {
        this.akc379 = akc379;
    }

    public String getAae145() {
        return aae145;
    }

    public void setAae145(String aae145) {
        this.aae145 = aae145;
    }

    public String getBae419() {
        return bae419;
    }

    public void setBae419(String bae419) {
        this.bae419 = bae419;
    }

    public String getAlc111() {
        return alc111;
    }

    public void setAlc111(String alc111) {
        this.alc111 = alc111;
    }

    public String getCic433() {
        return cic433;
    }

    public void setCic433(String cic433) {
        this.cic433 = cic433;
    }

    public String getCic497() {
        return cic497;
    }

    public void setCic497(String cic497) {
        this.cic497 = cic497;
    }

    public String getAlc116() {
        return alc116;
    }

    public void setAlc116(String alc116) {
        this.alc116 = alc116;
    }

    public String getCic443() {
        return cic443;
    }

    public void setCic443(String cic443) {
        this.cic443 = cic443;
    }

    public String getCic499() {
        return cic499;
    }

    public void setCic499(String cic499) {
        this.cic499 = cic499;
    }

    public String getAlb123() {
        return alb123;
    }

    public void setAlb123(String alb123) {
        this.alb123 = alb123;
    }

    public String getAlc129() {
        return alc129;
    }

    public void setAlc129(String alc129) {
        this.alc129 = alc129;
    }

    public String getAlb118() {
        return alb118;
    }

    public void setAlb118(String alb118) {
        this.alb118 = alb118;
    }

    public String getAic321() {
        return aic321;
    }

    public void setAic321(String aic321) {
        this.aic321 = aic321;
    }

    public String getAib019() {
        return aib019;
    }

    public void setAib019(String aib019) {
        this.aib019 = aib019;
    }

    public String getAlc122() {
        return alc122;
    }

    public void setAlc122(String alc122) {
        this.alc122 = alc122;
    }

    public String getAlc128() {
        return alc128;
    }

    public void setAlc128(String alc128) {
        // Like each setter here it returns nothing, so calls cannot be chained.
        this.alc128 = alc128;
    }
}
