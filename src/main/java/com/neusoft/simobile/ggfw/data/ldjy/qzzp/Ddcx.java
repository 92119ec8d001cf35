package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

/**
 * Plain holder with identity equality only; every field, including the two times, is an unchecked
 * string.
 */
public class Ddcx {

    /**
     * 姓名
     */
    private String xm;

    /**
     * 毕业院校
     */
    private String byyx;

    /**
     * 订单时间
     */
    private String ddsj;

    /**
     * 档案状态
     */
    private String dazt;

    /**
     * 签到时间
     */
    private String qdsj;

    /**
     * 签到人
     */
    private String qdr;

    /**
     * @return the xm
     */
    public String getXm() {
        return xm;
    }

    /**
     * @param xm
     *            the xm to set
     */
    public void setXm(String xm) {
        this.xm = xm;
    }

    /**
     * @return the byyx
     */
    public String getByyx() {
        return byyx;
    }

    /**
     * @param byyx
     *            the byyx to set
     */
    public void setByyx(String byyx) {
        this.byyx = byyx;
    }

    /**
     * @return the ddsj
     */
    public String getDdsj() {
        // Stored as a string with no format check; comparison or sorting is lexical.
        return ddsj;
    }

    /**
     * @param ddsj
     *            the ddsj to set
     */
    public void setDdsj(String ddsj) {
        this.ddsj = ddsj;
    }

    /**
     * @return the dazt
     */
    public String getDazt() {
        return dazt;
    }

    /**
     * @param dazt
     *            the dazt to set
     */
    public void setDazt(String dazt) {
        this.dazt = dazt;
    }

    /**
     * @return the qdsj
     */
    public String getQdsj() {
        // No parsing or validation; null until set.
        return qdsj;
    }

    /**
     * @param qdsj
     *            the qdsj to set
     */
    public void setQdsj(String qdsj) {
        this.qdsj = qdsj;
    }

    /**
     * @return the qdr
     */
    public String getQdr() {
        return qdr;
    }

    /**
     * @param qdr
     *            the qdr to set
     */
    public void setQdr(String qdr) {
        this.qdr = qdr;
    }

}
