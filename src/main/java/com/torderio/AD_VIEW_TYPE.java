/*
 * Lists the two ad view layouts, card and full.
 */
package com.torderio;

public enum AD_VIEW_TYPE {
    CARD,
    FULL;
}
