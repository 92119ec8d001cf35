/*
 * Binds YgbaListDTO's type parameter to HC03DTO, adding no fields or methods.
 */
package com.neusoft.simobile.ggfw.data.ygba;

public class LabourContractHistoryDTO  extends YgbaListDTO<HC03DTO>
{

}
