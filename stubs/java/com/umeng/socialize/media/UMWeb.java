// Stand-in for UMeng Share's UMWeb (com.umeng.umsdk:share-core, not served): a web link to share
// with its title, description and thumbnail.
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private final String title;
    private final String description;
    private final UMImage thumb;

    public UMWeb(String url, String title, String description, UMImage thumb) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public UMImage getThumb() {
        return thumb;
    }
}
