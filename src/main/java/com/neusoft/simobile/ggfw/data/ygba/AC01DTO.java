/*
 * Carries twenty String values as a mutable, serializable bean with the same shape as AB01DTO.
 * Each field starts null and is read or written only through a plain getter and setter, with no
 * checks. equals and hashCode both walk all twenty fields in the same alphabetical order, so
 * instances compare by value and hash consistently. toString prints every field in declaration
 * order. Instances share no state and need no call sequence.
 */
package com.neusoft.simobile.ggfw.data.ygba;

import java.io.Serializable;

/**
 * Every field is a String, so an instance can go through Java object serialization without any
 * custom readObject or writeObject.
 */
public class AC01DTO implements Serializable {
    
    /**
     * Fixed at 1L, so adding or removing fields keeps older streams readable; fields missing from
     * a stream come back null.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * No constructor is declared, so the implicit no-argument one leaves all twenty fields null.
     * The fields have no ordering or dependency among them.
     */
    private String           aac001;    
    private String           aac058;    
    private String           aac002;    
    private String           aac003;    
    private String           aac004;    
    private String           aac005;    
    private String           aac006;      
    private String           aac009;
    private String           aab299;      
    private String           aac026;      
    private String           aac011;      
    private String           aac017;
    private String           aac033;      
    private String           aae139;      
    private String           aaz500;      
    private String           aac084;      
    private String           aic162;
    private String           aac180;      
    private String           aac183;      
    private String           aac202;
    /**
     * Returns the stored reference unchanged; an unset field yields null, which callers must
     * handle.
     */
    public String getAac001() {
        return aac001;
    }
    /**
     * Accepts any value, including null or an empty string. Because every field feeds hashCode,
     * calling any setter changes the object's hash.
     */
    public void setAac001(String aac001) {
        this.aac001 = aac001;
    }
    public String getAac058() {
        return aac058;
    }
    public void setAac058(String aac058) {
        this.aac058 = aac058;
    }
    public String getAac002() {
        return aac002;
    }
    public void setAac002(String aac002) {
        this.aac002 = aac002;
    }
    public String getAac003() {
        return aac003;
    }
    public void setAac003(String aac003) {
        this.aac003 = aac003;
    }
    public String getAac004() {
        return aac004;
    }
    public void setAac004(String aac004) {
        this.aac004 = aac004;
    }
    public String getAac005() {
        return aac005;
    }
    public void setAac005(String aac005) {
        this.aac005 = aac005;
    }
    public String getAac006() {
        return aac006;
    }
    public void setAac006(String aac006) {
        this.aac006 = aac006;
    }
    public String getAac009() {
        return aac009;
    }
    public void setAac009(String aac009) {
        this.aac009 = aac009;
    }
    public String getAab299() {
        return aab299;
    }
    public void setAab299(String aab299) {
        this.aab299 = aab299;
    }
    public String getAac026() {
        return aac026;
    }
    public void setAac026(String aac026) {
        this.aac026 = aac026;
    }
    public String getAac011() {
        return aac011;
    }
    public void setAac011(String aac011) {
        this.aac011 = aac011;
    }
    public String getAac017() {
        return aac017;
    }
    public void setAac017(String aac017) {
        this.aac017 = aac017;
    }
    public String getAac033() {
        return aac033;
    }
    public void setAac033(String aac033) {
        this.aac033 = aac033;
    }
    public String getAae139() {
        return aae139;
    }
    public void setAae139(String aae139) {
        this.aae139 = aae139;
    }
    public String getAaz500() {
        return aaz500;
    }
    public void setAaz500(String aaz500) {
        this.aaz500 = aaz500;
    }
    public String getAac084() {
        return aac084;
    }
    public void setAac084(String aac084) {
        this.aac084 = aac084;
    }
    public String getAic162() {
        return aic162;
    }
    public void setAic162(String aic162) {
        this.aic162 = aic162;
    }
    public String getAac180() {
        return aac180;
    }
    public void setAac180(String aac180) {
        this.aac180 = aac180;
    }
    public String getAac183() {
        return aac183;
    }
    public void setAac183(String aac183) {
        this.aac183 = aac183;
    }
    public String getAac202() {
        return aac202;
    }
    public void setAac202(String aac202) {
        this.aac202 = aac202;
    }
    
