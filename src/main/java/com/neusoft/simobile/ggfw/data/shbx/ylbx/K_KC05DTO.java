/*
 * Holds one result row of six String fields behind plain getters and setters, with no checks or
 * conversion on what is stored. Equality and hashing both span all six fields, with null matching
 * only null, so two rows with the same values collapse to one entry in a hash-based set. The
 * static accessor exposes the serialization constant without needing an instance.
 */
package com.neusoft.simobile.ggfw.data.shbx.ylbx;

import java.io.Serializable;

/**
 * 核对门诊大额发票下的明细项目查询返回接收实体类
 * 
 */
public class K_KC05DTO implements Serializable {

    /**
     * The id is kept at 1 regardless of field changes, so older serialized forms still load:
     * absent fields come back null and unknown ones are skipped.
     */
    private static final long serialVersionUID = 1L;
    private String baz001; // 流水号(ABZ001)
    private String aac001; // 人员编号(AAC001)
    private String aab004; // 单位编号(AAB004)
    private String akc021; // 人员类别(EAKC021)
    private String aae140; // 险种类型(EAAE140)
    private String aac031; // 就医类型(EAACC031)

    public String getBaz001() {
        return baz001;
    }

    public void setBaz001(String baz001) {
        this.baz001 = baz001;
    }

    public String getAac001() {
        return aac001;
    }

    public void setAac001(String aac001) {
        this.aac001 = aac001;
    }

    public String getAab004() {
        return aab004;
    }

    public void setAab004(String aab004) {
        this.aab004 = aab004;
    }

    public String getAkc021() {
        return akc021;
    }

    public void setAkc021(String akc021) {
        this.akc021 = akc021;
    }

    public String getAae140() {
        return aae140;
    }

    public void setAae140(String aae140) {
        this.aae140 = aae140;
    }

    public String getAac031() {
        return aac031;
    }

    public void setAac031(String aac031) {
        this.aac031 = aac031;
    }

    /**
     * Returns the class constant and reads no instance state; it is not a bean property, because
     * the field it returns is static.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * Fields are mixed in alphabetical order, and each null contributes 0. With all six null, the
     * result is 31 to the sixth power, 887503681, which still fits in an int. Any change to the
     * field set has to be made here and in equals at the same time.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((aab004 == null) ? 0 : aab004.hashCode());
        result = prime * result + ((aac001 == null) ? 0 : aac001.hashCode());
        result = prime * result + ((aac031 == null) ? 0 : aac031.hashCode());
        result = prime * result + ((aae140 == null) ? 0 : aae140.hashCode());
        result = prime * result + ((akc021 == null) ? 0 : akc021.hashCode());
        result = prime * result + ((baz001 == null) ? 0 : baz001.hashCode());
        return result;
    }

    /**
     * Checks fields in the same order as hashCode and stops at the first difference. The getClass
     * test makes instances of different classes unequal even when every field value matches.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        K_KC05DTO other = (K_KC05DTO) obj;
        if (aab004 == null) {
            if (other.aab004 != null)
                return false;
        } else if (!aab004.equals(other.aab004))
            return false;
        if (aac001 == null) {
            if (other.aac001 != null)
                return false;
        } else if (!aac001.equals(other.aac001))
            return false;
        if (aac031 == null) {
            if (other.aac031 != null)
                return false;
        } else if (!aac031.equals(other.aac031))
            return false;
        if (aae140 == null) {
            if (other.aae140 != null)
                return false;
        } else if (!aae140.equals(other.aae140))
            return false;
        if (akc021 == null) {
            if (other.akc021 != null)
                return false;
        } else if (!akc021.equals(other.akc021))
            return false;
        if (baz001 == null) {
            if (other.baz001 != null)
                return false;
        } else if (!baz001.equals(other.baz001))
            return false;
        return true;
    }

    /**
     * Prints the fields in declaration order, unlike the alphabetical order in hashCode and
     * equals; a null field appears as null.
     */
    @Override
    public String toString() {
        return "K_KC05DTO [baz001=" + baz001 + ", aac001=" + aac001 + ", aab004=" + aab004
                + ", akc021=" + akc021 + ", aae140=" + aae140 + ", aac031=" + aac031 + "]";
    }

}
