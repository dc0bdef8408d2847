// Stand-in: the host's extra view layer.
package com.yy.appbase.extlayer;

import android.view.View;

public interface IExtViewService {
    void addExtView(View view);
}
