/*
 * Carries one result row of seventeen String fields through plain accessors, with no parsing,
 * range checks or defaults, so null, empty or malformed text passes through unchanged. The value
 * equality and hashing cover every one of the seventeen fields, each compared with String.equals
 * and with null equal only to null. Changing any single field therefore changes both equality and,
 * almost always, the hash. A row that is mutated after being placed in a HashSet or used as a
 * HashMap key can no longer be found there. toString emits every field, including the aac002 and
 * aac003 values, so its output carries whatever those fields hold.
 */
package com.neusoft.simobile.ggfw.data.shbx.ylbx;

import java.io.Serializable;

public class K_KC08DTO implements Serializable {

  
  /**
   * Left at 1 as fields change; Java serialization then fills fields missing from an old stream
   * with null rather than rejecting the stream.
   */
  private static final long serialVersionUID = 1L;
  private String akc021;   //人员类别
  private String aae140;   //险种类型
  private String akc160;   //和单位的关系
  /**
   * aae030 and aae031 are plain text: nothing here parses them or checks that one comes before the
   * other, so any such comparison is the caller's job.
   */
  private String aae030;   //开始日期
  private String aae031;   //终止日期
  /**
   * Stored as a String, so any arithmetic on this value needs the caller to parse it and to handle
   * null or non-numeric text.
   */
  private String bkc163;   //核定起付线
  private String aae100;   //有效标志
  private String aae036;   //经办时间
  private String aab034;   //个人身份标识
  private String akb131;   //劳动关系时长
  private String aac031;   //就医类别
  private String aab004;   //单位编号
  private String aac001;   //个人编号
  private String aac003;   //姓名
  private String aac002;   //居民身份证
  private String aac004;   //性别
  private String aae011;   //经办人
  
  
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
  
  
  public String getAkc160() {
    return akc160;
  }
  
  
  public void setAkc160(String akc160) {
    this.akc160 = akc160;
  }
  
  
  public String getAae030() {
    return aae030;
  }
  
  
  public void setAae030(String aae030) {
    this.aae030 = aae030;
  }
  
  
  public String getAae031() {
    return aae031;
  }
  
  
  public void setAae031(String aae031) {
    this.aae031 = aae031;
  }
  
  
  public String getBkc163() {
    return bkc163;
  }
  
  
  public void setBkc163(String bkc163) {
    this.bkc163 = bkc163;
  }
  
  
  public String getAae100() {
    return aae100;
  }
  
  
  public void setAae100(String aae100) {
    this.aae100 = aae100;
  }
  
  
  public String getAae036() {
    return aae036;
  }
  
  
  public void setAae036(String aae036) {
    this.aae036 = aae036;
  }
  
  
  public String getAab034() {
    return aab034;
  }
  
  
  public void setAab034(String aab034) {
    this.aab034 = aab034;
  }
  
  
  public String getAkb131() {
    return akb131;
  }
  
  
  public void setAkb131(String akb131) {
    this.akb131 = akb131;
  }
  
  
  public String getAac031() {
    return aac031;
  }
  
  
  public void setAac031(String aac031) {
    this.aac031 = aac031;
  }
  
  
  public String getAab004() {
    return aab004;
  }
  
  
  public void setAab004(String aab004) {
    this.aab004 = aab004;
  }
  
  
  public String getAac001() {
    return aac001;
  }
  
  
  public void setAac001(String aac001) {
    this.aac001 = aac001;
  }
  
  
  public String getAac003() {
    return aac003;
  }
  
  
  public void setAac003(String aac003) {
    this.aac003 = aac003;
  }
  
  
  public String getAac002() {
    return aac002;
  }
  
  
  public void setAac002(String aac002) {
    this.aac002 = aac002;
  }
  
  
  public String getAac004() {
    return aac004;
  }
  
  
  public void setAac004(String aac004) {
    this.aac004 = aac004;
  }
  
  
  public String getAae011() {
    return aae011;
  }
  
  
  public void setAae011(String aae011) {
    this.aae011 = aae011;
  }
  
  
  /**
   * The 17 fields are folded alphabetically from aab004 to bkc163. Each step multiplies the
   * running value by 31 and adds that field's hash, or 0 for null. As a result aab004's hash is
   * weighted by 31 to the sixteenth power and bkc163's by 1, all in wrapping int arithmetic, so
   * overflow is expected and harmless. Reordering these lines changes the hash values but not
   * their agreement with equals.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((aab004 == null) ? 0 : aab004.hashCode());
    result = prime * result + ((aab034 == null) ? 0 : aab034.hashCode());
    result = prime * result + ((aac001 == null) ? 0 : aac001.hashCode());
    result = prime * result + ((aac002 == null) ? 0 : aac002.hashCode());
    result = prime * result + ((aac003 == null) ? 0 : aac003.hashCode());
    result = prime * result + ((aac004 == null) ? 0 : aac004.hashCode());
    result = prime * result + ((aac031 == null) ? 0 : aac031.hashCode());
    result = prime * result + ((aae011 == null) ? 0 : aae011.hashCode());
    result = prime * result + ((aae030 == null) ? 0 : aae030.hashCode());
    result = prime * result + ((aae031 == null) ? 0 : aae031.hashCode());
    result = prime * result + ((aae036 == null) ? 0 : aae036.hashCode());
    result = prime * result + ((aae100 == null) ? 0 : aae100.hashCode());
    result = prime * result + ((aae140 == null) ? 0 : aae140.hashCode());
    result = prime * result + ((akb131 == null) ? 0 : akb131.hashCode());
    result = prime * result + ((akc021 == null) ? 0 : akc021.hashCode());
    result = prime * result + ((akc160 == null) ? 0 : akc160.hashCode());
    result = prime * result + ((bkc163 == null) ? 0 : bkc163.hashCode());
    return result;
  }
  
  
  /**
   * Visits the same 17 fields in the same alphabetical order as hashCode and returns false at the
   * first mismatch, so its cost grows with how many leading fields agree. Because it uses getClass
   * rather than instanceof, a subclass instance is never equal to a plain K_KC08DTO.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    K_KC08DTO other = (K_KC08DTO) obj;
    if (aab004 == null) {
      if (other.aab004 != null)
        return false;
    } else if (!aab004.equals(other.aab004))
      return false;
    if (aab034 == null) {
      if (other.aab034 != null)
        return false;
    } else if (!aab034.equals(other.aab034))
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
    if (aac031 == null) {
      if (other.aac031 != null)
        return false;
    } else if (!aac031.equals(other.aac031))
      return false;
    if (aae011 == null) {
      if (other.aae011 != null)
        return false;
    } else if (!aae011.equals(other.aae011))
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
    if (aae036 == null) {
      if (other.aae036 != null)
        return false;
    } else if (!aae036.equals(other.aae036))
      return false;
    if (aae100 == null) {
      if (other.aae100 != null)
        return false;
    } else if (!aae100.equals(other.aae100))
      return false;
    if (aae140 == null) {
      if (other.aae140 != null)
        return false;
    } else if (!aae140.equals(other.aae140))
      return false;
    if (akb131 == null) {
      if (other.akb131 != null)
        return false;
    } else if (!akb131.equals(other.akb131))
      return false;
    if (akc021 == null) {
      if (other.akc021 != null)
        return false;
    } else if (!akc021.equals(other.akc021))
      return false;
    if (akc160 == null) {
      if (other.akc160 != null)
        return false;
    } else if (!akc160.equals(other.akc160))
      return false;
    if (bkc163 == null) {
      if (other.bkc163 != null)
        return false;
    } else if (!bkc163.equals(other.bkc163))
      return false;
    return true;
  }
  
  
  /**
   * Concatenates all 17 fields in declaration order; null fields print as null, and empty strings
   * print as nothing between the equals sign and the comma.
   */
  @Override
  public String toString() {
    return "K_KC08DTO [akc021=" + akc021 + ", aae140=" + aae140 + ", akc160=" + akc160 + ", aae030="
        + aae030 + ", aae031=" + aae031 + ", bkc163=" + bkc163 + ", aae100=" + aae100 + ", aae036="
        + aae036 + ", aab034=" + aab034 + ", akb131=" + akb131 + ", aac031=" + aac031 + ", aab004="
        + aab004 + ", aac001=" + aac001 + ", aac003=" + aac003 + ", aac002=" + aac002 + ", aac004="
        + aac004 + ", aae011=" + aae011 + "]";
  }
  
}
