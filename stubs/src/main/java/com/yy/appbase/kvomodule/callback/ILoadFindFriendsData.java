// Stand-in: the host's friend loading callback.
package com.yy.appbase.kvomodule.callback;

public interface ILoadFindFriendsData {
}
