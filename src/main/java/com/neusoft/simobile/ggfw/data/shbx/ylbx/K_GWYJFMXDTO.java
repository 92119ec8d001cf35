/*
 * Holds one result row as seven String fields that are set and read through plain accessors.
 * Nothing is validated or converted, so null or empty text is stored exactly as given. Two
 * instances are equal and hash alike only when all seven fields match, and a null matches only
 * null. That lets rows be deduplicated in a HashSet or used as map keys, provided no setter is
 * called on them afterwards.
 */
package com.neusoft.simobile.ggfw.data.shbx.ylbx;

import java.io.Serializable;

/**
 * 机关事业退休人员（公务员）缴费人员明细查询返回接收实体类
 * 
 */
public class K_GWYJFMXDTO implements Serializable {
  
  /**
   * The id stays fixed at 1 when fields are added or removed, so an older stream still
   * deserializes: fields missing from the stream stay null, and stream fields the class lacks are
   * ignored.
   */
  private static final long serialVersionUID = 1L;
  
  private String baz001;  // 流水号
  private String aac001;  // 人员编号
  private String aab004;  // 单位编号
  private String aae002;  // 结算期数
  private String akc010;  // 医疗人员类别(EAC010)
  private String akc061;  // 缴费类别 (ECC061)
  private String aae115;  // 月份
  
  
  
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
  
  
  public String getAae002() {
    return aae002;
  }
  
  
  public void setAae002(String aae002) {
    this.aae002 = aae002;
  }
  
  
  public String getAkc010() {
    return akc010;
  }
  
  
  public void setAkc010(String akc010) {
    this.akc010 = akc010;
  }
  
  
  public String getAkc061() {
    return akc061;
  }
  
  
  public void setAkc061(String akc061) {
    this.akc061 = akc061;
  }
  
  
  public String getAae115() {
    return aae115;
  }
  
  
  public void setAae115(String aae115) {
    this.aae115 = aae115;
  }
  
  
  /**
   * Fields are folded in alphabetical order, not declaration order, and each null counts as 0.
   * With all seven null the loop yields 31 to the seventh power wrapped to int, which is
   * 1742810335. Any field added to the class must be added here and in equals together.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((aab004 == null) ? 0 : aab004.hashCode());
    result = prime * result + ((aac001 == null) ? 0 : aac001.hashCode());
    result = prime * result + ((aae002 == null) ? 0 : aae002.hashCode());
    result = prime * result + ((aae115 == null) ? 0 : aae115.hashCode());
    result = prime * result + ((akc010 == null) ? 0 : akc010.hashCode());
    result = prime * result + ((akc061 == null) ? 0 : akc061.hashCode());
    result = prime * result + ((baz001 == null) ? 0 : baz001.hashCode());
    return result;
  }
  
  
  /**
   * Compares the same seven fields as hashCode, one by one, and returns false at the first
   * mismatch. Using getClass instead of instanceof means an instance of a subclass never equals a
   * K_GWYJFMXDTO, and the reverse holds too.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    K_GWYJFMXDTO other = (K_GWYJFMXDTO) obj;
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
    if (aae002 == null) {
      if (other.aae002 != null)
        return false;
    } else if (!aae002.equals(other.aae002))
      return false;
    if (aae115 == null) {
      if (other.aae115 != null)
        return false;
    } else if (!aae115.equals(other.aae115))
      return false;
    if (akc010 == null) {
      if (other.akc010 != null)
        return false;
    } else if (!akc010.equals(other.akc010))
      return false;
    if (akc061 == null) {
      if (other.akc061 != null)
        return false;
    } else if (!akc061.equals(other.akc061))
      return false;
    if (baz001 == null) {
      if (other.baz001 != null)
        return false;
    } else if (!baz001.equals(other.baz001))
      return false;
    return true;
  }
  
  
  /**
   * Lists the fields in declaration order and prints any null field as the text null.
   */
  @Override
  public String toString() {
    return "K_GWYJFMXDTO [baz001=" + baz001 + ", aac001=" + aac001 + ", aab004=" + aab004
        + ", aae002=" + aae002 + ", akc010=" + akc010 + ", akc061=" + akc061 + ", aae115=" + aae115
        + "]";
  }
}
