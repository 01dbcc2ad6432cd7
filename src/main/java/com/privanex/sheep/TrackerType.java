/*
 * Enumerates three tracker kinds, app, global and ecommerce, which carry no data of their own.
 */
package com.privanex.sheep;

public enum TrackerType {
	APP_TRACKER,
	GLOBAL_TRACKER,
	ECOMMERCE_TRACKER,
}
