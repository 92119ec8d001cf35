package com.neusoft.simobile.ggfw.card.data;

/**
 * 信息卡照片解析后的数据（NmPersonInfoResultData 中的 photo）。
 */
public class DCFetchPhotoResultData {

}
