// Stand-in: the host's found friend.
package com.yy.appbase.kvo;

public class FindFriend {
}
