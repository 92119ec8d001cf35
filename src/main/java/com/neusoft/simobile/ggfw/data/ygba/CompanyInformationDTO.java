/*
 * Binds YgbaListDTO to AB01DTO elements, adding no members of its own.
 */
package com.neusoft.simobile.ggfw.data.ygba;

public class CompanyInformationDTO extends YgbaListDTO<AB01DTO>{
}
