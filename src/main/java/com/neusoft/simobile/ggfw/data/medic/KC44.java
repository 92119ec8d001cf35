/*
 * Carries one record of payment figures as public string fields, each also reachable through a
 * getter and setter. Reading or writing by either path has the same effect. No value is parsed or
 * validated here, so amounts stay as text and any arithmetic on them needs the caller to parse
 * first.
 */
package com.neusoft.simobile.ggfw.data.medic;

//年度门诊赔付信息
public class KC44 {

    /**
     * Because every field is public, code can skip the accessors entirely, and nothing in the
     * class depends on which path is used.
     */
    public String aac001; //	人员编号
    public String bkc001; //	打印编号
    public String bkc003; //	所属年度

    /**
     * Amount values like this one are typed as String, so empty or non-numeric text is accepted
     * and stored as given.
     */
    public String bkc004; //	起付标准
    public String bkc006; //	社统基金支付
    public String bkc007; //	生育基金支付
    public String bkc008; //	大额统筹支付
    public String money; //实际赔付金额
    public String bkc009; //	公务员补助支付
    public String bkc010; //	二次支付和城居
    public String bkc011; //	补充保险支付
    public String bkc012; //	特约定点门诊药品流水号
    public String bkc014; //	累计统筹支付
    public String bkc016; //	当前补贴累计支付

    /**
     * Each accessor below is a plain read or write of one field, with no copy, default or null
     * handling.
     */
    public String getBkc016() {
        return bkc016;
    }

    public void setBkc016(String bkc016) {
        this.bkc016 = bkc016;
    }

    public String getBkc001() {
        return bkc001;
    }

    public void setBkc001(String bkc001) {
        this.bkc001 = bkc001;
    }

    public String getAac001() {
        return aac001;
    }

    public void setAac001(String aac001) {
        this.aac001 = aac001;
    }

    public String getBkc014() {
        return bkc014;
    }

    public void setBkc014(String bkc014) {
        this.bkc014 = bkc014;
    }

    public String getBkc003() {
        return bkc003;
    }

    public void setBkc003(String bkc003) {
        this.bkc003 = bkc003;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBkc004() {
        return bkc004;
    }

    public void setBkc004(String bkc004) {
        this.bkc004 = bkc004;
    }


    public String getBkc007() {
        return bkc007;
    }

    public void setBkc007(String bkc007) {
        this.bkc007 = bkc007;
    }

    public String getBkc008() {
        return bkc008;
    }

    public void setBkc008(String bkc008) {
        this.bkc008 = bkc008;
    }

    public String getBkc009() {
        return bkc009;
    }

    public void setBkc009(String bkc009) {
        this.bkc009 = bkc009;
    }

    public String getBkc010() {
        return bkc010;
    }

    public void setBkc010(String bkc010) {
        this.bkc010 = bkc010;
    }

    public String getBkc011() {
        return bkc011;
    }

    public void setBkc011(String bkc011) {
        this.bkc011 = bkc011;
    }

    public String getBkc012() {
        return bkc012;
    }

    public void setBkc012(String bkc012) {
        this.bkc012 = bkc012;
    }


    public String getBkc006() {
        return bkc006;
    }

    public void setBkc005(String bkc006) {
        this.bkc006 = bkc006;
    }
}
