/*
 * Extends NewsFarmBean with display data: comment and like counts, a praise flag, a thumbnail, a
 * title and video fields. Through NewsFarmBean and FarmBean.DataBean.ImageFarmBean it also
 * inherits file, height, width, create, id, image, name, size and user_id, and it is Serializable
 * through that chain.
 */
package com.jalretec.seller.Bean.farms;

public  class DynamicDiscoveryBean extends FarmDynamicBean.DataBean.ListBean.NewsFarmBean {

    private int commentcount;
    /**
     * is_praise and commentcount are this class's own fields, separate from ListBean.is_praised
     * and comment_count, and nothing copies one into the other.
     */
    private boolean is_praise;
    private int likecount;
    private String thumbnail;
    private String title;
    /**
     * video is a bare int stored with no check, and videoUrl is kept apart from it, so nothing
     * here keeps the two consistent.
     */
    private int video;
    private String videoUrl;

    public int getCommentcount() {
        return commentcount;
    }

    public int getLikecount() {
        return likecount;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public int getVideo() {
        return video;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isIs_praise() {
        return is_praise;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public void setIs_praise(boolean is_praise) {
        this.is_praise = is_praise;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
