/*
 * Shows labour contract history as a list by giving the generic list base class an HC03DTO
 * adapter, a LabourContractHistoryDTO request object and an endpoint path.
 */
package com.neusoft.simobile.ggfw.activities.ygba;

import com.neusoft.simobile.ggfw.adapter.ygba.LabourContractAdapter;
import com.neusoft.simobile.ggfw.adapter.ygba.LabourContractHistoryAdapter;
import com.neusoft.simobile.ggfw.data.ygba.HC03DTO;
import com.neusoft.simobile.ggfw.data.ygba.LabourContractHistoryDTO;

import java.util.ArrayList;

public class LabourContractHistoryActivity
        extends YgbaListBaseActivity<HC03DTO, LabourContractHistoryAdapter.ViewHolder, LabourContractHistoryAdapter, LabourContractHistoryDTO> {
    private LabourContractAdapter adapter;


    /**
     * The adapter starts with an empty HC03DTO list.
     */
    @Override
    protected LabourContractHistoryAdapter initListAdapter() {
        return new LabourContractHistoryAdapter(this, new ArrayList<HC03DTO>());
    }

    @Override
    protected LabourContractHistoryDTO initRequestDTO() {
        return new LabourContractHistoryDTO();
    }

    /**
     * Endpoint path that the base class uses for the history request.
     */
    @Override
    protected String getRequestURL() {
        return "/w/getGrygbalsxx.do";
    }
}
