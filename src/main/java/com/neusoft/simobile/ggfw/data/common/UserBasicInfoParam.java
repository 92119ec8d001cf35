/*
 * Identifies a user by account, name, ID number and card number, all set in the constructor. Two
 * instances are equal when all four strings match, with nulls matching nulls.
 */
package com.neusoft.simobile.ggfw.data.common;

/***************************************************************************************************
 * <p>
 * Description:用户身份标识<accounts, name, idcard, sbkh>
 * </p>
 */
public class UserBasicInfoParam {
	private String account;
	private String name;
	private String idcard;
	private String sbkh;

	public UserBasicInfoParam(String account, String name, String idcard,
			String socialcard) {
		this.account = account;
		this.name = name;
		this.idcard = idcard;
		// The constructor's socialcard argument is stored as sbkh.
		this.sbkh = socialcard;

	}

	/**
	 * 账号
	 * 
	 * @return
	 */
	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	/**
	 * 姓名
	 * 
	 * @return
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 身份证
	 * 
	 * @return
	 */
	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	/**
	 * 社保卡
	 * 
	 * @return
	 */
	public String getSbkh() {
		return sbkh;
	}

	public void setSbkh(String sbkh) {
		this.sbkh = sbkh;
	}

	@Override
	public boolean equals(Object o) {
		boolean result = true;
		// Starts from true, so comparing an object with itself returns early as equal. A null
		// argument fails instanceof and gives false.
		if (o != this) {
			if (o instanceof UserBasicInfoParam) {
				UserBasicInfoParam u = (UserBasicInfoParam) o;

				result = euqalString(this.account, u.getAccount())
						&& euqalString(this.name, u.getName())
						&& euqalString(this.idcard, u.getIdcard())
						&& euqalString(this.sbkh, u.getSbkh());

			} else {
				result = false;
			}
		}
		return result;
	}

	/**
	 * Same reference, including both null, counts as equal. Otherwise a non-null source uses
	 * String.equals. A null source with a non-null target calls target.equals(null), which is
	 * false.
	 */
	private boolean euqalString(String source, String target) {
		if (source == target) {
			return true;
		}
		if (source != null) {
			return source.equals(target);
		}
		if (target != null) {
			return target.equals(source);
		}
		return false;
	}
}
