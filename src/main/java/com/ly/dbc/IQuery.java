package com.ly.dbc;

import ivy.basic.ViException;

/**
 * IQuery接口
 * 
 * 
 */
public interface IQuery
{
  /**
   * <pre>
   *  获取DBType
   * 
   * </pre>
   * 
   * @return DBType.
   */
  DBType getType();

  /**
   * <pre>
   *  设置DBType
   * 
   * </pre>
   * 
   * @param type
   *          数据库类型.
   */
  void setType(DBType type);

  /**
   * <pre>
   *  设置是否自动提交
   * 
   * </pre>
   * 
   * @param auto
   *          是否自动提交
   */
  void setAutoCommit(boolean auto) throws ViException;

  /**
   * <pre>
   *  事务提交
   * 
   * </pre>
   */
  void commit() throws ViException;

  /**
   * <pre>
   *  执行回滚
   * 
   * </pre>
   */
  void rollback() throws ViException;

  /**
   * <pre>
   *  关闭DBC,或者关闭连接.
   * 
   * </pre>
   */
  void close();

}
