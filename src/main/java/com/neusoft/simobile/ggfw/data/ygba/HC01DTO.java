/*
 * Holds thirty-nine String values in a mutable, serializable bean with one getter and one setter
 * per field and no other logic. Callers create an instance with the implicit no-argument
 * constructor, fill it through setters, and read it back through getters. No field is checked,
 * converted or defaulted, so any field may be null or empty. equals and hashCode compare and
 * combine every field by value, so two separately filled instances count as the same entry in
 * hash-based collections, and toString prints every field. When a field is added or removed, the
 * accessors and all three of those methods have to change together to keep them in agreement.
 */
package com.neusoft.simobile.ggfw.data.ygba;

import java.io.Serializable;

/**
 * Has no explicit constructor, so the compiler-supplied public no-argument constructor is the only
 * way to create one, and every field starts as null. Nothing here synchronizes access, so sharing
 * one instance across threads while setters run needs locking outside this class.
 */
public class HC01DTO implements Serializable {

    /**
     * Fixed at 1, so Java serialization treats changes it considers compatible, such as adding a
     * String field, as the same class; such a field reads back as null from older streams.
     * Removing a field or changing its type is not covered by that rule.
     */
    private static final long serialVersionUID = 1L;

    /**
     * First group of fields, all plain Strings with no format enforced here; equals, hashCode and
     * toString each read every one of them, so whatever is stored in them decides equality.
     */
    private String aac001;
    private String aac002;
    private String aac003;
    private String aaz500;
    private String aac004;
    private String aac200;
    private String aac203;
    private String aae206;
    private String aac208;
    private String aac209;
    private String aac210;
    private String aaf119;
    private String aac150;
    private String aae701;
    private String aae704;
    private String aae705;
    private String aae708;
    private String aae031;
    private String aae030;
    private String aae702;
    private String aae041;
    private String aae042;
    private String aae706;
    private String aae035;
    private String aab001;
    private String aac310;
    private String aac312;
    private String aac313;
    private String aac314;
    private String aac315;
    private String aac316;

    /**
     * Second group; these take part in equals, hashCode and toString exactly like the first group,
     * including ahc010, which is declared last but printed first by toString.
     */
    private String abb001;
    private String abb002;
    private String abb003;
    private String abb004;
    private String abb005;
    private String aae517;
    private String abb006;
    private String ahc010;


    /**
     * The accessors for ahc010 come first even though the field is declared last; method order has
     * no effect on behaviour.
     */
    public String getAhc010() {
        return ahc010;
    }

    /**
     * Like every setter here, stores the given reference as is and accepts null and empty strings.
     * Changing any field of an instance already held as a key in a HashMap or HashSet changes its
     * hashCode, so that entry can no longer be found by lookup until the old value is restored.
     */
    public void setAhc010(String ahc010) {
        this.ahc010 = ahc010;
    }

    public String getAac001() {
        return aac001;
    }

