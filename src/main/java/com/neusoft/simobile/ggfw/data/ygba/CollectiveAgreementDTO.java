/*
 * Binds YgbaListDTO to HC06DTO elements, adding no members of its own.
 */
package com.neusoft.simobile.ggfw.data.ygba;

public class CollectiveAgreementDTO extends YgbaListDTO<HC06DTO>{
}
