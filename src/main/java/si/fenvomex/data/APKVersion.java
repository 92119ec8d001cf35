package si.fenvomex.data;

import java.io.Serializable;

/**
 * 
 * <p>
 * 功能描述：update apk information
 * <p>
 */
public class APKVersion implements Serializable {

	/**
	 * Keep this value fixed so that instances already serialised still deserialise.
	 */
	private static final long serialVersionUID = -3530447009784115339L;
	// apk file size
	private long filesize;
	// apk update path
	private String updatepath;
	// apk name
	private String apkname;
	// apk full name
	private String apkfullname;
	// apk version code
	private Integer versioncode;
	// version name
	private String versionname;
	// apk update comments
	private String comments;

	/**
	 * @return the filesize
	 */
	public long getFilesize() {
		return filesize;
	}

	/**
	 * @param filesize
	 *            the filesize to set
	 */
	public void setFilesize(long filesize) {
		this.filesize = filesize;
	}

	/**
	 * @return the updatepath
	 */
	public String getUpdatepath() {
		return updatepath;
	}

	/**
	 * @param updatepath
	 *            the updatepath to set
	 */
	public void setUpdatepath(String updatepath) {
		this.updatepath = updatepath;
	}

	/**
	 * @return the apkname
	 */
	public String getApkname() {
		return apkname;
	}

	/**
	 * @param apkname
	 *            the apkname to set
	 */
	public void setApkname(String apkname) {
		this.apkname = apkname;
	}

	/**
	 * @return the apkfullname
	 */
	public String getApkfullname() {
		return apkfullname;
	}

	/**
	 * @param apkfullname
	 *            the apkfullname to set
	 */
	public void setApkfullname(String apkfullname) {
		this.apkfullname = apkfullname;
	}

	/**
	 * @return the versioncode
	 */
	public Integer getVersioncode() {
		return versioncode;
	}

	/**
	 * @param versioncode
	 *            the versioncode to set
	 */
	public void setVersioncode(Integer versioncode) {
		this.versioncode = versioncode;
	}

	/**
	 * @return the versionname
	 */
	public String getVersionname() {
		return versionname;
	}

	/**
	 * @param versionname
	 *            the versionname to set
	 */
	public void setVersionname(String versionname) {
		this.versionname = versionname;
	}

	/**
	 * @return the comments
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * @param comments
	 *            the comments to set
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}

}
