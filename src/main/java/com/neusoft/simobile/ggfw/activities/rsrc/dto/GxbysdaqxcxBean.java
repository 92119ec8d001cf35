package com.neusoft.simobile.ggfw.activities.rsrc.dto;

/**
 * Data holder for one graduate archive record, with fields named after their codes and every value
 * kept as a String. The getters and setters do no checks, so any field may be null.
 */
public class GxbysdaqxcxBean{
    private String AAC003;//姓名
    private String AAC004;//性别
    private String AAC011;//学历
    private String BAC085;//学校
    private String BAC087;//毕业时间
    private String AAE013;//毕业证编号
    private String AAE001;//社会保障编号

    private String AAD001;//档案编号
    /**
     * No meaning is given in this class; it is only stored and printed, like the other fields.
     */
    private String RN;
   
    
    
 
	public GxbysdaqxcxBean() {
		super();
	}
	/**
	 * @return the aAC003
	 */
	public String getAAC003() {
		return AAC003;
	}
	/**
	 * @param aAC003 the aAC003 to set
	 */
	public void setAAC003(String aAC003) {
		AAC003 = aAC003;
	}
	/**
	 * @return the aAC004
	 */
	public String getAAC004() {
		return AAC004;
	}
	/**
	 * @param aAC004 the aAC004 to set
	 */
	public void setAAC004(String aAC004) {
		AAC004 = aAC004;
	}
	/**
	 * @return the aAC011
	 */
	public String getAAC011() {
		return AAC011;
	}
	/**
	 * @param aAC011 the aAC011 to set
	 */
	public void setAAC011(String aAC011) {
		AAC011 = aAC011;
	}
	/**
	 * @return the bAC085
	 */
	public String getBAC085() {
		return BAC085;
	}
	/**
	 * @param bAC085 the bAC085 to set
	 */
	public void setBAC085(String bAC085) {
		BAC085 = bAC085;
	}
	/**
	 * @return the bAC087
	 */
	public String getBAC087() {
		return BAC087;
	}
	/**
	 * @param bAC087 the bAC087 to set
	 */
	public void setBAC087(String bAC087) {
		BAC087 = bAC087;
	}
	/**
	 * @return the aAE013
	 */
	public String getAAE013() {
		return AAE013;
	}
	/**
	 * @param aAE013 the aAE013 to set
	 */
	public void setAAE013(String aAE013) {
		AAE013 = aAE013;
	}
	/**
	 * @return the aAE001
	 */
	public String getAAE001() {
		return AAE001;
	}
	/**
	 * @param aAE001 the aAE001 to set
	 */
	public void setAAE001(String aAE001) {
		AAE001 = aAE001;
	}
	/**
	 * @return the aAD001
	 */
	public String getAAD001() {
		return AAD001;
	}
	/**
	 * @param aAD001 the aAD001 to set
	 */
	public void setAAD001(String aAD001) {
		AAD001 = aAD001;
	}
	/**
	 * @return the rN
	 */
	public String getRN() {
		return RN;
	}
	/**
	 * @param rN the rN to set
	 */
	public void setRN(String rN) {
		RN = rN;
	}

	@Override
    public String toString() {
        // Null fields print as "null". Name, school and archive numbers appear in plain text in
        // the output.
        return "GxbysdaqxcxBean [AAC003="+AAC003+", AAC004="+AAC004+", AAC011="+AAC011+", BAC085="+BAC085+", BAC087="+BAC087+", AAE013="+AAE013+", "+
        		"AAE001="+AAE001+", AAD001="+AAD001+", RN="+RN+"]";
    }
	
}
