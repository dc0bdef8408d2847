// Stand-in: the host's frame layout.
package com.yy.base.memoryrecycle.views;

import android.content.Context;
import android.widget.FrameLayout;

public class YYFrameLayout extends FrameLayout {
    public YYFrameLayout(Context context) {
        super(context);
    }
}
