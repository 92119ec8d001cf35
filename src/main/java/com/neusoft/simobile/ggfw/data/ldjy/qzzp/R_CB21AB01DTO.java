/*
 * Bundles one R_CB21DTO with one R_AB01DTO so both travel as a single serializable value. Its
 * equals, hashCode and toString look only at these two references and delegate to each part's own
 * methods.
 */
package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

import java.io.Serializable;

/**
 * 查询人才求职信息报名信息DTO <br>
 */
public class R_CB21AB01DTO implements Serializable {
    /**
     * <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = 1L;

    private R_CB21DTO cb21dto;

    private R_AB01DTO ab01dto;

    /**
     * @return the cb21dto
     */
    public R_CB21DTO getCb21dto() {
        return cb21dto;
    }

    /**
     * @param cb21dto
     *            the cb21dto to set
     */
    public void setCb21dto(R_CB21DTO cb21dto) {
        this.cb21dto = cb21dto;
    }

    /**
     * @return the ab01dto
     */
    public R_AB01DTO getAb01dto() {
        return ab01dto;
    }

    /**
     * @param ab01dto
     *            the ab01dto to set
     */
    public void setAb01dto(R_AB01DTO ab01dto) {
        this.ab01dto = ab01dto;
    }

    /**
     * @return the serialversionuid
     */
    public static long getSerialversionuid() {
        // Exposes the fixed serialVersionUID of 1L through a static getter. This value is not part
        // of the instance state that equals compares.
        return serialVersionUID;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Mixes ab01dto before cb21dto, the reverse of the field declaration order. With both
        // parts null the result is 31*(31*1+0)+0 = 961, and reordering these lines would change
        // every hash.
        result = prime * result + ((ab01dto == null) ? 0 : ab01dto.hashCode());
        result = prime * result + ((cb21dto == null) ? 0 : cb21dto.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        R_CB21AB01DTO other = (R_CB21AB01DTO) obj;
        // A null part matches only a null part. Otherwise the comparison defers to that part's
        // equals, which for R_AB01DTO checks all of its string fields.
        if (ab01dto == null) {
            if (other.ab01dto != null)
                return false;
        } else if (!ab01dto.equals(other.ab01dto))
            return false;
        if (cb21dto == null) {
            if (other.cb21dto != null)
                return false;
        } else if (!cb21dto.equals(other.cb21dto))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "R_CB21AB01DTO [cb21dto=" + cb21dto + ", ab01dto=" + ab01dto + "]";
    }


}
