// Stand-in for the android-pdf-viewer library's com.github.barteksc.pdfviewer.util.FitPolicy.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    BOTH
}
