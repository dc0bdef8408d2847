// Stand-in: the host's extra view layer.
package com.yy.appbase.extlayer;

public interface IExtViewService {
}
