package com.ly.dbc;

/**
 * 定义数据库类型
 * 
 */
public enum DBType
{
  /**
   * 数据仓库
   */
  DataWarehouse,
  /**
   * 业务DB
   */
  BusinessDB,
  /**
   * 系统DB
   */
  SupportDB,
  /**
   * 其它
   */
  OtherDB,
  /**
   * <pre>
   *  默认值
   * 
   * </pre>
   */
  DefaultDB;

}
