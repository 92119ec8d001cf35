package com.neusoft.simobile.ggfw.data;

/**
 * 信息卡余额查询数据（NmPersonInfoResultData 中的 balance）。
 */
public class MedicBalanceData {

}
