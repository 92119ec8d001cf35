/*
 * Holds a record of 28 String fields, each with a getter and setter that store and return the
 * value unchanged. hashCode and equals are value-based over all 28 fields in declaration order. So
 * two instances count as the same element in hash-based collections exactly when every field
 * matches, nulls included. toString prints every field in that same order. The class keeps no
 * other state, needs no order of calls, and implements Serializable so instances can go through
 * Java serialization.
 */
package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

import java.io.Serializable;

/**
 * <p>Title: R_CB21DTO.java</p>
 * <p/>
 * <p>Description of the class R_CB21DTO 引荐记录表(CB21)DTO</p>
 *
 */
public class R_CB21DTO implements Serializable {
    /**
     * Fixed at 1L. Serialized instances stay readable across class edits only while this value is
     * kept, because Java serialization rejects a stream whose serialVersionUID differs from the
     * loaded class with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Every field is a String with no initializer, so it starts as null. The setters accept any
     * value, including null or empty, without checks.
     */
    private String acb210;        // 引荐序号

    private String aab001;  // 单位编号

    private String aca112;  // 求职主编号

    private String acb216;  // 用工信息编号

    private String acb21d;  // 姓名

    private String acb21e;  // 拼音

    private String acb21f;  // 联系电话

    private String acb21i;  // 邮箱

    private String aac009;  // 教育水平

    private String aac027;  // 求职期望职业

    private String aac047;  // 引荐时间

    private String acc217;  // 引荐渠道

    private String acb228;  // 意向工作地区

    private String acb22a;  // 期望薪资

    private String acb221;  // 引荐人姓名

    private String acb222;  // 引荐人联系方式

    private String aac011;  // 人员参保信息

    private String acb208;  // 工作经历

    private String acb21x;  // 备注

    /**
     * bcb210, bcb211, bcb212, acb21z, aab007, aae005 and acb20n have no description here. Like the
     * rest, they take part in equals, hashCode and toString, so setting any of them changes how an
     * instance compares and hashes.
     */
    private String bcb210;

    /**
     * equals compares this field and acb205 as text, so two spellings of the same value, for
     * example with and without leading zeros, count as different.
     */
    private String acb204;  // 保险起算日期

    private String acb205;  // 保险结零日期

    private String bcb211;

    private String bcb212;

    private String acb21z;

    private String aab007;

    private String aae005;

    private String acb20n;

    /**
     * The accessors below read and write fields directly with no validation. Each getter returns
     * exactly what the matching setter last stored, or null if it was never set.
     */
    public String getAcb210() {
        return acb210;
    }

    public void setAcb210(String acb210) {
        this.acb210 = acb210;
    }

    public String getAab001() {
        return aab001;
    }

    public void setAab001(String aab001) {
        this.aab001 = aab001;
    }

    public String getAca112() {
        return aca112;
    }

    public void setAca112(String aca112) {
        this.aca112 = aca112;
    }

    public String getAcb216() {
        return acb216;
    }

    public void setAcb216(String acb216) {
        this.acb216 = acb216;
    }

    public String getAcb21d() {
        return acb21d;
    }

    public void setAcb21d(String acb21d) {
        this.acb21d = acb21d;
    }

    public String getAcb21e() {
        return acb21e;
    }

    public void setAcb21e(String acb21e) {
        this.acb21e = acb21e;
    }

    public String getAcb21f() {
        return acb21f;
    }

    public void setAcb21f(String acb21f) {
        this.acb21f = acb21f;
    }

    public String getAcb21i() {
        return acb21i;
    }

    public void setAcb21i(String acb21i) {
        this.acb21i = acb21i;
    }

    public String getAac009() {
        return aac009;
    }

    public void setAac009(String aac009) {
        this.aac009 = aac009;
    }

    public String getAac027() {
        return aac027;
    }

    public void setAac027(String aac027) {
        this.aac027 = aac027;
    }

    public String getAac047() {
        return aac047;
    }

    public void setAac047(String aac047) {
        this.aac047 = aac047;
    }

    public String getAcc217() {
        return acc217;
    }

    public void setAcc217(String acc217) {
        this.acc217 = acc217;
    }

    public String getAcb228() {
        return acb228;
    }

    public void setAcb228(String acb228) {
        this.acb228 = acb228;
    }

    public String getAcb22a() {
        return acb22a;
    }

    public void setAcb22a(String acb22a) {
        this.acb22a = acb22a;
    }

    public String getAcb221() {
        return acb221;
    }

    public void setAcb221(String acb221) {
        this.acb221 = acb221;
    }

    public String getAcb222() {
        return acb222;
    }

    public void setAcb222(String acb222) {
        this.acb222 = acb222;
    }

    public String getAac011() {
        return aac011;
    }

    public void setAac011(String aac011) {
        this.aac011 = aac011;
    }

    public String getAcb208() {
        return acb208;
    }

    public void setAcb208(String acb208) {
        this.acb208 = acb208;
    }

    public String getAcb21x() {
        return acb21x;
    }

