// Stand-in for the android-pdf-viewer library's com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
// (the page scroll handle); the stand-in viewer shows none.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
