/*
 * Shows labour contracts as a list by giving the generic list base class an HC01DTO adapter, a
 * LabourContractDTO request object and an endpoint path.
 */
package com.neusoft.simobile.ggfw.activities.ygba;

import com.neusoft.simobile.ggfw.adapter.ygba.LabourContractAdapter;
import com.neusoft.simobile.ggfw.data.ygba.HC01DTO;
import com.neusoft.simobile.ggfw.data.ygba.LabourContractDTO;

import java.util.ArrayList;

public class LabourContractActivity
        extends YgbaListBaseActivity<HC01DTO, LabourContractAdapter.ViewHolder, LabourContractAdapter, LabourContractDTO> {
    private LabourContractAdapter adapter;

    @Override
    protected LabourContractAdapter initListAdapter() {
        return new LabourContractAdapter(this, new ArrayList<HC01DTO>());
    }

    @Override
    protected LabourContractDTO initRequestDTO() {
        return new LabourContractDTO();
    }

    /**
     * Endpoint path that the base class uses for this list.
     */
    @Override
    protected String getRequestURL() {
        return "/w/getGrygbaxx.do";
    }
}
