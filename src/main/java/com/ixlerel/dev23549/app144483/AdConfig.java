/*
 * Ad placements the screens hand to AdLoader.
 */
package com.ixlerel.dev23549.app144483;

public class AdConfig {
    public static final String CONTENT = "content";
}
