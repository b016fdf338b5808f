/*
 * List of the user's farms as returned by the server. Each entry holds only an id and a name, with
 * plain getters and setters. All types are Serializable, so the list can be put into an Intent or
 * a Bundle.
 */
package com.jalretec.seller.Bean.farms;

import java.io.Serializable;
import java.util.List;

/**
 * 功能 : 用户的农场列表
 */
public class UserFarmBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
