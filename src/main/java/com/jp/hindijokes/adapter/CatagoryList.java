/*
 * Holds one row of the category table, its id and its name, as built by
 * SqlLiteDbHelper.getCategory.
 */
package com.jp.hindijokes.adapter;

public class CatagoryList {

    int categoryid;
    String category;

    public CatagoryList(int categoryid, String category) {
        this.categoryid = categoryid;
        this.category = category;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public String getCategory() {
        return category;
    }
}
