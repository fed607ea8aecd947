/* Stand-in for Umeng's shared media base: a URL with an optional title and description. */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected final String url;
    protected String title;
    protected String description;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
