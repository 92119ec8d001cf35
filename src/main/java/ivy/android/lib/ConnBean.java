/*
 * Serializable bean for a saved server connection, with one flag marking it as the default.
 */
package ivy.android.lib;

import java.io.Serializable;

/**
 * 保存的服务器连接,defaultvalue 为默认连接
 */
public class ConnBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean defaultvalue;

	public boolean isDefaultvalue() {
		return defaultvalue;
	}

	public void setDefaultvalue(boolean defaultvalue) {
		this.defaultvalue = defaultvalue;
	}

}
