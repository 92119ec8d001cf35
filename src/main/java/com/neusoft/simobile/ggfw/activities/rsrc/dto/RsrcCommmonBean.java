package com.neusoft.simobile.ggfw.activities.rsrc.dto;

/**
 * Flat data holder for one handling record, covering applicant, certificate, contact and mailing
 * details. Every field is a String with no validation, so dates, fees and codes arrive as unparsed
 * text and any of them may be null.
 */
public class RsrcCommmonBean{
    private String AAE135;			//经办流水号
    private String AAC003;			//姓名
    private String AAC004;			//性别
    private String AAD951;			//证件类型
    private String AAB004;			//所在单位
    /**
     * This field has the same name as the graduation-time field in GxbysdaqxcxBean, but here the
     * comment marks it as an application date. Do not assume the two match.
     */
    private String BAC087;			//申请日期
    private String AAD952;			//证件号码
    private String AAD953;			//常住地址行政区划
    private String AAD954;			//个人联系电话
    private String AAD955;			//个人电子邮箱
    private String AAD956;			//个人通讯地址
    private String AAD957;			//收件人姓名
    private String AAD95A;			//收件人电话
    private String AAD95B;			//收件人邮寄地址
    private String AAD95C;			//邮寄方式
    private String AAD95D;			//快递方式
    private String AAD95E;			//邮政编码
    private String AAD95F;			//投递标记
    /**
     * The fee is kept as text, so callers must parse it before doing any arithmetic and must
     * handle null or non-numeric values.
     */
    private String AAD95G;			//快递费用
    
