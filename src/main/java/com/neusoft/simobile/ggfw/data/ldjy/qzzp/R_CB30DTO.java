/*
 * Holds a record of ten String fields with no field descriptions, each with a getter and setter
 * that store and return the value unchanged. hashCode, equals and toString all work over the same
 * ten fields in declaration order, so instances compare by value and hash consistently with
 * equals. The class implements Serializable with a fixed serialVersionUID and keeps no other
 * state.
 */
package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

import java.io.Serializable;

/**
 * <p>Title: R_CB30DTO.java</p>
 * <p/>
 * <p>Description of the class R_CB30DTO 入职记录表(CB30)DTO</p>
 *
 */
public class R_CB30DTO implements Serializable {
    /**
     * Kept at 1L. Changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;


    /**
     * All ten fields start null, and the setters store any value unchecked. aae005 shares its name
     * with a field of R_CB21DTO, and acb300 with one of R_CB35DTO, but nothing in these classes
     * copies values between them.
     */
    private String acb300;

    private String acb301;

    private String acb303;

    private String acb304;

    private String aae004;

    private String aae005;

    private String acb30b;

    private String acb30c;

    private String acb30d;

    private String acb30e;

    /**
     * Plain accessors follow: no copying, trimming or validation, so a getter returns exactly what
     * was last set.
     */
    public String getAcb300() {
        return acb300;
    }

    public void setAcb300(String acb300) {
        this.acb300 = acb300;
    }

    public String getAcb301() {
        return acb301;
    }

    public void setAcb301(String acb301) {
        this.acb301 = acb301;
    }

    public String getAcb303() {
        return acb303;
    }

    public void setAcb303(String acb303) {
        this.acb303 = acb303;
    }

    public String getAcb304() {
        return acb304;
    }

    public void setAcb304(String acb304) {
        this.acb304 = acb304;
    }

    public String getAae004() {
        return aae004;
    }

    public void setAae004(String aae004) {
        this.aae004 = aae004;
    }

    public String getAae005() {
        return aae005;
    }

    public void setAae005(String aae005) {
        this.aae005 = aae005;
    }

    public String getAcb30b() {
        return acb30b;
    }

    public void setAcb30b(String acb30b) {
        this.acb30b = acb30b;
    }

    public String getAcb30c() {
        return acb30c;
    }

    public void setAcb30c(String acb30c) {
        this.acb30c = acb30c;
    }

    public String getAcb30d() {
        return acb30d;
    }

    public void setAcb30d(String acb30d) {
        this.acb30d = acb30d;
    }

    public String getAcb30e() {
        return acb30e;
    }

    public void setAcb30e(String acb30e) {
        this.acb30e = acb30e;
    }

    /**
     * Uses the same 31-based fold as R_CB21DTO, over ten fields, with a null field counting 0.
     * With all fields null, the result is 31 to the tenth power wrapped to int. An instance
     * changed while held as a hash key is no longer found by lookups.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((acb300 == null) ? 0 : acb300.hashCode());
        result = prime * result + ((acb301 == null) ? 0 : acb301.hashCode());
        result = prime * result + ((acb303 == null) ? 0 : acb303.hashCode());
        result = prime * result + ((acb304 == null) ? 0 : acb304.hashCode());
        result = prime * result + ((aae004 == null) ? 0 : aae004.hashCode());
        result = prime * result + ((aae005 == null) ? 0 : aae005.hashCode());
        result = prime * result + ((acb30b == null) ? 0 : acb30b.hashCode());
        result = prime * result + ((acb30c == null) ? 0 : acb30c.hashCode());
        result = prime * result + ((acb30d == null) ? 0 : acb30d.hashCode());
        result = prime * result + ((acb30e == null) ? 0 : acb30e.hashCode());
        return result;
    }

    /**
     * Equal only for the exact same class with every field pairwise null or String-equal. The
     * first differing field ends the check, and a subclass instance never matches.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        R_CB30DTO other = (R_CB30DTO) obj;
        // A null field here matches only a null field in the other instance. The same rule repeats
        // for each later field.
        if (acb300 == null) {
            if (other.acb300 != null)
                return false;
        } else if (!acb300.equals(other.acb300)) {
            return false;
        }
        if (acb301 == null) {
            if (other.acb301 != null)
                return false;
        } else if (!acb301.equals(other.acb301))
            return false;
        if (acb303 == null) {
            if (other.acb303 != null)
                return false;
        } else if (!acb303.equals(other.acb303))
            return false;
        if (acb304 == null) {
            if (other.acb304 != null)
                return false;
        } else if (!acb304.equals(other.acb304))
            return false;
        if (aae004 == null) {
            if (other.aae004 != null)
                return false;
        } else if (!aae004.equals(other.aae004))
            return false;
        if (aae005 == null) {
            if (other.aae005 != null)
                return false;
        } else if (!aae005.equals(other.aae005))
            return false;
        if (acb30b == null) {
            if (other.acb30b != null)
                return false;
        } else if (!acb30b.equals(other.acb30b))
            return false;
        if (acb30c == null) {
            if (other.acb30c != null)
                return false;
        } else if (!acb30c.equals(other.acb30c))
            return false;
        if (acb30d == null) {
            if (other.acb30d != null)
                return false;
        } else if (!acb30d.equals(other.acb30d))
            return false;
        if (acb30e == null) {
            if (other.acb30e != null)
                return false;
        } else if (!acb30e.equals(other.acb30e))
            return false;
        // Reached only when all ten fields matched.
        return true;
    }

    /**
     * Lists all ten fields as name=value in declaration order under the label R_CB30DTO, and null
     * fields print as null.
     */
    @Override
    public String toString() {
        return "R_CB30DTO [acb300=" + acb300 + ", acb301=" + acb301 + ", acb303=" + acb303
                + ", acb304=" + acb304 + ", aae004=" + aae004 + ", aae005=" + aae005
                + ", acb30b=" + acb30b + ", acb30c=" + acb30c + ", acb30d=" + acb30d
                + ", acb30e=" + acb30e + "]";
    }
}
