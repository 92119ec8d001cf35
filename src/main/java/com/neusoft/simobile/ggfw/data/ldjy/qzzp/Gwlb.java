package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

/**
 * Plain holder with identity equality only. Numeric-looking fields such as head count and salary
 * are strings, so callers must parse them and handle null or non-numeric text.
 */
public class Gwlb {
    /**
     * 岗位名称
     */
    private String gwmc;
    /**
     * 单位名称
     */
    private String dwmc;
    /**
     * 有效期
     */
    private String yxq;
    /**
     * 招聘人数
     */
    private String zprs;
    /**
     * 月薪
     */
    private String yx;
    /**
     * 待遇说明
     */
    private String dysm;
    /**
     * 工作地点
     */
    private String gzdd;
    /**
     * 联系人
     */
    private String lxr;
    /**
     * 联系电话
     */
    private String lxdh;
    /**
     * 工作说明
     */
    private String gzsm;
    /**
     * 发布时间
     */
    private String fbsj;

    /**
     * @return the gwmc
     */
    public String getGwmc() {
        return gwmc;
    }

    /**
     * @param gwmc
     *            the gwmc to set
     */
    public void setGwmc(String gwmc) {
        this.gwmc = gwmc;
    }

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
     * @return the yxq
     */
    public String getYxq() {
        // Validity period as an unchecked string; expiry is not enforced here.
        return yxq;
    }

    /**
     * @param yxq
     *            the yxq to set
     */
    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    /**
     * @return the zprs
     */
    public String getZprs() {
        // Returned as text; converting it to a number can fail on null, empty or non-numeric
        // content.
        return zprs;
    }

    /**
     * @param zprs
     *            the zprs to set
     */
    public void setZprs(String zprs) {
        this.zprs = zprs;
    }

    /**
     * @return the yx
     */
    public String getYx() {
        // Salary as text; it may hold a range or wording, so no arithmetic should assume it
        // parses.
        return yx;
    }

    /**
     * @param yx
     *            the yx to set
     */
    public void setYx(String yx) {
        this.yx = yx;
    }

    /**
     * @return the dysm
     */
    public String getDysm() {
        return dysm;
    }

    /**
     * @param dysm
     *            the dysm to set
     */
    public void setDysm(String dysm) {
        this.dysm = dysm;
    }

    /**
     * @return the gzdd
     */
    public String getGzdd() {
        return gzdd;
    }

    /**
     * @param gzdd
     *            the gzdd to set
     */
    public void setGzdd(String gzdd) {
        this.gzdd = gzdd;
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
        return lxdh;
    }

    /**
     * @param lxdh
     *            the lxdh to set
     */
    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    /**
     * @return the gzsm
     */
    public String getGzsm() {
        return gzsm;
    }

    /**
     * @param gzsm
     *            the gzsm to set
     */
    public void setGzsm(String gzsm) {
        this.gzsm = gzsm;
    }

    /**
     * @return the fbsj
     */
    public String getFbsj() {
        return fbsj;
    }

    /**
     * @param fbsj
     *            the fbsj to set
     */
    public void setFbsj(String fbsj) {
        this.fbsj = fbsj;
    }
}
