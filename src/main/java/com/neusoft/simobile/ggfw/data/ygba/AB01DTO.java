/*
 * Holds fifteen String values as a mutable, serializable bean. Each field starts null and is read
 * or written only through its own getter and setter, with no checks or conversion. equals and
 * hashCode both cover all fifteen fields, so two instances are equal exactly when every pair of
 * fields is equal or both null, and toString prints them all. Instances share no state and need no
 * particular call order.
 */
package com.neusoft.simobile.ggfw.data.ygba;

import java.io.Serializable;

/**
 * An instance can go through Java object serialization without custom readObject or writeObject,
 * because every field is a String and String is itself serializable.
 */
public class AB01DTO implements Serializable {
    
    /**
     * Fixed at 1L, so a stream written before a field was added or removed still deserializes, and
     * fields missing from the stream come back null.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * No constructor is declared, so the implicit one leaves every field null; the fields do not
     * depend on one another.
     */
    private String           aab001;      
    private String           aab003;      
    private String           aab004;      
    private String           aab998; 
    private String           aae006;      
    private String           aab301;      
    private String           aab013;      
    private String           aab014;      
    private String           aae005;      
    private String           aab019;      
    private String           aab523;      
    private String           aab620;      
    private String           aae119;      
    private String           aab042;      
    private String           aae004;
    
    
    /**
     * Getters return the stored reference unchanged, so a field that was never set reads back as
     * null.
     */
    public String getAab001() {
        return aab001;
    }

    
    /**
     * Setters store whatever they are given, including null or an empty string. Because every
     * field feeds hashCode, a set changes the object's hash at once.
     */
    public void setAab001(String aab001) {
        this.aab001 = aab001;
    }

    
    public String getAab003() {
        return aab003;
    }

    
    public void setAab003(String aab003) {
        this.aab003 = aab003;
    }

    
    public String getAab004() {
        return aab004;
    }

    
    public void setAab004(String aab004) {
        this.aab004 = aab004;
    }

    
    public String getAab998() {
        return aab998;
    }

    
    public void setAab998(String aab998) {
        this.aab998 = aab998;
    }

    
    public String getAae006() {
        return aae006;
    }

    
    public void setAae006(String aae006) {
        this.aae006 = aae006;
    }

    
    public String getAab301() {
        return aab301;
    }

    
    public void setAab301(String aab301) {
        this.aab301 = aab301;
    }

    
    public String getAab013() {
        return aab013;
    }

    
    public void setAab013(String aab013) {
        this.aab013 = aab013;
    }

    
    public String getAab014() {
        return aab014;
    }

    
    public void setAab014(String aab014) {
        this.aab014 = aab014;
    }

    
    public String getAae005() {
        return aae005;
    }

    
    public void setAae005(String aae005) {
        this.aae005 = aae005;
    }

    
    public String getAab019() {
        return aab019;
    }

    
    public void setAab019(String aab019) {
        this.aab019 = aab019;
    }

    
    public String getAab523() {
        return aab523;
    }

    
    public void setAab523(String aab523) {
        this.aab523 = aab523;
    }

    
    public String getAab620() {
        return aab620;
    }

    
    public void setAab620(String aab620) {
        this.aab620 = aab620;
    }

    
    public String getAae119() {
        return aae119;
    }

    
    public void setAae119(String aae119) {
        this.aae119 = aae119;
    }

    
    public String getAab042() {
        return aab042;
    }

    
    public void setAab042(String aab042) {
        this.aab042 = aab042;
    }

    
    public String getAae004() {
        return aae004;
    }

    
    public void setAae004(String aae004) {
        this.aae004 = aae004;
    }

