package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

/**
 * Plain holder with identity equality only; no field is validated, so the phone and licence
 * numbers may hold any text.
 */
public class Dwjbxx {

    /**
     * 单位名称
     */
    private String dwmc;

    /**
     * 工商执照号码
     */
    private String gszzhm;

    /**
     * 单位概况
     */
    private String dwjj;

    /**
     * 注册地点
     */
    private String zcdd;

    /**
     * 联系人
     */
    private String lxr;

    /**
     * 联系电话
     */
    private String lxdh;

    /**
     * @return the dwmc
     */
    public String getDwmc() {
        return dwmc;
    }

    /**
     * @param dwmc
     *            the dwmc to set
     */
    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    /**
     * @return the gszzhm
     */
    public String getGszzhm() {
        // Kept as text, so leading zeros or letters survive unchanged.
        return gszzhm;
    }

    /**
     * @param gszzhm
     *            the gszzhm to set
     */
    public void setGszzhm(String gszzhm) {
        this.gszzhm = gszzhm;
    }

    /**
     * @return the dwjj
     */
    public String getDwjj() {
        return dwjj;
    }

    /**
     * @param dwjj
     *            the dwjj to set
     */
    public void setDwjj(String dwjj) {
        this.dwjj = dwjj;
    }

    /**
     * @return the zcdd
     */
    public String getZcdd() {
        return zcdd;
    }

    /**
     * @param zcdd
     *            the zcdd to set
     */
    public void setZcdd(String zcdd) {
        this.zcdd = zcdd;
    }

    /**
     * @return the lxr
     */
    public String getLxr() {
        return lxr;
    }

    /**
     * @param lxr
     *            the lxr to set
     */
    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    /**
     * @return the lxdh
     */
    public String getLxdh() {
        // Kept as text with no format check; null until set.
        return lxdh;
    }

    /**
     * @param lxdh
     *            the lxdh to set
     */
    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }
}
