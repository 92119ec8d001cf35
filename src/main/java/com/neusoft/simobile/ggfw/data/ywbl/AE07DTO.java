/*
 * Carries one record of thirteen string fields between layers as a serializable JavaBean. Setters
 * fill it, getters read it, and equals, hashCode and toString all work over the same thirteen
 * fields. Every value is held as text, so no field is parsed, checked or converted here, and any
 * of them may be null.
 */
package com.neusoft.simobile.ggfw.data.ywbl;

import java.io.Serializable;

public class AE07DTO implements Serializable {
    /**
     * Fixed at 1, so Java serialization treats data written before and after a change to this
     * class as the same version; a field added later reads back as null from older data.
     */
    private static final long serialVersionUID = 1L;

    //系统用,非D8for用
    private String baz001;

    //个人编号
    private String aac001;

    //人员状态
    private String aac050;

    //断缴原因
    private String aac091;

    //其余保费来源
    private String aac092;

    //用人单位编号
    private String aae011;

    //保费计算截止处理费用月份
    private String aae036;

    //缴费工资
    private String aae013;

    //金额
    private String aae014;

    //余额
    private String aae116;

    //控费费用月份
    private String aae015;

    //底工资标识
    private String aac093;

    //系统用,非D8for用
    private String baz002;

    /**
     * Accessors neither check nor copy, and null is accepted and returned as given. Because equals
     * and hashCode read these fields, calling a setter on an object already used as a HashMap key
     * or HashSet member changes its hash and can make it unfindable there.
     */
    public String getBaz001() {
        return this.baz001;
    }

    public void setBaz001(String baz001) {
        this.baz001 = baz001;
    }

    public String getAac001() {
        return this.aac001;
    }

    public void setAac001(String aac001) {
        this.aac001 = aac001;
    }

    public String getAac050() {
        return this.aac050;
    }

    public void setAac050(String aac050) {
        this.aac050 = aac050;
    }

    public String getAac091() {
        return this.aac091;
    }

    public void setAac091(String aac091) {
        this.aac091 = aac091;
    }

    public String getAac092() {
        return this.aac092;
    }

    public void setAac092(String aac092) {
        this.aac092 = aac092;
    }

    public String getAae011() {
        return this.aae011;
    }

    public void setAae011(String aae011) {
        this.aae011 = aae011;
    }

    public String getAae036() {
        return this.aae036;
    }

    public void setAae036(String aae036) {
        this.aae036 = aae036;
    }

    public String getAae013() {
        return this.aae013;
    }

    public void setAae013(String aae013) {
        this.aae013 = aae013;
    }

    public String getAae014() {
        return this.aae014;
    }

    public void setAae014(String aae014) {
        this.aae014 = aae014;
    }

    public String getAae116() {
        return this.aae116;
    }

    public void setAae116(String aae116) {
        this.aae116 = aae116;
    }

    public String getAae015() {
        return this.aae015;
    }

    public void setAae015(String aae015) {
        this.aae015 = aae015;
    }

    public String getAac093() {
        return this.aac093;
    }

    public void setAac093(String aac093) {
        this.aac093 = aac093;
    }

    public String getBaz002() {
        return this.baz002;
    }

    public void setBaz002(String baz002) {
        this.baz002 = baz002;
    }

