/*
 * Holds one result row of twelve String fields set and read through plain accessors, with no
 * validation or type conversion on any of them. Equality and hashing take in all twelve fields,
 * with null equal only to null, so rows that agree on every value are interchangeable in
 * hash-based collections. Rows should not be mutated while stored as keys in such collections. The
 * class can be serialized and carries a fixed version id.
 */
package com.neusoft.simobile.ggfw.data.shbx.ylbx;

import java.io.Serializable;

/**
 * 生育待遇查询返回接收实体类
 * 
 */
public class K_KC54DTO implements Serializable {
  
  /**
   * Fixed at 1, so adding or dropping fields keeps older serialized rows readable, with any absent
   * field restored as null.
   */
  private static final long serialVersionUID = 1L;
  
  /**
   * None of these twelve fields has a default value, so each one is null until its setter is
   * called.
   */
  private String baz001;
  private String aac001;
  private String aae003;
  private String aae018;
  private String aae020;
  private String aae021;
  private String aae022;
  private String aae023;
  private String bae152;
  private String aaa115;
  private String aaa202;
  private String aae140;

  
  public String getAaa115() {
    return aaa115;
  }

  
  public void setAaa115(String aaa115) {
    this.aaa115 = aaa115;
  }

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
  
  
  public String getAae003() {
    return aae003;
  }
  
  
  public void setAae003(String aae003) {
    this.aae003 = aae003;
  }
  
  
  public String getAae018() {
    return aae018;
  }
  
  
  public void setAae018(String aae018) {
    this.aae018 = aae018;
  }
  
  
  public String getAae020() {
    return aae020;
  }
  
  
  public void setAae020(String aae020) {
    this.aae020 = aae020;
  }
  
  
  public String getAae021() {
    return aae021;
  }
  
  
  public void setAae021(String aae021) {
    this.aae021 = aae021;
  }
  
  
  public String getAae022() {
    return aae022;
  }
  
  
  public void setAae022(String aae022) {
    this.aae022 = aae022;
  }
  
  
  public String getAae023() {
    return aae023;
  }
  
  
  public void setAae023(String aae023) {
    this.aae023 = aae023;
  }
  
  
  public String getBae152() {
    return bae152;
  }
  
  
  public void setBae152(String bae152) {
    this.bae152 = bae152;
  }
  
  
  public String getAaa202() {
    return aaa202;
  }
  
  
  public void setAaa202(String aaa202) {
    this.aaa202 = aaa202;
  }
  
  
  public String getAae140() {
    return aae140;
  }
  
  
  public void setAae140(String aae140) {
    this.aae140 = aae140;
  }
  
  
  /**
   * Folds the fields alphabetically from aaa115 to baz001, each null counting as 0. aaa115's hash
   * is weighted by 31 to the eleventh power and baz001's by 1, and the int arithmetic wraps
   * silently on overflow. The field list here must stay identical to the one in equals, or equal
   * objects could hash differently.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((aaa115 == null) ? 0 : aaa115.hashCode());
    result = prime * result + ((aaa202 == null) ? 0 : aaa202.hashCode());
    result = prime * result + ((aac001 == null) ? 0 : aac001.hashCode());
    result = prime * result + ((aae003 == null) ? 0 : aae003.hashCode());
    result = prime * result + ((aae018 == null) ? 0 : aae018.hashCode());
    result = prime * result + ((aae020 == null) ? 0 : aae020.hashCode());
    result = prime * result + ((aae021 == null) ? 0 : aae021.hashCode());
    result = prime * result + ((aae022 == null) ? 0 : aae022.hashCode());
    result = prime * result + ((aae023 == null) ? 0 : aae023.hashCode());
    result = prime * result + ((aae140 == null) ? 0 : aae140.hashCode());
    result = prime * result + ((bae152 == null) ? 0 : bae152.hashCode());
    result = prime * result + ((baz001 == null) ? 0 : baz001.hashCode());
    return result;
  }

  
  /**
   * Checks the same twelve fields in the same order as hashCode and returns false on the first one
   * that differs, where null matches only null. The getClass comparison rejects subclasses even
   * when every field matches.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    K_KC54DTO other = (K_KC54DTO) obj;
    if (aaa115 == null) {
      if (other.aaa115 != null)
        return false;
    } else if (!aaa115.equals(other.aaa115))
      return false;
    if (aaa202 == null) {
      if (other.aaa202 != null)
        return false;
    } else if (!aaa202.equals(other.aaa202))
      return false;
    if (aac001 == null) {
      if (other.aac001 != null)
        return false;
    } else if (!aac001.equals(other.aac001))
      return false;
    if (aae003 == null) {
      if (other.aae003 != null)
        return false;
    } else if (!aae003.equals(other.aae003))
      return false;
    if (aae018 == null) {
      if (other.aae018 != null)
        return false;
    } else if (!aae018.equals(other.aae018))
      return false;
    if (aae020 == null) {
      if (other.aae020 != null)
        return false;
    } else if (!aae020.equals(other.aae020))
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
    if (aae023 == null) {
      if (other.aae023 != null)
        return false;
    } else if (!aae023.equals(other.aae023))
      return false;
    if (aae140 == null) {
      if (other.aae140 != null)
        return false;
    } else if (!aae140.equals(other.aae140))
      return false;
    if (bae152 == null) {
      if (other.bae152 != null)
        return false;
    } else if (!bae152.equals(other.bae152))
      return false;
    if (baz001 == null) {
      if (other.baz001 != null)
        return false;
    } else if (!baz001.equals(other.baz001))
      return false;
    return true;
  }

  
  /**
   * Prints fields in declaration order, which differs from the alphabetical order used by equals
   * and hashCode, and renders null fields as null.
   */
  @Override
  public String toString() {
    return "K_KC54DTO [baz001=" + baz001 + ", aac001=" + aac001 + ", aae003=" + aae003 + ", aae018="
        + aae018 + ", aae020=" + aae020 + ", aae021=" + aae021 + ", aae022=" + aae022 + ", aae023="
        + aae023 + ", bae152=" + bae152 + ", aaa115=" + aaa115 + ", aaa202=" + aaa202 + ", aae140="
        + aae140 + "]";
  }
 
}
