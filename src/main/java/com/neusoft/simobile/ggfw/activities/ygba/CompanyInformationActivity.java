/*
 * Shows company information as a list by giving the generic list base class an AB01DTO adapter, a
 * CompanyInformationDTO request object and an endpoint path.
 */
package com.neusoft.simobile.ggfw.activities.ygba;

import com.neusoft.simobile.ggfw.adapter.ygba.CompanyInformationAdapter;
import com.neusoft.simobile.ggfw.adapter.ygba.LabourContractAdapter;
import com.neusoft.simobile.ggfw.data.ygba.AB01DTO;
import com.neusoft.simobile.ggfw.data.ygba.CompanyInformationDTO;

import java.util.ArrayList;

public class CompanyInformationActivity
        extends YgbaListBaseActivity<AB01DTO, CompanyInformationAdapter.ViewHolder, CompanyInformationAdapter, CompanyInformationDTO> {
    private LabourContractAdapter adapter;

    @Override
    protected CompanyInformationAdapter initListAdapter() {
        return new CompanyInformationAdapter(this, new ArrayList<AB01DTO>());
    }

    @Override
    protected CompanyInformationDTO initRequestDTO() {
        return new CompanyInformationDTO();
    }

    /**
     * Endpoint path that the base class uses for this list's request.
     */
    @Override
    protected String getRequestURL() {
        return "/w/getGrdwjbxx.do";
    }
}