    /**
     * Folds the thirteen fields in a fixed order with the usual multiply-by-31 step, counting a
     * null field as 0, so objects that are equal under equals always get equal hashes. With every
     * field null, the result is 1 multiplied by 31 thirteen times, and the int arithmetic simply
     * wraps on overflow.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.aac001 == null ? 0 : this.aac001.hashCode());
        result = 31 * result + (this.aac050 == null ? 0 : this.aac050.hashCode());
        result = 31 * result + (this.aac091 == null ? 0 : this.aac091.hashCode());
        result = 31 * result + (this.aac092 == null ? 0 : this.aac092.hashCode());
        result = 31 * result + (this.aac093 == null ? 0 : this.aac093.hashCode());
        result = 31 * result + (this.aae011 == null ? 0 : this.aae011.hashCode());
        result = 31 * result + (this.aae013 == null ? 0 : this.aae013.hashCode());
        result = 31 * result + (this.aae014 == null ? 0 : this.aae014.hashCode());
        result = 31 * result + (this.aae015 == null ? 0 : this.aae015.hashCode());
        result = 31 * result + (this.aae036 == null ? 0 : this.aae036.hashCode());
        result = 31 * result + (this.aae116 == null ? 0 : this.aae116.hashCode());
        result = 31 * result + (this.baz001 == null ? 0 : this.baz001.hashCode());
        return 31 * result + (this.baz002 == null ? 0 : this.baz002.hashCode());
    }

    /**
     * Compares field by field as text, so values that mean the same number but are spelled
     * differently make two objects unequal, such as "100" and "100.00" in aae013.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses an exact class match rather than instanceof, so an instance of a subclass is never
        // equal to a plain AE07DTO, which keeps equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        AE07DTO other = (AE07DTO) obj;
        // Each block below is a null-safe comparison: two nulls match, a null against a value
        // fails, and otherwise String.equals decides. The first mismatch returns false at once.
        if (this.aac001 == null) {
            if (other.aac001 != null)
                return false;
        } else if (!this.aac001.equals(other.aac001))
            return false;
        if (this.aac050 == null) {
            if (other.aac050 != null)
                return false;
        } else if (!this.aac050.equals(other.aac050))
            return false;
        if (this.aac091 == null) {
            if (other.aac091 != null)
                return false;
        } else if (!this.aac091.equals(other.aac091))
            return false;
        if (this.aac092 == null) {
            if (other.aac092 != null)
                return false;
        } else if (!this.aac092.equals(other.aac092))
            return false;
        if (this.aac093 == null) {
            if (other.aac093 != null)
                return false;
        } else if (!this.aac093.equals(other.aac093))
            return false;
        if (this.aae011 == null) {
            if (other.aae011 != null)
                return false;
        } else if (!this.aae011.equals(other.aae011))
            return false;
        if (this.aae013 == null) {
            if (other.aae013 != null)
                return false;
        } else if (!this.aae013.equals(other.aae013))
            return false;
        if (this.aae014 == null) {
            if (other.aae014 != null)
                return false;
        } else if (!this.aae014.equals(other.aae014))
            return false;
        if (this.aae015 == null) {
            if (other.aae015 != null)
                return false;
        } else if (!this.aae015.equals(other.aae015))
            return false;
        if (this.aae036 == null) {
            if (other.aae036 != null)
                return false;
        } else if (!this.aae036.equals(other.aae036))
            return false;
        if (this.aae116 == null) {
            if (other.aae116 != null)
                return false;
        } else if (!this.aae116.equals(other.aae116))
            return false;
        if (this.baz001 == null) {
            if (other.baz001 != null)
                return false;
        } else if (!this.baz001.equals(other.baz001))
            return false;
        if (this.baz002 == null) {
            if (other.baz002 != null)
                return false;
        } else if (!this.baz002.equals(other.baz002))
            return false;
        // Reached only when all thirteen fields matched.
        return true;
    }

    /**
     * Lists the fields in declaration order, which differs from the order used by equals and
     * hashCode; a null field prints as the word null.
     */
    @Override
    public String toString() {
        return "AE07DTO [baz001=" + this.baz001 + ", aac001=" + this.aac001 + ", aac050=" + this.aac050 + ", aac091=" + this.aac091 + ", aac092=" + this.aac092 + ", aae011=" + this.aae011 + ", aae036=" + this.aae036 + ", aae013=" + this.aae013 + ", aae014=" + this.aae014 + ", aae116=" + this.aae116 + ", aae015=" + this.aae015 + ", aac093=" + this.aac093 + ", baz002=" + this.baz002 + "]";
    }
}
