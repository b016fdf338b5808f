/*
 * Three-level region tree read from assets/citys.txt: data holds the provinces, each province's
 * children are cities, and each city's children are counties. Every level carries an areaId and an
 * areaName. Cities and counties also carry parentId, the areaId of the level above, so a node can
 * be tied to its parent without walking the tree. All getters and setters are plain field access
 * with no checks or defaults.
 */
package com.jalretec.seller.Bean.UserInfo;

import java.util.List;

/**
 * 功能 : assets/citys.txt 的地区数据: 省 -> 市 -> 区县
 */
public class CityBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 省
     */
    public static class DataBean {

        /**
         * Provinces have no parentId field; they are the roots of the tree.
         */
        private String areaId;
        private String areaName;
        /**
         * The nested type ChildrenBeanX is the city level and ChildrenBean is the county level;
         * the X suffix only keeps the two names apart.
         */
        private List<ChildrenBeanX> children;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * 市
         */
        public static class ChildrenBeanX {

            private String areaId;
            /**
             * Holds the enclosing province's areaId; nothing in this class checks that the two
             * match.
             */
            private String parentId;
            private String areaName;
            private List<ChildrenBean> children;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * 区县
             */
            public static class ChildrenBean {

                private String areaId;
                /**
                 * A county's parentId is the areaId of its city.
                 */
                private String parentId;
                private String areaName;

                public String getAreaId() {
                    return areaId;
                }

                public void setAreaId(String areaId) {
                    this.areaId = areaId;
                }

                public String getParentId() {
                    return parentId;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }
            }
        }
    }
}
