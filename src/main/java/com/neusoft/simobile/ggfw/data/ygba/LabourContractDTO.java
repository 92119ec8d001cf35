/*
 * Binds YgbaListDTO's type parameter to HC01DTO and declares no members.
 */
package com.neusoft.simobile.ggfw.data.ygba;

public class LabourContractDTO  extends YgbaListDTO<HC01DTO>
{

 
}
