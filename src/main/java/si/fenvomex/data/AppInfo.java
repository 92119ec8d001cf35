package si.fenvomex.data;

/**
 * 
 * <p>
 * 功能描述：首页快捷入口
 * <p>
 * 
 */
public class AppInfo {
	private String appname;
	private int tag;
	private int imageuri;
	private int imagedisabled;
	/**
	 * Shortcuts start enabled; imagedisabled is the image meant for the disabled state.
	 */
	private boolean enabled = true;

	public int getImagedisabled() {
		return imagedisabled;
	}

	public void setImagedisabled(int imagedisabled) {
		this.imagedisabled = imagedisabled;
	}

	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * @return the imageuri
	 */
	public int getImageuri() {
		return imageuri;
	}

	/**
	 * @param imageuri
	 *            the imageuri to set
	 */
	public void setImageuri(int imageuri) {
		this.imageuri = imageuri;
	}

	/**
	 * @return the appname
	 */
	public String getAppname() {
		return appname;
	}

	/**
	 * @param appname
	 *            the appname to set
	 */
	public void setAppname(String appname) {
		this.appname = appname;
	}

	/**
	 * @return the tag
	 */
	public int getTag() {
		return tag;
	}

	/**
	 * @param tag
	 *            the tag to set
	 */
	public void setTag(int tag) {
		this.tag = tag;
	}
}