    public void setAcb21x(String acb21x) {
        this.acb21x = acb21x;
    }

    public String getBcb210() {
        return bcb210;
    }

    public void setBcb210(String bcb210) {
        this.bcb210 = bcb210;
    }

    public String getAcb204() {
        return acb204;
    }

    public void setAcb204(String acb204) {
        this.acb204 = acb204;
    }

    public String getAcb205() {
        return acb205;
    }

    public void setAcb205(String acb205) {
        this.acb205 = acb205;
    }

    public String getBcb211() {
        return bcb211;
    }

    public void setBcb211(String bcb211) {
        this.bcb211 = bcb211;
    }

    public String getBcb212() {
        return bcb212;
    }

    public void setBcb212(String bcb212) {
        this.bcb212 = bcb212;
    }

    public String getAcb21z() {
        return acb21z;
    }

    public void setAcb21z(String acb21z) {
        this.acb21z = acb21z;
    }

    public String getAab007() {
        return aab007;
    }

    public void setAab007(String aab007) {
        this.aab007 = aab007;
    }

    public String getAae005() {
        return aae005;
    }

    public void setAae005(String aae005) {
        this.aae005 = aae005;
    }

    public String getAcb20n() {
        return acb20n;
    }

    public void setAcb20n(String acb20n) {
        this.acb20n = acb20n;
    }

