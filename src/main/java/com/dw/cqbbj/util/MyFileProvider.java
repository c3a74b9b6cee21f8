/*
 * Subclasses the support-library FileProvider and adds no behaviour, so it serves files exactly as
 * FileProvider does.
 */
package com.dw.cqbbj.util;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
