/*
 * Upload request for a card photo: a file name plus the image as Base64 text, with no validation
 * here.
 */
package com.neusoft.simobile.ggfw.card.data;

/**
 * 上传社会保障卡照片参数
 * 
 */
public class UploadPictureParam {

	// 照片文件名
	private String name;
	// 照片（Base64）
	private String photo;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

}
