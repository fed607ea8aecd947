package com.welvefen.sqp.hl.data.bean;

/** Plain item built in code with new and setters. */
public class ColumnChildBean {

    /**
     * Built locally; each field stays null until its setter runs.
     */
    private String iamgeUrl;
    private String name;
    private String typeId;

    public void setIamgeUrl(String iamgeUrl) {
        this.iamgeUrl = iamgeUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
