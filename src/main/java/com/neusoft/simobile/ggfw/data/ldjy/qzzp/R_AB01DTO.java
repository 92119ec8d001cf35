/*
 * Holds one row of string fields describing a unit and the people tied to it. Each field is read
 * and written through a plain getter and setter with no checks, so any field may be null or empty.
 * All nineteen instance fields feed equals, hashCode and toString, so two instances with identical
 * strings in every field are equal and hash alike. Because the fields stay mutable, changing one
 * after the object is placed in a hash-based collection changes its hash and can hide it from
 * later lookups.
 */
package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

import java.io.Serializable;

/**
 * 人才求职DTO <br>
 */
public class R_AB01DTO implements Serializable {
    /**
     * <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = 1L;
    /**
     * 企业编号
     */
    private String aab001;

    /**
     * 求职者姓名
     */
    private String aab003;

    /**
     * 单位名称
     */
    private String aab004;

    /**
     * 经济类型代码
     */
    private String aab042;

    /**
     * 单位电话（固定）
     */
    private String aab019;

    /**
     * 企业注册日期
     */
    private String aae119;

    /**
     * 法定代表人
     */
    private String ace119;

    /**
     * 联系人
     */
    private String ace120;

    /**
     * 单位详细地址
     */
    private String aab013;

    /**
     * 单位邮编
     */
    private String aab014;

    /**
     * 经办人姓名
     */
    private String aae004;

    /**
     * 经办人联系电话
     */
    private String aae005;

    /**
     * 单位经营范围
     */
    private String aae006;

    /**
     * This field carries no description of its own. Like every other field, it is compared in
     * equals, mixed into hashCode and printed by toString, so a difference here alone makes two
     * instances unequal.
     */
    private String aab007;

    /**
     * 行业类别代码
     */
    private String acb404;

    /**
     * 经办人身份证号码
     */
    private String aab01a;

    /**
     * 联系人
     */
    private String aae021;

    /**
     * 联系电话
     */
    private String aae022;

    /**
     * 单位所在地区县
     */

    private String bab013;

    /**
     * @return the aab001
     */
    public String getAab001() {
        return aab001;
    }

    /**
     * @param aab001
     *            the aab001 to set
     */
    public void setAab001(String aab001) {
        this.aab001 = aab001;
    }

    /**
     * @return the aab004
     */
    public String getAab004() {
        return aab004;
    }

    /**
     * @param aab004
     *            the aab004 to set
     */
    public void setAab004(String aab004) {
        this.aab004 = aab004;
    }

    /**
     * @return the aae006
     */
    public String getAae006() {
        return aae006;
    }

    /**
     * @param aae006
     *            the aae006 to set
     */
    public void setAae006(String aae006) {
        this.aae006 = aae006;
    }

    /**
     * @return the aab019
     */
    public String getAab019() {
        return aab019;
    }

    /**
     * @param tel
     *            the aab019 to set
     */
    public void setAab019(String tel) {
        // The parameter is named tel, yet the value lands in aab019, the same field that getAab019
        // returns and that equals and hashCode read.
        this.aab019 = tel;
    }

    /**
     * @return the aab003
     */
    public String getAab003() {
        return aab003;
    }

    /**
     * @param aab003
     *            the aab003 to set
     */
    public void setAab003(String aab003) {
        this.aab003 = aab003;
    }

    /**
     * @return the aab042
     */
    public String getAab042() {
        return aab042;
    }

    /**
     * @param aab042
     *            the aab042 to set
     */
    public void setAab042(String aab042) {
        this.aab042 = aab042;
    }

    /**
     * @return the aae119
     */
    public String getAae119() {
        return aae119;
    }

    /**
     * @param aae119
     *            the aae119 to set
     */
    public void setAae119(String aae119) {
        this.aae119 = aae119;
    }

    /**
     * @return the ace119
     */
    public String getAce119() {
        return ace119;
    }

    /**
     * @param ace119
     *            the ace119 to set
     */
    public void setAce119(String ace119) {
        this.ace119 = ace119;
    }

