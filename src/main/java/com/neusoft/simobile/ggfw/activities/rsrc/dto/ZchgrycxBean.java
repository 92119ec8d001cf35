/*
 * Holds one result row as six string fields, with CXMC commented as the person's name. Each field
 * has a plain getter and setter, and toString prints every field for logging.
 */
package com.neusoft.simobile.ggfw.activities.rsrc.dto;

public class ZchgrycxBean{
    private String AAE001;
    private String CLS;
    private String CLSID;

    private String CXMC;//姓名
    private String IDX;
    
    private String RN;
    
  
    public String getAAE001() {
        return AAE001;
    }
    public void setAAE001(String value) {
        this.AAE001 = value;
    }
    public String getCLS() {
        return CLS;
    }
    public void setCLS(String value) {
        this.CLS = value;
    }
    /**
     * @return the cLSID
     */
    public String getCLSID() {
        return CLSID;
    }
    /**
     * @param value the cLSID to set
     */
    public void setCLSID(String value) {
        this.CLSID = value;
    }
   
    public String getCXMC() {
        return CXMC;
    }
    public void setCXMC(String value) {
        this.CXMC = value;
    }
    public String getIDX() {
        return IDX;
    }
    public void setIDX(String value) {
        this.IDX = value;
    }
	/**
	 * @return the rN
	 */
	public String getRN() {
		return RN;
	}
	/**
	 * @param value the rN to set
	 */
	public void setRN(String value) {
		RN = value;
	}
	/**
	 * Prints the fields in declaration order inside square brackets. String concatenation turns an
	 * unset field into the text null, so this never fails on missing data.
	 */
	@Override
	public String toString() {
		return "ZchgrycxBean [AAE001=" + AAE001 + ", CLS=" + CLS + ", CLSID="
				+ CLSID + ", CXMC=" + CXMC + ", IDX=" + IDX + ", RN=" + RN
				+ "]";
	}
}
