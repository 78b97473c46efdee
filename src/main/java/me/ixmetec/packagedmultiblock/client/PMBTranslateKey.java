/*
 * A common contract for grouped enums that each carry one translation key string.
 */
package me.ixmetec.packagedmultiblock.client;

public interface PMBTranslateKey {
	String key();
}
