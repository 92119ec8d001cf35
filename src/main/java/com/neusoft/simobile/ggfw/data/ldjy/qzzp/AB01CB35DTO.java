/*
 * Pairs one R_AB01DTO with one R_CB35DTO in a single serializable holder, so both can travel as
 * one value. The two parts are set through plain setters and start as null. They are the only
 * state that equals, hashCode and toString read, so two holders are equal exactly when each part
 * matches by its own equals or both are null.
 */
package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

import java.io.Serializable;

/**
 * 人才求职DTO <br>
 */
public class AB01CB35DTO implements Serializable {
    /**
     * <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = 1L;

    private R_AB01DTO ab01DTO;

    private R_CB35DTO cb35DTO;

    /**
     * @return the ab01DTO
     */
    public R_AB01DTO getAb01DTO() {
        return ab01DTO;
    }

    /**
     * @param ab01dto
     *           the ab01DTO to set
     */
    public void setAb01DTO(R_AB01DTO ab01dto) {
        ab01DTO = ab01dto;
    }

    /**
     * @return the cb35DTO
     */
    public R_CB35DTO getCb35DTO() {
        return cb35DTO;
    }

    /**
     * @param cb35dto
     *            the cb35DTO to set
     */
    public void setCb35DTO(R_CB35DTO cb35dto) {
        cb35DTO = cb35dto;
    }

    /*
     * (非 Javadoc) <p>Title: hashCode</p> <p>Description: Object的方法</p>
     *
    */
    @Override
    public int hashCode() {
        // Folds each part's hash into an accumulator seeded with 1 using the multiplier 31,
        // treating a null part as 0. With both parts null the result is 31*(31*1+0)+0 = 961.
        // Swapping the two mixing lines would change every hash value.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((ab01DTO == null) ? 0 : ab01DTO.hashCode());
        result = prime * result + ((cb35DTO == null) ? 0 : cb35DTO.hashCode());
        return result;
    }

    /*
     * (非 Javadoc) <p>Title: equals</p> <p>Description: Object的方法</p>
     *
    */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing runtime classes means a subclass instance never equals an AB01CB35DTO, which
        // keeps equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        AB01CB35DTO other = (AB01CB35DTO) obj;
        if (ab01DTO == null) {
            if (other.ab01DTO != null)
                return false;
        } else if (!ab01DTO.equals(other.ab01DTO))
            return false;
        if (cb35DTO == null) {
            if (other.cb35DTO != null)
                return false;
        } else if (!cb35DTO.equals(other.cb35DTO))
            return false;
        return true;
    }

    /*
     * (非 Javadoc) <p>Title: toString</p> <p>Description: Object的方法</p>
     *
    */
    @Override
    public String toString() {
        return "AB01AC02DTO [ab01DTO=" + ab01DTO + ", cb35DTO=" + cb35DTO + "]";
    }

}
