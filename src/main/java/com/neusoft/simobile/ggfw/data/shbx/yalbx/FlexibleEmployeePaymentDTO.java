/*
 * Holds one flexible-employment payment record as a mutable bean: mostly strings, plus a boolean
 * flag, a string array of months and a list of months, all read and written through plain getters
 * and setters. All 28 fields take part in equals, hashCode and toString, so two records are equal
 * only when every field matches. The array is compared by its contents. The class implements
 * Serializable, and the array and list are stored and handed back as the very references the
 * caller supplied, with no copy.
 */
package com.neusoft.simobile.ggfw.data.shbx.yalbx;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 灵活就业人员缴费信息
 *
 */
public class FlexibleEmployeePaymentDTO implements Serializable {

	/**
	 * Fixed serialization id: a stream written with this value can still be read after the class
	 * changes, as long as this number is left alone.
	 */
	private static final long serialVersionUID = -3584569475454853431L;
	private String bz;					//备注
	private String kh;					//开户银行代号
	private String je;					//缴费金额
	private String jhlsh;				//交换流水号
	private String sblsh;				//社保流水号
	private String jysj;				//交易时间
	private String jbsj;				//汇总时间
	private String zfsj;
	private String tbsj;				//填报时间
	private String grbh;				//个人编号
	private String sfzh;				//身份证号
	private String xm;					//姓名
	private String jfkssj;				//缴费开始时间
	private String jfjssj;				//缴费结束时间
	private String jfjs;				//缴费基数	
	private String dwbh;				//单位编号
	private String xzqh;				//行政区号
	private String xz;					//险种
	private String jfdc;				//缴费档次
	private String zfbz;				//支付标志
	private String ddh;					//订单号
	private String jllsh;				//流水号
	private String hdzt;				//核对状态
	/**
	 * Primitive flag, so a new object starts at false rather than null; hashCode and equals treat
	 * it separately from the reference fields below.
	 */
	private boolean sfsp;				//是否视频	
	/**
	 * Stored as given, so a caller that later edits the array also changes this object's hash and
	 * equality, since both read the array's contents.
	 */
	private String[] jfny;				//最小、最大月份
	/**
	 * Kept by reference like the array above; equals uses List.equals, so the same months in a
	 * different order make two records unequal.
	 */
	private List<String> haveafordmonth;//已缴费月份
	private String jfnyjj;				//缴费月份	
	private String jytype ; //交易业务类型
	
	
	public String getJytype() {
		return jytype;
	}
	public void setJytype(String jytype) {
		this.jytype = jytype;
	}
	public String getBz() {
		return bz;
	}
	public void setBz(String bz) {
		this.bz = bz;
	}
	public String getKh() {
		return kh;
	}
	public void setKh(String kh) {
		this.kh = kh;
	}
	public String getJe() {
		return je;
	}
	public void setJe(String je) {
		this.je = je;
	}
	public String getJhlsh() {
		return jhlsh;
	}
	public void setJhlsh(String jhlsh) {
		this.jhlsh = jhlsh;
	}
	public String getSblsh() {
		return sblsh;
	}
	public void setSblsh(String sblsh) {
		this.sblsh = sblsh;
	}
	public String getJysj() {
		return jysj;
	}
	public void setJysj(String jysj) {
		this.jysj = jysj;
	}
	public String getJbsj() {
		return jbsj;
	}
	public void setJbsj(String jbsj) {
		this.jbsj = jbsj;
	}
	public String getZfsj() {
		return zfsj;
	}
	public void setZfsj(String zfsj) {
		this.zfsj = zfsj;
	}
	public String getTbsj() {
		return tbsj;
	}
	public void setTbsj(String tbsj) {
		this.tbsj = tbsj;
	}
	public String getGrbh() {
		return grbh;
	}
	public void setGrbh(String grbh) {
		this.grbh = grbh;
	}
	public String getSfzh() {
		return sfzh;
	}
	public void setSfzh(String sfzh) {
		this.sfzh = sfzh;
	}
	public String getXm() {
		return xm;
	}
	public void setXm(String xm) {
		this.xm = xm;
	}
	public String getJfkssj() {
		return jfkssj;
	}
	public void setJfkssj(String jfkssj) {
		this.jfkssj = jfkssj;
	}
	public String getJfjssj() {
		return jfjssj;
	}
	public void setJfjssj(String jfjssj) {
		this.jfjssj = jfjssj;
	}
	public String getJfjs() {
		return jfjs;
	}
	public void setJfjs(String jfjs) {
		this.jfjs = jfjs;
	}
	public String getDwbh() {
		return dwbh;
	}
	public void setDwbh(String dwbh) {
		this.dwbh = dwbh;
	}
	public String getXzqh() {
		return xzqh;
	}
	public void setXzqh(String xzqh) {
		this.xzqh = xzqh;
	}
	public String getXz() {
		return xz;
	}
	public void setXz(String xz) {
		this.xz = xz;
	}
	public String getJfdc() {
		return jfdc;
	}
	public void setJfdc(String jfdc) {
		this.jfdc = jfdc;
	}
	public String getZfbz() {
		return zfbz;
	}
	public void setZfbz(String zfbz) {
		this.zfbz = zfbz;
	}
	public String getDdh() {
		return ddh;
	}
	public void setDdh(String ddh) {
		this.ddh = ddh;
	}
	public String getJllsh() {
		return jllsh;
	}
	public void setJllsh(String jllsh) {
		this.jllsh = jllsh;
	}
	public String getHdzt() {
		return hdzt;
	}
	public void setHdzt(String hdzt) {
		this.hdzt = hdzt;
	}
	public boolean isSfsp() {
		return sfsp;
	}
	public void setSfsp(boolean sfsp) {
		this.sfsp = sfsp;
	}
	/**
	 * Returns the stored array itself, so writing into it updates this record directly.
	 */
	public String[] getJfny() {
		return jfny;
	}
	public void setJfny(String[] jfny) {
		this.jfny = jfny;
	}
	public List<String> getHaveafordmonth() {
		return haveafordmonth;
	}
	public void setHaveafordmonth(List<String> haveafordmonth) {
		this.haveafordmonth = haveafordmonth;
	}
	public String getJfnyjj() {
		return jfnyjj;
	}
	public void setJfnyjj(String jfnyjj) {
		this.jfnyjj = jfnyjj;
	}
	/**
	 * Starts at 1 and, for each field in a fixed alphabetical order, multiplies by 31 and adds
	 * that field's hash, with 0 for null; int overflow simply wraps. Changing any field changes
	 * the result, so a record must not be mutated while it sits in a HashSet or is a HashMap key.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: with bz = "a" (hash 97), this step gives 31 * 1 + 97 = 128, and each later
		// field multiplies that by 31 again.
		result = prime * result + ((bz == null) ? 0 : bz.hashCode());
		result = prime * result + ((ddh == null) ? 0 : ddh.hashCode());
		result = prime * result + ((dwbh == null) ? 0 : dwbh.hashCode());
		result = prime * result + ((grbh == null) ? 0 : grbh.hashCode());
		result = prime * result + ((haveafordmonth == null) ? 0 : haveafordmonth.hashCode());
		result = prime * result + ((hdzt == null) ? 0 : hdzt.hashCode());
		result = prime * result + ((jbsj == null) ? 0 : jbsj.hashCode());
		result = prime * result + ((je == null) ? 0 : je.hashCode());
		result = prime * result + ((jfdc == null) ? 0 : jfdc.hashCode());
		result = prime * result + ((jfjs == null) ? 0 : jfjs.hashCode());
		result = prime * result + ((jfjssj == null) ? 0 : jfjssj.hashCode());
		result = prime * result + ((jfkssj == null) ? 0 : jfkssj.hashCode());
		// Arrays.hashCode hashes by element contents and gives 0 for a null array, so no null
		// check is needed here.
		result = prime * result + Arrays.hashCode(jfny);
		result = prime * result + ((jfnyjj == null) ? 0 : jfnyjj.hashCode());
		result = prime * result + ((jhlsh == null) ? 0 : jhlsh.hashCode());
		result = prime * result + ((jllsh == null) ? 0 : jllsh.hashCode());
		result = prime * result + ((jysj == null) ? 0 : jysj.hashCode());
		result = prime * result + ((jytype == null) ? 0 : jytype.hashCode());
		result = prime * result + ((kh == null) ? 0 : kh.hashCode());
		result = prime * result + ((sblsh == null) ? 0 : sblsh.hashCode());
		// 1231 and 1237 are the same values Boolean.hashCode uses for true and false.
		result = prime * result + (sfsp ? 1231 : 1237);
		result = prime * result + ((sfzh == null) ? 0 : sfzh.hashCode());
		result = prime * result + ((tbsj == null) ? 0 : tbsj.hashCode());
		result = prime * result + ((xm == null) ? 0 : xm.hashCode());
		result = prime * result + ((xz == null) ? 0 : xz.hashCode());
		result = prime * result + ((xzqh == null) ? 0 : xzqh.hashCode());
		result = prime * result + ((zfbz == null) ? 0 : zfbz.hashCode());
		result = prime * result + ((zfsj == null) ? 0 : zfsj.hashCode());
		return result;
	}
	/**
	 * Compares the same fields in the same order as hashCode, so equal records always yield equal
	 * hashes; a null field equals only a null field.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass rather than instanceof, so an instance of a subclass never equals an instance
		// of this class, even with identical fields.
		if (getClass() != obj.getClass())
			return false;
		FlexibleEmployeePaymentDTO other = (FlexibleEmployeePaymentDTO) obj;
		if (bz == null) {
			if (other.bz != null)
				return false;
		} else if (!bz.equals(other.bz))
			return false;
		if (ddh == null) {
			if (other.ddh != null)
				return false;
		} else if (!ddh.equals(other.ddh))
			return false;
		if (dwbh == null) {
			if (other.dwbh != null)
				return false;
		} else if (!dwbh.equals(other.dwbh))
			return false;
		if (grbh == null) {
			if (other.grbh != null)
				return false;
		} else if (!grbh.equals(other.grbh))
			return false;
		if (haveafordmonth == null) {
			if (other.haveafordmonth != null)
				return false;
		} else if (!haveafordmonth.equals(other.haveafordmonth))
			return false;
		if (hdzt == null) {
			if (other.hdzt != null)
				return false;
		} else if (!hdzt.equals(other.hdzt))
			return false;
		if (jbsj == null) {
			if (other.jbsj != null)
				return false;
		} else if (!jbsj.equals(other.jbsj))
			return false;
		if (je == null) {
			if (other.je != null)
				return false;
		} else if (!je.equals(other.je))
			return false;
		if (jfdc == null) {
			if (other.jfdc != null)
				return false;
		} else if (!jfdc.equals(other.jfdc))
			return false;
		if (jfjs == null) {
			if (other.jfjs != null)
				return false;
		} else if (!jfjs.equals(other.jfjs))
			return false;
		if (jfjssj == null) {
			if (other.jfjssj != null)
				return false;
		} else if (!jfjssj.equals(other.jfjssj))
			return false;
		if (jfkssj == null) {
			if (other.jfkssj != null)
				return false;
		} else if (!jfkssj.equals(other.jfkssj))
			return false;
		// Arrays.equals checks length and each element in order, and counts two null arrays as
		// equal.
		if (!Arrays.equals(jfny, other.jfny))
			return false;
		if (jfnyjj == null) {
			if (other.jfnyjj != null)
				return false;
		} else if (!jfnyjj.equals(other.jfnyjj))
			return false;
		if (jhlsh == null) {
			if (other.jhlsh != null)
				return false;
		} else if (!jhlsh.equals(other.jhlsh))
			return false;
		if (jllsh == null) {
			if (other.jllsh != null)
				return false;
		} else if (!jllsh.equals(other.jllsh))
			return false;
		if (jysj == null) {
			if (other.jysj != null)
				return false;
		} else if (!jysj.equals(other.jysj))
			return false;
		if (jytype == null) {
			if (other.jytype != null)
				return false;
		} else if (!jytype.equals(other.jytype))
			return false;
		if (kh == null) {
			if (other.kh != null)
				return false;
		} else if (!kh.equals(other.kh))
			return false;
		if (sblsh == null) {
			if (other.sblsh != null)
				return false;
		} else if (!sblsh.equals(other.sblsh))
			return false;
		// The only primitive comparison, done with != because the flag cannot be null.
		if (sfsp != other.sfsp)
			return false;
		if (sfzh == null) {
			if (other.sfzh != null)
				return false;
		} else if (!sfzh.equals(other.sfzh))
			return false;
		if (tbsj == null) {
			if (other.tbsj != null)
				return false;
		} else if (!tbsj.equals(other.tbsj))
			return false;
		if (xm == null) {
			if (other.xm != null)
				return false;
		} else if (!xm.equals(other.xm))
			return false;
		if (xz == null) {
			if (other.xz != null)
				return false;
		} else if (!xz.equals(other.xz))
			return false;
		if (xzqh == null) {
			if (other.xzqh != null)
				return false;
		} else if (!xzqh.equals(other.xzqh))
			return false;
		if (zfbz == null) {
			if (other.zfbz != null)
				return false;
		} else if (!zfbz.equals(other.zfbz))
			return false;
		if (zfsj == null) {
			if (other.zfsj != null)
				return false;
		} else if (!zfsj.equals(other.zfsj))
			return false;
		return true;
	}
	/**
	 * Lists every field, printing the array through Arrays.toString so its elements appear instead
	 * of an identity hash.
	 */
	@Override
	public String toString() {
		return "FlexibleEmployeePaymentDTO [jytype=" + jytype + ", bz=" + bz + ", kh=" + kh + ", je=" + je + ", jhlsh="
				+ jhlsh + ", sblsh=" + sblsh + ", jysj=" + jysj + ", jbsj=" + jbsj + ", zfsj=" + zfsj + ", tbsj="
				+ tbsj + ", grbh=" + grbh + ", sfzh=" + sfzh + ", xm=" + xm + ", jfkssj=" + jfkssj + ", jfjssj="
				+ jfjssj + ", jfjs=" + jfjs + ", dwbh=" + dwbh + ", xzqh=" + xzqh + ", xz=" + xz + ", jfdc=" + jfdc
				+ ", zfbz=" + zfbz + ", ddh=" + ddh + ", jllsh=" + jllsh + ", hdzt=" + hdzt + ", sfsp=" + sfsp
				+ ", jfny=" + Arrays.toString(jfny) + ", haveafordmonth=" + haveafordmonth + ", jfnyjj=" + jfnyjj + "]";
	}
}
