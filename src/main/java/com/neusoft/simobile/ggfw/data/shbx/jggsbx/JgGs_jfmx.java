package com.neusoft.simobile.ggfw.data.shbx.jggsbx;

import com.neusoft.simobile.ggfw.data.shbx.gsbx.Gs_jfmx;

/**
 * 机关工伤保险缴费明细（一行），字段与工伤保险缴费明细相同
 */
public class JgGs_jfmx extends Gs_jfmx {
}
