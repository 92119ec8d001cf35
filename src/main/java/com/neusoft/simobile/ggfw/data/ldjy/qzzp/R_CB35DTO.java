/*
 * Holds a record of four String fields with plain accessors. It defines value equality, a matching
 * hash and a text form, each over all four fields in declaration order. The class keeps no other
 * state and is Serializable with a fixed serialVersionUID.
 */
package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

import java.io.Serializable;

/**
 * <p>Title: R_CB35DTO.java</p>
 * <p/>
 * <p>Description of the class R_CB35DTO 录用时参保信息关联表(CB35)DTO</p>
 *
 */
public class R_CB35DTO implements Serializable {
    private static final long serialVersionUID = 1L;


    private String acb350;            //主键

    private String acb300;            //入职记录编号

    private String aab001;            //单位编号

    private String ace201;            //个人编码

    /**
     * The getters and setters pass values through unchanged, and null is accepted and returned as
     * is.
     */
    public String getAcb350() {
        return acb350;
    }

    public void setAcb350(String acb350) {
        this.acb350 = acb350;
    }

    public String getAcb300() {
        return acb300;
    }

    public void setAcb300(String acb300) {
        this.acb300 = acb300;
    }

    public String getAab001() {
        return aab001;
    }

    public void setAab001(String aab001) {
        this.aab001 = aab001;
    }

    public String getAce201() {
        return ace201;
    }

    public void setAce201(String ace201) {
        this.ace201 = ace201;
    }

    /**
     * Folds the four fields as result = 31 * result + hash, with null counting 0. With all fields
     * null, result goes 1, 31, 961, 29791, 923521. With only acb350 = "A" (String hash 65), it
     * goes 96, 2976, 92256, 2859936.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((acb350 == null) ? 0 : acb350.hashCode());
        result = prime * result + ((acb300 == null) ? 0 : acb300.hashCode());
        result = prime * result + ((aab001 == null) ? 0 : aab001.hashCode());
        result = prime * result + ((ace201 == null) ? 0 : ace201.hashCode());
        return result;
    }

    /**
     * Combines an exact-class check with a null-or-equal comparison of each field, so equal
     * instances also share the hash computed above.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        R_CB35DTO other = (R_CB35DTO) obj;
        if (acb350 == null) {
            if (other.acb350 != null)
                return false;
        } else if (!acb350.equals(other.acb350)) {
            return false;
        }
        if (acb300 == null) {
            if (other.acb300 != null)
                return false;
        } else if (!acb300.equals(other.acb300))
            return false;
        if (aab001 == null) {
            if (other.aab001 != null)
                return false;
        } else if (!aab001.equals(other.aab001))
            return false;
        if (ace201 == null) {
            if (other.ace201 != null)
                return false;
        } else if (!ace201.equals(other.ace201))
            return false;
        return true;
    }

    /**
     * Prints the four fields in declaration order, and null fields show as null.
     */
    @Override
    public String toString() {
        return "R_CB35DTO [acb350=" + acb350 + ", acb300=" + acb300 + ",aab001=" + aab001
                + ", ace201=" + ace201 + "]";
    }
}
