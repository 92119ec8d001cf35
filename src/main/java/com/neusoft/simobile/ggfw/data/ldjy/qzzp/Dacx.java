package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

/**
 * Plain holder with no equals or hashCode, so two instances compare by identity only; all fields
 * are strings, dates included.
 */
public class Dacx {
    /**
     * 姓名
     */
    private String xm;

    /**
     * 身份证号码
     */
    private String sfzhm;

    /**
     * 存档时间
     */
    private String cdsj;

    /**
     * 档案状态
     */
    private String dazt;

    /**
     * 注册时间
     */
    private String zcsj;

    /**
     * 档案去向
     */
    private String daqx;

    /**
     * @return the xm
     */
    public String getXm() {
        // Returns the stored value as is; null until set, no defaulting or trimming.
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
     * @return the sfzhm
     */
    public String getSfzhm() {
        return sfzhm;
    }

    /**
     * @param sfzhm
     *            the sfzhm to set
     */
    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    /**
     * @return the cdsj
     */
    public String getCdsj() {
        // Time is kept as a string, so no format is checked here; sorting these values is lexical,
        // not chronological.
        return cdsj;
    }

    /**
     * @param cdsj
     *            the cdsj to set
     */
    public void setCdsj(String cdsj) {
        this.cdsj = cdsj;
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
     * @return the zcsj
     */
    public String getZcsj() {
        return zcsj;
    }

    /**
     * @param zcsj
     *            the zcsj to set
     */
    public void setZcsj(String zcsj) {
        this.zcsj = zcsj;
    }

    /**
     * @return the daqx
     */
    public String getDaqx() {
        return daqx;
    }

    /**
     * @param daqx
     *            the daqx to set
     */
    public void setDaqx(String daqx) {
        this.daqx = daqx;
    }
}