    /**
     * Starts at 1, then for each field multiplies the running value by 31 and adds that field's
     * String hash, or 0 for null; int overflow wraps. Example: with every field null, each step
     * only multiplies, so the result is 31^20 wrapped to 32 bits. Setting just aic162, the last
     * field hashed, to a value whose hash is h adds exactly h to that number.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The field order here decides the number produced but not correctness; reordering these
        // lines changes every hash without breaking the contract with equals.
        result = prime * result + ((aab299 == null) ? 0 : aab299.hashCode());
        result = prime * result + ((aac001 == null) ? 0 : aac001.hashCode());
        result = prime * result + ((aac002 == null) ? 0 : aac002.hashCode());
        result = prime * result + ((aac003 == null) ? 0 : aac003.hashCode());
        result = prime * result + ((aac004 == null) ? 0 : aac004.hashCode());
        result = prime * result + ((aac005 == null) ? 0 : aac005.hashCode());
        result = prime * result + ((aac006 == null) ? 0 : aac006.hashCode());
        result = prime * result + ((aac009 == null) ? 0 : aac009.hashCode());
        result = prime * result + ((aac011 == null) ? 0 : aac011.hashCode());
        result = prime * result + ((aac017 == null) ? 0 : aac017.hashCode());
        result = prime * result + ((aac026 == null) ? 0 : aac026.hashCode());
        result = prime * result + ((aac033 == null) ? 0 : aac033.hashCode());
        result = prime * result + ((aac058 == null) ? 0 : aac058.hashCode());
        result = prime * result + ((aac084 == null) ? 0 : aac084.hashCode());
        result = prime * result + ((aac180 == null) ? 0 : aac180.hashCode());
        result = prime * result + ((aac183 == null) ? 0 : aac183.hashCode());
        result = prime * result + ((aac202 == null) ? 0 : aac202.hashCode());
        result = prime * result + ((aae139 == null) ? 0 : aae139.hashCode());
        result = prime * result + ((aaz500 == null) ? 0 : aaz500.hashCode());
        result = prime * result + ((aic162 == null) ? 0 : aic162.hashCode());
        // Mutating a field of an instance stored as a HashMap key or HashSet element leaves it
        // filed under its old hash, so it must not be changed while stored there.
        return result;
    }
    /**
     * Covers the same twenty fields as hashCode. Keeping the two lists identical is what
     * guarantees that equal objects hash alike, so a new field must be added to both.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An exact class match is required, so a subclass instance never equals an AC01DTO, even
        // with identical fields, and equals stays symmetric.
        if (getClass() != obj.getClass())
            return false;
        AC01DTO other = (AC01DTO) obj;
        // Null matches only null; otherwise String.equals decides, which is case-sensitive and
        // treats an empty string as different from null. Example: two objects that differ only in
        // aac002 pass the aab299 and aac001 checks, then return false at the aac002 check.
        if (aab299 == null) {
            if (other.aab299 != null)
                return false;
        } else if (!aab299.equals(other.aab299))
            return false;
        if (aac001 == null) {
            if (other.aac001 != null)
                return false;
        } else if (!aac001.equals(other.aac001))
            return false;
        if (aac002 == null) {
            if (other.aac002 != null)
                return false;
        } else if (!aac002.equals(other.aac002))
            return false;
        if (aac003 == null) {
            if (other.aac003 != null)
                return false;
        } else if (!aac003.equals(other.aac003))
            return false;
        if (aac004 == null) {
            if (other.aac004 != null)
                return false;
        } else if (!aac004.equals(other.aac004))
            return false;
        if (aac005 == null) {
            if (other.aac005 != null)
                return false;
        } else if (!aac005.equals(other.aac005))
            return false;
        if (aac006 == null) {
            if (other.aac006 != null)
                return false;
        } else if (!aac006.equals(other.aac006))
            return false;
        if (aac009 == null) {
            if (other.aac009 != null)
                return false;
        } else if (!aac009.equals(other.aac009))
            return false;
        if (aac011 == null) {
            if (other.aac011 != null)
                return false;
        } else if (!aac011.equals(other.aac011))
            return false;
        if (aac017 == null) {
            if (other.aac017 != null)
                return false;
        } else if (!aac017.equals(other.aac017))
            return false;
        if (aac026 == null) {
            if (other.aac026 != null)
                return false;
        } else if (!aac026.equals(other.aac026))
            return false;
        if (aac033 == null) {
            if (other.aac033 != null)
                return false;
        } else if (!aac033.equals(other.aac033))
            return false;
        if (aac058 == null) {
            if (other.aac058 != null)
                return false;
        } else if (!aac058.equals(other.aac058))
            return false;
        if (aac084 == null) {
            if (other.aac084 != null)
                return false;
        } else if (!aac084.equals(other.aac084))
            return false;
        if (aac180 == null) {
            if (other.aac180 != null)
                return false;
        } else if (!aac180.equals(other.aac180))
            return false;
        if (aac183 == null) {
            if (other.aac183 != null)
                return false;
        } else if (!aac183.equals(other.aac183))
            return false;
        if (aac202 == null) {
            if (other.aac202 != null)
                return false;
        } else if (!aac202.equals(other.aac202))
            return false;
        if (aae139 == null) {
            if (other.aae139 != null)
                return false;
        } else if (!aae139.equals(other.aae139))
            return false;
        if (aaz500 == null) {
            if (other.aaz500 != null)
                return false;
        } else if (!aaz500.equals(other.aaz500))
            return false;
        if (aic162 == null) {
            if (other.aic162 != null)
                return false;
        } else if (!aic162.equals(other.aic162))
            return false;
        // Reached only after all twenty pairs matched; any earlier mismatch has already returned
        // false.
        return true;
    }

    /**
     * Prints fields in declaration order rather than the alphabetical order used by equals and
     * hashCode; unset fields show as the text null.
     */
    @Override
    public String toString() {
        return "AC01DTO [aac001=" + aac001 + ", aac058=" + aac058
                + ", aac002=" + aac002 + ", aac003=" + aac003 + ", aac004="
                + aac004 + ", aac005=" + aac005 + ", aac006=" + aac006
                + ", aac009=" + aac009 + ", aab299=" + aab299 + ", aac026="
                + aac026 + ", aac011=" + aac011 + ", aac017=" + aac017
                + ", aac033=" + aac033 + ", aae139=" + aae139 + ", aaz500="
                + aaz500 + ", aac084=" + aac084 + ", aic162=" + aic162
                + ", aac180=" + aac180 + ", aac183=" + aac183 + ", aac202="
                + aac202 + "]";
    }
    
}
