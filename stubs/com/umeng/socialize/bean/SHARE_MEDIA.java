/*
 * Stand-in for the Umeng share SDK's platforms (sharing is a sign-in service, not rebuilt).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QQ, WEIXIN
}