    /**
     * @return the ace120
     */
    public String getAce120() {
        return ace120;
    }

    /**
     * @param ace120
     *            the ace120 to set
     */
    public void setAce120(String ace120) {
        this.ace120 = ace120;
    }

    /**
     * @return the aab013
     */
    public String getAab013() {
        return aab013;
    }

    /**
     * @param aab013
     *            the aab013 to set
     */
    public void setAab013(String aab013) {
        this.aab013 = aab013;
    }

    /**
     * @return the aab014
     */
    public String getAab014() {
        return aab014;
    }

    /**
     * @param aab014
     *            the aab014 to set
     */
    public void setAab014(String aab014) {
        this.aab014 = aab014;
    }

    /**
     * @return the aae004
     */
    public String getAae004() {
        return aae004;
    }

    /**
     * @param aae004
     *            the aae004 to set
     */
    public void setAae004(String aae004) {
        this.aae004 = aae004;
    }

    /**
     * @return the aae005
     */
    public String getAae005() {
        return aae005;
    }

    /**
     * @param aae005
     *            the aae005 to set
     */
    public void setAae005(String aae005) {
        this.aae005 = aae005;
    }

    /**
     * @return the aab007
     */
    public String getAab007() {
        return aab007;
    }

    /**
     * @param aab007
     *            the aab007 to set
     */
    public void setAab007(String aab007) {
        this.aab007 = aab007;
    }

    /**
     * @return the acb404
     */
    public String getAcb404() {
        return acb404;
    }

    /**
     * @param acb404
     *            the acb404 to set
     */
    public void setAcb404(String acb404) {
        this.acb404 = acb404;
    }

    /**
     * @return the aab01a
     */
    public String getAab01a() {
        return aab01a;
    }

    /**
     * @param aab01a
     *            the aab01a to set
     */
    public void setAab01a(String aab01a) {
        this.aab01a = aab01a;
    }

    /**
     * @return the aae021
     */
    public String getAae021() {
        return aae021;
    }

    /**
     * @param aae021
     *            the aae021 to set
     */
    public void setAae021(String aae021) {
        this.aae021 = aae021;
    }

    /**
     * @return the aae022
     */
    public String getAae022() {
        return aae022;
    }

    /**
     * @param aae022
     *            the aae022 to set
     */
    public void setAae022(String aae022) {
        this.aae022 = aae022;
    }

    /**
     * @return the bab013
     */
    public String getBab013() {
        return bab013;
    }

    /**
     * @param bab013
     *            the bab013 to set
     */
    public void setBab013(String bab013) {
        this.bab013 = bab013;
    }

