package com.neusoft.simobile.ggfw.data;

/**
 * 保险查询结果基类，各查询结果在子类中携带自己的数据列表
 * 
 */
public class InsuResultData {

}