    /**
     * Folds each field's String hash into result as result = 31 * result + h, in declaration
     * order, with a null field contributing 0. With every field null, the value is just 1
     * multiplied by 31 twenty-eight times, wrapping in int arithmetic. The same 28 fields drive
     * equals, so equal instances always get equal hashes. Changing a field while the instance is a
     * HashMap key or HashSet element changes its hash, and later lookups miss it.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Order matters here: swapping two of these lines changes the hash produced for the same
        // data, though equality is unaffected.
        result = prime * result + ((acb210 == null) ? 0 : acb210.hashCode());
        result = prime * result + ((aab001 == null) ? 0 : aab001.hashCode());
        result = prime * result + ((aca112 == null) ? 0 : aca112.hashCode());
        result = prime * result + ((acb216 == null) ? 0 : acb216.hashCode());
        result = prime * result + ((acb21d == null) ? 0 : acb21d.hashCode());
        result = prime * result + ((acb21e == null) ? 0 : acb21e.hashCode());
        result = prime * result + ((acb21f == null) ? 0 : acb21f.hashCode());
        result = prime * result + ((acb21i == null) ? 0 : acb21i.hashCode());
        result = prime * result + ((aac009 == null) ? 0 : aac009.hashCode());
        result = prime * result + ((aac027 == null) ? 0 : aac027.hashCode());
        result = prime * result + ((aac047 == null) ? 0 : aac047.hashCode());
        result = prime * result + ((acc217 == null) ? 0 : acc217.hashCode());
        result = prime * result + ((acb228 == null) ? 0 : acb228.hashCode());
        result = prime * result + ((acb22a == null) ? 0 : acb22a.hashCode());
        result = prime * result + ((acb221 == null) ? 0 : acb221.hashCode());
        result = prime * result + ((acb222 == null) ? 0 : acb222.hashCode());
        result = prime * result + ((aac011 == null) ? 0 : aac011.hashCode());
        result = prime * result + ((acb208 == null) ? 0 : acb208.hashCode());
        result = prime * result + ((acb21x == null) ? 0 : acb21x.hashCode());
        result = prime * result + ((bcb210 == null) ? 0 : bcb210.hashCode());
        result = prime * result + ((acb204 == null) ? 0 : acb204.hashCode());
        result = prime * result + ((acb205 == null) ? 0 : acb205.hashCode());
        result = prime * result + ((bcb211 == null) ? 0 : bcb211.hashCode());
        result = prime * result + ((bcb212 == null) ? 0 : bcb212.hashCode());
        result = prime * result + ((acb21z == null) ? 0 : acb21z.hashCode());
        result = prime * result + ((aab007 == null) ? 0 : aab007.hashCode());
        result = prime * result + ((aae005 == null) ? 0 : aae005.hashCode());
        result = prime * result + ((acb20n == null) ? 0 : acb20n.hashCode());
        return result;
    }

    /**
     * Returns true only when obj is of exactly this class and each of the 28 fields is either null
     * on both sides or equal by String.equals. Because of the getClass check, a subclass instance
     * never equals one of this class.
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference skips all 28 field comparisons.
        if (this == obj)
            return true;
        // Null never equals an instance, and this check also keeps the getClass call that follows
        // from being made on null.
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // The cast cannot fail here because the classes matched just above.
        R_CB21DTO other = (R_CB21DTO) obj;
        // Each block below follows one pattern: a null field matches only a null field, otherwise
        // String.equals decides. The first mismatch returns false, so later fields are not
        // examined.
        if (acb210 == null) {
            if (other.acb210 != null)
                return false;
        } else if (!acb210.equals(other.acb210)) {
            return false;
        }
        if (aab001 == null) {
            if (other.aab001 != null)
                return false;
        } else if (!aab001.equals(other.aab001))
            return false;
        if (aca112 == null) {
            if (other.aca112 != null)
                return false;
        } else if (!aca112.equals(other.aca112))
            return false;
        if (acb216 == null) {
            if (other.acb216 != null)
                return false;
        } else if (!acb216.equals(other.acb216))
            return false;
        if (acb21d == null) {
            if (other.acb21d != null)
                return false;
        } else if (!acb21d.equals(other.acb21d))
            return false;
        if (acb21e == null) {
            if (other.acb21e != null)
                return false;
        } else if (!acb21e.equals(other.acb21e))
            return false;
        if (acb21f == null) {
            if (other.acb21f != null)
                return false;
        } else if (!acb21f.equals(other.acb21f))
            return false;
        if (acb21i == null) {
            if (other.acb21i != null)
                return false;
        } else if (!acb21i.equals(other.acb21i))
            return false;
        if (aac009 == null) {
            if (other.aac009 != null)
                return false;
        } else if (!aac009.equals(other.aac009))
            return false;
        if (aac027 == null) {
            if (other.aac027 != null)
                return false;
        } else if (!aac027.equals(other.aac027))
            return false;
        if (aac047 == null) {
            if (other.aac047 != null)
                return false;
        } else if (!aac047.equals(other.aac047))
            return false;
        if (acc217 == null) {
            if (other.acc217 != null)
                return false;
        } else if (!acc217.equals(other.acc217))
            return false;
        if (acb228 == null) {
            if (other.acb228 != null)
                return false;
        } else if (!acb228.equals(other.acb228))
            return false;
        if (acb22a == null) {
            if (other.acb22a != null)
                return false;
        } else if (!acb22a.equals(other.acb22a))
            return false;
        if (acb221 == null) {
            if (other.acb221 != null)
                return false;
        } else if (!acb221.equals(other.acb221))
            return false;
        if (acb222 == null) {
            if (other.acb222 != null)
                return false;
        } else if (!acb222.equals(other.acb222))
            return false;
        if (aac011 == null) {
            if (other.aac011 != null)
                return false;
        } else if (!aac011.equals(other.aac011))
            return false;
        if (acb208 == null) {
            if (other.acb208 != null)
                return false;
        } else if (!acb208.equals(other.acb208))
            return false;
        if (acb21x == null) {
            if (other.acb21x != null)
                return false;
        } else if (!acb21x.equals(other.acb21x))
            return false;
        if (bcb210 == null) {
            if (other.bcb210 != null)
                return false;
        } else if (!bcb210.equals(other.bcb210))
            return false;
        if (acb204 == null) {
            if (other.acb204 != null)
                return false;
        } else if (!acb204.equals(other.acb204))
            return false;
        if (acb205 == null) {
            if (other.acb205 != null)
                return false;
        } else if (!acb205.equals(other.acb205))
            return false;
        if (bcb211 == null) {
            if (other.bcb211 != null)
                return false;
        } else if (!bcb211.equals(other.bcb211))
            return false;
        if (bcb212 == null) {
            if (other.bcb212 != null)
                return false;
        } else if (!bcb212.equals(other.bcb212))
            return false;
        if (acb21z == null) {
            if (other.acb21z != null)
                return false;
        } else if (!acb21z.equals(other.acb21z))
            return false;
        if (aab007 == null) {
            if (other.aab007 != null)
                return false;
        } else if (!aab007.equals(other.aab007))
            return false;
        if (aae005 == null) {
            if (other.aae005 != null)
                return false;
        } else if (!aae005.equals(other.aae005))
            return false;
        if (acb20n == null) {
            if (other.acb20n != null)
                return false;
        } else if (!acb20n.equals(other.acb20n))
            return false;
        // Reached only when all 28 fields matched.
        return true;
    }

    /**
     * Builds a bracketed name=value list of all 28 fields in declaration order, and null fields
     * print as the text null. The label is the literal R_CB21 rather than the runtime class name,
     * so a subclass or a renamed class still prints that label.
     */
    @Override
    public String toString() {
        return "R_CB21 [acb210=" + acb210 + ", aab001=" + aab001 + ", aca112=" + aca112
                + ", acb216=" + acb216 + ", acb21d=" + acb21d + ", acb21e=" + acb21e
                + ", acb21f=" + acb21f + ", acb21i=" + acb21i + ", aac009=" + aac009
                + ", aac027=" + aac027 + ", aac047=" + aac047 + ", acc217=" + acc217
                + ", acb228=" + acb228 + ", acb22a=" + acb22a + ", acb221=" + acb221
                + ", acb222=" + acb222 + ", aac011=" + aac011 + ", acb208=" + acb208
                + ", acb21x=" + acb21x + ", bcb210=" + bcb210 + ", acb204=" + acb204
                + ", acb205=" + acb205 + ", bcb211=" + bcb211 + ", bcb212=" + bcb212
                + ", acb21z=" + acb21z + ", aab007=" + aab007 + ", aae005=" + aae005
                + ", acb20n=" + acb20n + "]";
    }
}