    private String AAD95H;			//快递备注信息
    private String AAD95I;			//操作人
    private String AAD95J;			//操作人名称
    /**
     * Kept and printed only; this class gives it no meaning.
     */
    private String RN;
   
    
    
 
	public RsrcCommmonBean() {
		super();
	}
	/**
	 * @return the AAE135
	 */
	public String getAAE135() {
		return AAE135;
	}
	/**
	 * @param AAE135 the AAE135 to set
	 */
	public void setAAE135(String aAE135) {
		AAE135 = aAE135;
	}
	/**
	 * @return the AAC003
	 */
	public String getAAC003() {
		return AAC003;
	}
	/**
	 * @param AAC003 the AAC003 to set
	 */
	public void setAAC003(String aAC003) {
		AAC003 = aAC003;
	}
	/**
	 * @return the AAC004
	 */
	public String getAAC004() {
		return AAC004;
	}
	/**
	 * @param AAC004 the AAC004 to set
	 */
	public void setAAC004(String aAC004) {
		AAC004 = aAC004;
	}
	/**
	 * @return the AAD951
	 */
	public String getAAD951() {
		return AAD951;
	}
	/**
	 * @param AAD951 the AAD951 to set
	 */
	public void setAAD951(String aAD951) {
		AAD951 = aAD951;
	}
	/**
	 * @return the AAB004
	 */
	public String getAAB004() {
		return AAB004;
	}
	/**
	 * @param AAB004 the AAB004 to set
	 */
	public void setAAB004(String aAB004) {
		AAB004 = aAB004;
	}
	/**
	 * @return the BAC087
	 */
	public String getBAC087() {
		return BAC087;
	}
	/**
	 * @param BAC087 the BAC087 to set
	 */
	public void setBAC087(String bAC087) {
		BAC087 = bAC087;
	}
	/**
	 * @return the AAD952
	 */
	public String getAAD952() {
		return AAD952;
	}
	/**
	 * @param AAD952 the AAD952 to set
	 */
	public void setAAD952(String aAD952) {
		AAD952 = aAD952;
	}
	/**
	 * @return the AAD953
	 */
	public String getAAD953() {
		return AAD953;
	}
	/**
	 * @param AAD953 the AAD953 to set
	 */
	public void setAAD953(String aAD953) {
		AAD953 = aAD953;
	}
	/**
	 * @return the AAD954
	 */
	public String getAAD954() {
		return AAD954;
	}
	/**
	 * @param AAD954 the AAD954 to set
	 */
	public void setAAD954(String aAD954) {
		AAD954 = aAD954;
	}
	/**
	 * @return the AAD955
	 */
	public String getAAD955() {
		return AAD955;
	}
	/**
	 * @param AAD955 the AAD955 to set
	 */
	public void setAAD955(String aAD955) {
		AAD955 = aAD955;
	}
	/**
	 * @return the AAD956
	 */
	public String getAAD956() {
		return AAD956;
	}
	/**
	 * @param AAD956 the AAD956 to set
	 */
	public void setAAD956(String aAD956) {
		AAD956 = aAD956;
	}
	/**
	 * @return the AAD957
	 */
	public String getAAD957() {
		return AAD957;
	}
	/**
	 * @param AAD957 the AAD957 to set
	 */
	public void setAAD957(String aAD957) {
		AAD957 = aAD957;
	}
	/**
	 * @return the AAD95A
	 */
	public String getAAD95A() {
		return AAD95A;
	}
	/**
	 * @param AAD95A the AAD95A to set
	 */
	public void setAAD95A(String aAD95A) {
		AAD95A = aAD95A;
	}
	/**
	 * @return the AAD95B
	 */
	public String getAAD95B() {
		return AAD95B;
	}
	/**
	 * @param AAD95B the AAD95B to set
	 */
	public void setAAD95B(String aAD95B) {
		AAD95B = aAD95B;
	}
	/**
	 * @return the AAD95C
	 */
	public String getAAD95C() {
		return AAD95C;
	}
	/**
	 * @param AAD95C the AAD95C to set
	 */
	public void setAAD95C(String aAD95C) {
		AAD95C = aAD95C;
	}
	/**
	 * @return the AAD95D
	 */
	public String getAAD95D() {
		return AAD95D;
	}
	/**
	 * @param AAD95D the AAD95D to set
	 */
	public void setAAD95D(String aAD95D) {
		AAD95D = aAD95D;
	}
	/**
	 * @return the AAD95E
	 */
	public String getAAD95E() {
		return AAD95E;
	}
	/**
	 * @param AAD95E the AAD95E to set
	 */
	public void setAAD95E(String aAD95E) {
		AAD95E = aAD95E;
	}
	/**
	 * @return the AAD95F
	 */
	public String getAAD95F() {
		return AAD95F;
	}
	/**
	 * @param AAD95F the AAD95F to set
	 */
	public void setAAD95F(String aAD95F) {
		AAD95F = aAD95F;
	}
	/**
	 * @return the AAD95G
	 */
	public String getAAD95G() {
		return AAD95G;
	}
	/**
	 * @param AAD95G the AAD95G to set
	 */
	public void setAAD95G(String aAD95G) {
		AAD95G = aAD95G;
	}
	/**
	 * @return the AAD95H
	 */
	public String getAAD95H() {
		return AAD95H;
	}
	/**
	 * @param AAD95H the AAD95H to set
	 */
	public void setAAD95H(String aAD95H) {
		AAD95H = aAD95H;
	}
	/**
	 * @return the AAD95I
	 */
	public String getAAD95I() {
		return AAD95I;
	}
	/**
	 * @param AAD95I the AAD95I to set
	 */
	public void setAAD95I(String aAD95I) {
		AAD95I = aAD95I;
	}
	/**
	 * @return the AAD95J
	 */
	public String getAAD95J() {
		return AAD95J;
	}
	/**
	 * @param AAD95J the AAD95J to set
	 */
	public void setAAD95J(String aAD95J) {
		AAD95J = aAD95J;
	}
	/**
	 * @return the RN
	 */
	public String getRN() {
		return RN;
	}
	/**
	 * @param RN the RN to set
	 */
	public void setRN(String rN) {
		RN = rN;
	}
	@Override
	public String toString() {
		// Each value is wrapped in single quotes, and a null prints as 'null'. The output contains
		// ID numbers, phone numbers, email and addresses, so think before writing it to a log.
		return "RsrcCommmonBean{AAE135='" + AAE135 + "', AAC003='"
				+ AAC003 + "', AAC004='" + AAC004 + "', AAD951='" + AAD951
				+ "', AAB004='" + AAB004 + "', BAC087='" + BAC087 + "', AAD952='"
				+ AAD952 + "', AAD953='" + AAD953 + "', AAD954='" + AAD954
				+ "', AAD955='" + AAD955 + "', AAD956='" + AAD956 + "', AAD957='"
				+ AAD957 + "', AAD95A='" + AAD95A + "', AAD95B='" + AAD95B
				+ "', AAD95C='" + AAD95C + "', AAD95D='" + AAD95D + "', AAD95E='"
				+ AAD95E + "', AAD95F='" + AAD95F + "', AAD95G='" + AAD95G
				+ "', AAD95H='" + AAD95H + "', AAD95I='" + AAD95I + "', AAD95J='"
				+ AAD95J + "', RN='" + RN + "'}";
	}
	
}
