/*
 * Holds a batch of AE07DTO records as one list, stored and returned as given and possibly null.
 */
package com.neusoft.simobile.ggfw.data.ywbl;

import java.util.List;

public class AE07Param {
    private List<AE07DTO> list;

    public List<AE07DTO> getList() {
        return this.list;
    }

    public void setList(List<AE07DTO> list) {
        this.list = list;
    }
}
