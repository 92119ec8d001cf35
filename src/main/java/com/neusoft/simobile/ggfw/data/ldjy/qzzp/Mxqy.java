package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

/**
 * Plain holder with identity equality only; all three fields are strings with no validation.
 */
public class Mxqy {
    /**
     * 单位名称
     */
    private String aab004;
    /**
     * 企业类型
     */
    private String acb21z;
    /**
     * 欠费趋势
     */
    private String ace201;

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
     * @return the acb21z
     */
    public String getAcb21z() {
        return acb21z;
    }

    /**
     * @param acb21z
     *            the acb21z to set
     */
    public void setAcb21z(String acb21z) {
        this.acb21z = acb21z;
    }

    /**
     * @return the ace201
     */
    public String getAce201() {
        // Returned as stored text; no numeric meaning is enforced here.
        return ace201;
    }

    /**
     * @param ace201
     *            the ace201 to set
     */
    public void setAce201(String ace201) {
        this.ace201 = ace201;
    }
}