    /**
     * Builds the hash from all nineteen fields in the order they are declared. It starts at 1,
     * then for each field multiplies the running value by 31 and adds that field's String hash, or
     * 0 when the field is null. Products past the int range wrap around as Java int arithmetic
     * does, and the result stays deterministic. The field list here must match the one in equals,
     * or two equal objects could get different hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // As a worked case, with aab001 = "A", whose String hash is 65, the result becomes 31*1+65
        // = 96 before the next field is mixed in; a null aab001 would give 31.
        result = prime * result + ((aab001 == null) ? 0 : aab001.hashCode());
        result = prime * result + ((aab003 == null) ? 0 : aab003.hashCode());
        result = prime * result + ((aab004 == null) ? 0 : aab004.hashCode());
        result = prime * result + ((aab042 == null) ? 0 : aab042.hashCode());
        result = prime * result + ((aab019 == null) ? 0 : aab019.hashCode());
        result = prime * result + ((aae119 == null) ? 0 : aae119.hashCode());
        result = prime * result + ((ace119 == null) ? 0 : ace119.hashCode());
        result = prime * result + ((ace120 == null) ? 0 : ace120.hashCode());
        result = prime * result + ((aab013 == null) ? 0 : aab013.hashCode());
        result = prime * result + ((aab014 == null) ? 0 : aab014.hashCode());
        result = prime * result + ((aae004 == null) ? 0 : aae004.hashCode());
        result = prime * result + ((aae005 == null) ? 0 : aae005.hashCode());
        result = prime * result + ((aae006 == null) ? 0 : aae006.hashCode());
        result = prime * result + ((aab007 == null) ? 0 : aab007.hashCode());
        result = prime * result + ((acb404 == null) ? 0 : acb404.hashCode());
        result = prime * result + ((aab01a == null) ? 0 : aab01a.hashCode());
        result = prime * result + ((aae021 == null) ? 0 : aae021.hashCode());
        result = prime * result + ((aae022 == null) ? 0 : aae022.hashCode());
        result = prime * result + ((bab013 == null) ? 0 : bab013.hashCode());
        // The returned value depends only on field contents, so two separately built instances
        // holding identical strings hash the same.
        return result;
    }

    /**
     * Checks identity, then null, then the exact runtime class, then each of the nineteen fields
     * in the same order hashCode uses. It returns false at the first field that differs. An empty
     * string and null count as different values.
     */
    @Override
    public boolean equals(Object obj) {
        // The identity check short-circuits comparing an object with itself and skips all nineteen
        // field comparisons.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requiring the same runtime class, rather than using instanceof, means a subclass
        // instance never equals an R_AB01DTO, which keeps the relation symmetric.
        if (getClass() != obj.getClass())
            return false;
        // The cast cannot fail here because the class check above has already passed.
        R_AB01DTO other = (R_AB01DTO) obj;
        // A null field matches only a null field on the other side. A non-null field defers to
        // String.equals, which is case-sensitive and returns false when the other side is null;
        // the same pattern repeats for every field below.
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
        if (aab042 == null) {
            if (other.aab042 != null)
                return false;
        } else if (!aab042.equals(other.aab042))
            return false;
        if (aab019 == null) {
            if (other.aab019 != null)
                return false;
        } else if (!aab019.equals(other.aab019))
            return false;
        if (aae119 == null) {
            if (other.aae119 != null)
                return false;
        } else if (!aae119.equals(other.aae119))
            return false;
        if (ace119 == null) {
            if (other.ace119 != null)
                return false;
        } else if (!ace119.equals(other.ace119))
            return false;
        if (ace120 == null) {
            if (other.ace120 != null)
                return false;
        } else if (!ace120.equals(other.ace120))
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
        if (aab007 == null) {
            if (other.aab007 != null)
                return false;
        } else if (!aab007.equals(other.aab007))
            return false;
        if (acb404 == null) {
            if (other.acb404 != null)
                return false;
        } else if (!acb404.equals(other.acb404))
            return false;
        if (aab01a == null) {
            if (other.aab01a != null)
                return false;
        } else if (!aab01a.equals(other.aab01a))
            return false;
        if (aae021 == null) {
            if (other.aae021 != null)
                return false;
        } else if (!aae021.equals(other.aae021))
            return false;
        if (aae022 == null) {
            if (other.aae022 != null)
                return false;
        } else if (!aae022.equals(other.aae022))
            return false;
        if (bab013 == null) {
            if (other.bab013 != null)
                return false;
        } else if (!bab013.equals(other.bab013))
            return false;
        // Reached only when all nineteen field pairs have matched.
        return true;
    }

    @Override
    public String toString() {
        // Lists every field as name=value in the same order as hashCode. Null fields appear as the
        // word null through string concatenation, so the method never throws on unset fields.
        return "R_AB01 [aab001=" + aab001 + ", aab003=" + aab003 + ", aab004=" + aab004 + ", aab042=" +
                aab042 + ", aab019=" + aab019 + ", aae119=" + aae119 + ", ace119=" + ace119 +
                ", ace120=" + ace120 + ", aab013=" + aab013 + ", aab014=" + aab014 + ", aae004=" +
                aae004 + ", aae005=" + aae005 + ", aae006=" + aae006 + ", aab007=" + aab007 +
                ", acb404=" + acb404 + ", aab01a=" + aab01a + ", aae021=" + aae021 + ", aae022=" +
                aae022 + ", bab013=" + bab013 + "]";
    }


}
