/*
 * Adds a list of Mzdd records, held in a package-private field, to whatever InsuResultData already
 * carries.
 */
package com.neusoft.simobile.ggfw.data.medic;

import com.neusoft.simobile.ggfw.data.InsuResultData;

import java.util.List;

public class MzddDetailParam extends InsuResultData {
    List<Mzdd> data;

    public List<Mzdd> getData() {
        return data;
    }

    public void setData(List<Mzdd> data) {
        this.data = data;
    }

}
