// Stand-in for the PDF viewer: how a page is fitted in the view.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH,
    HEIGHT,
    BOTH
}