    /**
     * Starts at 1, then for each field in alphabetical order multiplies by 31 and adds that
     * field's String hash, or 0 for null; int overflow simply wraps. Example: with only aab001 set
     * to a value whose hash is h, the first step gives 31 + h. The fourteen null fields after it
     * each multiply by 31, so the result is (31 + h) × 31^14 wrapped to 32 bits.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((aab001 == null) ? 0 : aab001.hashCode());
        result = prime * result + ((aab003 == null) ? 0 : aab003.hashCode());
        result = prime * result + ((aab004 == null) ? 0 : aab004.hashCode());
        result = prime * result + ((aab013 == null) ? 0 : aab013.hashCode());
        result = prime * result + ((aab014 == null) ? 0 : aab014.hashCode());
        result = prime * result + ((aab019 == null) ? 0 : aab019.hashCode());
        result = prime * result + ((aab042 == null) ? 0 : aab042.hashCode());
        result = prime * result + ((aab301 == null) ? 0 : aab301.hashCode());
        result = prime * result + ((aab523 == null) ? 0 : aab523.hashCode());
        result = prime * result + ((aab620 == null) ? 0 : aab620.hashCode());
        result = prime * result + ((aab998 == null) ? 0 : aab998.hashCode());
        result = prime * result + ((aae004 == null) ? 0 : aae004.hashCode());
        result = prime * result + ((aae005 == null) ? 0 : aae005.hashCode());
        result = prime * result + ((aae006 == null) ? 0 : aae006.hashCode());
        result = prime * result + ((aae119 == null) ? 0 : aae119.hashCode());
        // The result depends on mutable fields, so an instance must not be changed while it is a
        // HashMap key or a HashSet element, or lookups will miss it.
        return result;
    }

    /**
     * Must compare exactly the fields that hashCode hashes, so that equal objects get equal
     * hashes; a new field has to go into both methods.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // AB01DTO; this keeps equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        AB01DTO other = (AB01DTO) obj;
        // Null matches only null; otherwise String.equals decides, which is case-sensitive and
        // treats an empty string as different from null.
        if (aab001 == null) {
            if (other.aab001 != null)
                return false;
        } else if (!aab001.equals(other.aab001))
            return false;
        if (aab003 == null) {
            if (other.aab003 != null)
                return false;
        } else if (!aab003.equals(other.aab003))
            return false;
        if (aab004 == null) {
            if (other.aab004 != null)
                return false;
        } else if (!aab004.equals(other.aab004))
            return false;
        if (aab013 == null) {
            if (other.aab013 != null)
                return false;
        } else if (!aab013.equals(other.aab013))
            return false;
        if (aab014 == null) {
            if (other.aab014 != null)
                return false;
        } else if (!aab014.equals(other.aab014))
            return false;
        if (aab019 == null) {
            if (other.aab019 != null)
                return false;
        } else if (!aab019.equals(other.aab019))
            return false;
        if (aab042 == null) {
            if (other.aab042 != null)
                return false;
        } else if (!aab042.equals(other.aab042))
            return false;
        if (aab301 == null) {
            if (other.aab301 != null)
                return false;
        } else if (!aab301.equals(other.aab301))
            return false;
        if (aab523 == null) {
            if (other.aab523 != null)
                return false;
        } else if (!aab523.equals(other.aab523))
            return false;
        if (aab620 == null) {
            if (other.aab620 != null)
                return false;
        } else if (!aab620.equals(other.aab620))
            return false;
        if (aab998 == null) {
            if (other.aab998 != null)
                return false;
        } else if (!aab998.equals(other.aab998))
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
        if (aae006 == null) {
            if (other.aae006 != null)
                return false;
        } else if (!aae006.equals(other.aae006))
            return false;
        if (aae119 == null) {
            if (other.aae119 != null)
                return false;
        } else if (!aae119.equals(other.aae119))
            return false;
        // Reached only after all fifteen pairs matched; the first mismatch returns false without
        // checking the rest.
        return true;
    }

    /**
     * Lists fields in declaration order, not the alphabetical order used by equals and hashCode.
     * Unset fields appear as the text null through string concatenation.
     */
    @Override
    public String toString() {
        return "AB01DTO [aab001=" + aab001 + ", aab003=" + aab003 + ", aab004="
                + aab004 + ", aab998=" + aab998 + ", aae006=" + aae006
                + ", aab301=" + aab301 + ", aab013=" + aab013 + ", aab014="
                + aab014 + ", aae005=" + aae005 + ", aab019=" + aab019
                + ", aab523=" + aab523 + ", aab620=" + aab620 + ", aae119="
                + aae119 + ", aab042=" + aab042 + ", aae004=" + aae004 + "]";
    }
       
}
