/*
 * Serializable page of results: a wildcard-typed list plus paging fields. The list starts as an
 * empty ArrayList, so getList returns non-null until setList stores null.
 */
package com.jalretec.seller.Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PageListBean implements Serializable {
    /**
     * Callers receive elements typed as Object and must cast them. Java serialization of this bean
     * fails if the list or any element is not Serializable.
     */
    private List<?> list = new ArrayList<>() ;
    private String next;
    private int page;
    private int page_size;
    private String previous; //上一页
    private int total; //总数


    public List<?> getList() {
        return list;
    }

    public String getNext() {
        return next;
    }

    public int getPage() {
        return page;
    }

    public int getPage_size() {
        return page_size;
    }

    public String getPrevious() {
        return previous;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
