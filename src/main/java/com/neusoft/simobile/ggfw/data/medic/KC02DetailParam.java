/*
 * Wraps a list of KC02 records in one data field, readable directly or through the accessors.
 */
package com.neusoft.simobile.ggfw.data.medic;

import java.util.List;

public class KC02DetailParam {
    public List<KC02> data;

    public List<KC02> getData() {
        return data;
    }

    public void setData(List<KC02> data) {
        this.data = data;
    }
}
