/*
 * Shows collective agreements as a list by giving the generic list base class an HC06DTO adapter,
 * a CollectiveAgreementDTO request object and an endpoint path.
 */
package com.neusoft.simobile.ggfw.activities.ygba;

import com.neusoft.simobile.ggfw.adapter.ygba.CollectiveAgreementAdapter;
import com.neusoft.simobile.ggfw.adapter.ygba.LabourContractAdapter;
import com.neusoft.simobile.ggfw.data.ygba.CollectiveAgreementDTO;
import com.neusoft.simobile.ggfw.data.ygba.HC06DTO;

import java.util.ArrayList;

public class CollectiveAgreementActivity
        extends YgbaListBaseActivity<HC06DTO, CollectiveAgreementAdapter.ViewHolder, CollectiveAgreementAdapter, CollectiveAgreementDTO> {
    private LabourContractAdapter adapter;

    /**
     * The adapter starts with an empty HC06DTO list.
     */
    @Override
    protected CollectiveAgreementAdapter initListAdapter() {
        return new CollectiveAgreementAdapter(this, new ArrayList<HC06DTO>());
    }

    @Override
    protected CollectiveAgreementDTO initRequestDTO() {
        return new CollectiveAgreementDTO();
    }

    /**
     * Endpoint path that the base class uses for this list's request.
     */
    @Override
    protected String getRequestURL() {
        return "/w/getGrjtht.do";
    }
}
