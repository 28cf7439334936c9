/*
 * Stand-in for the Umeng share SDK's web page: holds what is to be shared.
 */
package com.umeng.socialize.media;

public class UMWeb {
    final String url;
    UMImage thumb;
    String description;
    String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
