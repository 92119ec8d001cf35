/*
 * Specializes BaseWrap for ZchgrycxBean, adding no members of its own.
 */
package com.neusoft.simobile.ggfw.activities.rsrc.dto;

import com.neusoft.simobile.ggfw.activities.ggcx.dto.BaseWrap;

public class ZchgrycxBeanWrap extends BaseWrap<ZchgrycxBean>{

}
