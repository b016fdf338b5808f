/*
 * Models a response whose payload is one item record with text, media references and a list of
 * recommended goods, on top of the shared status envelope. The payload class is Parcelable so a
 * record can be handed between Android components: writeToParcel flattens the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Each recommended good is a Serializable bean, written by Parcel's generic list writer. The
 * remaining members are plain getters and setters with no checks.
 */
package com.jalretec.seller.Bean.DeliciousFood;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalretec.seller.Bean.BaseBean.ResponseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FoodsContent extends ResponseBean {


    /**
     * Payload of this response, null until setData assigns it; its type is the Parcelable DataBean
     * below, which hides the empty DataBean declared in ResponseBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Item record carried by this response. Any field added here must be written in writeToParcel
     * and read in the Parcel constructor at the same position, or every later value is read from
     * the wrong slot.
     */
    public static class DataBean implements Parcelable {
        /**
         * Text fields may be null; writeString and readString carry a null through the Parcel
         * unchanged, while the int fields start at 0 when never set.
         */
        private String create;
        private String content;
        private String update;
        private int image_id;
        private String category;
        private int type;
        private String video;
        private String videoThumbnail_url;
        private String title;
        private int id;
        private int status;
        private int video_id;
        private String image;
        /**
         * Recommended goods for this item; the setter keeps the caller's list reference, while the
         * Parcel constructor always fills a fresh ArrayList.
         */
        private List<RecommendBean> recommend;

        /**
         * Builds an empty record for filling through the setters; reference fields start null and
         * numeric fields 0.
         */
        public DataBean() {
        }

        /**
         * Rebuilds a record by reading values strictly in the order writeToParcel wrote them: id
         * is the first int and title the first string, so moving one read shifts every value after
         * it. CREATOR calls this constructor.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            title = in.readString();
            category = in.readString();
            type = in.readInt();
            content = in.readString();
            status = in.readInt();
            create = in.readString();
            image_id = in.readInt();
            image = in.readString();
            video_id = in.readInt();
            video = in.readString();
            videoThumbnail_url = in.readString();
            update = in.readString();
            // Starting from an empty list means recommend is non-null after unparceling even when
            // no elements are read; readList appends into the list it is given and uses
            // RecommendBean's class loader to resolve the stored element class.
            recommend = new ArrayList<>();
            in.readList(recommend, RecommendBean.class.getClassLoader());
        }

        /**
         * The sequence of writes below is the layout the Parcel constructor mirrors; flags is not
         * consulted, and null strings are allowed.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeString(category);
            dest.writeInt(type);
            dest.writeString(content);
            dest.writeInt(status);
            dest.writeString(create);
            dest.writeInt(image_id);
            dest.writeString(image);
            dest.writeInt(video_id);
            dest.writeString(video);
            dest.writeString(videoThumbnail_url);
            dest.writeString(update);
            // The list goes last; writeList stores each element through Parcel's generic value
            // encoding, which handles a RecommendBean as a Serializable object, so the fields it
            // holds must remain serializable.
            dest.writeList(recommend);
        }

        /**
         * Returns 0 because no field holds a file descriptor, the only special content this mask
         * reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Factory that Android uses to unparcel records: createFromParcel delegates to the Parcel
         * constructor, and newArray returns a typed array of the given size with every slot null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Accessors return the stored values as they are, with no copies or defaults substituted
         * for nulls.
         */
        public String getCreate() {
            return create;
        }

        public String getContent() {
            return content;
        }

        public String getUpdate() {
            return update;
        }

        public int getImage_id() {
            return image_id;
        }

        public String getCategory() {
            return category;
        }

        public int getType() {
            return type;
        }

        public String getVideo() {
            return video;
        }

        public String getVideoThumbnail_url(){
            return videoThumbnail_url;
        }

        public void setVideoThumbnail_url(String videoThumbnail_url) {
            this.videoThumbnail_url = videoThumbnail_url;
        }

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getVideo_id() {
            return video_id;
        }

        public String getImage() {
            return image;
        }

        /**
         * Setters assign without validation; changes made after a record was parceled do not reach
         * the copy rebuilt from that Parcel.
         */
        public void setCreate(String create) {
            this.create = create;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public void setImage_id(int image_id) {
            this.image_id = image_id;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it changes this record and
         * what the next writeToParcel writes.
         */
        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        /**
         * Keeps the caller's reference rather than a copy, so later edits by the caller show up in
         * this record.
         */
        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        /**
         * One recommended good attached to the item. It is Serializable rather than Parcelable,
         * which is what lets the parent's writeList carry it; with no explicit serialVersionUID,
         * Java computes the serialization identity from the class shape, so adding or removing
         * fields changes it.
         */
        public static class RecommendBean implements Serializable {
            private int id;
            private String name;
            private int status;
            private String create;
            private String update;
            private String desc;
            private int inventory_status;
            private int farm;
            private int category_id;
            private double shop_price;
            private double ship_price;
            /**
             * Boolean flags read false until set; their getters apply the is-prefix to the field
             * name as it stands, giving isIspickup and isIsship.
             */
            private boolean ispickup;
            private boolean isship;
            private String nature;
            private String feature_point;
            private String brief_desc;
            private int inventory_nums;
            private String character;
            private String feature_desc;
            private int lock_status;
            private String feature;
            private int trade_address;
            private String pick_date;
            private boolean step1;
            private boolean step2;
            private boolean step3;
            private boolean step4;
            private String code;
            /**
             * Both string lists stay null until their setters run.
             */
            private List<String> images;
            private List<String>category;
            private String characterImage;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public String getCreate() {
                return create;
            }

            public String getUpdate() {
                return update;
            }

            public String getDesc() {
                return desc;
            }

            public int getInventory_status() {
                return inventory_status;
            }

            public int getFarm() {
                return farm;
            }

            public int getCategory_id() {
                return category_id;
            }

            public double getShop_price() {
                return shop_price;
            }

            public double getShip_price() {
                return ship_price;
            }

            public boolean isIspickup() {
                return ispickup;
            }

            public boolean isIsship() {
                return isship;
            }

            public String getNature() {
                return nature;
            }

            public String getFeature_point() {
                return feature_point;
            }

            public String getBrief_desc() {
                return brief_desc;
            }

            public int getInventory_nums() {
                return inventory_nums;
            }

            public String getCharacter() {
                return character;
            }

            public String getFeature_desc() {
                return feature_desc;
            }

            public int getLock_status() {
                return lock_status;
            }

            public String getFeature() {
                return feature;
            }

            public int getTrade_address() {
                return trade_address;
            }

            public String getPick_date() {
                return pick_date;
            }

            public boolean isStep1() {
                return step1;
            }

            public boolean isStep2() {
                return step2;
            }

            public boolean isStep3() {
                return step3;
            }

            public boolean isStep4() {
                return step4;
            }

            public String getCode() {
                return code;
            }

            /**
             * Exposes category as List<?> although the field holds List<String>, so callers
             * receive elements typed as Object and must cast them to String.
             */
            public List<?> getCategory() {
                return category;
            }

            public String getCharacterImage() {
                return characterImage;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setCreate(String create) {
                this.create = create;
            }

            public void setUpdate(String update) {
                this.update = update;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setInventory_status(int inventory_status) {
                this.inventory_status = inventory_status;
            }

            public void setFarm(int farm) {
                this.farm = farm;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public void setShop_price(double shop_price) {
                this.shop_price = shop_price;
            }

            public void setShip_price(double ship_price) {
                this.ship_price = ship_price;
            }

            public void setIspickup(boolean ispickup) {
                this.ispickup = ispickup;
            }

            public void setIsship(boolean isship) {
                this.isship = isship;
            }

            public void setNature(String nature) {
                this.nature = nature;
            }

            public void setFeature_point(String feature_point) {
                this.feature_point = feature_point;
            }

            public void setBrief_desc(String brief_desc) {
                this.brief_desc = brief_desc;
            }

            public void setInventory_nums(int inventory_nums) {
                this.inventory_nums = inventory_nums;
            }

            public void setCharacter(String character) {
                this.character = character;
            }

            public void setFeature_desc(String feature_desc) {
                this.feature_desc = feature_desc;
            }

            public void setLock_status(int lock_status) {
                this.lock_status = lock_status;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }

            public void setTrade_address(int trade_address) {
                this.trade_address = trade_address;
            }

            public void setPick_date(String pick_date) {
                this.pick_date = pick_date;
            }

            public void setStep1(boolean step1) {
                this.step1 = step1;
            }

            public void setStep2(boolean step2) {
                this.step2 = step2;
            }

            public void setStep3(boolean step3) {
                this.step3 = step3;
            }

            public void setStep4(boolean step4) {
                this.step4 = step4;
            }

            public void setCode(String code) {
                this.code = code;
            }

            /**
             * Returns the stored list itself; no copy is made.
             */
            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            /**
             * Takes the String element type the field holds, even though getCategory hands the
             * list back with a wildcard type.
             */
            public void setCategory(List<String> category) {
                this.category = category;
            }

            public void setCharacterImage(String characterImage) {
                this.characterImage = characterImage;
            }
        }
    }
}