    public void setAac001(String aac001) {
        this.aac001 = aac001;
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

    public String getAaz500() {
        return aaz500;
    }

    public void setAaz500(String aaz500) {
        this.aaz500 = aaz500;
    }

    public String getAac004() {
        return aac004;
    }

    public void setAac004(String aac004) {
        this.aac004 = aac004;
    }

    public String getAac200() {
        return aac200;
    }

    public void setAac200(String aac200) {
        this.aac200 = aac200;
    }

    public String getAac203() {
        return aac203;
    }

    public void setAac203(String aac203) {
        this.aac203 = aac203;
    }

    public String getAae206() {
        return aae206;
    }

    public void setAae206(String aae206) {
        this.aae206 = aae206;
    }

    public String getAac208() {
        return aac208;
    }

    public void setAac208(String aac208) {
        this.aac208 = aac208;
    }

    public String getAac209() {
        return aac209;
    }

    public void setAac209(String aac209) {
        this.aac209 = aac209;
    }

    public String getAac210() {
        return aac210;
    }

    public void setAac210(String aac210) {
        this.aac210 = aac210;
    }

    public String getAaf119() {
        return aaf119;
    }

    public void setAaf119(String aaf119) {
        this.aaf119 = aaf119;
    }

    public String getAac150() {
        return aac150;
    }

    public void setAac150(String aac150) {
        this.aac150 = aac150;
    }

    public String getAae701() {
        return aae701;
    }

    public void setAae701(String aae701) {
        this.aae701 = aae701;
    }

    public String getAae704() {
        return aae704;
    }

    public void setAae704(String aae704) {
        this.aae704 = aae704;
    }

    public String getAae705() {
        return aae705;
    }

    public void setAae705(String aae705) {
        this.aae705 = aae705;
    }

    public String getAae708() {
        return aae708;
    }

    public void setAae708(String aae708) {
        this.aae708 = aae708;
    }

    public String getAae031() {
        return aae031;
    }

    public void setAae031(String aae031) {
        this.aae031 = aae031;
    }

    public String getAae030() {
        return aae030;
    }

    public void setAae030(String aae030) {
        this.aae030 = aae030;
    }

    public String getAae702() {
        return aae702;
    }

    public void setAae702(String aae702) {
        this.aae702 = aae702;
    }

    public String getAae041() {
        return aae041;
    }

    public void setAae041(String aae041) {
        this.aae041 = aae041;
    }

    public String getAae042() {
        return aae042;
    }

    public void setAae042(String aae042) {
        this.aae042 = aae042;
    }

    public String getAae706() {
        return aae706;
    }

    public void setAae706(String aae706) {
        this.aae706 = aae706;
    }

    public String getAae035() {
        return aae035;
    }

    public void setAae035(String aae035) {
        this.aae035 = aae035;
    }

    public String getAab001() {
        return aab001;
    }

    public void setAab001(String aab001) {
        this.aab001 = aab001;
    }

    public String getAac310() {
        return aac310;
    }

    public void setAac310(String aac310) {
        this.aac310 = aac310;
    }

    public String getAac312() {
        return aac312;
    }

    public void setAac312(String aac312) {
        this.aac312 = aac312;
    }

    public String getAac313() {
        return aac313;
    }

    public void setAac313(String aac313) {
        this.aac313 = aac313;
    }

    public String getAac314() {
        return aac314;
    }

    public void setAac314(String aac314) {
        this.aac314 = aac314;
    }

    public String getAac315() {
        return aac315;
    }

    public void setAac315(String aac315) {
        this.aac315 = aac315;
    }

    public String getAac316() {
        return aac316;
    }

    public void setAac316(String aac316) {
        this.aac316 = aac316;
    }

    public String getAbb001() {
        return abb001;
    }

    public void setAbb001(String abb001) {
        this.abb001 = abb001;
    }

    public String getAbb002() {
        return abb002;
    }

    public void setAbb002(String abb002) {
        this.abb002 = abb002;
    }

    public String getAbb003() {
        return abb003;
    }

    public void setAbb003(String abb003) {
        this.abb003 = abb003;
    }

    public String getAbb004() {
        return abb004;
    }

    public void setAbb004(String abb004) {
        this.abb004 = abb004;
    }

    public String getAbb005() {
        return abb005;
    }

    public void setAbb005(String abb005) {
        this.abb005 = abb005;
    }

    /**
     * aae517 sits between abb005 and abb006 in the declarations and in toString, but hashCode and
     * equals handle it in alphabetical place among the aae fields.
     */
    public String getAae517() {
        return aae517;
    }

    public void setAae517(String aae517) {
        this.aae517 = aae517;
    }

    public String getAbb006() {
        return abb006;
    }

    public void setAbb006(String abb006) {
        this.abb006 = abb006;
    }

    /**
     * Combines every field with the usual 31-multiplier scheme, so two instances that are equal
     * under equals always produce the same hash. Fields are taken in alphabetical order, not
     * declaration order; swapping two lines would change the resulting numbers but not the
     * agreement with equals.
     */
    @Override
    public int hashCode() {
        // 31 is an odd prime, so each multiplication pushes earlier fields' bits further up
        // instead of discarding them, as multiplying by an even number would.
        final int prime = 31;
        // Worked start: with aab001 null, the first step gives 31 * 1 + 0 = 31, and with aac001
        // also null the next gives 31 * 31 = 961. Had aab001 been "A", whose String hash is 65,
        // the first step would give 31 + 65 = 96 and the second 96 * 31 = 2976.
        int result = 1;
        // A null field contributes 0 instead of having hashCode called on it, which would throw
        // NullPointerException.
        result = prime * result + ((aab001 == null) ? 0 : aab001.hashCode());
        result = prime * result + ((aac001 == null) ? 0 : aac001.hashCode());
        result = prime * result + ((aac002 == null) ? 0 : aac002.hashCode());
        result = prime * result + ((aac003 == null) ? 0 : aac003.hashCode());
        result = prime * result + ((aac004 == null) ? 0 : aac004.hashCode());
        result = prime * result + ((aac150 == null) ? 0 : aac150.hashCode());
        result = prime * result + ((aac200 == null) ? 0 : aac200.hashCode());
        result = prime * result + ((aac203 == null) ? 0 : aac203.hashCode());
        result = prime * result + ((aac208 == null) ? 0 : aac208.hashCode());
        result = prime * result + ((aac209 == null) ? 0 : aac209.hashCode());
        result = prime * result + ((aac210 == null) ? 0 : aac210.hashCode());
        result = prime * result + ((aac310 == null) ? 0 : aac310.hashCode());
        result = prime * result + ((aac312 == null) ? 0 : aac312.hashCode());
        result = prime * result + ((aac313 == null) ? 0 : aac313.hashCode());
        result = prime * result + ((aac314 == null) ? 0 : aac314.hashCode());
        result = prime * result + ((aac315 == null) ? 0 : aac315.hashCode());
        result = prime * result + ((aac316 == null) ? 0 : aac316.hashCode());
        result = prime * result + ((aae030 == null) ? 0 : aae030.hashCode());
        result = prime * result + ((aae031 == null) ? 0 : aae031.hashCode());
        result = prime * result + ((aae035 == null) ? 0 : aae035.hashCode());
        result = prime * result + ((aae041 == null) ? 0 : aae041.hashCode());
        result = prime * result + ((aae042 == null) ? 0 : aae042.hashCode());
        result = prime * result + ((aae206 == null) ? 0 : aae206.hashCode());
        result = prime * result + ((aae517 == null) ? 0 : aae517.hashCode());
        result = prime * result + ((aae701 == null) ? 0 : aae701.hashCode());
        result = prime * result + ((aae702 == null) ? 0 : aae702.hashCode());
        result = prime * result + ((aae704 == null) ? 0 : aae704.hashCode());
        result = prime * result + ((aae705 == null) ? 0 : aae705.hashCode());
        result = prime * result + ((aae706 == null) ? 0 : aae706.hashCode());
        result = prime * result + ((aae708 == null) ? 0 : aae708.hashCode());
        result = prime * result + ((aaf119 == null) ? 0 : aaf119.hashCode());
        result = prime * result + ((aaz500 == null) ? 0 : aaz500.hashCode());
        result = prime * result + ((abb001 == null) ? 0 : abb001.hashCode());
        result = prime * result + ((abb002 == null) ? 0 : abb002.hashCode());
        result = prime * result + ((abb003 == null) ? 0 : abb003.hashCode());
        result = prime * result + ((abb004 == null) ? 0 : abb004.hashCode());
        result = prime * result + ((abb005 == null) ? 0 : abb005.hashCode());
        result = prime * result + ((abb006 == null) ? 0 : abb006.hashCode());
        // int multiplication wraps silently on overflow, which this scheme accepts; after
        // thirty-nine steps the result is well mixed and may be negative.
        result = prime * result + ((ahc010 == null) ? 0 : ahc010.hashCode());
        return result;
    }

    /**
     * Two instances are equal only when they are of exactly the same runtime class and each of the
     * thirty-nine fields is either null in both or equal as strings. The comparison is
     * case-sensitive and does not trim whitespace.
     */
    @Override
    public boolean equals(Object obj) {
        // Same-reference shortcut, which also makes equals reflexive without comparing any fields.
        if (this == obj)
            return true;
        // A null argument returns false rather than throwing, as the Object.equals contract
        // requires.
        if (obj == null)
            return false;
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // HC01DTO, even with identical field values, which keeps equals symmetric if a subclass
        // adds state.
        if (getClass() != obj.getClass())
            return false;
        // The cast cannot fail because the class check above has passed.
        HC01DTO other = (HC01DTO) obj;
        // Each block follows the same pattern: if this side is null the other must be null too,
        // otherwise String.equals decides. The first mismatch returns false at once, so check
        // order affects only speed, not the answer.
        if (aab001 == null) {
            if (other.aab001 != null)
                return false;
        } else if (!aab001.equals(other.aab001))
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
        if (aac150 == null) {
            if (other.aac150 != null)
                return false;
        } else if (!aac150.equals(other.aac150))
            return false;
        if (aac200 == null) {
            if (other.aac200 != null)
                return false;
        } else if (!aac200.equals(other.aac200))
            return false;
        if (aac203 == null) {
            if (other.aac203 != null)
                return false;
        } else if (!aac203.equals(other.aac203))
            return false;
        if (aac208 == null) {
            if (other.aac208 != null)
                return false;
        } else if (!aac208.equals(other.aac208))
            return false;
        if (aac209 == null) {
            if (other.aac209 != null)
                return false;
        } else if (!aac209.equals(other.aac209))
            return false;
        if (aac210 == null) {
            if (other.aac210 != null)
                return false;
        } else if (!aac210.equals(other.aac210))
            return false;
        if (aac310 == null) {
            if (other.aac310 != null)
                return false;
        } else if (!aac310.equals(other.aac310))
            return false;
        if (aac312 == null) {
            if (other.aac312 != null)
                return false;
        } else if (!aac312.equals(other.aac312))
            return false;
        if (aac313 == null) {
            if (other.aac313 != null)
                return false;
        } else if (!aac313.equals(other.aac313))
            return false;
        if (aac314 == null) {
            if (other.aac314 != null)
                return false;
        } else if (!aac314.equals(other.aac314))
            return false;
        if (aac315 == null) {
            if (other.aac315 != null)
                return false;
        } else if (!aac315.equals(other.aac315))
            return false;
        if (aac316 == null) {
            if (other.aac316 != null)
                return false;
        } else if (!aac316.equals(other.aac316))
            return false;
        if (aae030 == null) {
            if (other.aae030 != null)
                return false;
        } else if (!aae030.equals(other.aae030))
            return false;
        if (aae031 == null) {
            if (other.aae031 != null)
                return false;
        } else if (!aae031.equals(other.aae031))
            return false;
        if (aae035 == null) {
            if (other.aae035 != null)
                return false;
        } else if (!aae035.equals(other.aae035))
            return false;
        if (aae041 == null) {
            if (other.aae041 != null)
                return false;
        } else if (!aae041.equals(other.aae041))
            return false;
        if (aae042 == null) {
            if (other.aae042 != null)
                return false;
        } else if (!aae042.equals(other.aae042))
            return false;
        if (aae206 == null) {
            if (other.aae206 != null)
                return false;
        } else if (!aae206.equals(other.aae206))
            return false;
        if (aae517 == null) {
            if (other.aae517 != null)
                return false;
        } else if (!aae517.equals(other.aae517))
            return false;
        if (aae701 == null) {
            if (other.aae701 != null)
                return false;
        } else if (!aae701.equals(other.aae701))
            return false;
        if (aae702 == null) {
            if (other.aae702 != null)
                return false;
        } else if (!aae702.equals(other.aae702))
            return false;
        if (aae704 == null) {
            if (other.aae704 != null)
                return false;
        } else if (!aae704.equals(other.aae704))
            return false;
        if (aae705 == null) {
            if (other.aae705 != null)
                return false;
        } else if (!aae705.equals(other.aae705))
            return false;
        if (aae706 == null) {
            if (other.aae706 != null)
                return false;
        } else if (!aae706.equals(other.aae706))
            return false;
        if (aae708 == null) {
            if (other.aae708 != null)
                return false;
        } else if (!aae708.equals(other.aae708))
            return false;
        if (aaf119 == null) {
            if (other.aaf119 != null)
                return false;
        } else if (!aaf119.equals(other.aaf119))
            return false;
        if (aaz500 == null) {
            if (other.aaz500 != null)
                return false;
        } else if (!aaz500.equals(other.aaz500))
            return false;
        if (abb001 == null) {
            if (other.abb001 != null)
                return false;
        } else if (!abb001.equals(other.abb001))
            return false;
        if (abb002 == null) {
            if (other.abb002 != null)
                return false;
        } else if (!abb002.equals(other.abb002))
            return false;
        if (abb003 == null) {
            if (other.abb003 != null)
                return false;
        } else if (!abb003.equals(other.abb003))
            return false;
        if (abb004 == null) {
            if (other.abb004 != null)
                return false;
        } else if (!abb004.equals(other.abb004))
            return false;
        if (abb005 == null) {
            if (other.abb005 != null)
                return false;
        } else if (!abb005.equals(other.abb005))
            return false;
        if (abb006 == null) {
            if (other.abb006 != null)
                return false;
        } else if (!abb006.equals(other.abb006))
            return false;
        // ahc010 is checked last here and combined last in hashCode, matching its place at the end
        // of the declarations.
        if (ahc010 == null) {
            if (other.ahc010 != null)
                return false;
        } else if (!ahc010.equals(other.ahc010))
            return false;
        // Reached only when all thirty-nine fields matched.
        return true;
    }

    /**
     * Builds a single line listing every field as name=value. Null fields print as the text null,
     * and values are inserted unescaped, so a value containing a comma or bracket makes the output
     * hard to split back into fields.
     */
    @Override
    public String toString() {
        // Example: an instance with only aac001 set to x begins "HC01DTO [ahc010=null, aac001=x,
        // aac002=null" and ends "aae517=null, abb006=null]"; ahc010 comes first here although
        // equals and hashCode handle it last.
        return "HC01DTO [ahc010=" + ahc010 + ", aac001=" + aac001 + ", aac002=" + aac002 + ", aac003=" + aac003
                + ", aaz500=" + aaz500 + ", aac004=" + aac004 + ", aac200=" + aac200 + ", aac203=" + aac203
                + ", aae206=" + aae206 + ", aac208=" + aac208 + ", aac209=" + aac209 + ", aac210=" + aac210
                + ", aaf119=" + aaf119 + ", aac150=" + aac150 + ", aae701=" + aae701 + ", aae704=" + aae704
                + ", aae705=" + aae705 + ", aae708=" + aae708 + ", aae031=" + aae031 + ", aae030=" + aae030
                + ", aae702=" + aae702 + ", aae041=" + aae041 + ", aae042=" + aae042 + ", aae706=" + aae706
                + ", aae035=" + aae035 + ", aab001=" + aab001 + ", aac310=" + aac310 + ", aac312=" + aac312
                + ", aac313=" + aac313 + ", aac314=" + aac314 + ", aac315=" + aac315 + ", aac316=" + aac316
                + ", abb001=" + abb001 + ", abb002=" + abb002 + ", abb003=" + abb003 + ", abb004=" + abb004
                + ", abb005=" + abb005 + ", aae517=" + aae517 + ", abb006=" + abb006 + "]";
    }
}
