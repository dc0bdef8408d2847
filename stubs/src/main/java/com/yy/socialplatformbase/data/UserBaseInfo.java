// Stand-in: the host's platform friend.
package com.yy.socialplatformbase.data;

public class UserBaseInfo {
}
