/*
 * Serializable record of the logged-in user, turned into JSON by encode through the shared Json
 * mapper. Fields left null are omitted from that JSON.
 */
package ivy.android.core.context.data;

import ivy.basic.ViException;
import ivy.json.Json;

import java.io.Serializable;

/**
 * 登录用户:un 用户名,up 密码,rem 是否记住,rid 会话(UserSession 的 JSON),uid 代码表(CodeListParam 的 JSON),stat 卡状态,name 姓名,tel 手机号,idno 身份证号
 */
public class AppUser implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * JSON keys come from the getter names, so renaming a getter or field changes the stored JSON.
	 */
	private String un;

	private String up;

	private boolean rem;

	private String rid;

	private String uid;

	private String stat;

	private String name;

	private String tel;// 手机号

	private String idno;// 身份证号

	/**
	 * Returns "{}" instead of throwing when serialization fails, so callers always get JSON text.
	 */
	public String encode() {
		try {
			return Json.encode(this);
		} catch (ViException e) {
			return "{}";
		}
	}

	public String getUn() {
		return un;
	}

	public void setUn(String un) {
		this.un = un;
	}

	public String getUp() {
		return up;
	}

	public void setUp(String up) {
		this.up = up;
	}

	public boolean isRem() {
		return rem;
	}

	public void setRem(boolean rem) {
		this.rem = rem;
	}

	public String getRid() {
		return rid;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getStat() {
		return stat;
	}

	public void setStat(String stat) {
		this.stat = stat;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getIdno() {
		return idno;
	}

	public void setIdno(String idno) {
		this.idno = idno;
	}

}
