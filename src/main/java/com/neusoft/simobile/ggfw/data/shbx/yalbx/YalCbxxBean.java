package com.neusoft.simobile.ggfw.data.shbx.yalbx;

/**
 * 参保信息
 * 
 * AC02DTO 参保信息AC02
 * AB01DTO 单位信息
 * fsxx 发送信息
 * 
 */
public class YalCbxxBean {

    /**
     * Holds whatever object is passed in; no copy is made, and null is allowed.
     */
    private AB01DTO ab01DTO; // 单位信息
    private AC02DTO ac02DTO; // 参保信息 AC02
    /**
     * Plain string; there is no check on its format.
     */
    private String fsxx; // 发送信息

    /** 获取单位信息 **/
    public AB01DTO getAb01DTO() {
        return ab01DTO;
    }

    /** 设置单位信息 **/
    public void setAb01DTO(AB01DTO ab01dto) {
        ab01DTO = ab01dto;
    }

    /** 获取参保信息 AC02 **/
    public AC02DTO getAc02DTO() {
        return ac02DTO;
    }

    /** 设置参保信息 AC02 **/
    public void setAc02DTO(AC02DTO ac02dto) {
        ac02DTO = ac02dto;
    }

    public String getFsxx() {
        return fsxx;
    }

    public void setFsxx(String fsxx) {
        this.fsxx = fsxx;
    }

}
