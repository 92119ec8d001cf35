package com.ly.dbc;

import ivy.basic.ViException;

import java.util.List;
import java.util.Map;

/**
 * IQueryObject接口
 * 
 * 
 */
public interface IQueryObject extends IQuery
{
  /**
   * 查询List<Map>结果集
   * 
   * @param pSql
   *          查询的SQL
   * @return List<Map>.
   * @throws ViException
   */
  List<Map<String, Object>> queryList(String pSql) throws ViException;

  /**
   * 查询List<Map>结果集
   * 
   * @param pSql
   *          查询的SQL
   * @param Values
   *          参数值.
   * @return List<Map>.
   * @throws ViException
   */
  List<Map<String, Object>> queryList(String pSql, Object[] Values)
      throws ViException;

  /**
   * 查询List<Map>结果集
   * 
   * @param pSql
   *          查询的SQL
   * @param Params
   *          查询的参数.
   * @return List<Map>.
   * @throws ViException
   */
  List<Map<String, Object>> queryList(String pSql, List<Object> Params)
      throws ViException;

  /**
   * 查询单行
   * 
   * @param pSql
   *          查询的SQL
   * @return Map.
   * @throws ViException
   */
  Map<String, Object> queryMap(String pSql) throws ViException;

  /**
   * 查询单行
   * 
   * @param pSql
   *          查询的SQL
   * @param Values
   *          参数值.
   * @return Map.
   * @throws ViException
   */
  Map<String, Object> queryMap(String pSql, Object[] Values) throws ViException;

  /**
   * 查询单行
   * 
   * @param pSql
   *          查询的SQL
   * @param Params
   *          查询的参数值.
   * @return Map.
   * @throws ViException
   */
  Map<String, Object> queryMap(String pSql, List<Object> Params)
      throws ViException;

  /**
   * 设置是否自动关闭
   * 
   * @param auto
   *          自动关闭
   */
  void setAutoClose(boolean auto);

  /**
   * 是否自动关闭
   * 
   * @return boolean
   */
  boolean isAutoClose();

  /**
   * 设置自动提交
   * 
   * @param auto
   *          自动提交.
   */
  void setAutoCommit(boolean auto);

  /**
   * 是否自动提交
   * 
   * @return boolean.
   */
  boolean isAutoCommit();
}
