/*
 * Bundles two results for the information card: the parsed photo and the balance data. Both are
 * set through their setters and stay null until then.
 */
package com.neusoft.simobile.ggfw.card.data;

import com.neusoft.simobile.ggfw.data.MedicBalanceData;

//信息卡部分数据
public class NmPersonInfoResultData {

	// 照片解析后的照片
		private DCFetchPhotoResultData photo;

		public DCFetchPhotoResultData getPhoto() {
			return photo;
		}

		public void setPhoto(DCFetchPhotoResultData photo) {
			this.photo = photo;
		}	
		
		// 余额查询数据
		private MedicBalanceData balance;

		public MedicBalanceData getBalance() {
			return balance;
		}

		public void setBalance(MedicBalanceData balance) {
			this.balance = balance;
		}

}
