// Stand-in: the host's image view.
package com.yy.base.imageloader.view;

import android.content.Context;
import android.widget.ImageView;

public class RecycleImageView extends ImageView {
    public RecycleImageView(Context context) {
        super(context);
    }
}
