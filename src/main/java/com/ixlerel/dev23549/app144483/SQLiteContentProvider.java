/*
 * Declares an abstract content provider base that keeps a per-thread Boolean flag.
 */
package com.ixlerel.dev23549.app144483;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider {
    private final ThreadLocal<Boolean> threadFlag = new ThreadLocal<>();
}
