package com.neusoft.simobile.ggfw.activities.ggcx.dto;

/**
 * Wrap JSONArray
 *
 */
public class SbkwdBeanWrap extends BaseWrap<SbkwdBean> {

}
