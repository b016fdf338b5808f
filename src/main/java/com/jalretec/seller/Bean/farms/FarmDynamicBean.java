/*
 * Carries a page of dynamic posts: data holds a list of ListBean entries and a separate total.
 * Each ListBean describes one post with its farm and farmer, text, counts, a praise flag, an
 * optional NewsVideoBean and a list of NewsFarmBean images. NewsFarmBean reuses the fields of
 * FarmBean.DataBean.ImageFarmBean and adds file, height and width, and DynamicDiscoveryBean builds
 * on NewsFarmBean in turn. All accessors store and return references unchanged, with no
 * validation.
 */
package com.jalretec.seller.Bean.farms;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

import java.io.Serializable;
import java.util.List;

public class FarmDynamicBean extends ResponseBean implements Serializable {

    /**
     * Null until setData runs, so callers must check it before reading list or total.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
    public static class DataBean implements Serializable{
        /**
         * Null unless set, and setList keeps the caller's list reference rather than copying it.
         */
        private List<ListBean> list;
        /**
         * Held apart from list and never computed from it. A list of 10 entries with total 57 is
         * kept as is, so use list.size() for the number of entries actually present.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListBean implements Serializable{

            /**
             * comment_count and praise are plain ints and is_praised is a boolean, each set on its
             * own. Setting is_praised does not change praise, so a caller recording a like must
             * update both.
             */
            private int comment_count;
            private String content;
            private String create;
            private int farm;
            private String farm_name;
            private String farmer_avatar;
            private int farmer_id;
            private String farmer_name;
            private int id;
            /**
             * news_video is a single object and news_farm a list, and either may be null. The int
             * type is stored without any check, and nothing here ties it to which of the two is
             * filled.
             */
            private NewsVideoBean news_video;
            private int praise;
            private int type;
            private List<NewsFarmBean> news_farm;
            private boolean is_praised;

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate() {
                return create;
            }

            public void setCreate(String create) {
                this.create = create;
            }

            public int getFarm() {
                return farm;
            }

            public void setFarm(int farm) {
                this.farm = farm;
            }

            public String getFarm_name() {
                return farm_name;
            }

            public void setFarm_name(String farm_name) {
                this.farm_name = farm_name;
            }

            public String getFarmer_avatar() {
                return farmer_avatar;
            }

            public void setFarmer_avatar(String farmer_avatar) {
                this.farmer_avatar = farmer_avatar;
            }

            public int getFarmer_id() {
                return farmer_id;
            }

            public void setFarmer_id(int farmer_id) {
                this.farmer_id = farmer_id;
            }

            public String getFarmer_name() {
                return farmer_name;
            }

            public void setFarmer_name(String farmer_name) {
                this.farmer_name = farmer_name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public NewsVideoBean getNews_video() {
                return news_video;
            }

            public List<NewsFarmBean> getNews_farm() {
                return news_farm;
            }

            public void setNews_farm(List<NewsFarmBean> news_farm) {
                this.news_farm = news_farm;
            }

            public void setNews_video(NewsVideoBean news_video) {
                this.news_video = news_video;
            }

            public int getPraise() {
                return praise;
            }

            public void setPraise(int praise) {
                this.praise = praise;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public boolean isIs_praised() {
                return is_praised;
            }

            public void setIs_praised(boolean is_praised) {
                this.is_praised = is_praised;
            }

            /**
             * Static nested and Serializable, so it can be written out with its ListBean. file and
             * thumbnail are separate strings kept exactly as given.
             */
            public static class NewsVideoBean implements Serializable{
                private String create;
                private String file;
                private int id;
                private String name;
                /**
                 * An int, so the largest size it can hold is 2147483647, and an unset value reads
                 * 0.
                 */
                private int size;
                private String thumbnail;
                private int user_id;

                public String getCreate() {
                    return create;
                }

                public void setCreate(String create) {
                    this.create = create;
                }

                public String getFile() {
                    return file;
                }

                public void setFile(String file) {
                    this.file = file;
                }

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

                public int getSize() {
                    return size;
                }

                public void setSize(int size) {
                    this.size = size;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }
            }

            /**
             * Inherits create, id, image, name, size and user_id from ImageFarmBean and adds file,
             * so each instance holds image and file as two separate strings that may differ. It is
             * already Serializable through the superclass.
             */
            public static class NewsFarmBean extends FarmBean.DataBean.ImageFarmBean implements Serializable {

                private String file;
                /**
                 * height and width are ints that default to 0. A caller computing width / height
                 * for layout must guard the 0 case, or integer division throws
                 * ArithmeticException.
                 */
                private int height;
                private int width;

                public String getFile() {
                    return file;
                }

                public void setFile(String file) {
                    this.file = file;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }
            }
        }
    }

}
